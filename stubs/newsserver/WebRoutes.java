// Part of the news-server stand-in: the H5 pages the app opens in its web page screens. The slider-captcha page
// hands out a fresh verify id per request and, once the slider reaches the end, reports it through the app's
// JavaScript interface (window.app.slidingVerifySuccess), as the app's UrlFragment expects.
package newsserver;

import java.util.UUID;

final class WebRoutes {
    private WebRoutes() {
    }

    static void register() {
        NewsServer.on("/h5/sliding-verify/index.html", r -> String.format("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>滑动验证</title></head><body>"
                + "<h3%s>滑动验证</h3><p>向右拖动滑块完成验证</p>"
                + "<input id=\"slider\" type=\"range\" min=\"0\" max=\"100\" value=\"0\" style=\"width:90%%\">"
                + "<script>var s = document.getElementById('slider');"
                + "s.onchange = function () { if (s.value >= 100) { window.app.slidingVerifySuccess('%s'); } else { s.value = 0; } };"
                + "</script></body></html>",
                "1".equals(r.param("hideTopView", "0")) ? " hidden" : "", UUID.randomUUID()));
    }
}
