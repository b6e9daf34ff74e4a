package com.norridex.wallpaperhd;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AlmightyTest {
    @Test
    public void emptyStringGivesNoNetworkAndZeroLimits() {
        almighty none = new almighty("");
        assertEquals("", none.sizing);
        assertEquals("", none.blondes);
        assertEquals(0L, (long) none.going);
        assertEquals(0L, (long) none.internally);
    }

    @Test
    public void fullStringGivesEveryField() {
        almighty ad = new almighty("AdMob,unit#1,6,2,3,4,90,1500");
        assertEquals("AdMob", ad.sizing);
        assertEquals("unit#1", ad.blondes);
        assertEquals(6L, (long) ad.going);
        assertEquals(2L, (long) ad.internally);
        assertEquals(3L, (long) ad.leakage);
        assertEquals(4L, (long) ad.spans);
        assertEquals(90L, (long) ad.flags);
        assertEquals(1500L, (long) ad.lies);
    }
}
