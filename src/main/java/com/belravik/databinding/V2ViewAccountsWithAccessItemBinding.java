/*
 * Inflates or wraps the v2_view_accounts_with_access_item layout, a RelativeLayout root containing
 * a title TextView. bind is the single path that checks the title exists and builds the binding,
 * and both inflate overloads delegate to it.
 */
package com.belravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravik.R;

public final class V2ViewAccountsWithAccessItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Refers to the same RelativeLayout as rootView; bind assigns both from the one argument.
   */
  @NonNull
  public final RelativeLayout v2ViewAccountsWithAccessItem;

  private V2ViewAccountsWithAccessItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView title, @NonNull RelativeLayout v2ViewAccountsWithAccessItem) {
    this.rootView = rootView;
    this.title = title;
    this.v2ViewAccountsWithAccessItem = v2ViewAccountsWithAccessItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ViewAccountsWithAccessItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ViewAccountsWithAccessItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards only when requested. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.v2_view_accounts_with_access_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ViewAccountsWithAccessItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      // The lookup searches the children of rootView, so title must be a descendant, not the root
      // itself.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout, before any
      // binding is made.
      RelativeLayout v2ViewAccountsWithAccessItem = (RelativeLayout) rootView;

      return new V2ViewAccountsWithAccessItemBinding((RelativeLayout) rootView, title,
          v2ViewAccountsWithAccessItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
