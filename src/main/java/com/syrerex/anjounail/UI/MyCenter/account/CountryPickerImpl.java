/*
 * Country and region picker: initData parses a language-specific area file into allCountries and
 * hands it to the adapter, the search box narrows that list through filterCountries, and the
 * letter bar scrolls the list to a letter's position. initView creates the adapter, so it must run
 * before initData. Tapping an item saves its region code as the default country preference and
 * returns the Country to the calling activity. Scrolling to an item below the visible ones takes
 * two steps, linked by pendingScroll, pendingPosition and the list's scroll listener.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearLayoutManager;
import com.android.commonbase.Utils.Utils.TopSmoothScroller;
import com.android.commonbase.Utils.Utils.ViewUtils;
import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.Model.Country;
import com.syrerex.anjounail.UI.MyCenter.adapter.CountryAdapter;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.CommonUtil.AreaParse;
import com.syrerex.anjounail.Utils.CommonUtil.LanguageUtils;
import com.syrerex.anjounail.Utils.Views.ZimuBar.ZimuBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class CountryPickerImpl<T extends MBasePresenter> extends MBaseImpl<T>
        implements AdapterListeners.ItemClickListener, ZimuBar.OnItemClick {
    private java.lang.String TAG = "ChooseCountryImpl";

    private EditText searchEt;
    private LinearLayout searchFailedLayout;
    private FrameLayout zimuLayout;
    private RecyclerView countryList;
    private TextView letterLabel;
    private ZimuBar zimuBar;
    private LinearLayoutManager layoutManager;
    private CountryAdapter adapter;
    private List<Country> allCountries;
    /**
     * Set only when scrollToPosition had to scroll toward an item below the visible range; the
     * idle scroll listener then repeats the scroll for pendingPosition to align it to the top.
     */
    private boolean pendingScroll;
    private int pendingPosition;

    public CountryPickerImpl(Activity activity, Context context, boolean needUndateWhenActive) {
        super(activity, context, needUndateWhenActive);
    }

    public void initData() {
        // A Chinese UI reads area_cn.json and every other language area_en.json; the parsed list
        // stays in allCountries as the unfiltered source that an emptied search box restores.
        String fileName = "area_cn.json";
        if (!LanguageUtils.isCurrentChinese()) {
            fileName = "area_en.json";
        }

        this.allCountries = AreaParse.parseData(this.getContext(), fileName);
        Logger.log("parseData country list:" + this.allCountries.size(), LogLevel.DEBUG);
        this.adapter.setDataList(this.allCountries);
        Logger.log("parseData setDataList:" + this.adapter.getItemCount(), LogLevel.DEBUG);
    }

    public void initView() {
        this.mTitleType1.setTitle(this.getString(R.string.account_region_title));
        this.searchEt = (EditText) this.findViewById(R.id.searchEt);
        ViewUtils.setNoSpaceFilter(this.searchEt);
        this.countryList = (RecyclerView) this.findViewById(R.id.recyclerView);
        this.layoutManager = new LinearLayoutManager(this.getContext());
        this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.countryList.setLayoutManager(this.layoutManager);
        this.adapter = new CountryAdapter(this.getContext());
        this.countryList.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(this);
        this.zimuLayout = (FrameLayout) this.findViewById(R.id.layoutZimu);
        this.searchFailedLayout = (LinearLayout) this.findViewById(R.id.layoutSearchFailed);
        this.letterLabel = (TextView) this.findViewById(R.id.zimuTv);
        this.zimuBar = (ZimuBar) this.findViewById(R.id.zimuBar);
        this.zimuBar.setOnItemClick(this);
        this.countryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView.SCROLL_STATE_IDLE; the flag is cleared before the call
                // so scrollToPosition can set it again if the target is still below the visible
                // items.
                if (CountryPickerImpl.this.pendingScroll && newState == 0) {
                    CountryPickerImpl.this.pendingScroll = false;
                    CountryPickerImpl.this.scrollToPosition(recyclerView, CountryPickerImpl.this.pendingPosition);
                }

            }
        });
        this.searchEt.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                String keyword = CountryPickerImpl.this.searchEt.getText().toString();
                // Three outcomes: empty text restores the full list; matches replace the adapter
                // data; no match hides the list and letter bar and shows the no-result layout,
                // leaving the adapter's data as it was.
                if (TextUtils.isEmpty(keyword)) {
                    CountryPickerImpl.this.zimuLayout.setVisibility(View.VISIBLE);
                    CountryPickerImpl.this.countryList.setVisibility(View.VISIBLE);
                    CountryPickerImpl.this.searchFailedLayout.setVisibility(View.GONE);
                    CountryPickerImpl.this.adapter.setDataList(CountryPickerImpl.this.allCountries);
                } else {
                    List matches = CountryPickerImpl.this.filterCountries(keyword);
                    if (matches != null && matches.size() != 0) {
                        CountryPickerImpl.this.zimuLayout.setVisibility(View.VISIBLE);
                        CountryPickerImpl.this.countryList.setVisibility(View.VISIBLE);
                        CountryPickerImpl.this.searchFailedLayout.setVisibility(View.GONE);
                        CountryPickerImpl.this.adapter.setDataList(matches);
                    } else {
                        CountryPickerImpl.this.zimuLayout.setVisibility(View.GONE);
                        CountryPickerImpl.this.countryList.setVisibility(View.GONE);
                        CountryPickerImpl.this.searchFailedLayout.setVisibility(View.VISIBLE);
                    }
                }

            }

            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }
        });
    }

    public void onClick(View view) {
    }

    public void onItemClick(View itemView, int layoutPosition) {
        // layoutPosition indexes the adapter's current list, which is the filtered one while a
        // search is active, so the entry taken is the one shown.
        Country country = this.adapter.getItem(layoutPosition);
        AppApplication.getInstance().getPreferenceManager().putString("default_country_code", country.region_code);
        Intent intent = new Intent();
        intent.putExtra("Country", country);
        // -1 is Activity.RESULT_OK; the caller reads the chosen Country from the "Country" extra.
        this.getActivity().setResult(-1, intent);
        this.finish();
    }

    // Brings the position to the top; if it lies below the visible items, scroll there first
    // and finish the alignment once scrolling has stopped.
    private void scrollToPosition(RecyclerView recyclerView, int position) {
        // The first and last attached children give the visible layout range; with items 10 to 18
        // attached, position 4 takes the first branch, 13 the second and 25 the third.
        int firstPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position < firstPosition) {
            recyclerView.smoothScrollToPosition(position);
        } else {
            if (position <= lastPosition) {
                // The child index is the offset from the first attached child: for first 10 and
                // position 13 the child at index 3 is scrolled by its top offset, which brings it
                // to the top edge.
                int childIndex = position - firstPosition;
                if (childIndex < 0 || childIndex >= recyclerView.getChildCount()) {
                    return;
                }

                int top = recyclerView.getChildAt(childIndex).getTop();
                recyclerView.smoothScrollBy(0, top);
                return;
            }

            // A smooth scroll toward a lower item stops once the item comes into view rather than
            // at the top, so the pending state makes the idle listener call this method again,
            // which then takes the aligning branch.
            recyclerView.smoothScrollToPosition(position);
            this.pendingPosition = position;
            this.pendingScroll = true;
        }

    }

    /**
     * Builds a new list of matches and never returns null; an entry equal to one already collected
     * is added only once.
     */
    private List<Country> filterCountries(String keyword) {
        ArrayList result = new ArrayList();
        // Input starting with a digit, '+' or '/' is treated as a dialling-code search; anything
        // else as a name or spelling search.
        if (keyword.matches("^([0-9]|[/+]).*")) {
            if (keyword.startsWith("+")) {
                keyword = keyword.substring(1);
            }

            // Removes hyphens and whitespace followed by '+', so "+86-10" becomes keyword "86-10"
            // and code "8610"; region_code is matched against the code, region_name against the
            // keyword.
            String code = keyword.replaceAll("\\-|\\s\\+", "");
            Iterator iterator = this.allCountries.iterator();

            while (iterator.hasNext()) {
                Country country = (Country) iterator.next();
                String regionValue = country.region_code;
                // Entries without both a code and a name are skipped.
                if (regionValue != null) {
                    regionValue = country.region_name;
                    if (regionValue != null && (country.region_code.contains(code) || country.region_name.contains(keyword)) && !result.contains(country)) {
                        result.add(country);
                    }
                }
            }
        } else {
            Iterator iterator = this.allCountries.iterator();

            while (iterator.hasNext()) {
                Country country = (Country) iterator.next();
                if (country.region_code != null && country.region_name != null) {
                    // Matching is a case-insensitive substring search over the name, the code with
                    // spaces removed, and the simple and whole spellings from sortToken; for
                    // example "ch" matches any entry whose whole spelling contains "ch".
                    boolean nameMatches = country.region_name.toLowerCase(Locale.CHINESE).contains(keyword.toLowerCase(Locale.CHINESE));
                    boolean codeMatches = country.region_code.toLowerCase(Locale.CHINESE).replace(" ", "").contains(keyword.toLowerCase(Locale.CHINESE));
                    boolean simpleSpellMatches = country.sortToken.simpleSpell.toLowerCase(Locale.CHINESE).contains(keyword.toLowerCase(Locale.CHINESE));
                    boolean wholeSpellMatches = country.sortToken.wholeSpell.toLowerCase(Locale.CHINESE).contains(keyword.toLowerCase(Locale.CHINESE));
                    if ((nameMatches || codeMatches || simpleSpellMatches || wholeSpellMatches) && !result.contains(country)) {
                        result.add(country);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Letter-bar callback: it updates the floating letter label and, for a non-empty letter,
     * scrolls the list to the index the adapter reports for that letter.
     */
    public void onItemClick(String letter, boolean released) {
        TextView label = this.letterLabel;
        // The letter bubble shows while the bar is touched and hides on release.
        int visibility = View.VISIBLE;
        if (released) {
            visibility = View.GONE;
        }

        label.setVisibility(visibility);
        this.letterLabel.setText(letter);
        if (!TextUtils.isEmpty(letter)) {
            // A negative index means nothing to scroll to and is ignored; otherwise a
            // TopSmoothScroller targeted at that index is started on the layout manager, so the
            // scroll is animated.
            int position = this.adapter.indexOfZimu(letter);
            if (position >= 0) {
                TopSmoothScroller scroller = new TopSmoothScroller(this.getActivity());
                scroller.setTargetPosition(position);
                this.layoutManager.startSmoothScroll(scroller);
            }
        }

    }

    public void setListener() {
    }
}
