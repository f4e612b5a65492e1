// Stub: a small working replacement for firebase-encoders-proto's ProtoEnum: an enum with its own number.
package app.protobuf;

public interface ProtoEnum {
    int getNumber();
}
