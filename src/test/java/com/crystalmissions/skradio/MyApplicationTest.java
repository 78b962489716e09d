/*
 * Checks that starting the app seeds 84 built-in stations, each with a distinct name, and that
 * starting it a second time adds none.
 */
package com.crystalmissions.skradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;

import radio.RadioSource;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @Test
    public void startSeedsTheBuiltInStationsOnce() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        List<RadioSource> stations = RadioSource.loadAll();
        assertEquals(84, stations.size());
        assertEquals(84, new HashSet<>(stations.stream().map(RadioSource::getName).toList()).size());

        // This second onCreate finds the table non-empty, so the count stays at 84 rather than
        // doubling to 168.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(84, RadioSource.loadAll().size());
    }
}
