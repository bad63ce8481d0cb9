/*
 * View binding for v2_fragment_awareness_test. inflate builds the layout and bind looks up the app
 * bar, the awarenessTestViews ViewAnimator and the center Space by ID, in that order. It keeps the
 * root as awarenessTestFragment. The first null result leaves the labeled block, and the method
 * throws a NullPointerException naming that resource, so only the first missing view is reported.
 */
package com.belravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravik.R;
import com.belravik.v2.app.AppBarView;

public final class V2FragmentAwarenessTestBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBarView appBar;

  public final ConstraintLayout awarenessTestFragment;

  /**
   * A ViewAnimator shows one child at a time; the binding only keeps the reference and does not
   * choose which child is shown.
   */
  public final ViewAnimator awarenessTestViews;

  public final Space center;

  private V2FragmentAwarenessTestBinding(ConstraintLayout rootView, AppBarView appBar,
      ConstraintLayout awarenessTestFragment, ViewAnimator awarenessTestViews, Space center) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.awarenessTestFragment = awarenessTestFragment;
    this.awarenessTestViews = awarenessTestViews;
    this.center = center;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static V2FragmentAwarenessTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static V2FragmentAwarenessTestBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, then added only if attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.v2_fragment_awareness_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static V2FragmentAwarenessTestBinding bind(View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Taken from the root before the next lookup, and id is not changed, so a later failure
      // still reports the ID of the view that was missing.
      ConstraintLayout awarenessTestFragment = (ConstraintLayout) rootView;

      id = R.id.awarenessTestViews;
      ViewAnimator awarenessTestViews = ViewBindings.findChildViewById(rootView, id);
      if (awarenessTestViews == null) {
        break missingId;
      }

      id = R.id.center;
      Space center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      return new V2FragmentAwarenessTestBinding((ConstraintLayout) rootView, appBar,
          awarenessTestFragment, awarenessTestViews, center);
    }
    // getResourceName gives the full package:type/entry name of the missing ID, e.g. the center
    // Space's name if only that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
