/*
 * View binding for the v2_actvity_app layout, whose root is a ConstraintLayout. inflate builds the
 * view tree, adds it to the parent if asked, and then passes it to bind. The root is also exposed
 * as appRootLayout, so bind looks up no children and only rejects a null view.
 */
package com.belravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belravik.R;

public final class V2ActvityAppBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout appRootLayout;

  private V2ActvityAppBinding(ConstraintLayout rootView, ConstraintLayout appRootLayout) {
    this.rootView = rootView;
    this.appRootLayout = appRootLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static V2ActvityAppBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static V2ActvityAppBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent set to false and adds the view by hand, so root is always the
    // layout's own view and not the parent; if attachToParent is true and parent is null, addView
    // fails.
    View root = inflater.inflate(R.layout.v2_actvity_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static V2ActvityAppBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    ConstraintLayout appRootLayout = (ConstraintLayout) rootView;

    return new V2ActvityAppBinding((ConstraintLayout) rootView, appRootLayout);
  }
}
