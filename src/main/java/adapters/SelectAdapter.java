/*
 * Shows a list of choice beans as cards, each with a name, a description, an icon read from the
 * app's assets and a check mark visible only on the selected bean. A tap marks the tapped bean
 * selected, clears every other bean, then redraws all rows. The selection lives in the beans
 * themselves, and the adapter keeps the caller's list rather than a copy. getSelectedType reads
 * the selection back as the index of the first selected bean.
 */
package adapters;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.databinding.ItemSelectFirstBzFragmentBinding;
import com.dravator.basic.dao.model.others.SelectFragmentBean;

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
        // Scans in list order and returns the first selected index; with no bean selected, or an
        // empty list, it falls back to 0.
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
        return new Holder(ItemSelectFirstBzFragmentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SelectFragmentBean bean = items.get(position);
        ItemSelectFirstBzFragmentBinding binding = holder.binding;
        binding.tvName.setText(bean.getNameRes());
        binding.tvDesc.setText(bean.getDescRes());
        binding.ivSelect.setVisibility(bean.isSelected() ? View.VISIBLE : View.INVISIBLE);
        // An asset that can't be opened ends in the catch, which clears the image so a recycled
        // row doesn't keep the icon of the card it showed before.
        try (InputStream in = holder.itemView.getContext().getAssets().open(bean.getIconAsset())) {
            binding.ivFragment.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception noIcon) {
            binding.ivFragment.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(v -> {
            for (SelectFragmentBean item : items) {
                // Selection is by identity, so exactly the tapped bean ends selected;
                // notifyDataSetChanged then redraws every check mark.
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
        final ItemSelectFirstBzFragmentBinding binding;

        Holder(ItemSelectFirstBzFragmentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
