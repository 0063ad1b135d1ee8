/*
 * Inflates the news-list page layout and keeps its root, its EmptyLayout state view and its scroll
 * container as fields. Each view is found by id once, at inflation, so callers use the fields
 * instead of searching again.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;

/**
 * Binding of R.layout.fragment_base_news_list: the list page's root, its state overlay and the EmptyLayout in it.
 */
public final class FragmentBaseNewsListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout baseRoot;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final View nestedScrollView;

  private FragmentBaseNewsListBinding(@NonNull RelativeLayout baseRoot, @NonNull EmptyLayout emptyView,
      @NonNull View nestedScrollView) {
    this.baseRoot = baseRoot;
    this.emptyView = emptyView;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return baseRoot;
  }

  @NonNull
  public static FragmentBaseNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the root can be cast and wrapped first. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_base_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The layout's root element must be a RelativeLayout for this cast to work. Both ids must
    // exist in the layout for the non-null fields to hold.
    return new FragmentBaseNewsListBinding((RelativeLayout) root, root.findViewById(R.id.empty_view),
        root.findViewById(R.id.nested_scroll_view));
  }
}
