package adapters;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.others.SelectFragmentBean;
import com.dravator.basic.main.R;

import java.io.InputStream;
import java.util.List;

/** The home-page choices as a grid of cards; tapping one selects it alone. */
public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.Holder> {
    private final List<SelectFragmentBean> items;

    public SelectAdapter(List<SelectFragmentBean> items) {
        this.items = items;
    }

    /** The position of the selected choice: 0 news, 1 service. */
    public int getSelectedType() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                return i;
            }
        }
        return 0;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_first_bz_fragment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SelectFragmentBean bean = items.get(position);
        holder.name.setText(bean.getNameRes());
        holder.desc.setText(bean.getDescRes());
        holder.select.setVisibility(bean.isSelected() ? View.VISIBLE : View.INVISIBLE);
        try (InputStream in = holder.itemView.getContext().getAssets().open(bean.getIconAsset())) {
            holder.icon.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception noIcon) {
            holder.icon.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(v -> {
            for (SelectFragmentBean item : items) {
                item.setSelected(item == bean);
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final ImageView select;
        final TextView name;
        final TextView desc;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_fragment);
            select = itemView.findViewById(R.id.iv_select);
            name = itemView.findViewById(R.id.tv_name);
            desc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
