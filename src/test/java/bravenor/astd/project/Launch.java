/*
 * Builds the game activity through create, start and resume, then prints its class and the class
 * and size of each view under the content root. It asserts nothing, so it fails only if startup
 * throws.
 */
package bravenor.astd.project;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the game shell the way Android does (create, start, resume) and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        BraveNorAoShiTianDi activity = Robolectric.buildActivity(BraveNorAoShiTianDi.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        System.out.println("Started " + activity.getClass().getName());
        // Every child of the content root is listed, not just the first one.
        for (int i = 0; i < content.getChildCount(); i++) {
            View view = content.getChildAt(i);
            System.out.println("  shows " + view.getClass().getName() + " " + view.getWidth() + "x" + view.getHeight());
        }
    }
}
