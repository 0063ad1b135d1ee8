package com.dravator.basic.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Encodes text (user names, comment text) before it is sent on. */
public class CryptoUtils {
    public static String encode(String text) {
        return text == null ? "" : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Salts and encodes the text, times times over. */
    public static String encodeWithSalt(String text, String salt, int times) {
        String result = text;
        for (int i = 0; i < times; i++) {
            result = encode(salt + result);
        }
        return result;
    }
}
