/*
 * Inflates or wraps the v2_view_app_bar layout and exposes its title TextView, back ImageView and
 * settings ImageButton as final fields. The inflate overloads build the view tree and hand it to
 * bind. bind resolves the three children in order and throws a NullPointerException naming the
 * first absent ID.
 */
package com.belravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravik.R;

public final class V2ViewAppBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageButton settingsButton;

  private V2ViewAppBarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appBarTitle,
      @NonNull ImageView backButton, @NonNull ImageButton settingsButton) {
    this.rootView = rootView;
    this.appBarTitle = appBarTitle;
    this.backButton = backButton;
    this.settingsButton = settingsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ViewAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload yields a root without parent-derived layout params, attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ViewAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_view_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ViewAppBarBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and reaches the
    // error message.
    int id;
    missingId: {
      id = R.id.appBarTitle;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      // The result is cast to ImageButton on assignment, so a view with this ID but of another
      // type throws ClassCastException instead of counting as missing.
      ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      return new V2ViewAppBarBinding((ConstraintLayout) rootView, appBarTitle, backButton,
          settingsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
