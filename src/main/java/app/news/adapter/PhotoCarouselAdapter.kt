/*
 * Binds carousel cards as channel cells whose layout and width depend on channelStyle, variant and
 * item count, and tracks one selected row in currentSelectedPosition. A full bind sets width,
 * title, cover image, text size and the selected or unselected look. setSelectedPosition sends the
 * new position as a payload to the old and new rows, and the payload convert only restyles them.
 * Both style methods return at once for style 3, so that style never shows a selection change.
 */
package app.news.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.utils.AppUtils
import com.dravator.basic.common.utils.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.core.R
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean
import com.dravator.basic.dao.utils.SiteConfig
import helper.TextColorHelper

import androidx.core.content.ContextCompat

/**
 * Styles 2 and 3 each get their own indicator layout, and any other value uses the default one.
 * With null data the adapter starts empty.
 */
class PhotoCarouselAdapter(private val channelStyle: Int, val variant: Int, private val textSizeText:String?) : BaseQuickAdapter<PhotoCarouselCardBean, BaseViewHolderKt>(
     if (channelStyle == 2) R.layout.news_item_style_card_multi_channel_indicator_2 else if(channelStyle == 3) R.layout.news_item_style_card_multi_channel_indicator_3 else R.layout.news_item_style_card_multi_channel_indicator, null) {
    /**
     * Read once, when the adapter is built. Each width formula below subtracts it twice, once per
     * side.
     */
    private val itemMargin = AppUtils.getAppContext().resources.getDimensionPixelSize(R.dimen.list_item_margin)

    override fun convert(holder: BaseViewHolderKt, item: PhotoCarouselCardBean) {
        val iconImage = holder.getView<ImageView>(R.id.ivIcon)
        val title = holder.getView<TextView>(R.id.tvName)
        // Taken at bind time, so a row keeps the width from its last full bind until it is
        // rebound.
        val itemCount = itemCount
        val itemWidth = when(channelStyle) {
            2 -> {// 控制item的宽度
                val sumOfMargin = itemMargin * 2
                val space = SizeUtils.dp2px(8f)
                // 可用屏幕宽度
                val usableWidth = ScreenUtils.getScreenWidth(context) - sumOfMargin - space
                // Two cells share what is left after both margins and an 8 dp gap. For example, a
                // 1080 px screen, a 30 px margin and a 24 px gap give (1080 - 60 - 24) / 2 = 498
                // px.
                usableWidth / 2
            }
            3 -> {
                // Variant 2, or five or fewer items, makes each cell match the parent width.
                if(variant == 2 || itemCount <= 5){
                    ViewGroup.LayoutParams.MATCH_PARENT
                }else {
                    // 控制item的宽度
                    val sumOfMargin = itemMargin * 2
                    // 可用屏幕宽度
                    val usableWidth = ScreenUtils.getScreenWidth(context) - sumOfMargin
                    // Five and a half cells span the usable width. With 1020 px usable, that is
                    // 185 px after truncation.
                    val num = 5.5f
                    (usableWidth / num).toInt()
                }
            }
            else -> when (itemCount) {
                // Only exactly four items get a fixed width. Any other count wraps its content.
                4 ->{
                    // 控制item的宽度
                    val sumOfMargin = itemMargin * 2
                    // 可用屏幕宽度
                    val usableWidth = ScreenUtils.getScreenWidth(context) - sumOfMargin
                    // With 1020 px usable, 1020 / 4.25 gives 240 px per cell.
                    val num = 4.25f
                    (usableWidth / num).toInt()
                }
                else ->{// 包裹内容
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }

        // The width is written on every full bind because a recycled view still carries the width
        // set for its previous row.
        val layoutParams = holder.itemView.layoutParams
        layoutParams.width = itemWidth
        holder.itemView.layoutParams = layoutParams
        title.text = item.title

        Glide.with(context).load(item.coverImg_s)
            .placeholder(R.drawable.vc_default_image_1_1)
            .into(iconImage)

        // getViewOrNull lets layouts without ivBack still bind. The style methods then skip only
        // the background.
        val ivBack = holder.getViewOrNull<ImageView>(R.id.ivBack)

        if (holder.layoutPosition == currentSelectedPosition) {
            // 选中状态
            applySelectedStyle(ivBack, title, iconImage)
        } else {
            // 未选中状态
            applyUnselectedStyle(ivBack,title, iconImage)
        }


        // If textSizeText is null or does not parse as a number, the title falls back to 12 dp.
        textSizeText?.let {
            try {
                title.setTextSize( TypedValue.COMPLEX_UNIT_DIP, it.toFloat())
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                title.setTextSize( TypedValue.COMPLEX_UNIT_DIP, 12f)
            }
        }?:run {
            // 默认字号
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        }
    }

    /**
     * @param payloads 参数集合
     */
    override fun convert(holder: BaseViewHolderKt, item: PhotoCarouselCardBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Each payload is cast to Int and read as the newly selected position. The row selects
        // itself when that equals its layout position and unselects otherwise. Width, title, image
        // and text size stay as the last full bind set them.
        payloads.forEach {
            val ivBack = holder.getViewOrNull<ImageView>(R.id.ivBack)
            val title = holder.getView<TextView>(R.id.tvName)
            val iconImage = holder.getView<ImageView>(R.id.ivIcon)
            val p = it as Int
            if (p == holder.layoutPosition) {
                // 选中状态
                applySelectedStyle(ivBack, title, iconImage)
            } else {
                // 未选中状态
                applyUnselectedStyle(ivBack, title, iconImage)
            }
        }
    }


    /**
     * Style 3 gets no selection styling. Otherwise the background takes the themeColor tint, the
     * title turns bold, and the icon is tinted only when the flag is on. A filter colour of 0
     * leaves the icon as drawn.
     */
    fun applySelectedStyle(ivBack: ImageView?, title: TextView, iconImage: ImageView) {
        if(channelStyle == 3){
            return
        }
        val buttonSkinColor = AppThemeInstance.getInstance().themeColor
        val drawableResId = if(channelStyle == 2) R.drawable.ic_multi_channel_bg_2 else  R.drawable.ic_multi_channel_bg
        val drawable = ContextCompat.getDrawable(context, drawableResId)
        // SRC_ATOP tints only the drawable's own opaque pixels, so its shape stays.
        drawable?.setColorFilter(buttonSkinColor, PorterDuff.Mode.SRC_ATOP)
        ivBack?.background = drawable
        title.paint.isFakeBoldText = true
        // White text needs both the site flag and style 1. Style 2 always takes the theme colour
        // here.
        if (SiteConfig.isWhiteSelectedText() &&channelStyle == 1) {
            TextColorHelper.setColor(title, Color.WHITE)
        } else {
            TextColorHelper.setColor(title,buttonSkinColor)
        }
        if (SiteConfig.isBinZhouSite()) {
            iconImage.setColorFilter(buttonSkinColor)
        } else {
            iconImage.setColorFilter(0)
        }
    }

    /**
     * Undoes all four changes made by applySelectedStyle: it sets the gray background, drops the
     * bold, uses black_80 for the title and clears the icon filter.
     */
    fun applyUnselectedStyle(ivBack: ImageView?, title: TextView,iconImage: ImageView) {
        if(channelStyle == 3){
            return
        }
        val drawableBack = ContextCompat.getDrawable(
            context,
            if(channelStyle == 2) R.drawable.ic_multi_channel_gray_bg_2 else  R.drawable.ic_multi_channel_gray_bg
        )
        ivBack?.background = drawableBack
        title.paint.isFakeBoldText = false
        TextColorHelper.setColor(title,ContextCompat.getColor(context, R.color.black_80))
        iconImage.setColorFilter(0)
    }

    /** True when the adapter was made for this style, variant and text size. */
    fun isStyle(style: Int, variant: Int, textSize: String?) = channelStyle == style && this.variant == variant && textSizeText == textSize

    /**
     * Starts at 0, so the first row shows selected before setSelectedPosition is ever called.
     */
    private var currentSelectedPosition = 0
    fun getSelectedPosition(): Int {
        return currentSelectedPosition
    }

    /**
     * Both the old and the new position are refreshed with the new position as payload. Then convert
     * unselects the old row and selects the new one without a full rebind. The old index has to be
     * notified before it is overwritten.
     */
    fun setSelectedPosition(position: Int) {
        // Selecting the row that is already selected notifies that row twice, and it stays
        // selected.
        notifyItemChanged(currentSelectedPosition, position)
        currentSelectedPosition = position
        notifyItemChanged(currentSelectedPosition, position)
    }
}
