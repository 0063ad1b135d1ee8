package km;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;

import java.util.List;

/**
 * The main shell's pages: for each foot entry the fragment its route names (path), told its index (FOOT_INDEX); the
 * service entry's page (innerPage:service) opens on the top service groups.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    private static final String SERVICE_PAGE = "innerPage:service";
    private final List<FootListBean> footList;
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public MainPagerAdapter(FragmentManager fragmentManager, List<FootListBean> footList) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.footList = footList;
    }

    @Override
    public int getCount() {
        return footList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        FootListBean foot = footList.get(position);
        Postcard postcard = ARouter.getInstance().build(foot.getPath()).withInt("FOOT_INDEX", position);
        if (SERVICE_PAGE.equals(foot.getOutLinkCode())) {
            // the service home: the groups under the top group "0", loaded and refreshed by the list itself
            postcard.withParcelable("serviceGroupBean", new ServiceGroupBean("0", 1)).withInt("rootLevel", 0);
        }
        Object page = postcard.navigation();
        if (!(page instanceof Fragment)) {
            throw new IllegalStateException("no page for foot entry " + footList.get(position).getPath());
        }
        return (Fragment) page;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /** The page at the position, once made. */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    /** After the foot list changes every page is made anew. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
