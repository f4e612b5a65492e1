// Stub: a small working replacement for firebase-encoders-proto's generated @Protobuf instance: holds the
// field number.
package app.protobuf;

import java.lang.annotation.Annotation;

/**
 * Holds only the tag; the library's instance also holds and compares an intEncoding.
 */
public final class ProtobufImpl implements Protobuf {
    public final int fieldNumber;

    public ProtobufImpl(int fieldNumber) {
        this.fieldNumber = fieldNumber;
    }

    @Override
    public int tag() {
        return fieldNumber;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Protobuf && ((Protobuf) o).tag() == fieldNumber;
    }

    @Override
    public int hashCode() {
        return (127 * "tag".hashCode()) ^ fieldNumber;
    }

    @Override
    public String toString() {
        return "@app.protobuf.Protobuf(tag=" + fieldNumber + ")";
    }
}
