package com.dravator.basic.common.utils;

import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/** The text of form fields and the checks of what was typed (mobile, landline, e-mail, ID-card numbers). */
public class NumberFormatUtils {
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");
    private static final Pattern LANDLINE = Pattern.compile("(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?");
    private static final Pattern EMAIL = Pattern.compile("[\\w.%+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECKS = "10X98765432";

    /** The field's text without surrounding blanks. */
    public static String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** Server text for a field: null becomes "". */
    public static String formatText(String text) {
        return text == null ? "" : text.trim();
    }

    public static boolean isPhoneNumber(CharSequence phone) {
        return phone != null && MOBILE.matcher(phone.toString().trim()).matches();
    }

    /** type "1" checks a landline number (area code optional, extension optional), any other type a mobile number. */
    public static boolean isTelephone(String type, String number) {
        return "1".equals(type) ? number != null && LANDLINE.matcher(number.trim()).matches() : isPhoneNumber(number);
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /** An 18-character resident ID number: a real birth date and the ISO 7064 check character. */
    public static boolean isIdCard(CharSequence idCard) {
        String id = idCard == null ? "" : idCard.toString().trim().toUpperCase();
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        SimpleDateFormat birth = new SimpleDateFormat("yyyyMMdd", Locale.US);
        birth.setLenient(false);
        try {
            birth.parse(id.substring(6, 14));
        } catch (ParseException notADate) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECKS.charAt(sum % 11) == id.charAt(17);
    }
}
