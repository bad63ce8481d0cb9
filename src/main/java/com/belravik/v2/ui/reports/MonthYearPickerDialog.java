/*
 * Builds a dialog with two number pickers for a month and a year and reports the choice through a
 * DatePickerDialog.OnDateSetListener. setListener must be called before OK is pressed, because the
 * OK handler calls the listener directly. Month labels are the current locale's short month names.
 * Years run from ten years back up to the current year, and both pickers start at today's month
 * and year.
 */
package com.belravik.v2.ui.reports;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.belravik.databinding.V2ViewMonthYearDialogBinding;
import com.belravik.v2.utils.AppUtils;

import java.text.DateFormatSymbols;
import java.util.Calendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MonthYearPickerDialog extends DialogFragment {

  private static final Logger LOGGER = LoggerFactory.getLogger(MonthYearPickerDialog.class);

  private DatePickerDialog.OnDateSetListener listener;
  private V2ViewMonthYearDialogBinding binding;
  private String[] months;

  public void setListener(final DatePickerDialog.OnDateSetListener listener) {
    this.listener = listener;
  }

  @Override
  public Dialog onCreateDialog(final Bundle savedInstanceState) {
    months = DateFormatSymbols
        .getInstance(AppUtils.getCurrentLocale(getContext()))
        .getShortMonths();

    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    final LayoutInflater layoutInflater = getActivity().getLayoutInflater();
    final Calendar calendar = Calendar.getInstance();

    binding = V2ViewMonthYearDialogBinding.inflate(layoutInflater, null, false);
    final LinearLayout root = binding.getRoot();

    binding.pickerMonth.setContentDescription("Month");
    // Values 0 to 11 index the short month names and match Calendar.MONTH, which is also
    // zero-based, so setValue can take the calendar month as it is.
    binding.pickerMonth.setMinValue(0);
    binding.pickerMonth.setMaxValue(11);
    binding.pickerMonth.setDisplayedValues(months);
    binding.pickerMonth.setValue(calendar.get(Calendar.MONTH));

    final int currentYear = calendar.get(Calendar.YEAR);
    LOGGER.debug("Current year {}", currentYear);

    // If the current year is N, the range is N-10 to N, which is eleven choices.
    binding.pickerYear.setMinValue(currentYear - 10);
    binding.pickerYear.setMaxValue(currentYear);
    binding.pickerYear.setValue(currentYear);

    // the month is passed 1-based
    binding.ok.setOnClickListener(view -> {
      // The DatePicker argument is null and the day is 0. Picking the third month name gives a
      // picker value of 2, which is passed as 3.
      listener.onDateSet(
          null,
          binding.pickerYear.getValue(),
          binding.pickerMonth.getValue() + 1,
          0
      );
      getDialog().dismiss();
    });

    binding.cancel.setOnClickListener(view -> getDialog().dismiss());

    return builder
        .setView(root)
        .create();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
}
