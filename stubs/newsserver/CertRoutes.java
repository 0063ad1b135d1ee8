// News-server stand-in routes for the media-account certification forms: the area tree ("areas"), the media groups
// ("mediaGroups"), the media-icon upload (kept in memory and served back under /uploads/), the SMS verification code
// (a fresh code per request, kept in "authCodes") and the phone register check ("mediaPhones": phone -> status).
package newsserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

class CertRoutes {
    private static final Map<String, byte[]> UPLOADS = new LinkedHashMap<>();
    private static final Random RANDOM = new Random();

    static void register() {
        NewsServer.on("/api/media/areas", request -> {
            JsonObject answer = new JsonObject();
            answer.add("areas", NewsServer.data().get("areas").deepCopy());
            return answer;
        });
        NewsServer.on("/api/media/groups", request -> NewsServer.data().get("mediaGroups").deepCopy());
        NewsServer.on("/api/media/uploadIcon", CertRoutes::upload);
        NewsServer.on("/uploads/*", request -> UPLOADS.get(request.path));
        NewsServer.on("/api/media/sendAuthCode", request -> {
            String phone = mobile(request);
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            if (!NewsServer.data().has("authCodes")) {
                NewsServer.data().add("authCodes", new JsonObject());
            }
            NewsServer.data().getAsJsonObject("authCodes").addProperty(phone, code);
            return message("验证码已发送至" + phone.substring(0, 3) + "****" + phone.substring(7));
        });
        NewsServer.on("/api/media/checkRegister", request -> {
            String phone = mobile(request);
            JsonObject phones = NewsServer.data().getAsJsonObject("mediaPhones");
            JsonObject answer = new JsonObject();
            answer.addProperty("phoneStatus", phones.has(phone) ? phones.get(phone).getAsString() : "2");
            return answer;
        });
    }

    private static String mobile(NewsServer.Request request) {
        String phone = request.param("phone", "");
        if (!phone.matches("1[3-9]\\d{9}")) {
            throw new NewsServer.Refused("手机号格式不正确");
        }
        return phone;
    }

    private static JsonObject message(String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("_response", text);
        return answer;
    }

    /** A multipart upload: the part named "file" must be a JPEG or PNG picture; answers the URL it is served at. */
    private static Object upload(NewsServer.Request request) {
        String type = request.headers.getOrDefault("content-type", "");
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String body = new String(request.raw, StandardCharsets.ISO_8859_1);
        int part = body.indexOf("name=\"file\"");
        int start = part < 0 ? -1 : body.indexOf("\r\n\r\n", part) + 4;
        int end = start < 4 ? -1 : body.indexOf("\r\n" + boundary, start);
        if (end < 0) {
            throw new NewsServer.Refused("未收到图片");
        }
        byte[] file = java.util.Arrays.copyOfRange(request.raw, start, end);
        boolean jpeg = file.length > 2 && (file[0] & 0xff) == 0xff && (file[1] & 0xff) == 0xd8;
        boolean png = file.length > 4 && file[0] == (byte) 0x89 && file[1] == 'P' && file[2] == 'N' && file[3] == 'G';
        if (!jpeg && !png) {
            throw new NewsServer.Refused("只能上传JPEG或PNG图片");
        }
        String path = "/uploads/icon" + (UPLOADS.size() + 1) + (jpeg ? ".jpg" : ".png");
        UPLOADS.put(path, file);
        JsonObject answer = new JsonObject();
        answer.addProperty("url", "http://" + request.headers.get("host") + path);
        return answer;
    }
}
