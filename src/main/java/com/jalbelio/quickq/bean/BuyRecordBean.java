/*
 * Read-only record of one purchase; every field, price and time included, is a plain string with
 * no parsing or formatting done here.
 */
package com.jalbelio.quickq.bean;

public class BuyRecordBean {
    private String orderNo;
    private String name;
    private String price;
    private String status;
    private String time;

    public String getOrderNo() {
        return orderNo;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }
}
