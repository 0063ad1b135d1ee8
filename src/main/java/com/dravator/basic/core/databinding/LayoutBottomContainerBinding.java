/*
 * Typed holder for the views of the layout_bottom_container layout. Its LinearLayout root holds an
 * ImageView, a nested LinearLayout and five TextViews for the comment, collect, comment, praise
 * and share texts. The inflate overloads always finish in bind. bind looks up each child by ID and
 * builds the holder only when all of them are present; otherwise it throws, naming the first
 * missing ID.
 */
package com.dravator.basic.core.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravator.basic.core.R;

public final class LayoutBottomContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVoiceInput;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final TextView tvBottomCollectNum;

  @NonNull
  public final TextView tvBottomComment;

  @NonNull
  public final TextView tvBottomCommentNum;

  @NonNull
  public final TextView tvBottomPraiseNum;

  @NonNull
  public final TextView tvBottomShareNum;

  private LayoutBottomContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVoiceInput, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llComment, @NonNull TextView tvBottomCollectNum,
      @NonNull TextView tvBottomComment, @NonNull TextView tvBottomCommentNum,
      @NonNull TextView tvBottomPraiseNum, @NonNull TextView tvBottomShareNum) {
    this.rootView = rootView;
    this.ivVoiceInput = ivVoiceInput;
    this.llBottom = llBottom;
    this.llComment = llComment;
    this.tvBottomCollectNum = tvBottomCollectNum;
    this.tvBottomComment = tvBottomComment;
    this.tvBottomCommentNum = tvBottomCommentNum;
    this.tvBottomPraiseNum = tvBottomPraiseNum;
    this.tvBottomShareNum = tvBottomShareNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's own root for bind. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_bottom_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and each one stores its ID in id first. A break therefore leaves
    // id at the absent child, and the children after it are not searched.
    missingId: {
      id = R.id.iv_voice_input;
      ImageView ivVoiceInput = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceInput == null) {
        break missingId;
      }

      // llBottom is the root view itself, so it needs no lookup or missing-ID check, and getRoot
      // and llBottom return the same object. A root of any other type throws ClassCastException
      // here.
      LinearLayout llBottom = (LinearLayout) rootView;

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.tv_bottom_collect_num;
      TextView tvBottomCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_bottom_comment;
      TextView tvBottomComment = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomComment == null) {
        break missingId;
      }

      id = R.id.tv_bottom_comment_num;
      TextView tvBottomCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_bottom_praise_num;
      TextView tvBottomPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_bottom_share_num;
      TextView tvBottomShareNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomShareNum == null) {
        break missingId;
      }

      // Reached only when all seven child lookups have found their views.
      return new LayoutBottomContainerBinding((LinearLayout) rootView, ivVoiceInput, llBottom,
          llComment, tvBottomCollectNum, tvBottomComment, tvBottomCommentNum, tvBottomPraiseNum,
          tvBottomShareNum);
    }
    // The numeric ID is converted back to its resource name for the message, so a layout missing
    // tv_bottom_share_num reports that name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
