// Stand-in for PictureSelector's PictureFileUtils (LuckSiege, repackaged under com.dravator): a content URI made a
// file path, the media store's own path when it has one, else a copy of the content in the app's cache.
package com.dravator.luck.picture.lib.tools;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class PictureFileUtils {
    public static String getPath(Context context, Uri uri) {
        try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getColumnIndex(MediaStore.MediaColumns.DATA) >= 0 && c.getString(c.getColumnIndex(MediaStore.MediaColumns.DATA)) != null) {
                return c.getString(c.getColumnIndex(MediaStore.MediaColumns.DATA));
            }
        } catch (RuntimeException noDataColumn) {
            // fall through to a copy
        }
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return copy.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
