package app.news.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.BaseItemHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * A list adapter whose rows are drawn by a holder class per view type (addItemType). The holder instances are made
 * with this adapter and kept by view type and item key, so rows of one item share one holder.
 */
public abstract class MultiTypeAdapter<T, VH extends XYBaseViewHolder> extends BaseQuickAdapter<T, VH> {
    private final SparseIntArray layouts = new SparseIntArray();
    private final SparseArray<Class<? extends BaseItemHolder>> holderTypes = new SparseArray<>();
    private final Map<String, BaseItemHolder> holders = new HashMap<>();

    public MultiTypeAdapter(Context context) {
        super(0);
    }

    /** Draws the rows of viewType with layoutRes through holderClass. */
    public void addItemType(int viewType, int layoutRes, Class<? extends BaseItemHolder> holderClass) {
        layouts.put(viewType, layoutRes);
        holderTypes.put(viewType, holderClass);
    }

    public abstract String getItemKey(T data);

    public abstract int getItemViewType(T data);

    @Override
    protected int getDefItemViewType(int position) {
        return getItemViewType(getData().get(position));
    }

    @NonNull
    @Override
    protected VH onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layouts.get(viewType));
    }

    /** The holder of the rows of viewType for the item with this key, made on first use. */
    public BaseItemHolder getHolder(int viewType, String key) {
        String cacheKey = viewType + "/" + key;
        BaseItemHolder holder = holders.get(cacheKey);
        if (holder == null) {
            try {
                for (Constructor<?> c : holderTypes.get(viewType).getConstructors()) {
                    if (c.getParameterTypes().length == 1 && c.getParameterTypes()[0].isInstance(this)) {
                        holder = (BaseItemHolder) c.newInstance(this);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            holders.put(cacheKey, holder);
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(@NonNull VH holder, T item) {
        getHolder(holder.getItemViewType(), getItemKey(item)).bindData(holder, item, holder.getLayoutPosition() - getHeaderLayoutCount());
    }
}
