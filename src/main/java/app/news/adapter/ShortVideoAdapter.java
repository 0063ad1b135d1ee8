/*
 * Shows short videos with a single holder type whose layout and holder class are picked once at
 * construction from site configuration. Per-item properties arrive separately, are merged into a
 * map keyed by item id, and trigger a payload rebind of the list rows; getProperties lets rows
 * read them, with a default when none has arrived.
 */
package app.news.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.ShortVideoImgHolder;
import com.dravator.basic.core.holder.TwoShortVideoImgHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.utils.SiteConfig;

import java.util.HashMap;
import java.util.List;

public class ShortVideoAdapter extends MultiTypeAdapter<NewsItemBean, XYBaseViewHolder> {


    /**
     * Keyed by item id; entries are added or replaced by updateProperties and never removed here.
     */
    public HashMap<String, NewsPropertiesBean> propertiesMap;

    public ShortVideoAdapter(Context mContext) {
        super(mContext);
        this.propertiesMap = new HashMap<>();
        // The lower-l site flag takes precedence; only without it does useTwoShortVideoStyle
        // choose between the other two layouts.
        if (SiteConfig.isSiteFlagLowerL()) {
            addItemType(1, R.layout.item_short_video_bh_img, ShortVideoImgHolder.class);
        } else {
            if (SiteConfig.useTwoShortVideoStyle()) {
                addItemType(1, R.layout.item_short_video2_img, TwoShortVideoImgHolder.class);
            } else {
                addItemType(1, R.layout.item_short_video_img, ShortVideoImgHolder.class);
            }
        }
    }

    @Override
    public String getItemKey(NewsItemBean data) {
        // Keys rows by item id, the same id used to look up properties.
        return data.getId();
    }

    @Override
    public int getItemViewType(NewsItemBean data) {
        return 1;
    }

    public NewsPropertiesBean getProperties(NewsItemBean item) {
        HashMap<String, NewsPropertiesBean> propertiesMap = getPropertiesMap();
        if (null != propertiesMap) {
            // The item's id matches the beanId keys written in updateProperties.
            NewsPropertiesBean propertiesBean = propertiesMap.get(item.getId());
            if (null != propertiesBean) {
                return propertiesBean;
            }
        }
        // The fallback bean is built for this id but not stored, so each call without data returns
        // a new instance.
        return new NewsPropertiesBean(item.getId());
    }

    public HashMap<String, NewsPropertiesBean> getPropertiesMap() {
        return propertiesMap;
    }

    public void updateProperties(NewsPropertiesResult data) {
        if (null == data) {
            return;
        }
        List<NewsPropertiesBean> list = data.getList();
        if (null == list || list.isEmpty()) {
            return;
        }
        for (NewsPropertiesBean bean : list) {
            // A later bean with the same id replaces the earlier one.
            propertiesMap.put(bean.getBeanId(), bean);
        }
        // Rebinds from the first row after the headers with PAYLOAD_PROPERTIES instead of a full
        // notify.
        notifyItemRangeChanged(getHeaderLayoutCount(), getItemCount(), BaseAdapter.PAYLOAD_PROPERTIES);
    }

}
