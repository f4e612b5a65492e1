// Stub: a small working replacement for firebase-encoders' ObjectEncoder: encodes an object field by field.
package app.error;

public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {
}
