/*
 * Lists PackData packs with name, price, content and a selected state, keeping one pack selected
 * through oldPos. A click unmarks the previous pack, marks the clicked one, redraws both rows and
 * passes the pack to the listener. update(List, int) swaps the data, while update() only clears
 * the current selection.
 */
package com.garlenix.caravelle.tv.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garlenix.caravelle.tv.R;
import com.garlenix.caravelle.tv.domain.PackData;

import java.util.List;

public class PackAdapter extends RecyclerView.Adapter<PackHolder> {

    private int oldPos = 0;
    private List<PackData> datas;

    public interface OnItemHolderClick {
        void onItemClick(PackData data);
    }

    private OnItemHolderClick itemHolderClick;

    public PackAdapter(List<PackData> datas) {
        this.datas = datas;
    }

    public void update(List<PackData> datas, int defaultPos) {
        this.datas = datas;
        this.oldPos = defaultPos;
        notifyDataSetChanged();
    }

    /**
     * Unmarks the pack at oldPos and redraws it, leaving no pack selected. oldPos keeps its value,
     * so the next click clears that row again before marking the new one.
     */
    public void update(){
        PackData temp = datas.get(oldPos);
        if (temp != null) {
            temp.isSelected = false;
        }

        notifyItemChanged(oldPos);
    }

    public void setItemHolderClick(OnItemHolderClick itemHolderClick) {
        this.itemHolderClick = itemHolderClick;
    }

    @Override
    public PackHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_item_pack, parent, false);
        PackHolder holder = new PackHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PackHolder holder, int position) {
        PackData model = datas.get(position);

        if (model != null) {
            holder.tvPackName.setText(model.packName);
            holder.ivSelect.setImageResource(model.isSelected ? R.drawable.select05 : R.drawable.select04);
            holder.tvPackPrice.setText(model.packPrice);
            holder.tvPackTime.setText(model.packContent);
            // A selected pack gets the focus background and any other pack the transparent one.
            // Both branches are needed because a recycled holder keeps the last background set on
            // it.
            if (model.isSelected) {
                holder.topSelected.setBackgroundResource(R.drawable.pack_hotselector_focus);
            } else {
                holder.topSelected.setBackgroundResource(R.drawable.pack_selector_trans);
            }
            holder.flRoot.setOnClickListener(
                    v -> {
                        PackData temp = datas.get(oldPos);
                        if (temp != null) {
                            temp.isSelected = false;
                        }
                        model.isSelected = true;
                        notifyItemChanged(position);
                        notifyItemChanged(oldPos);

                        oldPos = position;

                        if (itemHolderClick != null) {
                            itemHolderClick.onItemClick(model);
                        }
                    }
            );
        }
    }

    @Override
    public int getItemCount() {
        // datas must not be null here; the constructor and update store the list as given.
        return datas.size();
    }
}
