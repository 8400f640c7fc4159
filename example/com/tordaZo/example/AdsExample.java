/*
 * Builds ExampleActivity through Robolectric's full create, start and resume setup, then drains
 * the main looper so the ad callbacks queued there run and print their events.
 */
package com.tordaZo.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Runs ExampleActivity under Robolectric: mvn -q test -Dtest=AdsExample */
@RunWith(RobolectricTestRunner.class)
public class AdsExample {

    @Test
    public void run() {
        Robolectric.buildActivity(ExampleActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
