/*
 * Shows the list of finished reports and lets the user request a report for a chosen month,
 * regenerate an existing one, or open a report's download URL in another app. onViewCreated wires
 * the month picker, the adapter callbacks and pull-to-refresh, then starts a timer that reloads
 * the list at once and every 60 seconds. generateReport, downloadReport and refreshList each run
 * one ReportsApi call on the io scheduler, deliver the result on the main thread, and are disposed
 * with the view lifecycle. A successful generation request also triggers a reload, and
 * onDestroyView releases the views and adapter that these callbacks write to.
 */
package com.belravik.v2.ui.reports;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belravik.R;
import com.belravik.api.client.android.api.ReportsApi;
import com.belravik.api.client.android.model.Report;
import com.belravik.databinding.V2FragmentReportListBinding;
import com.belravik.databinding.V2ViewReportListBinding;
import com.belravik.v2.AppComponent;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.app.FeedbackMessage;
import com.belravik.v2.app.FeedbackMessageType;
import com.belravik.v2.app.UserFeedbackManager;
import com.belravik.v2.ui.BaseFragment;
import com.belravik.v2.utils.AppUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportListFragment extends BaseFragment<V2FragmentReportListBinding> {
    private static final Logger LOGGER = LoggerFactory.getLogger(ReportListFragment.class);

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    UserFeedbackManager userFeedbackManager;
    @Inject
    SchedulersProvider schedulersProvider;
    @Inject
    ReportsApi reportsApi;

    /**
     * Bound in setupBindings to the root of binding, so it reads the same inflated layout; the
     * listeners and refreshList reach the list, empty view and refresh control through it.
     */
    private V2ViewReportListBinding viewReportListBinding;

    /**
     * Created in onViewCreated and set to null in onDestroyView; refreshList's callbacks write to
     * it, so they must not run once the view is gone.
     */
    private ReportListAdapter reportListAdapter;

    public ReportListFragment() {
        // Passes the layout, the app bar title and a screen name to BaseFragment, which uses them
        // to build this screen.
        super(R.layout.v2_fragment_report_list, R.string.app_bar_title_report_list, "Reports");
    }

    @Override
    protected V2FragmentReportListBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return V2FragmentReportListBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    protected void setupBindings() {
        viewReportListBinding = V2ViewReportListBinding.bind(binding.getRoot());
    }

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LOGGER.debug("REPORT LIST VIEW CREATED");

        getAppViewModel().pauseAutoNavigateOnStateChange();
        getAppViewModel().setAllowNavigateBack(true);

        binding.appBar.showNavButton(true);

        // The picker listener builds "year-month-1", parses it with pattern yyyy-M-d and formats
        // it again as yyyy-MM-dd. A one-digit month therefore gains a leading zero, and the day is
        // always 01, so each request names a whole month.
        viewReportListBinding.newReport.setOnClickListener(v -> {
            MonthYearPickerDialog dialog = new MonthYearPickerDialog();
            dialog.setListener((view1, year, month, day) -> {
                try {
                    LOGGER.debug("Selected {} and {}", year, month);
                    Date d = new SimpleDateFormat("yyyy-M-d", AppUtils.getCurrentLocale(getContext())).parse(year + "-" + month + "-1");
                    String date = new SimpleDateFormat("yyyy-MM-dd", AppUtils.getCurrentLocale(getContext())).format(d);
                    LOGGER.debug("Generating report for '{}'", date);
                    generateReport(date);
                } catch (ParseException e) {
                    // A parse failure shows the same error snackbar as a failed API call, and no
                    // request is sent.
                    userFeedbackManager.showSnackbar(new FeedbackMessage(FeedbackMessageType.ERROR, R.string.report_generation_failed));
                }
            });
            dialog.show(getActivity().getSupportFragmentManager(), "MonthYearPickerDialog");
        });

        // Refresh passes the report's month value to generateReport unchanged. Download passes the
        // report id to downloadReport.
        reportListAdapter = new ReportListAdapter(new ReportListAdapter.ReportItemListener() {
            @Override
            public void onRefreshReport(Report report) {
                generateReport(report.getMonth());
            }

            @Override
            public void onDownloadReport(Report report) {
                downloadReport(report.getId());
            }
        });

        viewReportListBinding.reportList.setAdapter(reportListAdapter);
        viewReportListBinding.reportList.setHasFixedSize(true);
        viewReportListBinding.reportList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));

        // Pull-to-refresh uses the same reload as the timer, and both paths clear the spinner when
        // they finish.
        viewReportListBinding.reportListRefresh.setOnRefreshListener(this::refreshList);

        // An initial delay of 0 makes the first load happen immediately, then one every 60 seconds
        // on the timer scheduler. Results are observed on the main thread because refreshList
        // touches views. AutoDispose ties the timer to the view lifecycle owner, so it stops when
        // the view is destroyed and never reloads into cleared bindings.
        Observable.interval(0, 60, TimeUnit.SECONDS, schedulersProvider.timers())
                .observeOn(schedulersProvider.mainThread())
                .subscribeOn(schedulersProvider.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner())))
                .subscribe(t -> {
                    refreshList();
                });
    }

    @Override
    public void onDestroyView() {
        // Stops the spinner, removes the refresh listener and detaches the adapter and layout
        // manager before super.onDestroyView, so the RecyclerView keeps no reference to the
        // adapter or its callbacks.
        viewReportListBinding.reportListRefresh.setRefreshing(false);
        viewReportListBinding.reportListRefresh.setOnRefreshListener(null);
        viewReportListBinding.reportList.setAdapter(null);
        viewReportListBinding.reportList.setLayoutManager(null);
        reportListAdapter = null;

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Requests generation for a month given as yyyy-MM-dd. The second argument is always null
     * here. On success it shows a snackbar and reloads the list; on failure it shows the error.
     */
    private void generateReport(String reportDate) {
        reportsApi.generate(reportDate, null)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner())))
                .subscribe(report -> {
                    LOGGER.info("Starting report generation");
                    userFeedbackManager.showSnackbar(new FeedbackMessage(FeedbackMessageType.INFO, R.string.report_generation_started));
                    refreshList();
                }, e -> {
                    LOGGER.error("Report generation could not be started", e);
                    userFeedbackManager.showSnackbar(new FeedbackMessage(FeedbackMessageType.ERROR, R.string.report_generation_failed));
                });
    }

    /**
     * Asks getReports for the report by id and opens the returned URL with ACTION_VIEW, so another
     * app on the device handles the download.
     */
    private void downloadReport(String reportId) {
        reportsApi.getReports(reportId, null)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner())))
                .subscribe(report -> {
                    LOGGER.info("Got URL for report {}", report.getUrl());
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(report.getUrl())));
                });
    }

    /**
     * Hides the empty view while loading, then lists reports with "SUCCESS" as the second argument
     * and null for every other filter. A count above zero shows that content. A count of zero, or
     * an error, clears the adapter and shows the empty view. Both outcomes stop the refresh
     * spinner.
     */
    private void refreshList() {
        viewReportListBinding.reportListEmpty.setVisibility(View.GONE);

        reportsApi.listReports(null, "SUCCESS", null, null, null)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner())))
                .subscribe(
                        reports -> {
                            LOGGER.debug("Found {} reports", reports.getNumberOfElements());
                            if (reports.getNumberOfElements() > 0) {
                                viewReportListBinding.reportListEmpty.setVisibility(View.GONE);
                                reportListAdapter.setReportList(reports.getContent());
                            } else {
                                viewReportListBinding.reportListEmpty.setVisibility(View.VISIBLE);
                                reportListAdapter.setReportList(new ArrayList<>());
                            }
                            viewReportListBinding.reportListRefresh.setRefreshing(false);
                        },
                        throwable -> {
                            viewReportListBinding.reportListRefresh.setRefreshing(false);
                            viewReportListBinding.reportListEmpty.setVisibility(View.VISIBLE);
                            reportListAdapter.setReportList(new ArrayList<>());
                            LOGGER.error("Error loading reports", throwable);
                        });
    }
}
