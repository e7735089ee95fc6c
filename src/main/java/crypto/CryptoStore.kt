/*
 * Encrypts and decrypts strings with a 256-bit key kept by a SharedPreferences-backed key chain,
 * passing ciphertext around as Base64 text. The constructor does the setup both methods rely on:
 * it loads the native libraries, then builds the Crypto and the Entity. Data encrypted under one
 * entity decrypts only with that same entity. Both methods pass empty input back unchanged, check
 * availability, and wrap library failures in CryptoException.
 */
package crypto

import android.content.Context
import android.util.Base64

import com.facebook.android.crypto.keychain.AndroidConceal
import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain
import com.facebook.crypto.Crypto
import com.facebook.crypto.CryptoConfig
import com.facebook.crypto.Entity
import com.facebook.crypto.exception.CryptoInitializationException
import com.facebook.crypto.exception.KeyChainException
import com.facebook.soloader.SoLoader

import java.io.IOException

/**
 * 暗号化・復号を行う
 */
class CryptoStore(context: Context) {
    /**
     * An unchecked wrapper, so callers catch one type whether it carries a message or a wrapped
     * cause.
     */
    class CryptoException : RuntimeException {
        constructor(message: String?) : super(message)
        constructor(throwable: Throwable?) : super(throwable)
    }

    private val crypto: Crypto
    private val entity: Entity

    /**
     * SoLoader.init has to run before the Crypto is created, because the crypto is backed by
     * native code.
     */
    init {
        // ネイティブライブラリの初期化
        SoLoader.init(context, false)

        // Keychainの準備
        val keyChain = SharedPrefsBackedKeyChain(context, CryptoConfig.KEY_256)
        crypto = AndroidConceal.get().createCrypto256Bits(keyChain)   // AES256ビットで暗号化を行う

        entity =
            Entity.create("net.dalmenex.people")   // 暗号化・復号を関連づける文字列
    }

    /**
     * 暗号化する
     * @param toEncrypt 暗号化したい文字列
     * @return [toEncrypt] を暗号化した文字列
     * @see [decrypt]
     */
    @Throws(CryptoException::class)
    fun encrypt(toEncrypt: String): String {
        // Empty input is never encrypted, and decrypt returns empty input unchanged too, so the
        // pair stays symmetric for "".
        if (toEncrypt.isEmpty()) return toEncrypt

        // Checking first means a missing native library raises CryptoException instead of failing
        // inside encrypt.
        if (!crypto.isAvailable) {
            throw CryptoException("Entity is not available.")
        }

        return try {
            val encrypted: ByteArray = crypto.encrypt(toEncrypt.toByteArray(Charsets.UTF_8), entity)
                ?: throw CryptoException("Encryption failed.")

            // Base64.DEFAULT wraps long output with line breaks, and decrypt reads it back with
            // the same flag.
            Base64.encodeToString(encrypted, Base64.DEFAULT)
        } catch (e: KeyChainException) {
            throw CryptoException(e)
        } catch (e: CryptoInitializationException) {
            throw CryptoException(e)
        } catch (e: IOException) {
            throw CryptoException(e)
        }
    }

    /**
     * 復号する
     * @param encrypted 暗号化された文字列
     * @return [encrypted] を復号した文字列
     * @see [encrypt]
     */
    @Throws(CryptoException::class)
    fun decrypt(encrypted: String): String {
        if (encrypted.isEmpty()) return encrypted

        if (!crypto.isAvailable) {
            throw CryptoException("Entity is not available.")
        }

        return try {
            // An invalid Base64 string raises IllegalArgumentException, which none of the catch
            // clauses handle, so it reaches the caller unwrapped.
            val encrypted: ByteArray = Base64.decode(encrypted, Base64.DEFAULT)
            val decrypted: ByteArray = crypto.decrypt(encrypted, entity)
                ?: throw CryptoException("Decryption failed.")

            String(decrypted)
        } catch (e: KeyChainException) {
            throw CryptoException(e)
        } catch (e: CryptoInitializationException) {
            throw CryptoException(e)
        } catch (e: IOException) {
            throw CryptoException(e)
        }
    }
}
