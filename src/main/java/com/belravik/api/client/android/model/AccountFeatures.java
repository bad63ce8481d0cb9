package com.belravik.api.client.android.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Gson model of the feature flags of an account, each a "true"/"false" string.
 */
public class AccountFeatures {
  @SerializedName("featureVideo")
  private String featureVideo = null;

  @ApiModelProperty(value = "")
  public String getFeatureVideo() {
    return featureVideo;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AccountFeatures accountFeatures = (AccountFeatures) o;
    return Objects.equals(this.featureVideo, accountFeatures.featureVideo);
  }

  @Override
  public int hashCode() {
    return Objects.hash(featureVideo);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AccountFeatures {\n");
    sb.append("    featureVideo: ").append(toIndentedString(featureVideo)).append("\n");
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
