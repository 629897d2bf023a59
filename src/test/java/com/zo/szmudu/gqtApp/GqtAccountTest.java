/*
 * Drives the GQT login, registration and password-reset screens through Robolectric by typing into
 * their EditTexts and clicking their buttons. Replies arrive asynchronously, so the tests wait on
 * AppRule.idleUntil before checking anything that depends on them. Results are read from three
 * places: the latest toast, whether the screen finished and which activity it started, and the
 * values saved through XPreferencesUtils. SMS codes are read back from the server held by the rule
 * with lastCode before they are typed. Each test begins with the privacy consent flag set, and the
 * one test that needs it off clears it itself.
 */
package com.zo.szmudu.gqtApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.youth.xframe.utils.XPreferencesUtils;
import com.zo.szmudu.AppRule;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.gqtApp.activity.GqtLoginActivity;
import com.zo.szmudu.gqtApp.activity.GqtMainActivity;
import com.zo.szmudu.gqtApp.activity.GqtModifyPwActivity;
import com.zo.szmudu.gqtApp.activity.GqtRegisterActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** GQT accounts against the backend stand-in: log in, register, reset the password, forced logout. */
@RunWith(RobolectricTestRunner.class)
public class GqtAccountTest {
    @Rule
    public final AppRule app = new AppRule();

    @Before
    public void consentGiven() {
        // The login screen checks this consent flag before it sends anything; the second half of
        // loginRefusesAWrongPasswordAndMissingConsent shows the refusal when it is false.
        XPreferencesUtils.put(Config.PREFERENCES_LOGIN_POWER, true);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Returns as soon as the button is clicked, without waiting, so each caller picks its own
     * condition to wait for: a toast, or the screen finishing.
     */
    private GqtLoginActivity login(String phone, String password) {
        GqtLoginActivity login = Robolectric.setupActivity(GqtLoginActivity.class);
        type(login, R.id.edt_phone, phone);
        type(login, R.id.edt_password, password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void logsInAndOpensTheMainScreen() {
        GqtLoginActivity login = login("13900000001", "123456");
        // A successful login finishes the login screen, so finishing is the signal that the reply
        // was handled and the next screen was started.
        AppRule.idleUntil("login", login::isFinishing);
        // getNextStartedActivity takes the intent the login screen started, which here has to be
        // the GQT main screen.
        assertEquals(GqtMainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("GQT", XPreferencesUtils.get(Config.PREFERENCES_APP_SELECT, ""));
        assertEquals("李青", XPreferencesUtils.get(Config.PREFERENCES_GQT_NAME, ""));
        assertEquals("", XPreferencesUtils.get(Config.PREFERENCES_GQT_PW, "")); // "remember password" not ticked
    }

    @Test
    public void loginRefusesAWrongPasswordAndMissingConsent() {
        GqtLoginActivity login = login("13900000001", "000000");
        // A wrong password is refused by the server, so the test waits for the error toast before
        // checking that the screen stayed open.
        AppRule.idleUntil("the answer", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        // With consent withdrawn the toast is already there right after the click, so no wait is
        // needed: the refusal happens before any request is sent.
        XPreferencesUtils.put(Config.PREFERENCES_LOGIN_POWER, false);
        login("13900000001", "123456");
        assertEquals("请阅读隐私政策并同意", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registersWithAnSmsCodeAndAnInviteCodeThenLogsIn() {
        GqtRegisterActivity register = Robolectric.setupActivity(GqtRegisterActivity.class);
        type(register, R.id.edt_name, "周洋");
        type(register, R.id.edt_zbcm, "MD0002");
        type(register, R.id.edt_phone, "13900000002");
        type(register, R.id.edt_pw, "abc123");
        // The second password differs on purpose ("abc132" against "abc123") so that the mismatch
        // check can be tested before the correct value is typed at the later step.
        type(register, R.id.edt_pw2, "abc132");
        register.findViewById(R.id.txt_get_code).performClick();
        // The SMS code exists only once the server has handled the request, so the test waits for
        // lastCode to return a value.
        AppRule.idleUntil("the code", () -> app.server().gqt.lastCode("13900000002") != null);
        // A code that is certain to be wrong: if the real code is "111111", "222222" is typed;
        // otherwise "111111" is typed.
        type(register, R.id.edt_code, "111111".equals(app.server().gqt.lastCode("13900000002")) ? "222222" : "111111");
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the code can come before the looper ran: release ButterKnife's debounce
        register.findViewById(R.id.txt_register).performClick();
        // The password mismatch is caught on the device before any request is made, so the toast
        // can be checked straight after the click.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(register, R.id.edt_pw2, "abc123");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        register.findViewById(R.id.txt_register).performClick();
        // Only now are both passwords equal, so this click reaches the server, which refuses the
        // wrong code.
        AppRule.idleUntil("a wrong code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(register, R.id.edt_code, app.server().gqt.lastCode("13900000002"));
        register.findViewById(R.id.txt_register).performClick();
        AppRule.idleUntil("registration", register::isFinishing);
        // The new account must be able to log in with the password it was registered with.
        AppRule.idleUntil("login", login("13900000002", "abc123")::isFinishing);
    }

    @Test
    public void resetsThePasswordWithAnSmsCode() {
        GqtModifyPwActivity modify = Robolectric.setupActivity(GqtModifyPwActivity.class);
        type(modify, R.id.edt_phone, "13900000001");
        modify.findViewById(R.id.txt_get_code).performClick();
        AppRule.idleUntil("the code", () -> app.server().gqt.lastCode("13900000001") != null);
        type(modify, R.id.edt_code, app.server().gqt.lastCode("13900000001"));
        type(modify, R.id.edt_pw, "newpw88");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        modify.findViewById(R.id.txt_register).performClick();
        AppRule.idleUntil("the reset", modify::isFinishing);
        // A successful reset is proven by logging in with the new password.
        AppRule.idleUntil("login", login("13900000001", "newpw88")::isFinishing);
    }

    @Test
    public void anExpiredLoginForcesTheLoginScreen() {
        // These three values make the app look as if it were already logged in to GQT, with a
        // token the server does not accept.
        XPreferencesUtils.put(Config.PREFERENCES_APP_SELECT, "GQT");
        XPreferencesUtils.put(Config.PREFERENCES_IS_LOGIN, "1");
        XPreferencesUtils.put(Config.PREFERENCES_GQT_TOKEN, "expired");
        Robolectric.setupActivity(GqtMainActivity.class);
        // The forced logout is seen in the login flag being set back to "0" once the server has
        // rejected the token.
        AppRule.idleUntil("the logout", () -> "0".equals(XPreferencesUtils.get(Config.PREFERENCES_IS_LOGIN, "")));
        Intent next;
        // The application may have started other activities before the login screen, so these are
        // skipped until the login screen is found or the queue is empty.
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && !GqtLoginActivity.class.getName().equals(next.getComponent().getClassName()));
        assertEquals(GqtLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
