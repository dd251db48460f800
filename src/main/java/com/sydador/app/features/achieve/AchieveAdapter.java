/*
 * Turns a list of `Achieve` records into list rows, filling each row's code, date, price and
 * customer text.
 */
package com.sydador.app.features.achieve;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sydador.app.R;
import com.sydador.app.bean.Achieve;
import com.sydador.app.listener.ItemClickListener;
import com.sydador.util.DateUtils;

import java.util.List;

public class AchieveAdapter extends RecyclerView.Adapter {

    private ItemClickListener listener;
    private Context context;
    private List<Achieve> achieves;

    /**
     * The list is kept by reference and may be null; `getItemCount` then reports zero rows.
     */
    public AchieveAdapter(Context context, List<Achieve> achieves) {
        this.context = context;
        this.achieves = achieves;
    }

    @Override
    public int getItemCount() {
        return achieves != null? achieves.size():0;
    }

    /**
     * Inflates with `attachToRoot` false so the RecyclerView can attach the row itself.
     */
    public AchieveViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_achieve_view, parent, false);
        return new AchieveViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because `onCreateViewHolder` only ever returns an `AchieveViewHolder`.
        AchieveViewHolder achieveViewHolder = (AchieveViewHolder) holder;
        Achieve achieve = achieves.get(position);

        // A missing value blanks its view, so a recycled row keeps nothing of the order it showed.
        if (achieve.getCode() != null) {
            achieveViewHolder.productCode.setText(achieve.getCode());
        } else {
            achieveViewHolder.productCode.setText("");
        }
        if (achieve.getDay() != null) {
            achieveViewHolder.orderTime.setText(DateUtils.formatDate(achieve.getDay()));
        } else {
            achieveViewHolder.orderTime.setText("");
        }
        if (achieve.getTotal_price() != null) {
            // The total is prefixed with a yuan sign, so a price of 120 shows as ¥120.
            achieveViewHolder.priceText.setText("¥"+achieve.getTotal_price());
        } else {
            achieveViewHolder.priceText.setText("");
        }
        if (achieve.getCustomer() != null) {
            // The name column shows the customer's code, not a name field.
            achieveViewHolder.customName.setText(achieve.getCustomer().getCode());
        } else {
            achieveViewHolder.customName.setText("");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    /**
     * Stores the listener; in this adapter it is not attached to any row view.
     */
    public void setOnRecyclerViewItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

}
