/*
 * Pairs an int flag with a whole-number money amount, using plain accessors and a one-line
 * toString.
 */
package com.peldaza.elongtakevehcle.mvc.module;

public class CompenStationEntity {

    private int flag;
    private int money;

    public int getFlag() {
        return flag;
    }

    public int getMoney() {
        return money;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    /**
     * With flag 1 and money 50 the output is CompenStationEntity{flag=1, money=50}.
     */
    @Override
    public String toString() {
        return "CompenStationEntity{" +
                "flag=" + flag +
                ", money=" + money +
                '}';
    }
}
