/*
 * Robolectric tests of the settings screen and related app-wide behaviour. They cover the cache
 * size shown for the files and cache folders and the confirmed clearing of both. They also cover
 * the version check with its download, the about screen, and the confirmed logout that ends the
 * session locally and on the backend. Further tests check that lists load from the local cache
 * when no network is active, and that setChannel stores the channel and closes the loading dialog
 * whether or not the server answers.
 */
package com.sydador.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sydador.app.activity.AboutActivity;
import com.sydador.app.api.ApiClient;
import com.sydador.app.cache.LoginSession;
import com.sydador.app.dialog.DialogHelper;
import com.sydador.app.features.customer.MainCustomActivity;
import com.sydador.app.features.product.ProductActivity;
import com.sydador.app.features.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

public class SettingTest extends AppHarness {

    /**
     * Taps the view, requires the confirmation dialog to show the given question and returns it so
     * the caller picks a button.
     */
    private static MaterialDialog confirm(Activity activity, int id, String question) {
        click(activity.findViewById(id));
        MaterialDialog dialog = latestDialog(MaterialDialog.class);
        assertEquals(question, dialog.getContentView().getText().toString());
        return dialog;
    }

    /**
     * Deletes everything below the app's files and cache folders but keeps the folders themselves.
     */
    private static void emptyDirs(Context context) throws Exception {
        for (File dir : new File[]{context.getFilesDir(), context.getCacheDir()}) {
            try (java.util.stream.Stream<java.nio.file.Path> paths = Files.walk(dir.toPath())) {
                // Reverse path order lists children before their parents, so each directory is
                // already empty when delete() reaches it; the root itself is filtered out.
                paths.sorted(java.util.Comparator.reverseOrder()).filter(p -> !p.equals(dir.toPath())).forEach(p -> p.toFile().delete());
            }
        }
    }

    @Test
    public void cacheSizeCountsFilesAndCacheFoldersAndIsBlankWhenEmpty() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        emptyDirs(app);
        // With both folders empty the size text is blank rather than a zero amount.
        assertEquals("", text(open(SettingActivity.class, null), R.id.text_cache));

        Files.write(new File(app.getFilesDir(), "a").toPath(), new byte[1024]);
        File nested = new File(app.getCacheDir(), "images");
        nested.mkdirs();
        Files.write(new File(nested, "b").toPath(), new byte[512]);
        SettingActivity activity = open(SettingActivity.class, null);
        // 1024 bytes in files plus 512 in a nested cache subfolder make 1536 bytes, and 1536 /
        // 1024 = 1.50KB, so subfolders are counted too.
        assertEquals("1.50KB", text(activity, R.id.text_cache));
        assertEquals("v 1.0", text(activity, R.id.text_version));
    }

    @Test
    public void versionCheckSaysNoneOrDownloadsTheNewerOne() {
        SettingActivity activity = open(SettingActivity.class, null);
        click(activity.findViewById(R.id.rl_version));
        assertEquals("检查中...", latestDialog(MaterialDialog.class).getContentView().getText().toString());
        // With the fixture's own version the check ends in a toast and no upgrade dialog.
        waitForToast("没有发现新的版本");

        backend.data.getAsJsonObject("version").addProperty("version_code", "3");
        // The check and download run twice, so a second download after the first must still reach
        // the installer.
        for (int time = 0; time < 2; time++) {
            click(activity.findViewById(R.id.rl_version));
            waitFor("upgrade dialog", () -> "发现新版本".equals(latestDialog(MaterialDialog.class).getTitleView().getText().toString()));
            click(latestDialog(MaterialDialog.class).getActionButton(DialogAction.POSITIVE));
            waitFor("installer", () -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent install = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertTrue(install.getData().getPath().endsWith("/ruyi.apk"));
        }
    }

    @Test
    public void brokenDownloadOpensNothingAndAFailedCheckClosesItsDialog() throws Exception {
        backend.data.getAsJsonObject("version").addProperty("version_code", "3");
        SettingActivity activity = open(SettingActivity.class, null);
        click(activity.findViewById(R.id.rl_version));
        waitFor("upgrade dialog", () -> "发现新版本".equals(latestDialog(MaterialDialog.class).getTitleView().getText().toString()));
        // From here the backend answers with something other than the package, so the download
        // that follows must give up without starting an installer.
        replaceBackend(200, 100000, "PK");
        click(latestDialog(MaterialDialog.class).getActionButton(DialogAction.POSITIVE));
        waitFor("download given up", () -> !latestDialog(ProgressDialog.class).isShowing());
        assertNull(shadowOf(activity).peekNextStartedActivity());

        // The next version check meets the same backend and must close its dialog after a toast.
        click(activity.findViewById(R.id.rl_version));
        waitForToast("网络繁忙，请稍等！");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void clearingTheCacheEmptiesBothFoldersOnlyWhenConfirmed() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File kept = new File(app.getFilesDir(), "kept");
        Files.write(kept.toPath(), new byte[100]);
        File cached = new File(app.getCacheDir(), "cached");
        Files.write(cached.toPath(), new byte[100]);
        SettingActivity activity = open(SettingActivity.class, null);

        // The negative button keeps both files and the shown size.
        click(confirm(activity, R.id.rl_cache, "确定清空缓存?").getActionButton(DialogAction.NEGATIVE));
        assertTrue(kept.exists() && cached.exists());
        assertFalse(text(activity, R.id.text_cache).isEmpty());

        // Confirming clears the size text at once and deletes the files from both folders.
        click(confirm(activity, R.id.rl_cache, "确定清空缓存?").getActionButton(DialogAction.POSITIVE));
        assertEquals("", text(activity, R.id.text_cache));
        waitForToast("缓存清除成功");
        assertFalse(kept.exists() || cached.exists());
    }

    @Test
    public void aboutShowsTheNameAndVersion() {
        SettingActivity activity = open(SettingActivity.class, null);
        click(activity.findViewById(R.id.rl_about));
        AboutActivity about = follow(activity, AboutActivity.class);
        assertEquals("如意\nv 1.0", text(about, R.id.text_about));
    }

    @Test
    public void logoutAsksFirstThenEndsTheSession() {
        MainCustomActivity customers = loggedIn();
        String token = LoginSession.getToken(customers);
        SettingActivity activity = open(SettingActivity.class, null);

        // Declining keeps the session and the screen.
        click(confirm(activity, R.id.logout_button, "确定退出帐户?").getActionButton(DialogAction.NEGATIVE));
        assertTrue(LoginSession.isLoggedIn(activity));
        assertFalse(activity.isFinishing());

        click(confirm(activity, R.id.logout_button, "确定退出帐户?").getActionButton(DialogAction.POSITIVE));
        assertFalse(LoginSession.isLoggedIn(activity));
        // Confirming clears the session and finishes both settings and the customer screen
        // underneath.
        assertTrue(activity.isFinishing() && customers.isFinishing());
        waitFor("logout on the backend", () -> get("api/profile?token=" + token).contains("\"success\":false"));
    }

    @Test
    public void listsComeFromTheCacheWhenOffline() {
        RecyclerView online = (RecyclerView) loggedIn().findViewById(R.id.mes_recyclerView);
        waitFor("customers", () -> online.getChildCount() == 6);
        // Dropping the first customer and product on the backend means the counts of 6 and 4 can
        // only come from data cached during login.
        backend.data.getAsJsonArray("customers").remove(0);
        backend.data.getAsJsonArray("products").remove(0);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screens treat the device as offline and read their lists
        // from the cache.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        RecyclerView customers = (RecyclerView) open(MainCustomActivity.class, null).findViewById(R.id.mes_recyclerView);
        waitFor("cached customers", () -> customers.getChildCount() == 6);
        RecyclerView products = (RecyclerView) open(ProductActivity.class, null).findViewById(R.id.mes_recyclerView);
        waitFor("cached products", () -> products.getChildCount() == 4);
    }

    @Test
    public void channelIsStoredForTheSalesman() {
        MainCustomActivity activity = loggedIn();
        // A loading dialog is shown first so the test can see setChannel close it, both on success
        // and after the backend stops.
        DialogHelper.showLoading(activity);
        ApiClient.getInstance(activity).setChannel("channel-42");
        waitFor("channel stored", () -> backend.data.getAsJsonArray("salesmen").get(0).getAsJsonObject().has("channel_id"));
        // The channel is written onto the first salesman record.
        assertEquals("channel-42", backend.data.getAsJsonArray("salesmen").get(0).getAsJsonObject().get("channel_id").getAsString());
        waitFor("dialog closed", () -> !ShadowDialog.getLatestDialog().isShowing());

        backend.stop();
        DialogHelper.showLoading(activity);
        ApiClient.getInstance(activity).setChannel("channel-43");
        waitFor("dialog closed without the server", () -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
