/*
 * Inflates or wraps the v2_view_awareness_step_2 layout, exposing its ConstraintLayout root and a
 * single ImageView, color_block. Every construction passes through bind, which rejects a tree
 * lacking that ID.
 */
package com.belravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravik.R;

public final class V2ViewAwarenessStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView colorBlock;

  private V2ViewAwarenessStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView colorBlock) {
    this.rootView = rootView;
    this.colorBlock = colorBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ViewAwarenessStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ViewAwarenessStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView, so callers that attach must supply
    // the parent.
    View root = inflater.inflate(R.layout.v2_view_awareness_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ViewAwarenessStep2Binding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets one throw site serve every failed lookup. Here there is only
    // color_block, so id can hold nothing else when the break is taken.
    missingId: {
      id = R.id.color_block;
      ImageView colorBlock = ViewBindings.findChildViewById(rootView, id);
      if (colorBlock == null) {
        break missingId;
      }

      return new V2ViewAwarenessStep2Binding((ConstraintLayout) rootView, colorBlock);
    }
    // The message reads "Missing required view with ID: " followed by the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
