/*
 * Turns the device row layout into typed view references. inflate builds the tree from
 * R.layout.v2_view_device_item and passes its root to bind, which finds the subtitle and title by
 * id and wraps them together with the root. bind can also be called on a row view that already
 * exists, without inflating again.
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

/**
 * Binds one device row. The root RelativeLayout is exposed both through getRoot() and as
 * v2ViewDeviceItem.
 */
public final class V2ViewDeviceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout v2ViewDeviceItem;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after both text
   * views have been found.
   */
  private V2ViewDeviceItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull RelativeLayout v2ViewDeviceItem) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
    this.v2ViewDeviceItem = v2ViewDeviceItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ViewDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ViewDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false, so parent only supplies layout parameters and
    // attaching is done by hand below. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.v2_view_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ViewDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block stops at the first missing view, and id still holds that view's id, so
    // the message below names it. For example, with subtitle present and title absent, id is
    // R.id.title when the block breaks.
    missingId: {
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The row layout is the root itself, so it is cast rather than looked up. A root of any
      // other type fails here with ClassCastException.
      RelativeLayout v2ViewDeviceItem = (RelativeLayout) rootView;

      return new V2ViewDeviceItemBinding((RelativeLayout) rootView, subtitle, title,
          v2ViewDeviceItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
