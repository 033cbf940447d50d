/*
 * Builds one TLS SSLContext when constructed, from trust managers that may pin server certificates
 * loaded from PEM files and from key managers read from a client key store. The init block runs
 * trust setup, then key setup, then context setup; the last step reads the manager arrays that the
 * first two store in fields. Each step prints its checked exceptions and leaves its own field null
 * rather than throwing, so a failed step still lets construction finish. Callers read the
 * resulting context and the first trust manager through the two getters at the end.
 */
package app.net.tls

import android.content.Context

import java.io.IOException
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate

import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class TlsContextHolder
constructor(private val context: Context, pemFiles: List<String>, certFile: String, certPassword: String, verifyChain: Boolean) {
    private var keyManagers: Array<KeyManager>? = null
    private var sslContext: SSLContext? = null
    private var trustManagers: Array<TrustManager>? = null

    // Decides server trust either by comparing against the pinned certificates or by passing the
    // chain to the platform's default trust manager, depending on verifyChain.
    private class PinnedTrustManager(private val verifyChain: Boolean, private val certificates: List<Certificate>) : X509TrustManager {

        // Client certificates are not checked
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        }

        @Throws(CertificateException::class)
        override fun checkServerTrusted(chain: Array<X509Certificate>?, authType: String) {
            if (verifyChain) {
                if (chain == null) {
                    throw CertificateException()
                }
                // The pinned certificates are reduced to encoded public keys, and the chain is
                // judged against those keys by CertificateUtils.isTrustedChain; a false result
                // rejects the server.
                val listEncodedClient: List<String> = CertificateUtils.encodePublicKeys(certificates)
                val isTrusted: Boolean = CertificateUtils.isTrustedChain(listEncodedClient, chain)
                if (!isTrusted) {
                    throw CertificateException()
                }
            } else {
                // Without pinning, the platform's own authorities check the chain
                val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                // The cast picks the KeyStore overload of init, and a null store makes the factory
                // use the platform's default trust store.
                factory.init(null as KeyStore?)
                (factory.trustManagers[0] as X509TrustManager).checkServerTrusted(chain, authType)
            }
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return arrayOf()
        }
    }

    // This order matters because initSslContext reads trustManagers and keyManagers when it runs.
    init {
        initTrustManagers(pemFiles, verifyChain)
        loadKeyManagers(certFile, certPassword)
        initSslContext()
    }

    private fun loadKeyManagers(certFile: String, certPassword: String) {
        try {
            var ks: KeyStore = CertificateUtils.loadKeyStore(certFile, certPassword, context)
            var kmf: KeyManagerFactory = KeyManagerFactory.getInstance("X509")
            // The store password is also used as the password for its private keys.
            kmf.init(ks, certPassword.toCharArray())
            keyManagers = kmf.getKeyManagers()
        } catch (e: KeyStoreException) {
            e.printStackTrace()
            keyManagers = null
        } catch (e: IOException) {
            e.printStackTrace()
            keyManagers = null
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            keyManagers = null
        } catch (e: CertificateException) {
            e.printStackTrace()
            keyManagers = null
        } catch (e: UnrecoverableKeyException) {
            e.printStackTrace()
            keyManagers = null
        }
    }

    private fun initSslContext() {
        try {
            sslContext = SSLContext.getInstance("TLS")
            // A null keyManagers or trustManagers array here makes the provider fall back to its
            // default managers of that kind.
            sslContext!!.init(keyManagers, trustManagers, null)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            sslContext = null
        } catch (e: KeyManagementException) {
            e.printStackTrace()
            sslContext = null
        }
    }

    private fun initTrustManagers(pemFiles: List<String>, verifyChain: Boolean) {
        try {
            // A failure loading any PEM file leaves trustManagers null, so no pinning manager is
            // installed.
            var certificates: List<Certificate> = CertificateUtils.loadCertificates(context, pemFiles)
            trustManagers = arrayOf<TrustManager>(PinnedTrustManager(verifyChain, certificates))
        } catch (e: CertificateException) {
            e.printStackTrace()
            trustManagers = null
        } catch (e: IOException) {
            e.printStackTrace()
            trustManagers = null
        }
    }

    // This is null when the TLS context could not be created or initialized.
    val sSLContext: SSLContext?
        get() = sslContext
    val trustManager: X509TrustManager
        get() = trustManagers?.get(0) as X509TrustManager

}
