/*
 * Carries an order id and a page string with get/set pairs; page stays null and order_id stays 0
 * until set.
 */
package com.peldaza.elongtakevehcle.mvc.module;

/**
 * 包车订单详情JPush传递参数
 * <p>
 * page=touchengold 触车自动跳转到已更换车辆
 * page=uneworder 包车订单已取消
 */
public class UseCarStatusEntity_Jpush {

    /**
     * order_id : 12
     * page : touchengold
     * page=uneworder
     */

    private int order_id;
    private String page;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    @Override
    public String toString() {
        // Only page is printed: order_id 12 with page "x" gives
        // UseCarStatusEntity_Jpush{page='x'}, and an unset page prints as page='null'.
        return "UseCarStatusEntity_Jpush{" +
                "page='" + page + '\'' +
                '}';
    }

}
