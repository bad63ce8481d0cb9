/*
 * Gives typed access to the two child views of the v2_view_detection_end layout, a duration
 * TextView and a confirm Button. inflate builds the tree and hands its root to bind, which finds
 * both children by id and throws NullPointerException naming the first one absent.
 */
package com.belravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravik.R;

/**
 * Binds the detection-ended view: the duration text and the confirm button.
 */
public final class V2ViewDetectionEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView seizureDurationText;

  @NonNull
  public final Button seizureEndConfirmButton;

  private V2ViewDetectionEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView seizureDurationText, @NonNull Button seizureEndConfirmButton) {
    this.rootView = rootView;
    this.seizureDurationText = seizureDurationText;
    this.seizureEndConfirmButton = seizureEndConfirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ViewDetectionEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ViewDetectionEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params; the root joins parent
    // just below, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.v2_view_detection_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ViewDetectionEndBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break jumps out it still holds the id of the
    // missing view; the TextView is checked before the Button.
    missingId: {
      id = R.id.seizureDurationText;
      TextView seizureDurationText = ViewBindings.findChildViewById(rootView, id);
      if (seizureDurationText == null) {
        break missingId;
      }

      id = R.id.seizureEndConfirmButton;
      Button seizureEndConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (seizureEndConfirmButton == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new V2ViewDetectionEndBinding((ConstraintLayout) rootView, seizureDurationText,
          seizureEndConfirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
