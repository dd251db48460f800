/*
 * Stand-in for the list dialog library, which no package registry serves: a small dialog that
 * lists the given texts and reports the tapped row to its OnItemClickListener, then closes.
 */
package com.apponsite.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

public class ItemListDialog extends Dialog implements AdapterView.OnItemClickListener {
    private OnItemClickListener onItemClickListener;

    public ItemListDialog(Context context, List<String> items) {
        super(context);
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(this);
        setContentView(listView);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position);
        }
    }
}
