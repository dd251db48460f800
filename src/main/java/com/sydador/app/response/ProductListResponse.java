/*
 * Reply listing products: the base flag and message plus a list of Product.
 */
package com.sydador.app.response;

import com.sydador.app.bean.Product;

import java.util.List;

public class ProductListResponse extends BaseResponse {
    private List<Product> data;

    public List<Product> getData() {
        return data;
    }
}
