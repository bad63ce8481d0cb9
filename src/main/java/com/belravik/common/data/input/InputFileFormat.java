package com.belravik.common.data.input;

public final class InputFileFormat {
    private InputFileFormat() {}

    public static void registerAllExtensions(@SuppressWarnings("unused") com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public enum DataType
            implements com.google.protobuf.Internal.EnumLite {
        EEG(0),
        QUALITY(1),
        SCORE(2),
        DETECTION(3),
        SMOOTHED_QUALITY(4),
        UNRECOGNIZED(-1),
        ;

        public static final int EEG_VALUE = 0;
        public static final int QUALITY_VALUE = 1;
        public static final int SCORE_VALUE = 2;
        public static final int DETECTION_VALUE = 3;
        public static final int SMOOTHED_QUALITY_VALUE = 4;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static DataType valueOf(int value) {
            return forNumber(value);
        }

        public static DataType forNumber(int value) {
            switch (value) {
                case 0: return EEG;
                case 1: return QUALITY;
                case 2: return SCORE;
                case 3: return DETECTION;
                case 4: return SMOOTHED_QUALITY;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<DataType>
                internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                DataType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<DataType>() {
                    @Override
                    public DataType findValueByNumber(int number) {
                        return DataType.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
                internalGetVerifier() {
            return DataTypeVerifier.INSTANCE;
        }

        private static final class DataTypeVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new DataTypeVerifier();
            @Override
            public boolean isInRange(int number) {
                return DataType.forNumber(number) != null;
            }
        };

        private final int value;

        private DataType(int value) {
            this.value = value;
        }
    }

    public enum DeviceType
            implements com.google.protobuf.Internal.EnumLite {
        MUSE_2014(0),
        MUSE_2016(1),
        BRAINLINK_LITE(2),
        UNRECOGNIZED(-1),
        ;

        public static final int MUSE_2014_VALUE = 0;
        public static final int MUSE_2016_VALUE = 1;
        public static final int BRAINLINK_LITE_VALUE = 2;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static DeviceType valueOf(int value) {
            return forNumber(value);
        }

        public static DeviceType forNumber(int value) {
            switch (value) {
                case 0: return MUSE_2014;
                case 1: return MUSE_2016;
                case 2: return BRAINLINK_LITE;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<DeviceType>
                internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                DeviceType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<DeviceType>() {
                    @Override
                    public DeviceType findValueByNumber(int number) {
                        return DeviceType.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier 
                internalGetVerifier() {
            return DeviceTypeVerifier.INSTANCE;
        }

        private static final class DeviceTypeVerifier implements 
                com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier 
                    INSTANCE = new DeviceTypeVerifier();
            @Override
            public boolean isInRange(int number) {
                return DeviceType.forNumber(number) != null;
            }
        };

        private final int value;

        private DeviceType(int value) {
            this.value = value;
        }
    }

    public interface InputDataPacketCollectionOrBuilder extends

            com.google.protobuf.MessageLiteOrBuilder {

        String getAccount();

        com.google.protobuf.ByteString
        getAccountBytes();

        String getSessionId();

        com.google.protobuf.ByteString
        getSessionIdBytes();

        int getDeviceTypeValue();

        DeviceType getDeviceType();

        int getMetadataCount();

        boolean containsMetadata(
                String key);

        @Deprecated
        java.util.Map<String, String>
        getMetadata();

        java.util.Map<String, String>
        getMetadataMap();

        String getMetadataOrDefault(
                String key,
                String defaultValue);

        String getMetadataOrThrow(
                String key);

        java.util.List<InputDataPacket>
        getPacketsList();

        InputDataPacket getPackets(int index);

        int getPacketsCount();

        String getLastTimestampPreviousBuffer();

        com.google.protobuf.ByteString
        getLastTimestampPreviousBufferBytes();
    }

    public static final class InputDataPacketCollection extends
            com.google.protobuf.GeneratedMessageLite<
                    InputDataPacketCollection, InputDataPacketCollection.Builder> implements

            InputDataPacketCollectionOrBuilder {
        private InputDataPacketCollection() {
            account_ = "";
            sessionId_ = "";
            packets_ = emptyProtobufList();
            lastTimestampPreviousBuffer_ = "";
        }
        public static final int ACCOUNT_FIELD_NUMBER = 1;
        private String account_;
        @Override

        public String getAccount() {
            return account_;
        }
        @Override

        public com.google.protobuf.ByteString
        getAccountBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(account_);
        }
        private void setAccount(
                String value) {
            value.getClass();
            account_ = value;
        }
        private void clearAccount() {

            account_ = getDefaultInstance().getAccount();
        }
        private void setAccountBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            account_ = value.toStringUtf8();

        }

        public static final int SESSION_ID_FIELD_NUMBER = 2;
        private String sessionId_;
        @Override

        public String getSessionId() {
            return sessionId_;
        }
        @Override

        public com.google.protobuf.ByteString
        getSessionIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(sessionId_);
        }
        private void setSessionId(
                String value) {
            value.getClass();
            sessionId_ = value;
        }
        private void clearSessionId() {

            sessionId_ = getDefaultInstance().getSessionId();
        }
        private void setSessionIdBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            sessionId_ = value.toStringUtf8();

        }

        public static final int DEVICE_TYPE_FIELD_NUMBER = 3;
        private int deviceType_;
        @Override

        public int getDeviceTypeValue() {
            return deviceType_;
        }
        @Override

        public DeviceType getDeviceType() {
            DeviceType result = DeviceType.forNumber(deviceType_);
            return result == null ? DeviceType.UNRECOGNIZED : result;
        }
        private void setDeviceTypeValue(int value) {
            deviceType_ = value;
        }
        private void setDeviceType(DeviceType value) {
            deviceType_ = value.getNumber();

        }
        private void clearDeviceType() {

            deviceType_ = 0;
        }

        public static final int METADATA_FIELD_NUMBER = 4;
        private static final class MetadataDefaultEntryHolder {
            static final com.google.protobuf.MapEntryLite<
                    String, String> defaultEntry =
                    com.google.protobuf.MapEntryLite
                            .<String, String>newDefaultInstance(
                                    com.google.protobuf.WireFormat.FieldType.STRING,
                                    "",
                                    com.google.protobuf.WireFormat.FieldType.STRING,
                                    "");
        }
        private com.google.protobuf.MapFieldLite<
                String, String> metadata_ =
                com.google.protobuf.MapFieldLite.emptyMapField();
        private com.google.protobuf.MapFieldLite<String, String>
        internalGetMetadata() {
            return metadata_;
        }
        private com.google.protobuf.MapFieldLite<String, String>
        internalGetMutableMetadata() {
            if (!metadata_.isMutable()) {
                metadata_ = metadata_.mutableCopy();
            }
            return metadata_;
        }
        @Override

        public int getMetadataCount() {
            return internalGetMetadata().size();
        }
        @Override

        public boolean containsMetadata(
                String key) {
            key.getClass();
            return internalGetMetadata().containsKey(key);
        }

        @Deprecated
        @Override
        public java.util.Map<String, String> getMetadata() {
            return getMetadataMap();
        }
        @Override

        public java.util.Map<String, String> getMetadataMap() {
            return java.util.Collections.unmodifiableMap(
                    internalGetMetadata());
        }
        @Override

        public String getMetadataOrDefault(
                String key,
                String defaultValue) {
            key.getClass();
            java.util.Map<String, String> map =
                    internalGetMetadata();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        @Override

        public String getMetadataOrThrow(
                String key) {
            key.getClass();
            java.util.Map<String, String> map =
                    internalGetMetadata();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }
        private java.util.Map<String, String>
        getMutableMetadataMap() {
            return internalGetMutableMetadata();
        }

        public static final int PACKETS_FIELD_NUMBER = 5;
        private com.google.protobuf.Internal.ProtobufList<
                InputDataPacket> packets_;
        @Override

        public java.util.List<InputDataPacket> getPacketsList() {
            return packets_;
        }
        public java.util.List<? extends InputDataPacketOrBuilder>
        getPacketsOrBuilderList() {
            return packets_;
        }
        @Override

        public int getPacketsCount() {
            return packets_.size();
        }
        @Override

        public InputDataPacket getPackets(int index) {
            return packets_.get(index);
        }
        public InputDataPacketOrBuilder getPacketsOrBuilder(
                int index) {
            return packets_.get(index);
        }
        private void ensurePacketsIsMutable() {

            com.google.protobuf.Internal.ProtobufList<InputDataPacket> tmp = packets_;
            if (!tmp.isModifiable()) {
                packets_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setPackets(
                int index, InputDataPacket value) {
            value.getClass();
            ensurePacketsIsMutable();
            packets_.set(index, value);
        }
        private void addPackets(InputDataPacket value) {
            value.getClass();
            ensurePacketsIsMutable();
            packets_.add(value);
        }
        private void addPackets(
                int index, InputDataPacket value) {
            value.getClass();
            ensurePacketsIsMutable();
            packets_.add(index, value);
        }
        private void addAllPackets(
                Iterable<? extends InputDataPacket> values) {
            ensurePacketsIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, packets_);
        }
        private void clearPackets() {
            packets_ = emptyProtobufList();
        }
        private void removePackets(int index) {
            ensurePacketsIsMutable();
            packets_.remove(index);
        }

        public static final int LAST_TIMESTAMP_PREVIOUS_BUFFER_FIELD_NUMBER = 6;
        private String lastTimestampPreviousBuffer_;
        @Override

        public String getLastTimestampPreviousBuffer() {
            return lastTimestampPreviousBuffer_;
        }
        @Override

        public com.google.protobuf.ByteString
        getLastTimestampPreviousBufferBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(lastTimestampPreviousBuffer_);
        }
        private void setLastTimestampPreviousBuffer(
                String value) {
            value.getClass();
            lastTimestampPreviousBuffer_ = value;
        }
        private void clearLastTimestampPreviousBuffer() {

            lastTimestampPreviousBuffer_ = getDefaultInstance().getLastTimestampPreviousBuffer();
        }
        private void setLastTimestampPreviousBufferBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            lastTimestampPreviousBuffer_ = value.toStringUtf8();

        }

        public static InputDataPacketCollection parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static InputDataPacketCollection parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static InputDataPacketCollection parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static InputDataPacketCollection parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static InputDataPacketCollection parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static InputDataPacketCollection parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static InputDataPacketCollection parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static InputDataPacketCollection parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static InputDataPacketCollection parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static InputDataPacketCollection parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static InputDataPacketCollection parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static InputDataPacketCollection parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(InputDataPacketCollection prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new InputDataPacketCollection();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "account_",
                            "sessionId_",
                            "deviceType_",
                            "metadata_",
                            MetadataDefaultEntryHolder.defaultEntry,
                            "packets_",
                            InputDataPacket.class,
                            "lastTimestampPreviousBuffer_",
                    };
                    String info =
                            "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0001\u0001\u0000\u0001\u0208" +
                                    "\u0002\u0208\u0003\f\u00042\u0005\u001b\u0006\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }

                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<InputDataPacketCollection> parser = PARSER;
                    if (parser == null) {
                        synchronized (InputDataPacketCollection.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<InputDataPacketCollection>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        InputDataPacketCollection, Builder> implements

                InputDataPacketCollectionOrBuilder {

            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override

            public String getAccount() {
                return instance.getAccount();
            }
            @Override

            public com.google.protobuf.ByteString
            getAccountBytes() {
                return instance.getAccountBytes();
            }
            public Builder setAccount(
                    String value) {
                copyOnWrite();
                instance.setAccount(value);
                return this;
            }
            public Builder clearAccount() {
                copyOnWrite();
                instance.clearAccount();
                return this;
            }
            public Builder setAccountBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setAccountBytes(value);
                return this;
            }

            @Override

            public String getSessionId() {
                return instance.getSessionId();
            }
            @Override

            public com.google.protobuf.ByteString
            getSessionIdBytes() {
                return instance.getSessionIdBytes();
            }
            public Builder setSessionId(
                    String value) {
                copyOnWrite();
                instance.setSessionId(value);
                return this;
            }
            public Builder clearSessionId() {
                copyOnWrite();
                instance.clearSessionId();
                return this;
            }
            public Builder setSessionIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setSessionIdBytes(value);
                return this;
            }

            @Override

            public int getDeviceTypeValue() {
                return instance.getDeviceTypeValue();
            }
            public Builder setDeviceTypeValue(int value) {
                copyOnWrite();
                instance.setDeviceTypeValue(value);
                return this;
            }
            @Override

            public DeviceType getDeviceType() {
                return instance.getDeviceType();
            }
            public Builder setDeviceType(DeviceType value) {
                copyOnWrite();
                instance.setDeviceType(value);
                return this;
            }
            public Builder clearDeviceType() {
                copyOnWrite();
                instance.clearDeviceType();
                return this;
            }

            @Override

            public int getMetadataCount() {
                return instance.getMetadataMap().size();
            }
            @Override

            public boolean containsMetadata(
                    String key) {
                key.getClass();
                return instance.getMetadataMap().containsKey(key);
            }
            public Builder clearMetadata() {
                copyOnWrite();
                instance.getMutableMetadataMap().clear();
                return this;
            }
            public Builder removeMetadata(
                    String key) {
                key.getClass();
                copyOnWrite();
                instance.getMutableMetadataMap().remove(key);
                return this;
            }

            @Deprecated
            @Override
            public java.util.Map<String, String> getMetadata() {
                return getMetadataMap();
            }
            @Override

            public java.util.Map<String, String> getMetadataMap() {
                return java.util.Collections.unmodifiableMap(
                        instance.getMetadataMap());
            }
            @Override

            public String getMetadataOrDefault(
                    String key,
                    String defaultValue) {
                key.getClass();
                java.util.Map<String, String> map =
                        instance.getMetadataMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            @Override

            public String getMetadataOrThrow(
                    String key) {
                key.getClass();
                java.util.Map<String, String> map =
                        instance.getMetadataMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }
            public Builder putMetadata(
                    String key,
                    String value) {
                key.getClass();
                value.getClass();
                copyOnWrite();
                instance.getMutableMetadataMap().put(key, value);
                return this;
            }
            public Builder putAllMetadata(
                    java.util.Map<String, String> values) {
                copyOnWrite();
                instance.getMutableMetadataMap().putAll(values);
                return this;
            }

            @Override

            public java.util.List<InputDataPacket> getPacketsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getPacketsList());
            }
            @Override

            public int getPacketsCount() {
                return instance.getPacketsCount();
            }
            @Override

            public InputDataPacket getPackets(int index) {
                return instance.getPackets(index);
            }
            public Builder setPackets(
                    int index, InputDataPacket value) {
                copyOnWrite();
                instance.setPackets(index, value);
                return this;
            }
            public Builder setPackets(
                    int index, InputDataPacket.Builder builderForValue) {
                copyOnWrite();
                instance.setPackets(index, builderForValue.build());
                return this;
            }
            public Builder addPackets(InputDataPacket value) {
                copyOnWrite();
                instance.addPackets(value);
                return this;
            }
            public Builder addPackets(
                    int index, InputDataPacket value) {
                copyOnWrite();
                instance.addPackets(index, value);
                return this;
            }
            public Builder addPackets(
                    InputDataPacket.Builder builderForValue) {
                copyOnWrite();
                instance.addPackets(builderForValue.build());
                return this;
            }
            public Builder addPackets(
                    int index, InputDataPacket.Builder builderForValue) {
                copyOnWrite();
                instance.addPackets(index, builderForValue.build());
                return this;
            }
            public Builder addAllPackets(
                    Iterable<? extends InputDataPacket> values) {
                copyOnWrite();
                instance.addAllPackets(values);
                return this;
            }
            public Builder clearPackets() {
                copyOnWrite();
                instance.clearPackets();
                return this;
            }
            public Builder removePackets(int index) {
                copyOnWrite();
                instance.removePackets(index);
                return this;
            }

            @Override

            public String getLastTimestampPreviousBuffer() {
                return instance.getLastTimestampPreviousBuffer();
            }
            @Override

            public com.google.protobuf.ByteString
            getLastTimestampPreviousBufferBytes() {
                return instance.getLastTimestampPreviousBufferBytes();
            }
            public Builder setLastTimestampPreviousBuffer(
                    String value) {
                copyOnWrite();
                instance.setLastTimestampPreviousBuffer(value);
                return this;
            }
            public Builder clearLastTimestampPreviousBuffer() {
                copyOnWrite();
                instance.clearLastTimestampPreviousBuffer();
                return this;
            }
            public Builder setLastTimestampPreviousBufferBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setLastTimestampPreviousBufferBytes(value);
                return this;
            }

        }

        private static final InputDataPacketCollection DEFAULT_INSTANCE;
        static {
            InputDataPacketCollection defaultInstance = new InputDataPacketCollection();

            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    InputDataPacketCollection.class, defaultInstance);
        }

        public static InputDataPacketCollection getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<InputDataPacketCollection> PARSER;

        public static com.google.protobuf.Parser<InputDataPacketCollection> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface InputDataPacketOrBuilder extends

            com.google.protobuf.MessageLiteOrBuilder {

        String getTimestamp();

        com.google.protobuf.ByteString
        getTimestampBytes();

        int getDataIndex();

        int getDataTypeValue();

        DataType getDataType();

        java.util.List<Float> getDataList();
        int getDataCount();
        float getData(int index);

        int getPropertiesCount();

        boolean containsProperties(
                String key);

        @Deprecated
        java.util.Map<String, String>
        getProperties();

        java.util.Map<String, String>
        getPropertiesMap();

        String getPropertiesOrDefault(
                String key,
                String defaultValue);

        String getPropertiesOrThrow(
                String key);
    }

    public static final class InputDataPacket extends
            com.google.protobuf.GeneratedMessageLite<
                    InputDataPacket, InputDataPacket.Builder> implements

            InputDataPacketOrBuilder {
        private InputDataPacket() {
            timestamp_ = "";
            data_ = emptyFloatList();
        }
        public static final int TIMESTAMP_FIELD_NUMBER = 1;
        private String timestamp_;
        @Override

        public String getTimestamp() {
            return timestamp_;
        }
        @Override

        public com.google.protobuf.ByteString
        getTimestampBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(timestamp_);
        }
        private void setTimestamp(
                String value) {
            value.getClass();
            timestamp_ = value;
        }
        private void clearTimestamp() {

            timestamp_ = getDefaultInstance().getTimestamp();
        }
        private void setTimestampBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            timestamp_ = value.toStringUtf8();

        }

        public static final int DATA_INDEX_FIELD_NUMBER = 2;
        private int dataIndex_;
        @Override

        public int getDataIndex() {
            return dataIndex_;
        }
        private void setDataIndex(int value) {

            dataIndex_ = value;
        }
        private void clearDataIndex() {

            dataIndex_ = 0;
        }

        public static final int DATA_TYPE_FIELD_NUMBER = 3;
        private int dataType_;
        @Override

        public int getDataTypeValue() {
            return dataType_;
        }
        @Override

        public DataType getDataType() {
            DataType result = DataType.forNumber(dataType_);
            return result == null ? DataType.UNRECOGNIZED : result;
        }
        private void setDataTypeValue(int value) {
            dataType_ = value;
        }
        private void setDataType(DataType value) {
            dataType_ = value.getNumber();

        }
        private void clearDataType() {

            dataType_ = 0;
        }

        public static final int DATA_FIELD_NUMBER = 4;
        private com.google.protobuf.Internal.FloatList data_;
        @Override

        public java.util.List<Float>
        getDataList() {
            return data_;
        }
        @Override

        public int getDataCount() {
            return data_.size();
        }
        @Override

        public float getData(int index) {
            return data_.getFloat(index);
        }
        private void ensureDataIsMutable() {

            com.google.protobuf.Internal.FloatList tmp = data_;
            if (!tmp.isModifiable()) {
                data_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setData(
                int index, float value) {
            ensureDataIsMutable();
            data_.setFloat(index, value);
        }
        private void addData(float value) {
            ensureDataIsMutable();
            data_.addFloat(value);
        }
        private void addAllData(
                Iterable<? extends Float> values) {
            ensureDataIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, data_);
        }
        private void clearData() {
            data_ = emptyFloatList();
        }

        private int dataMemoizedSerializedSize = -1;

        public static final int PROPERTIES_FIELD_NUMBER = 5;
        private static final class PropertiesDefaultEntryHolder {
            static final com.google.protobuf.MapEntryLite<
                    String, String> defaultEntry =
                    com.google.protobuf.MapEntryLite
                            .<String, String>newDefaultInstance(
                                    com.google.protobuf.WireFormat.FieldType.STRING,
                                    "",
                                    com.google.protobuf.WireFormat.FieldType.STRING,
                                    "");
        }
        private com.google.protobuf.MapFieldLite<
                String, String> properties_ =
                com.google.protobuf.MapFieldLite.emptyMapField();
        private com.google.protobuf.MapFieldLite<String, String>
        internalGetProperties() {
            return properties_;
        }
        private com.google.protobuf.MapFieldLite<String, String>
        internalGetMutableProperties() {
            if (!properties_.isMutable()) {
                properties_ = properties_.mutableCopy();
            }
            return properties_;
        }
        @Override

        public int getPropertiesCount() {
            return internalGetProperties().size();
        }
        @Override

        public boolean containsProperties(
                String key) {
            key.getClass();
            return internalGetProperties().containsKey(key);
        }

        @Deprecated
        @Override
        public java.util.Map<String, String> getProperties() {
            return getPropertiesMap();
        }
        @Override

        public java.util.Map<String, String> getPropertiesMap() {
            return java.util.Collections.unmodifiableMap(
                    internalGetProperties());
        }
        @Override

        public String getPropertiesOrDefault(
                String key,
                String defaultValue) {
            key.getClass();
            java.util.Map<String, String> map =
                    internalGetProperties();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        @Override

        public String getPropertiesOrThrow(
                String key) {
            key.getClass();
            java.util.Map<String, String> map =
                    internalGetProperties();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }
        private java.util.Map<String, String>
        getMutablePropertiesMap() {
            return internalGetMutableProperties();
        }

        public static InputDataPacket parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static InputDataPacket parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static InputDataPacket parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static InputDataPacket parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static InputDataPacket parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static InputDataPacket parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static InputDataPacket parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static InputDataPacket parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static InputDataPacket parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static InputDataPacket parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static InputDataPacket parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static InputDataPacket parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(InputDataPacket prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new InputDataPacket();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "timestamp_",
                            "dataIndex_",
                            "dataType_",
                            "data_",
                            "properties_",
                            PropertiesDefaultEntryHolder.defaultEntry,
                    };
                    String info =
                            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0001\u0001\u0000\u0001\u0208" +
                                    "\u0002\u0004\u0003\f\u0004$\u00052";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }

                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<InputDataPacket> parser = PARSER;
                    if (parser == null) {
                        synchronized (InputDataPacket.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<InputDataPacket>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        InputDataPacket, Builder> implements

                InputDataPacketOrBuilder {

            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override

            public String getTimestamp() {
                return instance.getTimestamp();
            }
            @Override

            public com.google.protobuf.ByteString
            getTimestampBytes() {
                return instance.getTimestampBytes();
            }
            public Builder setTimestamp(
                    String value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }
            public Builder clearTimestamp() {
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }
            public Builder setTimestampBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setTimestampBytes(value);
                return this;
            }

            @Override

            public int getDataIndex() {
                return instance.getDataIndex();
            }
            public Builder setDataIndex(int value) {
                copyOnWrite();
                instance.setDataIndex(value);
                return this;
            }
            public Builder clearDataIndex() {
                copyOnWrite();
                instance.clearDataIndex();
                return this;
            }

            @Override

            public int getDataTypeValue() {
                return instance.getDataTypeValue();
            }
            public Builder setDataTypeValue(int value) {
                copyOnWrite();
                instance.setDataTypeValue(value);
                return this;
            }
            @Override

            public DataType getDataType() {
                return instance.getDataType();
            }
            public Builder setDataType(DataType value) {
                copyOnWrite();
                instance.setDataType(value);
                return this;
            }
            public Builder clearDataType() {
                copyOnWrite();
                instance.clearDataType();
                return this;
            }

            @Override
            public java.util.List<Float>
            getDataList() {
                return java.util.Collections.unmodifiableList(
                        instance.getDataList());
            }
            @Override

            public int getDataCount() {
                return instance.getDataCount();
            }
            @Override

            public float getData(int index) {
                return instance.getData(index);
            }
            public Builder setData(
                    int index, float value) {
                copyOnWrite();
                instance.setData(index, value);
                return this;
            }
            public Builder addData(float value) {
                copyOnWrite();
                instance.addData(value);
                return this;
            }
            public Builder addAllData(
                    Iterable<? extends Float> values) {
                copyOnWrite();
                instance.addAllData(values);
                return this;
            }
            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }

            @Override

            public int getPropertiesCount() {
                return instance.getPropertiesMap().size();
            }
            @Override

            public boolean containsProperties(
                    String key) {
                key.getClass();
                return instance.getPropertiesMap().containsKey(key);
            }
            public Builder clearProperties() {
                copyOnWrite();
                instance.getMutablePropertiesMap().clear();
                return this;
            }
            public Builder removeProperties(
                    String key) {
                key.getClass();
                copyOnWrite();
                instance.getMutablePropertiesMap().remove(key);
                return this;
            }

            @Deprecated
            @Override
            public java.util.Map<String, String> getProperties() {
                return getPropertiesMap();
            }
            @Override

            public java.util.Map<String, String> getPropertiesMap() {
                return java.util.Collections.unmodifiableMap(
                        instance.getPropertiesMap());
            }
            @Override

            public String getPropertiesOrDefault(
                    String key,
                    String defaultValue) {
                key.getClass();
                java.util.Map<String, String> map =
                        instance.getPropertiesMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            @Override

            public String getPropertiesOrThrow(
                    String key) {
                key.getClass();
                java.util.Map<String, String> map =
                        instance.getPropertiesMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }
            public Builder putProperties(
                    String key,
                    String value) {
                key.getClass();
                value.getClass();
                copyOnWrite();
                instance.getMutablePropertiesMap().put(key, value);
                return this;
            }
            public Builder putAllProperties(
                    java.util.Map<String, String> values) {
                copyOnWrite();
                instance.getMutablePropertiesMap().putAll(values);
                return this;
            }

        }

        private static final InputDataPacket DEFAULT_INSTANCE;
        static {
            InputDataPacket defaultInstance = new InputDataPacket();

            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    InputDataPacket.class, defaultInstance);
        }

        public static InputDataPacket getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<InputDataPacket> PARSER;

        public static com.google.protobuf.Parser<InputDataPacket> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

}
