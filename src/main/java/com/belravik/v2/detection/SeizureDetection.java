/*
 * Value object for one seizure detection: start and end instants, plus whether each was triggered
 * by hand. The start factory leaves end null and manualEnd false. The end factory copies start and
 * manualStart from the started detection, so both events of one detection share the same start.
 */
package com.belravik.v2.detection;

import java.util.Objects;

import org.joda.time.Instant;

public class SeizureDetection {

  private Instant start;
  private Instant end;
  private boolean manualStart;
  private boolean manualEnd;

  public static SeizureDetection start(Instant start, boolean manualStart) {
    return new SeizureDetection(start, null, manualStart, false);
  }

  public static SeizureDetection end(SeizureDetection startDetection, Instant end, boolean manualEnd) {
    return new SeizureDetection(startDetection.getStart(), end, startDetection.isManualStart(), manualEnd);
  }

  public SeizureDetection(Instant start, Instant end, boolean manualStart, boolean manualEnd) {
    this.start = start;
    this.end = end;
    this.manualStart = manualStart;
    this.manualEnd = manualEnd;
  }

  public Instant getStart() {
    return start;
  }

  public Instant getEnd() {
    return end;
  }

  public boolean isManualStart() {
    return manualStart;
  }

  public boolean isManualEnd() {
    return manualEnd;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SeizureDetection)) {
      return false;
    }
    SeizureDetection that = (SeizureDetection) o;
    // Compares all four fields, null-safe for the instants, so a started detection, whose end is
    // null, differs from its ended counterpart once an end instant is set.
    return manualStart == that.manualStart && manualEnd == that.manualEnd && Objects.equals(start, that.start) && Objects.equals(end, that.end);
  }

  @Override
  public int hashCode() {
    return Objects.hash(start, end, manualStart, manualEnd);
  }
}
