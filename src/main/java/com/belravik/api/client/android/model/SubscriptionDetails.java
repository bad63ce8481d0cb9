/*
 * Holds the subscription details of an account as Gson reads them from JSON. Its one field has a
 * getter but no setter, so only Gson fills it, and equals, hashCode and toString cover just that
 * field.
 */
package com.belravik.api.client.android.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Gson model of the details of an account's subscription.
 */
public class SubscriptionDetails {
  /**
   * Reuses Account.SubscriptionEnum, so it takes the same NONE or PAID strings as
   * Account.subscription.
   */
  @SerializedName("subscriptionType")
  private Account.SubscriptionEnum subscriptionType = null;

  @ApiModelProperty(value = "")
  public Account.SubscriptionEnum getSubscriptionType() {
    return subscriptionType;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SubscriptionDetails subscriptionDetails = (SubscriptionDetails) o;
    return Objects.equals(this.subscriptionType, subscriptionDetails.subscriptionType);
  }

  @Override
  public int hashCode() {
    return Objects.hash(subscriptionType);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SubscriptionDetails {\n");
    // The enum prints through its default toString, its constant name such as PAID, so
    // toIndentedString finds no line breaks to indent.
    sb.append("    subscriptionType: ").append(toIndentedString(subscriptionType)).append("\n");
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
