/*
 * Although it sits with the beans, it extends BaseResponse like the list replies, so success and
 * message come through the inherited getters and the profile fields through getData().
 */
package com.sydador.app.bean;

import com.sydador.app.response.BaseResponse;

/**
 * The api/profile reply: the success flag and message, and the salesman's details in data.
 */
public class Salesman extends BaseResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * Four text fields with getters only, read after the reply has been parsed.
     */
    public static class DataEntity {
        private String email;
        private String realname;
        private String phone;
        private String title;

        public String getEmail() {
            return email;
        }

        public String getRealname() {
            return realname;
        }

        public String getPhone() {
            return phone;
        }

        public String getTitle() {
            return title;
        }
    }
}
