/*
 * Lists the names of the bundled asset files that get copied into app storage, and sorts them by
 * target directory. The segmentation model file is the only name in WORKSPACE_FILES, and the other
 * seven names are in EXTRA_FILES. ALL_FILES holds all eight. It also holds the preference key and
 * the version used to decide whether every file is copied again.
 */
package app.assets;

import java.util.ArrayList;
import java.util.List;

public class AssetNames {

    /**
     * Preference key under which the stored assets version is read and written, for comparison
     * against DEFAULT_VERSION.
     */
    public static final String SP_ASSETS_VERSION_KEY = "sp_assets_version";
    public static final int DEFAULT_VERSION = 0;

    public static final String SEGMENT_MODEL_FILE = "SegmentNail_mobile_model_20201024.tflite";
    public static final String INV_TABLE_FILE = "V1_invtable_1drop_101.bin";
    public static final String MEASUREMENTS_FILE = "V1_measurements.bin";
    public static final String TONE_CORR_V1_FILE = "V1_20210317tonecorr.bin";
    public static final String TONE_CORR_V2_FILE = "V2_20210325tonecorr.bin";
    public static final String MASK_2PASS_FILE = "mask2pass.pgm";
    public static final String MASK_4PASS_FILE = "mask4pass.pgm";
    public static final String SCREEN_TXT_FILE = "screen.txt";

    public static final List<String> WORKSPACE_FILES;
    public static final List<String> EXTRA_FILES;
    public static final List<String> ALL_FILES;
    static {
        // The lists are filled once, at class initialisation. A new file must go into ALL_FILES
        // and into exactly one of the two group lists, because the sync code only walks
        // WORKSPACE_FILES and EXTRA_FILES.
        ALL_FILES = new ArrayList<>();
        ALL_FILES.add(SEGMENT_MODEL_FILE);
        ALL_FILES.add(INV_TABLE_FILE);
        ALL_FILES.add(MEASUREMENTS_FILE);
        ALL_FILES.add(TONE_CORR_V1_FILE);
        ALL_FILES.add(TONE_CORR_V2_FILE);
        ALL_FILES.add(MASK_2PASS_FILE);
        ALL_FILES.add(MASK_4PASS_FILE);
        ALL_FILES.add(SCREEN_TXT_FILE);

        WORKSPACE_FILES = new ArrayList<>();
        WORKSPACE_FILES.add(SEGMENT_MODEL_FILE);

        EXTRA_FILES = new ArrayList<>();
        EXTRA_FILES.add(INV_TABLE_FILE);
        EXTRA_FILES.add(MEASUREMENTS_FILE);
        EXTRA_FILES.add(TONE_CORR_V1_FILE);
        EXTRA_FILES.add(TONE_CORR_V2_FILE);
        EXTRA_FILES.add(MASK_2PASS_FILE);
        EXTRA_FILES.add(MASK_4PASS_FILE);
        EXTRA_FILES.add(SCREEN_TXT_FILE);
    }
}
