// Stand-in for the Android keystore (the "AndroidKeyStore" security provider), a device facility
// that Robolectric lacks. EncryptedSharedPreferences (security-crypto, through Tink) keeps its
// master key there. Installed by the host (launcher and tests), never by the app.
package keystore

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * An in-memory "AndroidKeyStore": KeyStore type "AndroidKeyStore" and KeyGenerator "AES" over one
 * map of alias to key. The generator takes a [KeyGenParameterSpec] (alias and key size) and stores
 * the new key under its alias; the keys are plain AES [SecretKeySpec]s, so the JDK's
 * "AES/GCM/NoPadding" cipher works with them. Keys live as long as the installed provider.
 */
class AndroidKeyStoreStandIn private constructor() :
    Provider(NAME, "1.0", "In-memory stand-in for the Android keystore") {

    private val secretKeys = ConcurrentHashMap<String, SecretKey>()

    init {
        putService(StandInService("KeyStore", NAME, KeyStoreStandIn::class.java) {
            KeyStoreStandIn(secretKeys)
        })
        putService(StandInService("KeyGenerator", "AES", AesKeyGenerator::class.java) {
            AesKeyGenerator(secretKeys)
        })
    }

    /** A service whose engine shares this provider's keys. */
    private inner class StandInService(
        type: String,
        algorithm: String,
        engine: Class<*>,
        private val create: () -> Any,
    ) : Service(this@AndroidKeyStoreStandIn, type, algorithm, engine.name, null, null) {
        override fun newInstance(constructorParameter: Any?): Any = create()
    }

    companion object {
        const val NAME = "AndroidKeyStore"

        /**
         * Registers the stand-in as the "AndroidKeyStore" provider, once. A provider of that name
         * from another class loader (an earlier Robolectric sandbox) is replaced.
         */
        @JvmStatic
        fun install() {
            if (Security.getProvider(NAME) !is AndroidKeyStoreStandIn) {
                Security.removeProvider(NAME)
                Security.addProvider(AndroidKeyStoreStandIn())
            }
        }
    }
}

/** The KeyStore; security-crypto and Tink call `load(null)`, `containsAlias` and `getKey`. */
private class KeyStoreStandIn(private val keys: MutableMap<String, SecretKey>) : KeyStoreSpi() {

    /** Nothing to read: the keys live in memory. */
    override fun engineLoad(stream: InputStream?, password: CharArray?) {}

    override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]

    override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)

    override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)

    override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)

    override fun engineSize(): Int = keys.size

    override fun engineDeleteEntry(alias: String) {
        keys.remove(alias)
    }

    // Keys come only from the KeyGenerator, and no certificates are kept.
    override fun engineIsCertificateEntry(alias: String): Boolean = false

    override fun engineGetCertificate(alias: String): Certificate? = null

    override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null

    override fun engineGetCertificateAlias(cert: Certificate): String? = null

    override fun engineGetCreationDate(alias: String): Date? = null

    override fun engineSetKeyEntry(
        alias: String,
        key: Key,
        password: CharArray?,
        chain: Array<Certificate>?,
    ) = throw UnsupportedOperationException("keys are made by the KeyGenerator")

    override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) =
        throw UnsupportedOperationException("keys are made by the KeyGenerator")

    override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
        throw UnsupportedOperationException("no certificates are kept")

    override fun engineStore(stream: OutputStream?, password: CharArray?) =
        throw UnsupportedOperationException("the keys live in memory")
}

/** KeyGenerator "AES": initialised with a [KeyGenParameterSpec], as on a device. */
private class AesKeyGenerator(private val keys: MutableMap<String, SecretKey>) : KeyGeneratorSpi() {

    private var spec: KeyGenParameterSpec? = null
    private var random: SecureRandom? = null

    override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
        spec = params as? KeyGenParameterSpec
            ?: throw InvalidAlgorithmParameterException("a KeyGenParameterSpec is required")
        this.random = random
    }

    override fun engineInit(random: SecureRandom?) =
        throw IllegalStateException("a KeyGenParameterSpec is required")

    override fun engineInit(keysize: Int, random: SecureRandom?) =
        throw IllegalStateException("a KeyGenParameterSpec is required")

    /** A new random key of the spec's size, stored under the spec's alias. */
    override fun engineGenerateKey(): SecretKey {
        val spec = checkNotNull(spec) { "not initialised" }
        val bytes = ByteArray(spec.keySize / 8)
        (random ?: SecureRandom()).nextBytes(bytes)
        return SecretKeySpec(bytes, "AES").also { keys[spec.keystoreAlias] = it }
    }
}
