/*
 * Common contract for any source that exposes an RxJava Observable of input data packets to its
 * subscribers.
 */
package com.belravik.v2;

import com.belravik.common.data.input.InputFileFormat;

import io.reactivex.Observable;

public interface DataPacketStreamProvider {


    /**
     * @return Stream of {@link InputFileFormat.InputDataPacket}.
     */
    Observable<InputFileFormat.InputDataPacket> getDataPacketStream();

}
