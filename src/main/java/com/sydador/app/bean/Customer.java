/*
 * Read-only customer record with six text fields and only getters, filled when a
 * CustomerListResponse or an Achieve is parsed from a reply.
 */
package com.sydador.app.bean;

public class Customer {
    private String uuid;
    private String code;
    private String title;
    private String realname;
    private String address;
    private String phone;

    public String getUuid() {
        return uuid;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getRealname() {
        return realname;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }
}
