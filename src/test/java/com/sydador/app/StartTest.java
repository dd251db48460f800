/*
 * Checks startup: the application class, image loader set up, a .nomedia file in the upload image
 * folder, and the launch screen chosen by login state.
 */
package com.sydador.app;

import static org.junit.Assert.assertTrue;

import com.sydador.app.activity.LoginActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sydador.app.cache.LoginSession;
import com.sydador.app.cache.UploadDirectory;
import com.sydador.app.features.customer.MainCustomActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

public class StartTest extends AppHarness {

    @Test
    public void splashOpensLoginWhenLoggedOutAndCustomersWhenLoggedIn() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof RuyiApp);
        assertTrue(ImageLoader.getInstance().isInited());
        assertTrue(new File(UploadDirectory.imagePath, ".nomedia").exists());
        assertTrue(start() instanceof LoginActivity);

        // Marking the session logged in makes the next start open the customer list instead of
        // login.
        LoginSession.login(RuntimeEnvironment.getApplication());
        assertTrue(start() instanceof MainCustomActivity);
    }
}
