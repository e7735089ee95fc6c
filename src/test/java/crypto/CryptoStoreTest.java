package crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.util.Base64;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CryptoStoreTest {

    private final CryptoStore store = newStore();

    private static CryptoStore newStore() {
        Application app = ApplicationProvider.getApplicationContext();
        // set on a device; SoLoader.init needs it, Robolectric leaves it null
        app.getApplicationInfo().nativeLibraryDir = app.getFilesDir().getPath();
        return new CryptoStore(app);
    }

    @Test
    public void encryptedTextDecryptsBackAndEmptyTextPassesThrough() {
        String encrypted = store.encrypt("トークン token-123");
        assertNotEquals("トークン token-123", encrypted);
        assertEquals("トークン token-123", store.decrypt(encrypted));
        // a second store on the same preferences uses the same key
        assertEquals("トークン token-123", newStore().decrypt(encrypted));
        assertEquals("", store.encrypt(""));
        assertEquals("", store.decrypt(""));
    }

    @Test(expected = CryptoStore.CryptoException.class)
    public void alteredCipherTextIsRefused() {
        byte[] bytes = Base64.decode(store.encrypt("secret"), Base64.DEFAULT);
        bytes[bytes.length - 1] ^= 1;
        store.decrypt(Base64.encodeToString(bytes, Base64.DEFAULT));
    }

    @Test(expected = CryptoStore.CryptoException.class)
    public void textThatWasNeverEncryptedIsRefused() {
        store.decrypt("bm90IGVuY3J5cHRlZA==");
    }
}
