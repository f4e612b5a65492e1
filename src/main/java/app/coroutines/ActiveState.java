package app.coroutines;

/**
 * A singleton pending state. Its toString is "Active".
 */
public final class ActiveState implements PendingState {
    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public final String toString() {
        return "Active";
    }
}
