/*
 * Payment dialog that shows a QR code with order, account, amount and service lines plus two
 * buttons. The constructor inflates the layout and binds every view, so the chained setters, which
 * each return the dialog, work only afterwards and are meant to be called before show. show moves
 * focus to the payment-done button, and a click on the root view dismisses the dialog only while
 * the cancelable flag is set.
 */
package com.garlenix.caravelle.tv.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlenix.caravelle.tv.R;
import com.garlenix.caravelle.tv.controller.ApplicationController;
import com.garlenix.caravelle.tv.domain.PackData;

public class QRCodeAlertView extends Dialog {

    private Drawable drawableLeft;
    private boolean cancelable = true;
    private Resources resources;

    private TextView tv_repay;
    private TextView tv_paytitle;
    private TextView tv_paydone;
    private TextView tv_payorder;
    private TextView tv_payaccount;
    private TextView tv_paymoney;
    private TextView tv_paypack;
    private FrameLayout fl_paydone;
    private FrameLayout fl_repay;
    private ImageView iv_qrcode;


    public QRCodeAlertView(Context context) {
        super(context, R.style.loading_dialog);
        resources = context.getResources();
        init();
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.layout_qrcode_alertview, null);
        setContentView(view);

        // Root-view clicks close the dialog only while cancelable is true, which keeps them in
        // step with the back-key behaviour set through setCancelable.
        view.setOnClickListener(v -> {
            if (cancelable) {
                this.dismiss();
            }
        });

        tv_repay = (TextView) findViewById(R.id.tv_repay);
        tv_paydone = (TextView) findViewById(R.id.tv_paydone);

        fl_paydone = (FrameLayout) findViewById(R.id.fl_paydone);
        fl_repay = (FrameLayout) findViewById(R.id.fl_repay);
        iv_qrcode = (ImageView) findViewById(R.id.iv_qrcode);
        tv_paytitle = (TextView) findViewById(R.id.tv_paytitle);
        tv_payorder = (TextView) findViewById(R.id.tv_payorder);
        tv_payaccount = (TextView) findViewById(R.id.tv_payaccount);
        tv_paypack = (TextView) findViewById(R.id.tv_paypack);
        tv_paymoney = (TextView) findViewById(R.id.tv_paymoney);

        SharedPreferences mainSettings = ApplicationController.getMainSettings();

        // The account line is filled once from the stored user name; when the key is absent, the
        // label shows with nothing after it.
        tv_payaccount.setText("充值账号: " + mainSettings.getString("key.username", ""));
        this.getWindow().setWindowAnimations(R.style.DialogInAnimation);

    }


    /**
     * payType 1 and 2 each select a payment style, setting the title, both button backgrounds and
     * the done-button icon; any other value keeps the previous icon (none on the first call) and
     * leaves the title and backgrounds unchanged.
     */
    public QRCodeAlertView setDrawableLeft(int payType) {

        if (payType == 1) {
            tv_paytitle.setText("请使用支付宝扫码完成支付");
            fl_paydone.setBackgroundResource(R.drawable.button_zfb);
            fl_repay.setBackgroundResource(R.drawable.button_zfb);
            drawableLeft = resources.getDrawable(R.drawable.alipay);
        } else if (payType == 2) {
            tv_paytitle.setText("请使用微信扫码完成支付");
            fl_paydone.setBackgroundResource(R.drawable.button_wx);
            fl_repay.setBackgroundResource(R.drawable.button_wx);
            drawableLeft = resources.getDrawable(R.drawable.wechat);
        }
        tv_paydone.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        // The gap between icon and text is 6 pixels.
        tv_paydone.setCompoundDrawablePadding(6);

        return this;
    }

    public QRCodeAlertView setOrderid(String orderid) {
        tv_payorder.setText("订单编号: " + orderid);
        return this;
    }

    /**
     * pack must be non-null; price and name are appended as they are, with no formatting.
     */
    public QRCodeAlertView setPack(PackData pack) {

        tv_paymoney.setText("支付金额: " + pack.packPrice);
        tv_paypack.setText("支付服务: " + pack.packName);
        return this;
    }

    public QRCodeAlertView setBitmap(Bitmap bitmap) {
        // A null bitmap shows the bundled default QR image instead of keeping the previous one.
        if (bitmap != null) {
            iv_qrcode.setImageBitmap(bitmap);
        } else {
            iv_qrcode.setImageResource(R.drawable.qr_default);
        }
        return this;
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }


    @Override
    public void show() {
        super.show();
        // Focus goes to the done frame each time the dialog is shown, so the remote's select key
        // acts on it first.
        fl_paydone.requestFocus();
    }

    @Override
    public void setCancelable(boolean cancelable) {
        // Stores the flag for the root-view click handler and also passes it to Dialog, which uses
        // it for back-key cancellation.
        this.cancelable = cancelable;
        super.setCancelable(cancelable);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Titles are discarded; the int overload resolves its string and passes it here, so
        // neither overload changes the dialog.
        return;
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getString(titleId));
    }

    public QRCodeAlertView setMessage(String message) {
        return this;
    }

    public QRCodeAlertView setBtn_cancel(View.OnClickListener listener, String text) {
        // The listener goes on the frame, which takes focus and clicks, while the label text goes
        // on the inner text view.
        fl_repay.setOnClickListener(listener);
        tv_repay.setText(text);
        return this;
    }

    public QRCodeAlertView setBtn_ok(View.OnClickListener listener, String text) {
        fl_paydone.setOnClickListener(listener);
        tv_paydone.setText(text);
        return this;
    }

}
