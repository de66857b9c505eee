/*
 * Shared order flow for the payment types. createPay shows a loading dialog and sends a
 * create-order request with the pack id and the subclass's payType. On success, the order id is
 * stored and the "words" text, or "" if absent, goes to doPay, which each subclass turns into its
 * own prompt. completePay then requests user info, whose result goes to Utilities.infoSuccess
 * before the loading dialog closes. Any failure closes the loading dialog, but only a failed
 * create-order shows an alert. Both requests call back into this object, so they share pack,
 * payType and ordersid.
 */
package com.garlenix.caravelle.tv.pay;

import android.app.Activity;

import com.garlenix.caravelle.tv.database.DBHelper;
import com.garlenix.caravelle.tv.database.OrderManager;
import com.garlenix.caravelle.tv.domain.PackData;
import com.garlenix.caravelle.tv.http.CVLHttp;
import com.garlenix.caravelle.tv.http.RequestCallBack;
import com.garlenix.caravelle.tv.http.model.URLParams;
import com.garlenix.caravelle.tv.http.request.WhatRequest;
import com.garlenix.caravelle.tv.utils.ILog;
import com.garlenix.caravelle.tv.utils.Utilities;
import com.garlenix.caravelle.tv.widget.AlertDialog;
import com.garlenix.caravelle.tv.widget.loading.Loading;
import com.garlenix.caravelle.tv.widget.toasty.Toasty;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BasePay implements RequestCallBack {
    protected final String TAG = BasePay.class.getSimpleName();
    protected String XMNAME = "快帆VPN";
    protected OrderManager orderDao;
    protected Loading mLoading;
    protected PackData pack;
    /**
     * Sent as paytype; it stays null until a subclass constructor sets it.
     */
    protected String payType;//- 微信 1，支付宝 6
    public String ordersid;

    public BasePay(Activity context) {
        orderDao = new OrderManager(new DBHelper(context));
        mLoading = new Loading(context);
        mLoading.setCancelable(false);
        alertView = new AlertDialog(context);
        alertView.setCancelable(false);
    }

    AlertDialog alertView;

    public void createPay(PackData pack) {
        // A null pack stops here, before any dialog or request.
        if (pack==null){
            Toasty.info("未选择套餐").show();
            return;
        }
        this.pack = pack;
        // Dialog work is posted so that it runs on the main thread.
        Utilities.globalQueue.postMainRunnable(() -> {
            mLoading.setTitle("正在创建订单");
            mLoading.show();
        });
        URLParams params = new URLParams().setKey("packageid").setValue(pack.packId);
        URLParams params2 = new URLParams().setKey("paytype").setValue(payType);
        CVLHttp cvlHttp = new CVLHttp(WhatRequest.WHAT_CREATEORDER, this, params, params2);
        cvlHttp.request();
    }

    protected void completePay() {
        CVLHttp cvlHttp = new CVLHttp(WhatRequest.WHAT_INFO, this);
        cvlHttp.request();
    }

    @Override
    public void requestSuccess(int whatRequest, String result) {
        if (whatRequest == WhatRequest.WHAT_CREATEORDER) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // A missing ordersid or bad JSON throws JSONException, which is only printed, so
                // doPay is not called.
                ordersid = jsonObject.getString("ordersid");
                if (jsonObject.has("words")) {
                   String payinfo  =  jsonObject.getString("words");
                   doPay(payinfo);
                }else{
                    // Passing "" lets each subclass show its own failure message.
                    doPay("");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (whatRequest == WhatRequest.WHAT_INFO) {
            ILog.e(TAG, "完成支付:" + result);
            Utilities.infoSuccess(result);
            mLoading.dismiss();

        }

    }

    /**
     * Called with the server's payment text, or "" when the response had none, so implementations
     * must handle the empty case.
     */
    protected abstract void doPay(String payinfo) ;

    @Override
    public void requestFailed(int whatRequest, String failure) {
        // Runs for every failed request, including the info request sent by completePay.
        mLoading.dismiss();
        if (whatRequest == WhatRequest.WHAT_CREATEORDER) {

            Utilities.globalQueue.postMainRunnable(() -> {
                alertView.setCancelListener(null, "");
                alertView.setOkListener((view) -> {
                    alertView.dismiss();
                }, "我知道了");
                alertView.setTitle("创建订单");
                alertView.setMessage("订单创建失败 请重试");
                alertView.show();
            });
        }

    }
}
