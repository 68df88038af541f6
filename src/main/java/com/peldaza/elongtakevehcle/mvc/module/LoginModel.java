/*
 * Holds an account record: ids, names, picture, push tag, account status, token, and department
 * and role flags. Getters and setters copy values in and out unchanged, and toString prints every
 * field on one line.
 */
package com.peldaza.elongtakevehcle.mvc.module;

public class LoginModel {
    /**
     * user_id: 1,// 用户id
     * loginname: "",// 登录名
     * realname: "",// 真实姓名
     * pic: "",// 头像
     * tag_push: "",// jpush id
     * status: 1,// -1-审核失败，0-待审核，1-正常，2-封号
     * token: "",
     * external_person: 0,// 0-不是外聘人员，1-是
     * is_guanli: 0 //0-不是领导 1-是；
     * dept_id=0,//
     */
    private int user_id;
    private String loginname;
    private String realname;
    private String pic;
    private String tag_push;
    /**
     * status is stored as the raw int; the sample comment lists its meanings, and no check here
     * keeps it to them.
     */
    private int status;
    private String token;
    /**
     * The field is named is_external_person, but its getter, setter and toString all use
     * external_person, the key in the sample above; code that binds by field name sees the is_
     * form.
     */
    private int is_external_person;
    private int is_guanli;
    private int dept_id;

    public int getDept_id() {
        return dept_id;
    }

    public int getExternal_person() {
        return is_external_person;
    }

    public int getIs_guanli() {
        return is_guanli;
    }

    public String getLoginname() {
        return loginname;
    }

    public String getPic() {
        return pic;
    }

    public String getRealname() {
        return realname;
    }

    public int getStatus() {
        return status;
    }

    public String getTag_push() {
        return tag_push;
    }

    public String getToken() {
        return token;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setDept_id(int dept_id) {
        this.dept_id = dept_id;
    }

    public void setExternal_person(int is_external_person) {
        this.is_external_person = is_external_person;
    }

    public void setIs_guanli(int is_guanli) {
        this.is_guanli = is_guanli;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTag_push(String tag_push) {
        this.tag_push = tag_push;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    @Override
    public String toString() {
        // Builds one line by string concatenation, so a null String field prints as 'null', e.g.
        // LoginModel{user_id=1, loginname='null', ...} when only user_id was set to 1.
        return "LoginModel{" +
                "user_id=" + user_id +
                ", loginname='" + loginname + '\'' +
                ", realname='" + realname + '\'' +
                ", pic='" + pic + '\'' +
                ", tag_push='" + tag_push + '\'' +
                ", status=" + status +
                ", token='" + token + '\'' +
                ", external_person=" + is_external_person +
                ", is_guanli=" + is_guanli +
                ", dept_id=" + dept_id +
                '}';
    }
}
