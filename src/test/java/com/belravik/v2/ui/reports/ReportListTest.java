package com.belravik.v2.ui.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belravik.R;
import com.belravik.v2.AccountAppTest;
import com.belravik.v2.ui.settings.SettingsReport;

import org.junit.Test;

public class ReportListTest extends AccountAppTest {

    @Test
    public void aReportIsGeneratedForThePickedMonthListedAndOpenedAtItsUrl() {
        signIn();
        openSettings();
        preference(SettingsReport.class).performClick();
        waitFor(() -> destination() == R.id.reportList);
        waitFor(() -> view(R.id.reportListEmpty).getVisibility() == View.VISIBLE);

        click(R.id.newReport);
        Dialog picker = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MonthYearPickerDialog")).getDialog();
        ((NumberPicker) picker.findViewById(R.id.picker_month)).setValue(2);
        NumberPicker year = picker.findViewById(R.id.picker_year);
        year.setValue(year.getMinValue());
        picker.findViewById(R.id.ok).performClick();

        RecyclerView list = view(R.id.reportList);
        waitFor(() -> shows(R.string.report_generation_started));
        waitFor(() -> list.getChildCount() == 1);
        View item = list.getChildAt(0);
        assertEquals("March " + year.getMinValue(), ((TextView) item.findViewById(R.id.month)).getText().toString());

        item.findViewById(R.id.downloadButton).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString().startsWith(server.baseUrl() + "/reports/"));
    }
}
