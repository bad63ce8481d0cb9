/*
 * Gives typed access to the accounts-with-access settings layout. Bind finds the title text and
 * the link text by id and pairs them with the root ConstraintLayout. Both inflate overloads build
 * the view tree and pass its root to bind, and getRoot returns that root.
 */
package com.belravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravik.R;

/**
 * ViewBinding binding class for the layout resource R.layout.v2_settings_accounts_with_access.
 */
@SuppressWarnings("all")
public final class V2SettingsAccountsWithAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewAccountsWithAccessLink;

  /**
   * The constructor is private, so instances come only from bind, after both views are found.
   */
  private V2SettingsAccountsWithAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull TextView viewAccountsWithAccessLink) {
    this.rootView = rootView;
    this.title = title;
    this.viewAccountsWithAccessLink = viewAccountsWithAccessLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2SettingsAccountsWithAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached, and its layout params are dropped for lack of a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2SettingsAccountsWithAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done below. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.v2_settings_accounts_with_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2SettingsAccountsWithAccessBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its id.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewAccountsWithAccessLink;
      TextView viewAccountsWithAccessLink = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountsWithAccessLink == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a wrong root type surfaces here as a
      // ClassCastException.
      return new V2SettingsAccountsWithAccessBinding((ConstraintLayout) rootView, title,
          viewAccountsWithAccessLink);
    }
    // If title is absent, the link is never searched, and the message names title alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
