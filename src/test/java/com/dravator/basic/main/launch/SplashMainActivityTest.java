/*
 * Exercises the launch activity from the privacy prompt to the tabbed shell, with a local news
 * server started before each test. start builds and resumes the activity, then settle runs the
 * main looper in 200 ms steps with short real sleeps, so server answers can land and launch tasks
 * can finish. startAgreed stores the privacy flag first, so no prompt appears. find walks the
 * window's view tree to locate the PrivacyView or the advert container by type. The tests cover
 * agreeing and disagreeing, the saved site info, the foot tabs, back presses, a restart that skips
 * the advert, and the second-floor check with the foot list reversed.
 */
package com.dravator.basic.main.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import com.dravator.basic.common.utils.PreferenceUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.utils.CacheManager;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.BasicFunctionsActivity;
import com.dravator.basic.main.fragment.MainFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import newsserver.NewsServer;
import zl.AdvertHelper;

@RunWith(RobolectricTestRunner.class)
public class SplashMainActivityTest {
    @Before
    public void setUp() throws Exception {
        NewsServer.start();
    }

    @Test
    public void agreeingOpensTheAppAndTheNextStartAsksNoMore() throws Exception {
        SplashMainActivity first = start();
        View popup = find(first.getWindow().getDecorView(), PrivacyView.class);
        assertNotNull(popup);
        popup.findViewById(R.id.btn_ok).performClick();
        // Agreeing starts the launch flow, and settle gives it time to reach FINISHED.
        settle();
        assertNull(find(first.getWindow().getDecorView(), PrivacyView.class));
        assertEquals(BaseLaunchActivity.LaunchState.FINISHED, first.getLaunchState());

        // The agreement stored during the first run is expected to remain in preferences, so the
        // second build shows no prompt.
        SplashMainActivity next = start();
        assertNull(find(next.getWindow().getDecorView(), PrivacyView.class));
        assertEquals(BaseLaunchActivity.LaunchState.FINISHED, next.getLaunchState());
    }

    @Test
    public void disagreeingOffersBasicModeWhichItsCancelEnters() throws Exception {
        SplashMainActivity activity = start();
        find(activity.getWindow().getDecorView(), PrivacyView.class).findViewById(R.id.tv_cancel).performClick();
        settle();
        // Disagreeing shows a plain AlertDialog, which is read through ShadowAlertDialog as the
        // latest one shown.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.basic_function_content), shadowOf(dialog).getMessage().toString());
        // The negative button enters basic mode, as the started BasicFunctionsActivity checked
        // below confirms.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(BasicFunctionsActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Entering basic mode must not record agreement.
        assertFalse(AdvertHelper.isPrivacyAgreed(activity));
    }

    @Test
    public void launchFinishesWithTheServersSiteInfoSaved() throws Exception {
        SplashMainActivity activity = startAgreed();
        assertEquals(BaseLaunchActivity.LaunchState.FINISHED, activity.getLaunchState());
        // The expected id is the site id in the server's data; LocalDataManager reads back what
        // the launch saved.
        assertEquals("3f5a0e54f3094f489092406fd826d6b5", new LocalDataManager(activity).getSiteInfo().getId());
    }

    @Test
    public void shellShowsOnePagePerFootEntryAndATabTapSelectsItsPage() throws Exception {
        SplashMainActivity activity = startAgreed();
        MagicIndicator footBar = activity.findViewById(R.id.magic_indicator_main);
        // Walks the CommonNavigator's own view tree, child 0 and then child 1, to the container of
        // the tab title views. A change in that library's layout would break this lookup.
        ViewGroup titles = (ViewGroup) ((ViewGroup) ((CommonNavigator) footBar.getNavigator()).getChildAt(0)).getChildAt(1);
        // One page per foot entry; the theme here has two entries.
        assertEquals(2, activity.viewPagerMain.getAdapter().getCount());
        assertEquals(2, titles.getChildCount());
        titles.getChildAt(1).performClick();
        settle();
        assertEquals(1, activity.viewPagerMain.getCurrentItem());
        // Once the second tab has been selected and the looper settled, that page's fragment
        // exists.
        assertNotNull(activity.getMainPagerAdapter().getFragment(1));
    }

    @Test
    public void backDoesNothingDuringLaunchThenASecondPressMovesTheAppBack() throws Exception {
        SplashMainActivity launching = start();
        // The launch has not finished because the prompt is still open, so back is ignored: the
        // activity does not finish and no toast appears.
        launching.onBackPressed();
        assertFalse(launching.isFinishing());
        assertNull(ShadowToast.getLatestToast());

        SplashMainActivity activity = startAgreed();
        // In the finished shell the first press only shows the exit hint.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.main_string_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        activity.onBackPressed();
        // While the activity is the root of its task, the second press moves the task to the back
        // instead of finishing.
        assertTrue(shadowOf(activity).isTaskMovedToBack());

        // a shell that does not root its task is finished instead
        shadowOf(activity).setIsTaskRoot(false);
        // Once the activity no longer reports itself as task root, one more press finishes it.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRestartThatSkipsTheAdvertRebuildsTheShellWithoutIt() throws Exception {
        SplashMainActivity activity = startAgreed();
        // the first launch cached the server's splash advert
        assertFalse(CacheManager.getInstance().loadCards(activity).first.isEmpty());
        // KEY_SKIP_ADVERT runs the launch again on the same instance.
        activity.onNewIntent(new Intent(activity, SplashMainActivity.class).putExtra("KEY_SKIP_ADVERT", true));
        // the advert's container never shows while the launch runs again
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
            // Checked on every 200 ms step rather than once at the end, so even a brief appearance
            // of the advert container fails the test.
            assertNull(find(activity.getWindow().getDecorView(), FragmentContainerView.class));
        }
        assertEquals(BaseLaunchActivity.LaunchState.FINISHED, activity.getLaunchState());
        assertEquals(2, activity.viewPagerMain.getAdapter().getCount());
    }

    @Test
    public void theSecondFloorCheckPassesOverAFirstPageThatIsNoHomeTab() throws Exception {
        // This is the theme singleton's live list, so reversing it changes which tab comes first.
        // The finally block reverses it back for later tests.
        List<FootListBean> feet = AppThemeInstance.getInstance().getAppTheme().getFootList();
        Collections.reverse(feet);
        try {
            SplashMainActivity activity = startAgreed();
            assertFalse(activity.getMainPagerAdapter().getFragment(0) instanceof MainFragment);
            // With a first page that is not a MainFragment, the check returns false.
            assertFalse(activity.finishSecondFloorIfNeeded());
        } finally {
            Collections.reverse(feet);
        }
    }

    private static SplashMainActivity startAgreed() throws Exception {
        // Stores agreement under the same key that AdvertHelper reads, so the prompt is skipped.
        PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), AdvertHelper.KEY_PRIVACY_AGREED, true);
        return start();
    }

    private static SplashMainActivity start() throws Exception {
        // Robolectric's setup moves the activity through create, start, post-create, resume and
        // visible.
        SplashMainActivity activity = Robolectric.buildActivity(SplashMainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper, with time for the stand-in's answers, until the launch has settled. */
    private static void settle() throws Exception {
        // 25 steps of 200 ms move the looper clock about 5 s forward. The 20 ms real sleeps, about
        // 0.5 s in all, let work on other threads post its results back.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    private static View find(View view, Class<?> type) {
        // Depth first: the view itself, then each child in order. The first match wins, and null
        // means no view of that type is in the tree.
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
