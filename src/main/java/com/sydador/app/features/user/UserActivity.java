/*
 * User profile screen that shows the signed-in user's name and header image, with entries to edit
 * the profile, open AchieveActivity and open settings. A header click starts UserDecActivity for a
 * result with request code 0, and onActivityResult reloads the image when that screen returns code
 * 101. The name comes from the login session and the image from the stored imgUrl preference.
 */
package com.sydador.app.features.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.app.R;
import com.sydador.app.base.BaseActivity;
import com.sydador.app.cache.LoginSession;
import com.sydador.app.features.achieve.AchieveActivity;
import com.sydador.app.features.setting.SettingActivity;
import com.sydador.util.ImageUtils;
import com.sydador.util.PreferenceUtils;

public class UserActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_header)
    ImageView ivHeader;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.benyue_t)
    TextView benyueT;
    @Bind(R.id.leiji_t)
    TextView leijiT;


    @OnClick({R.id.iv_header, R.id.benyue_t, R.id.leiji_t, R.id.rl_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header:
                startActivityForResult(new Intent(this, UserDecActivity.class), 0);
                break;
            case R.id.rl_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.benyue_t:
                // The benyueT and leijiT entries open the same screen with identical intents.
                startActivity(new Intent(this, AchieveActivity.class));

                break;
            case R.id.leiji_t:
                startActivity(new Intent(this, AchieveActivity.class));

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        ButterKnife.bind(this);

        setupToolbar(toolbar, R.string.title_user);
        loadUserInfo();
    }


    private void loadUserInfo() {
        String realName = LoginSession.getRealName(this);
        // A null or empty name leaves the label with whatever text the layout gave it.
        if (!TextUtils.isEmpty(realName)) {
            textView.setText(realName);
        }
        // A missing imgUrl preference passes null to loadImage.
        ImageUtils.loadImage(PreferenceUtils.getString(this, "imgUrl", null), ivHeader);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0, the one the header click uses, together with result 101 triggers a
        // reload; any other result leaves the current image.
        if (requestCode == 0) {
            switch (resultCode) {
                case 101:
                    ImageUtils.loadImage(PreferenceUtils.getString(this, "imgUrl", null),
                            ivHeader);
                    break;
            }
        }

    }
}
