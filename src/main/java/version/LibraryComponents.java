package version;

import android.content.Context;

public final class LibraryComponents {

    /**
     * Creates a component which encapsulates a library's name and version.
     *
     * @param name    The library's name.
     * @param version The library's version.
     * @return A component holding the given name and version.
     */
    public static Component<?> create(String name, String version) {
        // Built eagerly, so a null name or version throws here, before any component exists.
        final LibraryVersion libraryVersion = new LibraryVersion(name, version);
        Component.Builder<LibraryInfo> builder = Component.builder(LibraryInfo.class);
        builder.type = 1;
        builder.factory = container -> libraryVersion;
        return builder.build();
    }

    /**
     * Creates a component which encapsulates a library's name and version. The version is
     * produced by the {@link VersionExtractor} from the {@link Context} of the component container.
     *
     * @param libraryName     The library's name.
     * @param versionExtractor Extracts the library's version.
     * @return A component holding the given name and the provided version.
     */
    public static Component<?> createWithContext(
            String libraryName, VersionExtractor<Context> versionExtractor) {
        final Component.Builder<LibraryInfo> builder =
                Component.builder(LibraryInfo.class);
        builder.type = 1;
        // Registers Context.class with the builder, because the registrar below fetches a Context
        // from the container.
        builder.add(new Dependency(1, 0, Context.class));
        // Unlike create(), the name and version are checked only when the registrar runs, not
        // here.
        builder.factory = new LibraryVersionRegistrar(libraryName, versionExtractor);
        return builder.build();
    }

    /**
     * {@link VersionExtractor} provides a library's version.
     *
     * @param <T> The type the provider was created for.
     */
    public interface VersionExtractor<T> {
        /**
         * Produces a library's version from the given context.
         */
        String extractVersion(Context context);
    }
}
