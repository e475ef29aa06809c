/*
 * Checks the static Sound helper. Once a Sound is built with a context, playMusic starts a looping
 * music player and player plays a sound id through the SoundPool. stopMusic clears the static
 * Sound flag and stops the music, and after that player plays nothing. Teardown sets the flag back
 * to true, because it outlives the test.
 */
package ewr.ge.wq;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.SoundPool;

import bravenor.astd.project.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {
    @After
    public void soundOn() {
        Sound.Sound = true;
    }

    @Test
    public void loadsPlaysAndStopsSounds() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + context.getPackageName() + "/" + R.raw.music), new ShadowMediaPlayer.MediaInfo(1000, 0));

        new Sound(context);
        Sound.playMusic();
        assertTrue(Sound.mediaPlayer.isPlaying());
        assertTrue(Sound.mediaPlayer.isLooping());

        Sound.player(Sound.sound_touch);
        // sPool is a private static field, so it is read by reflection to reach its Robolectric
        // shadow.
        ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getStaticField(Sound.class, "sPool"));
        assertTrue(pool.wasResourcePlayed(R.raw.touch));
        assertFalse(pool.wasResourcePlayed(R.raw.broken));

        Sound.stopMusic();
        assertFalse(Sound.Sound);
        assertFalse(Sound.mediaPlayer.isPlaying());
        // With the Sound flag false, asking for sound_broken leaves the pool untouched.
        Sound.player(Sound.sound_broken);
        assertFalse(pool.wasResourcePlayed(R.raw.broken));
    }
}
