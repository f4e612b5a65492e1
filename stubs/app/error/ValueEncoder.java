// Stub: a small working replacement for firebase-encoders' ValueEncoder: encodes an object as one value.
package app.error;

public interface ValueEncoder<T> extends Encoder<T, ValueEncoderContext> {
}
