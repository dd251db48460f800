/*
 * Stand-in for the list dialog library's listener, which no package registry serves: told which
 * row of an ItemListDialog was tapped.
 */
package com.apponsite.library.widget;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
