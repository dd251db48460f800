/*
 * Handles toolbar menu taps for ProductActivity: the action_done item starts UserActivity, and no
 * other item does anything.
 */
package com.sydador.app.features.product;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.sydador.app.R;
import com.sydador.app.features.user.UserActivity;

class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {

    final ProductActivity activity;
    ToolbarMenuListener(ProductActivity target) {
        activity = target;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_done:
                //go to userActivity
                Intent intent = new Intent(activity, UserActivity.class);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
        // Every item is reported as handled, including ones that match no case.
        return true;
    }
}
