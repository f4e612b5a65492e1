/*
 * Encoder of last resort: after casting the context to ObjectEncoderContext, it throws a
 * TypeMismatchException naming the canonical class of the given object.
 */
package app.protobuf;

import app.error.ObjectEncoder;
import app.error.ObjectEncoderContext;
import app.error.TypeMismatchException;

public final class FallbackEncoder implements ObjectEncoder {
    @Override
    public final void encode(Object obj, Object ctx) {
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) ctx;
        throw new TypeMismatchException("Couldn't find encoder for type "
                + obj.getClass().getCanonicalName());
    }
}
