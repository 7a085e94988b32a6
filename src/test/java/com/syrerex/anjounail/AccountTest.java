/*
 * Robolectric end-to-end tests that drive the account screens by typing into views and clicking,
 * while the app talks to a test server. Each test seeds accounts or reads issued codes through
 * accounts(). It moves between started activities with the AppTestBase helpers launch, follow and
 * launched, and polls with waitFor because server answers arrive asynchronously. The asking
 * helpers skip stray started intents. Assertions check both sides: the user stored in the local
 * database, server hit counters and the server's account records.
 */
package com.syrerex.anjounail;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.commonbase.Utils.Utils.Md5Utils;
import com.syrerex.anjounail.Bean.User;
import com.syrerex.anjounail.UI.Main.MainActivity;
import com.syrerex.anjounail.UI.Dialog.LoginInvalidActivity;
import com.syrerex.anjounail.UI.MyCenter.AppSetActivity;
import com.syrerex.anjounail.UI.MyCenter.ChooseCountryActivity;
import com.syrerex.anjounail.UI.MyCenter.ForgetPsdFirstActivity;
import com.syrerex.anjounail.UI.MyCenter.InviteCodeActivity;
import com.syrerex.anjounail.UI.MyCenter.ForgetPsdSecondActivity;
import com.syrerex.anjounail.UI.MyCenter.ForgetPsdThirdActivity;
import com.syrerex.anjounail.UI.MyCenter.LoginActivity;
import com.syrerex.anjounail.UI.MyCenter.RegistActivityNew;
import com.syrerex.anjounail.UI.MyCenter.SetPasswordActivity;
import com.syrerex.anjounail.UI.MyCenter.VerifyCodeActivity;
import com.syrerex.anjounail.Utils.DB.GreenDaoHelp;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AccountApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Account jobs from the screens a user opens, against the replacement server. */
public class AccountTest extends AppTestBase {

    private static AccountApi accounts() {
        return AccountApi.of(server);
    }

    /**
     * Setting text fires the screens' text watchers, which is how the button enabling checked in
     * the malformed-input test is triggered.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void passwordLoginByPhoneAndEmailStoresOneUserAndMeTabShowsThem() {
        // Accounts are seeded with the MD5 of the password, the same form later assertions compare
        // stored passwords against.
        AccountApi.Account phone = accounts().addPhoneAccount("86", "13800001111", Md5Utils.md5("secret123"));
        AccountApi.Account mail = accounts().addEmailAccount("ann@example.com", Md5Utils.md5("mailpass1"));

        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.userNameEt, "13800001111");
        type(login, R.id.passwordEt, "wrongpass");
        clickView(login, R.id.loginBtn);
        // A wrong password must show the server's message and leave the local user table empty.
        assertTrue("server's message", waitFor(() -> shown(login, "wrong account or password"), 15000));
        assertNull("nothing stored", GreenDaoHelp.getUserInfo());

        type(login, R.id.passwordEt, "secret123");
        clickView(login, R.id.loginBtn);
        // A successful login is recognised by the login screen finishing.
        assertTrue(waitFor(login::isFinishing, 15000));
        assertEquals(phone.userId, GreenDaoHelp.getUserInfo().getUserId());

        LoginActivity again = launch(LoginActivity.class);
        // Switches the form to e-mail. This second login must replace the stored user rather than
        // add one, so the user count stays 1.
        clickView(again, R.id.emailTv);
        type(again, R.id.userNameEt, "ann@example.com");
        type(again, R.id.passwordEt, "mailpass1");
        clickView(again, R.id.loginBtn);
        assertTrue(waitFor(again::isFinishing, 15000));
        User user = GreenDaoHelp.getUserInfo();
        assertEquals(mail.userId, user.getUserId());
        assertEquals(1, GreenDaoHelp.getDaoSession().getUserDao().count());

        // The nickname is set after login, so seeing it on the me tab shows the screen fetched the
        // profile from the server.
        mail.profile.put("nickname", "Ann");
        MainActivity main = launch(MainActivity.class);
        clickView(main, R.id.mycenterLayout);
        // Polls because the tab loads asynchronously. The view must be shown and hold exactly
        // "Ann".
        assertTrue(waitFor(() -> {
            TextView name = main.findViewById(R.id.tv_mycenter_name);
            return name != null && name.isShown() && "Ann".contentEquals(name.getText());
        }, 5000));
    }

    /** Types a code into the six boxes of the verification screen. */
    private static void enterCode(Activity verify, String code) {
        int[] boxes = {R.id.verifyEt0, R.id.verifyEt1, R.id.verifyEt2, R.id.verifyEt3, R.id.verifyEt4, R.id.verifyEt5};
        // The code needs at least six characters, and each box gets one.
        for (int i = 0; i < 6; i++) {
            type(verify, boxes[i], code.substring(i, i + 1));
        }
    }

    /**
     * Whether the activity asked for the screen; screens asked for before it are dropped (a late
     * answer of an earlier test can still post a session code that opens the login-invalid screen).
     */
    private static boolean asking(Activity from, Class<?> screen) {
        Intent next;
        // Pops intents for other screens until the wanted one is at the front. That one is only
        // peeked, so it is left for the caller.
        while ((next = shadowOf(from).peekNextStartedActivity()) != null
                && !screen.getName().equals(next.getComponent().getClassName())) {
            shadowOf(from).getNextStartedActivity();
        }
        return next != null;
    }

    /** Waits until the activity asked for the screen. */
    private static boolean started(Activity from, Class<?> screen) {
        return waitFor(() -> asking(from, screen), 15000);
    }

    /** Waits until the activity asked for the screen, letting success toasts time out. */
    private static boolean startedAfterToast(Activity from, Class<?> screen) {
        return waitFor(() -> {
            // Each poll moves the clock 200 ms forward, so screens that navigate only after a
            // delay get there within the 8 s limit.
            advance(200);
            return asking(from, screen);
        }, 8000);
    }

    @Test
    public void smsCodeLoginStoresTheUserAndOpensMain() {
        AccountApi.Account account = accounts().addPhoneAccount("86", "13800002222", Md5Utils.md5("whatever1"));
        LoginActivity login = launch(LoginActivity.class);
        // modeLoginTv switches to code login, so loginBtn asks the server for a code instead of
        // checking a password.
        clickView(login, R.id.modeLoginTv);
        type(login, R.id.userNameEt, "13800002222");
        clickView(login, R.id.loginBtn);
        assertTrue(started(login, VerifyCodeActivity.class));
        // Read from the server's records, where the user would read it from the message.
        String code = accounts().phoneCode(AccountApi.LOGIN, "86", "13800002222");
        assertNotNull("the server issued a code", code);

        VerifyCodeActivity verify = follow(login);
        enterCode(verify, code);
        assertTrue(startedAfterToast(verify, MainActivity.class));
        assertEquals(account.userId, GreenDaoHelp.getUserInfo().getUserId());
        // Asking for the code again gives null, showing the server consumed it on use.
        assertNull("a code logs in once", accounts().phoneCode(AccountApi.LOGIN, "86", "13800002222"));
        assertEquals(MainActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
        // The login screen has closed as well as the code screen having opened main.
        assertTrue(login.isFinishing());
    }

    @Test
    public void phoneRegistrationReturnsToLoginWithTheAccountFilledIn() throws Exception {
        // Checks the manifest first, because the return from SetPasswordActivity relies on
        // LoginActivity taking a new intent instead of opening a new instance.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new android.content.ComponentName(RuntimeEnvironment.getApplication(), LoginActivity.class), 0);
        assertTrue("Login takes new intents", info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP);

        LoginActivity login = launch(LoginActivity.class);
        // The title bar's right action opens registration.
        clickView(login, R.id.ll_title_right);
        assertTrue(started(login, RegistActivityNew.class));
        RegistActivityNew regist = follow(login);
        type(regist, R.id.userNameEt, "13900003333");
        clickView(regist, R.id.nextBtn);
        assertTrue(started(regist, VerifyCodeActivity.class));
        String code = accounts().phoneCode(AccountApi.REGISTER, "86", "13900003333");
        assertNotNull(code);

        VerifyCodeActivity verify = follow(regist);
        // The code screen must name the target number with its country prefix.
        assertTrue(((TextView) verify.findViewById(R.id.verifyContentTv)).getText().toString().endsWith(" to +86 13900003333"));
        enterCode(verify, code);
        clickView(verify, R.id.nextBtn);
        assertTrue(started(verify, SetPasswordActivity.class));
        SetPasswordActivity setPassword = follow(verify);
        type(setPassword, R.id.passwordEt, "newpass1");
        clickView(setPassword, R.id.registerBtn);
        assertTrue(startedAfterToast(setPassword, LoginActivity.class));
        assertEquals(Md5Utils.md5("newpass1"), accounts().phoneAccount("86", "13900003333").password);
        Intent back = shadowOf(setPassword).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        // Delivering the return intent to the existing login screen must fill in the number and
        // set the code label to +86.
        launched(login).newIntent(back);
        assertEquals("13900003333", ((EditText) login.findViewById(R.id.userNameEt)).getText().toString());
        assertEquals("+86", ((TextView) login.findViewById(R.id.countryCodeTv)).getText().toString());
    }

    @Test
    public void forgottenPhonePasswordIsResetAndOnlyTheNewOneLogsIn() {
        accounts().addPhoneAccount("86", "13700004444", Md5Utils.md5("oldpass1"));
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.userNameEt, "13700004444");
        // The number already typed on login is carried over to the first reset screen.
        clickView(login, R.id.fogetPwTv);
        assertTrue(started(login, ForgetPsdFirstActivity.class));
        ForgetPsdFirstActivity first = follow(login);
        assertEquals("13700004444", ((EditText) first.findViewById(R.id.phoneNumberEt)).getText().toString());
        clickView(first, R.id.nextBtn);
        assertTrue(started(first, VerifyCodeActivity.class));
        String code = accounts().phoneCode(AccountApi.RESET, "86", "13700004444");
        assertNotNull(code);

        VerifyCodeActivity verify = follow(first);
        enterCode(verify, code);
        clickView(verify, R.id.nextBtn);
        assertTrue(started(verify, SetPasswordActivity.class));
        SetPasswordActivity setPassword = follow(verify);
        type(setPassword, R.id.passwordEt, "newpass2");
        clickView(setPassword, R.id.registerBtn);
        assertTrue(startedAfterToast(setPassword, LoginActivity.class));
        launched(login).newIntent(shadowOf(setPassword).getNextStartedActivity());

        // After the reset, the old password fails and leaves nothing stored, while the new one
        // logs in.
        type(login, R.id.passwordEt, "oldpass1");
        clickView(login, R.id.loginBtn);
        assertTrue(waitFor(() -> shown(login, "wrong account or password"), 15000));
        assertNull(GreenDaoHelp.getUserInfo());
        type(login, R.id.passwordEt, "newpass2");
        clickView(login, R.id.loginBtn);
        assertTrue(waitFor(login::isFinishing, 15000));
        assertNotNull(GreenDaoHelp.getUserInfo());
    }

    @Test
    public void forgottenEmailPasswordIsResetThroughTheEmailEndpoint() {
        accounts().addEmailAccount("bob@example.com", Md5Utils.md5("oldpass1"));
        // Counts are read before the flow because the server is shared and earlier tests add to
        // them.
        int emailResets = server.hits("/users/email-reset-password");
        int phoneResets = server.hits("/users/mobile-reset-password");
        ForgetPsdFirstActivity first = launch(ForgetPsdFirstActivity.class);
        type(first, R.id.phoneNumberEt, "bob@example.com");
        clickView(first, R.id.nextBtn);
        assertTrue(started(first, VerifyCodeActivity.class));
        String code = accounts().emailCode(AccountApi.RESET, "bob@example.com");
        assertNotNull(code);

        // The code screen reached by e-mail, opened as its e-mail starter does.
        shadowOf(first).getNextStartedActivity();
        ForgetPsdSecondActivity.startWithEmail(first, "bob@example.com");
        ForgetPsdSecondActivity second = follow(first);
        type(second, R.id.code_et, code);
        clickView(second, R.id.forgetsecondnext_ll);
        assertTrue(started(second, ForgetPsdThirdActivity.class));
        ForgetPsdThirdActivity third = follow(second);
        type(third, R.id.pwd_et, "newpass3");
        clickView(third, R.id.doneLy);
        assertTrue(startedAfterToast(third, LoginActivity.class));
        // Exactly one e-mail reset and no phone reset show that the address was sent to the e-mail
        // endpoint.
        assertEquals(emailResets + 1, server.hits("/users/email-reset-password"));
        assertEquals(phoneResets, server.hits("/users/mobile-reset-password"));
        assertEquals(Md5Utils.md5("newpass3"), accounts().emailAccount("bob@example.com").password);
        Intent back = shadowOf(third).getNextStartedActivity();
        // The login screen gets the address back in the email extra.
        assertEquals("bob@example.com", back.getStringExtra("email"));
    }

    @Test
    public void chosenCountryCodeIsUsedForLogin() {
        AccountApi.Account account = accounts().addPhoneAccount("49", "1511234567", Md5Utils.md5("berlin12"));
        LoginActivity login = launch(LoginActivity.class);
        clickView(login, R.id.countryCodeTv);
        // The picker is opened for a result. Its intent is launched by hand here, and its result
        // is fed back later with receiveResult.
        Intent pick = shadowOf(login).getNextStartedActivityForResult().intent;
        ChooseCountryActivity choose = launch(ChooseCountryActivity.class, pick);
        RecyclerView list = choose.findViewById(R.id.recyclerView);
        // More than 20 entries show the country list was loaded.
        assertTrue("countries from the assets", list.getAdapter().getItemCount() > 20);

        View bar = choose.findViewById(R.id.zimuBar);
        // The bubble beside the bar (list headers reuse the id).
        TextView letter = null;
        ViewGroup frame = (ViewGroup) bar.getParent();
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i).getId() == R.id.zimuTv) {
                letter = (TextView) frame.getChildAt(i);
            }
        }
        long now = SystemClock.uptimeMillis();
        // a touch on the top of the second letter picks that letter
        float second = org.robolectric.util.ReflectionHelpers.<Float>getField(bar, "startY")
                + org.robolectric.util.ReflectionHelpers.<Integer>getField(bar, "padding") + 1;
        // The y position comes from the bar's private startY and padding fields via reflection, so
        // renaming either field breaks this test.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, second, 0));
        assertEquals("B", letter.getText().toString());
        // A touch in the middle keeps the bubble visible with a single capital letter, and lifting
        // the finger hides it.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() / 2f, 0));
        assertEquals(View.VISIBLE, letter.getVisibility());
        assertTrue(letter.getText().toString().matches("[A-Z]"));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() / 2f, bar.getHeight() / 2f, 0));
        assertEquals(View.GONE, letter.getVisibility());

        type(choose, R.id.searchEt, "Germ");
        // Typing "Germ" filters the list to one entry, whose click must finish the picker with its
        // result.
        assertEquals(1, list.getAdapter().getItemCount());
        // Gives the RecyclerView time to lay out its single child before it is clicked.
        waitFor(() -> list.getChildCount() == 1, 2000);
        list.getChildAt(0).performClick();
        assertTrue(choose.isFinishing());
        // The picker's result is handed to login by hand, after which the code label must read
        // +49.
        shadowOf(login).receiveResult(pick, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertEquals("+49", ((TextView) login.findViewById(R.id.countryCodeTv)).getText().toString());

        type(login, R.id.userNameEt, "1511234567");
        type(login, R.id.passwordEt, "berlin12");
        clickView(login, R.id.loginBtn);
        // The account exists only under code 49, so a successful login proves the chosen code was
        // sent.
        assertTrue(waitFor(login::isFinishing, 15000));
        assertEquals(account.userId, GreenDaoHelp.getUserInfo().getUserId());
    }

    @Test
    public void inviteCodeRegistrationRecordsTheInviter() {
        AccountApi.Account inviter = accounts().addPhoneAccount("86", "13600005555", Md5Utils.md5("inviter1"));
        RegistActivityNew regist = launch(RegistActivityNew.class);
        clickView(regist, R.id.emailTv);
        type(regist, R.id.userNameEt, "cat@example.com");
        clickView(regist, R.id.nextBtn);
        assertTrue(started(regist, VerifyCodeActivity.class));
        String code = accounts().emailCode(AccountApi.REGISTER, "cat@example.com");
        assertNotNull(code);

        // The registration data as the password step hands it on.
        Bundle info = new Bundle();
        info.putString("email", "cat@example.com");
        info.putString("verifyCode", code);
        info.putString("password", Md5Utils.md5("catpass1"));
        info.putString("verifyType", "register");
        // The pending code-screen intent is drained, so the next started activity is the invite
        // screen.
        shadowOf(regist).getNextStartedActivity();
        InviteCodeActivity.start(regist, null, info);
        InviteCodeActivity invite = follow(regist);

        // An unknown invite code shows the server's message and creates no account.
        type(invite, R.id.inviteCodeEt, "NOSUCH1");
        clickView(invite, R.id.registerBtn);
        assertTrue("server's message", waitFor(() -> shown(invite, "invite code not found"), 15000));
        assertNull(accounts().emailAccount("cat@example.com"));

        type(invite, R.id.inviteCodeEt, inviter.inviteCode);
        clickView(invite, R.id.registerBtn);
        assertTrue(startedAfterToast(invite, LoginActivity.class));
        AccountApi.Account cat = accounts().emailAccount("cat@example.com");
        // The new account records the inviter's id and the hashed password from the bundle.
        assertEquals(inviter.userId, cat.invitedBy);
        assertEquals(Md5Utils.md5("catpass1"), cat.password);
        assertEquals("cat@example.com", shadowOf(invite).getNextStartedActivity().getStringExtra("email"));
    }

    private static void installApp(String packageName) {
        // Adds a bare package entry, so lookups of that package name succeed.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void thirdPartyLoginCreatesTheAccountOnceAndFindsItAgain() {
        // Both third-party client packages are present before their buttons are tapped.
        installApp("com.tencent.mm");
        installApp("com.tencent.mobileqq");
        LoginActivity login = launch(LoginActivity.class);
        clickView(login, R.id.weixinIv);
        assertTrue(waitFor(login::isFinishing, 15000));
        User user = GreenDaoHelp.getUserInfo();
        // The server account is found by the third-party id the app stored, and its id must match
        // the stored user.
        AccountApi.Account wechat = accounts().thirdAccount("wechat", user.getThirdUserId());
        assertEquals(wechat.userId, user.getUserId());
        assertEquals("weixin", user.getType());
        assertEquals("weixin user", wechat.nickname());

        LoginActivity again = launch(LoginActivity.class);
        clickView(again, R.id.weixinIv);
        // A second tap with the same provider must find that account again, not create another.
        assertTrue(waitFor(again::isFinishing, 15000));
        assertEquals("the same account", wechat.userId, GreenDaoHelp.getUserInfo().getUserId());

        LoginActivity qq = launch(LoginActivity.class);
        clickView(qq, R.id.qqIv);
        assertTrue(waitFor(qq::isFinishing, 15000));
        assertEquals(accounts().thirdAccount("qq", GreenDaoHelp.getUserInfo().getThirdUserId()).userId,
                GreenDaoHelp.getUserInfo().getUserId());
        // The other provider yields a different account.
        assertFalse(wechat.userId.equals(GreenDaoHelp.getUserInfo().getUserId()));
    }

    @Test
    public void facebookSignInWhichTheServerDoesNotTakeSendsNothing() {
        int logins = accounts().userLogins.get();
        LoginActivity login = launch(LoginActivity.class);
        clickView(login, R.id.iv_facebook);
        // A condition that is never true just lets 300 ms pass, giving any request time to reach
        // the server.
        waitFor(() -> false, 300);
        assertFalse(login.isFinishing());
        // An unchanged login count and no stored user show the tap sent nothing.
        assertEquals(logins, accounts().userLogins.get());
        assertNull(GreenDaoHelp.getUserInfo());
    }

    /** Logs in through the login screen with a phone account the server knows. */
    private User logIn(String mobile, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.userNameEt, mobile);
        type(login, R.id.passwordEt, password);
        clickView(login, R.id.loginBtn);
        assertTrue(waitFor(login::isFinishing, 15000));
        return GreenDaoHelp.getUserInfo();
    }

    @Test
    public void expiredTokenIsRefreshedOnTheNextCallAndAFailedRefreshOpensLoginInvalid() {
        AccountApi.Account account = accounts().addPhoneAccount("86", "13500006666", Md5Utils.md5("refresh1"));
        String first = logIn("13500006666", "refresh1").getAccessToken();
        // Expiring the token on the server makes the next authenticated call fail.
        accounts().expire(first);

        int refreshes = server.hits("/oauth/refresh-token");
        MainActivity main = launch(MainActivity.class);
        clickView(main, R.id.mycenterLayout);
        // Either outcome counts: the stored user marked invalid, or a refresh already attempted,
        // since the refresh can follow at once.
        assertTrue("a 401 marks the token for refresh", waitFor(() ->
                GreenDaoHelp.getUserInfo().isTokenInvalid() || server.hits("/oauth/refresh-token") > refreshes, 5000));
        // Pausing and resuming makes main issue new calls, and those must carry out the refresh.
        launched(main).pause().resume();
        assertTrue("the next call refreshes it", waitFor(() -> !GreenDaoHelp.getUserInfo().isTokenInvalid()
                && !first.equals(GreenDaoHelp.getUserInfo().getAccessToken()), 5000));
        String second = GreenDaoHelp.getUserInfo().getAccessToken();
        assertFalse(first.equals(second));
        // The new token resolves to the same account on the server.
        assertEquals(account, accounts().user(second));
        assertTrue(server.hits("/oauth/refresh-token") > refreshes);
        asked(main);

        // With refresh tokens revoked and the access token expired, the refresh must fail. The
        // user stays marked invalid, and a later resume must open LoginInvalidActivity.
        accounts().revokeRefreshTokens();
        accounts().expire(second);
        launched(main).pause().resume();
        assertTrue(waitFor(() -> GreenDaoHelp.getUserInfo().isTokenInvalid(), 15000));
        asked(main);
        int before = server.hits("/oauth/refresh-token");
        launched(main).pause().resume();
        assertTrue("a failed refresh opens the login-invalid screen",
                waitFor(() -> asked(main).contains(LoginInvalidActivity.class.getName()), 15000));
        // The refresh endpoint was hit again for that failed attempt.
        assertTrue(server.hits("/oauth/refresh-token") > before);
    }

    @Test
    public void logoutEndsTheSessionAndClearsTheStoredUser() {
        accounts().addPhoneAccount("86", "13500007777", Md5Utils.md5("logout12"));
        String token = logIn("13500007777", "logout12").getAccessToken();
        assertNotNull(accounts().user(token));

        AppSetActivity settings = launch(AppSetActivity.class);
        clickView(settings, R.id.rl_appset_loginout);
        // Confirms the logout dialog through its right-hand button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
        assertTrue(waitFor(settings::isFinishing, 15000));
        // The old token no longer resolves on the server, and the local user is gone.
        assertNull("the server ended the session", accounts().user(token));
        assertNull("the stored user is cleared", GreenDaoHelp.getUserInfo());
    }

    @Test
    public void malformedInputShowsItsMessageAndSendsNothing() {
        // Counters captured before any input must be unchanged at the end.
        int logins = server.hits("/oauth/login");
        int codes = server.hits("/users/send-register-email-verify-code");
        int registers = server.hits("/users/mobile-password-register");

        LoginActivity login = launch(LoginActivity.class);
        View loginBtn = login.findViewById(R.id.loginBtn);
        // Four digits keep loginBtn disabled. So do a five-character password and, in e-mail mode,
        // an address without a top-level domain.
        type(login, R.id.userNameEt, "1380");
        type(login, R.id.passwordEt, "secret123");
        assertFalse("phone too short", loginBtn.isEnabled());
        type(login, R.id.userNameEt, "13800001111");
        type(login, R.id.passwordEt, "12345");
        assertFalse("password too short", loginBtn.isEnabled());
        clickView(login, R.id.emailTv);
        type(login, R.id.userNameEt, "ann@example");
        type(login, R.id.passwordEt, "secret123");
        assertFalse("malformed e-mail", loginBtn.isEnabled());

        RegistActivityNew regist = launch(RegistActivityNew.class);
        clickView(regist, R.id.emailTv);
        type(regist, R.id.userNameEt, "no-at-sign.com");
        // An address with no at sign keeps the registration next button disabled.
        assertFalse(regist.findViewById(R.id.nextBtn).isEnabled());

        Bundle info = new Bundle();
        info.putString("countryCode", "+86");
        info.putString("phoneNumber", "13800008888");
        info.putString("verifyCode", "000000");
        info.putString("verifyType", "register");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyCodeActivity.class);
        intent.putExtras(info);
        // The code screen is launched directly with a register bundle, and two of six boxes filled
        // leave next disabled.
        VerifyCodeActivity verify = launch(VerifyCodeActivity.class, intent);
        type(verify, R.id.verifyEt0, "1");
        type(verify, R.id.verifyEt1, "2");
        assertFalse("code incomplete", verify.findViewById(R.id.nextBtn).isEnabled());

        SetPasswordActivity setPassword = launch(SetPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetPasswordActivity.class).putExtra("register_info", info));
        type(setPassword, R.id.passwordEt, "12345");
        clickView(setPassword, R.id.registerBtn);
        // A five-character password shows the validation hint instead of reaching the server.
        assertTrue(shown(setPassword, setPassword.getString(R.string.psw_validation_hint)));

        // A short pause gives any stray request time to land before the counters are compared.
        waitFor(() -> false, 300);
        assertEquals(logins, server.hits("/oauth/login"));
        assertEquals(codes, server.hits("/users/send-register-email-verify-code"));
        assertEquals(registers, server.hits("/users/mobile-password-register"));
        // No account exists for the number in the register bundle.
        assertNull(accounts().phoneAccount("86", "13800008888"));
    }
}
