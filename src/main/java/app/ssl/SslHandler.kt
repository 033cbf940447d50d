/*
 * Both members are lazy and built once, on first read. trustManager loads the PEM strings into an
 * in-memory key store and returns the first X509 manager of a trust factory over that store.
 * sslContext loads the PKCS#12 client store, builds key managers from it and pairs them with
 * trustManager in a TLS context. Reading sslContext therefore also builds trustManager.
 */
package app.ssl

import android.app.Application
import android.util.Base64
import java.io.ByteArrayInputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS material of the backend client: the PEM certificates it trusts and the client certificate
 * (a base64 PKCS#12 file and its password) it presents. When disabled, or when the material
 * can't be read, sslContext is null and the HTTP client keeps the platform's defaults.
 */
class SslHandler(
    private val context: Application,
    private val pemFiles: List<String>,
    private val certFile: String,
    private val certPassword: String,
    private val enabled: Boolean
) {

    /**
     * Trusts the given PEM certificates; when none of them reads, the platform's own authorities.
     */
    val trustManager: X509TrustManager by lazy { buildTrustManager() }

    val sslContext: SSLContext? by lazy { buildSslContext() }

    private fun buildTrustManager(): X509TrustManager {
        // Starts from an empty in-memory store.
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null) }
        val factory = CertificateFactory.getInstance("X.509")
        // The index counts only non-blank entries: for ["", A, B], A's certificates are stored as
        // pem_0_n and B's as pem_1_n.
        pemFiles.filter { it.isNotBlank() }.forEachIndexed { index, pem ->
            try {
                // One PEM string may hold several certificates; each one gets its own entry.
                factory.generateCertificates(ByteArrayInputStream(pem.toByteArray())).forEachIndexed { n, cert ->
                    keyStore.setCertificateEntry("pem_${index}_$n", cert)
                }
            } catch (e: Exception) {
                // A certificate that does not parse is left out.
            }
        }
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // An empty store passes null, which makes the factory use the platform's default
        // authorities.
        trustManagerFactory.init(if (keyStore.size() > 0) keyStore else null)
        // first throws if the factory gives no X509TrustManager.
        return trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    private fun buildSslContext(): SSLContext? {
        // Returns null when disabled or when no client certificate is given.
        if (!enabled || certFile.isBlank()) return null
        return try {
            val clientStore = KeyStore.getInstance("PKCS12")
            // The file is decoded from base64, and the same password opens the store here and the
            // keys below.
            clientStore.load(ByteArrayInputStream(Base64.decode(certFile, Base64.DEFAULT)), certPassword.toCharArray())
            val keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            keyManagerFactory.init(clientStore, certPassword.toCharArray())
            SSLContext.getInstance("TLS").apply {
                // A null random source lets the context use its default.
                init(keyManagerFactory.keyManagers, arrayOf(trustManager), null)
            }
        } catch (e: Exception) {
            // Any failure, such as invalid base64 or a wrong password, gives null instead of an
            // exception.
            null
        }
    }
}
