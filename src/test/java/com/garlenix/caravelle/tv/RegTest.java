/*
 * Tests the sign-up screen reached from login. One test registers a new address and expects home
 * to open with a numeric user id, the name and a VIP flag saved. The other submits again and again
 * while filling one field at a time. It checks each validation message in order, the
 * trailing-space mismatch, the server's refusal of an existing user, and that back returns to
 * login.
 */
package com.garlenix.caravelle.tv;

import static com.garlenix.caravelle.tv.controller.ApplicationController.getMainSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garlenix.caravelle.tv.ui.HomeActivity;
import com.garlenix.caravelle.tv.ui.LoginActivity;
import com.garlenix.caravelle.tv.ui.RegActivity;

import org.junit.Test;

public class RegTest extends AppTest {

    /**
     * Opening registration must finish the login screen, so each test holds a single RegActivity.
     */
    private static RegActivity openReg() {
        LoginActivity login = start();
        click(login, R.id.btReg);
        RegActivity reg = follow(RegActivity.class);
        assertTrue(login.isFinishing());
        return reg;
    }

    @Test
    public void signUpSends3Then4AndOpensHome() {
        RegActivity reg = openReg();
        fill(reg, R.id.et_account, "new@mail.example");
        fill(reg, R.id.et_p1, "pw");
        fill(reg, R.id.et_p2, "pw");
        click(reg, R.id.btReg);
        opened(HomeActivity.class);
        assertTrue(getMainSettings().getString("key.userid", "").matches("\\d+"));
        assertEquals("new@mail.example", getMainSettings().getString("key.username", ""));
        assertTrue(getMainSettings().contains("key.vip"));
    }

    @Test
    public void checksInOrderExistingUserFailsBackGoesToLogin() throws Exception {
        signUp("old@mail.example", "pw");
        RegActivity reg = openReg();
        click(reg, R.id.btReg);
        assertTrue(toastSays("邮箱地址未输入"));
        fill(reg, R.id.et_account, "old@mail.example");
        click(reg, R.id.btReg);
        assertTrue(toastSays("您的密码未输入"));
        fill(reg, R.id.et_p1, "pw");
        click(reg, R.id.btReg);
        assertTrue(toastSays("确认密码未输入"));
        // A trailing space is enough for the two passwords to differ, so they are compared without
        // trimming.
        fill(reg, R.id.et_p2, "pw ");
        click(reg, R.id.btReg);
        assertTrue(toastSays("两次输入的密码不一致"));
        fill(reg, R.id.et_p2, "pw");
        click(reg, R.id.btReg);
        assertTrue(toastSays("用户已存在"));
        assertNull(shadowOf(app()).getNextStartedActivity());

        // Back from registration starts login and finishes this screen.
        reg.onBackPressed();
        follow(LoginActivity.class);
        assertTrue(reg.isFinishing());
    }
}
