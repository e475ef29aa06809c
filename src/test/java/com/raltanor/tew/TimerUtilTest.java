/*
 * Checks that TimerUtil counts down wall-clock time only while it is running. It has two pause
 * switches, the game's start and pause and the app's notifyStarted and notifyPaused. Time runs
 * only when neither switch holds it. Real sleeps are used, so the bounds are kept loose.
 */
package com.raltanor.tew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimerUtilTest {
    @Test
    public void countsDownOnlyAfterStart() throws InterruptedException {
        TimerUtil timer = new TimerUtil(10_000);
        assertTrue(timer.paused());
        Thread.sleep(20);
        // Before start, 20 ms of sleeping takes nothing off the 10,000 ms.
        assertEquals(10_000, timer.getSurplusMillis());
        timer.start();
        Thread.sleep(20);
        long left = timer.getSurplusMillis();
        assertTrue(left <= 9_980 && left > 5_000);
        timer.setSurplusMillis(4_000);
        // Setting the time while running replaces what is left, and counting goes on from 4,000.
        assertTrue(timer.getSurplusMillis() <= 4_000 && timer.getSurplusMillis() > 3_000);
        timer.timeout();
        assertEquals(0, timer.getSurplusMillis());
        timer.reset();
        assertTrue(timer.paused());
        assertEquals(10_000, timer.getSurplusMillis());
    }

    @Test
    public void freezesWhilePausedByTheGameOrTheApp() throws InterruptedException {
        TimerUtil timer = new TimerUtil(10_000);
        timer.start();
        timer.pause();
        long frozen = timer.getSurplusMillis();
        // After notifyPaused, start clears the game's pause, so paused() is false, yet no time
        // passes until notifyStarted.
        timer.notifyPaused();
        timer.start();
        Thread.sleep(20);
        assertFalse(timer.paused());
        assertEquals(frozen, timer.getSurplusMillis());
        timer.notifyStarted();
        Thread.sleep(20);
        assertTrue(timer.getSurplusMillis() <= frozen - 20);

        timer.notifyPaused();
        frozen = timer.getSurplusMillis();
        Thread.sleep(20);
        assertEquals(frozen, timer.getSurplusMillis());
        // While the app pause holds, a value that is set reads back exactly.
        timer.setSurplusMillis(4_000);
        assertEquals(4_000, timer.getSurplusMillis());
    }
}
