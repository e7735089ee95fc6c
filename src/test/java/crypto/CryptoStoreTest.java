package crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CryptoStoreTest {
    @Test
    public void storedValueIsCipherTextThatOnlyTheKeptKeyOpens() {
        Context ctx = ApplicationProvider.getApplicationContext();
        String stored = new CryptoStore(ctx).encrypt("pa.example.test");

        assertFalse(stored.contains("pa.example.test"));
        // A later instance (a new app start) reads the same key back from the keychain prefs.
        assertEquals("pa.example.test", new CryptoStore(ctx).decrypt(stored));

        char[] chars = stored.toCharArray();
        chars[4] = chars[4] == 'A' ? 'B' : 'A';
        assertThrows(CryptoStore.CryptoException.class, () -> new CryptoStore(ctx).decrypt(new String(chars)));
    }
}
