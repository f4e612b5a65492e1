// Stub: a small working replacement for the encoder lambdas that ProtobufEncoder selects by index; index 1
// writes a map entry as its key (field 1) and its value (field 2).
package app.encoding;

import app.error.ObjectEncoder;
import app.error.ObjectEncoderContext;
import app.protobuf.ProtobufEncoder;

import java.io.IOException;
import java.util.Map;

public final class IndexedEncoder implements ObjectEncoder<Object> {
    public final int index;

    public IndexedEncoder(int index) {
        this.index = index;
    }

    @Override
    public void encode(Object value, ObjectEncoderContext context) throws IOException {
        if (index != 1) {
            throw new IllegalStateException("No encoder at index " + index);
        }
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
        context.add(ProtobufEncoder.keyTag, entry.getKey());
        context.add(ProtobufEncoder.valueTag, entry.getValue());
    }
}
