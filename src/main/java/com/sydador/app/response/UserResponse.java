/*
 * Login reply: the base flag and message plus the User.
 */
package com.sydador.app.response;

import com.sydador.app.bean.User;

public class UserResponse extends BaseResponse {
    private User data;

    public User getData() {
        return data;
    }
}
