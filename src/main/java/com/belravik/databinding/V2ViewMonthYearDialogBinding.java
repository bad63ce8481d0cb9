/*
 * Turns the month and year dialog layout into typed references. inflate builds
 * R.layout.v2_view_month_year_dialog and passes its root to bind. bind finds the cancel button,
 * the ok button and the month and year pickers by id, in that order, and holds them with the
 * LinearLayout root. bind also works on a dialog view inflated elsewhere, as long as every id is
 * present.
 */
package com.belravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravik.R;

/**
 * Binds the month and year picker dialog: two number pickers and the cancel and ok buttons.
 */
public final class V2ViewMonthYearDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button ok;

  @NonNull
  public final NumberPicker pickerMonth;

  @NonNull
  public final NumberPicker pickerYear;

  private V2ViewMonthYearDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button ok, @NonNull NumberPicker pickerMonth, @NonNull NumberPicker pickerYear) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ViewMonthYearDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ViewMonthYearDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters. With
    // attachToParent true the view is added explicitly here, which requires a non-null parent.
    View root = inflater.inflate(R.layout.v2_view_month_year_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ViewMonthYearDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the first missing view in lookup
    // order. For example, if cancel and ok are found but picker_month is absent, the message names
    // picker_month even if picker_year is also missing.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.picker_month;
      NumberPicker pickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = R.id.picker_year;
      NumberPicker pickerYear = ViewBindings.findChildViewById(rootView, id);
      if (pickerYear == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed. A root of another
      // type throws ClassCastException instead of the missing-view error.
      return new V2ViewMonthYearDialogBinding((LinearLayout) rootView, cancel, ok, pickerMonth,
          pickerYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
