/*
 * Wires the settings layout to a SettingActivity: bind looks up each view by id inside the given
 * source, stores the toolbar and two labels in the activity's fields, and attaches a click
 * listener to the version, cache, about and logout views. unbind must follow bind, and it clears
 * only the fields.
 */
package com.sydador.app.features.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sydador.app.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every id used
    // here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.text_version, "field 'textVersion'");
    target.textVersion = finder.castView(view, R.id.text_version, "field 'textVersion'");
    view = finder.findRequiredView(source, R.id.text_cache, "field 'textCache'");
    target.textCache = finder.castView(view, R.id.text_cache, "field 'textCache'");
    view = finder.findRequiredView(source, R.id.rl_version, "method 'onClick'");
    view.setOnClickListener(
      new RlVersionClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.rl_cache, "method 'onClick'");
    view.setOnClickListener(
      new RlCacheClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.rl_about, "method 'onClick'");
    view.setOnClickListener(
      new RlAboutClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.logout_button, "method 'onClick'");
    view.setOnClickListener(
      new LogoutClickListener(this, target)
    );
  }

  /**
   * Listeners set in bind stay attached to their views; only the three view references are
   * dropped.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.textVersion = null;
    target.textCache = null;
  }
}
