/*
 * Binds the v2_settings_link layout, a FrameLayout root holding one TextView. Instances come from
 * inflate, which creates the view tree, or from bind on an existing one; both paths end in bind's
 * check that the TextView exists.
 */
package com.belravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravik.R;

public final class V2SettingsLinkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView linkPreference;

  private V2SettingsLinkBinding(@NonNull FrameLayout rootView,
      @NonNull TextView linkPreference) {
    this.rootView = rootView;
    this.linkPreference = linkPreference;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2SettingsLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2SettingsLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below attaches the view rather than the inflater, so the same bind path runs either
    // way; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.v2_settings_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2SettingsLinkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.linkPreference;
      // The search starts from rootView, so a view with this id outside that tree is not found.
      TextView linkPreference = ViewBindings.findChildViewById(rootView, id);
      if (linkPreference == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new V2SettingsLinkBinding((FrameLayout) rootView, linkPreference);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
