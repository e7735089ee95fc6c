/*
 * Decrypts a Base64 string with AES in CBC mode with PKCS5 padding, using a key and IV built from
 * fixed string bytes, and returns the plaintext as a String.
 */
package crypto

import android.util.Base64

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AESの復号を行う
 */
class AesDecryptor {
    companion object {
        private const val CIPHER_TYPE = "AES/CBC/PKCS5Padding"
        private const val PROVIDER = "AES"
    }

    /**
     * @param data 暗号化された文字列
     * @return [data] を復号した文字列
     */
    fun decrypt(data: String): String {
        val keyData: ByteArray = "REPLACE_WITH_KEY".toByteArray()
        // Base64 decoding happens first, so malformed input fails before any cipher work; doFinal
        // then removes the padding and throws if the length or padding is wrong.
        val descryptedData: ByteArray = Base64.decode(data, Base64.DEFAULT)

        val keySpec: SecretKeySpec = SecretKeySpec(keyData, PROVIDER)
        val cipher: Cipher = Cipher.getInstance(CIPHER_TYPE)
        cipher.init(
            Cipher.DECRYPT_MODE,
            keySpec,
            IvParameterSpec("REPLACE_WITH_IV_".toByteArray())
        )

        val decrypted: ByteArray = cipher.doFinal(descryptedData)
        return String(decrypted)
    }
}
