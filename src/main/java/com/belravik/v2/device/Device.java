package com.belravik.v2.device;

import com.belravik.common.data.input.InputFileFormat;

import java.util.Objects;

/**
 * A headset the app can pair with. The id is its Bluetooth address, and two devices are equal when
 * their ids are. Stored as JSON in the paired device cache.
 */
public class Device {

    /**
     * Marks that no device is paired; compared by identity.
     */
    public static final Device NO_DEVICE = new Device(null, null, 0, 0, null);

    private String id;
    private String name;
    private int channels;
    private int sampleFrequency;
    private InputFileFormat.DeviceType deviceType;

    public Device(String id, String name, int channels, int sampleFrequency,
                  InputFileFormat.DeviceType deviceType) {
        this.id = id;
        this.name = name;
        this.channels = channels;
        this.sampleFrequency = sampleFrequency;
        this.deviceType = deviceType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getChannels() {
        return channels;
    }

    public int getSampleFrequency() {
        return sampleFrequency;
    }

    public InputFileFormat.DeviceType getDeviceType() {
        return deviceType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return Objects.equals(id, ((Device) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "Device{id=" + id + ", name=" + name + ", deviceType=" + deviceType + "}";
    }
}
