package om;

import android.os.Build;

/** One app launch for the statistics: when, on which system and device. */
public class LaunchStatisticData {
    public final long launchTime = System.currentTimeMillis();
    public final String osVersion = Build.VERSION.RELEASE;
    public final String model = Build.MODEL;

    @Override
    public String toString() {
        return "launchTime=" + launchTime + " os=" + osVersion + " model=" + model;
    }
}
