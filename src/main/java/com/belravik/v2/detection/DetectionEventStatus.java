/*
 * STARTED opens a seizure detection and ENDED closes it.
 */
package com.belravik.v2.detection;

public enum DetectionEventStatus {
  STARTED, ENDED
}
