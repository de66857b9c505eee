/*
 * Caches the views of one lv_item_pack row, found once by id, so PackAdapter's bind step only sets
 * text, images and backgrounds on them.
 */
package com.garlenix.caravelle.tv.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlenix.caravelle.tv.R;

public class PackHolder extends RecyclerView.ViewHolder {

    public ImageView ivSelect;
    public TextView tvPackName;
    public TextView tvPackPrice;
    public TextView tvPackTime;
    public FrameLayout flRoot;
    /**
     * The frame whose background PackAdapter switches between the selected and unselected
     * drawables.
     */
    public FrameLayout topSelected;

    public PackHolder(View itemView) {
        super(itemView);
        ivSelect = (ImageView) itemView.findViewById(R.id.ivSelect);
        tvPackName = (TextView) itemView.findViewById(R.id.tvPackName);
        tvPackPrice = (TextView) itemView.findViewById(R.id.tvPackPrice);
        tvPackTime = (TextView) itemView.findViewById(R.id.tvPackTime);
        flRoot = (FrameLayout) itemView.findViewById(R.id.flRoot);
        topSelected = (FrameLayout) itemView.findViewById(R.id.topSelected);
    }
}
