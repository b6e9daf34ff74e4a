/*
 * Checks how AdSlot splits its comma-separated string: the empty string gives an empty network and
 * unit id with zero limits, and a full string fills each field in order.
 */
package com.norridex.wallpaperhd;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdSlotTest {
    @Test
    public void emptyStringGivesNoNetworkAndZeroLimits() {
        AdSlot none = new AdSlot("");
        assertEquals("", none.network);
        assertEquals("", none.unitId);
        assertEquals(0L, (long) none.impressionLimit);
        assertEquals(0L, (long) none.clickLimit);
    }

    @Test
    public void fullStringGivesEveryField() {
        // Traced in order: "AdMob" is the network, "unit#1" the unit id, then 6, 2, 3, 4, 90 and
        // 1500 fill impression limit, click limit, cold start, everyNth, daily cap and delay.
        AdSlot ad = new AdSlot("AdMob,unit#1,6,2,3,4,90,1500");
        assertEquals("AdMob", ad.network);
        assertEquals("unit#1", ad.unitId);
        assertEquals(6L, (long) ad.impressionLimit);
        assertEquals(2L, (long) ad.clickLimit);
        assertEquals(3L, (long) ad.coldStart);
        assertEquals(4L, (long) ad.everyNth);
        assertEquals(90L, (long) ad.dailyCap);
        assertEquals(1500L, (long) ad.delay);
    }
}
