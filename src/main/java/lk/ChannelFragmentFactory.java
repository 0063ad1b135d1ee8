package lk;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.ChannelBean;

/**
 * The page of one home channel, each with the channel under "channel": a "collapse_" channel its collapsing
 * page, a channel with a link its web page, any other
 * channel its news list.
 */
public class ChannelFragmentFactory {
    public static Fragment create(Context context, ChannelBean channel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel", channel);
        String alias = channel.getAlias() == null ? "" : channel.getAlias();
        String path;
        if (alias.startsWith("collapse_")) {
            path = "/main/MainCollapseFragment";
        } else if (!TextUtils.isEmpty(channel.getLinkUrl())) {
            bundle.putParcelable("web_bean", new WebBean(3, channel.getName(), channel.getLinkUrl()));
            path = "/main/LinkChannelFragment";
        } else {
            path = "/news/fragment/NewsFragment";
        }
        return (Fragment) ARouter.getInstance().build(path).with(bundle).navigation(context);
    }
}
