/*
 * Inflates or wraps the v2_video_recorder_preview layout, whose root must be a FrameLayout, and
 * exposes its AutoFitTextureView child. Both inflate methods end in bind, which finds the child by
 * ID and fails fast with a NullPointerException naming the missing ID.
 */
package com.belravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravik.R;
import com.belravik.v2.video.AutoFitTextureView;

public final class V2VideoRecorderPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoFitTextureView autoFitTextureView;

  private V2VideoRecorderPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull AutoFitTextureView autoFitTextureView) {
    this.rootView = rootView;
    this.autoFitTextureView = autoFitTextureView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2VideoRecorderPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2VideoRecorderPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent.
    // Attaching is done by hand below, so attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.v2_video_recorder_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2VideoRecorderPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID last looked up, so breaking out reports exactly the view that was not
    // found.
    missingId: {
      id = R.id.autoFitTextureView;
      AutoFitTextureView autoFitTextureView = ViewBindings.findChildViewById(rootView, id);
      if (autoFitTextureView == null) {
        break missingId;
      }

      return new V2VideoRecorderPreviewBinding((FrameLayout) rootView, autoFitTextureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
