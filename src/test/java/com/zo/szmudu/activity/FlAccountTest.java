/*
 * Drives the FL login, registration and password-reset screens against AppRule's server, checking
 * toasts, preferences and the next started activity. next builds the activity the previous screen
 * started, and pick taps the first unit once the list has loaded. back hands a finished screen's
 * result to the screen that started it, because Robolectric does not pass results between built
 * activities. Asynchronous answers are awaited with AppRule.idleUntil. The main looper is idled
 * between two taps on the same button so that ButterKnife's click debounce lets the second tap
 * through.
 */
package com.zo.szmudu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.youth.xframe.utils.XPreferencesUtils;
import com.zo.szmudu.AppRule;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.m1.SubOrgListActivity;
import com.zo.szmudu.application.Config;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** FL accounts against the backend stand-in: log in, register with an SMS code and a unit, reset the password. */
@RunWith(RobolectricTestRunner.class)
public class FlAccountTest {
    @Rule
    public final AppRule app = new AppRule();

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Fills both fields, ticks R.id.checkBox and taps login. The answer arrives later, so callers
     * wait for a toast or for the screen to finish.
     */
    private LoginActivity login(String phone, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.edt_phone, phone);
        type(login, R.id.edt_password, password);
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void logsInAndOpensTheMainScreen() {
        LoginActivity login = login("13800000001", "123456");
        // The login screen finishing is the sign of success; the screen it started must be
        // MainActivity.
        AppRule.idleUntil("login", login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // A successful login leaves the is-login flag "1", the sub-app "FL", the real name and a
        // non-empty token in preferences.
        assertEquals("1", XPreferencesUtils.get(Config.PREFERENCES_IS_LOGIN, "0"));
        assertEquals("FL", XPreferencesUtils.get(Config.PREFERENCES_APP_SELECT, ""));
        assertEquals("王芳", XPreferencesUtils.get(Config.PREFERENCES_REAL_NAME, ""));
        assertFalse(((String) XPreferencesUtils.get(Config.PREFERENCES_TOKEN, "")).isEmpty());
    }

    @Test
    public void loginRefusesAWrongPasswordAndEmptyFields() {
        LoginActivity login = login("13800000001", "654321");
        // For a wrong password the server's refusal comes back as a toast, and the screen stays
        // open.
        AppRule.idleUntil("the answer", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        // Empty fields are refused locally, so the toast is there right after the click with no
        // waiting.
        login = login("", "123456");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        login = login("13800000001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    /** The screen the activity started last, which must be of that class. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the Intent it returns, so each started screen can be
        // taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The screen is built from the same Intent so that its extras arrive and back can later
        // match the result to the request.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The unit list the activity opened, its first row tapped once its first page has come. */
    private static SubOrgListActivity pick(Activity from) {
        SubOrgListActivity list = next(from, SubOrgListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits until a first row is bound and the adapter holds more than one item before
        // tapping.
        AppRule.idleUntil("the units", () -> rows.findViewHolderForAdapterPosition(0) != null
                && rows.getAdapter().getItemCount() > 1);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        return list;
    }

    /** Hands the result the finished screen set back to the screen that started it. */
    private static void back(Activity from, Activity to) {
        // Only a screen that has finished has set a result to hand back.
        assertTrue(from.isFinishing());
        // The finished screen's own Intent is passed so that the shadow can find the request code
        // of the matching startActivityForResult.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void registersWithAnSmsCodeAndAUnitThenLogsIn() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.txt_apply).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        // The unit is chosen in two levels: a first list, whose first row opens a second list. The
        // results are handed back inner list first.
        register.findViewById(R.id.ll_choice_unit).performClick();
        SubOrgListActivity towns = pick(register);
        SubOrgListActivity units = pick(towns);
        back(units, towns);
        back(towns, register);
        // The chosen unit's name appears on the register screen only after both results have been
        // delivered.
        assertEquals("木渎镇妇联", ((TextView) register.findViewById(R.id.txt_choice_unit)).getText().toString());

        type(register, R.id.edt_name, "陈静");
        type(register, R.id.edt_phone, "13800000002");
        type(register, R.id.edt_pw, "abc123");
        // Mismatched passwords are refused locally before any request, so the toast is checked at
        // once.
        type(register, R.id.edt_pw2, "abc124");
        type(register, R.id.edt_code, "000000");
        register.findViewById(R.id.txt_register).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(register, R.id.edt_pw2, "abc123");
        // Idling lets the click debounce expire so that the next tap on the same button counts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        register.findViewById(R.id.txt_register).performClick();
        // A code typed before any was requested is refused by the server, shown as a toast.
        AppRule.idleUntil("a wrong code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        register.findViewById(R.id.txt_get_code).performClick();
        // The server keeps the last code sent for each phone, and the test reads it there instead
        // of from an SMS.
        AppRule.idleUntil("the code", () -> app.server().fl.lastCode("13800000002") != null);
        type(register, R.id.edt_code, app.server().fl.lastCode("13800000002"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        register.findViewById(R.id.txt_register).performClick();
        AppRule.idleUntil("registration", register::isFinishing);

        // The new account can then log in with the password chosen at registration.
        AppRule.idleUntil("login", login("13800000002", "abc123")::isFinishing);
    }

    @Test
    public void resetsAForgottenPassword() {
        // The reset follows the same steps as registration: request a code, read it from the
        // server, then check the two passwords locally.
        ForgetPwActivity forget = Robolectric.setupActivity(ForgetPwActivity.class);
        type(forget, R.id.edt_phone, "13800000001");
        forget.findViewById(R.id.txt_get_code).performClick();
        AppRule.idleUntil("the code", () -> app.server().fl.lastCode("13800000001") != null);
        type(forget, R.id.edt_code, app.server().fl.lastCode("13800000001"));
        type(forget, R.id.edt_pw, "newpw88");
        type(forget, R.id.edt_pw2, "newpw89");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        forget.findViewById(R.id.txt_register).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.edt_pw2, "newpw88");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        forget.findViewById(R.id.txt_register).performClick();
        AppRule.idleUntil("the reset", forget::isFinishing);

        // After the reset the old password is refused and the new one logs in.
        LoginActivity old = login("13800000001", "123456");
        AppRule.idleUntil("the answer", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        AppRule.idleUntil("login", login("13800000001", "newpw88")::isFinishing);
        assertNotNull(old);
    }
}
