/*
 * Holds one stored setting that Gson maps to and from JSON under the keys name, value and
 * category. It uses plain void setters rather than fluent ones, so calls cannot be chained. value
 * stays a string whatever the setting holds, and equals and hashCode cover all three fields.
 */
package com.belravik.api.client.android.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Gson model of one stored setting: its category, name and value as a string.
 */
public class Preference {
  @SerializedName("name")
  private String name = null;

  /**
   * A number or flag arrives as text, for example "true" or "30", and must be parsed by whoever
   * reads it.
   */
  @SerializedName("value")
  private String value = null;

  @SerializedName("category")
  private String category = null;

  @ApiModelProperty(value = "")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @ApiModelProperty(value = "")
  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  @ApiModelProperty(value = "")
  public String getCategory() {
    return category;
  }

  public void setCategory(String category) {
    this.category = category;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Preference preference = (Preference) o;
    // Two preferences are equal only if category, name and value all match, so the same name with
    // a new value counts as a different preference.
    return Objects.equals(this.name, preference.name) &&
        Objects.equals(this.value, preference.value) &&
        Objects.equals(this.category, preference.category);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, value, category);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Preference {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    value: ").append(toIndentedString(value)).append("\n");
    sb.append("    category: ").append(toIndentedString(category)).append("\n");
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
