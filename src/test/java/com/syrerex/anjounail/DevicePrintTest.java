package com.syrerex.anjounail;

import com.android.commonbase.preference.SharedPrefs;
import com.syrerex.anjounail.UI.Main.MainActivity;
import com.syrerex.anjounail.Utils.FileUtils;
import com.syrerex.anjounail.Utils.upgrade.DownloadRemoteConfigManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertTrue;

/** Issue 16: device detail, printing a design, calibration, nozzle test, firmware upgrade, remote config. */
public class DevicePrintTest extends AppTestBase {

    @Test
    public void remoteConfig() {
        MainActivity main = launch(MainActivity.class);
        assertTrue(waitFor(() -> DownloadRemoteConfigManager.getInstance().isDownloadCompleted(), 30000));
        android.content.Context app = RuntimeEnvironment.getApplication();
        System.out.println("JSON " + SharedPrefs.getInstance(app).getString("sp_app_json_string"));
        System.out.println("CFG " + SharedPrefs.getInstance(app).getString("sp_remote_config_json_string"));
        for (File f : new File[]{FileUtils.getWorkspaceDir(app), FileUtils.getRemoteExtraFilesUnZipDir(app), FileUtils.getRemoteInkDropsPPMUnZipDir(app)}) {
            System.out.println(f + " " + java.util.Arrays.toString(f.list()));
        }
    }
}
