/*
 * Robolectric tests of the salesman's own screens: the order history list, the user screen with
 * its avatar and links, and the profile details. They also cover the avatar change through camera
 * or gallery, crop and upload, and the password change dialog's checks. A content provider is
 * installed under the media store authority before each test so the camera flow can resolve file
 * Uris. Uploaded avatars are checked by waiting for Universal Image Loader's memory cache to hold
 * the image shown in the view. profile() stores the user screen so the avatar test can pass the
 * profile's result back to it.
 */
package com.sydador.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apponsite.library.widget.ItemListDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sydador.app.features.achieve.AchieveActivity;
import com.sydador.app.features.setting.SettingActivity;
import com.sydador.app.features.user.UserActivity;
import com.sydador.app.features.user.UserDecActivity;
import com.sydador.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

public class UserTest extends AppHarness {

    /** The device's media store, as far as the camera intent needs it: a scanned file keeps its own Uri. */
    public static class MediaScanner extends ContentProvider {
        /**
         * Returns a file Uri for the path given as arg under EXTRA_STREAM; the other members are
         * inert and only satisfy ContentProvider.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Before
    public void installMediaStore() {
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(MediaScanner.class).create(info);
    }

    /** Waits until the view shows the image that Universal Image Loader loaded from the url. */
    private static void waitForImage(ImageView view, String url) {
        MemoryCache loaded = ImageLoader.getInstance().getMemoryCache();
        // Memory cache keys start with the url followed by "_". The drawable's bitmap must be the
        // very cached object, so a placeholder or an older image does not pass.
        waitFor("image " + url, () -> loaded.keys().stream().anyMatch(key -> key.startsWith(url + "_")
                && view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap() == loaded.get(key)));
    }

    private UserActivity userScreen() {
        Activity customers = loggedIn();
        ((Toolbar) customers.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_done, 0);
        return follow(customers, UserActivity.class);
    }

    @Test
    public void myOrdersListsTheSalesmansOrders() {
        JsonObject order = new JsonParser().parse("{\"code\":\"DD202612010001\",\"day\":\"2026-12-01 09:30:00\",\"total_price\":\"25.00\","
                + "\"salesman_uuid\":\"s1\",\"customer\":{\"code\":\"KH002\"}}").getAsJsonObject();
        backend.data.add("orders", new JsonArray());
        backend.data.getAsJsonArray("orders").add(order);
        loggedIn();
        AchieveActivity activity = open(AchieveActivity.class, null);
        // The loading dialog is shown before the orders arrive and closed once the one row is
        // bound.
        assertEquals("加载中...", latestDialog(MaterialDialog.class).getContentView().getText().toString());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.mes_recyclerView);
        waitFor("orders", () -> list.getChildCount() == 1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("DD202612010001", text(list.getChildAt(0), R.id.product_code));
        // Only the part of day before the space is shown, and the price gets a ¥ prefix.
        assertEquals("2026-12-01", text(list.getChildAt(0), R.id.order_time));
        assertEquals("¥25.00", text(list.getChildAt(0), R.id.textprice));
        assertEquals("KH002", text(list.getChildAt(0), R.id.custom_name));

        // A second opening with the backend stopped must toast and close its loading dialog.
        backend.stop();
        open(AchieveActivity.class, null);
        waitForToast("网络繁忙，请稍等！");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void scrolledOrdersShowOnlyTheirOwnValues() {
        JsonArray orders = new JsonArray();
        for (int i = 0; i < 30; i++) {
            // Fifteen full orders, then fifteen carrying only salesman_uuid, whose rows must show
            // blank fields.
            orders.add(new JsonParser().parse("{\"salesman_uuid\":\"s1\"" + (i < 15 ? ",\"code\":\"DD" + i + "\",\"day\":\"2026-12-01 09:30:00\","
                    + "\"total_price\":\"" + i + ".00\",\"customer\":{\"code\":\"KH" + i + "\"}}" : "}")));
        }
        backend.data.add("orders", orders);
        loggedIn();
        RecyclerView list = (RecyclerView) open(AchieveActivity.class, null).findViewById(R.id.mes_recyclerView);
        waitFor("orders", () -> list.getChildCount() > 0);
        scrollThrough(list, (position, row) -> {
            assertEquals(position < 15 ? "DD" + position : "", text(row, R.id.product_code));
            assertEquals(position < 15 ? "2026-12-01" : "", text(row, R.id.order_time));
            assertEquals(position < 15 ? "¥" + position + ".00" : "", text(row, R.id.textprice));
            assertEquals(position < 15 ? "KH" + position : "", text(row, R.id.custom_name));
        });
    }

    @Test
    public void userScreenShowsTheSalesmanAndLeadsOn() {
        // The avatar url points at a local drawable file, so the image loader can load it without
        // a network.
        String avatar = "file://" + new File("src/main/res/drawable/custom06.png").getAbsolutePath();
        backend.data.getAsJsonArray("salesmen").get(0).getAsJsonObject().addProperty("avatar_url", avatar);
        UserActivity activity = userScreen();
        assertEquals("测试员", text(activity, R.id.textView));
        waitForImage((ImageView) activity.findViewById(R.id.iv_header), avatar);

        // Each view paired with the screen it must open; both statistics views open
        // AchieveActivity.
        int[] ids = {R.id.iv_header, R.id.benyue_t, R.id.leiji_t, R.id.rl_setting};
        Class<?>[] screens = {UserDecActivity.class, AchieveActivity.class, AchieveActivity.class, SettingActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(activity.findViewById(ids[i]));
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * The user screen from the latest profile() call, kept so the avatar test can deliver the
     * profile's result to it.
     */
    private UserActivity user;

    private UserDecActivity profile() {
        user = userScreen();
        click(user.findViewById(R.id.iv_header));
        UserDecActivity activity = follow(user, UserDecActivity.class);
        // The email field turning non-empty marks the profile data as loaded.
        waitFor("profile", () -> text(activity, R.id.text_email).length() > 0);
        return activity;
    }

    @Test
    public void profileShowsTheSalesmansDetails() {
        UserDecActivity activity = profile();
        assertEquals("test@sydador.com", text(activity, R.id.text_email));
        assertEquals("测试员", text(activity, R.id.tv_name));
        assertEquals("12345678900", text(activity, R.id.text_phone));
        assertEquals("销售代表", text(activity, R.id.text_role));
    }

    private static void choose(int option) {
        ListView items = find(latestDialog(ItemListDialog.class).getWindow().getDecorView(), ListView.class);
        // Clicks the list item at that position in the item dialog; option 0 leads to the camera
        // and 1 to the gallery.
        items.performItemClick(items.getChildAt(option), option, option);
    }

    @Test
    public void photoIsCroppedAndUploadedAsTheAvatar() throws Exception {
        UserDecActivity activity = profile();
        click(activity.findViewById(R.id.iv_header));
        choose(0);
        IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // The camera starts for result with request code 112 and an output file under ruyi/Camera.
        assertEquals(112, camera.requestCode);
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(photo.getPath().contains("/ruyi/Camera/"));

        // Returning the camera's own intent starts the crop with that photo as its input.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(113, crop.requestCode);
        assertEquals(photo, crop.intent.getData());
        File cropped = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertTrue(cropped.getPath().contains("/Ruyi/Portrait/"));
        // The crop output is filled with a real image so the upload has a file to send.
        Files.copy(new File("src/main/res/drawable/custom06.png").toPath(), cropped.toPath());

        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null);
        waitForToast("上传成功");
        // The uploaded image's url is saved in preferences under "imgUrl".
        String url = PreferenceUtils.getString(activity, "imgUrl", "");
        assertTrue(url.startsWith("http://localhost:18089/avatar/"));
        waitForImage((ImageView) activity.findViewById(R.id.iv_header), url);
        try (java.io.InputStream served = new java.net.URL(url).openStream()) {
            // The server must serve the same bytes as the cropped file.
            assertTrue(java.util.Arrays.equals(Files.readAllBytes(cropped.toPath()), served.readAllBytes()));
        }

        activity.onBackPressed();
        // Back from the profile sets result code 101. Delivering that result to the user screen
        // must make it show the new avatar.
        assertEquals(101, shadowOf(activity).getResultCode());
        shadowOf(user).receiveResult(new Intent(user, UserDecActivity.class), 101, shadowOf(activity).getResultIntent());
        waitForImage((ImageView) user.findViewById(R.id.iv_header), url);
    }

    @Test
    public void galleryImageIsCroppedAndAMissingCropOrServerSaysSo() throws Exception {
        UserDecActivity activity = profile();
        click(activity.findViewById(R.id.iv_header));
        choose(1);
        IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(111, gallery.requestCode);
        // The gallery is started through a chooser, with the ACTION_PICK intent inside
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_PICK, ((Intent) gallery.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(113, crop.requestCode);
        assertEquals(picked, crop.intent.getData());

        File cropped = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // With the crop output deleted, the crop result only toasts that the image is missing and
        // uploads nothing.
        cropped.delete();
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null);
        assertEquals("图像不存在，上传失败", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        Files.copy(new File("src/main/res/drawable/custom06.png").toPath(), cropped.toPath());
        // The file is restored and the backend stopped, so the upload shows its dialog, fails,
        // toasts and closes it.
        backend.stop();
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null);
        assertEquals("上传中", latestDialog(MaterialDialog.class).getContentView().getText().toString());
        waitForToast("网络繁忙，请稍等！");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static void changePassword(UserDecActivity activity, String old, String password, String confirm) {
        click(activity.findViewById(R.id.rl_passw));
        MaterialDialog dialog = latestDialog(MaterialDialog.class);
        ((EditText) dialog.getCustomView().findViewById(R.id.old_passw)).setText(old);
        ((EditText) dialog.getCustomView().findViewById(R.id.new_password)).setText(password);
        ((EditText) dialog.getCustomView().findViewById(R.id.qr_password)).setText(confirm);
        // Fills the old, new and confirm fields in the dialog's custom view and confirms.
        click(dialog.getActionButton(DialogAction.POSITIVE));
    }

    @Test
    public void passwordChangeChecksItsFieldsAndTheOldPassword() {
        UserDecActivity activity = profile();
        // The checks run in this order: empty fields, mismatched new passwords, wrong old
        // password, then success.
        changePassword(activity, "test", "", "");
        waitForToast("不能有空");
        changePassword(activity, "test", "abc123", "abc124");
        waitForToast("两次密码不一致");
        changePassword(activity, "wrong", "abc123", "abc123");
        waitForToast("原密码错误");
        changePassword(activity, "test", "abc123", "abc123");
        waitForToast("修改成功");
        // Only the successful change is written to the salesman record.
        assertEquals("abc123", backend.data.getAsJsonArray("salesmen").get(0).getAsJsonObject().get("password").getAsString());
    }
}
