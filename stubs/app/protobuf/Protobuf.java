// Stub: a small working replacement for firebase-encoders-proto's @Protobuf: a field's protobuf number.
package app.protobuf;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Protobuf {
    int tag();
}
