/*
 * Reply to the order listing: the base flag and message plus a list of Achieve.
 */
package com.sydador.app.response;

import com.sydador.app.bean.Achieve;

import java.util.List;

public class AchieveListResponse extends BaseResponse {
    private List<Achieve> data;

    public List<Achieve> getData() {
        return data;
    }
}
