/*
 * Callback for NumberInputDialog's confirm button; the string holds raw digits, not a parsed
 * number.
 */
package com.sydador.app.view;

/**
 * Receives the text that NumberInputDialog's user confirmed, empty when nothing was typed.
 */
public interface OnInputListener {
    void onInputConfirmed(String number);
}
