/*
 * Builds AES/CBC/PKCS5Padding ciphers keyed from the instance's password and salt. The no-argument
 * constructor makes a random password and salt and exposes both through the public fields. The
 * second constructor takes a password and a Base64 salt, so a matching cipher can be rebuilt from
 * stored values. createCipher derives the key again on every call, so the same password and salt
 * always yield the same key.
 */
package app.security

import android.util.Base64
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.spec.InvalidKeySpecException
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class SecureCipher {
    @JvmField
    val salt: ByteArray
    @JvmField
    val password: String
    constructor() {
        this.password = try {
            val random = SecureRandom.getInstance("SHA1PRNG")
            val bytes = ByteArray(20)
            random.nextBytes(bytes)

            // 以随机字节的十六进制串作为口令
            val result: StringBuffer = StringBuffer(40);
            var index: Int = 0;
            var index2: Int;
            // Each of the 20 bytes becomes two hex digits, high nibble first, giving a
            // 40-character password; byte 0x3C appends 3 then C.
            while (index < 20  ){
                index2 = bytes[index++].toInt();
                // The mask after shr 4 drops the sign-extended bits, so a negative byte such as -1
                // still maps to index 15, which is F.
                result.append("0123456789ABCDEF"[index2 shr 4 and 15]);
                result.append("0123456789ABCDEF"[index2 and 15]);
            }
            result.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        salt = ByteArray(32).also { SecureRandom().nextBytes(it) }
    }
    constructor(key: String, salt: String) {
        this.password = key
        this.salt = Base64.decode(salt, Base64.DEFAULT)
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        NoSuchPaddingException::class
    )
    fun createCipher(opmode: Int): Cipher {
        // PBKDF2 with 1000 iterations and a 256-bit output gives a 32-byte AES key.
        val keySpec = PBEKeySpec(this.password.toCharArray(), this.salt, 1000, 256)

        val keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
        val key = keyFactory.generateSecret(keySpec)

        val encodedKey = SecretKeySpec(key.encoded, "AES").encoded
        val rawKey = SecretKeySpec(encodedKey, "AES")

        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // IV 全为零
        val iv = ByteArray(cipher.blockSize)
        cipher.init(opmode, rawKey, IvParameterSpec(iv))
        return cipher
    }
}
