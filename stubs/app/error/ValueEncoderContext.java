// Stub: a small working replacement for firebase-encoders' ValueEncoderContext, with the adds the copies
// implement.
package app.error;

import java.io.IOException;

public interface ValueEncoderContext {
    ValueEncoderContext add(String value) throws IOException;

    ValueEncoderContext add(boolean value) throws IOException;
}
