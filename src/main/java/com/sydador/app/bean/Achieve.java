/*
 * Only getters exist, so the values arrive when a reply is parsed into AchieveListResponse; day
 * and total_price stay as text, and the nested Customer holds the buyer's own fields.
 */
package com.sydador.app.bean;

/**
 * One of the salesman's orders as api/order lists it, with the customer it was placed for.
 */
public class Achieve {
    private String code;
    private String day;
    private String total_price;
    private Customer customer;

    public String getCode() {
        return code;
    }

    public String getDay() {
        return day;
    }

    public String getTotal_price() {
        return total_price;
    }

    public Customer getCustomer() {
        return customer;
    }
}
