package app.news.adapter

import android.widget.ImageView

import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.utils.ImageLoader
import com.dravator.basic.core.R
import com.dravator.basic.dao.model.response.city.PostFileBean
import com.dravator.basic.dao.utils.AppFeatureFlags
import db.e_2

/**
 * The list is copied with toMutableList, so later changes to fileList do not reach the adapter.
 */
class CityPostImageAdapter(fileList: List<PostFileBean>) :
    e_2<PostFileBean, BaseViewHolderKt>(
        R.layout.news_item_city_post_image_list,
        fileList.toMutableList()
    ) {
    override fun G(holder: BaseViewHolderKt, item: PostFileBean) {
        ImageLoader.loadImage(
            N(),
            holder.getView<ImageView>(R.id.cityImage),
            AppFeatureFlags.getDefaultScale(),
            item.path_s,
            R.drawable.vc_default_image_1_1
        )
    }
}
