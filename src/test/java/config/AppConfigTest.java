package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class AppConfigTest {

    @Test
    public void freshIdsNeverRepeatNorClashWithTheFixedOnes() {
        Set<Integer> ids = new HashSet<>();
        ids.add(AppConfig.notifyId);
        ids.add(AppConfig.getNotificationId());
        for (int i = 0; i < 50; i++) {
            ids.add(AppConfig.nextId());
            ids.add(AppConfig.nextNotificationId());
        }
        assertEquals(102, ids.size());
        assertEquals(AppConfig.getNotificationId(), AppConfig.getNotificationId());
        assertNotEquals(AppConfig.notifyId, AppConfig.getNotificationId());
    }
}
