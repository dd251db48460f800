/*
 * Common base for the app's activities. onCreate pushes the activity onto ActivityStack and
 * onDestroy removes it, keeping the stack in step with the lifecycle. The shared Otto bus is
 * registered in onResume and unregistered in onPause, so subscriber methods in subclasses such as
 * LoginActivity receive events only while in the foreground. setupToolbar installs a toolbar whose
 * back icon calls onBackPressed.
 */
package com.sydador.app.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import com.sydador.app.R;
import com.sydador.app.cache.ActivityStack;

public class BaseActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate, so it is null until super.onCreate has run in a subclass.
     */
    public Context context;

    public void setupToolbar(Toolbar toolbar, int textId) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            toolbar.setNavigationOnClickListener(new NavigationClickListener(BaseActivity.this));
        }

        // The toolbar's layout must contain a view with id toolbar_title; the title goes there
        // while the action bar's own title is set to an empty string.
        TextView titleText = (TextView) toolbar.findViewById(R.id.toolbar_title);
        titleText.setText(getText(textId));
        setTitle("");
        toolbar.setNavigationIcon(R.drawable.back);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("ass", "Create");
        ActivityStack.getInstance().push(this);
        context = this;
    }

    @Override
    protected void onDestroy() {
        Log.e("ass", "Destroy");
        ActivityStack.getInstance().remove(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here pairs with registering in onResume, so each activity is on the bus at
        // most once.
        EventBusHolder.getBus().unregister(this);
    }

    @Override
    protected void onResume() {
        Log.e("ass", "Resumebus");
        EventBusHolder.getBus().register(this);
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
