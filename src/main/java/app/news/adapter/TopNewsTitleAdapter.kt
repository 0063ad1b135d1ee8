/*
 * Lists top news titles in marquee text views. Callers can start or stop scrolling on single rows
 * by sending notify payloads, and the title is not rebound.
 */
package app.news.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.R
import com.dravator.basic.core.holder.XYBaseViewHolder
import com.dravator.basic.core.widget.marquee.Marquee3TextView
import com.dravator.basic.dao.model.response.news.NewsItemBean

/**
 * convert sets only the title text; marquee start and stop arrive as Int payloads in the other convert.
 */
class TopNewsTitleAdapter :
    BaseQuickAdapter<NewsItemBean, XYBaseViewHolder>(R.layout.news_item_top_news_style_9) {
    override fun convert(holder: XYBaseViewHolder, item: NewsItemBean) {
        holder.setText(R.id.tv_top_new, item.title)
    }


    /**
     * @param payloads 参数集合
     */
    override fun convert(holder: XYBaseViewHolder, item: NewsItemBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // With no payloads there is nothing to toggle, so it returns after the base handling.
        if(payloads.isEmpty()){
            return
        }
        payloads.forEach {
            // Payloads that are not Int, and Ints other than the two marquee constants, are
            // ignored. For the others, tv_top_new is fetched as a Marquee3TextView each time.
            if (it is Int) {
                if (it == BaseAdapter.PAYLOAD_START_MARQUEE) {
                    (holder.itemView.findViewById<Marquee3TextView>(R.id.tv_top_new)).startMarquee()
                } else if (it == BaseAdapter.PAYLOAD_STOP_MARQUEE) {
                    (holder.itemView.findViewById<Marquee3TextView>(R.id.tv_top_new)).stopMarquee()
                }
            }
        }
    }

}
