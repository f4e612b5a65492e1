/*
 * Wraps one value of any type in a final field set once by the constructor.
 */
package event;

/**
 * A value posted through LiveData; LiveDataObserver hands its content to the observer.
 */
public final class Event<T> {
    public final T content;

    public Event(T content) {
        this.content = content;
    }
}
