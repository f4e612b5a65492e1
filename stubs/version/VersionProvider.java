// Stub: a small working replacement for the platform-info library's UserAgentPublisher: gives the
// user-agent string.
package version;

public interface VersionProvider {
    String getUserAgent();
}
