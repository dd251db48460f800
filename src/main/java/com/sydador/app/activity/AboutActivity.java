/*
 * Builds the about screen once the base activity is set up: it inflates the layout, gives the
 * toolbar its title and fills one text view with the app name and version.
 */
package com.sydador.app.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.sydador.app.R;
import com.sydador.app.base.BaseActivity;
import com.sydador.util.AppInfo;

/**
 * Shows the app's name and version under the toolbar.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), R.string.title_about);
        TextView about = (TextView) findViewById(R.id.text_about);
        // The version is read from the package manager each time, so a versionName of 1.2 shows as
        // "v 1.2" on the line under the name.
        about.setText(getString(R.string.app_name) + "\nv " + AppInfo.getVersionName(this));
    }
}
