/*
 * Holds a person record's details as mutable fields, one getter and one setter apiece, with no
 * logic between them. The details are ids, contact and place fields, names, flags and a session
 * key. Most fields are Strings, so values such as id, code or sex stay as text and must be parsed
 * by any caller that needs numbers. Three fields are typed Object and accept any value. Nothing is
 * validated, and unset fields read null.
 */
package com.peldaza.elongtakevehcle.mvc.module;

public class EmptyModel {

    /**
     * code and id are Strings here, so comparing them with numeric ids elsewhere needs conversion.
     * Integer.parseInt throws NumberFormatException on null or non-digit text.
     */
    private String code;
    private String confirmed;
    private String ctime;
    private String id;
    private String imgpath;
    private String job;
    private String nation;
    private String participation;
    private String province;
    private String realname;
    /**
     * regtime, remarks and score are Object, so the getters return whatever instance was set.
     * Callers must check its runtime type before casting, or a ClassCastException follows.
     */
    private Object regtime;
    private Object remarks;
    private String renzheng;
    private String room;
    private Object score;
    /**
     * sessionkey is held as plain text. The class does not override toString, so printing the
     * object shows only the class name and hash code, not this value.
     */
    private String sessionkey;
    private String sex;
    private String siteid;
    private String tel;
    private String unit;

    public String getCode() {
        return code;
    }

    public String getConfirmed() {
        return confirmed;
    }

    public String getCtime() {
        return ctime;
    }

    public String getId() {
        return id;
    }

    public String getImgpath() {
        return imgpath;
    }

    public String getJob() {
        return job;
    }

    public String getNation() {
        return nation;
    }

    public String getParticipation() {
        return participation;
    }

    public String getProvince() {
        return province;
    }

    public String getRealname() {
        return realname;
    }

    public Object getRegtime() {
        return regtime;
    }

    public Object getRemarks() {
        return remarks;
    }

    public String getRenzheng() {
        return renzheng;
    }

    public String getRoom() {
        return room;
    }

    public Object getScore() {
        return score;
    }

    public String getSessionkey() {
        return sessionkey;
    }

    public String getSex() {
        return sex;
    }

    public String getSiteid() {
        return siteid;
    }

    public String getTel() {
        return tel;
    }

    public String getUnit() {
        return unit;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setConfirmed(String confirmed) {
        this.confirmed = confirmed;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setParticipation(String participation) {
        this.participation = participation;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRegtime(Object regtime) {
        this.regtime = regtime;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public void setRenzheng(String renzheng) {
        this.renzheng = renzheng;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setScore(Object score) {
        this.score = score;
    }

    public void setSessionkey(String sessionkey) {
        this.sessionkey = sessionkey;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSiteid(String siteid) {
        this.siteid = siteid;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
