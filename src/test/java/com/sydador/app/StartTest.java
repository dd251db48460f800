package com.sydador.app;

import static org.junit.Assert.assertTrue;

import com.sydador.app.activity.LoginActivity;
import com.sydador.app.cache.LoginSession;
import com.sydador.app.features.customer.MainCustomActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppHarness {

    @Test
    public void splashOpensLoginWhenLoggedOutAndCustomersWhenLoggedIn() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof RuyiApp);
        assertTrue(start() instanceof LoginActivity);

        LoginSession.login(RuntimeEnvironment.getApplication());
        assertTrue(start() instanceof MainCustomActivity);
    }
}
