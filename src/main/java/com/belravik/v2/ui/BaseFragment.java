/*
 * Shared base for screens that use view binding: it injects dependencies, inflates the binding,
 * sets up the app bar and navigation, records a screen view and manages Rx subscriptions. The
 * fragment lifecycle fixes the order of these steps. onCreate injects through the subclass's
 * inject, onCreateView calls bindingInflater and then setupBindings, and onViewCreated looks up
 * the NavController and the activity-scoped AppViewModel before filling the app bar. Subscriptions
 * added through addSubscription are dropped at every onPause, so subclasses have to add them again
 * after resuming.
 */
package com.belravik.v2.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBinding;

import com.belravik.R;
import com.belravik.databinding.V2ViewAppBarBinding;
import com.belravik.v2.AppComponent;
import com.belravik.v2.CoreApp;
import com.belravik.v2.analytics.AnalyticsService;
import com.belravik.v2.app.AppBarView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    /**
     * A string resource ID, or -1 when the screen has no title and the app bar uses its plain
     * mode.
     */
    private int appBarTitle;

    private String viewName;

    protected AppBarView appBar;
    protected V2ViewAppBarBinding appBarBinding;

    private CompositeDisposable subscriptions = new CompositeDisposable();

    private Injector injector;

    protected VB binding;

    private NavController navigation;

    private AppViewModel appViewModel;

    public VB getBinding() {
        return binding;
    }

    /**
     * Returns an empty string for the -1 sentinel; otherwise it resolves the resource, which needs
     * the fragment to be attached.
     */
    protected final String getActionBarTitle() {
        if (appBarTitle == -1) {
            return "";
        }
        return requireContext().getResources().getString(appBarTitle);
    }

    protected BaseFragment(int fragmentId, String viewName) {
        this(fragmentId, -1, viewName);
    }

    /**
     * fragmentId goes to Fragment's layout constructor, while the view actually shown is the one
     * returned by bindingInflater.
     */
    protected BaseFragment(int fragmentId, int appBarTitle, String viewName) {
        super(fragmentId);
        this.appBarTitle = appBarTitle;
        this.viewName = viewName;
    }

    protected void setupBindings() {
    }

    protected abstract void inject(AppComponent appComponent);

    protected abstract VB bindingInflater(
            LayoutInflater inflater,
            ViewGroup container,
            boolean attachRoot
    );


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        injector = new Injector();
        inject(CoreApp.component());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachRoot is false because the fragment manager adds the returned view to the container
        // itself.
        binding = bindingInflater(inflater, container, false);
        setupBindings();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        navigation = Navigation.findNavController(view);
        appViewModel = new ViewModelProvider(requireActivity(), injector.getViewModelFactory())
                .get(AppViewModel.class);

        appBar = binding.getRoot().findViewById(R.id.appBar);

        if(appBar != null) { // Fill app bar
            appBarBinding = V2ViewAppBarBinding.bind(binding.getRoot());

            appBar.setNavigation(getNavigation());

            // A blank title, including the -1 case, selects the app bar mode; any other title
            // selects the navigation bar mode.
            if (StringUtils.isBlank(getActionBarTitle())) {
                appBar.setAppBarMode();
            } else {
                appBar.setNavBarMode(getActionBarTitle());
            }
        }


        // Records one screen view each time the view is created, tagged with viewName and the
        // concrete subclass.
        injector.getAnalyticsService().trackScreen(requireActivity(),
                viewName, getClass());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ((AppCompatActivity) requireActivity()).setSupportActionBar(null);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unlike dispose, clear leaves the CompositeDisposable usable, so subscriptions added
        // after the next resume still register.
        subscriptions.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        subscriptions.clear();
    }

    /**
     * Also works before onViewCreated, for example from setupBindings, by creating the
     * activity-scoped model on first use; ViewModelProvider returns the same instance either way.
     */
    protected AppViewModel getAppViewModel() {
        if (appViewModel == null) {
            appViewModel = new ViewModelProvider(requireActivity(), injector.getViewModelFactory())
                    .get(AppViewModel.class);
        }
        return appViewModel;
    }

    /**
     * Passing the fragment as owner scopes the model to this screen, while passing the activity
     * shares it with other screens.
     */
    protected <T extends ViewModel> T createModel(ViewModelStoreOwner owner, Class<T> model) {
        return new ViewModelProvider(owner, injector.getViewModelFactory())
                .get(model);
    }

    protected NavController getNavigation() {
        return navigation;
    }

    protected void addSubscription(Disposable disposable) {
        subscriptions.add(disposable);
    }

    public static class Injector {

        @Inject
        public ViewModelProvider.Factory viewModelFactory;

        @Inject
        public AnalyticsService analyticsService;

        /**
         * The fields are filled from the app component in the constructor, so an Injector is ready
         * to use as soon as it is created.
         */
        public Injector() {
            CoreApp.component().inject(this);
        }

        public ViewModelProvider.Factory getViewModelFactory() {
            return viewModelFactory;
        }

        public AnalyticsService getAnalyticsService() {
            return analyticsService;
        }
    }

}
