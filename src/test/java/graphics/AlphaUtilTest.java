package graphics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AlphaUtilTest {

    @Test
    public void replacesOnlyTheAlphaByte() {
        assertEquals(0x00123456, AlphaUtil.setAlpha(0xFF123456, 0));
        assertEquals(0xFF123456, AlphaUtil.setAlpha(0x00123456, 255));
    }

    @Test(expected = IllegalArgumentException.class)
    public void anAlphaAbove255IsRefused() {
        AlphaUtil.setAlpha(0xFF123456, 256);
    }
}
