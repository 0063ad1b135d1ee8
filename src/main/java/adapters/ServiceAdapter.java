/*
 * Lists service groups in rows inflated from item_service_list and hands each row to one shared
 * ServiceListHolder, built with this adapter, together with the item's data position. setData
 * replaces the list on a refresh and appends otherwise, and getItemAt reads by data position, so
 * list code can drive it like other ItemBase adapters.
 */
package adapters;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.ServiceListHolder;

import java.util.List;

import app.news.adapter.ItemBase;

/** The service list: one row per service group, drawn by ServiceListHolder (title and grid of services). */
public class ServiceAdapter extends BaseQuickAdapter<ServiceGroupBean, XYBaseViewHolder> implements ItemBase {
    private final ServiceListHolder holder = new ServiceListHolder(this);
    /** The rows are child groups (true) or the services of one childless group (false). */
    private boolean hasChild;

    public ServiceAdapter(Activity activity) {
        super(R.layout.item_service_list);
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    @NonNull
    @Override
    protected XYBaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, R.layout.item_service_list);
    }

    @Override
    protected void convert(@NonNull XYBaseViewHolder viewHolder, ServiceGroupBean item) {
        // Subtracting the header count turns the adapter position into the index in getData();
        // with one header, the first group sits at adapter position 1 and index 0.
        holder.bindData(viewHolder, item, viewHolder.getAdapterPosition() - getHeaderLayoutCount());
    }

    @Override
    public Object getItemAt(int position) {
        return getData().get(position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setData(boolean refresh, List list) {
        if (refresh) {
            setList(list);
        } else {
            addData(list);
        }
    }
}
