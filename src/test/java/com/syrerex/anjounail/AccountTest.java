package com.syrerex.anjounail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.commonbase.Utils.Utils.Md5Utils;
import com.syrerex.anjounail.Bean.User;
import com.syrerex.anjounail.UI.Main.MainActivity;
import com.syrerex.anjounail.UI.MyCenter.LoginActivity;
import com.syrerex.anjounail.Utils.DB.GreenDaoHelp;

import org.junit.Test;

import stubserver.AccountApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 3: account jobs from the screens a user opens, against the replacement server. */
public class AccountTest extends AppTestBase {

    private static AccountApi accounts() {
        return AccountApi.of(server);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private long lastClick;

    /** Clicks a view, letting the screens' own double-click guard (500 ms of real time) pass. */
    private void click(Activity activity, int id) {
        long wait = lastClick + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            waitFor(() -> false, wait);
        }
        activity.findViewById(id).performClick();
        lastClick = System.currentTimeMillis();
    }

    /** Whether any text view of the activity's window shows the text (toasts, message bars). */
    private static boolean shown(Activity activity, String text) {
        return shown(activity.getWindow().getDecorView(), text);
    }

    private static boolean shown(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shown(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void passwordLoginByPhoneAndEmailStoresOneUserAndMeTabShowsThem() {
        AccountApi.Account phone = accounts().addPhoneAccount("86", "13800001111", Md5Utils.md5("secret123"));
        AccountApi.Account mail = accounts().addEmailAccount("ann@example.com", Md5Utils.md5("mailpass1"));

        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.userNameEt, "13800001111");
        type(login, R.id.passwordEt, "wrongpass");
        click(login, R.id.loginBtn);
        assertTrue("server's message", waitFor(() -> shown(login, "wrong account or password"), 5000));
        assertNull("nothing stored", GreenDaoHelp.getUserInfo());

        type(login, R.id.passwordEt, "secret123");
        click(login, R.id.loginBtn);
        assertTrue(waitFor(login::isFinishing, 5000));
        assertEquals(phone.userId, GreenDaoHelp.getUserInfo().getUserId());

        LoginActivity again = launch(LoginActivity.class);
        click(again, R.id.emailTv);
        type(again, R.id.userNameEt, "ann@example.com");
        type(again, R.id.passwordEt, "mailpass1");
        click(again, R.id.loginBtn);
        assertTrue(waitFor(again::isFinishing, 5000));
        User user = GreenDaoHelp.getUserInfo();
        assertEquals(mail.userId, user.getUserId());
        assertEquals(1, GreenDaoHelp.getDaoSession().getUserDao().count());

        mail.nickname = "Ann";
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.mycenterLayout);
        assertTrue(waitFor(() -> {
            TextView name = main.findViewById(R.id.tv_mycenter_name);
            return name != null && name.isShown() && "Ann".contentEquals(name.getText());
        }, 5000));
    }
}
