/*
 * Represents one annotation that Gson turns to and from JSON under the keys message, timestamp and
 * type. Each field has a fluent setter returning this, so an annotation is built as new
 * Annotation().message(m).timestamp(t).type(TypeEnum.MESSAGE); equals, hashCode and toString all
 * cover the three fields.
 */
package com.belravik.api.client.android.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Gson model of a note the user logs during a session.
 */
public class Annotation {
  @SerializedName("message")
  private String message = null;

  /**
   * Kept as a plain string, so Gson neither parses nor checks its format; any date conversion is
   * left to the caller.
   */
  @SerializedName("timestamp")
  private String timestamp = null;

  /**
   * Gson writes it as the string MESSAGE, the only constant TypeEnum declares.
   */
  @SerializedName("type")
  private TypeEnum type = null;

  public Annotation message(String message) {
    this.message = message;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getMessage() {
    return message;
  }

  public Annotation timestamp(String timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getTimestamp() {
    return timestamp;
  }

  public Annotation type(TypeEnum type) {
    this.type = type;
    return this;
  }

  @ApiModelProperty(value = "")
  public TypeEnum getType() {
    return type;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Annotation annotation = (Annotation) o;
    // Null-safe: two annotations with every field null are equal, and type compares by enum
    // identity.
    return Objects.equals(this.message, annotation.message) &&
        Objects.equals(this.timestamp, annotation.timestamp) &&
        Objects.equals(this.type, annotation.type);
  }

  @Override
  public int hashCode() {
    return Objects.hash(message, timestamp, type);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Annotation {\n");
    sb.append("    message: ").append(toIndentedString(message)).append("\n");
    sb.append("    timestamp: ").append(toIndentedString(timestamp)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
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
    // For a value without line breaks, such as a message "hi", the text comes back unchanged.
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Kind of annotation, sent as its value string.
   */
  public enum TypeEnum {
    @SerializedName("MESSAGE")
    MESSAGE("MESSAGE");

    private final String value;

    TypeEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }
  }

}
