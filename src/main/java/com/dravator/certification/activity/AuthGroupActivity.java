/*
 * Lets the user check several media groups in a multiple-choice list and returns the checked ones.
 * initData sets up the list and the confirm button, then requests all groups on an io thread.
 * showGroups runs on the main thread: it fills the list with group names and checks each group
 * whose id matches one passed in under "auth_group_result". confirm walks the rows in the same
 * index order as the groups list, so row i stands for groups.get(i), and returns the checked
 * groups with RESULT_OK.
 */
package com.dravator.certification.activity;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.logic.subscribe.GetMediaGroupsLogic;
import com.dravator.basic.dao.model.response.subscribe.MediaInfoGroupsBean;
import com.dravator.modle_media_certification.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Picks media groups from the server's list. The groups chosen before come in under "auth_group_result" and
 * start checked; confirm returns the checked ones under the same key.
 */
@Route(path = "/mc/activity/AuthGroupActivity")
public class AuthGroupActivity extends BaseActivity {
    /**
     * Keeps the groups in the same order as the list rows; confirm relies on this to map checked
     * rows back to groups.
     */
    private final List<MediaInfoGroupsBean> groups = new ArrayList<>();
    private ListView listView;
    private Disposable request;

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_group;
    }

    @Override
    public void initData() {
        listView = findViewById(R.id.lv_group);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
        // Kept so that onDestroy can dispose of the subscription, which stops a late response from
        // reaching a finished screen.
        request = RetrofitManager.getInstance().create(GetMediaGroupsLogic.class).getGroups()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showGroups, e -> ToastUtils.show(e.getMessage()));
    }

    private void showGroups(List<MediaInfoGroupsBean> list) {
        groups.addAll(list);
        List<String> names = new ArrayList<>();
        for (MediaInfoGroupsBean group : groups) {
            names.add(group.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        // ListView.setAdapter clears the checked states, so the earlier choices are applied only
        // after the adapter is set.
        List<MediaInfoGroupsBean> chosen = getIntent().getParcelableArrayListExtra("auth_group_result");
        // Matching is by id, so parcelled copies of groups match the freshly loaded ones; a null
        // extra skips the loop and nothing starts checked.
        for (int i = 0; chosen != null && i < groups.size(); i++) {
            for (MediaInfoGroupsBean c : chosen) {
                if (groups.get(i).getId().equals(c.getId())) {
                    listView.setItemChecked(i, true);
                }
            }
        }
    }

    private void confirm() {
        ArrayList<MediaInfoGroupsBean> picked = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            if (listView.isItemChecked(i)) {
                picked.add(groups.get(i));
            }
        }
        // With nothing checked the result is still RESULT_OK, carrying an empty list.
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("auth_group_result", picked));
        finish();
    }

    @Override
    protected void onDestroy() {
        request.dispose();
        super.onDestroy();
    }
}
