/*
 * Small dialog built in code, with a digits-only field and a confirm button in one row. A caller
 * registers an OnInputListener, then calls showAt to place the window over a view; pressing the
 * button passes the typed text to the listener. The dialog does not dismiss itself on confirm, so
 * closing it is left to the listener or caller.
 */
package com.sydador.app.view;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Asks for a whole number next to a view and hands the confirmed text to its OnInputListener.
 */
public class NumberInputDialog extends Dialog implements View.OnClickListener {
    private final EditText numberInput;
    private OnInputListener onInputListener;

    public NumberInputDialog(Context context) {
        super(context);
        numberInput = new EditText(context);
        // TYPE_CLASS_NUMBER brings up a digit keyboard without sign or decimal flags, but the
        // field can still be left empty.
        numberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button confirmButton = new Button(context);
        confirmButton.setText("确定");
        confirmButton.setOnClickListener(this);
        LinearLayout layout = new LinearLayout(context);
        // Width 0 with weight 1 lets the field take all the room the button leaves.
        layout.addView(numberInput, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(confirmButton);
        setContentView(layout);
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /**
     * Shows the dialog with its top left corner at the anchor's.
     */
    public void showAt(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // With top-start gravity, x and y count from the top left, so an anchor at (40, 300) puts
        // the dialog's corner at that point.
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = location[0];
        params.y = location[1];
        getWindow().setAttributes(params);
        show();
    }

    @Override
    public void onClick(View view) {
        // Without a listener the click does nothing; the text is passed unparsed, so callers must
        // handle "" and numbers too large for an int.
        if (onInputListener != null) {
            onInputListener.onInputConfirmed(numberInput.getText().toString());
        }
    }
}
