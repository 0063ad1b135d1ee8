package km;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.config.FootListBean;

import java.util.List;

/** The main shell's pages: for each foot entry the fragment its route names (path), told its index (FOOT_INDEX). */
public class MainPagerAdapter extends FragmentPagerAdapter {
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
        Object page = ARouter.getInstance().build(footList.get(position).getPath())
                .withInt("FOOT_INDEX", position)
                .navigation();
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
