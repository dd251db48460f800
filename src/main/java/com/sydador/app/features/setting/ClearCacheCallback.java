/*
 * Confirm action of the clear-cache dialog: it empties the cache, then blanks the activity's cache
 * size label.
 */
package com.sydador.app.features.setting;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sydador.app.cache.CacheManager;

class ClearCacheCallback implements MaterialDialog.SingleButtonCallback {
  final  SettingActivity activity;
  ClearCacheCallback(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(MaterialDialog dialog, DialogAction which) {
    CacheManager.clearCache();
    // The label is set to an empty string rather than re-reading the cache size.
    activity.textCache.setText("");
  }
}
