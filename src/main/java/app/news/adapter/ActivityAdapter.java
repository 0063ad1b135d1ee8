/*
 * Binds a list of activities as one of two holder types, chosen for the whole list by activityType
 * rather than per item. Both types share one layout; type 1 rows are read as
 * LiveActivityListResult and type 2 rows as RftActivityListResult, so setActivityType must get the
 * matching value before items are bound.
 */
package app.news.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.ActivityHolder;
import com.dravator.basic.core.holder.ActivityRftHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.live.LiveActivityListResult;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;

public class ActivityAdapter<T> extends MultiTypeAdapter<T, XYBaseViewHolder> {

    public int activityType;

    public ActivityAdapter(Context mContext) {
        super(mContext);
        addItemType(1, R.layout.item_pop_activity, ActivityHolder.class);
        addItemType(2, R.layout.item_pop_activity, ActivityRftHolder.class);
    }

    @Override
    public String getItemKey(T data) {
        // Casts by the list-wide type, not by the item itself; with any value other than 1 or 2 no
        // key is produced and null comes back.
        if (activityType == 1) {
            LiveActivityListResult result = (LiveActivityListResult) data;
            return result.getActivityId();
        } else if (activityType == 2) {
            RftActivityListResult result = (RftActivityListResult) data;
            return result.getActivityId();
        }
        return null;
    }

    @Override
    public int getItemViewType(T data) {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }
}
