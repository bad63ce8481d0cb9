/*
 * Gives typed access to the login layout's views. Both inflate overloads build the view tree and
 * pass its root to bind. Bind finds the bottom-insets view, the login button, the error text and
 * the logo image by id, then passes them to the private constructor. The root also serves as
 * constraint, so that field and getRoot return the same ConstraintLayout.
 */
package com.belravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravik.R;
import com.belravik.v2.ui.BottomInsetsView;

/**
 * ViewBinding binding class for the layout resource R.layout.v2_fragment_login.
 */
@SuppressWarnings("all")
public final class V2FragmentLoginBinding implements ViewBinding {
  /**
   * Same object as constraint.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomInsetsView bottomInsetsView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView loginError;

  @NonNull
  public final ImageView logoBelravik;

  private V2FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomInsetsView bottomInsetsView, @NonNull ConstraintLayout constraint,
      @NonNull Button loginButton, @NonNull TextView loginError, @NonNull ImageView logoBelravik) {
    this.rootView = rootView;
    this.bottomInsetsView = bottomInsetsView;
    this.constraint = constraint;
    this.loginButton = loginButton;
    this.loginError = loginError;
    this.logoBelravik = logoBelravik;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; with a null parent, the inflater drops the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is left to the lines below; parent only guides the root's layout params. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.v2_fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2FragmentLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its id.
    int id;
    missingId: {
      id = R.id.bottomInsetsView;
      BottomInsetsView bottomInsetsView = ViewBindings.findChildViewById(rootView, id);
      if (bottomInsetsView == null) {
        break missingId;
      }

      // No lookup is needed because the root is used as constraint. A root of another type throws
      // a ClassCastException here rather than reaching the missing-id message.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginError;
      TextView loginError = ViewBindings.findChildViewById(rootView, id);
      if (loginError == null) {
        break missingId;
      }

      // The resource id is logo_belravik while the field is logoBelravik. Search the layout by
      // the id.
      id = R.id.logo_belravik;
      ImageView logoBelravik = ViewBindings.findChildViewById(rootView, id);
      if (logoBelravik == null) {
        break missingId;
      }

      return new V2FragmentLoginBinding((ConstraintLayout) rootView, bottomInsetsView, constraint,
          loginButton, loginError, logoBelravik);
    }
    // getResourceName turns the failed id into a package:type/name string. For an absent logo, the
    // name part is logo_belravik, not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
