package app.news.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.BaseItemHolder;
import com.dravator.basic.core.holder.NewsFlashHotHolder;
import com.dravator.basic.core.holder.NewsFlashInsertHolder;
import com.dravator.basic.core.holder.NewsViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.FollowData;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The news list adapter: one row style per item kind, each drawn by its BaseItemHolder (an ordinary item by
 * NewsViewHolder, a style card by the holder of its card type). It keeps the items' properties (read, praise and
 * collect counts and states) and NRR data, and redraws rows for the PAYLOAD_* payloads the lists send.
 */
public class BaseAdapter extends BaseQuickAdapter<NewsItemBean, XYBaseViewHolder> implements ItemBase {
    public static final int PAYLOAD_PAUSE = 1;
    public static final int PAYLOAD_RESUME = 2;
    public static final int PAYLOAD_REFRESH = 3;
    public static final int PAYLOAD_STYLE_CARD = 4;
    public static final int PAYLOAD_NRR = 5;
    public static final int PAYLOAD_FOLLOW_SUBSCRIBE = 6;
    public static final int PAYLOAD_FOLLOW_USER = 7;
    public static final int PAYLOAD_AUDIO_CHANGE = 8;
    public static final int PAYLOAD_PROPERTIES = 9;

    /** Row styles: an ordinary item, and the style cards by card type. */
    public static final int TYPE_NEWS = 0;
    public static final int CARD_FLASH_HOT = 3;
    public static final int CARD_FLASH_INSERT = 4;

    private final Context mContext;
    private final SparseArray<Class<? extends BaseItemHolder>> holderTypes = new SparseArray<>();
    private final SparseArray<Integer> layouts = new SparseArray<>();
    private final SparseArray<BaseItemHolder> holders = new SparseArray<>();
    private final Map<String, NewsPropertiesBean> propertiesMap = new HashMap<>();
    private final Set<String> loadedPropertyIds = new HashSet<>();
    private final Map<String, JsonElement> nrrMap = new HashMap<>();
    private OnItemViewClickListener itemViewClickListener;
    private ChannelBean channel;
    private int pageIdentityHashCode;
    private boolean subscribeMode;
    private int styleType;
    private boolean hasAreaHeader;

    public BaseAdapter(Context context) {
        super(0);
        mContext = context;
        addItemType(TYPE_NEWS, R.layout.news_item_normal, NewsViewHolder.class);
        addItemType(CARD_FLASH_HOT, R.layout.news_item_flash_hot, NewsFlashHotHolder.class);
        addItemType(CARD_FLASH_INSERT, R.layout.news_item_flash_insert, NewsFlashInsertHolder.class);
    }

    /** Draws the rows of viewType with layoutRes through a holderClass made with this adapter. */
    public void addItemType(int viewType, int layoutRes, Class<? extends BaseItemHolder> holderClass) {
        holderTypes.put(viewType, holderClass);
        layouts.put(viewType, layoutRes);
    }

    @Override
    protected int getDefItemViewType(int position) {
        StyleCardBean card = getData().get(position).getStyleCardBean();
        return card != null && holderTypes.get(card.getCardType()) != null ? card.getCardType() : TYPE_NEWS;
    }

    @NonNull
    @Override
    protected XYBaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layouts.get(viewType));
    }

    @SuppressWarnings("unchecked")
    private BaseItemHolder<BaseAdapter, XYBaseViewHolder, NewsItemBean> holderOf(int viewType) {
        BaseItemHolder holder = holders.get(viewType);
        if (holder == null) {
            try {
                holder = holderTypes.get(viewType).getConstructor(BaseAdapter.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            holders.put(viewType, holder);
        }
        return holder;
    }

    @Override
    protected void convert(@NonNull XYBaseViewHolder holder, NewsItemBean item) {
        holderOf(holder.getItemViewType()).bindData(holder, item, holder.getAdapterPosition() - getHeaderLayoutCount());
    }

    /**
     * Counts, NRR data and follow states redraw the row; a follow redraw first takes the follow state the app last
     * set for the row's media account. Pause, resume and audio changes leave these rows as they are.
     */
    @Override
    protected void convert(@NonNull XYBaseViewHolder holder, NewsItemBean item, @NonNull List<?> payloads) {
        for (Object payload : payloads) {
            if (Integer.valueOf(PAYLOAD_FOLLOW_SUBSCRIBE).equals(payload) && item.getMediaBean() != null) {
                MediaBean media = item.getMediaBean();
                FollowData follow = AppDataBase.getInstance(mContext).getFollowDao().queryState(FollowData.TYPE_MEDIA, media.getMediaId());
                if (follow != null) {
                    media.setIsSubScribe(follow.isFollowed() ? 1 : 0);
                }
            }
            if (!Integer.valueOf(PAYLOAD_PAUSE).equals(payload) && !Integer.valueOf(PAYLOAD_RESUME).equals(payload)
                    && !Integer.valueOf(PAYLOAD_AUDIO_CHANGE).equals(payload)) {
                convert(holder, item);
                return;
            }
        }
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

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        itemViewClickListener = listener;
    }

    /** A tap on a view of a row: told to the list with the row's data position. */
    public void onItemViewClick(View view, XYBaseViewHolder holder) {
        int position = holder.getAdapterPosition() - getHeaderLayoutCount();
        if (itemViewClickListener != null && position >= 0 && position < getData().size()) {
            itemViewClickListener.itemViewClick(this, view, position);
        }
    }

    public ChannelBean getChannel() {
        return channel;
    }

    public void setChannel(ChannelBean channel) {
        this.channel = channel;
    }

    public int getPageIdentityHashCode() {
        return pageIdentityHashCode;
    }

    public void setPageIdentityHashCode(int pageIdentityHashCode) {
        this.pageIdentityHashCode = pageIdentityHashCode;
    }

    /** In subscribe mode (a media account's own page) rows leave out the follow button. */
    public boolean isSubscribeMode() {
        return subscribeMode;
    }

    public void setSubscribeMode(boolean subscribeMode) {
        this.subscribeMode = subscribeMode;
    }

    /** The list style of a special list (108 a local channel's, 111 local news). */
    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    /** Whether an area picker sits above the rows as a header. */
    public void setHasAreaHeader(boolean hasAreaHeader) {
        this.hasAreaHeader = hasAreaHeader;
    }

    public void putNrrData(String id, JsonObject data) {
        nrrMap.put(id, data);
    }

    public JsonElement getNrrJson(String id) {
        return nrrMap.get(id);
    }

    /** The properties of the item with this id, made (all counts 0) when none came yet. */
    public NewsPropertiesBean getPropertiesBean(String id) {
        NewsPropertiesBean bean = propertiesMap.get(id);
        if (bean == null) {
            bean = new NewsPropertiesBean(id);
            propertiesMap.put(id, bean);
        }
        return bean;
    }

    public NewsPropertiesBean getOrCreateProperties(NewsItemBean item) {
        return getPropertiesBean(item.getId());
    }

    /** Whether the list loaded the item's properties (its counts are the server's). */
    public boolean hasLoadedProperties(NewsItemBean item) {
        return loadedPropertyIds.contains(item.getId());
    }

    /** Keeps bean and redraws the row of its item. */
    public void updatePropertiesBean(NewsPropertiesBean bean) {
        propertiesMap.put(bean.getBeanId(), bean);
        List<NewsItemBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (bean.getBeanId().equals(data.get(i).getId())) {
                notifyItemChanged(i + getHeaderLayoutCount(), PAYLOAD_PROPERTIES);
            }
        }
    }

    /** Keeps the properties of a page and redraws the rows. */
    public void updateProperties(NewsPropertiesResult result) {
        if (result == null || result.getList() == null) {
            return;
        }
        for (NewsPropertiesBean bean : result.getList()) {
            propertiesMap.put(bean.getBeanId(), bean);
            loadedPropertyIds.add(bean.getBeanId());
        }
        notifyItemRangeChanged(getHeaderLayoutCount(), getData().size(), PAYLOAD_PROPERTIES);
    }
}
