/*
 * Gives typed access to the detection layout's views: an app bar, a bottom-insets view, a Space, a
 * comment view, a view animator, an EEG graph view and a recorder dot. Both inflate overloads
 * build the view tree and pass its root to bind. Bind finds each of these children by id, in field
 * order, and hands them to the private constructor. The root also serves as detectionFragment, so
 * that field and getRoot return the same ConstraintLayout. Any absent child stops bind with a
 * NullPointerException naming its id, so every field is non-null.
 */
package com.belravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravik.R;
import com.belravik.v2.app.AppBarView;
import com.belravik.v2.ui.BottomInsetsView;
import com.belravik.v2.ui.annotations.CommentView;
import com.belravik.v2.ui.detection.EegGraphView;
import com.belravik.v2.video.VideoRecorderDot;

/**
 * ViewBinding binding class for the layout resource R.layout.v2_fragment_detection.
 */
@SuppressWarnings("all")
public final class V2FragmentDetectionBinding implements ViewBinding {
  /**
   * Same object as detectionFragment.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final BottomInsetsView bottomInsetsView;

  @NonNull
  public final Space center;

  @NonNull
  public final CommentView detectionCommentView;

  @NonNull
  public final ConstraintLayout detectionFragment;

  @NonNull
  public final ViewAnimator detectionViews;

  @NonNull
  public final EegGraphView eegGraphView;

  @NonNull
  public final VideoRecorderDot videoRecorderDot;

  private V2FragmentDetectionBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarView appBar,
      @NonNull BottomInsetsView bottomInsetsView, @NonNull Space center,
      @NonNull CommentView detectionCommentView, @NonNull ConstraintLayout detectionFragment,
      @NonNull ViewAnimator detectionViews, @NonNull EegGraphView eegGraphView,
      @NonNull VideoRecorderDot videoRecorderDot) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomInsetsView = bottomInsetsView;
    this.center = center;
    this.detectionCommentView = detectionCommentView;
    this.detectionFragment = detectionFragment;
    this.detectionViews = detectionViews;
    this.eegGraphView = eegGraphView;
    this.videoRecorderDot = videoRecorderDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2FragmentDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and the inflater drops the layout params from its
    // XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2FragmentDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only lets it build the root's layout params, and addView
    // below does the attach. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.v2_fragment_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2FragmentDetectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its id.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottomInsetsView;
      BottomInsetsView bottomInsetsView = ViewBindings.findChildViewById(rootView, id);
      if (bottomInsetsView == null) {
        break missingId;
      }

      // center is a Space, yet bind requires it like any other child, so removing it from the
      // layout makes bind fail.
      id = R.id.center;
      Space center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.detectionCommentView;
      CommentView detectionCommentView = ViewBindings.findChildViewById(rootView, id);
      if (detectionCommentView == null) {
        break missingId;
      }

      // The root is taken as detectionFragment with no lookup, so id keeps
      // R.id.detectionCommentView until the next assignment. A root that is not a ConstraintLayout
      // fails here with a ClassCastException.
      ConstraintLayout detectionFragment = (ConstraintLayout) rootView;

      id = R.id.detectionViews;
      ViewAnimator detectionViews = ViewBindings.findChildViewById(rootView, id);
      if (detectionViews == null) {
        break missingId;
      }

      id = R.id.eegGraphView;
      EegGraphView eegGraphView = ViewBindings.findChildViewById(rootView, id);
      if (eegGraphView == null) {
        break missingId;
      }

      id = R.id.videoRecorderDot;
      VideoRecorderDot videoRecorderDot = ViewBindings.findChildViewById(rootView, id);
      if (videoRecorderDot == null) {
        break missingId;
      }

      return new V2FragmentDetectionBinding((ConstraintLayout) rootView, appBar, bottomInsetsView,
          center, detectionCommentView, detectionFragment, detectionViews, eegGraphView,
          videoRecorderDot);
    }
    // Lookups stop at the first gap. If both eegGraphView and videoRecorderDot are absent, only
    // eegGraphView is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
