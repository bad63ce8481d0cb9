/*
 * View binding for v2_fragment_adjust_headset. inflate builds the layout and hands the root to
 * bind. bind looks up four children in order: the app bar, the headband image, the retry text and
 * the topMarker Space. It keeps the root itself as v2FragmentAdjustHeadset. The first lookup that
 * returns null leaves the labeled block, and bind throws a NullPointerException with that ID's
 * resource name. Views found before that point are dropped.
 */
package com.belravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravik.R;
import com.belravik.v2.app.AppBarView;

public final class V2FragmentAdjustHeadsetBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBarView appBar;

  public final ImageView icHeadband;

  public final TextView retryConnectionInfo;

  /**
   * A Space draws nothing; the binding only keeps a reference to it.
   */
  public final Space topMarker;

  public final ConstraintLayout v2FragmentAdjustHeadset;

  private V2FragmentAdjustHeadsetBinding(ConstraintLayout rootView, AppBarView appBar,
      ImageView icHeadband, TextView retryConnectionInfo, Space topMarker,
      ConstraintLayout v2FragmentAdjustHeadset) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.icHeadband = icHeadband;
    this.retryConnectionInfo = retryConnectionInfo;
    this.topMarker = topMarker;
    this.v2FragmentAdjustHeadset = v2FragmentAdjustHeadset;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static V2FragmentAdjustHeadsetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static V2FragmentAdjustHeadsetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that root is the layout's own view; if attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.v2_fragment_adjust_headset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static V2FragmentAdjustHeadsetBinding bind(View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Resource IDs use underscores, while the field names are camelCase, such as ic_headband and
      // icHeadband.
      id = R.id.ic_headband;
      ImageView icHeadband = ViewBindings.findChildViewById(rootView, id);
      if (icHeadband == null) {
        break missingId;
      }

      id = R.id.retry_connection_info;
      TextView retryConnectionInfo = ViewBindings.findChildViewById(rootView, id);
      if (retryConnectionInfo == null) {
        break missingId;
      }

      id = R.id.topMarker;
      Space topMarker = ViewBindings.findChildViewById(rootView, id);
      if (topMarker == null) {
        break missingId;
      }

      // Set from the root with no lookup, so it is the same object that getRoot returns.
      ConstraintLayout v2FragmentAdjustHeadset = (ConstraintLayout) rootView;

      return new V2FragmentAdjustHeadsetBinding((ConstraintLayout) rootView, appBar, icHeadband,
          retryConnectionInfo, topMarker, v2FragmentAdjustHeadset);
    }
    // The name comes from the last ID assigned; for example, when topMarker is missing, the
    // message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
