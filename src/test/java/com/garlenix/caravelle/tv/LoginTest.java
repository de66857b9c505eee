/*
 * Drives the login screen end to end. An account is registered on the server, then the form is
 * filled and submitted. The test checks that home opens, login finishes, and the credentials and
 * VIP flag are written to the main settings. A second test walks the empty-field checks in order,
 * then a rejected password, and confirms that nothing is saved and no screen starts.
 */
package com.garlenix.caravelle.tv;

import static com.garlenix.caravelle.tv.controller.ApplicationController.getMainSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garlenix.caravelle.tv.ui.HomeActivity;
import com.garlenix.caravelle.tv.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginTest extends AppTest {

    @Test
    public void signInSends2Then4OpensHomeAndIsRemembered() throws Exception {
        String id = signUp("li", "right");
        LoginActivity login = start();
        fill(login, R.id.et_account, "li");
        fill(login, R.id.et_password, "right");
        click(login, R.id.btLogin);
        opened(HomeActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(id, getMainSettings().getString("key.userid", ""));
        assertEquals("li", getMainSettings().getString("key.username", ""));
        assertEquals("right", getMainSettings().getString("key.password", ""));
        assertTrue(getMainSettings().contains("key.vip"));

        // A fresh LoginActivity fills its fields from the remembered account. Clicking tvRemember
        // then clears it, so the third instance starts with empty fields.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("li", text(again, R.id.et_account));
        assertEquals("right", text(again, R.id.et_password));
        click(again, R.id.tvRemember);
        again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("", text(again, R.id.et_account));
        assertEquals("", text(again, R.id.et_password));
    }

    @Test
    public void emptyFieldsWarnAndWrongPasswordShowsServerMsg() throws Exception {
        signUp("wang", "right");
        LoginActivity login = start();
        // Each click adds one missing piece, account first and then password, so the toasts follow
        // the order in which the screen validates.
        click(login, R.id.btLogin);
        assertTrue(toastSays("您的登录账号未输入"));
        fill(login, R.id.et_account, "wang");
        click(login, R.id.btLogin);
        assertTrue(toastSays("您的密码未输入"));
        fill(login, R.id.et_password, "wrong");
        click(login, R.id.btLogin);
        assertTrue(toastSays("密码错误"));
        // The empty default shows that no user id was stored after the failed sign-in.
        assertEquals("", getMainSettings().getString("key.userid", ""));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
