package app.di2;

/**
 * Small replacement for the early Dagger runtime's public DoubleCheck.reentrantCheck (dagger 2.42
 * keeps it private): checks that a scoped instance built again while being built is the same one.
 */
public final class DoubleCheck {

    private DoubleCheck() {
    }

    public static Object reentrantCheck(Object currentInstance, Object newInstance) {
        boolean isReentrant = !(currentInstance instanceof MemoizedSentinel);
        if (isReentrant && currentInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                    + "different results: " + currentInstance + " & " + newInstance + ". This is likely "
                    + "due to a circular dependency.");
        }
        return newInstance;
    }
}
