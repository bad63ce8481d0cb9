/*
 * Holds one record of totals counts that Gson maps to and from JSON, with each private field bound
 * to the JSON key named in its @SerializedName. Every field has a getter, a void setter and a
 * fluent setter that returns this so calls can chain. equals and hashCode both use all eleven
 * fields, so two instances match only when every field matches, with two nulls counted as equal.
 * toString prints one field per line and passes each value through toIndentedString. Fields start
 * as null and accept any value, including null or negative numbers, because nothing here checks
 * them.
 */
package com.belravik.api.client.android.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class TotalsDataStatistics {
  /**
   * Kept as a raw String with no parsing, so equals compares text: two strings that name the same
   * day in different formats are not equal.
   */
  @SerializedName("date")
  private String date = null;

  /**
   * Counts are boxed Integers that start as null, so a key missing from the JSON stays null
   * instead of 0 and callers can tell "absent" from zero.
   */
  @SerializedName("nrAutoSeizures")
  private Integer nrAutoSeizures = null;

  @SerializedName("nrManualSeizures")
  private Integer nrManualSeizures = null;

  @SerializedName("nrOfNotes")
  private Integer nrOfNotes = null;

  @SerializedName("nrOfSessions")
  private Integer nrOfSessions = null;

  @SerializedName("nrOfVideos")
  private Integer nrOfVideos = null;

  @SerializedName("nrSeizuresManualEnded")
  private Integer nrSeizuresManualEnded = null;

  @SerializedName("totalNrSeizures")
  private Integer totalNrSeizures = null;

  /**
   * This is the only Long field; Objects.equals between a Long and an Integer of the same number
   * returns false, so callers comparing this value with an Integer get false.
   */
  @SerializedName("totalSeizureSeconds")
  private Long totalSeizureSeconds = null;

  @SerializedName("totalSessionMinutes")
  private Integer totalSessionMinutes = null;

  @SerializedName("totalVideoMinutes")
  private Integer totalVideoMinutes = null;

  /**
   * Assigns the value and returns this for chaining, e.g. new
   * TotalsDataStatistics().date(d).nrOfNotes(3); the result is the same as calling the matching
   * set method.
   */
  public TotalsDataStatistics date(String date) {
    this.date = date;
    return this;
  }

  /**
   * The annotation only adds an empty description for API docs and does not affect Gson
   * serialization.
   */
  @ApiModelProperty(value = "")
  public String getDate() {
    return date;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public TotalsDataStatistics nrAutoSeizures(Integer nrAutoSeizures) {
    this.nrAutoSeizures = nrAutoSeizures;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getNrAutoSeizures() {
    return nrAutoSeizures;
  }

  public void setNrAutoSeizures(Integer nrAutoSeizures) {
    this.nrAutoSeizures = nrAutoSeizures;
  }

  public TotalsDataStatistics nrManualSeizures(Integer nrManualSeizures) {
    this.nrManualSeizures = nrManualSeizures;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getNrManualSeizures() {
    return nrManualSeizures;
  }

  public void setNrManualSeizures(Integer nrManualSeizures) {
    this.nrManualSeizures = nrManualSeizures;
  }

  public TotalsDataStatistics nrOfNotes(Integer nrOfNotes) {
    this.nrOfNotes = nrOfNotes;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getNrOfNotes() {
    return nrOfNotes;
  }

  public void setNrOfNotes(Integer nrOfNotes) {
    this.nrOfNotes = nrOfNotes;
  }

  public TotalsDataStatistics nrOfSessions(Integer nrOfSessions) {
    this.nrOfSessions = nrOfSessions;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getNrOfSessions() {
    return nrOfSessions;
  }

  public void setNrOfSessions(Integer nrOfSessions) {
    this.nrOfSessions = nrOfSessions;
  }

  public TotalsDataStatistics nrOfVideos(Integer nrOfVideos) {
    this.nrOfVideos = nrOfVideos;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getNrOfVideos() {
    return nrOfVideos;
  }

  public void setNrOfVideos(Integer nrOfVideos) {
    this.nrOfVideos = nrOfVideos;
  }

  public TotalsDataStatistics nrSeizuresManualEnded(Integer nrSeizuresManualEnded) {
    this.nrSeizuresManualEnded = nrSeizuresManualEnded;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getNrSeizuresManualEnded() {
    return nrSeizuresManualEnded;
  }

  public void setNrSeizuresManualEnded(Integer nrSeizuresManualEnded) {
    this.nrSeizuresManualEnded = nrSeizuresManualEnded;
  }

  /**
   * Stored exactly as given: nothing checks it against nrAutoSeizures plus nrManualSeizures, so
   * totals that disagree with those counts are accepted.
   */
  public TotalsDataStatistics totalNrSeizures(Integer totalNrSeizures) {
    this.totalNrSeizures = totalNrSeizures;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getTotalNrSeizures() {
    return totalNrSeizures;
  }

  public void setTotalNrSeizures(Integer totalNrSeizures) {
    this.totalNrSeizures = totalNrSeizures;
  }

  public TotalsDataStatistics totalSeizureSeconds(Long totalSeizureSeconds) {
    this.totalSeizureSeconds = totalSeizureSeconds;
    return this;
  }

  @ApiModelProperty(value = "")
  public Long getTotalSeizureSeconds() {
    return totalSeizureSeconds;
  }

  public void setTotalSeizureSeconds(Long totalSeizureSeconds) {
    this.totalSeizureSeconds = totalSeizureSeconds;
  }

  public TotalsDataStatistics totalSessionMinutes(Integer totalSessionMinutes) {
    this.totalSessionMinutes = totalSessionMinutes;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getTotalSessionMinutes() {
    return totalSessionMinutes;
  }

  public void setTotalSessionMinutes(Integer totalSessionMinutes) {
    this.totalSessionMinutes = totalSessionMinutes;
  }

  public TotalsDataStatistics totalVideoMinutes(Integer totalVideoMinutes) {
    this.totalVideoMinutes = totalVideoMinutes;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getTotalVideoMinutes() {
    return totalVideoMinutes;
  }

  public void setTotalVideoMinutes(Integer totalVideoMinutes) {
    this.totalVideoMinutes = totalVideoMinutes;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact runtime classes, so an instance of a subclass never equals a plain
    // TotalsDataStatistics, even when every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TotalsDataStatistics totalsDataStatistics = (TotalsDataStatistics) o;
    // Objects.equals is null-safe, so two freshly built instances with all fields null are equal.
    return Objects.equals(this.date, totalsDataStatistics.date) &&
        Objects.equals(this.nrAutoSeizures, totalsDataStatistics.nrAutoSeizures) &&
        Objects.equals(this.nrManualSeizures, totalsDataStatistics.nrManualSeizures) &&
        Objects.equals(this.nrOfNotes, totalsDataStatistics.nrOfNotes) &&
        Objects.equals(this.nrOfSessions, totalsDataStatistics.nrOfSessions) &&
        Objects.equals(this.nrOfVideos, totalsDataStatistics.nrOfVideos) &&
        Objects.equals(this.nrSeizuresManualEnded, totalsDataStatistics.nrSeizuresManualEnded) &&
        Objects.equals(this.totalNrSeizures, totalsDataStatistics.totalNrSeizures) &&
        Objects.equals(this.totalSeizureSeconds, totalsDataStatistics.totalSeizureSeconds) &&
        Objects.equals(this.totalSessionMinutes, totalsDataStatistics.totalSessionMinutes) &&
        Objects.equals(this.totalVideoMinutes, totalsDataStatistics.totalVideoMinutes);
  }

  @Override
  public int hashCode() {
    // Hashes the same eleven fields that equals compares, so equal objects get equal hashes;
    // changing a field after the object is put in a HashSet or used as a HashMap key changes its
    // hash and the entry can no longer be found.
    return Objects.hash(date, nrAutoSeizures, nrManualSeizures, nrOfNotes, nrOfSessions, nrOfVideos, nrSeizuresManualEnded, totalNrSeizures, totalSeizureSeconds, totalSessionMinutes, totalVideoMinutes);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The output starts with a class header, then one indented line per field, then a closing
    // brace.
    sb.append("class TotalsDataStatistics {\n");
    
    sb.append("    date: ").append(toIndentedString(date)).append("\n");
    sb.append("    nrAutoSeizures: ").append(toIndentedString(nrAutoSeizures)).append("\n");
    sb.append("    nrManualSeizures: ").append(toIndentedString(nrManualSeizures)).append("\n");
    sb.append("    nrOfNotes: ").append(toIndentedString(nrOfNotes)).append("\n");
    sb.append("    nrOfSessions: ").append(toIndentedString(nrOfSessions)).append("\n");
    sb.append("    nrOfVideos: ").append(toIndentedString(nrOfVideos)).append("\n");
    sb.append("    nrSeizuresManualEnded: ").append(toIndentedString(nrSeizuresManualEnded)).append("\n");
    sb.append("    totalNrSeizures: ").append(toIndentedString(totalNrSeizures)).append("\n");
    sb.append("    totalSeizureSeconds: ").append(toIndentedString(totalSeizureSeconds)).append("\n");
    sb.append("    totalSessionMinutes: ").append(toIndentedString(totalSessionMinutes)).append("\n");
    sb.append("    totalVideoMinutes: ").append(toIndentedString(totalVideoMinutes)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each newline so a multi-line value stays aligned under its label; for
    // example "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
