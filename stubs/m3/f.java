// Stub: stand-in for the shrunk, unserved task-library continuation interface that the library code merged into
// BindingUtils implements; only its one method.
package m3;

public interface f {
    g_2 f(Object result);
}
