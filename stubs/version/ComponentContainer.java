// Stub: a small working replacement for firebase-components' ComponentContainer: hands out instances by
// interface.
package version;

public interface ComponentContainer {
    <T> T get(Class<T> anInterface);
}
