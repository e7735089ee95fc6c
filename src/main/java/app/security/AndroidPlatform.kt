/*
 * Supplies Android-specific TLS handling on top of CertificatePinningProvider. At construction it
 * assembles socket adapters and keeps only those that report support. Per-socket TLS extension
 * setup and negotiated-protocol lookup then go to the first kept adapter that matches the socket.
 * Chain cleaning prefers the Android cleaner, and cleartext permission comes from the platform
 * network security policy.
 */
package app.security

import net.socket.AndroidCertificateChainCleaner
import net.socket.AndroidSocketAdapter
import net.socket.BouncyCastleSocketAdapter
import net.socket.ConscryptSocketAdapter
import net.socket.Jdk8SocketAdapter
import net.socket.Jdk9SocketAdapter
import net.socket.SocketAdapter
import android.annotation.SuppressLint
import android.os.Build
import android.security.NetworkSecurityPolicy
import net.ralmero.CertificateChainCleaner
import net.Protocol
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

class AndroidPlatform : CertificatePinningProvider() {

    /**
     * Order matters because find takes the first match, so Conscrypt, when built, wins over the
     * JDK 9, JDK 8 and BouncyCastle adapters.
     */
    private val providers: List<SocketAdapter>

    init {

        // listOfNotNull drops Conscrypt when buildIfSupported returns null; the three wrapped
        // adapters are always listed.
        val adapters = listOfNotNull(ConscryptSocketAdapter.buildIfSupported(),
                AndroidSocketAdapter(Jdk9SocketAdapter.factory()),
                AndroidSocketAdapter(Jdk8SocketAdapter.factory()),
                AndroidSocketAdapter(BouncyCastleSocketAdapter.factory()))

        this.providers = adapters.filter { it.isSupported() }
    }

    override fun buildCertificateChainCleaner(
            trustManager: X509TrustManager): CertificateChainCleaner {
        val maybeClean = AndroidCertificateChainCleaner.build(trustManager)
        // A null from the Android builder makes this fall back to the parent's cleaner for the
        // same trust manager.
        return maybeClean ?: super.buildCertificateChainCleaner(trustManager)
    }

    override fun configureTlsExtensions(
            sslSocket: SSLSocket,
            hostname: String?,
            protocols: List<Protocol>) {
        // If no adapter matches the socket, nothing is configured.
        providers.find {
            it.matchesSocket(sslSocket) }?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    override fun selectProtocol(
            sslSocket: SSLSocket): String? = providers.find {
            // Returns null when no adapter matches the socket.
            it.matchesSocket(sslSocket) }?.getSelectedProtocol(sslSocket)

    @SuppressLint("NewApi")
    override fun isCleartextTrafficPermitted(hostname: String): Boolean =
        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)

    companion object {

        private val alpnSupported: Boolean = CertificatePinningProvider.isAndroid && Build.VERSION.SDK_INT >= 29

        // Returns an instance only when running on Android at SDK 29 or higher, and null
        // otherwise.
        fun buildIfSupported(): CertificatePinningProvider? = if (isSupported) {
            AndroidPlatform()
        } else {
            null
        }

        val isSupported
            get() = alpnSupported
    }
}
