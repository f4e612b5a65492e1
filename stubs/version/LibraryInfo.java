// Stub: a small working replacement for the platform-info library's LibraryVersion base (not on the class
// path): a library's name and version.
package version;

public abstract class LibraryInfo {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
