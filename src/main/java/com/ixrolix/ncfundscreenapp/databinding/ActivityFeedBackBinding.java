/*
 * Inflates the activity_feed_back layout and exposes its ConstraintLayout root and twenty child
 * views, among them five feedAddImg and five feedImg image views, as final fields. Both inflate
 * overloads end in bind, which looks up every ID in declaration order and constructs the binding
 * only when none is missing; otherwise it throws a NullPointerException carrying the missing ID's
 * resource name.
 */
package com.ixrolix.ncfundscreenapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrolix.ncfundscreenapp.R;
import com.qmuiteam.qmui.widget.QMUILoadingView;

/**
 * 用户反馈
 */
public final class ActivityFeedBackBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's top element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 反馈图片添加
   */
  @NonNull
  public final ImageView feedAddImg1;

  /**
   * The numbered image views are separate fields rather than an array, so code that handles them
   * as a group must list all five itself.
   */
  @NonNull
  public final ImageView feedAddImg2;

  @NonNull
  public final ImageView feedAddImg3;

  @NonNull
  public final ImageView feedAddImg4;

  @NonNull
  public final ImageView feedAddImg5;

  /**
   * 手机号输入框
   */
  @NonNull
  public final EditText feedCallNum;

  /**
   * 反馈提交按钮
   */
  @NonNull
  public final TextView feedCommit;

  /**
   * 反馈内容输入框
   */
  @NonNull
  public final EditText feedContent;

  /**
   * 反馈截图展示
   */
  @NonNull
  public final ImageView feedImg1;

  @NonNull
  public final ImageView feedImg2;

  @NonNull
  public final ImageView feedImg3;

  @NonNull
  public final ImageView feedImg4;

  @NonNull
  public final ImageView feedImg5;

  /**
   * 返回
   */
  @NonNull
  public final ImageView feedLeft;

  /**
   * 数据加载中
   */
  @NonNull
  public final QMUILoadingView feedLoading;

  /**
   * 反馈截图数量
   */
  @NonNull
  public final TextView feedScreenPicNumTag;

  /**
   * 反馈截屏标签
   */
  @NonNull
  public final TextView feedScreenPicTag;

  /**
   * 输入文字数量
   */
  @NonNull
  public final TextView feedTextNum;

  /**
   * 反馈提醒
   */
  @NonNull
  public final TextView feedTip;

  /**
   * 用户反馈标题
   */
  @NonNull
  public final TextView feedTitle;

  /**
   * Private so that bind is the only way to build an instance; the order of the twenty view
   * arguments must stay in step with the call in bind, as the ImageView parameters alone number
   * eleven and can be swapped without a compile error.
   */
  private ActivityFeedBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView feedAddImg1, @NonNull ImageView feedAddImg2,
      @NonNull ImageView feedAddImg3, @NonNull ImageView feedAddImg4,
      @NonNull ImageView feedAddImg5, @NonNull EditText feedCallNum, @NonNull TextView feedCommit,
      @NonNull EditText feedContent, @NonNull ImageView feedImg1, @NonNull ImageView feedImg2,
      @NonNull ImageView feedImg3, @NonNull ImageView feedImg4, @NonNull ImageView feedImg5,
      @NonNull ImageView feedLeft, @NonNull QMUILoadingView feedLoading,
      @NonNull TextView feedScreenPicNumTag, @NonNull TextView feedScreenPicTag,
      @NonNull TextView feedTextNum, @NonNull TextView feedTip, @NonNull TextView feedTitle) {
    this.rootView = rootView;
    this.feedAddImg1 = feedAddImg1;
    this.feedAddImg2 = feedAddImg2;
    this.feedAddImg3 = feedAddImg3;
    this.feedAddImg4 = feedAddImg4;
    this.feedAddImg5 = feedAddImg5;
    this.feedCallNum = feedCallNum;
    this.feedCommit = feedCommit;
    this.feedContent = feedContent;
    this.feedImg1 = feedImg1;
    this.feedImg2 = feedImg2;
    this.feedImg3 = feedImg3;
    this.feedImg4 = feedImg4;
    this.feedImg5 = feedImg5;
    this.feedLeft = feedLeft;
    this.feedLoading = feedLoading;
    this.feedScreenPicNumTag = feedScreenPicNumTag;
    this.feedScreenPicTag = feedScreenPicTag;
    this.feedTextNum = feedTextNum;
    this.feedTip = feedTip;
    this.feedTitle = feedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the inflated root gets no layout params from a
   * container and the caller places getRoot itself.
   */
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout's own root, which bind needs,
    // while still giving it layout params built from parent.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws
    // NullPointerException before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a view tree inflated by other means, provided its root is the activity_feed_back
   * ConstraintLayout.
   */
  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup breaks out with id still holding that view's ID; for example, a layout
    // without feedCommit passes the first six lookups and leaves id equal to R.id.feedCommit.
    missingId: {
      id = R.id.feedAddImg1;
      // A view found under this ID but of another type fails here with ClassCastException, since
      // the generic findViewById casts on assignment.
      ImageView feedAddImg1 = rootView.findViewById(id);
      if (feedAddImg1 == null) {
        break missingId;
      }

      id = R.id.feedAddImg2;
      ImageView feedAddImg2 = rootView.findViewById(id);
      if (feedAddImg2 == null) {
        break missingId;
      }

      id = R.id.feedAddImg3;
      ImageView feedAddImg3 = rootView.findViewById(id);
      if (feedAddImg3 == null) {
        break missingId;
      }

      id = R.id.feedAddImg4;
      ImageView feedAddImg4 = rootView.findViewById(id);
      if (feedAddImg4 == null) {
        break missingId;
      }

      id = R.id.feedAddImg5;
      ImageView feedAddImg5 = rootView.findViewById(id);
      if (feedAddImg5 == null) {
        break missingId;
      }

      id = R.id.feedCallNum;
      EditText feedCallNum = rootView.findViewById(id);
      if (feedCallNum == null) {
        break missingId;
      }

      id = R.id.feedCommit;
      TextView feedCommit = rootView.findViewById(id);
      if (feedCommit == null) {
        break missingId;
      }

      id = R.id.feedContent;
      EditText feedContent = rootView.findViewById(id);
      if (feedContent == null) {
        break missingId;
      }

      id = R.id.feedImg1;
      ImageView feedImg1 = rootView.findViewById(id);
      if (feedImg1 == null) {
        break missingId;
      }

      id = R.id.feedImg2;
      ImageView feedImg2 = rootView.findViewById(id);
      if (feedImg2 == null) {
        break missingId;
      }

      id = R.id.feedImg3;
      ImageView feedImg3 = rootView.findViewById(id);
      if (feedImg3 == null) {
        break missingId;
      }

      id = R.id.feedImg4;
      ImageView feedImg4 = rootView.findViewById(id);
      if (feedImg4 == null) {
        break missingId;
      }

      id = R.id.feedImg5;
      ImageView feedImg5 = rootView.findViewById(id);
      if (feedImg5 == null) {
        break missingId;
      }

      id = R.id.feedLeft;
      ImageView feedLeft = rootView.findViewById(id);
      if (feedLeft == null) {
        break missingId;
      }

      id = R.id.feedLoading;
      QMUILoadingView feedLoading = rootView.findViewById(id);
      if (feedLoading == null) {
        break missingId;
      }

      id = R.id.feedScreenPicNumTag;
      TextView feedScreenPicNumTag = rootView.findViewById(id);
      if (feedScreenPicNumTag == null) {
        break missingId;
      }

      id = R.id.feedScreenPicTag;
      TextView feedScreenPicTag = rootView.findViewById(id);
      if (feedScreenPicTag == null) {
        break missingId;
      }

      id = R.id.feedTextNum;
      TextView feedTextNum = rootView.findViewById(id);
      if (feedTextNum == null) {
        break missingId;
      }

      id = R.id.feedTip;
      TextView feedTip = rootView.findViewById(id);
      if (feedTip == null) {
        break missingId;
      }

      id = R.id.feedTitle;
      TextView feedTitle = rootView.findViewById(id);
      if (feedTitle == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned views, so every field of the new binding is
      // non-null.
      return new ActivityFeedBackBinding((ConstraintLayout) rootView, feedAddImg1, feedAddImg2,
          feedAddImg3, feedAddImg4, feedAddImg5, feedCallNum, feedCommit, feedContent, feedImg1,
          feedImg2, feedImg3, feedImg4, feedImg5, feedLeft, feedLoading, feedScreenPicNumTag,
          feedScreenPicTag, feedTextNum, feedTip, feedTitle);
    }
    // The resource name is resolved only here, after a break, so the successful path does no name
    // lookup; the message then carries the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
