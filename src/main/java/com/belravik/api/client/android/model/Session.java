package com.belravik.api.client.android.model;

/**
 * Gson model named only by the API interfaces; the app reads and sets none of its fields.
 */
public class Session {
}
