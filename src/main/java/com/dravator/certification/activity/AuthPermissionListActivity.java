/*
 * Lists an application's fields as "label：value" lines read from the ApplyMediaParams extra.
 * Labels come from a string-array resource and are paired with values by index. The values are
 * media type, name, introduction, group id, province, city and country joined by spaces,
 * organization, media code, real name, id card, phone, and the number of files. Empty values are
 * left out, so a missing field drops its whole line instead of showing a blank.
 */
package com.dravator.certification.activity;

import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;
import com.dravator.modle_media_certification.R;

import java.util.ArrayList;
import java.util.List;

/** Shows the media-account application a certification form hands on (extra "ApplyMediaParams"). */
@Route(path = "/mc/activity/AuthPermissionListActivity")
public class AuthPermissionListActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_permission_list;
    }

    @Override
    public void initData() {
        ApplyMediaParams p = getIntent().getParcelableExtra("ApplyMediaParams");
        String[] labels = getResources().getStringArray(R.array.mc_apply_labels);
        // The order of these values must match the labels array entry for entry, because the loop
        // pairs them by index.
        String[] values = {String.valueOf(p.getMediaType()), p.getMediaName(), p.getIntroduction(), p.getGroupId(),
                TextUtils.join(" ", new String[]{p.getProvince(), p.getCity(), p.getCountry()}), p.getOrganizationName(),
                p.getMediaCode(), p.getRealName(), p.getIdcard(), p.getMediaPhone(), String.valueOf(p.getFiles().size())};
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < labels.length; i++) {
            if (!TextUtils.isEmpty(values[i])) {
                lines.add(labels[i] + "：" + values[i]);
            }
        }
        ((ListView) findViewById(R.id.lv_apply)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
    }
}
