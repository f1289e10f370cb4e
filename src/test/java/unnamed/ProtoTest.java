/*
 * Round-trips MediaPipe's semantic-retriever protobuf messages through their byte form and checks
 * that they parse back equal, then checks how an enum number the schema does not know is kept.
 * Each test builds a message, serializes it with toByteArray and reparses it with the generated
 * parseFrom.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.mediapipe.tasks.retrieval.semanticretriever.proto.MemoryProto;
import com.google.mediapipe.tasks.retrieval.semanticretriever.proto.VectorStoresProto.TableConfig;
import com.google.mediapipe.tasks.retrieval.semanticretriever.proto.VectorStoresProto.TableConfig.ColumnConfig;
import com.google.protobuf.ByteString;
import org.junit.Test;

public class ProtoTest {
    @Test
    public void memoryRecordParsesBackEqual() throws Exception {
        MemoryProto.Metadata metadata = MemoryProto.Metadata.newBuilder()
                .addKeyValuePairs(MemoryProto.KeyValuePair.newBuilder().setKey("exercise").setValue("squat"))
                .build();
        // Covers each kind of field: scalars, repeated floats and strings, a nested message, and a
        // repeated message holding an enum and bytes.
        MemoryProto.MemoryRecord record = MemoryProto.MemoryRecord.newBuilder()
                .setText("knees in").addEmbeddings(0.5f).addEmbeddings(-1f).setMetadata(metadata)
                .addParts(MemoryProto.Part.newBuilder().setKind(MemoryProto.Part.Kind.IMAGE)
                        .setMimeType("image/png").setData(ByteString.copyFrom(new byte[] {1, 2})))
                .setSimilarityScore(0.75f).setRecordId("r1").addChildIds("c1").build();
        assertEquals(record, MemoryProto.MemoryRecord.parseFrom(record.toByteArray()));
    }

    @Test
    public void tableConfigParsesBackEqual() throws Exception {
        TableConfig table = TableConfig.newBuilder().setName("memories")
                .addColumns(ColumnConfig.newBuilder().setName("id").setSqlType("INTEGER")
                        .setKeyType(ColumnConfig.KeyType.PRIMARY_KEY).setAutoIncrement(true).setIsNullable(false))
                .build();
        assertEquals(table, TableConfig.parseFrom(table.toByteArray()));
    }

    @Test
    public void anUnknownEnumValueRefusesItsNumber() throws Exception {
        MemoryProto.Part part = MemoryProto.Part.parseFrom(
                MemoryProto.Part.newBuilder().setKindValue(9).build().toByteArray());
        // The raw number survives the round trip even though no Kind constant carries it.
        assertEquals(9, part.getKindValue());
        assertEquals(MemoryProto.Part.Kind.UNRECOGNIZED, part.getKind());
        // The generated UNRECOGNIZED constant has no number, so asking for one throws, for Kind
        // and KeyType alike.
        assertThrows(IllegalArgumentException.class, () -> part.getKind().getNumber());
        assertThrows(IllegalArgumentException.class, () -> ColumnConfig.KeyType.UNRECOGNIZED.getNumber());
    }
}
