/*
 * Context handed to a ValueEncoder so it can write one scalar in place of the object being
 * encoded. Before each call, ProtobufEncoder sets the target descriptor and the skip-default flag
 * and clears committed. Each add delegates back to that encoder, and a second add within the same
 * call throws.
 */
package app.protobuf;

import app.error.FieldDescriptor;
import app.error.TypeMismatchException;
import app.error.ValueEncoderContext;

import java.io.IOException;

/** This is an {@link ValueEncoderContext} implementation for encoding single value protobufs. */
public final class ValueEncoderContextImpl implements ValueEncoderContext {

    public final ProtobufEncoder encoder;
    public FieldDescriptor fieldDescriptor;
    public boolean ignoreDefault = false;

    /**
     * Set by the first add and cleared by ProtobufEncoder.encodeField before the next value
     * encoder runs.
     */
    public boolean committed = false;

    public ValueEncoderContextImpl(ProtobufEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public final ValueEncoderContext add(String value) throws IOException {
        if (committed) {
            throw new TypeMismatchException("Cannot encode a second value in the ValueEncoderContext");
        }
        committed = true;
        encoder.encodeField(fieldDescriptor, value, ignoreDefault);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        if (committed) {
            throw new TypeMismatchException("Cannot encode a second value in the ValueEncoderContext");
        }
        committed = true;
        encoder.encodeInt(fieldDescriptor, value ? 1 : 0, ignoreDefault);
        return this;
    }
}
