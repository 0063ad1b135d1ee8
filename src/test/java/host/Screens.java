package host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravator.basic.common.utils.ClickUtils;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** What the screen tests share: a fragment shown in an activity of its own, and the main looper run until a condition holds. */
public final class Screens {
    private Screens() {
    }

    /** Shows the fragment (a route's navigation() result) in a new activity, its views created, and returns it. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F show(Object fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout box = new FrameLayout(host);
        box.setId(View.generateViewId());
        host.setContentView(box);
        host.getSupportFragmentManager().beginTransaction().add(box.getId(), (Fragment) fragment).commitNow();
        return (F) fragment;
    }

    /** Taps the view clear of the double-tap guard, whose last tap an earlier test may have left at a later clock time. */
    public static void tap(View view) throws ReflectiveOperationException {
        Field lastClick = ClickUtils.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        lastClick.setLong(null, Long.MIN_VALUE / 2);
        view.performClick();
    }

    /** Runs the main looper until done holds (the server answers on a background thread); fails after five seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }
}
