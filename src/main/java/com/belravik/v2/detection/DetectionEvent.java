/*
 * Pairs a seizure detection with whether it started or ended. SeizureDetectionManager publishes
 * these and keeps the latest one to tell whether a seizure is ongoing. Equality needs the same
 * status and an equal detection.
 */
package com.belravik.v2.detection;

import java.util.Objects;

public class DetectionEvent {

  private DetectionEventStatus status;
  private SeizureDetection detection;

  public DetectionEvent(DetectionEventStatus status, SeizureDetection detection) {
    this.status = status;
    this.detection = detection;
  }

  public DetectionEventStatus getStatus() {
    return status;
  }

  public SeizureDetection getDetection() {
    return detection;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DetectionEvent)) {
      return false;
    }
    DetectionEvent that = (DetectionEvent) o;
    return status == that.status && detection.equals(that.detection);
  }

  @Override
  public int hashCode() {
    return Objects.hash(status, detection);
  }
}
