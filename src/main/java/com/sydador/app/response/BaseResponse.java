/*
 * Superclass of every reply type; subclasses add a typed data field beside these two fields.
 */
package com.sydador.app.response;

/**
 * The fields every backend reply carries: whether it succeeded and, if not, why.
 */
public class BaseResponse {
    private boolean success;
    private String message;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
