package com.peldaza.elongtakevehcle.mvc.module;

/**
 * Push message payload. Per the notes below, order_id is sent only with YC_04, YC_05 and YC_02,
 * and for other types it stays 0.
 */
public class JpushEntity {

    /**
     * ZC_02:企业用户申请钥匙；
     * YC_04: 司机取消订单；
     * YC_05: 司机走进乘车地点（乘客提醒）；
     * QUIT: 退出登录；
     * YC_06: 前往终点；
     * YC_07: 结束行程；
     * YC_02: 接受订单（乘客提醒);
     * ZC_04: 备案-》准备开始备案；
     * page:预留字段，前缀可以用于跳转到指定的页面或者请求指定的接口；
     * order_id: YC_04，YC_05，YC_02时有此字段
     */
    public static final String Status_QuitLogin = "QUIT";//(QUIT: 退出登录)
    public static final String Status_DriverCancelOrder = "YC_04";//（YC_04: 司机取消订单）
    public static final String Status_DriverArrivePosition = "YC_05";//（YC_05: 司机走进乘车地点（乘客提醒）;）
    public static final String Status_FinishTrip = "YC_07";//(YC_07: 结束行程;)
    public static final String Status_StartTrip = "YC_06";//(YC_06: 前往终点;)
    public static final String Status_DriverAccpetOrder = "YC_02";//（YC_02: 接受订单（乘客提醒);）

    public static final String Status_GetKey = "ZC_02";//（page不为空时，ZC_02:企业用户申请钥匙；
    public static final String Status_BackKey = "ZC_04";//（page为空时，ZC_04: 备案-》准备开始备案；）

    /**
     * Left at 0 when absent, which is neither 1 nor 2.
     */
    int order_type;//: 2, //1.出车，2.还车；（出车时为预约发车）
    int order_id;//: 49,
    String page;

    public int getOrder_id() {
        return order_id;
    }

    public int getOrder_type() {
        return order_type;
    }

    public String getPage() {
        return page;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setPage(String page) {
        this.page = page;
    }


    @Override
    public String toString() {
        // page is quoted, so a missing page prints as 'null'.
        return "JpushEntity{" +
                "order_type=" + order_type +
                ", order_id=" + order_id +
                ", page='" + page + '\'' +
                '}';
    }
}
