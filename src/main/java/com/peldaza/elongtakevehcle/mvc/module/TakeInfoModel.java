package com.peldaza.elongtakevehcle.mvc.module;

/**
 * Answer of save_register_info.json; callers read only the envelope's code and message.
 */
public class TakeInfoModel {
}
