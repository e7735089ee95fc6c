/*
 * Groups the given CA certificates by subject principal once, at construction. An issuer is found
 * by looking up a certificate's issuer principal and checking its signature. Several CAs may share
 * a subject, so each key holds a set, and the first CA whose public key verifies wins. If none
 * does, the result is null. Equality and hash follow the index map.
 */
package net.ralmero

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

/**
 * Finds the issuer of a certificate among a fixed set of CA certificates, indexed by their subject.
 */
class BasicTrustRootIndex(vararg caCerts: X509Certificate) : TrustRootIndex {
    private val trustedCertsByPrincipal: MutableMap<X500Principal, MutableSet<X509Certificate>>

    init {
        // Index the trusted certificates.
        trustedCertsByPrincipal = caCerts.fold(mutableMapOf()) { map, certificate ->
            val subjectKey = certificate.subjectX500Principal
            map.computeIfAbsent(subjectKey) { mutableSetOf() } += certificate
            map
        }
    }

    override fun findTrustedIssuer(cert: X509Certificate): X509Certificate? {
        var result: X509Certificate? = null
        val issuedKey = cert.issuerX500Principal
        trustedCertsByPrincipal[issuedKey]?.find { ca ->
            try {
                cert.verify(ca.publicKey)
                result = ca
                true
            } catch (ignored: java.lang.Exception) {
                false
            }
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        return other === this || other is BasicTrustRootIndex && other.trustedCertsByPrincipal == trustedCertsByPrincipal
    }

    override fun hashCode(): Int {
        return trustedCertsByPrincipal.hashCode()
    }
}
