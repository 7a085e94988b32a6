/*
 * Shows image paths in a pager where the user can mark pages to drop, then returns the remaining
 * paths as one string. selectedMap, keyed by the page index as a decimal string, holds true for
 * each dropped page, and toggleSelect will not drop a page once only leastCount pages would be
 * left. finishWithResult hands the kept paths, joined with "@@", to mFinishListener and closes.
 * initView reads the least count and the start page from the Intent, replacing the constructor's
 * value.
 */
package com.syrerex.anjounail.UI.Home.comment;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.commonbase.adapter.AdapterListeners;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.adapter.PhotoPagerAdapter;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImagePreviewImpl<T extends MBasePresenter> extends MBaseImpl<T> implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private String logTag = "PreviewImpl";
    private ImageView previewImage, checkImage;
    private String[] imagePaths;
    private TextView selectNumText, doneText;
    private PhotoPagerAdapter previewAdapter;
    /**
     * Keys are built as "" + index; a true value means the page is left out of the result.
     */
    private Map<String, Boolean> selectedMap = new HashMap<>();
    private int currentPosition, leastCount = 1;

    public ImagePreviewImpl(Activity activiy, String[] paths) {
        this(activiy, paths, 1);
    }

    public ImagePreviewImpl(Activity activiy, String[] paths, int leastCount) {
        super(activiy, activiy, false);
        imagePaths = paths;
        this.leastCount = leastCount;
        // Replaces the map created by the field initializer.
        selectedMap = new HashMap<>();
    }

    // 切换选中状态
    private void toggleSelect(int index) {
        try {
            // Counts the pages without a true entry. Example: 5 paths with {"1":true,"3":false}
            // give 4.
            int total = imagePaths.length;

            for (String key : selectedMap.keySet()) {
                if (selectedMap.get(key)) {
                    total--;
                }
            }
            // 未选中
            boolean select = selectedMap.containsKey("" + index) ? selectedMap.get("" + index) : false;
            // Example: leastCount 1 with total 1 on an unmarked page is refused, and a message is
            // shown in the counter instead.
            if (total <= leastCount && !select) {
                selectNumText.setText(getString(R.string.found_select_one));
                return;
            }
            select = !select;
            selectedMap.put("" + index, select);
            updatePage(index);
            if (select) {
                total--;
            } else {
                total++;
            }
            String done = getString(R.string.diy_done);
            // Example: 3 kept pages give the done label with "(3)"; with 0 kept pages only the
            // label is shown.
            if (total > 0) {
                done += "(" + total + ")";
            }
            doneText.setText(done);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 通知外部，返回结果
    private void finishWithResult() {
        try {
            String result = buildResult();
            // The listener is cleared after one call, so a second press cannot deliver the result
            // twice; the screen closes either way.
            if (mFinishListener != null) {
                mFinishListener.finish(result);
                mFinishListener = null;
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String buildResult() {
        try {
            StringBuilder ret = new StringBuilder();

            // Both branches apply the same check and differ only in the "@@" prefix, which is
            // skipped while nothing has been appended. Example: paths a, b, c with {"1":true} give
            // "a@@c".
            for (int i = 0; i < imagePaths.length; i++) {
                if (ret.length() == 0) {
                    boolean uncheckFound = false;

                    for (String key : selectedMap.keySet()) {
                        // Keys always come from "" + index, so they parse back to the page index.
                        int target = Integer.valueOf(key);
                        boolean checked = selectedMap.get(key);

                        if (i == target && checked) {
                            uncheckFound = true;
                        }
                    }
                    if (!uncheckFound) {
                        ret.append(imagePaths[i]);
                    }
                } else {
                    boolean uncheckFound = false;

                    for (String key : selectedMap.keySet()) {
                        int target = Integer.valueOf(key);
                        boolean checked = selectedMap.get(key);

                        if (i == target && checked) {
                            uncheckFound = true;
                        }
                    }
                    if (!uncheckFound) {
                        ret.append("@@").append(imagePaths[i]);
                    }
                }
            }
            return ret.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception yields an empty string.
        return "";
    }

    // 更新界面上的选中状态
    private void updatePage(int index) {
        try {
            // A true entry shows the unselected drawable; an absent or false entry shows the
            // selected one. Example: index 2 of 5 paths shows "3/5".
            boolean unchecked = selectedMap.containsKey("" + index) ? selectedMap.get("" + index) : false;
            int imageRes;
            if (unchecked == true) {
                imageRes = R.drawable.preview_unselected_nor;
            } else {
                imageRes = R.drawable.preview_selected_nor;
            }
            checkImage.setImageResource(imageRes);
            selectNumText.setText((index + 1) + "/" + imagePaths.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 统计剩余的个数（结果未使用）
    private void updateCount() {
        int total = imagePaths.length;
        int selectedNum = total;

        for (String key : selectedMap.keySet()) {
            boolean isChecked = selectedMap.get(key);
            if (isChecked) {
                selectedNum--;
            }
        }
        String text = selectedNum + "/" + total;
    }

    @Override
    public void initData() {
        List<String> list = Arrays.asList(imagePaths);
        previewAdapter.setItems(list);
        // Opens on the page given by the Intent's position extra.
        viewPager.setCurrentItem(currentPosition);
    }

    @Override
    public void initView() {
        leastCount = getActivity().getIntent().getIntExtra("least", 1);
        currentPosition = getActivity().getIntent().getIntExtra("position", 0);

        selectNumText = (TextView) findViewById(R.id.selectNumTv);
        doneText = (TextView) findViewById(R.id.previewDone);
        checkImage = (ImageView) findViewById(R.id.checkIv);
        previewImage = (ImageView) findViewById(R.id.previewImage);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        previewAdapter = new PhotoPagerAdapter(getContext());
        viewPager.setAdapter(previewAdapter);
        viewPager.addOnPageChangeListener(this);
        // The counter starts at page 1; onPageSelected rewrites it when the pager moves.
        selectNumText.setText("1/" + imagePaths.length);
        String done = getString(R.string.diy_done);
        if (imagePaths != null && imagePaths.length > 0) {
            // Nothing is dropped yet, so the done count starts at the full number of paths.
            done += "(" + imagePaths.length + ")";
            doneText.setText(done);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkIv:
                // Acts on the page currently shown, which onPageSelected keeps in currentPosition.
                toggleSelect(currentPosition);
                break;
            case R.id.previewDone:
                finishWithResult();
                break;
            case R.id.backIv:
                finish();
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        try {
            // Keeps currentPosition in step with the pager so the check button toggles the visible
            // page.
            currentPosition = position;
            updatePage(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void setListener() {
        setOnClick(R.id.checkIv, this);
        setOnClick(R.id.backIv, this);
        setOnClick(R.id.previewDone, this);
        updateCount();
        previewAdapter.setOnItemClickListener(new AdapterListeners.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                updateCount();
            }
        });
    }
}
