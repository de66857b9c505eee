/*
 * Shows the packs a user can buy and starts payment for the one chosen. onCreate sets up the list
 * and calls loadPack, and the reply comes back through requestSuccess or requestFailed. The last
 * pack in the reply fills the top card and becomes the default choice, and the earlier packs fill
 * the list. Tapping the top card or a list row changes selectedPack, which the pay button, the
 * payment menu and both payment classes all read. payClick opens the bottom menu built by
 * initBottomMenu, which dims the window until it closes and passes selectedPack to Alipay or
 * WXPay.
 */
package com.garlenix.caravelle.tv.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlenix.caravelle.tv.R;
import com.garlenix.caravelle.tv.domain.PackData;
import com.garlenix.caravelle.tv.http.CVLHttp;
import com.garlenix.caravelle.tv.http.RequestCallBack;
import com.garlenix.caravelle.tv.http.request.WhatRequest;
import com.garlenix.caravelle.tv.pay.alipay.Alipay;
import com.garlenix.caravelle.tv.pay.weixin.WXPay;
import com.garlenix.caravelle.tv.ui.adapter.PackAdapter;
import com.garlenix.caravelle.tv.ui.adapter.SpaceItemDecoration;
import com.garlenix.caravelle.tv.utils.Utilities;
import com.garlenix.caravelle.tv.widget.loading.Loading;
import com.garlenix.caravelle.tv.widget.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackActivity extends BaseActivity implements RequestCallBack {
    @BindView(R.id.tvPackName)
    TextView tvPackName;
    @BindView(R.id.tvPackPrice)
    TextView tvPackPrice;
    @BindView(R.id.tvPackTime)
    TextView tvPackTime;
    @BindView(R.id.rcvPack)
    RecyclerView rcvPack;
    @BindView(R.id.ivSelect)
    ImageView ivSelect;
    @BindView(R.id.top)
    FrameLayout top;
    Unbinder unbinder;
    private PackAdapter adapter;
    /**
     * Backing list handed to the adapter in onCreate. requestSuccess appends to this same list, so
     * after a full reply it holds every returned pack except the last one.
     */
    private List<PackData> datas = new ArrayList<>();
    private LayoutInflater layoutInflater;

    /**
     * Selects the top card's pack. It switches the check icon to select05 and gives the card its
     * focused background, the opposite of what the row click in onCreate does, then relabels the
     * pay button with this pack's price.
     */
    @OnClick(R.id.top)
    public void topClick() {
        // 套餐尚未加载成功时没有推荐套餐可选
        if (hotPack == null) {
            return;
        }
        ivSelect.setImageResource(R.drawable.select05);
        selectedPack = hotPack;
        topSelected.setBackgroundResource(R.drawable.pack_hotselector_focus);
        btPay.setText("立即支付 " + selectedPack.packPrice);
        // Calls the adapter's no-argument update once the selection has moved off the list.
        adapter.update();
    }

    /**
     * selectedPack is what payment acts on; it stays null until a reply with at least one pack
     * arrives or the user taps. hotPack is the last pack of the reply; it stays null if the
     * request fails, the list is empty or parsing stops before the last entry.
     */
    private PackData selectedPack, hotPack;
    @BindView(R.id.btPay)
    Button btPay;
    @BindView(R.id.topSelected)
    FrameLayout topSelected;

    @OnClick(R.id.btPay)
    public void payClick() {

        // With no pack chosen, for example after an empty reply, only a warning is shown and no
        // menu opens.
        if (selectedPack == null) {
            Toasty.warning("请选择要购买的套餐").show();
        } else {

            initBottomMenu();
        }
    }

    public static void open(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PackActivity.class);
        context.startActivity(intent);
    }

    private Loading mLoading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pack);
        unbinder = ButterKnife.bind(this);
        layoutInflater = getLayoutInflater();
        adapter = new PackAdapter(datas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvPack.setLayoutManager(linearLayoutManager);
        rcvPack.setAdapter(adapter);
        rcvPack.addItemDecoration(new SpaceItemDecoration(20));
        // A row tap moves the choice into the list: the top card loses its highlight, the icon
        // becomes select04 and the pay label takes the row's price.
        adapter.setItemHolderClick(model -> {
            topSelected.setBackgroundResource(R.drawable.pack_selector_trans);
            selectedPack = model;
            btPay.setText("立即支付 " + selectedPack.packPrice);
            ivSelect.setImageResource(R.drawable.select04);
        });
        mLoading = new Loading(this);
        // The user cannot dismiss the loading dialog, so it stays up until requestSuccess or
        // requestFailed closes it.
        mLoading.setCancelable(false);
        loadPack();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * This activity is passed as the callback for the pack request, so the reply arrives in
     * requestSuccess or requestFailed.
     */
    private void loadPack() {
        mLoading.setTitle("正在加载套餐");
        mLoading.show();
        CVLHttp http=new CVLHttp(WhatRequest.WHAT_PACK,this);
        http.request();
    }

    /**
     * Reads the array under "list". Index total-1 becomes hotPack and the default selection, and
     * every earlier index becomes a list row. For three entries, indices 0 and 1 go to datas and
     * index 2 fills the top card. Money "30" with time "30" gives price "$30" and content "有效期30天
     * " followed by the content text. An empty array changes nothing and leaves no selection.
     */
    @Override
    public void requestSuccess(int whatRequest, String result) {
        try {
            JSONObject json = new JSONObject(result);
            JSONArray array = json.getJSONArray("list");
            int total=array.length();
            for (int i = 0;i<total ;i++) {
                JSONObject data = array.getJSONObject(i);
                if (i==total-1){
                    hotPack=new PackData();
                    hotPack.packPrice = "$"+data.getString("money");
                    hotPack.packName = Utilities.getString(data.getString("name"));
                    hotPack.packTime = data.getString("time");
                    hotPack.packContent = "有效期"+data.getString("time")+"天 "+Utilities.getString(data.getString("content"));
                    hotPack.packId = data.getString("packageid");
                    // 设置默认选中
                    selectedPack=hotPack;
                    tvPackPrice.setText(hotPack.packPrice);
                    tvPackName.setText(hotPack.packName);
                    tvPackTime.setText(hotPack.packContent);
                    btPay.setText("立即支付 "+hotPack.packPrice);
                }else {
                    PackData temp = new PackData();
                    temp.packPrice = "$"+data.getString("money");
                    temp.packName = Utilities.getString(data.getString("name"));
                    temp.packTime = data.getString("time");
                    temp.packContent = "有效期"+data.getString("time")+"天 "+Utilities.getString(data.getString("content"));
                    temp.packId = data.getString("packageid");
                    datas.add(temp);
                    // The adapter is updated after each appended row, not once after the loop.
                    adapter.update(datas,0);
                }
            }
            mLoading.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            mLoading.dismiss();
        }

    }

    @Override
    public void requestFailed(int whatRequest, String error) {
        mLoading.dismiss();
        try {
            String errorMsg = new JSONObject(error).getString("msg");
            Toasty.error(Utilities.getString(errorMsg)).show();
        } catch (Exception e) {
            Toasty.error(error).show();
            e.printStackTrace();
        }
    }

    private PopupWindow popupWindow;
    /**
     * Builds a new payment menu on every call and shows it at the bottom of the window. The window
     * is dimmed to half opacity while the menu is open, and PopupDismissListener restores full
     * opacity however the menu closes.
     */
    protected void initBottomMenu(){
        // 获得PopupWindow布局layout
        View popupWindowView = layoutInflater.inflate(R.layout.layout_bottom_paymenu, null);

        // 创建PopupWindow 设置其宽高
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // 设置PopupWindow动画
        popupWindow.setAnimationStyle(R.style.AnimationBottomFade);

        // 设置PopupWindow背景
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);

        // 设置PopupWindow的显示位置
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // 设置PopupWindow的背景透明度
        backgroundAlpha(0.5f);
        popupWindowView.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupDismissListener());
        // Returning false leaves touches unconsumed, so the buttons inside still handle them.
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        TextView tv_payType = (TextView)popupWindowView.findViewById(R.id.tv_paytype);
        Button bt_alipay = (Button)popupWindowView.findViewById(R.id.bt_alipay);
        Button bt_wxpay = (Button)popupWindowView.findViewById(R.id.bt_wxpay);
        tv_payType.setText("请选择您的支付方式");

        // Each payment button closes the menu first, which also restores the window opacity. It
        // then starts that payment with selectedPack as it is at tap time.
        bt_alipay.setOnClickListener((View view)->{
            popupWindow.dismiss();
            Alipay alipay = new Alipay(this);
            alipay.createPay(selectedPack);
        });
        bt_wxpay.setOnClickListener((View view)->{
            popupWindow.dismiss();
            WXPay wxpay = new WXPay(this);
            wxpay.createPay(selectedPack);
        });
    }

    /**
     * Undoes the dimming that initBottomMenu applies.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 dims it and 1 restores it.
     */
    protected void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
