/*
 * Read-only catalogue entry carried by ProductListResponse; its uuid, code, title and price are
 * the same four fields Orders.Detail has setters for.
 */
package com.sydador.app.bean;

public class Product {
    private String uuid;
    private String code;
    private String title;
    private String price;

    public String getUuid() {
        return uuid;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
