package version;

import android.content.Context;

import v4.u;

/**
 * Builds a LibraryVersion whose version comes from the container's Context each time c is called.
 */
public final class LibraryVersionRegistrar implements v4.f {
    public final String name;
    public final LibraryComponents.NameProvider factory;

    public LibraryVersionRegistrar(String name, LibraryComponents.NameProvider factory) {
        this.name = name;
        this.factory = factory;
    }

    @Override
    public Object c(u componentContainer) {
        Context context = componentContainer.a(Context.class);
        // A null version from the provider makes the LibraryVersion constructor throw.
        String version = factory.provideName(context);
        return new LibraryVersion(name, version);
    }
}
