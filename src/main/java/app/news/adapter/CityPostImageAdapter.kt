/*
 * Shows each post file as an image cell. The constructor copies the given list into the adapter's
 * mutable data, and convert loads the file's path_s into cityImage with the default scale and a
 * square placeholder.
 */
package app.news.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.utils.ImageLoader
import com.dravator.basic.core.R
import com.dravator.basic.dao.model.response.city.PostFileBean
import com.dravator.basic.dao.utils.AppFeatureFlags

class CityPostImageAdapter(fileList: List<PostFileBean>) :
    BaseQuickAdapter<PostFileBean, BaseViewHolderKt>(
        R.layout.news_item_city_post_image_list,
        fileList.toMutableList()
    ) {
    override fun convert(holder: BaseViewHolderKt, item: PostFileBean) {
        ImageLoader.loadImage(
            context,
            holder.getView<ImageView>(R.id.cityImage),
            AppFeatureFlags.getDefaultScale(),
            item.path_s,
            R.drawable.vc_default_image_1_1
        )
    }
}
