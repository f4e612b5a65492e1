// Stub: a small working replacement for firebase-encoders' EncoderConfig, the type a data encoder's Builder
// implements (the served one asks for registerEncoder methods the copy's Builder doesn't have).
package app.config;

public interface EncoderConfig<T extends EncoderConfig<T>> {
}
