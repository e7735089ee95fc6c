package net.ralmero

import java.security.cert.X509Certificate

/** Looks up the trusted CA certificate that issued a certificate. */
interface TrustRootIndex {
    /** Returns the trusted CA certificate that signed [cert], or null if there is none. */
    fun findTrustedIssuer(cert: X509Certificate): X509Certificate?
}
