/*
 * Gathers String constants: VIP_VEHCLE and three groups, each with one all value and numbered
 * values.
 */
package com.peldaza.elongtakevehcle.mvc.module;

public class TagFragment {
    /**
     * Every value differs from every other, so each can serve as a map key or be matched with
     * equals without clashing; a new value must keep that rule.
     */
    public static final String VIP_VEHCLE = "vipVehcle";

    //企业版
    public static final String VIP_COMPANY_ALL = "vip_company_all";//企业所有订单
    public static final String VIP_SEL_COMPANY_1 = "vip_sel_company_1";//审核（保险中）
    public static final String VIP_SEL_COMPANY_2 = "vip_sel_company_2";//待取车
    public static final String VIP_SEL_COMPANY_3 = "vip_sel_company_3";//取消

    //个人版
    public static final String VIP_MINE_ALL = "vip_mine_all";//我的所有订单
    public static final String VIP_SEL_1 = "vip_sel_1";//待取车(等待接单)
    public static final String VIP_SEL_2 = "vip_sel_2";//完成
    public static final String VIP_SEL_3 = "vip_sel_3";//取消
    
    //无车订单
    public static final String VIP_USER_MINE_ALL = "vip_user_mine_all";//全部
    public static final String VIP_SEL_USER_1 = "vip_sel_user_1";//完成订单
    public static final String VIP_SEL_USER_2 = "vip_sel_user_2";//待评价
    
}
