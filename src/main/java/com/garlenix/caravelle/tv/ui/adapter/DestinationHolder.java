/*
 * Caches the six views of one lv_item_line row, found once by id, so DestinationAdapter's bind
 * step only sets text, images and visibility on them.
 */
package com.garlenix.caravelle.tv.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garlenix.caravelle.tv.R;

public class DestinationHolder extends RecyclerView.ViewHolder {

    public ImageView ivLeft;
    public TextView tvLineName;
    public FrameLayout flRoot;
    public ImageView ivRight;
    public ImageView ivFree;
    public ProgressBar pb;

    public DestinationHolder(View itemView) {
        super(itemView);
        ivFree = (ImageView) itemView.findViewById(R.id.ivFree);
        ivLeft = (ImageView) itemView.findViewById(R.id.ivLeft);
        tvLineName = (TextView) itemView.findViewById(R.id.tvLineName);
        flRoot = (FrameLayout) itemView.findViewById(R.id.flRoot);
        ivRight = (ImageView) itemView.findViewById(R.id.ivRight);
        // pb and ivRight take turns: the adapter shows the spinner until a ping result arrives,
        // then the latency icon.
        pb = (ProgressBar) itemView.findViewById(R.id.pb);
    }
}
