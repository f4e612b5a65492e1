/*
 * Carries one value of any type in a final field fixed at construction.
 */
package resource;

/**
 * Data posted through LiveData; LiveDataObserver hands it to the observer.
 */
public final class Resource<T> {
    public final T data;

    public Resource(T data) {
        this.data = data;
    }
}
