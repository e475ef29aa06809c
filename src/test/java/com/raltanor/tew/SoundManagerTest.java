/*
 * Checks that SoundManager plays only the sound ids loaded through loadSound, on its SoundPool,
 * and keeps one MediaPlayer for music at a time. Robolectric's MediaPlayer needs media info
 * registered for a data source before it will play it. So the music resource's URI is given a 1000
 * ms duration.
 */
package com.raltanor.tew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;

import bravenor.astd.project.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {
    @Test
    public void playsLoadedSoundsAndOneTrackAtATime() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + context.getPackageName() + "/" + R.raw.music), new ShadowMediaPlayer.MediaInfo(1000, 0));
        SoundManager manager = new SoundManager(context);
        manager.loadSound(new int[] {R.raw.touch});
        manager.play(SoundManager.Sound, R.raw.touch);
        // broken was never passed to loadSound, so playing it must not reach the pool.
        manager.play(SoundManager.Sound, R.raw.broken);
        assertTrue(shadowOf(manager.soundPool).wasResourcePlayed(R.raw.touch));
        assertFalse(shadowOf(manager.soundPool).wasResourcePlayed(R.raw.broken));

        manager.play(SoundManager.Media, R.raw.music);
        MediaPlayer first = manager.mediaPlayer;
        assertTrue(first.isPlaying());
        // Starting music again ends the previous player, leaving it in END, and a new player takes
        // over.
        manager.play(SoundManager.Media, R.raw.music);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(manager.mediaPlayer.isPlaying());
        // stop pauses the current player rather than releasing it.
        manager.stop();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(manager.mediaPlayer).getState());
    }
}
