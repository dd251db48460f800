/*
 * Settings screen that shows the installed version and the cache size, and lets the user check for
 * updates, clear the cache, open the about page or log out. onCreate must set the layout and bind
 * views before anything touches textCache or textVersion. A version check is asynchronous:
 * clicking the version row starts a fetch, and the answer arrives later through onVersionEvent.
 * That method compares the answer with the versionCode read at startup and may open the upgrade
 * dialog. Confirm dialogs pass their two buttons to the small callback classes in this package.
 */
package com.sydador.app.features.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.sydador.app.R;
import com.sydador.app.activity.AboutActivity;
import com.sydador.app.api.ApiClient;
import com.sydador.app.base.BaseActivity;
import com.sydador.app.cache.CacheManager;
import com.sydador.app.dialog.DialogHelper;
import com.sydador.app.response.VersionResponse;
import com.sydador.util.Toaster;

public class SettingActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.text_cache)
    TextView textCache;
    @Bind(R.id.text_version)
    TextView textVersion;

    /**
     * Filled once by loadVersionInfo; these stay 0 and null if the package lookup fails, so any
     * fetched code above 0 then counts as newer.
     */
    private int versionCode;
    private String versionName;

    @OnClick({R.id.rl_version, R.id.rl_cache, R.id.rl_about, R.id.logout_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_version:
                // The reply comes back later as a VersionResponse event, not as the return value
                // of this call.
                DialogHelper.showLoadingMessage(this, true, "检查中...");
                ApiClient.getInstance(this).fetchAppVersion();
                break;
            case R.id.rl_cache:

                DialogHelper.showConfirm(this, true, "温馨提示", "确定清空缓存?", "确定", "取消",
                        new ClearCacheCallback(this), new ClearCacheCancelCallback(this));

                break;

            case R.id.rl_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.logout_button:

                DialogHelper.showConfirm(this, true, "温馨提示", "确定退出帐户?", "确定", "取消",
                        new LogoutCallback(this), new LogoutCancelCallback(this));

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        setupToolbar(toolbar, R.string.title_setting);

        // Version info must be loaded before showCacheAndVersion formats it into the label.
        loadVersionInfo();

        showCacheAndVersion();
    }

    @Subscribe
    public void onVersionEvent(VersionResponse event) {
        if (event.getData() != null) {
            // Example: an installed versionCode of 12 and a server version_code of "13" give 12 <
            // 13, so the upgrade dialog opens with the version name and the description on two
            // lines; "12" or lower shows the no-new-version toast.
            if (versionCode < Integer.parseInt(event.getData().getVersion_code())) {
                showUpgradeDialog(event.getData().getVersion_name()+"\r\n"+event.getData().getDescription(), event.getData().getUpgrade_url());
            } else {
                Toaster.showToast("没有发现新的版本");
            }
        } else {
            Toaster.showToast("没有数据");
        }
    }

    private void showUpgradeDialog(String content, String apkUrl) {
        DialogHelper.showConfirm(this, true, "发现新版本", content, "立即升级", "以后再说", new ApkDownloadCallback(this, apkUrl), new UpgradeCancelCallback(this));
    }

    private void loadVersionInfo() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = info.versionCode;
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void showCacheAndVersion() {
        textCache.setText(CacheManager.getCacheSize());
        textVersion.setText(String.format("v %s", versionName));
    }
}
