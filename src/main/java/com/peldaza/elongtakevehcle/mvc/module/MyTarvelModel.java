package com.peldaza.elongtakevehcle.mvc.module;

/****
 * 我的行程实体类
 */
public class MyTarvelModel {
}
