/*
 * Authentication states; the interceptor sets NOT_AUTHENTICATED when it finds no token while
 * online.
 */
package com.belravik.v2.auth;

public enum AuthStatus {
    AUTHENTICATED,
    NOT_AUTHENTICATED,
    AUTHENTICATION_ERROR
}
