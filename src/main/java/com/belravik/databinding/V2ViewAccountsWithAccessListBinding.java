/*
 * Inflates or wraps the v2_view_accounts_with_access_list layout, a ConstraintLayout root holding
 * a RecyclerView, a TextView and a SwipeRefreshLayout. bind looks the three children up in a fixed
 * order and stops at the first one missing. As a result the inflate overloads either return a
 * complete binding or throw.
 */
package com.belravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravik.R;

public final class V2ViewAccountsWithAccessListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountsWithAccessList;

  @NonNull
  public final TextView accountsWithAccessListEmpty;

  @NonNull
  public final SwipeRefreshLayout accountsWithAccessListRefresh;

  private V2ViewAccountsWithAccessListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountsWithAccessList,
      @NonNull TextView accountsWithAccessListEmpty,
      @NonNull SwipeRefreshLayout accountsWithAccessListRefresh) {
    this.rootView = rootView;
    this.accountsWithAccessList = accountsWithAccessList;
    this.accountsWithAccessListEmpty = accountsWithAccessListEmpty;
    this.accountsWithAccessListRefresh = accountsWithAccessListRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ViewAccountsWithAccessListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ViewAccountsWithAccessListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false gives the root layout params from parent without
    // attaching it; attachment happens on the next lines.
    View root = inflater.inflate(R.layout.v2_view_accounts_with_access_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ViewAccountsWithAccessListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so the break below leaves id naming the
    // view that failed. For example, if the RecyclerView is found but the TextView is not, id
    // equals R.id.accountsWithAccessListEmpty and the SwipeRefreshLayout is never searched.
    missingId: {
      id = R.id.accountsWithAccessList;
      RecyclerView accountsWithAccessList = ViewBindings.findChildViewById(rootView, id);
      if (accountsWithAccessList == null) {
        break missingId;
      }

      id = R.id.accountsWithAccessListEmpty;
      TextView accountsWithAccessListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (accountsWithAccessListEmpty == null) {
        break missingId;
      }

      id = R.id.accountsWithAccessListRefresh;
      SwipeRefreshLayout accountsWithAccessListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (accountsWithAccessListRefresh == null) {
        break missingId;
      }

      // The root cast throws ClassCastException rather than the NullPointerException below when
      // the bound view is not a ConstraintLayout.
      return new V2ViewAccountsWithAccessListBinding((ConstraintLayout) rootView,
          accountsWithAccessList, accountsWithAccessListEmpty,
          accountsWithAccessListRefresh);
    }
    // getResourceName turns the int ID into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
