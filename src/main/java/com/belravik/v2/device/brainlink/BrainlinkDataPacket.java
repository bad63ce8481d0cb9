/*
 * Pairs a packet kind with one integer reading; packets are equal and hash alike exactly when both
 * fields match.
 */
package com.belravik.v2.device.brainlink;

import java.util.Objects;

public class BrainlinkDataPacket {
    private Type type;
    private int data;

    public BrainlinkDataPacket(Type type, int data) {
        this.type = type;
        this.data = data;
    }

    public Type getType() {
        return type;
    }

    public int getData() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BrainlinkDataPacket that = (BrainlinkDataPacket) o;
        return data == that.data &&
                type == that.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, data);
    }

    @Override
    public String toString() {
        return "BrainlinkDataPacket{" +
                "type=" + type +
                ", data=" + data +
                '}';
    }

    /**
     * Handlers compare a packet's type against one of these constants to decide whether to convert
     * it.
     */
    public enum Type {
        EEG, QUALITY, CHECKSUM_FAILED, RECORD_FAIL
    }
}
