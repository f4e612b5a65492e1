package version;

import android.content.Context;

/**
 * Builds a LibraryVersion whose version comes from the container's Context each time create is called.
 */
public final class LibraryVersionRegistrar implements ComponentFactory<LibraryInfo> {
    public final String name;
    public final LibraryComponents.VersionExtractor versionExtractor;

    public LibraryVersionRegistrar(String name, LibraryComponents.VersionExtractor versionExtractor) {
        this.name = name;
        this.versionExtractor = versionExtractor;
    }

    @Override
    public LibraryInfo create(ComponentContainer componentContainer) {
        Context context = componentContainer.get(Context.class);
        // A null version from the provider makes the LibraryVersion constructor throw.
        String version = versionExtractor.extractVersion(context);
        return new LibraryVersion(name, version);
    }
}
