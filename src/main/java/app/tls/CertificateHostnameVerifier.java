/*
 * Checks whether a peer certificate names the requested host. verify takes the first peer
 * certificate from the TLS session and hands it to verifyHostname, which fetches subject
 * alternative names of one type through getSubjectAltNamesOfType and compares each, using match
 * for DNS names. getSubjectAltNames combines both types, IP entries first.
 */
package app.tls;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import okhttp3.internal.Util;

/**
 * Verify TLS connections such that the peer has presented a certificate claiming to be valid for the given host name.
 *
 * Only subject alternative names are checked: IP addresses for IP hosts, DNS names otherwise.
 *
 * Wildcards (for example "*.example.com") match against exactly one subdomain.
 * Thus "*.example.com" matches "test.example.com" but does not match "a.b.example.com".
 */
public final class CertificateHostnameVerifier implements HostnameVerifier
{
    /**
     * Shared instance; the class keeps no state.
     */
    public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

    public static boolean verifyHostname(String hostname, X509Certificate certificate) {
        // IP address hostnames are compared only with iPAddress names (type 7), ignoring
        // case; all others only with dNSName names (type 2).
        if (Util.verifyAsIpAddress(hostname)) {
            for (String alt : getSubjectAltNamesOfType(certificate, 7)) {
                if (hostname.equalsIgnoreCase(alt)) {
                    return true;
                }
            }
        } else {
            String hostname2 = hostname.toLowerCase(Locale.US);
            for (String name : getSubjectAltNamesOfType(certificate, 2)) {
                if (match(hostname2, name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sized for both lists up front, so the two addAll calls fill it without regrowth.
     */
    public static ArrayList getSubjectAltNames(X509Certificate certificate) {
        List<String> ipAlts = getSubjectAltNamesOfType(certificate, 7);
        List<String> dnsAlts = getSubjectAltNamesOfType(certificate, 2);
        ArrayList sans = new ArrayList(ipAlts.size() + dnsAlts.size());
        sans.addAll(ipAlts);
        sans.addAll(dnsAlts);
        return sans;
    }

    /**
     * Keeps only entries whose first element equals the requested type and whose second is a
     * non-null String; a certificate without the extension, or one that fails to parse, yields an
     * empty list instead of an exception.
     */
    public static List<String> getSubjectAltNamesOfType(X509Certificate certificate, int type) {
        List<String> arrayList = new ArrayList<>();
        try {
            Collection<List<?>> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (Object obj : subjectAltNames) {
                if (obj != null && ((List) obj).size() >= 2 && ((Integer) ((List) obj).get(0)) != null && ((Integer) ((List) obj).get(0)).intValue() == type) {
                    String value = (String) ((List) obj).get(1);
                    if (value != null) {
                        arrayList.add(value);
                    }
                }
            }
            return arrayList;
        } catch (CertificateParsingException unused) {
            return Collections.emptyList();
        }
    }

    private static boolean match(String hostname, String pattern) {
        boolean isValid = false;
        if (hostname != null) {
            // Empty names, names starting with a dot and names ending in two dots are rejected, so
            // a malformed hostname or pattern gives false.
            if (hostname.length() != 0 && !hostname.startsWith(".") && !hostname.endsWith("..")) {
                if (pattern != null && pattern.length() != 0 && !pattern.startsWith(".") && !pattern.endsWith("..")) {
                    // Giving both a trailing dot makes relative and absolute forms compare equal,
                    // so "example.com" matches "example.com.".
                    if (!hostname.endsWith(".")) {
                        hostname = hostname + '.';
                    }
                    if (!pattern.endsWith(".")) {
                        pattern = pattern + '.';
                    }
                    String lowerCase = pattern.toLowerCase(Locale.US);
                    if (!lowerCase.contains("*")) {
                        return hostname.equals(lowerCase);
                    }
                    // A wildcard is accepted only as a leading "*." with no other '*', and a bare
                    // "*." pattern is refused.
                    if (lowerCase.startsWith("*.") && lowerCase.indexOf(42, 1) == -1 && hostname.length() >= lowerCase.length() && !"*.".equals(lowerCase)) {
                        String substring = lowerCase.substring(1);
                        if (hostname.endsWith(substring)) {
                            // Example: pattern "*.example.com." leaves suffix ".example.com." (13
                            // chars); "test.example.com." (17) gives prefix "test" with no '.', so
                            // it matches, while "a.b.example.com." (16) gives prefix "a.b", whose
                            // '.' at index 1 makes it fail.
                            int length = hostname.length() - substring.length();
                            if (length > 0 && hostname.lastIndexOf(46, length - 1) != -1) {
                                return false;
                            }
                            isValid = true;
                        }
                    }
                }
            }
        }
        return isValid;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // A session without verified peer certificates throws SSLPeerUnverifiedException, an
        // SSLException, which is reported as a mismatch.
        try {
            return verifyHostname(hostname, (X509Certificate) session.getPeerCertificates()[0]);
        } catch (SSLException unused) {
            return false;
        }
    }
}
