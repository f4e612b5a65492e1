// Stub: a small working replacement for firebase-components' ComponentFactory: builds a component's
// instance from its container.
package version;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
