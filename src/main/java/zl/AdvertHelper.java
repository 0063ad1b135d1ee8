package zl;

import android.content.Context;

import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.PreferenceUtils;
import com.dravator.basic.dao.utils.AppFeatureFlags;
import com.umeng.commonsdk.UMConfigure;

import remoteconfig.RemoteConfig;

/** The launch's consent and advert state: privacy consent, basic mode, the third-party SDKs started after consent. */
public class AdvertHelper {
    public static final String KEY_PRIVACY_AGREED = "KEY_PRIVACY_AGREED";

    /** The site's remote switch for third-party splash adverts. */
    public static boolean isAdvertEnabled(Context context) {
        return RemoteConfig.getInstance().getConfig().has("splashAdvert")
                && RemoteConfig.getInstance().getConfig().get("splashAdvert").getAsBoolean();
    }

    public static boolean isPrivacyAgreed(Context context) {
        return PreferenceUtils.getBoolean(context, KEY_PRIVACY_AGREED, false);
    }

    /** The user agreed: remembered, and basic mode ends. */
    public static void agreePrivacy(Context context) {
        PreferenceUtils.putBoolean(context, KEY_PRIVACY_AGREED, true);
        AppFeatureFlags.setFirstBasicFunctionFlag(context, false);
    }

    /** The user chose basic mode: later starts of this version open it without asking again. */
    public static void enterBasicMode(Context context) {
        AppFeatureFlags.setFirstBasicFunctionFlag(context, true);
    }

    public static void onPrivacyShow(Context context) {
        AppStatisticUtils.getInstance().onEvent("privacy_show", null);
    }

    /** The SDKs that may only start once the user has agreed (the statistics SDK was only pre-initialised). */
    public static void initThirdPartySdk(Context context) {
        UMConfigure.init(context, UMConfigure.appKey, UMConfigure.channel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public static void onMainResume() {
        AppStatisticUtils.getInstance().onEvent("main_resume", null);
    }
}
