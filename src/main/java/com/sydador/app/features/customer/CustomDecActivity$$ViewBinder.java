/*
 * Binds the detail screen's views into a CustomDecActivity. bind looks up each required view in
 * source by resource id, casts it to the field's type and stores it on the target. It then
 * attaches one debouncing listener to the phone row and one to the order button, and both forward
 * to the activity's onClick. unbind nulls the eight view fields so the target stops holding them,
 * and it leaves the click listeners on their views.
 */
package com.sydador.app.features.customer;

import android.view.View;

import butterknife.ButterKnife;

import com.sydador.app.R;

public class CustomDecActivity$$ViewBinder<T extends CustomDecActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // the error names the field that could not be filled.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_new_name, "field 'tvNewName'");
    target.tvNewName = finder.castView(view, R.id.tv_new_name, "field 'tvNewName'");
    view = finder.findRequiredView(source, R.id.tv_new_num, "field 'tvNewNum'");
    target.tvNewNum = finder.castView(view, R.id.tv_new_num, "field 'tvNewNum'");
    view = finder.findRequiredView(source, R.id.text_num, "field 'textNum'");
    target.textNum = finder.castView(view, R.id.text_num, "field 'textNum'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_adress, "field 'textAdress'");
    target.textAdress = finder.castView(view, R.id.text_adress, "field 'textAdress'");
    view = finder.findRequiredView(source, R.id.text_phone, "field 'textPhone'");
    target.textPhone = finder.castView(view, R.id.text_phone, "field 'textPhone'");
    // Both click views reach the same onClick, which tells them apart by view id; the description
    // marks them as method bindings rather than fields.
    view = finder.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
    view.setOnClickListener(
      new CustomDecPhoneClickListener(this, target));
    view = finder.findRequiredView(source, R.id.xd_button, "method 'onClick'");
    view.setOnClickListener(
      new CustomDecProductClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.ivHeader = null;
    target.tvNewName = null;
    target.tvNewNum = null;
    target.textNum = null;
    target.textName = null;
    target.textAdress = null;
    target.textPhone = null;
  }
}
