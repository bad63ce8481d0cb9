/*
 * Gives typed access to the connect-device layout's views. Both inflate overloads build the view
 * tree and pass its root to bind. Bind finds the app bar, the bottom-insets view, the comment view
 * and the view animator by id, then hands them to the private constructor. The root itself also
 * serves as connectDeviceFragment, so that field and getRoot return the same object.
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
import com.belravik.v2.ui.annotations.CommentView;

/**
 * ViewBinding binding class for the layout resource R.layout.v2_fragment_connect_device.
 */
@SuppressWarnings("all")
public final class V2FragmentConnectDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final BottomInsetsView bottomInsetsView;

  @NonNull
  public final CommentView commentView;

  @NonNull
  public final ConstraintLayout connectDeviceFragment;

  @NonNull
  public final ViewAnimator deviceStatusView;

  private V2FragmentConnectDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull BottomInsetsView bottomInsetsView,
      @NonNull CommentView commentView, @NonNull ConstraintLayout connectDeviceFragment,
      @NonNull ViewAnimator deviceStatusView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomInsetsView = bottomInsetsView;
    this.commentView = commentView;
    this.connectDeviceFragment = connectDeviceFragment;
    this.deviceStatusView = deviceStatusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2FragmentConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root stays detached, and the inflater drops its layout
    // params because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2FragmentConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; parent only shapes the root's layout params, and the add
    // happens below. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.v2_fragment_connect_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2FragmentConnectDeviceBinding bind(@NonNull View rootView) {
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

      id = R.id.commentView;
      CommentView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      // This step does no lookup and leaves id unchanged, because the root is this view. A root
      // that is not a ConstraintLayout fails here with a ClassCastException instead of the
      // missing-id message.
      ConstraintLayout connectDeviceFragment = (ConstraintLayout) rootView;

      id = R.id.deviceStatusView;
      ViewAnimator deviceStatusView = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusView == null) {
        break missingId;
      }

      return new V2FragmentConnectDeviceBinding((ConstraintLayout) rootView, appBar,
          bottomInsetsView, commentView, connectDeviceFragment, deviceStatusView);
    }
    // id still holds the lookup that failed. For example, if only commentView is absent, id ends
    // as R.id.commentView and the message ends in a name like package:id/commentView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
