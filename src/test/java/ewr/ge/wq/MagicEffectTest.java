/*
 * Checks Magic_effect. create adds a given count of particles of one type at a point, and render
 * draws each particle through a matrix that includes a translate to that point. Particles that
 * have vanished are later removed. Here the Drop call adds 3 particles and the Smash call 2 from
 * the shard images, so the first render draws 5 lines, drops first.
 */
package ewr.ge.wq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testkit.Pictures.drawn;
import static testkit.Pictures.named;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MagicEffectTest {
    @Test
    public void particlesAreDrawnMovedAndRemovedOnceVanished() {
        Magic_effect effect = new Magic_effect();
        effect.create(50, 60, named("drop", 8, 8), Magic_effect.Drop, true, 3);
        effect.create(50, 60, new Bitmap[] {named("shardA", 4, 4), named("shardB", 4, 4)},
                Magic_effect.Smash, false, 2);
        Canvas canvas = new Canvas();
        effect.render(canvas, new Paint());
        String[] lines = drawn(canvas).split("\n");
        assertEquals(5, lines.length);
        for (int i = 0; i < 5; i++) {
            assertTrue(lines[i], lines[i].matches((i < 3 ? "drop" : "shard[AB]") + " transformed by .*translate 50.0 60.0.*"));
        }
        // This is the starting y of the first shard. After 15 more renders only two particles
        // remain, and the first of them lies lower (greater y) than that.
        float smashY = effect.Magic.get(3).effect_y;

        for (int frame = 0; frame < 15; frame++) {
            effect.render(new Canvas(), new Paint());
        }
        assertEquals(2, effect.Magic.size());
        assertTrue(effect.Magic.get(0).effect_y > smashY);
    }
}
