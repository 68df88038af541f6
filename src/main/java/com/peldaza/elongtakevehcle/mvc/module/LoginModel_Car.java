/*
 * Holds the user record shown in the sample map below: user and record ids, names, push tag,
 * department, role flags, and page, order and zuche ids. Accessors store and return values
 * unchanged.
 */
package com.peldaza.elongtakevehcle.mvc.module;

public class LoginModel_Car {
    //{username=testf, user_id=id, realname=fff, tag_push=sdfsf, record_id=21, is_guanli=0, is_jsy=1, dept_id=1, dept_name=aaa}]

    private String username;
    /**
     * user_id is a String here, while LoginModel keeps it as an int, so the two models cannot be
     * swapped without converting the id.
     */
    private String user_id;
    private String realname;
    private String tag_push;
    /**
     * record_id, is_guanli, is_jsy and dept_id are ints, so the sample's record_id=21 reads back
     * as 21 and any missing one as 0.
     */
    private int record_id;
    private int is_guanli;
    private int is_jsy;
    private int dept_id;
    private String dept_name;
    /**
     * page, order_id and zuche_id are absent from the sample map; when a source leaves them out
     * they stay 0.
     */
    private int page;
    private int order_id;
    private int zuche_id;

    public int getDept_id() {
        return dept_id;
    }

    public String getDept_name() {
        return dept_name;
    }

    public int getIs_guanli() {
        return is_guanli;
    }

    public int getIs_jsy() {
        return is_jsy;
    }

    public int getOrder_id() {
        return order_id;
    }

    public int getPage() {
        return page;
    }

    public String getRealname() {
        return realname;
    }

    public int getRecord_id() {
        return record_id;
    }

    public String getTag_push() {
        return tag_push;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public int getZuche_id() {
        return zuche_id;
    }

    public void setDept_id(int dept_id) {
        this.dept_id = dept_id;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public void setIs_guanli(int is_guanli) {
        this.is_guanli = is_guanli;
    }

    public void setIs_jsy(int is_jsy) {
        this.is_jsy = is_jsy;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public void setTag_push(String tag_push) {
        this.tag_push = tag_push;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setZuche_id(int zuche_id) {
        this.zuche_id = zuche_id;
    }
}
