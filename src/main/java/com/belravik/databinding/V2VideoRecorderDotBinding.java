/*
 * Wraps a view holding the v2_video_recorder_dot layout behind the ViewBinding interface, with no
 * child views to look up.
 */
package com.belravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belravik.R;

public final class V2VideoRecorderDotBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private V2VideoRecorderDotBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static V2VideoRecorderDotBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations aren't enforced at run time, so a null parent is rejected explicitly with a
    // clear message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views to parent, which is why parent, not a new
    // view, becomes the root returned by getRoot.
    inflater.inflate(R.layout.v2_video_recorder_dot, parent);
    return bind(parent);
  }

  @NonNull
  public static V2VideoRecorderDotBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new V2VideoRecorderDotBinding(rootView);
  }
}
