package tp;

import java.security.MessageDigest;

/** Digests for the package-signature check. */
public class DigestUtils {
    /** The text's MD5 digest in lower-case hex. */
    public static String digest(String text) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
