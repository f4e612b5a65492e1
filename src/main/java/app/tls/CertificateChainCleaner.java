/*
 * Rebuilds a peer's certificate chain into an ordered path from the leaf toward a trusted root. At
 * each step clean first asks the TrustRootIndex for a trusted issuer of the newest certificate,
 * and otherwise searches the remaining presented certificates for one that signed it. A presented
 * certificate is used at most once, because a match is removed from the working deque.
 */
package app.tls;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class CertificateChainCleaner extends okhttp3.internal.tls.CertificateChainCleaner {
   public final TrustRootIndex trustRootIndex;

   public CertificateChainCleaner(TrustRootIndex trustRootIndex) {
      this.trustRootIndex = trustRootIndex;
   }

   @Override
   public boolean equals(Object o) {
      if (o == (Object)this) {
         return true;
      } else {
         return o instanceof CertificateChainCleaner
                 && ((CertificateChainCleaner)o).trustRootIndex.equals(this.trustRootIndex);
      }
   }

   @Override
   public int hashCode() {
      return this.trustRootIndex.hashCode();
   }

   @Override
   public List clean(List chain, String hostname) throws SSLPeerUnverifiedException {
      // The deque holds the presented certificates still available as issuers; an empty chain
      // makes removeFirst throw.
      ArrayDeque deque = new ArrayDeque(chain);
      ArrayList cleanedChain = new ArrayList();
      cleanedChain.add(deque.removeFirst());
      // Set once any issuer comes from the trust index, so running out of presented candidates
      // after that point still returns the chain.
      boolean foundTrustedCertificate = false;

      // Walk up the issuers, at most nine steps, until a self-signed trusted root is reached.
      for(int step = 0; step < 9; ++step) {
         X509Certificate certificate = (X509Certificate)cleanedChain.get(cleanedChain.size() - 1);
         X509Certificate issuer = this.trustRootIndex.findIssuer(certificate);
         if (issuer != null) {
            // When the leaf is itself the trusted certificate, it is not appended twice.
            if (cleanedChain.size() > 1 || !certificate.equals(issuer)) {
               cleanedChain.add(issuer);
            }

            boolean selfSigned;
            // Example: for leaf, intermediate and root with only root indexed, step 0 finds no
            // indexed issuer and takes intermediate from the deque; step 1 finds root, appends it,
            // and its self-signature ends the walk with three certificates.
            if (issuer.getIssuerDN().equals(issuer.getSubjectDN())) {
               try {
                  issuer.verify(issuer.getPublicKey());
                  selfSigned = true;
               } catch (GeneralSecurityException e) {
                  selfSigned = false;
               }
            } else {
               selfSigned = false;
            }

            if (selfSigned) {
               return cleanedChain;
            }

            foundTrustedCertificate = true;
         } else {
            Iterator issuerIterator = deque.iterator();

            while(true) {
               if (!issuerIterator.hasNext()) {
                  if (foundTrustedCertificate) {
                     return cleanedChain;
                  }

                  throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + certificate);
               }

               X509Certificate candidate = (X509Certificate)issuerIterator.next();
               boolean verified;
               // A candidate qualifies only if its subject matches the issuer name and its key
               // verifies the signature; a failed verify just tries the next one.
               if (certificate.getIssuerDN().equals(candidate.getSubjectDN())) {
                  try {
                     certificate.verify(candidate.getPublicKey());
                     verified = true;
                  } catch (GeneralSecurityException e) {
                     verified = false;
                  }
               } else {
                  verified = false;
               }

               if (verified) {
                  issuerIterator.remove();
                  cleanedChain.add(candidate);
                  break;
               }
            }
         }
      }

      throw new SSLPeerUnverifiedException("Certificate chain too long: " + cleanedChain);
   }
}
