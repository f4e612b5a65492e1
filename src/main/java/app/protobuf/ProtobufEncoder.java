/*
 * Writes objects in the protobuf wire format, where each field is a varint key (field number
 * shifted left 3, ORed with the wire type) followed by its payload. encodeField dispatches on the
 * runtime type: strings, collections, maps, floating and integral numbers, booleans and byte
 * arrays first. After those it tries registered object encoders, then registered value encoders,
 * then enums, and finally the fallback encoder. Object encoders call back into the add methods, so
 * a whole object tree is written through one instance. Nested messages pass through encodeNested
 * twice, once into a CountingOutputStream to learn their length and once for real, which is why
 * out is mutable.
 */
package app.protobuf;

import app.encoding.IndexedEncoder;
import app.error.FieldDescriptor;
import app.error.ObjectEncoder;
import app.error.ObjectEncoderContext;
import app.error.TypeMismatchException;
import app.error.ValueEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtobufEncoder implements ObjectEncoderContext {

  public static final Charset UTF_8 = Charset.forName("UTF-8");

  /**
   * Descriptor for field number 1, used for the key of a map entry.
   */
  public static final FieldDescriptor keyTag;

  /**
   * Descriptor for field number 2, used for the value of a map entry.
   */
  public static final FieldDescriptor valueTag;

  /** Encodes the entries of map fields. */
  public static final IndexedEncoder mapEntryEncoder;

  static {
    // The raw map is copied and wrapped as unmodifiable, so the descriptor's properties cannot
    // change afterwards.
    HashMap keyProperties = new HashMap<>();
    keyProperties.put(Protobuf.class, new ProtobufImpl(1));
    keyTag = new FieldDescriptor("key", Collections.unmodifiableMap(new HashMap<>(keyProperties)));
    HashMap valueProperties = new HashMap<>();
    valueProperties.put(Protobuf.class, new ProtobufImpl(2));
    valueTag =
        new FieldDescriptor("value", Collections.unmodifiableMap(new HashMap<>(valueProperties)));
    mapEntryEncoder = new IndexedEncoder(1);
  }

  /**
   * Current destination stream; encodeNested temporarily points it at a counting stream.
   */
  public OutputStream out;

  public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
  public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
  public final ObjectEncoder<Object> fallbackEncoder;
  /**
   * A single context reused for every value encoder call; encodeField resets its state before each
   * use.
   */
  public final ValueEncoderContextImpl valueContext;

  public ProtobufEncoder(
      ByteArrayOutputStream output,
      Map<Class<?>, ObjectEncoder<?>> objectEncoders,
      Map<Class<?>, ValueEncoder<?>> valueEncoders,
      ObjectEncoder<Object> fallbackEncoder) {
    this.out = output;
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
    this.valueContext = new ValueEncoderContextImpl(this);
  }

  /**
   * Returns the field number of the field
   *
   * @param fieldDescriptor of the field
   * @return the field number of that field
   */
  public static int getFieldNumber(FieldDescriptor fieldDescriptor) {
    // A missing Protobuf property throws instead of defaulting, and the cast assumes the property
    // is a ProtobufImpl. Example: field 3 with wire type 2 gives the key 3 << 3 | 2 = 26.
    Protobuf tag = (Protobuf) fieldDescriptor.properties.get(Protobuf.class);
    if (tag != null) {
      return ((ProtobufImpl) tag).fieldNumber;
    }
    throw new TypeMismatchException("Field has no @Protobuf config");
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor qualifiedName, Object value)
      throws IOException {
    // Passing true means null, an empty string or byte array, zero and empty nested messages are
    // left out of the output.
    this.encodeField(qualifiedName, value, /* skipDefault */ true);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor qualifiedName, int value)
      throws IOException {
    this.encodeInt(qualifiedName, value, /* skipDefault */ true);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor qualifiedName, long value)
      throws IOException {
    // A zero long writes nothing at all. Otherwise the key uses wire type 0 (varint), so field 2
    // gives the key byte 0x10.
    if (value != 0) {
      Protobuf tag = (Protobuf) qualifiedName.properties.get(Protobuf.class);
      if (tag != null) {
        int field = ((ProtobufImpl) tag).fieldNumber;
        writeVarint32(field << 3);
        writeVarint64(value);
      }else {
          throw new TypeMismatchException("Field has no @Protobuf config");
      }
    }
    return this;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor qualifiedName, boolean value)
      throws IOException {
    // A boolean becomes varint 1 or 0, so false is omitted.
    encodeInt(qualifiedName, value ? 1 : 0, /* skipDefault */ true);
    return this;
  }


  public final ProtobufEncoder encodeField(
      FieldDescriptor fieldDescriptor, Object obj, boolean skipDefault) throws IOException {
    // The order of these checks matters: Double and Float must be tested before Number, and the
    // built-in types before the registered encoder lookups.
    if (obj == null) {
      // null values are not written
      return this;
    } else if (obj instanceof CharSequence) {
      CharSequence charSequence = (CharSequence) obj;
      if (skipDefault && charSequence.length() == 0) {
        return this;
      }
      // Wire type 2 (length-delimited). The length is the UTF-8 byte count, not the char count:
      // "é" is 1 char but 2 bytes.
      writeVarint32(getFieldNumber(fieldDescriptor) << 3 | 2);
      final byte[] encodedBytes = charSequence.toString().getBytes(UTF_8);
      writeVarint32(encodedBytes.length);
      out.write(encodedBytes);
      return this;
    } else if (obj instanceof Collection) {
      // A repeated field writes one key per element. Elements use skipDefault false, so empty
      // strings and zeros inside a collection are still written.
      for (Object element : (Collection<?>) obj) {
        encodeField(fieldDescriptor, element, /* skipDefault */ false);
      }
      return this;
    } else if (obj instanceof Map) {
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) obj).entrySet()) {
        // Each entry is written as a nested message under this field number, using
        // mapEntryEncoder.
        this.encodeNested(
            mapEntryEncoder,
            fieldDescriptor,
            entry,
            /* skipDefault */ false);
      }
      return this;
    } else if (obj instanceof Double) {
      // Uses wire type 1 with 8 little-endian bytes. Since -0.0 != 0 is false, negative zero is
      // skipped just like 0.0 when skipDefault is set.
      double value = (Double) obj;
      if (!skipDefault || value != 0) {
        writeVarint32(getFieldNumber(fieldDescriptor) << 3 | 1);
        out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
      }
      return this;
    } else if (obj instanceof Float) {
      float value = (Float) obj;
      if (!skipDefault || value != 0) {
        // Uses wire type 5 with 4 little-endian bytes.
        writeVarint32(getFieldNumber(fieldDescriptor) << 3 | 5);
        out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value).array());
      }
      return this;
    } else if (obj instanceof Number) {
      // Other Number types go through longValue. A negative int is sign-extended to 64 bits, so -1
      // takes 10 varint bytes here.
      long value = ((Number) obj).longValue();
      if (!skipDefault || value != 0) {
        Protobuf tag = (Protobuf) fieldDescriptor.properties.get(Protobuf.class);
        if (tag != null) {
          int field = ((ProtobufImpl) tag).fieldNumber;
          writeVarint32(field << 3);
          writeVarint64(value);
        }else {
            throw new TypeMismatchException("Field has no @Protobuf config");
        }
      }
      return this;
    } else if (obj instanceof Boolean) {
      this.encodeInt(fieldDescriptor, ((Boolean) obj) ? 1 : 0, skipDefault);
      return this;
    } else if (obj instanceof byte[]) {
      byte[] bytes = (byte[]) obj;
      if (skipDefault && bytes.length == 0) {
        return this;
      }
      writeVarint32(getFieldNumber(fieldDescriptor) << 3 | 2);
      writeVarint32(bytes.length);
      out.write(bytes);
      return this;
    }

    // The lookup uses the exact runtime class, so an encoder registered for a superclass does not
    // match a subclass.
    ObjectEncoder<?> objectEncoder = objectEncoders.get(obj.getClass());
    if (objectEncoder != null) {
      this.encodeNested(objectEncoder, fieldDescriptor, obj, skipDefault);
      return this;
    }

    ValueEncoder valueEncoder = valueEncoders.get(obj.getClass());
    if (valueEncoder != null) {
      // The shared context is reset before each call so that the value encoder can add exactly one
      // value for this field.
      valueContext.committed = false;
      valueContext.fieldDescriptor = fieldDescriptor;
      valueContext.ignoreDefault = skipDefault;
      valueEncoder.encode(obj, valueContext);
      return this;
    }

    // ProtoEnum is checked before Enum so its own number wins over the ordinal. A zero number is
    // skipped whatever skipDefault was passed.
    if (obj instanceof ProtoEnum) {
      this.encodeInt(
          fieldDescriptor, ((ProtoEnum) obj).getNumber(), /* skipDefault */ true);
      return this;
    }

    if (obj instanceof Enum<?>) {
      // Uses the ordinal, so reordering the enum constants changes the bytes written.
      this.encodeInt(
          fieldDescriptor, ((Enum<?>) obj).ordinal(), /* skipDefault */ true);
      return this;
    }

    this.encodeNested(
        fallbackEncoder, fieldDescriptor, obj, skipDefault);
    return this;
  }

  /**
   * Writes a wire type 0 varint through writeVarint32. A negative int therefore takes 5 bytes
   * here, compared with 10 bytes on the long and Number paths.
   */
  public final void encodeInt(FieldDescriptor field, int intValue, boolean skipDefault)
      throws IOException {
    if (skipDefault && intValue == 0) {
      return;
    }
    Protobuf tag = (Protobuf) field.properties.get(Protobuf.class);
    if (tag != null) {
      int number = ((ProtobufImpl) tag).fieldNumber;
      writeVarint32(number << 3);
      writeVarint32(intValue);
    }else {
        throw new TypeMismatchException("Field has no @Protobuf config");
    }
  }

  /**
   * Length-delimited nested message. The encoder runs twice, so it must produce the same bytes
   * both times, and any side effects it has happen twice.
   */
  public final void encodeNested(
      ObjectEncoder encoder,
      FieldDescriptor fieldDescriptor,
      Object obj,
      boolean skipDefault) throws IOException {
    // the first pass only measures the encoded size, the second one writes the message
    long size;
    try (CountingOutputStream countingOutputStream = new CountingOutputStream()) {
      OutputStream oldOut = this.out;
      // The finally block restores the real stream even when the encoder throws, so later writes
      // never go into the counter.
      this.out = countingOutputStream;
      try {
        encoder.encode(obj, this);
      } finally {
        this.out = oldOut;
      }
      size = countingOutputStream.bytesWritten;
    }
    // An empty message is dropped only when skipDefault is set. Collection elements and map
    // entries arrive with false, so they still write a key and a zero length.
    if (skipDefault && size == 0) {
      return;
    }

    writeVarint32(getFieldNumber(fieldDescriptor) << 3 | 2);
    writeVarint64(size);
    encoder.encode(obj, this);
  }

  // 7 bits per byte, lowest group first; the high bit marks that more bytes follow
  public final void writeVarint32(int value) throws IOException {
    while (true) {
      // Example: 300 first writes 0xAC (low bits 0x2C plus the continuation bit 0x80), then 300
      // >>> 7 = 2 is written as 0x02.
      if ((value & ~0x7F) == 0) {
        out.write(value & 0x7F);
        return;
      } else {
        out.write((value & 0x7F) | 0x80);
        // The unsigned shift brings negative values down to zero, so the loop ends after at most 5
        // bytes.
        value >>>= 7;
      }
    }
  }

  /**
   * Same scheme for 64 bits. A negative long takes 10 bytes because the unsigned shift carries the
   * sign bit down through all 64 bits.
   */
  public final void writeVarint64(long value) throws IOException {
    while (true) {
      if ((value & ~0x7FL) == 0) {
        out.write((int) value & 0x7F);
        return;
      } else {
        out.write(((int) value & 0x7F) | 0x80);
        value >>>= 7;
      }
    }
  }
}
