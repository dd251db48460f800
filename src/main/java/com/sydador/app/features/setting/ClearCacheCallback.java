package com.sydador.app.features.setting;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.p;
import com.sydador.app.cache.CacheManager;

class ClearCacheCallback implements p {
  final  SettingActivity activity;
  ClearCacheCallback(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void a(MaterialDialog dialog, DialogAction which) {
    CacheManager.clearCache();
    activity.textCache.setText("");
  }
}
