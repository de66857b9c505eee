/*
 * Alipay variant: it sends paytype 6 and shows the returned payment text as a 175x175 QR code in a
 * QRCodeAlertView. The dialog's cancel button only closes it. Its confirm button closes it, shows
 * the loading dialog and calls completePay to refresh the account.
 */
package com.garlenix.caravelle.tv.pay.alipay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.garlenix.caravelle.tv.pay.BasePay;
import com.garlenix.caravelle.tv.utils.Utilities;
import com.garlenix.caravelle.tv.widget.QRCodeAlertView;
import com.garlenix.caravelle.tv.widget.toasty.Toasty;

public class Alipay  extends BasePay {
    private QRCodeAlertView alertView;

    public Alipay(Activity activity) {
        super(activity);
        payType = "6";
        alertView = new QRCodeAlertView(activity);
        alertView.setCancelable(false);
        alertView.setBtn_cancel((view) -> {
            alertView.dismiss();
        }, "重新支付");
        alertView.setBtn_ok((v -> {
            alertView.dismiss();
            mLoading.setTitle("正在更新您的使用时长");
            mLoading.show();
            completePay();
        }), "已完成支付");

    }

    @Override
    protected void doPay(String payinfo) {
        // The loading dialog is closed before the check, so a failed order shows only the toast.
        mLoading.dismiss();
        if (TextUtils.isEmpty(payinfo)) {
            Toasty.warning("订单创建失败").show();
        } else {
            Utilities.globalQueue.postMainRunnable(() -> {
                Bitmap bitmap = Utilities.createQRCode(payinfo, 175, 175);
                // Passes 1 where WXPay passes 2; the pack and order id come from the create-order
                // step in BasePay.
                alertView.setBitmap(bitmap).setDrawableLeft(1).setPack(pack).setOrderid(ordersid);
                alertView.show();
            });
        }
    }
}
