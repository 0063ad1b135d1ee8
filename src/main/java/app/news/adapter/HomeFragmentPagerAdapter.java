/*
 * Feeds a ViewPager the fragment list the caller sets, one page per fragment, each titled by the
 * channel tab at the same index. The fragment list alone sets the page count, so a page with no
 * tab gets a null title.
 */
package app.news.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import vo.ChannelTab;

/** The pages of a home tab, one fragment per channel, titled by its channel tab. */
public class HomeFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private List<ChannelTab> channelTabs = new ArrayList<>();

    public HomeFragmentPagerAdapter(FragmentManager fm) {
        // Only the page on screen has its fragment resumed; the pages kept beside it stop at
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    public void setChannelTabs(List<ChannelTab> channelTabs) {
        this.channelTabs = channelTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < channelTabs.size() ? channelTabs.get(position).getName() : null;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is reported as gone, so notifyDataSetChanged rebuilds all pages from the new
        // lists.
        return PagerAdapter.POSITION_NONE;
    }
}
