/*
 * Fills share poster cards in a big or small layout, both showing the share image, title, an app
 * slogan, the publish date split into year, month and day, and a QR code. Card taps arrive as
 * child clicks on the background view. The slogan comes from JSON cached in preferences, and the
 * QR code is generated only when the share info carries no bitmap.
 */
package app.news.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.PreferenceUtils;
import com.dravator.basic.common.utils.QrCodeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.SharePosterBean;
import com.dravator.basic.dao.model.response.main.ExpandInfoResponse;
import com.dravator.basic.dao.utils.DaoUtils;

import java.util.Calendar;
import java.util.Date;

import json.JsonUtils;

public class SharePosterAdapter extends BaseMultiItemQuickAdapter<SharePosterBean, BaseViewHolder> {

    public Context context;

    public SharePosterAdapter(Context context) {
        // Item type 1 picks the big layout and type 2 the small one; convert also uses the type to
        // choose the image.
        addItemType(1, R.layout.bottom_poster_share_big);
        addItemType(2, R.layout.bottom_poster_share_small);
        addChildClickViewIds(R.id.view_background);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, SharePosterBean item) {
        ShareInfo info = item.getShareInfo();
        // Without share info the card's views are left as they were.
        if (info == null) {
            return;
        }
        ImageView poster_img = helper.getView(R.id.poster_img);
        // The big card shows the poster image; the small card shows the cover image.
        String urlPoster = item.getItemType() == 1 ? info.getSharePoster() : info.getCoverImg();
        Glide.with(context).asBitmap().load(urlPoster).placeholder(R.drawable.vc_default_image_4_3).into(poster_img);
        helper.setText(R.id.poster_title, info.getShareTitle());
        TextView tv_poster_time_year = helper.getView(R.id.tv_poster_time_year);
        TextView tv_poster_time_month = helper.getView(R.id.tv_poster_time_month);
        TextView tv_poster_time_day = helper.getView(R.id.tv_poster_time_day);

        // The cached JSON is parsed again on every bind; when parsing gives null the slogan view
        // keeps its current text.
        String result = PreferenceUtils.getString(context, "app_mode_last");
        ExpandInfoResponse response = JsonUtils.fromJson(result, ExpandInfoResponse.class);
        if (response != null) {
            helper.setText(R.id.tv_slogan, response.getAppSlogan());
        }

        // An empty publish time leaves the three date views untouched.
        if (!TextUtils.isEmpty(info.getPubTime())) {
            Date date = DaoUtils.parseDate(info.getPubTime(), "yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            // Calendar months count from 0, so a month index of 2 becomes 3 and is shown as "03".
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            tv_poster_time_year.setText(String.valueOf(year));
            tv_poster_time_month.setText(formatTwoDigits(month));
            tv_poster_time_day.setText(formatTwoDigits(day));
        }
        ImageView view = (ImageView) helper.getView(R.id.er_img);
        Bitmap bitmap = info.getBitmap();//二维码图片
        if (bitmap == null) {
            // The fallback code is drawn 45 dp square from the URL returned by
            // getRemoveDetailParamShareUrl.
            bitmap = QrCodeUtils.createQrCode(context, info.getRemoveDetailParamShareUrl(), DensityUtils.dp2px(45.0F), DensityUtils.dp2px(45.0F), null, null, true);
        }
        view.setImageBitmap(bitmap);
    }

    /**
     * Pads single digits with a leading zero: 7 becomes "07", while 10 stays "10".
     */
    private String formatTwoDigits(int num) {
        return num > 9 ? String.valueOf(num) : "0" + num;
    }


}
