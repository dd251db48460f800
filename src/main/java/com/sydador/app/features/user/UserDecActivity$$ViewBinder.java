/*
 * Wires the activity's view fields to layout views and routes clicks on the header image and the
 * password row to the activity's onClick. bind looks up each required view by id, casts it to the
 * field's type and stores it on the target; unbind clears the same fields. Both listeners forward
 * to the same activity method, which tells the clicks apart by view id.
 */
package com.sydador.app.features.user;

import android.view.View;

import butterknife.ButterKnife;

import com.sydador.app.R;

public class UserDecActivity$$ViewBinder<T extends UserDecActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onClick'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    // The header view both fills a field and gets a listener, so it is looked up once and reused
    // for both.
    view.setOnClickListener(new UserDecHeaderClickListener(this, target));
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.textRole = finder.castView(finder.findRequiredView(source, R.id.text_role, "field 'textRole'"), R.id.text_role, "field 'textRole'");
    target.textEmail = finder.castView(finder.findRequiredView(source, R.id.text_email, "field 'textEmail'"), R.id.text_email, "field 'textEmail'");
    target.textPhone = finder.castView(finder.findRequiredView(source, R.id.text_phone, "field 'textPhone'"), R.id.text_phone, "field 'textPhone'");
    target.textPassw = finder.castView(finder.findRequiredView(source, R.id.text_passw, "field 'textPassw'"), R.id.text_passw, "field 'textPassw'");
    // The password row is needed only for its click listener, so no field keeps it.
    view = finder.findRequiredView(source, R.id.rl_passw, "method 'onClick'");
    view.setOnClickListener(new UserDecPasswordClickListener(this, target));
  }

  /**
   * Nulls exactly the fields set in bind; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.ivHeader = null;
    target.tvName = null;
    target.textRole = null;
    target.textEmail = null;
    target.textPhone = null;
    target.textPassw = null;
  }
}
