/*
 * A registration or resource that is released by calling dispose.
 */
package app.coroutines;

public interface DisposableHandle {
    public void dispose();
}
