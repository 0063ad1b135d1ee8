package com.dravator.client;

/** Recognises links into the cloud client's own H5 apps. */
public class ClientUtils {
    public static boolean isClientUrl(String url) {
        return url != null && url.contains("/statics/cloud-");
    }

    public static boolean isClientO2OUrl(String url) {
        return url != null && url.contains("cloud-application-o2o-user-h5");
    }
}
