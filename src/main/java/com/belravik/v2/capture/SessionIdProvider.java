/*
 * Holds a session id equal to the epoch-millisecond time of the last device connect, or of
 * construction before any connect, and hands it out as a decimal string.
 */
package com.belravik.v2.capture;

import com.belravik.v2.RequiresConnectedDevice;
import com.belravik.v2.device.Device;

import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.threeten.bp.Instant;

@Singleton
public class SessionIdProvider implements RequiresConnectedDevice {

  private static final Logger LOGGER = LoggerFactory.getLogger(SessionIdProvider.class);

  /**
   * Atomic because onConnected sets it while capture threads read it.
   */
  private AtomicLong sessionId;

  @Inject
  public SessionIdProvider() {
    sessionId = new AtomicLong(Instant.now().toEpochMilli());
  }

  @Override
  public void onConnected(Device device) {
    // Two connects within the same millisecond give the same id.
    sessionId.set(Instant.now().toEpochMilli());
    LOGGER.info("Device connected, starting new session with ID {}", sessionId.get());
  }

  @Override
  public void onDisconnected() {

  }

  public String getSessionId() {
    return String.valueOf(sessionId.get());
  }
}
