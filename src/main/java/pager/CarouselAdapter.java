/*
 * A base adapter for carousel pages: a subclass supplies bindItem, each page is inflated from
 * layoutRes and then bound, and taps go to an optional OnItemClickListener with the item and its
 * position at tap time.
 */
package pager;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.carousel.OnItemClickListener;

import java.util.List;

/** The pages of a carousel: one page of layoutRes per item, drawn by bindItem; a tap goes to the click listener. */
public abstract class CarouselAdapter<T> extends RecyclerView.Adapter<CarouselViewHolder> {
    private final int layoutRes;
    /**
     * Kept as passed, not copied: getItems returns this same list, and getItemCount reads its size
     * on each call.
     */
    private final List<T> items;
    private OnItemClickListener<T> onItemClickListener;

    public CarouselAdapter(int layoutRes, List<T> items) {
        this.layoutRes = layoutRes;
        this.items = items;
    }

    public abstract void bindItem(CarouselViewHolder holder, T item);

    public List<T> getItems() {
        return items;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public CarouselViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the page view itself.
        return new CarouselViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CarouselViewHolder holder, int position) {
        T item = items.get(position);
        bindItem(holder, item);
        // The listener field is read when the tap happens, so a listener set after binding still
        // receives taps.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // getAdapterPosition is read at tap time, so it can differ from the bound position
                // after moves, or be -1 (NO_POSITION) once the item is removed.
                onItemClickListener.onItemClick(item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
