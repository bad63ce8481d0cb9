/*
 * Sends a comment, generates a report for the current month from the settings screen, and follows
 * the row's download button to the report URL. The served PDF is read with PDFBox to check that it
 * holds the month and the comment.
 */
package com.belravik.v2.ui.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belravik.R;
import com.belravik.v2.AccountAppTest;
import com.belravik.v2.ui.settings.SettingsReport;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;

public class ReportListTest extends AccountAppTest {

    @Test
    public void aReportIsGeneratedForThePickedMonthListedAndOpenedAtItsUrl() throws Exception {
        signInWithHeadsetOff();
        EditText comment = view(R.id.comment_edit_text);
        comment.setText("Slept badly");
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Waiting until the stub holds the comment lets the report generated later contain it.
        waitFor(() -> server.annotations().size() == 1);

        openSettings();
        preference(SettingsReport.class).performClick();
        waitFor(() -> destination() == R.id.reportList);
        waitFor(() -> view(R.id.reportListEmpty).getVisibility() == View.VISIBLE);

        // The picker opens on this month, the one the comment was sent in.
        click(R.id.newReport);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MonthYearPickerDialog"))
                .getDialog().findViewById(R.id.ok).performClick();

        RecyclerView list = view(R.id.reportList);
        // Generation is announced by a message, then the list gains its single row.
        waitFor(() -> shows(R.string.report_generation_started));
        waitFor(() -> list.getChildCount() == 1);
        View item = list.getChildAt(0);
        String month = ((TextView) item.findViewById(R.id.month)).getText().toString();
        // The row label is the full English month name and the four-digit year of the current
        // month.
        assertEquals(YearMonth.now().format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)), month);

        item.findViewById(R.id.downloadButton).performClick();
        // Peeking waits without consuming the intent, which getNextStartedActivity then takes.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The intent's data is the report URL; fetching it directly must return a PDF.
        HttpURLConnection pdf = (HttpURLConnection) new URL(opened.getDataString()).openConnection();
        assertEquals("application/pdf", pdf.getContentType());
        // The PDF text must contain both the month label shown in the row and the comment sent at
        // the start.
        try (PDDocument document = Loader.loadPDF(pdf.getInputStream().readAllBytes())) {
            String text = new PDFTextStripper().getText(document);
            assertTrue(text, text.contains(month));
            assertTrue(text, text.contains("Slept badly"));
        }
    }
}
