/*
 * A horizontal layout that wraps a single comment text field and sends what is typed as an
 * annotation. The constructor injects its dependencies and inflates the layout. It also tints the
 * field when the XML attribute useDarkTheme is true, hides the keyboard when the field loses
 * focus, and treats the keyboard's send action like a send click. Sending rejects empty text, adds
 * the annotation, and then reports success, offline queuing, or failure through a snackbar. The
 * subscription is tied to the view's attached lifetime through AutoDispose.
 */
package com.belravik.v2.ui.annotations;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.belravik.R;
import com.belravik.databinding.V2ViewCommentBinding;
import com.belravik.v2.CoreApp;
import com.belravik.v2.NetworkStatusProvider;
import com.belravik.v2.annotations.AnnotationsManager;
import com.belravik.v2.app.FeedbackMessage;
import com.belravik.v2.app.FeedbackMessageType;
import com.belravik.v2.app.UserFeedbackManager;
import com.belravik.v2.utils.KeyboardUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.ViewScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommentView extends LinearLayout {

    private static final Logger LOGGER = LoggerFactory.getLogger(CommentView.class);

    @Inject
    AnnotationsManager annotationManager;
    @Inject
    UserFeedbackManager userFeedbackManager;
    @Inject
    NetworkStatusProvider networkStatusProvider;
    private CompositeDisposable subscriptions = new CompositeDisposable();
    private V2ViewCommentBinding binding;

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Injection has to happen here, before any listener set below can reach the injected
        // managers.
        CoreApp.component().inject(this);

        setOrientation(HORIZONTAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The binding is inflated without being attached and then added once by addView, so the
        // root is not added twice.
        binding = V2ViewCommentBinding.inflate(inflater, this, false);
        this.addView(binding.getRoot());
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommentView);
        // When the attribute is missing, the default theme is kept and no tint is applied.
        boolean useDarkTheme = typedArray.getBoolean(R.styleable.CommentView_useDarkTheme, false);
        if (useDarkTheme) {
            binding.commentEditText.setTextColor(getResources().getColor(R.color.colorAccent, context.getTheme()));
            binding.commentEditText.setHintTextColor(getResources().getColor(R.color.colorAccent, context.getTheme()));
            binding.commentEditText.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.colorAccent));
        }
        // The TypedArray has to be recycled once its values are read.
        typedArray.recycle();

        binding.commentEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                KeyboardUtils.hideSoftKeyboard(view);
            }
        });
        binding.commentEditText.setOnEditorActionListener((view, actionId, event) -> {
            // Only the send action is consumed; returning false for the others lets the editor
            // handle them as usual.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                onCommentSendClicked();
                return true;
            } else {
                return false;
            }
        });
    }

    protected void inflateLayout() {
        inflate(getContext(), R.layout.v2_view_comment, this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        subscriptions.clear();
    }

    public void onCommentSendClicked() {
        String text = binding.commentEditText.getText().toString();

        // isEmpty checks only the length, so text made of spaces still passes and gets sent.
        if (text.isEmpty()) {
            userFeedbackManager.showSnackbar(new FeedbackMessage(FeedbackMessageType.ERROR, R.string.error_empty_annotation));
            return;
        }

        // The keyboard is hidden and focus is cleared before sending, so the field stops accepting
        // input while the request runs.
        KeyboardUtils.hideSoftKeyboard(this);
        binding.commentEditText.clearFocus();

        // The result is delivered on the main thread because the callbacks change the text field.
        // AutoDispose cancels the subscription when the view detaches, so callbacks never reach a
        // detached view.
        annotationManager.addAnnotation(text).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(ViewScopeProvider.from(this)))
                .subscribe(annotation -> {
                            // The text is cleared only on success, so after a failure the user's
                            // comment stays in place to retry.
                            binding.commentEditText.setText("");

                            // The network state is checked when the result arrives, not when the
                            // comment was sent, to choose between the sent and stored-offline
                            // messages.
                            if (networkStatusProvider.isOnline()) {
                                userFeedbackManager.showSnackbar(new FeedbackMessage(FeedbackMessageType.SUCCESS, R.string.hint_annotation_send));
                            } else {
                                userFeedbackManager.showSnackbar(new FeedbackMessage(FeedbackMessageType.INFO, R.string.hint_annotation_send_offline));
                            }
                        },
                        (err) -> {
                            userFeedbackManager.showSnackbar(new FeedbackMessage(FeedbackMessageType.ERROR, R.string.error_annotation_not_send));
                            LOGGER.error("Could not create annotation", err);
                        });
    }
}
