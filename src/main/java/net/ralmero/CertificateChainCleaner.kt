package net.ralmero

import app.security.CertificatePinningProvider
import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/**
 * Extracts the trusted certificates that authenticate a presented certificate chain.
 */
abstract class CertificateChainCleaner {
    /**
     * Implementations may throw this when the chain cannot be authenticated for hostname.
     */
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun cleanChain(chain: List<Certificate>, hostname: String): List<Certificate>

    /**
     * Every call asks the current provider again; the cleaner is never cached here.
     */
    companion object {
        /** Returns the chain cleaner that the current provider builds for `trustManager`. */
        fun forTrustManager(trustManager: X509TrustManager): CertificateChainCleaner =
            CertificatePinningProvider.get().buildCertificateChainCleaner(trustManager)
    }
}
