/*
 * Base for web-page activities that turns a page code string into native navigation.
 * handleFeedback compares the string, ignoring case, with "1" to "17" and calls one of the private
 * helpers. Some helpers reopen MainActivity with a boolean extra, others start a fixed activity,
 * and "16" opens the system notification settings for this app. Codes with empty branches, and any
 * value that matches no branch, do nothing. CheckinActivity, for one, passes the data its page
 * sends through the toPage handler.
 */
package com.syrerex.anjounail.UI.Found;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.syrerex.anjounail.UI.AI.NailAIActivity;
import com.syrerex.anjounail.UI.Home.DIYImageListActivity;
import com.syrerex.anjounail.UI.Main.MainActivity;
import com.syrerex.anjounail.UI.MyCenter.ProfileActivity;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

public abstract class BaseHtml5Activity extends BaseNormalActivity {

    private String TAG = "BaseHtml5Activity";

    public void handleFeedback(String data) {
        // Null or empty data is only logged and ignored; because the value itself is logged, the
        // message ends in "null" or in nothing.
        if(TextUtils.isEmpty(data)) {
            Log.i(TAG, "handleFeedback data is null:" + data);
            return;
        }

        // Only the exact code strings match, so " 2" or "02" fall through every branch and have no
        // effect.
        if (data.equalsIgnoreCase("1")) {
        }
        else if (data.equalsIgnoreCase("2")) {
            toFound();
        }
        else if (data.equalsIgnoreCase("3")) {
            toFound();
        }
        else if (data.equalsIgnoreCase("4")) {
            toFound();
        }
        else if (data.equalsIgnoreCase("5")) {
            toAlbum();
        }
        else if (data.equalsIgnoreCase("6")) {
            toFound();
        }
        else if (data.equalsIgnoreCase("7")) {
            toFound();
        }
        else if (data.equalsIgnoreCase("8")) {
        }


        else if (data.equalsIgnoreCase("9")) {
            toFeedBack();
        }
        else if (data.equalsIgnoreCase("10")) {
            toAlbum();
        }
        else if (data.equalsIgnoreCase("11")) {
            toUseDIY();
        }
        else if (data.equalsIgnoreCase("12")) {

        }
        else if (data.equalsIgnoreCase("13")) {

        }
        /* 个人中心 */
        else if (data.equalsIgnoreCase("14")) {
            toProfile();
        }
        else if (data.equalsIgnoreCase("15")) {
        }
        /* 打开通知权限 */
        else if (data.equalsIgnoreCase("16")) {
            toNotificationSetting();
        }
        /* 开始设计美甲 */
        else if (data.equalsIgnoreCase("17")) {
            toNailAi();
        }
    }

    private void toFound() {
        // MainActivity is started with toFound set to true; how that flag is read is up to
        // MainActivity.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("toFound", true);
        startActivity(intent);
    }

    private void toAlbum() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("toAlbum", true);
        startActivity(intent);
    }

    private void toUseDIY() {
        // Uses the base class's startActivity(Class) helper rather than building an Intent here.
        startActivity(DIYImageListActivity.class);
    }

    private void toProfile() {
        startActivity(ProfileActivity.class);
    }

    private void toNailAi() {
        startActivity(NailAIActivity.class);
    }

    private void toFeedBack() {
        startActivity(FeedbackActivity.class);
    }

    /* 打开通知权限 */
    private void toNotificationSetting() {
        // Picks the settings screen by OS level: O and later pass the package under the platform
        // extra key, 5.0 to 7.x use the "app_package" and "app_uid" extras, 4.4 falls back to the
        // app details page, and below API 19 nothing is opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //android 8.0引导
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
            startActivity(intent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //android 5.0-7.0
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
            startActivity(intent);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //android 4.4
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The "package:" URI tells the details screen which app to show.
            intent.setData(Uri.parse("package:" + getApplicationContext().getPackageName()));
            startActivity(intent);
        }
    }
}
