package com.peldaza.elongtakevehcle.mvc.module.entity;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat prepay parameters from getWxPrepayOrderInfo.json, named as WeChat names them.
 */
public class WXPay {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    @SerializedName("package")
    private String packageValue;
    private String sign;
}
