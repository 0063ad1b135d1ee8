// Stand-in for the QR-code scanner (a device capability: camera and decoder SDK, not in this build): starting a
// scan tells the user that this device has no scanner.
package lk;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dravator.basic.main.R;

public final class ScanNavigator {
    public static final ScanNavigator INSTANCE = new ScanNavigator();

    private ScanNavigator() {
    }

    public void startScan(Fragment fragment) {
        Toast.makeText(fragment.requireContext(), R.string.beihai_scan_unavailable, Toast.LENGTH_SHORT).show();
    }
}
