/*
 * Holds one access grant as Gson maps it to and from JSON, filling the two private fields through
 * their @SerializedName keys rather than through the setters. The fluent setters return this so
 * calls can chain, and equals, hashCode and toString all cover the same two fields.
 */
package com.belravik.api.client.android.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Gson model of one access grant: the account (grantee) allowed to see the owner's data.
 */
public class AccessGrant {
  @SerializedName("id")
  private String id = null;

  @SerializedName("grantee")
  private Account grantee = null;

  /**
   * Fluent setter: assigns and returns this, so new AccessGrant().id(a).grantee(b) builds a grant
   * in one expression.
   */
  public AccessGrant id(String id) {
    this.id = id;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getId() {
    return id;
  }

  public AccessGrant grantee(Account grantee) {
    this.grantee = grantee;
    return this;
  }

  @ApiModelProperty(value = "")
  public Account getGrantee() {
    return grantee;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Two grants are equal when id and grantee match, and grantee compares through Account.equals,
    // so every nested account field counts too.
    AccessGrant accessGrant = (AccessGrant) o;
    return Objects.equals(this.id, accessGrant.id) &&
        Objects.equals(this.grantee, accessGrant.grantee);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, grantee);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AccessGrant {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    grantee: ").append(toIndentedString(grantee)).append("\n");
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
