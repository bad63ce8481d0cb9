package com.belravik.api.client.android.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Gson model of the answer to an upload request: the signed URL to PUT the file to.
 */
public class DataUploadResponse {
  @SerializedName("signedUrl")
  private String signedUrl = null;

  public DataUploadResponse signedUrl(String signedUrl) {
    this.signedUrl = signedUrl;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getSignedUrl() {
    return signedUrl;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DataUploadResponse dataUploadResponse = (DataUploadResponse) o;
    return Objects.equals(this.signedUrl, dataUploadResponse.signedUrl);
  }

  @Override
  public int hashCode() {
    return Objects.hash(signedUrl);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DataUploadResponse {\n");
    sb.append("    signedUrl: ").append(toIndentedString(signedUrl)).append("\n");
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
