package lk;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;

/**
 * The page of one home channel, each with the channel under "channel": a "collapse_" channel its collapsing
 * page, the service channel ("home_fuwu") the service list, a channel with a link its web page,
 * any other channel its news list.
 */
public class ChannelFragmentFactory {
    public static Fragment create(Context context, ChannelBean channel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel", channel);
        String alias = channel.getAlias() == null ? "" : channel.getAlias();
        String path;
        if (alias.startsWith("collapse_")) {
            path = "/main/MainCollapseFragment";
        } else if (alias.equals("home_fuwu")) {
            // the service home: the groups under the top group "0", loaded and refreshed by the list itself
            bundle.putParcelable("serviceGroupBean", new ServiceGroupBean("0", 1));
            bundle.putInt("rootLevel", 0);
            path = "/main/ServiceContentFragment";
        } else if (!TextUtils.isEmpty(channel.getLinkUrl())) {
            bundle.putParcelable("web_bean", new WebBean(3, channel.getName(), channel.getLinkUrl()));
            path = "/main/LinkChannelFragment";
        } else {
            path = "/news/fragment/NewsFragment";
        }
        return (Fragment) ARouter.getInstance().build(path).with(bundle).navigation(context);
    }
}
