/*
 * A Dagger members injector for the comment view. It holds providers for the annotations manager,
 * the feedback manager and the network status provider. injectMembers draws one value from each
 * provider and writes it into the view's package-visible field of the same type. Each static
 * setter fills one field and can be used alone; create builds the injector from the three
 * providers. The view calls component injection in its constructor, so these fields are filled
 * before any of its listeners run.
 */
package com.belravik.v2.ui.annotations;

import com.belravik.v2.NetworkStatusProvider;
import com.belravik.v2.annotations.AnnotationsManager;
import com.belravik.v2.app.UserFeedbackManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} can perform members injection into an instance.
 */
public final class CommentView_MembersInjector implements MembersInjector<CommentView> {
    private final Provider<AnnotationsManager> annotationManagerProvider;

    private final Provider<UserFeedbackManager> userFeedbackManagerProvider;

    private final Provider<NetworkStatusProvider> networkStatusProvider;

    public CommentView_MembersInjector(Provider<AnnotationsManager> annotationManagerProvider,
                                       Provider<UserFeedbackManager> userFeedbackManagerProvider,
                                       Provider<NetworkStatusProvider> networkStatusProvider) {
        // Each provider is stored as given, and a value is fetched only when injection runs.
        this.annotationManagerProvider = annotationManagerProvider;
        this.userFeedbackManagerProvider = userFeedbackManagerProvider;
        this.networkStatusProvider = networkStatusProvider;
    }

    public static MembersInjector<CommentView> create(
            Provider<AnnotationsManager> annotationManagerProvider,
            Provider<UserFeedbackManager> userFeedbackManagerProvider,
            Provider<NetworkStatusProvider> networkStatusProvider) {
        return new CommentView_MembersInjector(annotationManagerProvider, userFeedbackManagerProvider,
                networkStatusProvider);
    }

    @Override
    public void injectMembers(CommentView instance) {
        // The three fields are filled one after another with fresh provider values. A provider
        // that throws leaves the remaining fields unset.
        injectAnnotationManager(instance, annotationManagerProvider.get());
        injectUserFeedbackManager(instance, userFeedbackManagerProvider.get());
        injectNetworkStatusProvider(instance, networkStatusProvider.get());
    }

    public static void injectAnnotationManager(CommentView instance,
                                               AnnotationsManager annotationManager) {
        // Direct assignment works because the view's fields are package-visible and this class is
        // in the same package.
        instance.annotationManager = annotationManager;
    }

    public static void injectUserFeedbackManager(CommentView instance,
                                                 UserFeedbackManager userFeedbackManager) {
        instance.userFeedbackManager = userFeedbackManager;
    }

    public static void injectNetworkStatusProvider(CommentView instance,
                                                   NetworkStatusProvider networkStatusProvider) {
        // The provider field shares its name with the injected type's field, but here it holds the
        // Provider rather than the service itself.
        instance.networkStatusProvider = networkStatusProvider;
    }
}
