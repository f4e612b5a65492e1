package version;

import android.content.Context;

/**
 * Builds a LibraryVersion whose version comes from the container's Context each time create is called.
 */
public final class LibraryVersionRegistrar implements ComponentFactory<LibraryInfo> {
    public final String name;
    public final LibraryComponents.NameProvider factory;

    public LibraryVersionRegistrar(String name, LibraryComponents.NameProvider factory) {
        this.name = name;
        this.factory = factory;
    }

    @Override
    public LibraryInfo create(ComponentContainer componentContainer) {
        Context context = componentContainer.get(Context.class);
        // A null version from the provider makes the LibraryVersion constructor throw.
        String version = factory.provideName(context);
        return new LibraryVersion(name, version);
    }
}
