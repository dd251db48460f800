/*
 * Wires the user screen layout to a UserActivity: bind finds each view by id in the source, stores
 * five of them in the activity's fields and sets a click listener on four, while unbind clears the
 * fields. The header image, benyueT and leijiT are each stored and clickable, textView is only
 * stored, and the settings row is only clickable.
 */
package com.sydador.app.features.user;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sydador.app.R;

public class UserActivity$$ViewBinder<T extends UserActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with its quoted description when the id is absent, so the layout
    // must contain all six ids.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onClick'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view.setOnClickListener(
      new UserHeaderClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.benyue_t, "field 'benyueT' and method 'onClick'");
    target.benyueT = finder.castView(view, R.id.benyue_t, "field 'benyueT'");
    view.setOnClickListener(
      new UserBenyueClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.leiji_t, "field 'leijiT' and method 'onClick'");
    target.leijiT = finder.castView(view, R.id.leiji_t, "field 'leijiT'");
    view.setOnClickListener(
      new UserLeijiClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
    view.setOnClickListener(
      new UserSettingClickListener(this, target)
    );
  }

  /**
   * Click listeners stay on their views after unbind; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.ivHeader = null;
    target.textView = null;
    target.benyueT = null;
    target.leijiT = null;
  }
}
