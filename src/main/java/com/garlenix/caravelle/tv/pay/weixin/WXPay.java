/*
 * Same flow as Alipay, but with paytype 1 and the value 2 for setDrawableLeft. doPay turns the
 * order text into a QR dialog, and the confirm button runs completePay. showAlert fills and shows
 * the same dialog from a fixed string without creating an order. In that case ordersid is whatever
 * the last order left, or null if there was none.
 */
package com.garlenix.caravelle.tv.pay.weixin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.garlenix.caravelle.tv.domain.PackData;
import com.garlenix.caravelle.tv.pay.BasePay;
import com.garlenix.caravelle.tv.utils.ILog;
import com.garlenix.caravelle.tv.utils.Utilities;
import com.garlenix.caravelle.tv.widget.QRCodeAlertView;
import com.garlenix.caravelle.tv.widget.toasty.Toasty;

public class WXPay  extends BasePay {
    private QRCodeAlertView alertView;
    public WXPay(Activity activity) {
        super(activity);
        payType = "1";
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

        // Logs the payment text at error level before anything else, including when it is empty.
        ILog.e("payInfo",payinfo);
        mLoading.dismiss();
        if (TextUtils.isEmpty(payinfo)) {
            Toasty.warning("订单创建失败").show();

        } else {
            // The QR code is built and the dialog shown on the main thread.
            Utilities.globalQueue.postMainRunnable(() -> {
                Bitmap bitmap = Utilities.createQRCode(payinfo, 175, 175);
                alertView.setBitmap(bitmap).setDrawableLeft(2).setPack(pack).setOrderid(ordersid);
                alertView.show();
            });
        }
    }

    /**
     * 测试弹出
     */
    public void showAlert(PackData pack) {
        // Only the pack is set here; ordersid keeps its earlier value.
        this.pack = pack;
        mLoading.dismiss();
        String payinfo ="XgP8UqGX9qUd%2FZwBdlRL7VYbvbpRLflrz3E6Dg%2BQjasg7lqqEsPJLw%3D%3D";
        // Unlike doPay, nothing here is posted, so this method must be called from the main
        // thread.
        Bitmap bitmap = Utilities.createQRCode(payinfo, 175, 175);
        alertView.setBitmap(bitmap).setDrawableLeft(2).setPack(pack).setOrderid(ordersid);
        alertView.show();
    }
}
