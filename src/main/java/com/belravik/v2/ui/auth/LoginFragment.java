/*
 * Shows a login screen whose button hands sign-in to LoginViewModel and reflects the outcome in
 * the button and an error label. Each time a view is created, the button is re-enabled and any
 * error already held by the authentication manager is shown. A click then hides the error, locks
 * the button and waits for the LoginCallback. Success leaves the button locked; failure unlocks it
 * and shows the error string.
 */
package com.belravik.v2.ui.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belravik.R;
import com.belravik.api.client.android.model.Account;
import com.belravik.databinding.V2FragmentLoginBinding;
import com.belravik.v2.AppComponent;
import com.belravik.v2.auth.LoginCallback;
import com.belravik.v2.ui.BaseFragment;

public class LoginFragment extends BaseFragment<V2FragmentLoginBinding> {
    private LoginViewModel viewModel;

    public LoginFragment() {
        super(R.layout.v2_fragment_login, "Login");
    }

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    protected V2FragmentLoginBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return V2FragmentLoginBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so that viewModel is set before onViewCreated reads it; the
        // activity, not this fragment, is passed to createModel.
        viewModel = createModel(requireActivity(), LoginViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        enableLoginButton();

        // getErrorMessage returns a string resource id; 0 means no error, which showError ignores,
        // so a fresh screen keeps the label as the layout defines it.
        showError(viewModel.getErrorMessage());

        binding.loginButton.setOnClickListener(v -> {
            hideError();
            disableLoginButton();
            viewModel.login(requireActivity(), new LoginCallback() {
                @Override
                public void onSuccess(Account account) {
                    // On success only the error is hidden; the button stays disabled with its
                    // in-progress text.
                    hideError();
                }

                @Override
                public void onFailure(int errorCode) {
                    enableLoginButton();
                    showError(errorCode);
                }
            });
        });
    }

    /**
     * errorCode is a string resource id passed to setText(int), and 0 leaves the label untouched.
     * The null checks cover a layout variant that lacks the view, where the binding field is null.
     */
    private void showError(int errorCode) {
        if (errorCode != 0 && binding.loginError != null) {
            binding.loginError.setText(errorCode);
            binding.loginError.setVisibility(View.VISIBLE);
        }
    }

    private void hideError() {
        if (binding.loginError != null) {
            binding.loginError.setVisibility(View.GONE);
        }
    }

    private void disableLoginButton() {
        if (binding.loginButton != null) {
            binding.loginButton.setEnabled(false);
            // The button is disabled and relabelled together; enableLoginButton restores both and
            // is called on failure and on every new view.
            binding.loginButton.setText(R.string.button_login_in_progress);
        }
    }

    private void enableLoginButton() {
        if (binding.loginButton != null) {
            binding.loginButton.setEnabled(true);
            binding.loginButton.setText(R.string.button_login);
        }
    }
}
