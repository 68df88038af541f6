/*
 * Holds one identity record as plain data: name, identity number, front and back photo names, sex,
 * review message and review status, each with a getter and setter that do no checks.
 */
package com.peldaza.elongtakevehcle.mvc.module;

/**
 * 身份证信息model
 */

public class PersonalInfoModel {

    /**
     * name: "",// 姓名
     * identity: "XXXXXXXXXXXXXXXXXX",// 身份证号
     * id_front: "灰色.jpg",// 身份证正面照片
     * id_back: "灰色.jpg",// 身份证反面照片
     * sex: 1,// 性别,1-男,2-女
     * msg: "原因。。。。。。。。。。。。。。。。。。",// 审核不通过时，反馈原因
     * status: 0// 状态，-1-审核失败(必填msg字段)，0-待审核，1-审核成功
     */
    private String name;
    /**
     * identity is a String, so leading zeros and any non-digit character survive, which an int or
     * long would lose.
     */
    private String identity;
    private String id_front;
    private String id_back;
    private int sex;
    private String msg;
    /**
     * sex and status are raw ints; an unset status reads 0, the same as a value the sample lists,
     * so absence cannot be seen from it.
     */
    private int status;

    public String getId_back() {
        return id_back;
    }

    public String getId_front() {
        return id_front;
    }

    public String getIdentity() {
        return identity;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public void setId_back(String id_back) {
        this.id_back = id_back;
    }

    public void setId_front(String id_front) {
        this.id_front = id_front;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
