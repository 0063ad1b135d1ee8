/*
 * initData requests the "bendi" channel list, bound to the activity's lifecycle, and hands it to
 * showCities with the city from the intent; a failed request just closes the screen. Callers start
 * it through launchForResult, match REQUEST_CODE, and read the picked ChannelBean from the result
 * intent.
 */
package com.dravator.basic.news.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.news.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import service.NewsApiService;

/**
 * The city picker of local news: lists the cities (the channels of code "bendi"), the one given under KEY_DATA
 * marked, and answers result code 1 with the city picked under KEY_DATA.
 */
public class CityPickerActivity extends BaseActivity {
    public static final int REQUEST_CODE = 10003;
    public static final String KEY_DATA = "KEY_DATA";

    public static void launchForResult(Fragment fragment, ChannelBean current) {
        Intent intent = new Intent(fragment.requireContext(), CityPickerActivity.class);
        intent.putExtra(KEY_DATA, current);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_activity_picker;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.local_select_city);
        ChannelListParams params = new ChannelListParams();
        params.setCode("bendi");
        // On error the activity finishes without setting a result, so the caller gets
        // RESULT_CANCELED and no data.
        RetrofitManager.getInstance().create(NewsApiService.class).getChannelList(params.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(result -> showCities(result.getList(), getIntent().getParcelableExtra(KEY_DATA)), e -> finish());
    }

    private void showCities(List<ChannelBean> cities, ChannelBean current) {
        // names follows the order of cities, so one list position indexes both the adapter and
        // cities.
        List<String> names = new ArrayList<>();
        for (ChannelBean city : cities) {
            names.add(city.getName());
        }
        ListView list = findViewById(R.id.lv_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        for (int i = 0; i < cities.size(); i++) {
            // Every row is set checked or unchecked; with no current city, or none whose id
            // matches, no row starts checked.
            list.setItemChecked(i, current != null && TextUtils.equals(current.getId(), cities.get(i).getId()));
        }
        list.setOnItemClickListener((view, item, position, id) -> {
            // The result code is 1, not RESULT_OK (-1), so the caller must compare against 1.
            setResult(1, new Intent().putExtra(KEY_DATA, cities.get(position)));
            finish();
        });
    }
}
