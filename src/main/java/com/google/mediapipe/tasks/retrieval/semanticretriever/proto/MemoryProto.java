package com.google.mediapipe.tasks.retrieval.semanticretriever.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import unnamed.OutputHolder;

public final class MemoryProto {
  private MemoryProto() {}

  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {}

  public interface MemoryEntryOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    /** optional string text = 1; */
    boolean hasText();
    /** optional string text = 1; */
    String getText();
    /** optional string text = 1; */
    ByteString getTextBytes();

    /** optional Metadata metadata = 2; */
    boolean hasMetadata();
    /** optional Metadata metadata = 2; */
    Metadata getMetadata();

    /** optional string custom_embedding_text = 3; */
    boolean hasCustomEmbeddingText();
    /** optional string custom_embedding_text = 3; */
    String getCustomEmbeddingText();
    /** optional string custom_embedding_text = 3; */
    ByteString getCustomEmbeddingTextBytes();
  }

  public static final class MemoryEntry
      extends com.google.protobuf.GeneratedMessageLite<
              MemoryEntry, MemoryEntry.Builder>
      implements MemoryEntryOrBuilder {
    private MemoryEntry() {
      text_ = "";
      customEmbeddingText_ = "";
    }
    private int bitField0_;
    public static final int TEXT_FIELD_NUMBER = 1;
    private String text_;
    /** optional string text = 1; */
    @Override
    public boolean hasText() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /** optional string text = 1; */
    @Override
    public String getText() {
      return text_;
    }
    /** optional string text = 1; */
    @Override
    public ByteString getTextBytes() {
      return ByteString.copyFromUtf8(text_);
    }
    /** optional string text = 1; */
    private void setText(
        String value) {
      value.getClass();
      bitField0_ |= 0x00000001;
      text_ = value;
    }
    /** optional string text = 1; */
    private void clearText() {
      bitField0_ = (bitField0_ & ~0x00000001);
      text_ = getDefaultInstance().getText();
    }
    /** optional string text = 1; */
    private void setTextBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      text_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int METADATA_FIELD_NUMBER = 2;
    private Metadata metadata_;
    /** optional Metadata metadata = 2; */
    @Override
    public boolean hasMetadata() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /** optional Metadata metadata = 2; */
    @Override
    public Metadata getMetadata() {
      return metadata_ == null ? Metadata.getDefaultInstance() : metadata_;
    }
    /** optional Metadata metadata = 2; */
    private void setMetadata(Metadata value) {
      value.getClass();
      metadata_ = value;
      bitField0_ |= 0x00000002;
    }

    /** optional Metadata metadata = 2; */
    private void mergeMetadata(Metadata value) {
      value.getClass();
      Metadata currentValue = metadata_;
      if (currentValue != null &&
          currentValue != Metadata.getDefaultInstance()) {
        metadata_ =
            Metadata.newBuilder(currentValue).mergeFrom(value)
                .buildPartial();
      } else {
        metadata_ = value;
      }
      bitField0_ |= 0x00000002;
    }

    /** optional Metadata metadata = 2; */
    private void clearMetadata() {  metadata_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static final int CUSTOM_EMBEDDING_TEXT_FIELD_NUMBER = 3;
    private String customEmbeddingText_;
    /** optional string custom_embedding_text = 3; */
    @Override
    public boolean hasCustomEmbeddingText() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /** optional string custom_embedding_text = 3; */
    @Override
    public String getCustomEmbeddingText() {
      return customEmbeddingText_;
    }
    /** optional string custom_embedding_text = 3; */
    @Override
    public ByteString getCustomEmbeddingTextBytes() {
      return ByteString.copyFromUtf8(customEmbeddingText_);
    }
    /** optional string custom_embedding_text = 3; */
    private void setCustomEmbeddingText(
        String value) {
      value.getClass();
      bitField0_ |= 0x00000004;
      customEmbeddingText_ = value;
    }
    /** optional string custom_embedding_text = 3; */
    private void clearCustomEmbeddingText() {
      bitField0_ = (bitField0_ & ~0x00000004);
      customEmbeddingText_ = getDefaultInstance().getCustomEmbeddingText();
    }
    /** optional string custom_embedding_text = 3; */
    private void setCustomEmbeddingTextBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      customEmbeddingText_ = value.toStringUtf8();
      bitField0_ |= 0x00000004;
    }

    public static MemoryEntry parseFrom(
        ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MemoryEntry parseFrom(
        ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MemoryEntry parseFrom(
        ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MemoryEntry parseFrom(
        ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MemoryEntry parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MemoryEntry parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MemoryEntry parseFrom(InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MemoryEntry parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MemoryEntry parseDelimitedFrom(InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MemoryEntry parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MemoryEntry parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MemoryEntry parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(MemoryEntry prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          MemoryEntry, Builder>
        implements
        MemoryEntryOrBuilder {
      // Construct using com.google.mediapipe.tasks.retrieval.semanticretriever.proto.MemoryProto.MemoryEntry.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /** optional string text = 1; */
      @Override
      public boolean hasText() {
        return instance.hasText();
      }
      /** optional string text = 1; */
      @Override
      public String getText() {
        return instance.getText();
      }
      /** optional string text = 1; */
      @Override
      public ByteString getTextBytes() {
        return instance.getTextBytes();
      }
      /** optional string text = 1; */
      public Builder setText(
          String value) {
        copyOnWrite();
        instance.setText(value);
        return this;
      }
      /** optional string text = 1; */
      public Builder clearText() {
        copyOnWrite();
        instance.clearText();
        return this;
      }
      /** optional string text = 1; */
      public Builder setTextBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTextBytes(value);
        return this;
      }

      /** optional Metadata metadata = 2; */
      @Override
      public boolean hasMetadata() {
        return instance.hasMetadata();
      }
      /** optional Metadata metadata = 2; */
      @Override
      public Metadata getMetadata() {
        return instance.getMetadata();
      }
      /** optional Metadata metadata = 2; */
      public Builder setMetadata(Metadata value) {
        copyOnWrite();
        instance.setMetadata(value);
        return this;
      }
      /** optional Metadata metadata = 2; */
      public Builder setMetadata(
          Metadata.Builder builderForValue) {
        copyOnWrite();
        instance.setMetadata(builderForValue.build());
        return this;
      }
      /** optional Metadata metadata = 2; */
      public Builder mergeMetadata(Metadata value) {
        copyOnWrite();
        instance.mergeMetadata(value);
        return this;
      }
      /** optional Metadata metadata = 2; */
      public Builder clearMetadata() {  copyOnWrite();
        instance.clearMetadata();
        return this;
      }

      /** optional string custom_embedding_text = 3; */
      @Override
      public boolean hasCustomEmbeddingText() {
        return instance.hasCustomEmbeddingText();
      }
      /** optional string custom_embedding_text = 3; */
      @Override
      public String getCustomEmbeddingText() {
        return instance.getCustomEmbeddingText();
      }
      /** optional string custom_embedding_text = 3; */
      @Override
      public ByteString getCustomEmbeddingTextBytes() {
        return instance.getCustomEmbeddingTextBytes();
      }
      /** optional string custom_embedding_text = 3; */
      public Builder setCustomEmbeddingText(
          String value) {
        copyOnWrite();
        instance.setCustomEmbeddingText(value);
        return this;
      }
      /** optional string custom_embedding_text = 3; */
      public Builder clearCustomEmbeddingText() {
        copyOnWrite();
        instance.clearCustomEmbeddingText();
        return this;
      }
      /** optional string custom_embedding_text = 3; */
      public Builder setCustomEmbeddingTextBytes(
          ByteString value) {
        copyOnWrite();
        instance.setCustomEmbeddingTextBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MemoryEntry();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "text_",
              "metadata_",
              "customEmbeddingText_",
            };
            String info =
                "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1208\u0000" +
                "\u0002\u1009\u0001\u0003\u1208\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<MemoryEntry> parser = PARSER;
          if (parser == null) {
            synchronized (MemoryEntry.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<MemoryEntry>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      }
      throw null;
    }

    private static final MemoryEntry DEFAULT_INSTANCE;
    static {
      MemoryEntry defaultInstance = new MemoryEntry();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        MemoryEntry.class, defaultInstance);
    }

    public static MemoryEntry getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MemoryEntry> PARSER;

    public static com.google.protobuf.Parser<MemoryEntry> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface MemoryRecordOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    /** optional string text = 1; */
    boolean hasText();
    /** optional string text = 1; */
    String getText();
    /** optional string text = 1; */
    ByteString getTextBytes();

    /** repeated float embeddings = 2 [packed = true]; */
    List<Float> getEmbeddingsList();
    /** repeated float embeddings = 2 [packed = true]; */
    int getEmbeddingsCount();
    /** repeated float embeddings = 2 [packed = true]; */
    float getEmbeddings(int index);

    /** optional Metadata metadata = 3; */
    boolean hasMetadata();
    /** optional Metadata metadata = 3; */
    Metadata getMetadata();

    /** repeated Part parts = 4; */
    List<Part>
        getPartsList();
    /** repeated Part parts = 4; */
    Part getParts(int index);
    /** repeated Part parts = 4; */
    int getPartsCount();

    /** optional float similarity_score = 5; */
    boolean hasSimilarityScore();
    /** optional float similarity_score = 5; */
    float getSimilarityScore();

    /** optional string parent_id = 6; */
    boolean hasParentId();
    /** optional string parent_id = 6; */
    String getParentId();
    /** optional string parent_id = 6; */
    ByteString getParentIdBytes();

    /** optional string record_id = 7; */
    boolean hasRecordId();
    /** optional string record_id = 7; */
    String getRecordId();
    /** optional string record_id = 7; */
    ByteString getRecordIdBytes();

    /** optional string content_type = 8; */
    boolean hasContentType();
    /** optional string content_type = 8; */
    String getContentType();
    /** optional string content_type = 8; */
    ByteString getContentTypeBytes();

    /** repeated string child_ids = 9; */
    List<String>
        getChildIdsList();
    /** repeated string child_ids = 9; */
    int getChildIdsCount();
    /** repeated string child_ids = 9; */
    String getChildIds(int index);
    /** repeated string child_ids = 9; */
    ByteString
        getChildIdsBytes(int index);
  }

  public static final class MemoryRecord
      extends com.google.protobuf.GeneratedMessageLite<
              MemoryRecord, MemoryRecord.Builder>
      implements MemoryRecordOrBuilder {
    private MemoryRecord() {
      text_ = "";
      embeddings_ = emptyFloatList();
      parts_ = emptyProtobufList();
      parentId_ = "";
      recordId_ = "";
      contentType_ = "";
      childIds_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int TEXT_FIELD_NUMBER = 1;
    private String text_;
    /** optional string text = 1; */
    @Override
    public boolean hasText() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /** optional string text = 1; */
    @Override
    public String getText() {
      return text_;
    }
    /** optional string text = 1; */
    @Override
    public ByteString getTextBytes() {
      return ByteString.copyFromUtf8(text_);
    }
    /** optional string text = 1; */
    private void setText(
        String value) {
      value.getClass();
      bitField0_ |= 0x00000001;
      text_ = value;
    }
    /** optional string text = 1; */
    private void clearText() {
      bitField0_ = (bitField0_ & ~0x00000001);
      text_ = getDefaultInstance().getText();
    }
    /** optional string text = 1; */
    private void setTextBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      text_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int EMBEDDINGS_FIELD_NUMBER = 2;
    private Internal.FloatList embeddings_;
    /** repeated float embeddings = 2 [packed = true]; */
    @Override
    public List<Float>
        getEmbeddingsList() {
      return embeddings_;
    }
    /** repeated float embeddings = 2 [packed = true]; */
    @Override
    public int getEmbeddingsCount() {
      return embeddings_.size();
    }
    /** repeated float embeddings = 2 [packed = true]; */
    @Override
    public float getEmbeddings(int index) {
      return embeddings_.getFloat(index);
    }
    private void ensureEmbeddingsIsMutable() {
      Internal.FloatList tmp = embeddings_;
      if (!tmp.isModifiable()) {
        embeddings_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /** repeated float embeddings = 2 [packed = true]; */
    private void setEmbeddings(
        int index, float value) {
      ensureEmbeddingsIsMutable();
      embeddings_.setFloat(index, value);
    }
    /** repeated float embeddings = 2 [packed = true]; */
    private void addEmbeddings(float value) {
      ensureEmbeddingsIsMutable();
      embeddings_.addFloat(value);
    }
    /** repeated float embeddings = 2 [packed = true]; */
    private void addAllEmbeddings(
        Iterable<? extends Float> values) {
      ensureEmbeddingsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, embeddings_);
    }
    /** repeated float embeddings = 2 [packed = true]; */
    private void clearEmbeddings() {
      embeddings_ = emptyFloatList();
    }
    private int embeddingsMemoizedSerializedSize = -1;

    public static final int METADATA_FIELD_NUMBER = 3;
    private Metadata metadata_;
    /** optional Metadata metadata = 3; */
    @Override
    public boolean hasMetadata() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /** optional Metadata metadata = 3; */
    @Override
    public Metadata getMetadata() {
      return metadata_ == null ? Metadata.getDefaultInstance() : metadata_;
    }
    /** optional Metadata metadata = 3; */
    private void setMetadata(Metadata value) {
      value.getClass();
      metadata_ = value;
      bitField0_ |= 0x00000002;
    }

    /** optional Metadata metadata = 3; */
    private void mergeMetadata(Metadata value) {
      value.getClass();
      Metadata currentValue = metadata_;
      if (currentValue != null &&
          currentValue != Metadata.getDefaultInstance()) {
        metadata_ =
            Metadata.newBuilder(currentValue).mergeFrom(value)
                .buildPartial();
      } else {
        metadata_ = value;
      }
      bitField0_ |= 0x00000002;
    }

    /** optional Metadata metadata = 3; */
    private void clearMetadata() {  metadata_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static final int PARTS_FIELD_NUMBER = 4;
    private Internal.ProtobufList<Part> parts_;
    /** repeated Part parts = 4; */
    @Override
    public List<Part> getPartsList() {
      return parts_;
    }
    /** repeated Part parts = 4; */
    public List<? extends PartOrBuilder>
        getPartsOrBuilderList() {
      return parts_;
    }
    /** repeated Part parts = 4; */
    @Override
    public int getPartsCount() {
      return parts_.size();
    }
    /** repeated Part parts = 4; */
    @Override
    public Part getParts(int index) {
      return parts_.get(index);
    }
    /** repeated Part parts = 4; */
    public PartOrBuilder getPartsOrBuilder(
        int index) {
      return parts_.get(index);
    }
    private void ensurePartsIsMutable() {
      Internal.ProtobufList<Part> tmp = parts_;
      if (!tmp.isModifiable()) {
        parts_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /** repeated Part parts = 4; */
    private void setParts(
        int index, Part value) {
      value.getClass();
  ensurePartsIsMutable();
      parts_.set(index, value);
    }
    /** repeated Part parts = 4; */
    private void addParts(Part value) {
      value.getClass();
  ensurePartsIsMutable();
      parts_.add(value);
    }
    /** repeated Part parts = 4; */
    private void addParts(
        int index, Part value) {
      value.getClass();
  ensurePartsIsMutable();
      parts_.add(index, value);
    }
    /** repeated Part parts = 4; */
    private void addAllParts(
        Iterable<? extends Part> values) {
      ensurePartsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, parts_);
    }
    /** repeated Part parts = 4; */
    private void clearParts() {
      parts_ = emptyProtobufList();
    }
    /** repeated Part parts = 4; */
    private void removeParts(int index) {
      ensurePartsIsMutable();
      parts_.remove(index);
    }

    public static final int SIMILARITY_SCORE_FIELD_NUMBER = 5;
    private float similarityScore_;
    /** optional float similarity_score = 5; */
    @Override
    public boolean hasSimilarityScore() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /** optional float similarity_score = 5; */
    @Override
    public float getSimilarityScore() {
      return similarityScore_;
    }
    /** optional float similarity_score = 5; */
    private void setSimilarityScore(float value) {
      bitField0_ |= 0x00000004;
      similarityScore_ = value;
    }
    /** optional float similarity_score = 5; */
    private void clearSimilarityScore() {
      bitField0_ = (bitField0_ & ~0x00000004);
      similarityScore_ = 0F;
    }

    public static final int PARENT_ID_FIELD_NUMBER = 6;
    private String parentId_;
    /** optional string parent_id = 6; */
    @Override
    public boolean hasParentId() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /** optional string parent_id = 6; */
    @Override
    public String getParentId() {
      return parentId_;
    }
    /** optional string parent_id = 6; */
    @Override
    public ByteString getParentIdBytes() {
      return ByteString.copyFromUtf8(parentId_);
    }
    /** optional string parent_id = 6; */
    private void setParentId(
        String value) {
      value.getClass();
      bitField0_ |= 0x00000008;
      parentId_ = value;
    }
    /** optional string parent_id = 6; */
    private void clearParentId() {
      bitField0_ = (bitField0_ & ~0x00000008);
      parentId_ = getDefaultInstance().getParentId();
    }
    /** optional string parent_id = 6; */
    private void setParentIdBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      parentId_ = value.toStringUtf8();
      bitField0_ |= 0x00000008;
    }

    public static final int RECORD_ID_FIELD_NUMBER = 7;
    private String recordId_;
    /** optional string record_id = 7; */
    @Override
    public boolean hasRecordId() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /** optional string record_id = 7; */
    @Override
    public String getRecordId() {
      return recordId_;
    }
    /** optional string record_id = 7; */
    @Override
    public ByteString getRecordIdBytes() {
      return ByteString.copyFromUtf8(recordId_);
    }
    /** optional string record_id = 7; */
    private void setRecordId(
        String value) {
      value.getClass();
      bitField0_ |= 0x00000010;
      recordId_ = value;
    }
    /** optional string record_id = 7; */
    private void clearRecordId() {
      bitField0_ = (bitField0_ & ~0x00000010);
      recordId_ = getDefaultInstance().getRecordId();
    }
    /** optional string record_id = 7; */
    private void setRecordIdBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      recordId_ = value.toStringUtf8();
      bitField0_ |= 0x00000010;
    }

    public static final int CONTENT_TYPE_FIELD_NUMBER = 8;
    private String contentType_;
    /** optional string content_type = 8; */
    @Override
    public boolean hasContentType() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /** optional string content_type = 8; */
    @Override
    public String getContentType() {
      return contentType_;
    }
    /** optional string content_type = 8; */
    @Override
    public ByteString getContentTypeBytes() {
      return ByteString.copyFromUtf8(contentType_);
    }
    /** optional string content_type = 8; */
    private void setContentType(
        String value) {
      value.getClass();
      bitField0_ |= 0x00000020;
      contentType_ = value;
    }
    /** optional string content_type = 8; */
    private void clearContentType() {
      bitField0_ = (bitField0_ & ~0x00000020);
      contentType_ = getDefaultInstance().getContentType();
    }
    /** optional string content_type = 8; */
    private void setContentTypeBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      contentType_ = value.toStringUtf8();
      bitField0_ |= 0x00000020;
    }

    public static final int CHILD_IDS_FIELD_NUMBER = 9;
    private Internal.ProtobufList<String> childIds_;
    /** repeated string child_ids = 9; */
    @Override
    public List<String>
        getChildIdsList() {
      return childIds_;
    }
    /** repeated string child_ids = 9; */
    @Override
    public int getChildIdsCount() {
      return childIds_.size();
    }
    /** repeated string child_ids = 9; */
    @Override
    public String getChildIds(int index) {
      return childIds_.get(index);
    }
    /** repeated string child_ids = 9; */
    @Override
    public ByteString
        getChildIdsBytes(int index) {
      return ByteString.copyFromUtf8(
          childIds_.get(index));
    }
    private void ensureChildIdsIsMutable() {
      Internal.ProtobufList<String> tmp = childIds_;
      if (!tmp.isModifiable()) {
        childIds_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /** repeated string child_ids = 9; */
    private void setChildIds(
        int index, String value) {
      value.getClass();
      ensureChildIdsIsMutable();
      childIds_.set(index, value);
    }
    /** repeated string child_ids = 9; */
    private void addChildIds(
        String value) {
      value.getClass();
      ensureChildIdsIsMutable();
      childIds_.add(value);
    }
    /** repeated string child_ids = 9; */
    private void addAllChildIds(
        Iterable<String> values) {
      ensureChildIdsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, childIds_);
    }
    /** repeated string child_ids = 9; */
    private void clearChildIds() {
      childIds_ = emptyProtobufList();
    }
    /** repeated string child_ids = 9; */
    private void addChildIdsBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      ensureChildIdsIsMutable();
      childIds_.add(value.toStringUtf8());
    }

    public static MemoryRecord parseFrom(
        ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MemoryRecord parseFrom(
        ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MemoryRecord parseFrom(
        ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MemoryRecord parseFrom(
        ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MemoryRecord parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MemoryRecord parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MemoryRecord parseFrom(InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MemoryRecord parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MemoryRecord parseDelimitedFrom(InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MemoryRecord parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MemoryRecord parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MemoryRecord parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(MemoryRecord prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          MemoryRecord, Builder>
        implements
        MemoryRecordOrBuilder {
      // Construct using com.google.mediapipe.tasks.retrieval.semanticretriever.proto.MemoryProto.MemoryRecord.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /** optional string text = 1; */
      @Override
      public boolean hasText() {
        return instance.hasText();
      }
      /** optional string text = 1; */
      @Override
      public String getText() {
        return instance.getText();
      }
      /** optional string text = 1; */
      @Override
      public ByteString getTextBytes() {
        return instance.getTextBytes();
      }
      /** optional string text = 1; */
      public Builder setText(
          String value) {
        copyOnWrite();
        instance.setText(value);
        return this;
      }
      /** optional string text = 1; */
      public Builder clearText() {
        copyOnWrite();
        instance.clearText();
        return this;
      }
      /** optional string text = 1; */
      public Builder setTextBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTextBytes(value);
        return this;
      }

      /** repeated float embeddings = 2 [packed = true]; */
      @Override
      public List<Float>
          getEmbeddingsList() {
        return Collections.unmodifiableList(
            instance.getEmbeddingsList());
      }
      /** repeated float embeddings = 2 [packed = true]; */
      @Override
      public int getEmbeddingsCount() {
        return instance.getEmbeddingsCount();
      }
      /** repeated float embeddings = 2 [packed = true]; */
      @Override
      public float getEmbeddings(int index) {
        return instance.getEmbeddings(index);
      }
      /** repeated float embeddings = 2 [packed = true]; */
      public Builder setEmbeddings(
          int index, float value) {
        copyOnWrite();
        instance.setEmbeddings(index, value);
        return this;
      }
      /** repeated float embeddings = 2 [packed = true]; */
      public Builder addEmbeddings(float value) {
        copyOnWrite();
        instance.addEmbeddings(value);
        return this;
      }
      /** repeated float embeddings = 2 [packed = true]; */
      public Builder addAllEmbeddings(
          Iterable<? extends Float> values) {
        copyOnWrite();
        instance.addAllEmbeddings(values);
        return this;
      }
      /** repeated float embeddings = 2 [packed = true]; */
      public Builder clearEmbeddings() {  copyOnWrite();
        instance.clearEmbeddings();
        return this;
      }

      /** optional Metadata metadata = 3; */
      @Override
      public boolean hasMetadata() {
        return instance.hasMetadata();
      }
      /** optional Metadata metadata = 3; */
      @Override
      public Metadata getMetadata() {
        return instance.getMetadata();
      }
      /** optional Metadata metadata = 3; */
      public Builder setMetadata(Metadata value) {
        copyOnWrite();
        instance.setMetadata(value);
        return this;
      }
      /** optional Metadata metadata = 3; */
      public Builder setMetadata(
          Metadata.Builder builderForValue) {
        copyOnWrite();
        instance.setMetadata(builderForValue.build());
        return this;
      }
      /** optional Metadata metadata = 3; */
      public Builder mergeMetadata(Metadata value) {
        copyOnWrite();
        instance.mergeMetadata(value);
        return this;
      }
      /** optional Metadata metadata = 3; */
      public Builder clearMetadata() {  copyOnWrite();
        instance.clearMetadata();
        return this;
      }

      /** repeated Part parts = 4; */
      @Override
      public List<Part> getPartsList() {
        return Collections.unmodifiableList(
            instance.getPartsList());
      }
      /** repeated Part parts = 4; */
      @Override
      public int getPartsCount() {
        return instance.getPartsCount();
      }/** repeated Part parts = 4; */
      @Override
      public Part getParts(int index) {
        return instance.getParts(index);
      }
      /** repeated Part parts = 4; */
      public Builder setParts(
          int index, Part value) {
        copyOnWrite();
        instance.setParts(index, value);
        return this;
      }
      /** repeated Part parts = 4; */
      public Builder setParts(
          int index, Part.Builder builderForValue) {
        copyOnWrite();
        instance.setParts(index, builderForValue.build());
        return this;
      }
      /** repeated Part parts = 4; */
      public Builder addParts(Part value) {
        copyOnWrite();
        instance.addParts(value);
        return this;
      }
      /** repeated Part parts = 4; */
      public Builder addParts(
          int index, Part value) {
        copyOnWrite();
        instance.addParts(index, value);
        return this;
      }
      /** repeated Part parts = 4; */
      public Builder addParts(
          Part.Builder builderForValue) {
        copyOnWrite();
        instance.addParts(builderForValue.build());
        return this;
      }
      /** repeated Part parts = 4; */
      public Builder addParts(
          int index, Part.Builder builderForValue) {
        copyOnWrite();
        instance.addParts(index, builderForValue.build());
        return this;
      }
      /** repeated Part parts = 4; */
      public Builder addAllParts(
          Iterable<? extends Part> values) {
        copyOnWrite();
        instance.addAllParts(values);
        return this;
      }
      /** repeated Part parts = 4; */
      public Builder clearParts() {  copyOnWrite();
        instance.clearParts();
        return this;
      }
      /** repeated Part parts = 4; */
      public Builder removeParts(int index) {
        copyOnWrite();
        instance.removeParts(index);
        return this;
      }

      /** optional float similarity_score = 5; */
      @Override
      public boolean hasSimilarityScore() {
        return instance.hasSimilarityScore();
      }
      /** optional float similarity_score = 5; */
      @Override
      public float getSimilarityScore() {
        return instance.getSimilarityScore();
      }
      /** optional float similarity_score = 5; */
      public Builder setSimilarityScore(float value) {
        copyOnWrite();
        instance.setSimilarityScore(value);
        return this;
      }
      /** optional float similarity_score = 5; */
      public Builder clearSimilarityScore() {
        copyOnWrite();
        instance.clearSimilarityScore();
        return this;
      }

      /** optional string parent_id = 6; */
      @Override
      public boolean hasParentId() {
        return instance.hasParentId();
      }
      /** optional string parent_id = 6; */
      @Override
      public String getParentId() {
        return instance.getParentId();
      }
      /** optional string parent_id = 6; */
      @Override
      public ByteString getParentIdBytes() {
        return instance.getParentIdBytes();
      }
      /** optional string parent_id = 6; */
      public Builder setParentId(
          String value) {
        copyOnWrite();
        instance.setParentId(value);
        return this;
      }
      /** optional string parent_id = 6; */
      public Builder clearParentId() {
        copyOnWrite();
        instance.clearParentId();
        return this;
      }
      /** optional string parent_id = 6; */
      public Builder setParentIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setParentIdBytes(value);
        return this;
      }

      /** optional string record_id = 7; */
      @Override
      public boolean hasRecordId() {
        return instance.hasRecordId();
      }
      /** optional string record_id = 7; */
      @Override
      public String getRecordId() {
        return instance.getRecordId();
      }
      /** optional string record_id = 7; */
      @Override
      public ByteString getRecordIdBytes() {
        return instance.getRecordIdBytes();
      }
      /** optional string record_id = 7; */
      public Builder setRecordId(
          String value) {
        copyOnWrite();
        instance.setRecordId(value);
        return this;
      }
      /** optional string record_id = 7; */
      public Builder clearRecordId() {
        copyOnWrite();
        instance.clearRecordId();
        return this;
      }
      /** optional string record_id = 7; */
      public Builder setRecordIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setRecordIdBytes(value);
        return this;
      }

      /** optional string content_type = 8; */
      @Override
      public boolean hasContentType() {
        return instance.hasContentType();
      }
      /** optional string content_type = 8; */
      @Override
      public String getContentType() {
        return instance.getContentType();
      }
      /** optional string content_type = 8; */
      @Override
      public ByteString getContentTypeBytes() {
        return instance.getContentTypeBytes();
      }
      /** optional string content_type = 8; */
      public Builder setContentType(
          String value) {
        copyOnWrite();
        instance.setContentType(value);
        return this;
      }
      /** optional string content_type = 8; */
      public Builder clearContentType() {
        copyOnWrite();
        instance.clearContentType();
        return this;
      }
      /** optional string content_type = 8; */
      public Builder setContentTypeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setContentTypeBytes(value);
        return this;
      }

      /** repeated string child_ids = 9; */
      @Override
      public List<String>
          getChildIdsList() {
        return Collections.unmodifiableList(
            instance.getChildIdsList());
      }
      /** repeated string child_ids = 9; */
      @Override
      public int getChildIdsCount() {
        return instance.getChildIdsCount();
      }
      /** repeated string child_ids = 9; */
      @Override
      public String getChildIds(int index) {
        return instance.getChildIds(index);
      }
      /** repeated string child_ids = 9; */
      @Override
      public ByteString
          getChildIdsBytes(int index) {
        return instance.getChildIdsBytes(index);
      }
      /** repeated string child_ids = 9; */
      public Builder setChildIds(
          int index, String value) {
        copyOnWrite();
        instance.setChildIds(index, value);
        return this;
      }
      /** repeated string child_ids = 9; */
      public Builder addChildIds(
          String value) {
        copyOnWrite();
        instance.addChildIds(value);
        return this;
      }
      /** repeated string child_ids = 9; */
      public Builder addAllChildIds(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllChildIds(values);
        return this;
      }
      /** repeated string child_ids = 9; */
      public Builder clearChildIds() {  copyOnWrite();
        instance.clearChildIds();
        return this;
      }
      /** repeated string child_ids = 9; */
      public Builder addChildIdsBytes(
          ByteString value) {
        copyOnWrite();
        instance.addChildIdsBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MemoryRecord();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "text_",
              "embeddings_",
              "metadata_",
              "parts_",
              Part.class,
              "similarityScore_",
              "parentId_",
              "recordId_",
              "contentType_",
              "childIds_",
            };
            String info =
                "\u0000\t\u0000\u0001\u0001\t\t\u0000\u0003\u0000\u0001\u1208\u0000\u0002$\u0003" +
                "\u1009\u0001\u0004\u001b\u0005\u1001\u0002\u0006\u1208\u0003\u0007\u1208\u0004\u0008" +
                "\u1208\u0005\u0009\u021a";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<MemoryRecord> parser = PARSER;
          if (parser == null) {
            synchronized (MemoryRecord.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<MemoryRecord>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      }
      throw null;
    }

    private static final MemoryRecord DEFAULT_INSTANCE;
    static {
      MemoryRecord defaultInstance = new MemoryRecord();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        MemoryRecord.class, defaultInstance);
    }

    public static MemoryRecord getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MemoryRecord> PARSER;

    public static com.google.protobuf.Parser<MemoryRecord> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface PartOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    /** Part.Kind kind = 1; */
    int getKindValue();
    /** Part.Kind kind = 1; */
    Part.Kind getKind();

    /** optional string text = 2; */
    boolean hasText();
    /** optional string text = 2; */
    String getText();
    /** optional string text = 2; */
    ByteString getTextBytes();

    /** optional string mime_type = 3; */
    boolean hasMimeType();
    /** optional string mime_type = 3; */
    String getMimeType();
    /** optional string mime_type = 3; */
    ByteString getMimeTypeBytes();

    /** optional bytes data = 4; */
    boolean hasData();
    /** optional bytes data = 4; */
    ByteString getData();
  }

  public static final class Part extends
      com.google.protobuf.GeneratedMessageLite<
          Part, Part.Builder> implements
      PartOrBuilder {
    private Part() {
      text_ = "";
      mimeType_ = "";
      data_ = ByteString.EMPTY;
    }
    public enum Kind
        implements com.google.protobuf.Internal.EnumLite {
      /** <code>KIND_UNSPECIFIED = 0;</code> */
      KIND_UNSPECIFIED(0),
      /** <code>TEXT = 1;</code> */
      TEXT(1),
      /** <code>IMAGE = 2;</code> */
      IMAGE(2),
      /** <code>AUDIO = 3;</code> */
      AUDIO(3),
      UNRECOGNIZED(-1),
      ;

      /** <code>KIND_UNSPECIFIED = 0;</code> */
      public static final int KIND_UNSPECIFIED_VALUE = 0;
      /** <code>TEXT = 1;</code> */
      public static final int TEXT_VALUE = 1;
      /** <code>IMAGE = 2;</code> */
      public static final int IMAGE_VALUE = 2;
      /** <code>AUDIO = 3;</code> */
      public static final int AUDIO_VALUE = 3;


      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          OutputHolder.fail("Can't get the number of an unknown enum value.");
          return 0;
        }
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static Kind valueOf(int value) {
        return forNumber(value);
      }

      public static Kind forNumber(int value) {
        switch (value) {
          case 0: return KIND_UNSPECIFIED;
          case 1: return TEXT;
          case 2: return IMAGE;
          case 3: return AUDIO;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<Kind>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          Kind> internalValueMap =
            new Internal.EnumLiteMap<Kind>() {
              @Override
              public Kind findValueByNumber(int number) {
                return Kind.forNumber(number);
              }
            };

      public static Internal.EnumVerifier
          internalGetVerifier() {
        return KindVerifier.INSTANCE;
      }

      public static final class KindVerifier implements
           Internal.EnumVerifier {
              static final Internal.EnumVerifier
                  INSTANCE = new KindVerifier();
              private KindVerifier() {}
              @Override
              public boolean isInRange(int number) {
                return Kind.forNumber(number) != null;
              }
            };

      private final int value;

      private Kind(int value) {
        this.value = value;
      }
    }

    private int bitField0_;
    public static final int KIND_FIELD_NUMBER = 1;
    private int kind_;
    /** Part.Kind kind = 1; */
    @Override
    public int getKindValue() {
      return kind_;
    }
    /** Part.Kind kind = 1; */
    @Override
    public Kind getKind() {
      Kind result = Kind.forNumber(kind_);
      return result == null ? Kind.UNRECOGNIZED : result;
    }
    /** Part.Kind kind = 1; */
    private void setKindValue(int value) {
      kind_ = value;
    }
    /** Part.Kind kind = 1; */
    private void setKind(
        Kind value) {
      kind_ = value.getNumber();
      }
    /** Part.Kind kind = 1; */
    private void clearKind() {
      kind_ = 0;
    }

    public static final int TEXT_FIELD_NUMBER = 2;
    private String text_;
    /** optional string text = 2; */
    @Override
    public boolean hasText() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /** optional string text = 2; */
    @Override
    public String getText() {
      return text_;
    }
    /** optional string text = 2; */
    @Override
    public ByteString getTextBytes() {
      return ByteString.copyFromUtf8(text_);
    }
    /** optional string text = 2; */
    private void setText(
        String value) {
      value.getClass();
      bitField0_ |= 0x00000001;
      text_ = value;
    }
    /** optional string text = 2; */
    private void clearText() {
      bitField0_ = (bitField0_ & ~0x00000001);
      text_ = getDefaultInstance().getText();
    }
    /** optional string text = 2; */
    private void setTextBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      text_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int MIME_TYPE_FIELD_NUMBER = 3;
    private String mimeType_;
    /** optional string mime_type = 3; */
    @Override
    public boolean hasMimeType() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /** optional string mime_type = 3; */
    @Override
    public String getMimeType() {
      return mimeType_;
    }
    /** optional string mime_type = 3; */
    @Override
    public ByteString getMimeTypeBytes() {
      return ByteString.copyFromUtf8(mimeType_);
    }
    /** optional string mime_type = 3; */
    private void setMimeType(
        String value) {
      value.getClass();
      bitField0_ |= 0x00000002;
      mimeType_ = value;
    }
    /** optional string mime_type = 3; */
    private void clearMimeType() {
      bitField0_ = (bitField0_ & ~0x00000002);
      mimeType_ = getDefaultInstance().getMimeType();
    }
    /** optional string mime_type = 3; */
    private void setMimeTypeBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      mimeType_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static final int DATA_FIELD_NUMBER = 4;
    private ByteString data_;
    /** optional bytes data = 4; */
    @Override
    public boolean hasData() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /** optional bytes data = 4; */
    @Override
    public ByteString getData() {
      return data_;
    }
    /** optional bytes data = 4; */
    private void setData(ByteString value) {
      value.getClass();
      bitField0_ |= 0x00000004;
      data_ = value;
    }
    /** optional bytes data = 4; */
    private void clearData() {
      bitField0_ = (bitField0_ & ~0x00000004);
      data_ = getDefaultInstance().getData();
    }

    public static Part parseFrom(
        ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Part parseFrom(
        ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Part parseFrom(
        ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Part parseFrom(
        ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Part parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Part parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Part parseFrom(InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Part parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Part parseDelimitedFrom(InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Part parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Part parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Part parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Part prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Part, Builder>
        implements
        PartOrBuilder {
      // Construct using com.google.mediapipe.tasks.retrieval.semanticretriever.proto.MemoryProto.Part.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /** Part.Kind kind = 1; */
      @Override
      public int getKindValue() {
        return instance.getKindValue();
      }
      /** Part.Kind kind = 1; */
      @Override
      public Kind getKind() {
        return instance.getKind();
      }
      /** Part.Kind kind = 1; */
      public Builder setKindValue(int value) {
        copyOnWrite();
        instance.setKindValue(value);
        return this;
      }
      /** Part.Kind kind = 1; */
      public Builder setKind(Kind value) {
        copyOnWrite();
        instance.setKind(value);
        return this;
      }
      /** Part.Kind kind = 1; */
      public Builder clearKind() {
        copyOnWrite();
        instance.clearKind();
        return this;
      }

      /** optional string text = 2; */
      @Override
      public boolean hasText() {
        return instance.hasText();
      }
      /** optional string text = 2; */
      @Override
      public String getText() {
        return instance.getText();
      }
      /** optional string text = 2; */
      @Override
      public ByteString getTextBytes() {
        return instance.getTextBytes();
      }
      /** optional string text = 2; */
      public Builder setText(
          String value) {
        copyOnWrite();
        instance.setText(value);
        return this;
      }
      /** optional string text = 2; */
      public Builder clearText() {
        copyOnWrite();
        instance.clearText();
        return this;
      }
      /** optional string text = 2; */
      public Builder setTextBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTextBytes(value);
        return this;
      }

      /** optional string mime_type = 3; */
      @Override
      public boolean hasMimeType() {
        return instance.hasMimeType();
      }
      /** optional string mime_type = 3; */
      @Override
      public String getMimeType() {
        return instance.getMimeType();
      }
      /** optional string mime_type = 3; */
      @Override
      public ByteString getMimeTypeBytes() {
        return instance.getMimeTypeBytes();
      }
      /** optional string mime_type = 3; */
      public Builder setMimeType(
          String value) {
        copyOnWrite();
        instance.setMimeType(value);
        return this;
      }
      /** optional string mime_type = 3; */
      public Builder clearMimeType() {
        copyOnWrite();
        instance.clearMimeType();
        return this;
      }
      /** optional string mime_type = 3; */
      public Builder setMimeTypeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setMimeTypeBytes(value);
        return this;
      }

      /** optional bytes data = 4; */
      @Override
      public boolean hasData() {
        return instance.hasData();
      }
      /** optional bytes data = 4; */
      @Override
      public ByteString getData() {
        return instance.getData();
      }
      /** optional bytes data = 4; */
      public Builder setData(ByteString value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
      /** optional bytes data = 4; */
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Part();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "kind_",
              "text_",
              "mimeType_",
              "data_",
            };
            String info =
                "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u000c\u0002" +
                "\u1208\u0000\u0003\u1208\u0001\u0004\u100a\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Part> parser = PARSER;
          if (parser == null) {
            synchronized (Part.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Part>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      }
      throw null;
    }

    private static final Part DEFAULT_INSTANCE;
    static {
      Part defaultInstance = new Part();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Part.class, defaultInstance);
    }

    public static Part getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Part> PARSER;

    public static com.google.protobuf.Parser<Part> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface MetadataOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    /** repeated KeyValuePair key_value_pairs = 1; */
    
        List<KeyValuePair> 
            getKeyValuePairsList();
    /** repeated KeyValuePair key_value_pairs = 1; */
    KeyValuePair getKeyValuePairs(int index);
    /** repeated KeyValuePair key_value_pairs = 1; */
    int getKeyValuePairsCount();
  }

  public static final class Metadata extends
      com.google.protobuf.GeneratedMessageLite<
          Metadata, Metadata.Builder> implements
      MetadataOrBuilder {
    private Metadata() {
      keyValuePairs_ = emptyProtobufList();
    }
    public static final int KEY_VALUE_PAIRS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<KeyValuePair> keyValuePairs_;
    /** repeated KeyValuePair key_value_pairs = 1; */
    @Override
    public List<KeyValuePair> getKeyValuePairsList() {
      return keyValuePairs_;
    }
    /** repeated KeyValuePair key_value_pairs = 1; */
    public List<? extends KeyValuePairOrBuilder>
        getKeyValuePairsOrBuilderList() {
      return keyValuePairs_;
    }
    /** repeated KeyValuePair key_value_pairs = 1; */
    @Override
    public int getKeyValuePairsCount() {
      return keyValuePairs_.size();
    }
    /** repeated KeyValuePair key_value_pairs = 1; */
    @Override
    public KeyValuePair getKeyValuePairs(int index) {
      return keyValuePairs_.get(index);
    }
    /** repeated KeyValuePair key_value_pairs = 1; */
    public KeyValuePairOrBuilder getKeyValuePairsOrBuilder(
        int index) {
      return keyValuePairs_.get(index);
    }
    private void ensureKeyValuePairsIsMutable() {
      Internal.ProtobufList<KeyValuePair> tmp = keyValuePairs_;
      if (!tmp.isModifiable()) {
        keyValuePairs_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /** repeated KeyValuePair key_value_pairs = 1; */
    private void setKeyValuePairs(
        int index, KeyValuePair value) {
      value.getClass();
  ensureKeyValuePairsIsMutable();
      keyValuePairs_.set(index, value);
    }
    /** repeated KeyValuePair key_value_pairs = 1; */
    private void addKeyValuePairs(KeyValuePair value) {
      value.getClass();
  ensureKeyValuePairsIsMutable();
      keyValuePairs_.add(value);
    }
    /** repeated KeyValuePair key_value_pairs = 1; */
    private void addKeyValuePairs(
        int index, KeyValuePair value) {
      value.getClass();
  ensureKeyValuePairsIsMutable();
      keyValuePairs_.add(index, value);
    }
    /** repeated KeyValuePair key_value_pairs = 1; */
    private void addAllKeyValuePairs(
        Iterable<? extends KeyValuePair> values) {
      ensureKeyValuePairsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, keyValuePairs_);
    }
    /** repeated KeyValuePair key_value_pairs = 1; */
    private void clearKeyValuePairs() {
      keyValuePairs_ = emptyProtobufList();
    }
    /** repeated KeyValuePair key_value_pairs = 1; */
    private void removeKeyValuePairs(int index) {
      ensureKeyValuePairsIsMutable();
      keyValuePairs_.remove(index);
    }

    public static Metadata parseFrom(
        ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Metadata parseFrom(
        ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Metadata parseFrom(
        ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Metadata parseFrom(
        ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Metadata parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Metadata parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Metadata parseFrom(InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Metadata parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Metadata parseDelimitedFrom(InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Metadata parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Metadata parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Metadata parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Metadata prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Metadata, Builder>
        implements
        MetadataOrBuilder {
      // Construct using com.google.mediapipe.tasks.retrieval.semanticretriever.proto.MemoryProto.Metadata.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /** repeated KeyValuePair key_value_pairs = 1; */
      @Override
      public List<KeyValuePair> getKeyValuePairsList() {
        return Collections.unmodifiableList(
            instance.getKeyValuePairsList());
      }
      /** repeated KeyValuePair key_value_pairs = 1; */
      @Override
      public int getKeyValuePairsCount() {
        return instance.getKeyValuePairsCount();
      }/** repeated KeyValuePair key_value_pairs = 1; */
      @Override
      public KeyValuePair getKeyValuePairs(int index) {
        return instance.getKeyValuePairs(index);
      }
      /** repeated KeyValuePair key_value_pairs = 1; */
      public Builder setKeyValuePairs(
          int index, KeyValuePair value) {
        copyOnWrite();
        instance.setKeyValuePairs(index, value);
        return this;
      }
      /** repeated KeyValuePair key_value_pairs = 1; */
      public Builder setKeyValuePairs(
          int index, KeyValuePair.Builder builderForValue) {
        copyOnWrite();
        instance.setKeyValuePairs(index, builderForValue.build());
        return this;
      }
      /** repeated KeyValuePair key_value_pairs = 1; */
      public Builder addKeyValuePairs(KeyValuePair value) {
        copyOnWrite();
        instance.addKeyValuePairs(value);
        return this;
      }
      /** repeated KeyValuePair key_value_pairs = 1; */
      public Builder addKeyValuePairs(
          int index, KeyValuePair value) {
        copyOnWrite();
        instance.addKeyValuePairs(index, value);
        return this;
      }
      /** repeated KeyValuePair key_value_pairs = 1; */
      public Builder addKeyValuePairs(
          KeyValuePair.Builder builderForValue) {
        copyOnWrite();
        instance.addKeyValuePairs(builderForValue.build());
        return this;
      }
      /** repeated KeyValuePair key_value_pairs = 1; */
      public Builder addKeyValuePairs(
          int index, KeyValuePair.Builder builderForValue) {
        copyOnWrite();
        instance.addKeyValuePairs(index, builderForValue.build());
        return this;
      }
      /** repeated KeyValuePair key_value_pairs = 1; */
      public Builder addAllKeyValuePairs(
          Iterable<? extends KeyValuePair> values) {
        copyOnWrite();
        instance.addAllKeyValuePairs(values);
        return this;
      }
      /** repeated KeyValuePair key_value_pairs = 1; */
      public Builder clearKeyValuePairs() {  copyOnWrite();
        instance.clearKeyValuePairs();
        return this;
      }
      /** repeated KeyValuePair key_value_pairs = 1; */
      public Builder removeKeyValuePairs(int index) {
        copyOnWrite();
        instance.removeKeyValuePairs(index);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Metadata();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "keyValuePairs_",
              KeyValuePair.class,
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Metadata> parser = PARSER;
          if (parser == null) {
            synchronized (Metadata.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Metadata>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      }
      throw null;
    }

    private static final Metadata DEFAULT_INSTANCE;
    static {
      Metadata defaultInstance = new Metadata();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Metadata.class, defaultInstance);
    }

    public static Metadata getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Metadata> PARSER;

    public static com.google.protobuf.Parser<Metadata> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface KeyValuePairOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {

    /** string key = 1; */
    String getKey();
    /** string key = 1; */
    ByteString
        getKeyBytes();

    /** string value = 2; */
    String getValue();
    /** string value = 2; */
    ByteString
        getValueBytes();
  }

  public static final class KeyValuePair extends
      com.google.protobuf.GeneratedMessageLite<
          KeyValuePair, KeyValuePair.Builder> implements
      KeyValuePairOrBuilder {
    private KeyValuePair() {
      key_ = "";
      value_ = "";
    }
    public static final int KEY_FIELD_NUMBER = 1;
    private String key_;
    /** string key = 1; */
    @Override
    public String getKey() {
      return key_;
    }
    /** string key = 1; */
    @Override
    public ByteString
        getKeyBytes() {
      return ByteString.copyFromUtf8(key_);
    }
    /** string key = 1; */
    private void setKey(
        String value) {
      value.getClass();
      key_ = value;
    }
    /** string key = 1; */
    private void clearKey() {
      key_ = getDefaultInstance().getKey();
    }
    /** string key = 1; */
    private void setKeyBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      key_ = value.toStringUtf8();
    }

    public static final int VALUE_FIELD_NUMBER = 2;
    private String value_;
    /** string value = 2; */
    @Override
    public String getValue() {
      return value_;
    }
    /** string value = 2; */
    @Override
    public ByteString
        getValueBytes() {
      return ByteString.copyFromUtf8(value_);
    }
    /** string value = 2; */
    private void setValue(
        String value) {
      value.getClass();
      value_ = value;
    }
    /** string value = 2; */
    private void clearValue() {
      value_ = getDefaultInstance().getValue();
    }
    /** string value = 2; */
    private void setValueBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      value_ = value.toStringUtf8();
    }

    public static KeyValuePair parseFrom(
        ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static KeyValuePair parseFrom(
        ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static KeyValuePair parseFrom(
        ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static KeyValuePair parseFrom(
        ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static KeyValuePair parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static KeyValuePair parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static KeyValuePair parseFrom(InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static KeyValuePair parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static KeyValuePair parseDelimitedFrom(InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static KeyValuePair parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static KeyValuePair parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static KeyValuePair parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(KeyValuePair prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          KeyValuePair, Builder>
        implements
        KeyValuePairOrBuilder {
      // Construct using com.google.mediapipe.tasks.retrieval.semanticretriever.proto.MemoryProto.KeyValuePair.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /** string key = 1; */
      @Override
      public String getKey() {
        return instance.getKey();
      }
      /** string key = 1; */
      @Override
      public ByteString
          getKeyBytes() {
        return instance.getKeyBytes();
      }
      /** string key = 1; */
      public Builder setKey(
          String value) {
        copyOnWrite();
        instance.setKey(value);
        return this;
      }
      /** string key = 1; */
      public Builder clearKey() {
        copyOnWrite();
        instance.clearKey();
        return this;
      }
      /** string key = 1; */
      public Builder setKeyBytes(
          ByteString value) {
        copyOnWrite();
        instance.setKeyBytes(value);
        return this;
      }

      /** string value = 2; */
      @Override
      public String getValue() {
        return instance.getValue();
      }
      /** string value = 2; */
      @Override
      public ByteString
          getValueBytes() {
        return instance.getValueBytes();
      }
      /** string value = 2; */
      public Builder setValue(
          String value) {
        copyOnWrite();
        instance.setValue(value);
        return this;
      }
      /** string value = 2; */
      public Builder clearValue() {
        copyOnWrite();
        instance.clearValue();
        return this;
      }
      /** string value = 2; */
      public Builder setValueBytes(
          ByteString value) {
        copyOnWrite();
        instance.setValueBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new KeyValuePair();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "key_",
              "value_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
                "\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<KeyValuePair> parser = PARSER;
          if (parser == null) {
            synchronized (KeyValuePair.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<KeyValuePair>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      }
      throw null;
    }

    private static final KeyValuePair DEFAULT_INSTANCE;
    static {
      KeyValuePair defaultInstance = new KeyValuePair();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        KeyValuePair.class, defaultInstance);
    }

    public static KeyValuePair getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<KeyValuePair> PARSER;

    public static com.google.protobuf.Parser<KeyValuePair> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
