/*
 * Encodes a Layer into a byte stream. It builds a new ProtobufEncoder over the given output that
 * shares this instance's encoder maps, looks up the object encoder registered for Layer.class, and
 * passes it the Layer with that encoder as context. The constructor stores the maps by reference,
 * so later changes to them affect encoding.
 */
package app.protobuf;

import app.config.EncoderConfig;
import app.error.ObjectEncoder;
import app.error.TypeMismatchException;
import app.error.ValueEncoder;
import app.model.Layer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class ProtobufDataEncoder {

    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final ObjectEncoder<Object> fallbackEncoder;

    public ProtobufDataEncoder(HashMap<Class<?>,ObjectEncoder<?>>objectEncoders,HashMap<Class<?>,ValueEncoder<?>>valueEncoders , FallbackEncoder fallbackEncoder) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
    public final void encode(Layer cls, ByteArrayOutputStream out) throws IOException{
        // A fresh ProtobufEncoder per call keeps its swappable out stream and its reused value
        // context from being shared between encodes.
        ProtobufEncoder encoder = new ProtobufEncoder(out, objectEncoders, valueEncoders, fallbackEncoder);
        // An encoder must be registered for exactly Layer.class; without one this throws before
        // anything is written to out.
        ObjectEncoder objectEncoder = objectEncoders.get(Layer.class);
        if (objectEncoder==null){
            throw new TypeMismatchException("No encoder for " + Layer.class);
        }
        objectEncoder.encode(cls,encoder);
    }



    /**
     * Holds one shared FallbackEncoder instance, exposed as DEFAULT_ENCODER.
     */
    public static final class Builder implements EncoderConfig<Builder> {
        public static final FallbackEncoder DEFAULT_ENCODER = new FallbackEncoder();
    }
}
