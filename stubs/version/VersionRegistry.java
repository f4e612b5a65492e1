// Stub: a small working replacement for the platform-info library's global library-version registrar:
// the set of registered library versions, guarded by the set itself.
package version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class VersionRegistry {
    public final Set<LibraryInfo> versions = new HashSet<>();

    public Set<LibraryInfo> getVersions() {
        synchronized (versions) {
            return Collections.unmodifiableSet(new HashSet<>(versions));
        }
    }
}
