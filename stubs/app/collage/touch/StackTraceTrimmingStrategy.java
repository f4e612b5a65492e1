// Stub: a small working replacement for the crash reporter's StackTraceTrimmingStrategy (not on the class
// path), which CollageActionHandler's merged library part implements: shortens a stack trace.
package app.collage.touch;

public interface StackTraceTrimmingStrategy {
    StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stacktrace);
}
