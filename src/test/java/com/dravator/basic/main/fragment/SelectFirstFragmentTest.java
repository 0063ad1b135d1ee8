/*
 * Drives the start-page chooser through its route in settings mode and checks what confirming a
 * choice does. The test opens SelectFirstActivity through ARouter and builds it from the started
 * intent. It picks the second grid item, then taps confirm while this instance is registered on
 * the default EventBus, so onSelect records each SelectMainPageEvent posted. Afterwards it checks
 * the saved preference, the collected events, the log lines under one tag and the finishing flag.
 */
package com.dravator.basic.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.PreferenceUtils;
import com.dravator.basic.dao.model.events.SelectMainPageEvent;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.SelectFirstActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SelectFirstFragmentTest {
    /**
     * Filled by onSelect while this instance is registered. JUnit makes a new instance for each
     * test, so the list starts empty.
     */
    private final List<SelectMainPageEvent> events = new ArrayList<>();

    @Subscribe
    public void onSelect(SelectMainPageEvent event) {
        events.add(event);
    }

    @Test
    public void choosingTheServiceHomeFromSettingsSavesItPostsTheEventAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records the start instead of running the activity. The next line takes that
        // intent back, so the activity is built with its isSetting extra.
        ARouter.getInstance().build("/main/SelectFirstActivity").withBoolean("isSetting", true).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        SelectFirstActivity activity = Robolectric.buildActivity(SelectFirstActivity.class, started).setup().get();
        // Runs posted work such as the list's first layout, so view holders exist before they are
        // looked up by position.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rv_select);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(2, list.getAdapter().getItemCount());

        // Position 1 is the second of the two items. The preference assertion below expects the
        // same 1 to be saved.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Registration wraps only the confirm tap, so only events posted by that tap are counted
        // and exactly one is expected.
        EventBus.getDefault().register(this);
        activity.findViewById(R.id.tv_confirm).performClick();
        EventBus.getDefault().unregister(this);

        assertEquals(1, PreferenceUtils.getInt(app, "selectFragmentType", 0));
        assertEquals(1, events.size());
        // ShadowLog keeps Log output under Robolectric. The statistics record for this choice
        // shows up as a message under this tag that starts with the given prefix.
        assertTrue(ShadowLog.getLogsForTag("AppStatistic").stream().anyMatch(log -> log.msg.startsWith("config_homepage")));
        assertTrue(activity.isFinishing());
    }
}
