package com.garlenix.caravelle.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.garlenix.caravelle.tv.controller.ApplicationController;
import com.garlenix.caravelle.tv.domain.PackData;
import com.garlenix.caravelle.tv.http.CVLHttp;
import com.garlenix.caravelle.tv.http.RequestCallBack;
import com.garlenix.caravelle.tv.http.model.URLParams;
import com.garlenix.caravelle.tv.pay.alipay.Alipay;
import com.garlenix.caravelle.tv.ui.LauncherActivity;
import com.garlenix.caravelle.tv.ui.LoginActivity;
import com.garlenix.caravelle.tv.ui.PackActivity;
import com.garlenix.caravelle.tv.utils.Utilities;
import com.garlenix.caravelle.tv.widget.AlertDialog;
import com.garlenix.caravelle.tv.widget.QRCodeAlertView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class PayTest extends AppTest {

    /** Signs a new user up through request 3 and opens the packs once they are loaded. */
    private static PackActivity signedInPacks(String name) {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        follow(LoginActivity.class);
        String[] answer = new String[1];
        new CVLHttp(3, new RequestCallBack() {
            public void requestSuccess(int what, String result) {
                answer[0] = result;
            }

            public void requestFailed(int what, String error) {
                throw new AssertionError(error);
            }
        }, new URLParams().setKey("username").setValue(name), new URLParams().setKey("password").setValue("pw")).request();
        assertTrue(waitFor(() -> answer[0] != null));
        Utilities.loginSuccess(answer[0]);
        ApplicationController.getMainSettings().edit().putString("key.username", name).commit();
        PackActivity packs = Robolectric.buildActivity(PackActivity.class).setup().get();
        assertTrue(waitFor(() -> "年度套餐".equals(text(packs.findViewById(R.id.tvPackName)))));
        return packs;
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void alipayOrderShowsQrAndTurnsVipOnlyWhenPaid() {
        PackActivity packs = signedInPacks("payer");
        packs.findViewById(R.id.btPay).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.bt_alipay).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof QRCodeAlertView));
        Dialog qr = ShadowDialog.getLatestDialog();
        String order = text(qr.findViewById(R.id.tv_payorder)).replace("订单编号: ", "");
        assertTrue(order.matches("\\d{14}"));
        assertEquals("支付服务: 年度套餐", text(qr.findViewById(R.id.tv_paypack)));
        assertEquals("支付金额: $288", text(qr.findViewById(R.id.tv_paymoney)));
        assertEquals("充值账号: payer", text(qr.findViewById(R.id.tv_payaccount)));

        SharedPreferences settings = ApplicationController.getMainSettings();
        qr.findViewById(R.id.fl_paydone).performClick();
        assertTrue(waitFor(() -> settings.contains("key.vip")));
        assertFalse(settings.getBoolean("key.vip", true));
        assertTrue(server.markPaid(order));
        qr.findViewById(R.id.fl_paydone).performClick();
        assertTrue(waitFor(() -> settings.getBoolean("key.vip", false)));
    }

    @Test
    public void missingPackAndRefusedOrderShowTheirMessages() {
        Alipay pay = new Alipay(signedInPacks("refused"));
        pay.createPay(null);
        assertTrue(toastSays("未选择套餐"));
        PackData unknown = new PackData();
        unknown.packId = "99";
        pay.createPay(unknown);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("订单创建失败 请重试", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)));
    }
}
