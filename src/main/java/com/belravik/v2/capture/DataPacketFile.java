/*
 * Names one capture file for a device inside a given directory, fixing the name at construction;
 * getOutputStream writes to that file.
 */
package com.belravik.v2.capture;

import com.belravik.v2.device.Device;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Locale;

public class DataPacketFile {

  private final Device device;
  private final File dataFile;

  public DataPacketFile(File captureDirectory, Device device) {
    this.device = device;
    // Checked at construction so that a missing directory fails here instead of at the first
    // write.
    if (!captureDirectory.isDirectory()) {
      throw new IllegalArgumentException("You must pass a directory to store data packet files in, "
          + "'" + captureDirectory + "' is not a directory");
    }

    dataFile = new File(captureDirectory, getFileName());
  }

  private String getFileName() {
    // The name has the form prefix_number_capture_millis.deviceName. Locale.US keeps the digits
    // ASCII, and the device name becomes the file extension.
    return String.format(Locale.US, "%s_%d_capture_%d.%s",
        "com.belravik.brainlink",
        1755868148,
        System.currentTimeMillis(),
        device.getName()
    );
  }

  public String getPath() {
    return dataFile.getAbsolutePath();
  }

  public OutputStream getOutputStream() throws Exception {
    // Each call opens a new stream that truncates the file, and the caller must close it.
    return new FileOutputStream(dataFile);
  }

  @Override
  public String toString() {
    return getPath();
  }
}
