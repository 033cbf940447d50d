/*
 * Loads pinned certificates and a PKCS12 client key store from app assets, and checks a server
 * chain against the pinned public keys. Keys are compared as hex strings made by encodePublicKey,
 * so encodePublicKeys must be run on the pinned certificates before isTrustedChain. isTrustedChain
 * scans the server chain for a certificate whose key matches a pin. It then requires each
 * certificate before that one to be within its validity period and signed by the certificate after
 * it.
 */
package app.net.tls

import android.content.Context
import android.content.res.AssetManager

import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

internal object CertificateUtils {
    /**
     * Radix for the string form built by encodePublicKey; 16 gives lowercase hex digits.
     */
    private var KEY_RATIX: Int = 16

    private fun encodePublicKey(certificate: Certificate): String {
        var publicKey: PublicKey = certificate.getPublicKey()
        // Signum 1 reads the encoded key bytes as a positive magnitude, so leading zero bytes
        // vanish: bytes 00 0A give "a".
        var value: BigInteger = BigInteger(1, publicKey.getEncoded())
        return value.toString(KEY_RATIX)
    }

    private fun keysMatch(serverKey: String, clientKey: String): Boolean {
        // Hex-encoded keys are compared without regard to case
        val serverKeyUpper: String = serverKey.uppercase()
        val clientKeyUpper: String = clientKey.uppercase()
        return serverKeyUpper.equals(clientKeyUpper, true)
    }

    @Throws(IOException::class, CertificateException::class)
    fun loadCertificates(context: Context, listAssetFile: List<String>): List<Certificate> {
        var listCertificate: MutableList<Certificate> = ArrayList(listAssetFile.size)
        var assManager: AssetManager = context.getAssets()
        var certificateFactory: CertificateFactory

        // Any open or parse failure propagates at once, so callers get either every asset's
        // certificate in input order or an exception.
        for (asset: String in listAssetFile) {
            var inputStream: InputStream = assManager.open(asset)
            certificateFactory = CertificateFactory.getInstance("X509")
            var certificate: Certificate = certificateFactory.generateCertificate(inputStream)
            listCertificate.add(certificate)
        }

        return listCertificate
    }

    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    fun loadKeyStore(certName: String, certPassword: String, context: Context): KeyStore {
        var keyStore: KeyStore = KeyStore.getInstance("PKCS12")
        var fileInputStream: InputStream = context.getAssets().open(certName)
        var bInput = BufferedInputStream(fileInputStream)
        // This password opens the store here, and TlsContextHolder reuses it to recover the
        // private keys.
        keyStore.load(bInput, certPassword.toCharArray())
        return keyStore
    }

    fun encodePublicKeys(listCertificate: List<Certificate>): List<String> {
        var listSign: MutableList<String> = ArrayList(listCertificate.size)
        for (cert: Certificate in listCertificate) {
            var str: String = encodePublicKey(cert)
            listSign.add(str)
        }

        return listSign
    }

    fun isTrustedChain(listEncodedClient: List<String>, chain: Array<X509Certificate>): Boolean {
        // Example: for a chain [leaf, intermediate, root] with a pin on the intermediate, the
        // match is at index 1, so only the leaf is checked against the intermediate. A pin on the
        // leaf matches at index 0 and needs no link checks.
        for ((index, certificate) in chain.withIndex()) {
            var servString: String = encodePublicKey(certificate)
            for (clientString: String in listEncodedClient) {
                if (keysMatch(servString, clientString) && isLinkedChain(chain, index)) {
                    return true
                }
            }
        }
        return false
    }

    // Each certificate up to the given index must be valid and signed by the next one
    private fun isLinkedChain(chain: Array<X509Certificate>, last: Int): Boolean {
        try {
            for (i in 0 until last) {
                chain[i].checkValidity()
                // last is below chain.size, so i + 1 stays in bounds.
                chain[i].verify(chain[i + 1].getPublicKey())
            }
        } catch (e: GeneralSecurityException) {
            return false
        }
        return true
    }
}
