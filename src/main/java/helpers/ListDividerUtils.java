package helpers;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ListDivider;

/** The divider between the rows of a news list. */
public class ListDividerUtils {

    public static RecyclerView.ItemDecoration getDivider(Context context) {
        return new ListDivider.Builder(context).drawable(R.drawable.divider_news_list).build();
    }
}
