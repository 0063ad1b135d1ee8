// Stand-in for PictureSelector's picker screen (LuckSiege, repackaged under com.dravator): lets the system pick an
// image, writes a compressed JPEG copy to the cache and returns both as a LocalMedia (PictureSelector.putIntentResult).
package com.dravator.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Collections;

public class PictureSelectorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Hands the choice to the system's content picker, whereas the library's own picker
            // screen lists the device's media itself.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = data == null ? null : data.getData();
        String compressed = uri == null || resultCode != RESULT_OK ? null : compress(uri);
        if (compressed == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(new LocalMedia(uri.toString(), compressed, PictureMimeType.ofImage()))));
        }
        finish();
    }

    private String compress(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            File out = new File(getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            }
            return out.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
