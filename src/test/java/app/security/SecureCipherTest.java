package app.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.util.Base64;
import java.nio.charset.StandardCharsets;
import javax.crypto.Cipher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The stored login password: encrypted with a fresh key and salt, decrypted by a cipher rebuilt from them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // App is not in the build yet
public class SecureCipherTest {
    @Test
    public void passwordStoredEncryptedIsReadBackWithTheSavedKeyAndSalt() throws Exception {
        SecureCipher fresh = new SecureCipher();
        byte[] secret = fresh.createCipher(Cipher.ENCRYPT_MODE).doFinal("pass1234".getBytes(StandardCharsets.UTF_8));
        assertNotEquals("pass1234", new String(secret, StandardCharsets.UTF_8));

        SecureCipher restored = new SecureCipher(fresh.password, Base64.encodeToString(fresh.salt, Base64.DEFAULT));
        byte[] plain = restored.createCipher(Cipher.DECRYPT_MODE).doFinal(secret);
        assertEquals("pass1234", new String(plain, StandardCharsets.UTF_8));
    }
}
