/*
 * Carries one account as Gson maps it to and from JSON, each private field matching the key in its
 * @SerializedName. Most fields have a fluent setter that returns this for chaining, but features,
 * subscriptionDetails and neurologist have getters only, so outside Gson they stay null. equals,
 * hashCode and toString walk all ten fields, and because neurologist is itself an Account and
 * accessGrants hold Accounts, each of them recurses into nested accounts.
 */
package com.belravik.api.client.android.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Objects;

/**
 * Gson model of a user account: the signed-in profile, a grantee or a neurologist. A
 * subscription of NONE means the account has not paid for the app.
 */
public class Account {
  @SerializedName("id")
  private String id = null;

  @SerializedName("firstName")
  private String firstName = null;

  @SerializedName("lastName")
  private String lastName = null;

  @SerializedName("emailAddress")
  private String emailAddress = null;

  @SerializedName("alias")
  private String alias = null;

  @SerializedName("features")
  private AccountFeatures features = null;

  /**
   * SubscriptionDetails reuses this same SubscriptionEnum for its subscriptionType, so both fields
   * take the NONE or PAID strings.
   */
  @SerializedName("subscription")
  private SubscriptionEnum subscription = null;

  @SerializedName("subscriptionDetails")
  private SubscriptionDetails subscriptionDetails = null;

  /**
   * Stays null, not empty, when the JSON omits the key, so callers must check for null before
   * iterating.
   */
  @SerializedName("accessGrants")
  private List<AccessGrant> accessGrants = null;

  /**
   * Nests a whole Account, so the neurologist may itself carry accessGrants and a neurologist of
   * its own.
   */
  @SerializedName("neurologist")
  private Account neurologist = null;

  public Account id(String id) {
    this.id = id;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getId() {
    return id;
  }

  public Account firstName(String firstName) {
    this.firstName = firstName;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getFirstName() {
    return firstName;
  }

  public Account lastName(String lastName) {
    this.lastName = lastName;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getLastName() {
    return lastName;
  }

  public Account emailAddress(String emailAddress) {
    this.emailAddress = emailAddress;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getEmailAddress() {
    return emailAddress;
  }

  public Account alias(String alias) {
    this.alias = alias;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getAlias() {
    return alias;
  }

  @ApiModelProperty(value = "")
  public AccountFeatures getFeatures() {
    return features;
  }

  public Account subscription(SubscriptionEnum subscription) {
    this.subscription = subscription;
    return this;
  }

  @ApiModelProperty(value = "")
  public SubscriptionEnum getSubscription() {
    return subscription;
  }

  @ApiModelProperty(value = "")
  public SubscriptionDetails getSubscriptionDetails() {
    return subscriptionDetails;
  }

  /**
   * Stores the caller's list reference itself, so later changes to that list show through
   * getAccessGrants.
   */
  public Account accessGrants(List<AccessGrant> accessGrants) {
    this.accessGrants = accessGrants;
    return this;
  }

  @ApiModelProperty(value = "")
  public List<AccessGrant> getAccessGrants() {
    return accessGrants;
  }

  @ApiModelProperty(value = "")
  public Account getNeurologist() {
    return neurologist;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Account account = (Account) o;
    // Null-safe comparison of all ten fields via Objects.equals; accessGrants compares element by
    // element through AccessGrant.equals, and neurologist recurses into Account.equals.
    return Objects.equals(this.id, account.id) &&
        Objects.equals(this.firstName, account.firstName) &&
        Objects.equals(this.lastName, account.lastName) &&
        Objects.equals(this.emailAddress, account.emailAddress) &&
        Objects.equals(this.alias, account.alias) &&
        Objects.equals(this.features, account.features) &&
        Objects.equals(this.subscription, account.subscription) &&
        Objects.equals(this.subscriptionDetails, account.subscriptionDetails) &&
        Objects.equals(this.accessGrants, account.accessGrants) &&
        Objects.equals(this.neurologist, account.neurologist);
  }

  @Override
  public int hashCode() {
    // Hashes the same ten fields that equals compares, keeping equal accounts at equal hashes;
    // nested accounts are hashed recursively.
    return Objects.hash(id, firstName, lastName, emailAddress, alias, features, subscription, subscriptionDetails, accessGrants, neurologist);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Account {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    firstName: ").append(toIndentedString(firstName)).append("\n");
    sb.append("    lastName: ").append(toIndentedString(lastName)).append("\n");
    sb.append("    emailAddress: ").append(toIndentedString(emailAddress)).append("\n");
    sb.append("    alias: ").append(toIndentedString(alias)).append("\n");
    sb.append("    features: ").append(toIndentedString(features)).append("\n");
    sb.append("    subscription: ").append(toIndentedString(subscription)).append("\n");
    sb.append("    subscriptionDetails: ").append(toIndentedString(subscriptionDetails)).append("\n");
    // The whole list string goes through toIndentedString, so every line break inside each grant's
    // multi-line text gets four more spaces and the grants sit indented under this field.
    sb.append("    accessGrants: ").append(toIndentedString(accessGrants)).append("\n");
    sb.append("    neurologist: ").append(toIndentedString(neurologist)).append("\n");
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
    // Worked example: "class A {\n    id: 1\n}" becomes "class A {\n        id: 1\n    }", so a
    // nested object lines up under the field that holds it.
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Subscription of an account, sent as its value string.
   */
  public enum SubscriptionEnum {
    /**
     * SerializedName fixes the JSON string Gson reads and writes for this constant, so renaming
     * the constant does not change the wire value.
     */
    @SerializedName("NONE")
    NONE("NONE"),

    @SerializedName("PAID")
    PAID("PAID");

    private final String value;

    SubscriptionEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }
  }

}
