/*
 * Splash screen that shows its layout and, after a 500 ms delay, runs SplashNavigator to choose
 * the next screen. The delay is posted through a Handler created on the main thread in onCreate.
 */
package com.sydador.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.sydador.app.R;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        scheduleNavigation();
    }


    private void scheduleNavigation() {
        Handler h = new Handler();
        h.postDelayed(new SplashNavigator(this), 500);
    }
}
