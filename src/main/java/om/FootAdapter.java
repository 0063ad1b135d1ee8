package om;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.main.holder.FootNavHolder;

import java.util.List;

/**
 * The foot tabs' state: which one is selected, and black mode. The selected tab's name is drawn in the theme
 * colour, the others in their template colour (a light grey in black mode).
 */
public class FootAdapter {
    private static final int BLACK_MODE_TEXT = Color.parseColor("#B3FFFFFF");
    private final Context context;
    private final List<FootListBean> footList;
    private final SparseArray<FootNavHolder> holders = new SparseArray<>();
    private final SparseIntArray defaultColors = new SparseIntArray();
    private int selected;
    private boolean blackMode;

    public FootAdapter(Context context, List<FootListBean> footList) {
        this.context = context;
        this.footList = footList;
    }

    /** A tab view was made for the position. */
    public void attach(int position, FootNavHolder holder) {
        holders.put(position, holder);
        defaultColors.put(position, holder.nameView.getCurrentTextColor());
        bind(position);
    }

    public void setSelected(int position) {
        selected = position;
        for (int i = 0; i < holders.size(); i++) {
            bind(holders.keyAt(i));
        }
    }

    public void setBlackMode(boolean blackMode) {
        this.blackMode = blackMode;
        setSelected(selected);
    }

    private void bind(int position) {
        FootNavHolder holder = holders.get(position);
        boolean isSelected = position == selected && position < footList.size();
        holder.itemView.setSelected(isSelected);
        holder.nameView.setTextColor(isSelected ? AppThemeInstance.getInstance().getThemeColor()
                : blackMode ? BLACK_MODE_TEXT : defaultColors.get(position));
    }
}
