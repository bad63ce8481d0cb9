/*
 * Gives typed access to the five child views of the v2_view_detecting layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and passes its root to bind, which looks up each
 * required child by id. If one is missing, bind throws NullPointerException naming the first one
 * it could not find. getRoot returns the root to put on screen.
 */
package com.belravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravik.R;

/**
 * Binds the detecting view: start and stop buttons and the flashlight, sound and vibration icons.
 */
public final class V2ViewDetectingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView flashLightIcon;

  @NonNull
  public final ImageView soundIcon;

  @NonNull
  public final Button startSeizureButton;

  @NonNull
  public final Button stopSeizureButton;

  @NonNull
  public final ImageView vibrationIcon;

  private V2ViewDetectingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView flashLightIcon, @NonNull ImageView soundIcon,
      @NonNull Button startSeizureButton, @NonNull Button stopSeizureButton,
      @NonNull ImageView vibrationIcon) {
    this.rootView = rootView;
    this.flashLightIcon = flashLightIcon;
    this.soundIcon = soundIcon;
    this.startSeizureButton = startSeizureButton;
    this.stopSeizureButton = stopSeizureButton;
    this.vibrationIcon = vibrationIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ViewDetectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ViewDetectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the view takes parent's layout params without being
    // added; it is added on the next line only when asked. With attachToParent true, a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.v2_view_detecting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ViewDetectingBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup sets id first, so a break leaves id naming the view that was not
    // found, and only a full set of five reaches the return.
    missingId: {
      id = R.id.flashLightIcon;
      ImageView flashLightIcon = ViewBindings.findChildViewById(rootView, id);
      if (flashLightIcon == null) {
        break missingId;
      }

      id = R.id.soundIcon;
      ImageView soundIcon = ViewBindings.findChildViewById(rootView, id);
      if (soundIcon == null) {
        break missingId;
      }

      id = R.id.startSeizureButton;
      Button startSeizureButton = ViewBindings.findChildViewById(rootView, id);
      if (startSeizureButton == null) {
        break missingId;
      }

      id = R.id.stopSeizureButton;
      Button stopSeizureButton = ViewBindings.findChildViewById(rootView, id);
      if (stopSeizureButton == null) {
        break missingId;
      }

      id = R.id.vibrationIcon;
      ImageView vibrationIcon = ViewBindings.findChildViewById(rootView, id);
      if (vibrationIcon == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other view type
      // throws ClassCastException here.
      return new V2ViewDetectingBinding((ConstraintLayout) rootView, flashLightIcon, soundIcon,
          startSeizureButton, stopSeizureButton, vibrationIcon);
    }
    // getResourceName turns the int id into its full resource name for the message, of the form
    // package:id/soundIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
