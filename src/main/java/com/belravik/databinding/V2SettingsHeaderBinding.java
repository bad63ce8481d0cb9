/*
 * Binds the v2_settings_header layout to one ImageView and three TextViews under a
 * ConstraintLayout root. inflate builds the view tree and delegates to bind. bind looks the four
 * ids up in field order and throws on the first absent one, naming it, so a constructed binding
 * never holds a null view.
 */
package com.belravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravik.R;

public final class V2SettingsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView offlineIndicator;

  @NonNull
  public final TextView profileEmail;

  @NonNull
  public final TextView profileName;

  /**
   * Private: bind is the only caller, and it passes only views that have already been checked for
   * null.
   */
  private V2SettingsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView offlineIndicator,
      @NonNull TextView profileEmail, @NonNull TextView profileName) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.offlineIndicator = offlineIndicator;
    this.profileEmail = profileEmail;
    this.profileName = profileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2SettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2SettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the root joins parent below only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.v2_settings_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2SettingsHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // If backButton is found but offlineIndicator is not, id stays R.id.offlineIndicator and the
    // error names that view; profileEmail and profileName are never looked up.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.offlineIndicator;
      TextView offlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (offlineIndicator == null) {
        break missingId;
      }

      id = R.id.profileEmail;
      TextView profileEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileEmail == null) {
        break missingId;
      }

      id = R.id.profileName;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new V2SettingsHeaderBinding((ConstraintLayout) rootView, backButton,
          offlineIndicator, profileEmail, profileName);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
