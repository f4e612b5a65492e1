// Stub: a small working replacement for the HTTP client's TrustRootIndex in the interface form the copies
// use (the served okhttp 3.4.1 has an abstract class with another method name): finds the trusted
// certificate that issued and signed a certificate, or null.
package app.tls;

import java.security.cert.X509Certificate;

public interface TrustRootIndex {
    X509Certificate findIssuer(X509Certificate cert);
}
