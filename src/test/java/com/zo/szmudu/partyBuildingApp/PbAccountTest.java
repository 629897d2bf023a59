/*
 * Tests the party-building (PB) login, registration and password reset, and the mine tab's
 * reaction to an unauthorized reply. Screens are driven by typing and clicking, and the tests wait
 * on AppRule.idleUntil for a toast or for the screen to finish. A session is checked in the
 * XPreferencesUtils values and in the token saved in the default shared preferences. Accounts are
 * identified by an 18-digit ID number, and registration and reset also need the code of a branch.
 */
package com.zo.szmudu.partyBuildingApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.youth.xframe.utils.XPreferencesUtils;
import com.zo.szmudu.AppRule;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.activity.LoginActivity;
import com.zo.szmudu.partyBuildingApp.activity.MainActivity;
import com.zo.szmudu.partyBuildingApp.activity.RegisterActivity;
import com.zo.szmudu.partyBuildingApp.activity.ResetPasswordActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** PB accounts against the backend stand-in: log in, register, reset the password, an expired login. */
@RunWith(RobolectricTestRunner.class)
public class PbAccountTest {
    /**
     * The seed account's ID number; its last six digits, "011234", become the password after a
     * reset.
     */
    private static final String UID = "320506199001011234";

    @Rule
    public final AppRule app = new AppRule();

    @Before
    public void consentGiven() {
        XPreferencesUtils.put(Config.PREFERENCES_LOGIN_POWER, true);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private LoginActivity login(String uid, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_name, uid);
        type(login, R.id.et_password, password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void logsInAndOpensTheMainScreen() {
        LoginActivity login = login(UID, "123456");
        AppRule.idleUntil("login", login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("DJ", XPreferencesUtils.get(Config.PREFERENCES_APP_SELECT, ""));
        // The PB screens save the user name under the plain key "Name", not under a Config
        // constant.
        assertEquals("张明", XPreferencesUtils.get("Name", ""));
        // The PB token is kept in the default shared preferences, so it is read there and not
        // through XPreferencesUtils.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(login).getString("Token", "").isEmpty());
    }

    @Test
    public void loginRefusesAWrongPasswordAndAnEmptyAccount() {
        LoginActivity login = login(UID, "000000");
        AppRule.idleUntil("the answer", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // An empty account is refused on the device before any request is made, so the toast is
        // already there without a wait.
        login("", "123456");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registersWithTheBranchCodeThenLogsIn() {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.et_shenfenzhenghao, "320506199202022222");
        type(register, R.id.et_name, "刘伟");
        type(register, R.id.et_phone, "13700000002");
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_password2, "abc123");
        // An unknown branch code is refused by the server, and the registration screen stays open
        // for a second try.
        type(register, R.id.et_zhibucuanma, "NOSUCH");
        register.findViewById(R.id.btn_register).performClick();
        AppRule.idleUntil("a wrong code refused", () -> "支部串码不存在".equals(ShadowToast.getTextOfLatestToast()));

        type(register, R.id.et_zhibucuanma, "DZB002");
        register.findViewById(R.id.btn_register).performClick();
        AppRule.idleUntil("registration", register::isFinishing);
        AppRule.idleUntil("login", login("320506199202022222", "abc123")::isFinishing);
    }

    @Test
    public void resetsThePasswordToTheLastSixDigitsOfTheIdNumber() {
        ResetPasswordActivity reset = Robolectric.setupActivity(ResetPasswordActivity.class);
        type(reset, R.id.et_shenfenzhenghao, UID);
        // DZB002 exists but does not belong to this ID number, so the server refuses the pair;
        // DZB001 is the seed account's branch.
        type(reset, R.id.et_zhibucuanma, "DZB002");
        reset.findViewById(R.id.btn_register).performClick();
        AppRule.idleUntil("a mismatch refused", () -> "身份证号与支部串码不匹配".equals(ShadowToast.getTextOfLatestToast()));

        type(reset, R.id.et_zhibucuanma, "DZB001");
        reset.findViewById(R.id.btn_register).performClick();
        AppRule.idleUntil("the reset", reset::isFinishing);
        // The new password is the last six digits of UID, "011234" from "…199001011234".
        AppRule.idleUntil("login", login(UID, "011234")::isFinishing);
    }

    @Test
    public void theMineTabAsksForALoginWhenTheServerSaysUnauthorized() {
        // Without a saved token the server answers unauthorized, and the main screen shows the
        // login prompt.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View askLogin = main.findViewById(R.id.ll_login);
        AppRule.idleUntil("the login prompt", () -> askLogin.getVisibility() == View.VISIBLE);

        AppRule.idleUntil("login", login(UID, "123456")::isFinishing);
        // A new main screen opened after the login sends the saved token and shows the profile
        // name from the server.
        main = Robolectric.setupActivity(MainActivity.class);
        TextView name = main.findViewById(R.id.tv_name);
        AppRule.idleUntil("the profile", () -> "张明".contentEquals(name.getText()));
    }
}
