/*
 * Connects PackActivity's annotated view fields to views in the given layout, and routes clicks on
 * the top card and the pay button to topClick and payClick. Each lookup requires the view to exist
 * with the expected type. unbind reverses all of this and leaves the activity's view fields null.
 * A second call throws, so unbind must run at most once, as PackActivity.onDestroy does.
 */
package com.garlenix.caravelle.tv.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlenix.caravelle.tv.R;

/**
 * PackActivity视图绑定.
 */
public class PackActivity_ViewBinding<T extends PackActivity> implements Unbinder {
    protected T target;

    /**
     * topView and payView keep the clicked views so that unbind can remove their listeners after
     * the target's fields are cleared.
     */
    private View topView;

    private View payView;

    @UiThread
    public PackActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvPackName = Utils.findRequiredViewAsType(source, R.id.tvPackName, "field 'tvPackName'", TextView.class);
        target.tvPackPrice = Utils.findRequiredViewAsType(source, R.id.tvPackPrice, "field 'tvPackPrice'", TextView.class);
        target.tvPackTime = Utils.findRequiredViewAsType(source, R.id.tvPackTime, "field 'tvPackTime'", TextView.class);
        target.rcvPack = Utils.findRequiredViewAsType(source, R.id.rcvPack, "field 'rcvPack'", RecyclerView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.top, "field 'top' and method 'topClick'");
        target.top = Utils.castView(view, R.id.top, "field 'top'", FrameLayout.class);
        topView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap runs
        // topClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.topClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btPay, "field 'btPay' and method 'payClick'");
        target.btPay = Utils.castView(view, R.id.btPay, "field 'btPay'", Button.class);
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.payClick();
            }
        });
        target.topSelected = Utils.findRequiredViewAsType(source, R.id.topSelected, "field 'topSelected'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag; null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tvPackName = null;
        target.tvPackPrice = null;
        target.tvPackTime = null;
        target.rcvPack = null;
        target.ivSelect = null;
        target.top = null;
        target.btPay = null;
        target.topSelected = null;

        // Listeners are removed so these views no longer hold references back to the activity.
        topView.setOnClickListener(null);
        topView = null;
        payView.setOnClickListener(null);
        payView = null;

        this.target = null;
    }
}
