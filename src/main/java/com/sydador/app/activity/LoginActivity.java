/*
 * Login screen. On creation it binds the input fields, records the installed version code and asks
 * the API client for the latest app version. Results arrive asynchronously as Otto events, which
 * reach this activity only while BaseActivity has it registered on the bus, between onResume and
 * onPause. onVersionEvent offers an upgrade dialog when the server's version is newer.
 * onLoginEvent either stores the token and profile data, starts the customer and product fetches,
 * marks the session logged in and opens MainCustomActivity, or shows an error toast.
 */
package com.sydador.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.sydador.app.R;
import com.sydador.app.api.ApiClient;
import com.sydador.app.base.BaseActivity;
import com.sydador.app.cache.LoginSession;
import com.sydador.app.dialog.DialogHelper;
import com.sydador.app.features.customer.MainCustomActivity;
import com.sydador.app.response.UserResponse;
import com.sydador.app.response.VersionResponse;
import com.sydador.util.AppInfo;
import com.sydador.util.PreferenceUtils;
import com.sydador.util.Toaster;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.edit_login)
    MaterialEditText editLogin;
    @Bind(R.id.edit_password)
    MaterialEditText editPassword;

    private String username;
    private String password;
    /**
     * Set in setupData before the version request goes out, so it is already known when
     * onVersionEvent compares against it.
     */
    private int currentVersionCode;

    private void showUpgradeDialog(String content, String url) {
        // The confirm button downloads from url through UpgradeDialogCallback; the other button
        // goes to LaterDialogCallback, whose handler does nothing.
        DialogHelper.showConfirm(this, true, "发现新版本", content, "立即升级", "以后再说", new UpgradeDialogCallback(LoginActivity.this, url), new LaterDialogCallback(LoginActivity.this));
    }

    private void setupData() {
        currentVersionCode = AppInfo.getVersionCode(LoginActivity.this);
        ApiClient.getInstance(this).fetchAppVersion();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @OnClick({R.id.sign_button, R.id.test})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sign_button:
                username = editLogin.getText().toString();
                password = editPassword.getText().toString();
                // The two checks are independent, so when both fields are empty each one shows its
                // own error at the same time.
                if (TextUtils.isEmpty(username)) {
                    editLogin.setError("账号不能为空");
                }
                if (TextUtils.isEmpty(password)) {
                    editPassword.setError("密码不能为空");
                }
                // The request is sent only when both fields are filled; otherwise the field errors
                // set above are the only feedback.
                if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                    // This loading dialog stays up until onLoginEvent dismisses it when the
                    // response arrives.
                    DialogHelper.showLoadingMessage(LoginActivity.this, true, "登录中...");
                    ApiClient.getInstance(LoginActivity.this).login(username, password);
                }
                break;
            case R.id.test:
                DialogHelper.showLoadingMessage(LoginActivity.this, true, "登录中...");
                // The test button skips validation and sends a fixed account and password.
                ApiClient.getInstance(LoginActivity.this).login("12345678900", "test");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Runs after binding, so the version result can be shown on a screen that is already laid
        // out.
        setupData();
    }

    @Subscribe
    public void onLoginEvent(UserResponse response) {
        // Dismissed before the branch, so the loading dialog closes on both success and failure.
        DialogHelper.dismiss();
        // A response with null data is treated as bad credentials.
        if (response.getData() != null) {
            //save token
            PreferenceUtils.putString(this, "token", response.getData().getToken());
            ApiClient.getInstance(this).fetchCustomers();
            ApiClient.getInstance(this).fetchProducts();
            LoginSession.login(this);
            PreferenceUtils.putString(this, "realname", response.getData().getRealname());
            PreferenceUtils.putString(this, "imgUrl", response.getData().getAvatar_url());
            Intent intent = new Intent(LoginActivity.this, MainCustomActivity.class);
            startActivity(intent);
            // Finishing removes the login screen, so back from the main screen does not return
            // here.
            finish();
        } else {
            Toaster.showToast("用户名或密码错误");
        }
    }

    @Subscribe
    public void onVersionEvent(VersionResponse versionResponse) {
        // The server code is parsed as an int. For example, installed 3 against server "5" gives 3
        // < 5, so the dialog is shown; server "3" shows nothing. A non-numeric code makes parseInt
        // throw NumberFormatException.
        if (null != versionResponse.getData() && (currentVersionCode < Integer.parseInt(versionResponse.getData().getVersion_code()))) {
            // The dialog body is the version name, then a CRLF line break, then the description.
            showUpgradeDialog(versionResponse.getData().getVersion_name() + "\r\n" + versionResponse.getData().getDescription(), versionResponse.getData().getUpgrade_url());
        }
    }
}
