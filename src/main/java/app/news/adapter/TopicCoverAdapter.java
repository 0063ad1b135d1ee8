/*
 * Renders topic cover cards, each showing a news item's title and its carousel image, with a 16:9
 * default image passed to the loader.
 */
package app.news.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.AppFeatureFlags;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public class TopicCoverAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    public TopicCoverAdapter(Context mContext) {
        // No data is passed here, so items must be supplied later through the base adapter.
        super(R.layout.item_hj_cover_topic);
    }

    @Override
    public void convert(BaseViewHolder helper, NewsItemBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getTitle());
        RCImageView iv_pic = helper.getView(R.id.iv_pic);
        // The scale comes from the app-wide default in AppFeatureFlags.
        ImageLoader.loadImage(getContext(), iv_pic, AppFeatureFlags.getDefaultScale(), item.getCarouselImgUrl(),
                R.drawable.vc_default_image_16_9);
    }

}
