package com.syrerex.anjounail.Utils.CommonUtil;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrerex.anjounail.UI.MyCenter.Model.Country;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Reads the bundled country list (an assets JSON array of {region_code, region_name}) and
 * prepares it for the picker: each country gets its index letter (zimu, "#" when the name does
 * not start with a letter or a Chinese character) and its spellings, and the list is sorted by
 * letter with "#" last.
 */
public class AreaParse {

    public static List<Country> parseData(Context context, String fileName) {
        List<Country> countries = new ArrayList<>();
        try (InputStream in = context.getAssets().open(fileName);
             InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            List<Country> parsed = new Gson().fromJson(reader, new TypeToken<List<Country>>() {
            }.getType());
            if (parsed != null) countries.addAll(parsed);
        } catch (Exception e) {
            CommonUtil.saveException(e);
        }
        for (Country country : countries) {
            String name = country.region_name == null ? "" : country.region_name.trim();
            String letter = name.isEmpty() ? "#" : CharacterParser.getInstance().getSelling(name).substring(0, 1).toUpperCase(Locale.ENGLISH);
            country.zimu = letter.matches("[A-Z]") ? letter : "#";
            country.sortLetters = country.zimu;
            country.sortToken = PinyinUtil.parseSortKeyLollipop(name);
        }
        Collections.sort(countries, (a, b) -> {
            if (a.zimu.equals(b.zimu)) return 0;
            if ("#".equals(a.zimu)) return 1;
            if ("#".equals(b.zimu)) return -1;
            return a.zimu.compareTo(b.zimu);
        });
        return countries;
    }
}
