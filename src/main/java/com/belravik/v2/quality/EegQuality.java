/*
 * Two-level signal quality; GOOD when the average quality value is below 40.
 */
package com.belravik.v2.quality;

public enum EegQuality {
    GOOD, BAD
}
