package com.crystalmissions.skradio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import radio.RadioSource;

/**
 * Starts the app in its host (Robolectric creates MyApplication from the manifest) and prints
 * what it holds. Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        List<RadioSource> stations = RadioSource.loadAll();
        System.out.println(stations.size() + " stations");
        for (RadioSource station : stations.subList(0, 5)) {
            System.out.println(station.getName() + "  " + station.getUrlHq());
        }
    }
}
