/*
 * Builds the view for one bottom-navigation tab from the app theme's foot list, entirely in the
 * constructor. It picks a layout first, then the label text, then the label's size and color, and
 * finally which of the icon and label stay visible. Later blocks override earlier ones, so their
 * order decides the result. The public view fields are left for the caller; numView is looked up
 * but never set here.
 */
package com.dravator.basic.main.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.common.utils.ColorUtils;
import com.dravator.basic.common.utils.PreferenceUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.utils.SiteConfig;
import com.dravator.basic.main.R;

import java.util.List;

public class FootNavHolder {

    public View itemView;
    public LinearLayout tabBg;
    public ImageView iconView;
    public TextView numView;
    public TextView nameView;
    public List<FootListBean> footList;

    /**
     * position must be a valid index into appTheme.getFootList(), or the get calls below throw;
     * getStyle().getFootNav() must also be non-null.
     */
    public FootNavHolder(Context context, int position, AppTheme appTheme) {
        footList = appTheme.getFootList();
        int footSize = footList.size();
        // The middle tab is size / 2. With 5 tabs that is index 2, the centre; with 4 tabs it is
        // also index 2, the third tab. This check runs before the site checks, so it wins over
        // flag Y.
        if (appTheme.getFootAcr() == 1 && position == footList.size() / 2 && !SiteConfig.isSiteFlagU()) {//中间添加按钮是个大图标
            itemView = LayoutInflater.from(context).inflate(R.layout.item_foot_acr_nav, null);
        } else if (SiteConfig.isSiteFlagU()) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_foot_nav_eeds, null);
        } else if (SiteConfig.isSiteFlagY()) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_foot_nav_jm, null);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_foot_nav, null);
        }

        // Each layout chosen above must define these four ids, because the same lookups run
        // whichever one was inflated.
        tabBg = itemView.findViewById(R.id.ll_tab_bg);
        iconView = itemView.findViewById(R.id.iv_foot_icon);
        nameView = itemView.findViewById(R.id.tv_foot_name);
        numView = itemView.findViewById(R.id.tv_foot_num);

        String footListBeanName = footList.get(position).getName();
        // In open-market builds for these two site flags, a tab whose out-link code contains the
        // given link gets a fixed label instead of its configured name.
        if (SiteConfig.isSiteFlagLowerG() && AppThemeInstance.getInstance().isInOpenMarket(context)) {
            if (!TextUtils.isEmpty(footList.get(position).getOutLinkCode())) {
                if (footList.get(position).getOutLinkCode().contains("https://hall.example/wgt/YOUR_UNI_APP_ID.wgt")) {
                    footListBeanName = "服务";
                }
            }
        }

        if (SiteConfig.isSiteFlagLowerJ0() && AppThemeInstance.getInstance().isInOpenMarket(context)) {
            if (!TextUtils.isEmpty(footList.get(position).getOutLinkCode())) {
                if (footList.get(position).getOutLinkCode().contains("https://shop.example/h5/index")) {
                    footListBeanName = "服务";
                }
            }
        }


        // If flags J and Y are both set, the 16 dip from the next block applies, because it runs
        // later.
        if (SiteConfig.isSiteFlagJ() || SiteConfig.isBinZhouSite()) {
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        }

        if (SiteConfig.isSiteFlagY()) {
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        }

        // A tab that links to the quxian alias takes its label from the channel name saved in
        // preferences. This runs after the fixed-label replacements, so it takes precedence; an
        // empty saved name keeps the earlier label.
        if (!TextUtils.isEmpty(footList.get(position).getOutLinkCode())) {
            if (footList.get(position).getOutLinkCode().contains("innerPage:alias-quxian")) {
                String gnhQuxianChannelName = PreferenceUtils.getString(context, "KEY_GNH_QUXIAN_CHANNEL_NAME");
                if (!TextUtils.isEmpty(gnhQuxianChannelName)) {
                    footListBeanName = gnhQuxianChannelName;
                }
            }
        }


        nameView.setText(footListBeanName);
        String defaultFont = appTheme.getStyle().getFootNav().getDefaultFont();
        // When the theme gives no default font color, a translucent black is used.
        nameView.setTextColor(ColorUtils.parseColor(TextUtils.isEmpty(defaultFont) ? "#66000000" : defaultFont));
        if (SiteConfig.isSiteFlagY()) {
            iconView.setVisibility(View.GONE);
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(footListBeanName);
        } else {
            // Type 1 shows the icon only and type 2 shows the label. Any other type keeps the
            // visibility that the layout declares.
            if (footList.get(position).getFootType() == 1) {
                nameView.setVisibility(View.GONE);
            } else if (footList.get(position).getFootType() == 2) {
                nameView.setVisibility(View.VISIBLE);
                nameView.setText(footListBeanName);
            }
        }
        // Runs last, so for the middle tab it overrides the visibility set above. The name stays
        // only in open-market builds with an even tab count; otherwise the icon and name are both
        // hidden. Site flag U keeps its middle tab in the normal layout, so this is skipped there.
        if (appTheme.getFootAcr() == 1 && position == footSize / 2 && !SiteConfig.isSiteFlagU()) {
            if (AppThemeInstance.getInstance().isInOpenMarket(context) && footSize % 2 == 0) {
                nameView.setVisibility(View.VISIBLE);
            } else {
                nameView.setVisibility(View.GONE);
                iconView.setVisibility(View.GONE);
            }
        }

    }

}
