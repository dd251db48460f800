/*
 * Reply listing customers: the base flag and message plus the list of Customer records.
 */
package com.sydador.app.response;

import com.sydador.app.bean.Customer;

import java.util.List;

public class CustomerListResponse extends BaseResponse {
    private List<Customer> data;

    public List<Customer> getData() {
        return data;
    }
}
