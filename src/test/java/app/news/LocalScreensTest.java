/*
 * Robolectric tests of the local-news screens: an area channel page and a city news page with a
 * location label and city picker. Each test resets and starts the fake news server, can fake the
 * device's position with locateIn, opens a fragment by its ARouter route with a channel parsed
 * from JSON, and then drives a picker or dialog. The tests finish by waiting for the list's item
 * ids to match. The host field holds the activity of the last opened fragment, so a test can read
 * the activity it started for a result and feed the result back.
 */
package app.news;

import static host.Screens.await;
import static host.Screens.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.PreferenceUtils;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.main.activity.SelectLocationActivity;
import com.dravator.basic.news.activity.CityPickerActivity;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import newsserver.NewsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocalScreensTest.PlaceGeocoder.class)
public class LocalScreensTest {
    /**
     * Both channels are named 本地 but differ in id and alias; LOCAL opens the area page, BENDI the
     * city news page.
     */
    private static final String LOCAL = "{\"id\":\"c_local\",\"name\":\"本地\",\"alias\":\"local\"}";
    private static final String BENDI = "{\"id\":\"c_bendi\",\"name\":\"本地\",\"alias\":\"bendi\"}";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open(); only the city-picker test reads it, to take the started-for-result intent and
     * hand back the picker's result.
     */
    private FragmentActivity host;

    /** The device's geocoder: the address of every position is the one the test set. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Static, so the Robolectric-made shadow instances all see the test's value; setUp clears
         * it, so a test that never calls locateIn gets no address.
         */
        static Address place;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The coordinates and maxResults play no part: the answer is always zero or one
            // address.
            return place == null ? Collections.emptyList() : Collections.singletonList(place);
        }
    }

    @Before
    public void setUp() throws Exception {
        // The server is reset before starting, so data one test changed does not reach the next.
        NewsServer.reset();
        NewsServer.start();
        // Cleared because the static field would otherwise carry the previous test's address into
        // this one.
        PlaceGeocoder.place = null;
    }

    /** The device stands in the city (with the district's division code), location allowed. */
    private void locateIn(String city, String addressCode) {
        // Both location permissions are granted up front, so the screens can read the position
        // without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // The coordinates only need to exist; the shadow geocoder turns any of them into the
        // address set below.
        fix.setLatitude(37.38);
        fix.setLongitude(117.97);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        Bundle extras = new Bundle();
        // The district's division code travels in the address extras under "adcode"; in the second
        // test 371625 is expected to pick area c_area_bx.
        extras.putString("adcode", addressCode);
        address.setExtras(extras);
        PlaceGeocoder.place = address;
    }

    /**
     * Parses the channel JSON into a ChannelBean, passes it as the parcelable "channel" argument
     * of the route, and lets show attach the navigated fragment; the result type is whatever the
     * caller assigns to.
     */
    private <T extends Fragment> T open(String route, String channelJson) {
        ChannelBean channel = new Gson().fromJson(channelJson, ChannelBean.class);
        T fragment = show(ARouter.getInstance().build(route).withParcelable("channel", channel).navigation());
        // Records the fragment's activity for tests that must read intents it started.
        host = fragment.requireActivity();
        return fragment;
    }

    @SuppressWarnings("unchecked")
    private static List<String> ids(NewsListFragment fragment) {
        List<String> ids = new ArrayList<>();
        for (NewsItemBean item : (List<NewsItemBean>) fragment.adapter.getData()) {
            ids.add(item.getId());
        }
        return ids;
    }

    @Test
    public void theAreaPickedLastTimeIsShownOnOpenAndTheOnePickedNowNext() throws Exception {
        // Saves area 沾化区 as the one picked before; the page must open on it (item a02) and list
        // three areas.
        new LocalDataManager(app).saveLocalChannelInfo(new Gson().fromJson("{\"id\":\"c_area_zh\",\"name\":\"沾化区\",\"alias\":\"local_371603\"}", ChannelBean.class));
        LocalChannelFragment fragment = open("/news/fragment/LocalFragment", LOCAL);
        await(() -> ids(fragment).equals(List.of("a02")));
        assertEquals(3, fragment.channelList.size());

        // what the "select" button sends (ARouter keeps the first test's Application, so the intent is made here)
        Intent asked = new Intent(app, SelectLocationActivity.class).putExtra("channel", fragment.channel).putExtra("current_channel", fragment.currentChannel);
        // The picker is built directly from the intent, so the button itself is not pressed.
        Activity picker = Robolectric.buildActivity(SelectLocationActivity.class, asked).setup().get();
        ListView areas = picker.findViewById(com.dravator.basic.news.R.id.lv_list);
        // Row 1 being checked shows the picker marks the area currently shown before any new pick.
        await(() -> areas.getAdapter() != null && areas.getCheckedItemPosition() == 1);
        // Picking row 2 must switch the page to item a03 and store c_area_bx as the local channel.
        areas.performItemClick(null, 2, 2);
        await(() -> ids(fragment).equals(List.of("a03")));
        assertEquals("c_area_bx", new LocalDataManager(app).getLocalChannelInfo().getId());
    }

    @Test
    public void theLocatedAddressCodeSelectsItsArea() throws Exception {
        locateIn("滨州市", "371625");
        LocalChannelFragment fragment = open("/news/fragment/LocalFragment", LOCAL);
        // first the first area, then, once the position is asked for, the area of the address code
        await(() -> ids(fragment).equals(List.of("a01")));
        // Advances the main looper clock 200 ms, enough in this test for the delayed position
        // lookup to run and select the area.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        await(() -> ids(fragment).equals(List.of("a03")));
        assertEquals("c_area_bx", fragment.currentChannel.getId());
    }

    @Test
    public void aPickedCityIsKeptAndItsNewsLoad() throws Exception {
        // City 东营市 is expected to show as "东营 >" on the label, so the suffix 市 is dropped and " >"
        // added.
        locateIn("东营市", "370502");
        LocalNewsFragment fragment = open("/news/fragment/NewsLocalJiYunFragment", BENDI);
        // The label may still be null while the first page loads, so both conditions are waited
        // for together.
        await(() -> ids(fragment).equals(List.of("d01")) && fragment.locationView != null);
        assertEquals("东营 >", fragment.locationView.getText().toString());

        fragment.locationView.performClick();
        // The click starts the city picker for a result; the shadow of the host activity hands
        // back that request.
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, asked.intent).setup().get();
        ListView cities = picker.findViewById(com.dravator.basic.news.R.id.lv_list);
        await(() -> cities.getAdapter() != null && cities.getCheckedItemPosition() == 1);
        cities.performItemClick(null, 2, 2);
        // The pick finishes the picker with result code 1, which is then delivered to the host by
        // hand, as Robolectric does not route results between activities built apart.
        assertEquals(1, shadowOf(picker).getResultCode());
        shadowOf(host).receiveResult(asked.intent, 1, shadowOf(picker).getResultIntent());

        await(() -> ids(fragment).equals(List.of("j01")));
        assertEquals("济南 >", fragment.locationView.getText().toString());
        // The picked city is kept in preferences under "local_channel_bean".
        assertTrue(PreferenceUtils.getString(app, "local_channel_bean").contains("c_bd_jn"));
    }

    @Test
    public void aLocatedCityOtherThanTheKeptOneIsOfferedInADialog() throws Exception {
        // Jinan is the kept city while the device stands in Binzhou, so the page should offer the
        // located city in an AlertDialog.
        PreferenceUtils.putString(app, "local_channel_bean", "{\"id\":\"c_bd_jn\",\"name\":\"济南\",\"alias\":\"bendi_jinan\"}");
        locateIn("滨州市", "371602");
        LocalNewsFragment fragment = open("/news/fragment/NewsLocalJiYunFragment", BENDI);
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Accepting the dialog loads four items including l01 and replaces the kept channel with
        // c_local.
        await(() -> ids(fragment).size() == 4 && ids(fragment).contains("l01"));
        assertTrue(PreferenceUtils.getString(app, "local_channel_bean").contains("c_local"));
    }
}
