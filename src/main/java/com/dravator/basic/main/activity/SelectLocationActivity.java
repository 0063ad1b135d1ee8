/*
 * Shows the areas of a parent channel as a single-choice list loaded from the server, with the
 * current area checked. A tap stores the chosen area, announces it on the event bus and closes the
 * screen. If the request fails, the screen closes.
 */
package com.dravator.basic.main.activity;

import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.events.ChangeChannel;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.main.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import service.NewsApiService;

/**
 * The area picker of a local channel: lists the areas of "channel" (the parent channel), "current_channel" marked.
 * The area picked is kept (LocalDataManager) and told to the list (ChangeChannel).
 */
@Route(path = "/main/selectLocationActivity")
public class SelectLocationActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.local_activity_picker;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.local_select_area);
        // "channel" is required, because its fields are read right below. "current_channel" may be
        // missing, in which case no row is checked.
        ChannelBean parent = getIntent().getParcelableExtra("channel");
        ChannelBean current = getIntent().getParcelableExtra("current_channel");
        // The area request is keyed by the parent's alias, its channel-info JSON path and its long
        // code.
        ChannelListParams params = new ChannelListParams();
        params.setCode(parent.getAlias());
        params.setJsonPath(parent.getChannelInfoJsonPath());
        params.setLongCode(parent.getLongCode());
        // Fetches on the io scheduler and delivers on the main thread, bound to this activity's
        // lifecycle. Any error finishes the activity, so it never shows an empty picker.
        RetrofitManager.getInstance().create(NewsApiService.class).getChannelList(params.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(result -> showAreas(result.getList(), current), e -> finish());
    }

    private void showAreas(List<ChannelBean> areas, ChannelBean current) {
        // The names are added in the same order as areas, so a list position indexes straight into
        // areas on tap.
        List<String> names = new ArrayList<>();
        for (ChannelBean area : areas) {
            names.add(area.getName());
        }
        ListView list = findViewById(R.id.lv_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        for (int i = 0; i < areas.size(); i++) {
            // Rows are matched on alias. For example, with aliases [a, b, c] and a current alias
            // of b, only row 1 is checked.
            list.setItemChecked(i, current != null && TextUtils.equals(current.getAlias(), areas.get(i).getAlias()));
        }
        list.setOnItemClickListener((view, item, position, id) -> {
            // The area is saved first, then the ChangeChannel event is posted, and then the picker
            // closes.
            new LocalDataManager(this).saveLocalChannelInfo(areas.get(position));
            EventBus.getDefault().post(new ChangeChannel(areas.get(position)));
            finish();
        });
    }
}
