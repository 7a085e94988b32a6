package com.syrerex.anjounail.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks the downloaded update and printer resource archives.
 */
public class ZipUtils {

    /**
     * Extracts every entry of the zip into outPathString, keeping the folders of the archive and
     * overwriting files already there. Returns the path of the last file extracted (the update
     * archive holds a single JSON file), or null for an archive without files.
     */
    public static String UnZipFolder(String zipFileString, String outPathString) throws IOException {
        File outDir = new File(outPathString);
        if (!outDir.exists()) outDir.mkdirs();
        String outCanonical = outDir.getCanonicalPath() + File.separator;
        String lastFile = null;
        byte[] buffer = new byte[8192];
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFileString)))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(outDir, entry.getName());
                if (!target.getCanonicalPath().startsWith(outCanonical)) {
                    throw new IOException("Zip entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) parent.mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    int len;
                    while ((len = zip.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
                lastFile = target.getAbsolutePath();
            }
        }
        return lastFile;
    }
}
