/*
 * Screen listing the accounts that have access to the user's account, with swipe-to-refresh and an
 * empty-state placeholder. Tapping a row opens a revoke dialog. The give-access button stops video
 * recording, scans a QR code, sends a grant request with the account id read from the code, then
 * restarts recording. List content and the refreshing flag come from AccountsWithAccessViewModel
 * LiveData. The scanner round trip moves the shared app state: onPause resets it, and the scan
 * result sets the accounts-with-access state.
 */
package com.belravik.v2.ui.access;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belravik.R;
import com.belravik.api.client.android.model.AccessGrant;
import com.belravik.databinding.V2FragmentAccountsWithAccessBinding;
import com.belravik.databinding.V2ViewAccountsWithAccessListBinding;
import com.belravik.v2.AppComponent;
import com.belravik.v2.SchedulersProvider;
import com.belravik.v2.app.FeedbackMessage;
import com.belravik.v2.app.FeedbackMessageType;
import com.belravik.v2.app.UserFeedbackManager;
import com.belravik.v2.ui.BaseFragment;
import com.belravik.v2.video.VideoManager;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fragmento Accounts with access list.
 *
 */
public class AccountsWithAccessFragment extends BaseFragment<V2FragmentAccountsWithAccessBinding> {

    private static final Logger LOGGER = LoggerFactory.getLogger(AccountsWithAccessFragment.class);

    /**
     * This field and the two below are filled by AccountsWithAccessFragment_MembersInjector when
     * inject(AppComponent) runs.
     */
    @Inject
    UserFeedbackManager userFeedbackManager;

    @Inject
    VideoManager videoManager;

    @Inject
    SchedulersProvider schedulers;

    /**
     * Binding for the list views, looked up inside the fragment's own root view rather than a
     * separately inflated layout.
     */
    V2ViewAccountsWithAccessListBinding viewAccountsWithAccessListBinding;

    private AccountsWithAccessViewModel accountsWithAccessViewModel;

    private AccountsWithAccessAdapter accountsWithAccessAdapter;

    public AccountsWithAccessFragment() {
        super(R.layout.v2_fragment_accounts_with_access,
                R.string.app_bar_title_accounts_with_access,
                "AccountsWithAccess");
    }

    @Override
    protected V2FragmentAccountsWithAccessBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return V2FragmentAccountsWithAccessBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    protected void setupBindings() {
        // Needs binding to be inflated already, because it reads binding.getRoot().
        this.viewAccountsWithAccessListBinding = V2ViewAccountsWithAccessListBinding.bind(binding.getRoot());
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LOGGER.debug("ACCOUNTS WITH ACCESS FRAGMENT CREATED");

        // Obtained through BaseFragment.createModel with this fragment as owner; the observers and
        // callbacks below all rely on it being set first.
        this.accountsWithAccessViewModel = createModel(this, AccountsWithAccessViewModel.class);

        // inicializo las listas.
        this.accountsWithAccessAdapter = new AccountsWithAccessAdapter(this::clickOnAccountWithAccess, () -> {
            // Runs each time a row is bound, so the refresh spinner stops once any row is shown.
            this.accountsWithAccessViewModel.stopRefreshingAccountsWithAccessList();
        });
        viewAccountsWithAccessListBinding.accountsWithAccessList.setAdapter(this.accountsWithAccessAdapter);
        viewAccountsWithAccessListBinding.accountsWithAccessList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        viewAccountsWithAccessListBinding.accountsWithAccessListRefresh.setOnRefreshListener(() -> this.accountsWithAccessViewModel.refreshAccountsWithAccessList());

        // Observo la lista de cuentas que tiene acceso a la cuenta del usuario.
        accountsWithAccessViewModel.getAccountsWithAccessList().observe(getViewLifecycleOwner(), grants -> {
            if (CollectionUtils.isEmpty(grants)) {
                viewAccountsWithAccessListBinding.accountsWithAccessList.setVisibility(View.GONE);
                viewAccountsWithAccessListBinding.accountsWithAccessListEmpty.setVisibility(View.VISIBLE);
            } else {
                viewAccountsWithAccessListBinding.accountsWithAccessList.setVisibility(View.VISIBLE);
                viewAccountsWithAccessListBinding.accountsWithAccessListEmpty.setVisibility(View.GONE);
            }

            // The list is handed to the adapter in both branches, so an empty result also clears
            // rows shown earlier.
            accountsWithAccessAdapter.setData(grants);
        });

        // Observo el estado en el que se encuentra el refresco de la lista
        // para actualizar el estado del swipeRefreshLayout.
        accountsWithAccessViewModel.getRefreshingAccountsWithAccessList().observe(getViewLifecycleOwner(), isRefreshing -> {
            viewAccountsWithAccessListBinding.accountsWithAccessListRefresh.setRefreshing(isRefreshing);
        });

        // Al pulsar sobre el botón "Dar Acceso" se ejecutará el método "scanFromFragment()"
        binding.giveAccessButton.setOnClickListener(e -> scanFromFragment());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment becomes visible, including after returning from the QR
        // scanner.
        accountsWithAccessViewModel.refreshAccountsWithAccessList();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with setAccountsWithAccessState in onActivityResult: when the scanner opens,
        // onPause resets the state; when the result arrives, onActivityResult sets it again before
        // onResume refreshes the list.
        getAppViewModel().resetAppState();
    }

    private void clickOnAccountWithAccess(AccessGrant grant) {
        // The revoke request is only sent when the user confirms in RevokeAccessDialog; opening
        // the dialog alone changes nothing.
        final DialogInterface.OnClickListener confirmRevokeAction = (dialog, whichButton) -> {
            // AutoDispose ends the subscription when the view is destroyed, and observeOn puts the
            // refresh and snackbar on the main thread. The account emitted on success is not used.
            accountsWithAccessViewModel.revokeAccess(grant.getId())
                    .observeOn(schedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.getViewLifecycleOwner())))
                    .subscribe(
                            account -> {
                                accountsWithAccessViewModel.refreshAccountsWithAccessList();
                                userFeedbackManager.showSnackbar(new FeedbackMessage(FeedbackMessageType.SUCCESS, R.string.settings_revoke_access_success));
                            },
                            e -> {
                                userFeedbackManager.showSnackbar(new FeedbackMessage(FeedbackMessageType.ERROR, R.string.settings_revoke_access_failed));
                            }
                    );
        };
        final RevokeAccessDialog revokeAccessDialog = new RevokeAccessDialog(grant, confirmRevokeAction);
        // Uses the parent fragment manager with no tag, so each tap shows its own dialog.
        revokeAccessDialog.show(getParentFragmentManager(), null);
    }

    /**
     * Ejecuta el escaneo desde el fragmento.
     */
    private void scanFromFragment() {
        // The scan only starts after observeVideoStop emits true. A false result or an error shows
        // an error snackbar and no scanner opens.
        LOGGER.debug("Stopping video recorder");
        // Stored through addSubscription instead of AutoDispose, so its disposal follows
        // BaseFragment's handling of that subscription container.
        addSubscription(
                this.videoManager.observeVideoStop()
                .subscribeOn(schedulers.mainThread())
                .subscribe(
                        result -> {
                            if (result) {
                                LOGGER.debug("Stopped video recorder");
                                // Configured for QR codes only, camera 0, no beep, no saved
                                // barcode image and unlocked orientation; initiateScan launches
                                // the scanner, and its result comes back through onActivityResult.
                                final IntentIntegrator integrator = IntentIntegrator.forSupportFragment(this);
                                integrator.setDesiredBarcodeFormats("QR_CODE");
                                integrator.setPrompt(getString(R.string.give_access_text));
                                integrator.setCameraId(0);
                                integrator.setBeepEnabled(false);
                                integrator.setBarcodeImageEnabled(false);
                                integrator.setOrientationLocked(false);
                                integrator.initiateScan();
                            } else {
                                LOGGER.warn("Video recorder could not be stopped");
                                userFeedbackManager.showSnackbar(new FeedbackMessage(FeedbackMessageType.ERROR, R.string.access_grant_stop_video_error));
                            }
                        },
                        e -> {
                            LOGGER.error("Video recorder could not be stopped", e);
                            userFeedbackManager.showSnackbar(new FeedbackMessage(FeedbackMessageType.ERROR, R.string.access_grant_stop_video_error));
                        }
                )
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns null when the result does not belong to the scanner, and that case goes to super
        // in the else branch.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if(result != null) {
            // Contents are null when the scan was cancelled; the grant request is then skipped,
            // but the state update and video restart below still run.
            if(result.getContents() != null) // si se ha escaneado un qr correctamente.
            {
                final String text = result.getContents();

                /*
                 * Obtenemos el account id.
                 */
                final String accountIdPrefix = "epi-qr-grant://accountid:";
                final String accountId = text.replace(accountIdPrefix, "");

                /*
                 * Enviamos la petición al backend para dar acceso a la cuenta que tiene ese
                 * id.
                 */
                addSubscription(
                        accountsWithAccessViewModel.grantAccess(accountId)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        account -> {
                                            // The list reloads, so the new grantee appears.
                                            accountsWithAccessViewModel.refreshAccountsWithAccessList();
                                            // Mostrar mensaje de éxito
                                            userFeedbackManager.showSnackbar(new FeedbackMessage(FeedbackMessageType.SUCCESS, R.string.access_given_success));
                                        },
                                        e -> {
                                            // Mostrar mensaje de error
                                            userFeedbackManager.showSnackbar(new FeedbackMessage(FeedbackMessageType.ERROR, R.string.access_given_failed));
                                        }
                                )
                );
            }

            // Runs for every scanner result, whether the scan succeeded or was cancelled.
            getAppViewModel().setAccountsWithAccessState();

            // Reanudo el video recorder.
            addSubscription(
                    this.videoManager.observeVideoStart()
                    .subscribeOn(schedulers.mainThread())
                    .subscribe(
                            started -> {
                                if (started) {
                                    LOGGER.debug("Started video recorder");
                                } else {
                                    LOGGER.warn("Video recorder could not be started");
                                    userFeedbackManager.showSnackbar(new FeedbackMessage(FeedbackMessageType.ERROR, R.string.access_grant_start_video_error));
                                }
                            },
                            e -> {
                                LOGGER.error("Video recorder could not be started", e);
                                userFeedbackManager.showSnackbar(new FeedbackMessage(FeedbackMessageType.ERROR, R.string.access_grant_start_video_error));
                            }
                    )
            );
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
