/*
 * Checks how the service-group fragment fills its list from its route arguments, against a local
 * news server that NewsServer resets and starts before each test. A root-level list passed in is
 * shown as given. A group marked as having children is replaced by its child groups, and a
 * childless group by its own services wrapped in one group. groupNames flattens the adapter's data
 * to name:count strings, so a whole list is compared in one assertion. await polls until the
 * server's answer has been bound. The open-market test turns on a theme flag that the @After
 * method turns off again.
 */
package com.dravator.basic.main.fragment;

import static host.Screens.await;
import static host.Screens.show;
import static host.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.AppUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.events.ServiceRefreshEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapters.ServiceAdapter;
import newsserver.NewsServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceContentFragmentTest {
    /**
     * Set by open, so the helpers below always read the fragment shown last.
     */
    private ServiceContentFragment fragment;
    /**
     * Counted by onServiceRefresh while this instance is registered on the default EventBus.
     */
    private int refreshEvents;

    @Before
    public void startServer() throws Exception {
        NewsServer.reset();
        NewsServer.start();
    }

    @After
    public void leaveOpenMarket() {
        // The theme is shared through getInstance, so without this reset the store-check flag set
        // by the open-market test would reach tests that run after it.
        AppThemeInstance.getInstance().setIsAndriodStoreCheck(0);
    }

    @Subscribe
    public void onServiceRefresh(ServiceRefreshEvent event) {
        refreshEvents++;
    }

    private static ServiceGroupBean group(String json) {
        // Builds beans from JSON literals in the server's own shape. Fields left out of the JSON
        // keep Gson's defaults.
        return new Gson().fromJson(json, ServiceGroupBean.class);
    }

    private ServiceContentFragment open(Bundle args) {
        // The routed fragment is hosted by the Screens helper. The field is reassigned on each
        // call, so later lookups follow the newest screen.
        fragment = show(ARouter.getInstance().build("/main/ServiceContentFragment").with(args).navigation());
        return fragment;
    }

    private static Bundle ofGroup(String json) {
        Bundle args = new Bundle();
        args.putParcelable("serviceGroupBean", group(json));
        // Every group opened here carries this rootLevel. The root case in the first test passes
        // none and shows its list as given.
        args.putInt("rootLevel", 2);
        return args;
    }

    private List<ServiceGroupBean> groups() {
        // Reads the fragment's adapter field directly, which works because the test is in the same
        // package, and casts it to reach the data list.
        return ((ServiceAdapter) fragment.adapter).getData();
    }

    private List<String> groupNames() {
        List<String> names = new ArrayList<>();
        for (ServiceGroupBean g : groups()) {
            // A group without a name reads as null here, which is why the childless case expects
            // null:2.
            names.add(g.getGroupname() + ":" + g.getServiceList().size());
        }
        return names;
    }

    @Test
    public void theListPassedInAGroupsChildrenAndAChildlessGroupsServices() throws Exception {
        // the root level shows the list passed in; its refresh asks the services root to reload
        Bundle root = new Bundle();
        root.putParcelableArrayList("serviceList", new ArrayList<>(Arrays.asList(
                group("{\"id\":\"g9\",\"groupname\":\"常用\",\"serviceList\":[{\"name\":\"公积金\",\"type\":1,\"url\":\"https://s.example/a\"}]}"))));
        open(root);
        assertEquals(Arrays.asList("常用:1"), groupNames());
        EventBus.getDefault().register(this);
        // Triggers the list's refresh on the root-level fragment. The count below shows it posts
        // one ServiceRefreshEvent.
        fragment.recyclerView.refresh();
        EventBus.getDefault().unregister(this);
        assertEquals(1, refreshEvents);

        // a group with children: its child groups by pid, each titled, with its services
        open(ofGroup("{\"id\":\"g1\",\"groupname\":\"便民服务\",\"isHaveChild\":1}"));
        // The child groups and their service counts come from the server's data for pid g1, not
        // from this JSON, so the test waits for them to arrive.
        await(() -> groups().size() == 2);
        assertEquals(Arrays.asList("出行:2", "医疗:1"), groupNames());

        // a childless group: its services by groupId, as one untitled group; a tap opens the service
        open(ofGroup("{\"id\":\"g2\",\"groupname\":\"生活缴费\",\"isHaveChild\":0}"));
        await(() -> groups().size() == 1);
        // The two services found for groupId g2 are wrapped in one group that has no name.
        assertEquals(Arrays.asList("null:2"), groupNames());
        RecyclerView list = fragment.recyclerView;
        // The row and then its inner grid bind on later layout passes, so each level is awaited
        // before it is read.
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The title strip of the row is hidden for the untitled group.
        assertEquals(View.GONE, row.findViewById(R.id.ll_live_hood_view).getVisibility());
        RecyclerView grid = row.findViewById(R.id.recyclerview_comment);
        await(() -> grid.getChildCount() == 2);
        assertEquals("水费", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_service_name)).getText().toString());
        tap(grid.getChildAt(0));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebBean page = started.getParcelableExtra("web_bean");
        // The tapped service's web target travels as the web_bean extra of the started intent. Its
        // URL comes from the server's data, not from this test.
        assertEquals("https://service.example/h5/water/index.html", page.getUrl());
    }

    @Test
    public void inTheOpenMarketO2oServicesAndTheGroupsLeftEmptyAreDropped() throws Exception {
        AppThemeInstance theme = AppThemeInstance.getInstance();
        theme.setIsAndriodStoreCheck(1);
        theme.setSiteVersion(AppUtils.getVersionName(RuntimeEnvironment.getApplication()));
        theme.setOpenMarket(Arrays.asList("placeholder-channel"));
        // The open-market check uses the store flag, a site version equal to the app's own version
        // name, and the channel list. This assertion makes sure the setup meets it before the
        // fragment opens.
        assertTrue(theme.isInOpenMarket(RuntimeEnvironment.getApplication()));

        // Group id 0 with children asks for the top-level groups. O2O services are removed and
        // groups left with none are dropped, leaving two groups of two services each.
        open(ofGroup("{\"id\":\"0\",\"isHaveChild\":1}"));
        await(() -> !groups().isEmpty());
        assertEquals(Arrays.asList("便民服务:2", "生活缴费:2"), groupNames());
    }
}
