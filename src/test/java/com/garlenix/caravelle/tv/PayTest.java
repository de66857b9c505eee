/*
 * Exercises paying for a pack. A helper registers and signs in through the login screen, then
 * opens the pack list once the yearly pack has loaded. The first test picks Alipay from the pay
 * popup and reads the 14-digit order number off the QR dialog. It shows that pressing paid-done
 * sets key.vip to true only after the server marks that order paid. The second test calls Alipay
 * directly, with no pack and with an unknown pack id, to reach its two error messages.
 */
package com.garlenix.caravelle.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;

import com.garlenix.caravelle.tv.controller.ApplicationController;
import com.garlenix.caravelle.tv.domain.PackData;
import com.garlenix.caravelle.tv.pay.alipay.Alipay;
import com.garlenix.caravelle.tv.ui.HomeActivity;
import com.garlenix.caravelle.tv.ui.LoginActivity;
import com.garlenix.caravelle.tv.ui.PackActivity;
import com.garlenix.caravelle.tv.widget.AlertDialog;
import com.garlenix.caravelle.tv.widget.QRCodeAlertView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class PayTest extends AppTest {

    /** Signs a new account in through Login and opens the packs once they are loaded. */
    private static PackActivity signedInPacks(String name) throws Exception {
        signUp(name, "pw");
        LoginActivity login = start();
        fill(login, R.id.et_account, name);
        fill(login, R.id.et_password, "pw");
        click(login, R.id.btLogin);
        opened(HomeActivity.class);
        PackActivity packs = Robolectric.buildActivity(PackActivity.class).setup().get();
        // Waiting for the pack name keeps callers from clicking pay before the pack list has
        // arrived.
        assertTrue(waitFor(() -> "年度套餐".equals(text(packs, R.id.tvPackName))));
        return packs;
    }

    @Test
    public void alipayOrderShowsQrAndTurnsVipOnlyWhenPaid() throws Exception {
        PackActivity packs = signedInPacks("payer");
        click(packs, R.id.btPay);
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.bt_alipay).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof QRCodeAlertView));
        Dialog qr = ShadowDialog.getLatestDialog();
        // The dialog shows the order with a label prefix; stripping it leaves the bare number that
        // markPaid needs.
        String order = text(qr, R.id.tv_payorder).replace("订单编号: ", "");
        assertTrue(order.matches("\\d{14}"));
        assertEquals("支付服务: 年度套餐", text(qr, R.id.tv_paypack));
        assertEquals("支付金额: $288", text(qr, R.id.tv_paymoney));
        assertEquals("充值账号: payer", text(qr, R.id.tv_payaccount));

        SharedPreferences settings = ApplicationController.getMainSettings();
        // Removing key.vip first lets the wait below detect the status refresh that the first
        // paid-done click triggers. That refresh writes false because the order is still unpaid.
        settings.edit().remove("key.vip").commit();
        qr.findViewById(R.id.fl_paydone).performClick();
        assertTrue(waitFor(() -> settings.contains("key.vip")));
        assertFalse(settings.getBoolean("key.vip", true));
        assertTrue(server.markPaid(order));
        qr.findViewById(R.id.fl_paydone).performClick();
        assertTrue(waitFor(() -> settings.getBoolean("key.vip", false)));
    }

    @Test
    public void missingPackAndRefusedOrderShowTheirMessages() throws Exception {
        Alipay pay = new Alipay(signedInPacks("refused"));
        pay.createPay(null);
        assertTrue(toastSays("未选择套餐"));
        PackData unknown = new PackData();
        // The server has no pack with id 99, so order creation is refused and an AlertDialog
        // reports it.
        unknown.packId = "99";
        pay.createPay(unknown);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("订单创建失败 请重试", text(ShadowDialog.getLatestDialog(), R.id.tv_message));
    }
}
