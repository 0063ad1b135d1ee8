/*
 * Hosts the news list for a collapsing home channel inside its own layout. It routes to the news
 * fragment, hands on this fragment's arguments, and adds that fragment as a child in
 * fl_collapse_content.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.main.R;

/** The home's first channel when it is a collapsing one ("collapse_" alias): the channel's news list. */
@Route(path = "/main/MainCollapseFragment")
public class MainCollapseFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_collapse, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a recreation the child manager may already hold the restored news list. The check
        // keeps a second copy from being stacked on top of it.
        if (getChildFragmentManager().findFragmentById(R.id.fl_collapse_content) == null) {
            // ARouter's navigation returns Object, so the result is cast. with() forwards this
            // fragment's arguments unchanged.
            Fragment newsList = (Fragment) ARouter.getInstance().build("/news/fragment/NewsFragment").with(getArguments()).navigation(getContext());
            getChildFragmentManager().beginTransaction().add(R.id.fl_collapse_content, newsList).commit();
        }
    }
}
