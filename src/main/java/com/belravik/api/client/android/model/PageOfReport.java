/*
 * Holds one page of reports as Gson decodes it: content is the list of Report objects and
 * numberOfElements the count the JSON states. Both setters return this for chaining, and equals,
 * hashCode and toString cover just these two fields.
 */
package com.belravik.api.client.android.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Objects;

/**
 * Gson model of one page of reports.
 */
public class PageOfReport {
  @SerializedName("content")
  private List<Report> content = null;

  /**
   * Boxed Integer, so it is null rather than 0 when the key is absent; nothing here checks it
   * against content.size().
   */
  @SerializedName("numberOfElements")
  private Integer numberOfElements = null;

  public PageOfReport content(List<Report> content) {
    this.content = content;
    return this;
  }

  @ApiModelProperty(value = "")
  public List<Report> getContent() {
    return content;
  }

  public PageOfReport numberOfElements(Integer numberOfElements) {
    this.numberOfElements = numberOfElements;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getNumberOfElements() {
    return numberOfElements;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PageOfReport pageOfReport = (PageOfReport) o;
    // List equality goes element by element through Report.equals, so two pages match only when
    // the same reports appear in the same order.
    return Objects.equals(this.content, pageOfReport.content) &&
        Objects.equals(this.numberOfElements, pageOfReport.numberOfElements);
  }

  @Override
  public int hashCode() {
    return Objects.hash(content, numberOfElements);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PageOfReport {\n");
    sb.append("    content: ").append(toIndentedString(content)).append("\n");
    sb.append("    numberOfElements: ").append(toIndentedString(numberOfElements)).append("\n");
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

}
