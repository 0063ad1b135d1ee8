/*
 * Builds a WeChat mini program launch request and sends it through the API held by WxApiManager.
 * launchMiniProgram fills in the mini program type from the shared static field.
 */
package com.dravator.basic.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WxMiniProgramUtils {
    public static int miniProgramType;

    public static void launchMiniProgram(Context context, String userName, String path) {
        sendLaunchRequest(context, userName, path, miniProgramType);
    }

    /**
     * @param path             path为小程序的路径，如果不需要的话可以传null
     * @param miniProgramType  小程序的类型
     */
    public static void sendLaunchRequest(Context context, String userName, String path, int miniProgramType){
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        // A null path is sent as an empty string.
        req.path = TextUtils.isEmpty(path)?"":path;
        req.miniprogramType = miniProgramType;
        IWXAPI api = WxApiManager.getInstance().getApi();
        // With no API, nothing is sent. A rejected request shows a toast only when the
        // com.tencent.mm package is not installed.
        if (api != null && !api.sendReq(req)) {
            if (!AppInstallChecker.isAppInstalled(context, "com.tencent.mm")) {
                ToastUtils.show("尚未安装微信，请先安装微信");
            }
        }
    }

}
