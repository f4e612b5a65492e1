/*
 * Builds a user-agent string of "name/version" entries. The entries from the constructor's set are
 * joined once and kept. getUserAgent() returns them alone when the registry's version set is
 * empty, or followed by the registry's entries otherwise.
 */
package version;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class UserAgentProvider implements VersionProvider {
    public final String libraryInfos;
    public final VersionRegistry registry;

    public UserAgentProvider(Set<LibraryInfo> libraryInfos, VersionRegistry registry) {
        this.libraryInfos = joinInfos(libraryInfos);
        this.registry = registry;
    }

    public static String joinInfos(Set<LibraryInfo> libraryInfos) {
        StringBuilder b = new StringBuilder();
        // Entries come out in the set's iteration order and are separated by single spaces. For
        // example, {a 1.0, b 2.0} gives "a/1.0 b/2.0", and an empty set gives "".
        Iterator<LibraryInfo> iterator = libraryInfos.iterator();
        while (iterator.hasNext()) {
            LibraryInfo info = iterator.next();
            b.append(info.getLibraryName());
            b.append('/');
            b.append(info.getVersion());
            if (iterator.hasNext()) {
                b.append(' ');
            }
        }
        return b.toString();
    }

    @Override
    public String getUserAgent() {
        Set<LibraryInfo> regInfos;
        // The lock is held on the registry's own set while the unmodifiable view is made. The view
        // reflects later changes to that set rather than copying it.
        synchronized (registry.versions) {
            regInfos = Collections.unmodifiableSet(registry.versions);
        }
        if (regInfos.isEmpty()) {
            return libraryInfos;
        } else {
            // When the constructor's set was empty but the registry's is not, the result begins
            // with a space.
            return libraryInfos + ' ' + joinInfos(registry.getVersions());
        }
    }
}
