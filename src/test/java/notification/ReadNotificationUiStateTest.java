package notification;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;
import org.junit.Test;

import information.model.Important;
import information.model.InformationModel;

/** A notice shows as read when the server says so, when all were marked read, or when it was opened. */
public class ReadNotificationUiStateTest {

    private static InformationModel notice(long id, boolean read) {
        return new InformationModel(id, "t", "m", new Important(0, ""), "2026-12-01 09:00", read);
    }

    @Test
    public void readByServerFlagAllReadOrOpenedId() {
        ReadNotificationUiState none = new ReadNotificationUiState(Collections.<Long>emptyList(), false);
        assertFalse(none.isRead(notice(1, false)));
        assertTrue(none.isRead(notice(1, true)));
        assertTrue(new ReadNotificationUiState(Collections.<Long>emptyList(), true).isRead(notice(1, false)));
        ReadNotificationUiState opened = new ReadNotificationUiState(List.of(2L), false);
        assertTrue(opened.isRead(notice(2, false)));
        assertFalse(opened.isRead(notice(3, false)));
    }
}
