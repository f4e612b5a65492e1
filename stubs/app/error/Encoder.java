// Stub: a small working replacement for firebase-encoders' Encoder in the shape the copies use (the served
// interfaces ask for members the copies don't implement): writes a value into a context.
package app.error;

import java.io.IOException;

public interface Encoder<V, C> {
    void encode(V value, C context) throws IOException;
}
