/*
 * Builds one tab view per foot entry on demand and keeps each FootNavHolder by index, so that
 * later black-mode and unread-count changes can be re-applied to every tab made so far. Each
 * holder is also handed to the FootAdapter, which keeps the selection colours. A TabView forwards
 * the pager's selection to that adapter. A tap on a tab or the centre button looks up the main
 * pager from the tapped view and switches to the page.
 */
package km;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.FootNavHolder;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import om.FootAdapter;

/**
 * The foot bar's tabs, one FootNavHolder view per foot entry of the app template. Tapping a tab (or the raised
 * centre button) shows its page in the main pager; the subscription tab carries the unread count.
 */
public class FootNavAdapter extends CommonNavigatorAdapter {
    private final AppTheme appTheme;
    private final FootAdapter footAdapter;
    private final SparseArray<FootNavHolder> holders = new SparseArray<>();
    private boolean blackMode;
    private int subscribeCount;

    public FootNavAdapter(AppTheme appTheme, ImageView acrView, FootAdapter footAdapter) {
        this.appTheme = appTheme;
        this.footAdapter = footAdapter;
        // The centre button opens the middle entry, getCount() / 2. With 5 entries that is index
        // 2; with 4 entries it is also 2.
        acrView.setOnClickListener(v -> showPage(v, getCount() / 2));
    }

    @Override
    public int getCount() {
        // A null foot list gives zero tabs.
        return appTheme.getFootList() == null ? 0 : appTheme.getFootList().size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        FootNavHolder holder = new FootNavHolder(context, index, appTheme);
        // The holder is stored before bindExtras runs, because bindExtras reads it back from
        // holders by index.
        holders.put(index, holder);
        TabView tab = new TabView(context, holder, index);
        tab.setOnClickListener(v -> showPage(v, index));
        if (footAdapter != null) {
            footAdapter.attach(index, holder);
        }
        bindExtras(index);
        return tab;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    public FootNavHolder getHolder(int index) {
        return holders.get(index);
    }

    public void setBlackMode(boolean blackMode) {
        this.blackMode = blackMode;
        // Only tabs already made are rebound. A tab made later picks up the current mode through
        // the bindExtras call in getTitleView.
        for (int i = 0; i < holders.size(); i++) {
            bindExtras(holders.keyAt(i));
        }
    }

    public void updateSubscribeCount(int count) {
        subscribeCount = count;
        for (int i = 0; i < holders.size(); i++) {
            bindExtras(holders.keyAt(i));
        }
    }

    private void bindExtras(int index) {
        FootNavHolder holder = holders.get(index);
        holder.tabBg.setBackgroundColor(blackMode ? Color.parseColor("#222222") : Color.TRANSPARENT);
        String code = appTheme.getFootList().get(index).getOutLinkCode();
        // The badge shows only when the count is above zero and the entry's outLinkCode contains
        // "subscribe".
        boolean badge = subscribeCount > 0 && code != null && code.contains("subscribe");
        holder.numView.setVisibility(badge ? View.VISIBLE : View.GONE);
        // The count is capped for display: 150 shows "99+" and 42 shows "42". The text is set even
        // while the badge is hidden.
        holder.numView.setText(subscribeCount > 99 ? "99+" : String.valueOf(subscribeCount));
    }

    private static void showPage(View view, int index) {
        ViewPager pager = view.getRootView().findViewById(R.id.view_pager_main);
        // The index check stops a tab with no matching pager page from switching. For example, the
        // centre index 2 does nothing when the pager holds 2 pages.
        if (pager != null && pager.getAdapter() != null && index < pager.getAdapter().getCount()) {
            pager.setCurrentItem(index);
        }
    }

    /** One tab: the holder's view, told when the pager selects it. */
    private class TabView extends FrameLayout implements IPagerTitleView {
        private final FootNavHolder holder;

        TabView(Context context, FootNavHolder holder, int index) {
            super(context);
            this.holder = holder;
            addView(holder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        @Override
        public void onSelected(int index, int totalCount) {
            // Besides marking this view, FootAdapter.setSelected recolours every attached tab's
            // name.
            holder.itemView.setSelected(true);
            if (footAdapter != null) {
                footAdapter.setSelected(index);
            }
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            holder.itemView.setSelected(false);
        }
    }
}
