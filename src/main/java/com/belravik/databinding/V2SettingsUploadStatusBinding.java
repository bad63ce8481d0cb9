/*
 * Binds the v2_settings_upload_status layout, whose LinearLayoutCompat root holds sixteen
 * TextViews and one nested LinearLayoutCompat. By name, twelve of the TextViews pair up as value
 * and label for failed, pending and success, with a video copy of each pair; four more stand
 * alone. inflate builds the view tree and hands it to bind, which resolves all seventeen ids in a
 * fixed order and throws on the first one missing, so a constructed binding holds no null view.
 * The root must be a LinearLayoutCompat, because bind casts it.
 */
package com.belravik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravik.R;

public final class V2SettingsUploadStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Bound from R.id.clear_status, so the id name differs from the field name; refreshStatus and
   * R.id.refresh_status differ the same way.
   */
  @NonNull
  public final TextView clearStatus;

  @NonNull
  public final TextView failed;

  @NonNull
  public final TextView failedLabel;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView lastChecked;

  @NonNull
  public final TextView pending;

  @NonNull
  public final TextView pendingLabel;

  @NonNull
  public final TextView refreshStatus;

  @NonNull
  public final TextView success;

  @NonNull
  public final TextView successLabel;

  @NonNull
  public final TextView videoFailed;

  @NonNull
  public final TextView videoFailedLabel;

  @NonNull
  public final TextView videoPending;

  @NonNull
  public final TextView videoPendingLabel;

  @NonNull
  public final TextView videoSuccess;

  @NonNull
  public final TextView videoSuccessLabel;

  /**
   * If the view at this id is not a LinearLayoutCompat, the assignment in bind throws
   * ClassCastException rather than returning null.
   */
  @NonNull
  public final LinearLayoutCompat videoUploadStatusPanel;

  /**
   * With sixteen TextView parameters in a row, swapping two arguments in the call from bind would
   * still compile but put a view in the wrong field, so keep the order matched to the fields.
   */
  private V2SettingsUploadStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView clearStatus, @NonNull TextView failed, @NonNull TextView failedLabel,
      @NonNull TextView infoText, @NonNull TextView lastChecked, @NonNull TextView pending,
      @NonNull TextView pendingLabel, @NonNull TextView refreshStatus, @NonNull TextView success,
      @NonNull TextView successLabel, @NonNull TextView videoFailed,
      @NonNull TextView videoFailedLabel, @NonNull TextView videoPending,
      @NonNull TextView videoPendingLabel, @NonNull TextView videoSuccess,
      @NonNull TextView videoSuccessLabel,
      @NonNull LinearLayoutCompat videoUploadStatusPanel) {
    this.rootView = rootView;
    this.clearStatus = clearStatus;
    this.failed = failed;
    this.failedLabel = failedLabel;
    this.infoText = infoText;
    this.lastChecked = lastChecked;
    this.pending = pending;
    this.pendingLabel = pendingLabel;
    this.refreshStatus = refreshStatus;
    this.success = success;
    this.successLabel = successLabel;
    this.videoFailed = videoFailed;
    this.videoFailedLabel = videoFailedLabel;
    this.videoPending = videoPending;
    this.videoPendingLabel = videoPendingLabel;
    this.videoSuccess = videoSuccess;
    this.videoSuccessLabel = videoSuccessLabel;
    this.videoUploadStatusPanel = videoUploadStatusPanel;
  }

  /**
   * Returns the LinearLayoutCompat root with its concrete type, a covariant override of the
   * ViewBinding method.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static V2SettingsUploadStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2SettingsUploadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only; addView attaches when asked, which requires
    // a non-null parent in that case.
    View root = inflater.inflate(R.layout.v2_settings_upload_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2SettingsUploadStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Seventeen lookups run in field order; if every view through pendingLabel exists but
    // refresh_status does not, id is R.id.refresh_status at the break, and the message shows that
    // id's resource name, not the field name refreshStatus.
    missingId: {
      id = R.id.clear_status;
      TextView clearStatus = ViewBindings.findChildViewById(rootView, id);
      if (clearStatus == null) {
        break missingId;
      }

      id = R.id.failed;
      TextView failed = ViewBindings.findChildViewById(rootView, id);
      if (failed == null) {
        break missingId;
      }

      id = R.id.failedLabel;
      TextView failedLabel = ViewBindings.findChildViewById(rootView, id);
      if (failedLabel == null) {
        break missingId;
      }

      // R.id.infoText is also bound by the info layout's binding; each bind searches only under
      // its own root.
      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.lastChecked;
      TextView lastChecked = ViewBindings.findChildViewById(rootView, id);
      if (lastChecked == null) {
        break missingId;
      }

      id = R.id.pending;
      TextView pending = ViewBindings.findChildViewById(rootView, id);
      if (pending == null) {
        break missingId;
      }

      id = R.id.pendingLabel;
      TextView pendingLabel = ViewBindings.findChildViewById(rootView, id);
      if (pendingLabel == null) {
        break missingId;
      }

      id = R.id.refresh_status;
      TextView refreshStatus = ViewBindings.findChildViewById(rootView, id);
      if (refreshStatus == null) {
        break missingId;
      }

      id = R.id.success;
      TextView success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      id = R.id.successLabel;
      TextView successLabel = ViewBindings.findChildViewById(rootView, id);
      if (successLabel == null) {
        break missingId;
      }

      id = R.id.videoFailed;
      TextView videoFailed = ViewBindings.findChildViewById(rootView, id);
      if (videoFailed == null) {
        break missingId;
      }

      id = R.id.videoFailedLabel;
      TextView videoFailedLabel = ViewBindings.findChildViewById(rootView, id);
      if (videoFailedLabel == null) {
        break missingId;
      }

      id = R.id.videoPending;
      TextView videoPending = ViewBindings.findChildViewById(rootView, id);
      if (videoPending == null) {
        break missingId;
      }

      id = R.id.videoPendingLabel;
      TextView videoPendingLabel = ViewBindings.findChildViewById(rootView, id);
      if (videoPendingLabel == null) {
        break missingId;
      }

      id = R.id.videoSuccess;
      TextView videoSuccess = ViewBindings.findChildViewById(rootView, id);
      if (videoSuccess == null) {
        break missingId;
      }

      id = R.id.videoSuccessLabel;
      TextView videoSuccessLabel = ViewBindings.findChildViewById(rootView, id);
      if (videoSuccessLabel == null) {
        break missingId;
      }

      // Last lookup; the return below runs only if this view and all sixteen before it were found.
      id = R.id.videoUploadStatusPanel;
      LinearLayoutCompat videoUploadStatusPanel = ViewBindings.findChildViewById(rootView, id);
      if (videoUploadStatusPanel == null) {
        break missingId;
      }

      return new V2SettingsUploadStatusBinding((LinearLayoutCompat) rootView, clearStatus, failed,
          failedLabel, infoText, lastChecked, pending, pendingLabel, refreshStatus, success,
          successLabel, videoFailed, videoFailedLabel, videoPending, videoPendingLabel,
          videoSuccess, videoSuccessLabel, videoUploadStatusPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
