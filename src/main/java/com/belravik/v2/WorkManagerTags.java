/*
 * Tag strings for WorkManager jobs that upload data, upload video or create annotations, so
 * callers can find or cancel each kind of job by its tag.
 */
package com.belravik.v2;

public abstract class WorkManagerTags {

    public static final String UPLOAD_DATA = "com.belravik.brainlink.worker.upload";
    public static final String UPLOAD_VIDEO = "com.belravik.brainlink.worker.video";
    public static final String CREATE_ANNOTATION = "com.belravik.brainlink.worker.annotation";

}
