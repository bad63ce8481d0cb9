/*
 * Represents one report as Gson maps it to and from JSON. All six fields have fluent setters
 * returning this, and equals, hashCode and toString each cover all six. month and generatedAt stay
 * raw strings, so their formats are not checked here, and status maps to StatusEnum through the
 * RUNNING, SUCCESS and FAILED strings.
 */
package com.belravik.api.client.android.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Gson model of a monthly report. month is a yyyy-MM-dd date and generatedAt an ISO date-time;
 * location and url are set once the report exists.
 */
public class Report {
  @SerializedName("id")
  private String id = null;

  /**
   * Stored as text, and Gson accepts any string under this key without checking it against a date
   * layout.
   */
  @SerializedName("month")
  private String month = null;

  @SerializedName("generatedAt")
  private String generatedAt = null;

  /**
   * Compare with ==, since each StatusEnum value is a single constant; null means the JSON carried
   * no status.
   */
  @SerializedName("status")
  private StatusEnum status = null;

  /**
   * Both location and url start null, and nothing here ties them to status, so callers check each
   * for null on its own.
   */
  @SerializedName("location")
  private String location = null;

  @SerializedName("url")
  private String url = null;

  public Report id(String id) {
    this.id = id;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getId() {
    return id;
  }

  public Report month(String month) {
    this.month = month;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getMonth() {
    return month;
  }

  public Report generatedAt(String generatedAt) {
    this.generatedAt = generatedAt;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getGeneratedAt() {
    return generatedAt;
  }

  public Report status(StatusEnum status) {
    this.status = status;
    return this;
  }

  @ApiModelProperty(value = "")
  public StatusEnum getStatus() {
    return status;
  }

  public Report location(String location) {
    this.location = location;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getLocation() {
    return location;
  }

  public Report url(String url) {
    this.url = url;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getUrl() {
    return url;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Report report = (Report) o;
    // Null-safe comparison of all six fields; a report whose status changes from RUNNING to
    // SUCCESS no longer equals its earlier copy.
    return Objects.equals(this.id, report.id) &&
        Objects.equals(this.month, report.month) &&
        Objects.equals(this.generatedAt, report.generatedAt) &&
        Objects.equals(this.status, report.status) &&
        Objects.equals(this.location, report.location) &&
        Objects.equals(this.url, report.url);
  }

  @Override
  public int hashCode() {
    // The hash includes status and url, so a Report kept as a HashMap key or in a HashSet must not
    // be changed through the fluent setters, or its lookups miss.
    return Objects.hash(id, month, generatedAt, status, location, url);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Report {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    month: ").append(toIndentedString(month)).append("\n");
    sb.append("    generatedAt: ").append(toIndentedString(generatedAt)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    location: ").append(toIndentedString(location)).append("\n");
    sb.append("    url: ").append(toIndentedString(url)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Generation state of a report, sent as its value string.
   */
  public enum StatusEnum {
    @SerializedName("RUNNING")
    RUNNING("RUNNING"),

    @SerializedName("SUCCESS")
    SUCCESS("SUCCESS"),

    @SerializedName("FAILED")
    FAILED("FAILED");

    /**
     * Same text as the constant's SerializedName, for use outside Gson; for example
     * SUCCESS.getValue() gives "SUCCESS".
     */
    private final String value;

    StatusEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }
  }

}
