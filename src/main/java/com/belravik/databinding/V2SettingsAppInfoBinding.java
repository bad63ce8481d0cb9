/*
 * Binds the v2_settings_app_info layout to typed final fields: three ConstraintLayouts, four
 * TextViews and three ImageViews. Callers get an instance from inflate, which builds the layout
 * and then calls bind, or from bind on a view that is already inflated. bind looks each id up in a
 * fixed order and fails on the first one absent, so an instance exists only when every field is
 * non-null. The root must be a ConstraintLayout, because bind casts it and any other root type
 * throws ClassCastException.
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

public final class V2SettingsAppInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout address;

  @NonNull
  public final TextView appAddressLabel;

  @NonNull
  public final TextView appDateLabel;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView appVersionLabel;

  @NonNull
  public final ImageView ce;

  @NonNull
  public final ConstraintLayout date;

  @NonNull
  public final ImageView dateImage;

  @NonNull
  public final ImageView manufacturer;

  @NonNull
  public final ConstraintLayout version;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private V2SettingsAppInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout address, @NonNull TextView appAddressLabel,
      @NonNull TextView appDateLabel, @NonNull TextView appVersion,
      @NonNull TextView appVersionLabel, @NonNull ImageView ce, @NonNull ConstraintLayout date,
      @NonNull ImageView dateImage, @NonNull ImageView manufacturer,
      @NonNull ConstraintLayout version) {
    this.rootView = rootView;
    this.address = address;
    this.appAddressLabel = appAddressLabel;
    this.appDateLabel = appDateLabel;
    this.appVersion = appVersion;
    this.appVersionLabel = appVersionLabel;
    this.ce = ce;
    this.date = date;
    this.dateImage = dateImage;
    this.manufacturer = manufacturer;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params from the root's XML attributes are dropped; use the
   * three-argument form when the view will sit in a ViewGroup.
   */
  @NonNull
  public static V2SettingsAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2SettingsAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand lets the inflater use parent for layout params
    // while attachToParent alone decides attachment; parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.v2_settings_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2SettingsAppInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each step sets id before its lookup, so after a break id holds the first absent view's id;
    // if address and appAddressLabel exist but appDateLabel does not, id is R.id.appDateLabel and
    // no later lookup runs.
    missingId: {
      id = R.id.address;
      ConstraintLayout address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.appAddressLabel;
      TextView appAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (appAddressLabel == null) {
        break missingId;
      }

      id = R.id.appDateLabel;
      TextView appDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (appDateLabel == null) {
        break missingId;
      }

      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.appVersionLabel;
      TextView appVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (appVersionLabel == null) {
        break missingId;
      }

      id = R.id.ce;
      ImageView ce = ViewBindings.findChildViewById(rootView, id);
      if (ce == null) {
        break missingId;
      }

      id = R.id.date;
      ConstraintLayout date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateImage;
      ImageView dateImage = ViewBindings.findChildViewById(rootView, id);
      if (dateImage == null) {
        break missingId;
      }

      id = R.id.manufacturer;
      ImageView manufacturer = ViewBindings.findChildViewById(rootView, id);
      if (manufacturer == null) {
        break missingId;
      }

      id = R.id.version;
      ConstraintLayout version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new V2SettingsAppInfoBinding((ConstraintLayout) rootView, address, appAddressLabel,
          appDateLabel, appVersion, appVersionLabel, ce, date, dateImage, manufacturer, version);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
