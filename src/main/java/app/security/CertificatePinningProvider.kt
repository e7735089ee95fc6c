package app.security

import net.ralmero.BasicTrustRootIndex
import net.ralmero.CertificateChainCleaner
import okhttp3.Protocol
import okhttp3.internal.tls.BasicCertificateChainCleaner
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

/**
 * TLS features of the platform the app runs on; subclasses use what the platform offers.
 */
open class CertificatePinningProvider {

    /**
     * Cleans chains against the CA certificates that [trustManager] accepts.
     */
    open fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner {
        val trustRootIndex = BasicTrustRootIndex(*trustManager.acceptedIssuers)
        val cleaner = BasicCertificateChainCleaner(object : okhttp3.internal.tls.TrustRootIndex {
            override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? =
                trustRootIndex.findTrustedIssuer(cert)
        })
        return object : CertificateChainCleaner() {
            override fun cleanChain(chain: List<Certificate>, hostname: String): List<Certificate> =
                cleaner.clean(chain, hostname)
        }
    }

    /** Sets SNI and ALPN on [sslSocket]; the base platform sets nothing. */
    open fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    }

    /** The protocol ALPN agreed on [sslSocket], or null when unknown. */
    open fun selectProtocol(sslSocket: SSLSocket): String? = null

    open fun isCleartextTrafficPermitted(hostname: String): Boolean = true

    companion object {
        private val platform: CertificatePinningProvider = CertificatePinningProvider()

        fun get(): CertificatePinningProvider = platform

        val isAndroid: Boolean
            get() = "Dalvik" == System.getProperty("java.vm.name")
    }
}
