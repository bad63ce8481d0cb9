package com.belravik.v2.device;

/**
 * Dummy exception object to track (re)connect retry attempts on error
 */
public class RetryUntilConnectedException extends RuntimeException{
}
