/*
 * Shows city posts as cards with avatar, author name, title and a praise count whose icon reflects
 * whether the user has praised the post. Taps on the avatar and the name are reported as child
 * clicks, and the list is capped at two rows however many posts it holds.
 */
package app.news.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.city.CityPostBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

public class CityPostAdapter extends BaseQuickAdapter<CityPostBean, BaseViewHolder> {

    public CityPostAdapter(List<CityPostBean> data) {
        super(R.layout.news_item_style_card_comment, data);
        addChildClickViewIds(R.id.iv_avatar, R.id.tv_name);
    }

    @Override
    public void convert(BaseViewHolder holder, CityPostBean item) {
        // A null entry returns at once, leaving the recycled row showing what it held before.
        if (null == item) {
            return;
        }
        final RCImageView iv_avatar = holder.getView(R.id.iv_avatar);
        ImageLoader.loadImageWithType(3, iv_avatar.getContext(), iv_avatar, item.getUserImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        holder.setText(R.id.tv_name, item.getUserName());
        holder.setText(R.id.tv_content, item.getTitle());
        TextView tv_parise = holder.getView(R.id.tv_parise);
        tv_parise.setText(String.valueOf(item.getPraiseCount()));
        Drawable drawablePraise;
        // Only the value 1 marks a praised post; any other value gets the plain icon.
        if (item.getIsPraise() == 1) {
            drawablePraise = ContextCompat.getDrawable(getContext(), R.drawable.icon_praise_comment_selected);
        } else {
            drawablePraise = ContextCompat.getDrawable(getContext(), R.drawable.icon_praise_comment);
        }

        // setCompoundDrawables draws with the drawable's existing bounds, so they are set to its
        // minimum size first; without this the icon would have no size.
        if (drawablePraise != null) {
            drawablePraise.setBounds(0, 0, drawablePraise.getMinimumWidth(), drawablePraise.getMinimumHeight());
        }

        tv_parise.setCompoundDrawables(null, null, drawablePraise, null);
    }

    // Shows at most two posts.
    @Override
    public int getItemCount() {
        // For example five posts give a count of 2, one post gives 1 and an empty list gives 0.
        return Math.min(2, super.getItemCount());
    }
}
