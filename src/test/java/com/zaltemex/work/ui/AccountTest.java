/*
 * Robolectric tests that drive the app's account screens (login by password, SMS code, one-tap and
 * WeChat, registration, forgotten and changed passwords, logout, expired token) against the
 * in-process replacement server. Each test sets up users and tokens through Api, then works the
 * screens with type and tap. type only sets text, and tap clicks and briefly runs the looper.
 * Results are awaited with Flow.until on a toast, a started activity or a view's text. Each test
 * then checks the token and MMKV values the app stored, or asks the server directly whether the
 * change took effect.
 */
package com.zaltemex.work.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rensarix.gear.utils.MD5;
import com.rensarix.net.LoadingDialog;
import com.telsario.common.MMKVUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zaltemex.work.Api;
import com.zaltemex.work.Flow;
import com.zaltemex.work.MallTestRunner;
import com.zaltemex.work.R;
import com.zaltemex.work.ui.activity.app.MainActivity;
import com.zaltemex.work.ui.activity.login.BindPhoneActivity;
import com.zaltemex.work.ui.activity.login.ForgetPwdActivity;
import com.zaltemex.work.ui.activity.login.LoginActivity;
import com.zaltemex.work.ui.activity.other.TitleWebViewActivity;
import com.zaltemex.work.ui.activity.user.FixPwdActivity;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.zaltemex.work.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mallstub.MallServer;

import static com.zaltemex.work.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 24-31: login by password, SMS code, one-tap and WeChat, register, passwords, logout. */
@RunWith(MallTestRunner.class)
public class AccountTest {
    /**
     * Set before each test and used to start screens, read the stored token and pop the shadow's
     * queue of started activities.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void passwordLoginFromTheMyTabOpensMainAndTheTabShowsTheUser() throws Exception {
        // The user is registered, logged in and given a full name on the server alone, so the
        // app's stored token stays empty until the screens log in.
        String phone = Api.newUser();
        String token = Api.ok(Api.post("/login", "telephone", phone, "password", "123456"))
                .getAsJsonObject("data").get("accessToken").getAsString();
        Api.ok(Api.post("/user/save", "token", token, "fullname", "赵六", "parent", ""));
        MallServer.running().setMember(phone);
        // This first main screen starts logged out and is kept, so the end of the test can check
        // that it reacts to the later login.
        MainActivity first = (MainActivity) Flow.start(MainActivity.newInstance(app, 0));
        myTab(first, "未登录");
        // Empties the started-activity queue so that Flow.next returns the login screen this tap
        // opens, not anything MainActivity queued while starting.
        shadowOf(app).clearNextStartedActivities();
        tap(first, R.id.my_deafult);
        LoginActivity login = (LoginActivity) Flow.next();
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_password, "123456");
        tap(login, R.id.login_btn);
        main();

        // The token read here is the one the app stored, so a valid reply proves the app kept the
        // server's token.
        String customerId = Api.ok(Api.get("/user", "token", SharedPreferencesUtils.getToken(app)))
                .getAsJsonObject("data").get("customer_id").getAsString();
        assertEquals(phone, MMKVUtils.getMMkvInstant().getMMkV().decodeString("phone", ""));
        // uid is stored as the MD5 of the server's customer_id, not as the phone.
        assertEquals(MD5.encode(customerId), MMKVUtils.getMMkvInstant().getMMkV().getString("uid", ""));
        assertEquals("2", SharedPreferencesUtils.getVip(app));
        // the first main screen hears of the login (LoginEvent) and shows the user
        Flow.until("the logged-in My tab", () -> "赵六".equals(text(first, R.id.my_vip_name)));
        assertEquals(phone, text(first, R.id.my_vip_info));
    }

    @Test
    public void passwordLoginRefusesBadPhoneAndWrongPassword() throws Exception {
        String phone = Api.newUser();
        LoginActivity login = open();
        // Three failures in order: an empty phone, then a four-digit phone, then a valid phone
        // with a wrong password.
        tap(login, R.id.login_btn);
        toast("请输入您的手机号码");
        type(login, R.id.login_phone, "1234");
        tap(login, R.id.login_btn);
        toast("请输入正确手机号码");
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_password, "654321");
        tap(login, R.id.login_btn);
        toast("密码错误");
        // After a refused login, no token is stored and no screen is opened.
        assertTrue(SharedPreferencesUtils.getToken(app).isEmpty());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void smsLoginWithTheIssuedCodeAfterAWrongOne() throws Exception {
        String phone = Api.newUser();
        LoginActivity login = open();
        // The same text view switches between modes, so after the switch to SMS login it offers
        // password login.
        tap(login, R.id.login_yzm_txt);
        assertEquals("密码登录", text(login, R.id.login_yzm_txt));
        type(login, R.id.login_phone, phone);
        tap(login, R.id.login_token_getyzm);
        code(phone);
        // Runs a little over one second, so the countdown has ticked at least once and the button
        // shows seconds.
        Flow.settle(1100);
        assertTrue(text(login, R.id.login_token_getyzm).endsWith("秒"));
        assertFalse(login.findViewById(R.id.login_token_getyzm).isEnabled());

        // Picks a code that differs from the issued one: "111111" if the server issued "000000",
        // otherwise "000000".
        type(login, R.id.login_token_yzm, "000000".equals(MallServer.lastSmsCode(phone)) ? "111111" : "000000");
        tap(login, R.id.login_btn);
        toast("验证码错误");
        type(login, R.id.login_token_yzm, MallServer.lastSmsCode(phone));
        tap(login, R.id.login_btn);
        main();
        assertEquals(phone, MMKVUtils.getMMkvInstant().getMMkV().decodeString("phone", ""));
    }

    @Test
    public void registerChecksThePasswordsThenLogsIn() throws Exception {
        // A 137 number built from the clock and never registered, e.g. nanoTime % 100_000_000 =
        // 4213 gives "13700004213".
        String phone = String.format("137%08d", System.nanoTime() % 100_000_000);
        LoginActivity login = open();
        // The tab layout's first child holds the tab views; child 1 is the second tab, which
        // switches the form to registration.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) login.findViewById(R.id.tl_2)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        assertEquals("注册并登录", text(login, R.id.login_btn));
        type(login, R.id.login_register_phone, phone);
        tap(login, R.id.login_get_yzm);
        code(phone);
        type(login, R.id.login_yzm, MallServer.lastSmsCode(phone));
        type(login, R.id.login_register_pwd, "abc123");
        type(login, R.id.login_again_pwd, "abc124");
        tap(login, R.id.login_btn);
        toast("两次输入的密码不匹配");
        type(login, R.id.login_again_pwd, "abc123");
        tap(login, R.id.login_btn);
        main();
        // A direct server login with "abc123" proves the registration stored the password that was
        // typed twice.
        Api.ok(Api.post("/login", "telephone", phone, "password", "abc123"));

        // The agreement link is checked through the queued intent only; the web screen is never
        // started.
        tap(login, R.id.mAgreementID);
        assertEquals(TitleWebViewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oneTapIsNotAvailableAndTheScreenStaysUsable() throws Exception {
        LoginActivity login = open();
        // Opening the screen shows no toast, so the toast awaited below comes from the one-tap
        // attempt.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        tap(login, R.id.ll_flash_test);
        Flow.settle(1100);
        toast("请打开手机网络");
        // The failed one-tap leaves the login screen open and still validating input.
        assertFalse(login.isFinishing());
        tap(login, R.id.login_btn);
        toast("请输入您的手机号码");
    }

    @Test
    public void wechatLoginOfTheSeedUserThenANewCodeBindsAPhone() throws Exception {
        // Under Robolectric WeChat is not installed, so the tap only toasts; the code then
        // simulates WeChat's reply directly.
        tap(open(), R.id.ll_weichat);
        toast("抱歉，您沒有安裝微信！");
        wechatAnswers("wx-seed-code");
        main();
        // The server's fixed seed code maps to the seed user, whose phone the app stores.
        assertEquals("13800138000", MMKVUtils.getMMkvInstant().getMMkV().decodeString("phone", ""));

        // A fresh code the server has never seen, so no user is bound to it and the app asks for a
        // phone.
        String code = "wx-" + System.nanoTime();
        wechatAnswers(code);
        Flow.until("the bind screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        BindPhoneActivity bind = (BindPhoneActivity) Flow.next();
        String phone = Api.newUser();
        type(bind, R.id.bind_phone, phone);
        tap(bind, R.id.bind_get_yzm);
        code(phone);
        type(bind, R.id.bind_yzm, MallServer.lastSmsCode(phone));
        tap(bind, R.id.bind_btn);
        main();
        // Querying the server with the same code now returns the phone bound through the screen.
        assertEquals(phone, Api.ok(Api.get("/wechat/login", "code", code)).getAsJsonObject("data")
                .get("telephone").getAsString());
    }

    @Test
    public void forgotPasswordResetsItForTheNextLogin() throws Exception {
        String phone = Api.newUser();
        LoginActivity login = open();
        tap(login, R.id.login_forget_txt);
        ForgetPwdActivity forget = (ForgetPwdActivity) Flow.next();
        type(forget, R.id.forget_phone, phone);
        tap(forget, R.id.forget_get_yzm);
        code(phone);
        type(forget, R.id.forget_yzm, MallServer.lastSmsCode(phone));
        type(forget, R.id.forget_login_pwd, "new123");
        type(forget, R.id.forget_again_pwd, "new124");
        tap(forget, R.id.forget_btn);
        toast("两次输入的密码不匹配");
        type(forget, R.id.forget_again_pwd, "new123");
        tap(forget, R.id.forget_btn);
        toast("密码重置成功");
        // A successful reset closes the screen.
        assertTrue(forget.isFinishing());
        Api.ok(Api.post("/login", "telephone", phone, "password", "new123"));
    }

    @Test
    public void changedPasswordReplacesTheOld() throws Exception {
        // Api.login stores the token where the app reads it, so MainActivity starts logged in.
        String token = Api.login(app);
        String phone = Api.ok(Api.get("/user", "token", token)).getAsJsonObject("data").get("telephone").getAsString();
        MainActivity main = (MainActivity) Flow.start(MainActivity.newInstance(app, 0));
        myTab(main, "普通会员");
        shadowOf(app).clearNextStartedActivities();
        tap(main, R.id.my_fix_line);
        FixPwdActivity fix = (FixPwdActivity) Flow.next();
        // The wrong old password is tried first; the new password fields stay filled for the
        // second attempt.
        type(fix, R.id.fix_old_pwd, "000000");
        type(fix, R.id.fix_xin_pwd, "new456");
        type(fix, R.id.fix_again_pwd, "new456");
        tap(fix, R.id.fixpwd_btn);
        toast("原密码错误");
        type(fix, R.id.fix_old_pwd, "123456");
        tap(fix, R.id.fixpwd_btn);
        toast("密码修改成功");
        assertTrue(fix.isFinishing());
        Api.ok(Api.post("/login", "telephone", phone, "password", "new456"));
        // After the change, the old password is refused with the server's own message.
        assertEquals("密码错误", Api.post("/login", "telephone", phone, "password", "123456").get("msg").getAsString());
    }

    @Test
    public void logoutShowsTheLoggedOutMyTab() throws Exception {
        Api.login(app);
        MainActivity main = (MainActivity) Flow.start(MainActivity.newInstance(app, 0));
        myTab(main, "普通会员");
        // SUPER_STATE holds "0" while logged in; logout clears it to an empty string.
        assertEquals("0", MMKVUtils.getMMkvInstant().getMMkV().getString("SUPER_STATE", ""));
        tap(main, R.id.my_exit_line);
        Flow.until("the logged-out header", () -> "未登录".equals(text(main, R.id.my_user_status)));
        assertTrue(SharedPreferencesUtils.getToken(app).isEmpty());
        assertEquals("", MMKVUtils.getMMkvInstant().getMMkV().getString("SUPER_STATE", ""));
    }

    @Test
    public void unknownTokenLogsOutToTheLoginScreen() throws Exception {
        // A token the server does not know; opening the My tab sends it, and the reply logs the
        // app out.
        SharedPreferencesUtils.setParam(app, "token", "no-such-token");
        MainActivity main = (MainActivity) Flow.start(MainActivity.newInstance(app, 0));
        ((BottomNavigationView) main.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.menu_me);
        Flow.until("the login screen", () -> {
            // getNextStartedActivity removes each intent it returns, so screens started on the way
            // are skipped until LoginActivity appears.
            android.content.Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertTrue(SharedPreferencesUtils.getToken(app).isEmpty());
        toast("登录已过期，请重新登录");
    }

    private LoginActivity open() throws Exception {
        LoginActivity login = (LoginActivity) Flow.start(LoginActivity.newInstance(app));
        // Lets the screen's own start-up work run before the test touches it.
        Flow.settle(100);
        return login;
    }

    /** WeChat answers the app's SendAuth request with a granted code, as its SDK sends it. */
    private void wechatAnswers(String code) throws Exception {
        // The response is written into a bundle and sent to this package's entry activity;
        // Flow.next starts that activity, and its onResp posts the code as a LoginWxEvent.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        assertTrue(Flow.next() instanceof WXEntryActivity);
    }

    /**
     * The code sent to this phone, and the reply to its request: only that reply gives the screen the
     * code's secret, without which the code is refused, and its loading dialog closes with it.
     */
    private static void code(String phone) throws Exception {
        // Waits for two things: the server has issued a code, and no loading dialog is still
        // showing, which means the reply carrying the secret has been handled.
        Flow.until("the code", () -> MallServer.lastSmsCode(phone) != null
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
    }

    private MainActivity main() throws Exception {
        // peek leaves the intent queued so that Flow.next can take it and start the screen.
        Flow.until("the main screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Activity next = Flow.next();
        assertTrue(next.getClass().getName(), next instanceof MainActivity);
        // A main screen reached after login must come with a stored token.
        assertFalse(SharedPreferencesUtils.getToken(app).isEmpty());
        return (MainActivity) next;
    }

    private void myTab(MainActivity main, String status) throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.menu_me);
        // Also waits for zero running requests, so that no later reply changes the tab after the
        // caller's checks begin.
        Flow.until("the My tab", () -> status.equals(text(main, R.id.my_user_status)) && Flow.requests() == 0);
        Flow.settle(100);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void tap(Activity activity, int id) throws Exception {
        View view = activity.findViewById(id);
        view.performClick();
        // Only a short run of the looper; callers that need a result wait for it with Flow.until.
        Flow.settle(60);
    }

    private static void toast(String text) throws Exception {
        // Only the latest toast is compared, so a matching toast that is already showing satisfies
        // the wait at once.
        Flow.until("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
