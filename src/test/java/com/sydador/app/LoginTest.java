/*
 * Robolectric tests of the login screen: validation of empty fields, a successful login that
 * stores the session and opens the customer list, and the server's error message for bad
 * credentials. They also cover the upgrade dialog offered when the backend reports a newer version
 * code, including its download, its later button and the behaviour when the server fails. Tests
 * change the backend fixture before start() so the login screen sees the altered version on
 * launch.
 */
package com.sydador.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sydador.app.activity.LoginActivity;
import com.sydador.app.cache.LoginSession;
import com.sydador.app.features.customer.MainCustomActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class LoginTest extends AppHarness {

    /**
     * Starts the launch screen fresh, fills both fields and taps sign in. It returns without
     * waiting, so callers can still inspect the loading dialog or field errors before the request
     * completes.
     */
    private LoginActivity login(String account, String password) {
        LoginActivity activity = (LoginActivity) start();
        ((EditText) activity.findViewById(R.id.edit_login)).setText(account);
        ((EditText) activity.findViewById(R.id.edit_password)).setText(password);
        click(activity.findViewById(R.id.sign_button));
        return activity;
    }

    @Test
    public void accountAndPasswordLogIn() {
        LoginActivity activity = login("13800000001", "wang123");
        // The loading dialog appears synchronously on the click, before any response arrives.
        assertEquals("登录中...", latestDialog(MaterialDialog.class).getContentView().getText().toString());
        // A successful login finishes the login screen; the session values are only checked after
        // that point.
        waitFor("login", activity::isFinishing);
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(LoginSession.isLoggedIn(app));
        assertEquals("王磊", LoginSession.getRealName(app));
        assertFalse(LoginSession.getToken(app).isEmpty());
        follow(activity, MainCustomActivity.class);
    }

    @Test
    public void testButtonLogsInAsTheTestAccount() {
        // The real name stored after loggedIn() must be the test account's fixture name, not the
        // name from the password login above.
        assertEquals("测试员", LoginSession.getRealName(loggedIn()));
    }

    @Test
    public void emptyFieldsShowErrorsAndSendNothing() {
        LoginActivity activity = login("", "");
        assertEquals("账号不能为空", ((EditText) activity.findViewById(R.id.edit_login)).getError().toString());
        assertEquals("密码不能为空", ((EditText) activity.findViewById(R.id.edit_password)).getError().toString());
        // No dialog at all shows that validation stopped the click before any request or loading
        // dialog was started.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity activity = login("12345678900", "wrong");
        waitForToast("用户名或密码错误");
        // The loading dialog is dismissed once the error arrives, and the screen stays open
        // without a session.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        assertFalse(LoginSession.isLoggedIn(activity));
    }

    @Test
    public void newerVersionOffersTheUpgradeAndDownloadsIt() {
        // The server now reports version code 2 and name 2.0, which the login screen must treat as
        // newer and offer as an upgrade.
        backend.data.getAsJsonObject("version").addProperty("version_code", "2");
        backend.data.getAsJsonObject("version").addProperty("version_name", "2.0");
        LoginActivity activity = (LoginActivity) start();
        waitFor("upgrade dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = latestDialog(MaterialDialog.class);
        assertEquals("发现新版本", dialog.getTitleView().getText().toString());
        // The dialog body begins with the new version name.
        assertTrue(dialog.getContentView().getText().toString().startsWith("2.0"));

        click(dialog.getActionButton(DialogAction.POSITIVE));
        waitFor("installer", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Comparing file lengths with the stub package shows the whole file was saved before the
        // installer intent was started.
        assertEquals(new File("stubs/server/ruyi.apk").length(), new File(install.getData().getPath()).length());
    }

    @Test
    public void serverErrorsCloseTheDownloadAndLoginDialogs() throws Exception {
        backend.data.getAsJsonObject("version").addProperty("version_code", "2");
        LoginActivity activity = (LoginActivity) start();
        waitFor("upgrade dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        // From here the backend answers with HTTP 500, so both the download and the next login
        // request fail.
        replaceBackend(500, -1, "");
        click(latestDialog(MaterialDialog.class).getActionButton(DialogAction.POSITIVE));
        // On failure the download progress dialog is dismissed and no installer is started.
        waitFor("download given up", () -> !latestDialog(ProgressDialog.class).isShowing());
        assertNull(shadowOf(activity).peekNextStartedActivity());

        // The test button's login hits the same failing backend; it must toast, close its loading
        // dialog and keep the screen open.
        click(activity.findViewById(R.id.test));
        waitForToast("网络繁忙，请稍等！");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void laterClosesTheUpgradeDialogAndSameVersionShowsNone() {
        start();
        // With the fixture's own version no dialog appears, even after pending work has settled.
        settle();
        assertNull(ShadowDialog.getLatestDialog());

        backend.data.getAsJsonObject("version").addProperty("version_code", "2");
        start();
        waitFor("upgrade dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = latestDialog(MaterialDialog.class);
        // The negative button only dismisses the dialog: nothing is downloaded or started.
        click(dialog.getActionButton(DialogAction.NEGATIVE));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
