/*
 * Static file helpers: create a directory tree, write a stream or a byte array to a file, and move
 * a file into a directory. The two write helpers log an IO failure and return false, while
 * directory creation throws instead.
 */
package com.belravik.v2.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(FileUtils.class);

    /**
     * Returns the same File so callers can use it inline. An existing path is returned untouched
     * even if it is a plain file, since only exists() is checked.
     */
    public static File createDirectories(File directory) {
        if(!directory.exists()) {
            boolean created = directory.mkdirs();
            if(!created) {
                LOGGER.error("Could not create data directory {}", directory.toString());
                throw new RuntimeException("Error creating data directories");
            }
            LOGGER.info("Created data directory {}", directory.toString());
        }
        return directory;
    }

    public static boolean copyInputStreamToFile(InputStream inputStream, File file ) {

        // try-with-resources closes the output even on failure. The input stream is never closed
        // here, so the caller still owns it. FileOutputStream truncates any existing file.
        try (OutputStream outputStream = new FileOutputStream(file)) {
            int read;
            // Copies in 1024-byte chunks and writes only the count each read filled; a 2500-byte
            // stream is written as 1024, 1024, then 452 bytes.
            byte[] bytes = new byte[1024];
            while ((read = inputStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, read);
            }
            outputStream.flush();
        } catch (IOException e) {
            LOGGER.error("Error copying input stream to file", e);
            return false;
        }
        return true;
    }

    public static boolean writeBytes(byte[] data, File file) {
        // Opening truncates an existing file, so on success the file holds exactly data.
        try (OutputStream outputStream = new FileOutputStream(file)) {
            outputStream.write(data);
            outputStream.flush();
        } catch (IOException e) {
            LOGGER.error("Error writing bytes stream to file", e);
            return false;
        }
        return true;
    }

    /**
     * The source file keeps its name inside destinationDir. Returns where the file is: the moved
     * file, or sourceFile if the rename fails.
     */
    public static File moveFileToDir(File sourceFile, File destinationDir) {
        File destinationFile = new File(destinationDir, sourceFile.getName());
        return sourceFile.renameTo(destinationFile) ? destinationFile : sourceFile;
    }
}
