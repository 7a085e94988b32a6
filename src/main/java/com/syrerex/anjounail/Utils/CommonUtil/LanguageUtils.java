package com.syrerex.anjounail.Utils.CommonUtil;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.android.commonbase.Api.vava.RequestImpl.ParamsDefine;
import com.android.commonbase.preference.SharedPrefs;
import com.syrerex.anjounail.Global.AppApplication;

import java.util.Locale;

/**
 * App language. The choice is kept in the "default_language" preference as "language,country"
 * (e.g. "zh," or "en,"); with nothing stored the app follows the system: Chinese if the system
 * is Chinese, else English.
 */
public class LanguageUtils {

    private static final String KEY_LANGUAGE = "default_language";

    /**
     * "zh," gives Locale("zh", ""), "en,US" gives Locale("en", "US"); an empty label gives a locale
     * with an empty language.
     */
    public static Locale parseLocale(String label) {
        if (TextUtils.isEmpty(label)) return new Locale("");
        String[] parts = label.split(",", -1);
        String country = parts.length > 1 ? parts[1].trim() : "";
        return new Locale(parts[0].trim(), country);
    }

    /**
     * Switches the resources of the context and of its application to the locale.
     */
    public static void changeAppLanguage(Context context, Locale locale) {
        Locale.setDefault(locale);
        // Requests carry the app language from now on.
        ParamsDefine.LANGUAGE = locale.getLanguage();
        updateResources(context.getResources(), locale);
        Context app = context.getApplicationContext();
        if (app != null && app.getResources() != context.getResources()) {
            updateResources(app.getResources(), locale);
        }
    }

    /**
     * Wraps an activity's base context so its resources use the app language.
     */
    public static Context attachBaseContext(Context base) {
        Locale locale = getSavedLocale(base);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }

    /**
     * The language the app shows now: the stored one, else the one the system gives.
     */
    public static Locale getCurAppLocale() {
        return getSavedLocale(null);
    }

    public static boolean isCurrentChinese() {
        return getCurAppLocale().getLanguage().equalsIgnoreCase(Locale.CHINESE.getLanguage());
    }

    private static Locale getSavedLocale(Context context) {
        String label = getSavedLabel(context);
        if (!TextUtils.isEmpty(label)) return parseLocale(label);
        Locale system = Resources.getSystem().getConfiguration().getLocales().get(0);
        return system.getLanguage().equalsIgnoreCase(Locale.CHINESE.getLanguage()) ? Locale.CHINESE : Locale.ENGLISH;
    }

    private static String getSavedLabel(Context context) {
        Context prefsContext = context != null ? context : AppApplication.getInstance();
        if (prefsContext == null) return "";
        return SharedPrefs.getInstance(prefsContext).getStringWithDefault(KEY_LANGUAGE, "");
    }

    private static void updateResources(Resources resources, Locale locale) {
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
