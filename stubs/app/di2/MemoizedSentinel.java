package app.di2;

/**
 * Small replacement for the early Dagger runtime's MemoizedSentinel (dagger 2.42 has none): the
 * marker a lazily built component field holds until its instance is built.
 */
public final class MemoizedSentinel {
}
