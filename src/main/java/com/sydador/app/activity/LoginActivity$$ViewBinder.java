/*
 * Binds LoginActivity's views for ButterKnife. bind looks up each required view by id in source,
 * casts and stores the two edit texts into the target's fields, and attaches debounced listeners
 * to the sign and test buttons. Both listeners forward to target.onClick, which tells the buttons
 * apart by view id. unbind clears the two field references.
 */
package com.sydador.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sydador.app.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_login, "field 'editLogin'");
    target.editLogin = finder.castView(view, R.id.edit_login, "field 'editLogin'");
    view = finder.findRequiredView(source, R.id.edit_password, "field 'editPassword'");
    target.editPassword = finder.castView(view, R.id.edit_password, "field 'editPassword'");
    // Each lookup is required, so the layout must contain every one of these ids.
    view = finder.findRequiredView(source, R.id.sign_button, "method 'onClick'");
    view.setOnClickListener(new SignButtonListener(this, target));
    view = finder.findRequiredView(source, R.id.test, "method 'onClick'");
    view.setOnClickListener(new TestButtonListener(this, target));
  }

  /**
   * Only the fields are cleared; the click listeners stay set on their views.
   */
  @Override public void unbind(T target) {
    target.editLogin = null;
    target.editPassword = null;
  }
}
