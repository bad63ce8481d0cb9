/*
 * Gives typed access to the pair-device layout's views. Both inflate overloads build the view tree
 * and pass its root to bind. Bind finds the app bar, the bottom-insets view and the view animator
 * by id, then passes them to the private constructor. The root also serves as constraintLayout, so
 * that field and getRoot return the same object. A missing child ends bind with a
 * NullPointerException naming its id.
 */
package com.belravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravik.R;
import com.belravik.v2.app.AppBarView;
import com.belravik.v2.ui.BottomInsetsView;

/**
 * ViewBinding binding class for the layout resource R.layout.v2_fragment_pair_device.
 */
@SuppressWarnings("all")
public final class V2FragmentPairDeviceBinding implements ViewBinding {
  /**
   * Same object as constraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final BottomInsetsView bottomInsetsView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ViewAnimator pairDeviceViews;

  private V2FragmentPairDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull BottomInsetsView bottomInsetsView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ViewAnimator pairDeviceViews) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomInsetsView = bottomInsetsView;
    this.constraintLayout = constraintLayout;
    this.pairDeviceViews = pairDeviceViews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2FragmentPairDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached; with no parent, the inflater drops the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2FragmentPairDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The add is done below, not by the inflater, and parent only shapes the layout params. parent
    // must be non-null when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.v2_fragment_pair_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2FragmentPairDeviceBinding bind(@NonNull View rootView) {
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

      // The root needs no lookup; a root that is not a ConstraintLayout throws a
      // ClassCastException here.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.pairDeviceViews;
      ViewAnimator pairDeviceViews = ViewBindings.findChildViewById(rootView, id);
      if (pairDeviceViews == null) {
        break missingId;
      }

      return new V2FragmentPairDeviceBinding((ConstraintLayout) rootView, appBar, bottomInsetsView,
          constraintLayout, pairDeviceViews);
    }
    // For example, with the app bar present but pairDeviceViews absent, id was last set to
    // R.id.pairDeviceViews, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
