/*
 * Incomplete Job state with no node list, either active or new; toString prints Empty{Active} or
 * Empty{New}.
 */
package app.coroutines;

import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.NodeList;

public final class EmptyState implements Incomplete {
    public final boolean active;

    public EmptyState(boolean z) {
        this.active = z;
    }

    /**
     * Returns null because this state carries no node list, so callers must handle a missing list.
     */
    @Override
    public final NodeList getList() {
        return null;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Empty{");
        sb.append(this.active ? "Active" : "New");
        sb.append('}');
        return sb.toString();
    }
}
