/*
 * View binding for v2_fragment_accounts_with_access. inflate builds the layout and bind looks up
 * the app bar, the bottom insets view and the give-access button by ID under the root, and keeps
 * the root itself as connectDeviceFragment. The lookups run in a fixed order inside a labeled
 * block. The first one that returns null leaves the block, and the method then throws a
 * NullPointerException naming that view's resource, so only the first missing ID is reported. On
 * success the method returns a holder whose view references are final.
 */
package com.belravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravik.R;
import com.belravik.v2.app.AppBarView;
import com.belravik.v2.ui.BottomInsetsView;

public final class V2FragmentAccountsWithAccessBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBarView appBar;

  public final BottomInsetsView bottomInsetsView;

  public final ConstraintLayout connectDeviceFragment;

  public final Button giveAccessButton;

  private V2FragmentAccountsWithAccessBinding(ConstraintLayout rootView, AppBarView appBar,
      BottomInsetsView bottomInsetsView, ConstraintLayout connectDeviceFragment,
      Button giveAccessButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomInsetsView = bottomInsetsView;
    this.connectDeviceFragment = connectDeviceFragment;
    this.giveAccessButton = giveAccessButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static V2FragmentAccountsWithAccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static V2FragmentAccountsWithAccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the view is attached separately, and an
    // attach request with a null parent fails at addView.
    View root = inflater.inflate(R.layout.v2_fragment_accounts_with_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static V2FragmentAccountsWithAccessBinding bind(View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the root's descendants; the result is typed from the
      // assignment, so a view of another type under this ID throws ClassCastException.
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottomInsetsView;
      BottomInsetsView bottomInsetsView = ViewBindings.findChildViewById(rootView, id);
      if (bottomInsetsView == null) {
        break missingId;
      }

      // The root itself needs no lookup or null check, so id is left unchanged at this step.
      ConstraintLayout connectDeviceFragment = (ConstraintLayout) rootView;

      id = R.id.giveAccessButton;
      Button giveAccessButton = ViewBindings.findChildViewById(rootView, id);
      if (giveAccessButton == null) {
        break missingId;
      }

      return new V2FragmentAccountsWithAccessBinding((ConstraintLayout) rootView, appBar,
          bottomInsetsView, connectDeviceFragment, giveAccessButton);
    }
    // id still holds the last ID set before the break; for example, if only the button is missing,
    // this resolves R.id.giveAccessButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
