/*
 * Shows services as grid cells from item_service_grid, each with the service's name and, when it
 * has an icon address, an icon loaded by Glide with a placeholder until it arrives. The adapter
 * owns its list: setList copies the given services in, clearing first on a refresh, then redraws
 * every cell. A tap reports the cell's position, the service and the tapped view to whichever
 * listener is set at that moment, if any.
 */
package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;

import java.util.ArrayList;
import java.util.List;

/** The grid of one service group: each service's icon and name; a tap goes to the item click listener. */
public class ServiceItemAdapter extends RecyclerView.Adapter<ServiceItemAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(int position, Object item, View view);
    }

    private final Context context;
    /**
     * This is the adapter's own list; setList with refresh false appends, so passing the same
     * services twice shows them twice.
     */
    private final List<ServiceBean> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public ServiceItemAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Replaces the services (refresh) or appends them. */
    public void setList(boolean refresh, List<ServiceBean> services) {
        if (refresh) {
            list.clear();
        }
        list.addAll(services);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_service_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ServiceBean service = list.get(position);
        holder.name.setText(service.getName());
        // TextUtils.isEmpty treats null and an empty address alike, and in both cases Glide is not
        // asked to load anything.
        if (!TextUtils.isEmpty(service.getIcon())) {
            Glide.with(context).load(service.getIcon()).placeholder(R.drawable.service_icon_placeholder).into(holder.icon);
        }
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time, so it follows moves made since binding; it is
                // RecyclerView.NO_POSITION while the cell is being removed.
                onItemClickListener.onItemClick(holder.getBindingAdapterPosition(), service, v);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_service_icon);
            name = itemView.findViewById(R.id.tv_service_name);
        }
    }
}
