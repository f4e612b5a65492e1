/*
 * Immutable LibraryInfo holding a library name and version, both required to be non-null. Equality
 * compares name and version against any LibraryInfo, not only LibraryVersion.
 */
package version;

public final class LibraryVersion extends LibraryInfo {

  public final String libraryName;
  public final String version;

  @Override
  public String toString() {
    return "LibraryVersion{" + "libraryName=" + libraryName + ", version=" + version + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any LibraryInfo by getLibraryName() and getVersion(), so instances of other
    // LibraryInfo types can compare equal.
    if (o instanceof LibraryInfo) {
      LibraryInfo that = (LibraryInfo) o;
      return this.libraryName.equals(that.getLibraryName())
          && this.version.equals(that.getVersion());
    }
    return false;
  }

  public LibraryVersion(String libraryName, String version) {
    // Rejecting null here lets equals and hashCode dereference both fields without checks.
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public String getLibraryName() {
    return libraryName;
  }

  @Override
  public String getVersion() {
    return version;
  }

  @Override
  public int hashCode() {
    // Starting from 1, the hash is multiplied by 1000003 and XORed with the name's hash, then
    // multiplied again and XORed with the version's hash. Swapping the name and version changes
    // the result.
    int h = 1;
    h *= 1000003;
    h ^= libraryName.hashCode();
    h *= 1000003;
    h ^= version.hashCode();
    return h;
  }
}
