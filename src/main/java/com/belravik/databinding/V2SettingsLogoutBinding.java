/*
 * Binds the v2_settings_logout layout: a ConstraintLayout root holding a Button and a
 * BottomInsetsView from the app's own UI package. inflate creates the view tree and passes it to
 * bind, which checks the two ids in order and throws naming the first missing one.
 */
package com.belravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravik.R;
import com.belravik.v2.ui.BottomInsetsView;

public final class V2SettingsLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomInsetsView bottomInsetsView;

  @NonNull
  public final Button profileLogoutButton;

  /**
   * Only bind calls this, and only when both views were found.
   */
  private V2SettingsLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomInsetsView bottomInsetsView, @NonNull Button profileLogoutButton) {
    this.rootView = rootView;
    this.bottomInsetsView = bottomInsetsView;
    this.profileLogoutButton = profileLogoutButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2SettingsLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2SettingsLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params but does not attach; addView below attaches, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.v2_settings_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2SettingsLogoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // If bottomInsetsView is absent, the break comes before profileLogoutButton is looked up, so
    // only the first missing id is reported.
    missingId: {
      id = R.id.bottomInsetsView;
      BottomInsetsView bottomInsetsView = ViewBindings.findChildViewById(rootView, id);
      if (bottomInsetsView == null) {
        break missingId;
      }

      id = R.id.profileLogoutButton;
      Button profileLogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (profileLogoutButton == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new V2SettingsLogoutBinding((ConstraintLayout) rootView, bottomInsetsView,
          profileLogoutButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
