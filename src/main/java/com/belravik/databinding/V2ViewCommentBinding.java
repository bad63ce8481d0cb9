/*
 * Inflates or wraps the v2_view_comment layout, whose root must be a LinearLayout, and exposes the
 * EditText found under comment_edit_text. Both inflate overloads return bind's result, so a tree
 * without that ID throws a NullPointerException.
 */
package com.belravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravik.R;

public final class V2ViewCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText commentEditText;

  private V2ViewCommentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText commentEditText) {
    this.rootView = rootView;
    this.commentEditText = commentEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ViewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ViewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is added to parent only on request; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.v2_view_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ViewCommentBinding bind(@NonNull View rootView) {
    // Holds the ID being sought so the error below can name it.
    int id;
    missingId: {
      id = R.id.comment_edit_text;
      // Only descendants of rootView are searched, so the EditText must sit inside the
      // LinearLayout.
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      // A root of another type fails this cast with ClassCastException.
      return new V2ViewCommentBinding((LinearLayout) rootView, commentEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
