/*
 * Loads a whole asset into memory; any failure is logged through LogUtils.
 */
package com.dravator.basic.common.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AssetUtils {
    /** The asset's text (UTF-8), or null when it cannot be read. */
    public static String readAsset(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Copies the asset in 8 KB chunks until read returns -1 at the end.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            // The bytes are decoded once, after all of them are read, so a multibyte character
            // split across two chunks still decodes whole.
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            LogUtils.logError("readAsset " + fileName, e);
            return null;
        }
    }
}
