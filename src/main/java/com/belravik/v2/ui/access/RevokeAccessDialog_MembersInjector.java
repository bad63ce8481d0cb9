/*
 * A Dagger members injector for the revoke dialog. It keeps providers for the authentication
 * manager and the feedback manager. injectMembers draws one value from each provider and writes it
 * into the instance's package-visible fields. The static setters can also be called alone to fill
 * a single field, and create builds the injector from the two providers.
 */
package com.belravik.v2.ui.access;

import com.belravik.v2.app.UserFeedbackManager;
import com.belravik.v2.auth.AuthenticationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} can perform members injection into an instance.
 */
public final class RevokeAccessDialog_MembersInjector implements MembersInjector<RevokeAccessDialog> {
    private final Provider<AuthenticationManager> authenticationManagerProvider;

    private final Provider<UserFeedbackManager> userFeedbackManagerProvider;

    public RevokeAccessDialog_MembersInjector(
            Provider<AuthenticationManager> authenticationManagerProvider,
            Provider<UserFeedbackManager> userFeedbackManagerProvider) {
        // The providers are kept rather than their values, so each injection can receive whatever
        // the providers supply at that moment.
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.userFeedbackManagerProvider = userFeedbackManagerProvider;
    }

    public static MembersInjector<RevokeAccessDialog> create(
            Provider<AuthenticationManager> authenticationManagerProvider,
            Provider<UserFeedbackManager> userFeedbackManagerProvider) {
        return new RevokeAccessDialog_MembersInjector(authenticationManagerProvider, userFeedbackManagerProvider);
    }

    @Override
    public void injectMembers(RevokeAccessDialog instance) {
        // Fields are set in declaration order, each with a value fetched at the time of this call.
        injectAuthenticationManager(instance, authenticationManagerProvider.get());
        injectUserFeedbackManager(instance, userFeedbackManagerProvider.get());
    }

    public static void injectAuthenticationManager(RevokeAccessDialog instance,
                                                   AuthenticationManager authenticationManager) {
        // Writes the field directly, which works only because the dialog's field is not private
        // and this class shares its package.
        instance.authenticationManager = authenticationManager;
    }

    public static void injectUserFeedbackManager(RevokeAccessDialog instance,
                                                 UserFeedbackManager userFeedbackManager) {
        instance.userFeedbackManager = userFeedbackManager;
    }
}
