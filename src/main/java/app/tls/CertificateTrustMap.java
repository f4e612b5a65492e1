/*
 * Indexes trusted certificates by subject name so findIssuer can look up candidates by a
 * certificate's issuer name and confirm one by its signature. equals and hashCode compare the
 * whole index.
 */
package app.tls;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/** A TrustRootIndex that is based on sets of certificates */
public final class CertificateTrustMap implements TrustRootIndex
{
	/**
	 * Maps each subject X500Principal to a LinkedHashSet of certificates, keeping insertion order;
	 * a certificate given twice is kept once.
	 */
	public final LinkedHashMap certsBySubject = new LinkedHashMap();

	public CertificateTrustMap(X509Certificate... certificates)
	{
		for (X509Certificate certificate : certificates)
		{
			X500Principal subjectX500Principal = certificate.getSubjectX500Principal();
			Set<X509Certificate> certificatesForSubject = (Set)certsBySubject.get(subjectX500Principal);
			if (certificatesForSubject == null)
			{
				certificatesForSubject = new LinkedHashSet<X509Certificate>(1);
				certsBySubject.put(subjectX500Principal, certificatesForSubject);
			}
			certificatesForSubject.add(certificate);
		}
	}

	@Override public X509Certificate findIssuer(X509Certificate cert)
	{
		X500Principal issuer = cert.getIssuerX500Principal();
		Set<X509Certificate> subjectCerts = (Set<X509Certificate>) certsBySubject.get(issuer);
		if (subjectCerts == null)
		{
			return null;
		}
		// Certificates sharing a subject are tried in insertion order; the first whose public key
		// verifies the signature is returned, and any exception moves on to the next.
		for (X509Certificate alternateIssuerCandidate : subjectCerts)
		{
			PublicKey publicKey = alternateIssuerCandidate.getPublicKey();
			try
			{
				cert.verify(publicKey);
				return alternateIssuerCandidate;
			}
			catch (Exception ignored)
			{

			}
		}
		// Also reached when the issuer name is known but no key verifies.
		return null;
	}

	@Override public boolean equals(Object other)
	{
		if (other == this)
		{
			return true;
		}
		if (!(other instanceof CertificateTrustMap))
		{
			return false;
		}
		CertificateTrustMap that = (CertificateTrustMap) other;
		return that.certsBySubject.equals(this.certsBySubject);

	}

	@Override public int hashCode()
	{
		return certsBySubject.hashCode();
	}
}
