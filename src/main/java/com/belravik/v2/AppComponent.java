/*
 * Dagger component that builds the app's object graph from AppModule and the modules it includes.
 * It fills the @Inject fields of objects the framework creates, such as the application,
 * activities, fragments, views, dialogs and workers. create must be called with the CoreApp before
 * anything is resolved, because AppModule keeps that app in a static field that its static
 * provider methods read. Bindings marked @Singleton live as long as the component instance that
 * created them.
 */
package com.belravik.v2;

import com.belravik.v2.annotations.CreateAnnotationWorker;
import com.belravik.v2.app.AppBarView;
import com.belravik.v2.app.AppService;
import com.belravik.v2.capture.UploadWorker;
import com.belravik.v2.ui.AppActivity;
import com.belravik.v2.ui.BaseFragment;
import com.belravik.v2.ui.ConfirmExitDialog;
import com.belravik.v2.ui.access.AccountsWithAccessFragment;
import com.belravik.v2.ui.access.RevokeAccessDialog;
import com.belravik.v2.ui.annotations.CommentView;
import com.belravik.v2.ui.auth.LoginFragment;
import com.belravik.v2.ui.awareness.AwarenessTestFragment;
import com.belravik.v2.ui.detection.AdjustHeadsetFragment;
import com.belravik.v2.ui.detection.BadQualityFragment;
import com.belravik.v2.ui.detection.DetectionFragment;
import com.belravik.v2.ui.device.ConnectDeviceFragment;
import com.belravik.v2.ui.device.PairDeviceFragment;
import com.belravik.v2.ui.reports.ReportListFragment;
import com.belravik.v2.ui.settings.SettingsAccountsWithAccess;
import com.belravik.v2.ui.settings.SettingsAwarenessTest;
import com.belravik.v2.ui.settings.SettingsDevice;
import com.belravik.v2.ui.settings.SettingsDiagnostics;
import com.belravik.v2.ui.settings.SettingsFragment;
import com.belravik.v2.ui.settings.SettingsHeader;
import com.belravik.v2.ui.settings.SettingsLogout;
import com.belravik.v2.ui.settings.SettingsReport;
import com.belravik.v2.ui.settings.SettingsUploadStatus;
import com.belravik.v2.video.work.UploadVideoWorker;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    /**
     * Each call builds a separate graph with its own singletons, so callers should keep and reuse
     * one component, as CoreApp does in its static field.
     */
    static AppComponent create(CoreApp app) {
        return DaggerAppComponent.builder().appModule(new AppModule(app)).build();
    }

    /**
     * Members injection works on the declared parameter type. Passing a subclass fills only the
     * fields declared on that type and its supertypes, so any new injectable class needs its own
     * inject method here.
     */
    void inject(CoreApp app);
    void inject(LogUploadWorker worker);
	void inject(CreateAnnotationWorker worker);
	void inject(AppBarView appBarView);
    void inject(AppService appService);
    void inject(UploadWorker uploadWorker);
    void inject(AppActivity appActivity);
    /**
     * Takes BaseFragment.Injector rather than BaseFragment, so objects injected through this
     * overload receive only the fields that the Injector type and its supertypes declare.
     */
    void inject(BaseFragment.Injector fragment);
    void inject(ConfirmExitDialog confirmExitDialog);
	void inject(AccountsWithAccessFragment accountsWithAccessFragment);
	void inject(RevokeAccessDialog revokeAccessDialog);
	void inject(CommentView commentView);
	void inject(LoginFragment loginFragment);
	void inject(AwarenessTestFragment awarenessTestFragment);
	void inject(AdjustHeadsetFragment adjustHeadsetFragment);
	void inject(BadQualityFragment badQualityFragment);
	void inject(DetectionFragment detectionFragment);
	void inject(ConnectDeviceFragment connectDeviceFragment);
	void inject(PairDeviceFragment pairDeviceFragment);
	void inject(ReportListFragment reportListFragment);
	void inject(SettingsAccountsWithAccess settingsAccountsWithAccess);
	void inject(SettingsAwarenessTest settingsAwarenessTest);
	void inject(SettingsDevice settingsDevice);
	void inject(SettingsDiagnostics settingsDiagnostics);
	void inject(SettingsFragment settingsFragment);
	void inject(SettingsHeader settingsHeader);
	void inject(SettingsLogout settingsLogout);
	void inject(SettingsReport settingsReport);
	void inject(SettingsUploadStatus settingsUploadStatus);
    void inject(UploadVideoWorker uploadVideoWorker);
}
