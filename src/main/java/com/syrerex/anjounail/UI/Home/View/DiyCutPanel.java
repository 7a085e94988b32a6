/*
 * Builds an image-editing panel with three modes: crop tools (ratio, rotate, mirror), five
 * adjustment filters, and a key-cut on/off switch. The constructor binds the views, fills two grid
 * adapters with items and ends with setMode(0, false). An edit in a sub-panel is written into the
 * selected adapter item and then sent to the host through EditorCallback.onValueChanged for the
 * single value; some edits also go through onStateChanged with full snapshots taken from both
 * adapters. The mode field, keyCutOn and each adapter's current selection are the shared state.
 * getCutType and getFilterType read those selections, so both adapters must have a selected item
 * before any panel callback or state notification runs.
 */
package com.syrerex.anjounail.UI.Home.View;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Utils.ImageFilter.GPUImageFilterTools;
import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.share.UmengStatistics;
import com.syrerex.anjounail.Model.Main.CutItem;
import com.syrerex.anjounail.Model.Main.GPUImageItem;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.adapter.CutItemAdapter;
import com.syrerex.anjounail.UI.Home.adapter.GpuImageAdapter;
import com.syrerex.anjounail.UI.Main.View.FilterPanel;
import com.syrerex.anjounail.UI.Main.View.MirrorPanel;
import com.syrerex.anjounail.UI.Main.View.PanelBase;
import com.syrerex.anjounail.UI.Main.View.RatePanel;
import com.syrerex.anjounail.UI.Main.View.RotatePanel;
import com.syrerex.anjounail.UI.Main.View.state.BooleanPairState;
import com.syrerex.anjounail.UI.Main.View.state.FloatFlagState;
import com.syrerex.anjounail.UI.Main.View.state.PointState;
import com.isseiaoki.simplecropview.CropImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * 手动编辑面板
 */
public class DiyCutPanel {

    /**
     * Types 1 to 3 are set on the CutItems in buildCutItems and 4 to 8 on the GPUImageItems in
     * buildFilterItems. selectCutItem, syncPanelsFromItems and selectFilterItem compare against
     * them to pick a panel or an analytics event.
     */
    public static final int TYPE_RATIO = 1;
    public static final int TYPE_ROTATE = 2;
    public static final int TYPE_MIRROR = 3;
    public static final int FILTER_EXPOSURE = 4;
    public static final int FILTER_CONTRAST = 5;
    public static final int FILTER_SHARPEN = 6;
    public static final int FILTER_COLOR_TEMP = 7;
    public static final int FILTER_SHADOW = 8;

    private Context context;
    private View rootView;
    private View progressLayout;
    private RecyclerView cutRecycler;
    private CutItemAdapter cutAdapter;
    private RecyclerView diyRecycler;
    private GpuImageAdapter diyAdapter;
    private LinearLayout keyCutLayout;
    private ImageView keyCutIcon;

    private RatePanel ratePanel;
    private RotatePanel rotatePanel;
    private MirrorPanel mirrorPanel;
    private FilterPanel filterTopPanel;

    /**
     * Per the branches in setMode, 0 is crop, 1 is filter, and any other value is key-cut. The
     * current value is passed as the first argument of every EditorCallback notification.
     */
    private int mode = 0;
    private EditorCallback callback;
    /**
     * Changes only in the ConfirmCallback from requestKeyCut, in reset and in restoreState. It is
     * reported to the host in every onStateChanged call.
     */
    private boolean keyCutOn;

    /**
     * Implemented by the host screen. The panel holds no image itself and relies on these calls
     * both to apply edits and to read the crop view.
     */
    public interface EditorCallback {
        void onModeChanged(int mode);

        /**
         * onValueChanged carries only the value that just changed, for live preview.
         * onStateChanged carries the whole snapshot: both value maps, both selected types and the
         * key-cut flag.
         */
        void onValueChanged(int mode, int cutType, int filterType, PointState value);

        void onStateChanged(int mode, int cutType, int filterType, boolean keyCutOn, Map<String, PointState> cutMap, Map<String, Float> filterMap);

        /**
         * The panel passes its current flag and does not toggle itself. keyCutOn changes only when
         * the host calls onConfirm, so the host can refuse or ask for confirmation first.
         */
        void requestKeyCut(boolean currentState, ConfirmCallback callback);

        /**
         * Read by the rotate handler to get the crop view's saved default angle and its current
         * angle.
         */
        CropImageView getCropView();
    }

    public interface ConfirmCallback {
        void onConfirm(boolean isKeyCut);
    }

    public DiyCutPanel(Context context, View contentView, EditorCallback callback) {
        this.rootView = contentView;
        this.callback = callback;
        this.context = context;

        progressLayout = rootView.findViewById(R.id.progressLayout);
        ratePanel = new RatePanel(rootView.findViewById(R.id.rateLayout));
        rotatePanel = new RotatePanel(rootView.findViewById(R.id.rotateLayout));
        mirrorPanel = new MirrorPanel(rootView.findViewById(R.id.mirrorLayout));
        filterTopPanel = new FilterPanel(rootView.findViewById(R.id.filterTopLayout));
        bindPanelCallbacks();
        cutRecycler = (RecyclerView) rootView.findViewById(R.id.cutRecyclerView);
        // Three columns for the three cut items built by buildCutItems, so they sit in one row.
        cutRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        cutAdapter = new CutItemAdapter(context);
        cutRecycler.setAdapter(cutAdapter);
        cutAdapter.setDataList(buildCutItems());
        cutAdapter.setOnItemClickListener(new AdapterListeners.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectCutItem(position, true);
            }
        });

        diyRecycler = (RecyclerView) rootView.findViewById(R.id.diyRecyclerView);
        diyRecycler.setLayoutManager(new GridLayoutManager(context, 5));
        diyAdapter = new GpuImageAdapter(context);
        diyRecycler.setAdapter(diyAdapter);
        // Five columns match the five filter items from buildFilterItems.
        diyAdapter.setDataList(buildFilterItems());
        // Selects the exposure item at the start so getFilterType and diyAdapter.getSelectedItem
        // return an item before the user taps anything.
        diyAdapter.select(0);
        diyAdapter.setOnItemClickListener(new AdapterListeners.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectFilterItem(position, true);
            }
        });

        keyCutLayout = (LinearLayout) rootView.findViewById(R.id.keyCutLayout);
        keyCutIcon = (ImageView) rootView.findViewById(R.id.keyCutIv);
        keyCutIcon.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (callback != null) {
                    // The icon's state is left to the host. The new value arrives only through
                    // onConfirm, which then stores it and redraws the icon.
                    callback.requestKeyCut(keyCutOn, new ConfirmCallback() {
                        @Override
                        public void onConfirm(boolean isKeyCut) {
                            keyCutOn = isKeyCut;
                            // Passing true makes the confirmed switch state reach the host through
                            // onStateChanged straight away.
                            refreshKeyCut(true);
                        }
                    });
                }
            }
        });

        // Starts in crop mode on the cut adapter's selected item. notify is false, so no
        // onStateChanged is sent, but setMode still calls onModeChanged on the callback.
        setMode(0, false);
    }

    /**
     * 绑定各面板的回调
     */
    private void bindPanelCallbacks() {
        // 比例面板
        ratePanel.setCallback(rate -> {
            // The chosen rate is stored as the selected item's value so getValueMap later returns
            // it. The PointState sent to the host carries the rate as x and 0 as y.
            CutItem selectedCut = cutAdapter.getSelectedItem();
            float value = rate;
            selectedCut.setValue(value);
            if (callback != null) {
                int cutType = getCutType();
                int filterType = getFilterType();
                callback.onValueChanged(mode, cutType, filterType, new PointState(value, 0));
                callback.onStateChanged(mode, cutType, filterType, keyCutOn, cutAdapter.getValueMap(), diyAdapter.getProgressMap());
            }
        });

        // 旋转面板
        rotatePanel.setCallback((rawAngle, isApply, showToast) -> {
            // Rotation is kept twice in the item. posX is the absolute angle and value is the raw
            // offset. When applied, the offset is added to the crop view's saved default angle,
            // otherwise to its current angle. For example, default 90 and raw 15 applied give posX =
            // 105 and value = 15.
            float saveAngle = callback.getCropView().getDefaultAngle();
            // The crop view is read before the null check below, so this handler requires a
            // callback to be set.
            float currentAngle = callback.getCropView().getmAngle();
            float rotatedAngle = isApply ? saveAngle + rawAngle : currentAngle + rawAngle;
            // The cast relies on the rotate item being selected while its panel is visible, since
            // only the TYPE_ROTATE item holds a FloatFlagState.
            FloatFlagState selectedState = (FloatFlagState) cutAdapter.getSelectedItem().value;
            selectedState.posX = rotatedAngle;
            selectedState.value = rawAngle;
            if (callback != null) {
                int cutType = getCutType();
                int filterType = getFilterType();
                // The second field carries the offset only when it is applied. For example, raw 15
                // with isApply false sends FloatFlagState(15, 0, false), and with isApply true
                // sends (15, 15, true).
                float applyValue = isApply ? rawAngle : 0;
                callback.onValueChanged(mode, cutType, filterType, new FloatFlagState(rawAngle, applyValue, isApply));
                // Intermediate rotation steps send only the single value, and the full snapshot
                // goes out only when showToast is set.
                if (showToast) {
                    callback.onStateChanged(mode, cutType, filterType, keyCutOn, cutAdapter.getValueMap(), diyAdapter.getProgressMap());
                }
            }
        });

        // 镜像面板
        mirrorPanel.setCallback((hor, ver) -> {
            // A fresh BooleanPairState replaces the item's value on each change instead of
            // changing flags in place.
            cutAdapter.getSelectedItem().value = new BooleanPairState(hor, ver);
            if (callback != null) {
                int cutType = getCutType();
                int filterType = getFilterType();
                callback.onValueChanged(mode, cutType, filterType, new BooleanPairState(hor, ver));
                callback.onStateChanged(mode, cutType, filterType, keyCutOn, cutAdapter.getValueMap(), diyAdapter.getProgressMap());
            }
        });

        // 滤镜顶部面板
        filterTopPanel.setCallback((value, showToast) -> {
            // The slider value is written into the selected filter item first, so the progress map
            // sent next already contains it.
            GPUImageItem selectedItem = diyAdapter.getSelectedItem();
            selectedItem.setProgress(value);
            if (callback != null) {
                int cutType = getCutType();
                int filterType = getFilterType();
                // The value is paired with the item's max so the host can scale the progress into
                // a filter strength.
                callback.onValueChanged(mode, cutType, filterType, new PointState(value, selectedItem.getMax()));
                if (showToast) {
                    callback.onStateChanged(mode, cutType, filterType, keyCutOn, cutAdapter.getValueMap(), diyAdapter.getProgressMap());
                }
            }
        });
    }

    // ==================== 内部方法 ====================

    private void syncPanelsFromItems() {
        // Pushes each item's stored value back into its panel, used after restoreState writes
        // saved values. Any type other than ratio or rotate falls to the mirror branch and is cast
        // to BooleanPairState.
        for (CutItem item : cutAdapter.getDataList()) {
            int type = item.type;
            if (type == TYPE_RATIO) {
                // The ratio item's posX holds the chosen rate, truncated to int here for the rate
                // panel.
                ratePanel.selectRate((int) item.value.posX);
            } else if (type == TYPE_ROTATE) {
                FloatFlagState state = (FloatFlagState) item.value;
                // Only the raw offset is pushed back to the panel, not the absolute angle kept in
                // posX.
                rotatePanel.setAngle(state.value);
            } else {
                BooleanPairState state = (BooleanPairState) item.value;
                mirrorPanel.setMirrorState(state.flagA, state.flagB);
            }
        }
    }

    private void updateKeyCutIcon() {
        int res = keyCutOn ? R.drawable.diy_btn_switch_on_nor : R.drawable.diy_btn_switch_off_nor;
        keyCutIcon.setImageResource(res);
    }

    /**
     * Hides all four sub-panels before showing the requested one, so exactly one is visible when
     * panel is one of these four.
     */
    private void showOnlyPanel(PanelBase panel) {
        ratePanel.setVisibility(View.GONE);
        rotatePanel.setVisibility(View.GONE);
        mirrorPanel.setVisibility(View.GONE);
        filterTopPanel.setVisibility(View.GONE);
        panel.setVisibility(View.VISIBLE);
    }

    private List<CutItem> buildCutItems() {
        List<CutItem> items = new ArrayList<>();

        CutItem ratioItem = new CutItem(TYPE_RATIO,
                context.getResources().getString(R.string.diy_img_ratio),
                R.drawable.sel_diy_cut_ratio);
        // Each cut item's value class decides how the handlers and syncPanelsFromItems read it:
        // PointState for ratio, FloatFlagState for rotate, BooleanPairState for mirror.
        ratioItem.setValue(new PointState(0, 100));
        items.add(ratioItem);

        CutItem rotateItem = new CutItem(TYPE_ROTATE,
                context.getResources().getString(R.string.diy_img_rotate),
                R.drawable.sel_diy_cut_rotate);
        // Rotation starts with a zero absolute angle, a zero offset and the applied flag false.
        rotateItem.setValue(new FloatFlagState(0, 0, false));
        items.add(rotateItem);

        CutItem mirrorItem = new CutItem(TYPE_MIRROR,
                context.getResources().getString(R.string.diy_img_mirror),
                R.drawable.sel_diy_cut_mirror_hor);
        // Mirroring starts with both the horizontal and the vertical flag false.
        mirrorItem.setValue(new BooleanPairState(false, false));
        items.add(mirrorItem);

        return items;
    }

    /**
     * Each item pairs a label and icon with a GPUImage filter from GPUImageFilterTools and one of
     * the FILTER_ type codes. Every item calls initProgress(50, 100) except shadow, which uses
     * initProgress(0, 100).
     */
    private List<GPUImageItem> buildFilterItems() {
        List<GPUImageItem> items = new ArrayList<>();

        GPUImageItem exposureItem = new GPUImageItem(
                context.getResources().getString(R.string.diy_img_exposure),
                R.drawable.sel_diy_filter_exposure,
                GPUImageFilterTools.createFilterForType(context, GPUImageFilterTools.FilterType.EXPOSURE));
        exposureItem.setType(FILTER_EXPOSURE);
        exposureItem.initProgress(50, 100);
        items.add(exposureItem);

        GPUImageItem contrastItem = new GPUImageItem(
                context.getResources().getString(R.string.diy_img_contrast),
                R.drawable.sel_diy_filter_contrast,
                GPUImageFilterTools.createFilterForType(context, GPUImageFilterTools.FilterType.CONTRAST));
        contrastItem.setType(FILTER_CONTRAST);
        contrastItem.initProgress(50, 100);
        items.add(contrastItem);

        GPUImageItem sharpenItem = new GPUImageItem(
                context.getResources().getString(R.string.diy_img_sharpen),
                R.drawable.sel_diy_filter_sharpen,
                GPUImageFilterTools.createFilterForType(context, GPUImageFilterTools.FilterType.SHARPEN));
        sharpenItem.setType(FILTER_SHARPEN);
        sharpenItem.initProgress(50, 100);
        items.add(sharpenItem);

        GPUImageItem colorTempItem = new GPUImageItem(
                context.getResources().getString(R.string.diy_img_color_temp),
                R.drawable.sel_diy_filter_colortemp,
                GPUImageFilterTools.createFilterForType(context, GPUImageFilterTools.FilterType.WHITE_BALANCE));
        colorTempItem.setType(FILTER_COLOR_TEMP);
        colorTempItem.initProgress(50, 100);
        items.add(colorTempItem);

        GPUImageItem shadowItem = new GPUImageItem(
                context.getResources().getString(R.string.diy_img_shadow),
                R.drawable.sel_diy_filter_shadows,
                GPUImageFilterTools.createFilterForType(context, GPUImageFilterTools.FilterType.HIGHLIGHT_SHADOW));
        shadowItem.setType(FILTER_SHADOW);
        shadowItem.initProgress(0, 100);
        items.add(shadowItem);

        return items;
    }

    /**
     * The selected item's type picks the panel. When notify is true, that type is sent directly as
     * cutType, and the callback is called without a null check.
     */
    private void selectCutItem(int position, boolean notify) {
        cutAdapter.select(position);
        CutItem selectedItem = cutAdapter.getSelectedItem();
        int type = selectedItem.type;
        if (type == TYPE_RATIO) {
            showOnlyPanel(ratePanel);
        } else if (type == TYPE_ROTATE) {
            showOnlyPanel(rotatePanel);
        } else if (type == TYPE_MIRROR) {
            showOnlyPanel(mirrorPanel);
        }
        if (notify) {
            int filterType = getFilterType();
            callback.onStateChanged(mode, type, filterType, keyCutOn, cutAdapter.getValueMap(), diyAdapter.getProgressMap());
        }
    }

    private void selectFilterItem(int position, boolean notify) {
        diyAdapter.select(position);
        GPUImageItem selectedItem = diyAdapter.getSelectedItem();
        // The top panel gets the item's type and stored progress before it is shown, so the slider
        // reflects that filter's own value rather than the last filter edited.
        filterTopPanel.setModeAndValue(selectedItem.getType(), selectedItem.getProgress());
        showOnlyPanel(filterTopPanel);

        if (notify && callback != null) {
            int cutType = getCutType();
            int filterType = getFilterType();
            callback.onStateChanged(mode, cutType, filterType, keyCutOn, cutAdapter.getValueMap(), diyAdapter.getProgressMap());
        }

        // 统计事件
        int selectedType = selectedItem.getType();
        if (selectedType == FILTER_EXPOSURE) {
            UmengStatistics.onEvent(context, "anjou_diy_filter_1");
        } else if (selectedType == FILTER_CONTRAST) {
            UmengStatistics.onEvent(context, "anjou_diy_filter_2");
        } else if (selectedType == FILTER_SHARPEN) {
            UmengStatistics.onEvent(context, "anjou_diy_filter_3");
        } else if (selectedType == FILTER_COLOR_TEMP) {
            UmengStatistics.onEvent(context, "anjou_diy_filter_4");
        } else if (selectedType == FILTER_SHADOW) {
            UmengStatistics.onEvent(context, "anjou_diy_filter_4");
        }
    }

    /**
     * Redraws the switch icon from keyCutOn and, when notify is true, sends the full snapshot
     * including the new flag.
     */
    private void refreshKeyCut(boolean notify) {
        updateKeyCutIcon();
        if (notify && callback != null) {
            int cutType = getCutType();
            int filterType = getFilterType();
            callback.onStateChanged(mode, cutType, filterType, keyCutOn, cutAdapter.getValueMap(), diyAdapter.getProgressMap());
        }
    }


    // ==================== 公开接口 ====================

    /**
     * 切换模式
     */
    public void setMode(int newMode, boolean notify) {
        // The mode is stored first so the onStateChanged sent by the selection helpers below
        // already carries the new mode.
        mode = newMode;
        if (newMode == 0) {
            // 裁剪模式
            callback.onModeChanged(0);
            progressLayout.setVisibility(View.VISIBLE);
            cutRecycler.setVisibility(View.VISIBLE);
            diyRecycler.setVisibility(View.GONE);
            keyCutLayout.setVisibility(View.GONE);
            // Reselects the adapter's current position, so returning to crop mode shows the panel
            // of the last chosen tool.
            selectCutItem(cutAdapter.getSelectedPosition(), notify);
        } else if (newMode == 1) {
            // DIY滤镜模式
            callback.onModeChanged(1);
            progressLayout.setVisibility(View.VISIBLE);
            diyRecycler.setVisibility(View.VISIBLE);
            cutRecycler.setVisibility(View.GONE);
            keyCutLayout.setVisibility(View.GONE);
            selectFilterItem(diyAdapter.getSelectedPosition(), notify);
        } else {
            // 抠图模式
            callback.onModeChanged(2);
            // INVISIBLE keeps the progress area's space in the layout while key-cut mode hides its
            // contents; GONE would collapse it.
            progressLayout.setVisibility(View.INVISIBLE);
            cutRecycler.setVisibility(View.GONE);
            diyRecycler.setVisibility(View.GONE);
            keyCutLayout.setVisibility(View.VISIBLE);
            refreshKeyCut(notify);
        }
    }

    public int getRatio() {
        // Returns the rate panel's own selection rather than the ratio item's stored value.
        return ratePanel.getSelectedRate();
    }

    public GPUImageItem getSelectedFilterItem() {
        return diyAdapter.getSelectedItem();
    }

    /**
     * Adds only filters whose items report changed data. For example, if only contrast was moved,
     * the group holds just the contrast filter; if nothing changed, it falls back to the selected
     * item's filter.
     */
    public GPUImageFilterGroup buildGpuFilterGroup() {
        GPUImageFilterGroup group = new GPUImageFilterGroup();
        for (GPUImageItem item : diyAdapter.getDataList()) {
            if (item.hasChangeData()) {
                group.addFilter(item.getFilter());
            }
        }
        // When getFilters() is still empty after the loop, the selected item's filter is added, so the
        // group always holds at least one filter.
        if (group.getFilters().size() == 0) {
            group.addFilter(diyAdapter.getSelectedItem().getFilter());
        }
        return group;
    }

    public Map<String, PointState> getCutValues() {
        return cutAdapter.getValueMap();
    }

    public Map<String, Float> getFilterValues() {
        return diyAdapter.getProgressMap();
    }

    public boolean isKeyCutOn() {
        return keyCutOn;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Requires the cut adapter to have a selected item; the result is one of the TYPE_ constants.
     */
    public int getCutType() {
        return cutAdapter.getSelectedItem().type;
    }

    public int getFilterType() {
        return diyAdapter.getSelectedItem().getType();
    }

    /**
     * Clears both adapters and all four sub-panels and turns key-cut off. It then returns to crop
     * mode without sending onStateChanged, though onModeChanged is still called.
     */
    public void reset() {
        cutAdapter.reset();
        ratePanel.reset();
        rotatePanel.resetRotate();
        mirrorPanel.resetMirror();
        filterTopPanel.resetValue();
        diyAdapter.reset();
        keyCutOn = false;
        updateKeyCutIcon();
        setMode(0, false);
    }

    /**
     * Selections are restored by type and then overwritten with saved values. syncPanelsFromItems
     * then copies the cut values into their panels. keyCutOn is set before setMode so
     * refreshKeyCut draws the right icon, and setMode(mode, false) rebuilds visibility without
     * notifying.
     */
    public void restoreState(CutPanelState diyState) {
        mode = diyState.mode;
        int selectedCutType = diyState.cutType;
        int selectedFilterType = diyState.filterType;
        cutAdapter.selectByType(selectedCutType);
        cutAdapter.setValues(diyState.cutValues);
        syncPanelsFromItems();
        diyAdapter.selectByType(selectedFilterType);
        diyAdapter.setProgresses(diyState.filterValues);
        onStateRestored();
        keyCutOn = diyState.keyCutOn;
        setMode(mode, false);
    }

    /**
     * Runs after both adapters are restored and before keyCutOn and the mode are reapplied; its
     * body is empty.
     */
    private void onStateRestored() {
    }
}
