/*
 * Unchecked error for denied authentication, optionally carrying a string resource id; 0 means
 * none was given.
 */
package com.belravik.v2.auth;

public class NotAuthenticatedException extends RuntimeException {
  private int messageResId;
  public NotAuthenticatedException() {}

  public NotAuthenticatedException(int messageResId) {
    this.messageResId = messageResId;
  }

  public int getMessageResId() {
    return messageResId;
  }

  public NotAuthenticatedException(String message) {
    super(message);
  }

  public NotAuthenticatedException(String message, Throwable cause) {
    super(message, cause);
  }
}
