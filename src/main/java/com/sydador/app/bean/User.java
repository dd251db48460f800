/*
 * Logged-in user as UserResponse carries it: the session token plus the name and avatar URL, all
 * text and read-only.
 */
package com.sydador.app.bean;

public class User {
    private String token;
    private String realname;
    private String avatar_url;

    public String getToken() {
        return token;
    }

    public String getRealname() {
        return realname;
    }

    public String getAvatar_url() {
        return avatar_url;
    }
}
