/*
 * Adapts a list of reports to RecyclerView rows that show the month, the generation time, a
 * refresh link and a download button. Clicks on the link and the button go to a
 * ReportItemListener. setReportList replaces the backing list: the first fill is a plain range
 * insert, and later fills are diffed by id and by equals. onBindViewHolder formats both dates and
 * shows the raw strings when parsing fails.
 */
package com.belravik.v2.ui.reports;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belravik.api.client.android.model.Report;
import com.belravik.databinding.V2ViewReportItemBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

@Slf4j
public class ReportListAdapter extends RecyclerView.Adapter<ReportListAdapter.ReportViewHolder> {

  /**
   * The list starts empty, not null. setReportList swaps in the caller's list by reference.
   */
  private List<Report> reports = new ArrayList<>();
  private final ReportItemListener listener;

  public ReportListAdapter(final ReportItemListener listener) {
    this.listener = listener;
  }

  public void setReportList(final List<Report> reportList) {
    // An empty current list needs no diff. For example, empty then 5 reports gives
    // notifyItemRangeInserted(0, 5).
    if ( CollectionUtils.isEmpty(this.reports)) {
      this.reports = reportList;
      notifyItemRangeInserted(0, reportList.size());
    } else {
      // The diff runs against the old list before the field is reassigned, because the callback
      // reads this.reports as the old list. Assigning first would compare the new list with
      // itself.
      final DiffUtil.DiffResult diffResult =
          DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
              return ReportListAdapter.this.reports.size();
            }

            @Override
            public int getNewListSize() {
              return reportList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
              // Rows count as the same item when their ids match, ignoring case. Whether the
              // contents changed is decided by Report.equals.
              return ReportListAdapter.this.reports.get(oldItemPosition)
                  .getId()
                  .equalsIgnoreCase(reportList.get(newItemPosition).getId());
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
              return reportList.get(newItemPosition)
                  .equals(ReportListAdapter.this.reports.get(oldItemPosition));
            }
          });
      this.reports = reportList;
      diffResult.dispatchUpdatesTo(this);
    }
  }

  @Override
  public long getItemId(int position) {
    if ( this.reports == null )
      return -1;
    return this.reports.get(position).hashCode();
  }

  @Override
  public int getItemCount() {
    if ( this.reports == null)
      return 0;
    return this.reports.size();
  }

  @NonNull
  @Override
  public ReportViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
    final V2ViewReportItemBinding itemBinding = V2ViewReportItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new ReportViewHolder(itemBinding);
  }

  @Override
  public void onBindViewHolder(@NonNull final ReportViewHolder holder, final int position) {
    final Report report = this.reports.get(position);
    // The month string is read as yyyy-MM-dd and shown as the full month name and year.
    final SimpleDateFormat sf = new SimpleDateFormat("MMMM yyyy");
    try {
      Date date = new SimpleDateFormat("yyyy-MM-dd").parse(report.getMonth());
      holder.month.setText(sf.format(date));
    } catch (ParseException e) {
      e.printStackTrace();
      holder.month.setText(report.getMonth());
    }

    try {
      // generatedAt is parsed as an ISO date-time and shown in the device's time zone. On any
      // failure the raw string is shown (none when it is missing), not a recycled row's time.
      DateTime time = DateTime.parse(report.getGeneratedAt()).withZone(DateTimeZone.forTimeZone(TimeZone.getDefault()));
      DateTimeFormatter formatter = DateTimeFormat.forPattern("d MMM yyyy HH:mm").withLocale(Locale.getDefault());
      holder.generatedOn.setText(time.toString(formatter));
    } catch (Exception e) {
      e.printStackTrace();
      holder.generatedOn.setText(report.getGeneratedAt());
    }

    // The refresh link is hidden while the report is RUNNING. The download button shows only for
    // SUCCESS with a non-empty location.
    holder.refreshReportLink.setVisibility(
        report.getStatus().equals(Report.StatusEnum.RUNNING) ? View.GONE : View.VISIBLE
    );

    holder.downloadButton.setVisibility(
        report.getStatus().equals(Report.StatusEnum.SUCCESS) && StringUtils.isNotEmpty(report.getLocation()) ? View.VISIBLE : View.GONE
    );

    // Listeners are set on every bind so that each one captures this position's report and
    // replaces the one left on a recycled row.
    holder.refreshReportLink.setOnClickListener(view -> this.listener.onRefreshReport(report));
    holder.downloadButton.setOnClickListener(view -> this.listener.onDownloadReport(report));
  }

  public static class ReportViewHolder extends RecyclerView.ViewHolder {
    public View root;
    public TextView month;
    public TextView generatedOn;
    public TextView refreshReportLink;
    public ImageButton downloadButton;

    public ReportViewHolder(@NonNull final V2ViewReportItemBinding binding) {
      super(binding.getRoot());
      this.root = binding.getRoot();
      this.month = binding.month;
      this.generatedOn = binding.generatedOn;
      this.refreshReportLink = binding.refreshReport;
      this.downloadButton = binding.downloadButton;
      // The underline is added once, when the holder is created, and stays as the holder is
      // reused.
      this.refreshReportLink.setPaintFlags(this.refreshReportLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    private void refreshReport() {

    }
  }

  /**
   * The adapter passes the clicked row's report to these callbacks.
   */
  public interface ReportItemListener {
    void onRefreshReport(final Report report);
    void onDownloadReport(final Report report);
  }
}
