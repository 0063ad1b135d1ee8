// Stand-in for PictureSelector's PictureMimeType (LuckSiege, repackaged under com.dravator): the media kinds as ints
// and the content-URI test.
package com.dravator.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }

    public static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }
}
