/*
 * A shared singleton state that marks a Job as active and not completed; it prints as "Active".
 */
package app.coroutines;

import kotlinx.coroutines.NotCompleted;

public final class ActiveState implements NotCompleted {
    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public final String toString() {
        return "Active";
    }
}
