/*
 * Stand-in for the native game (libgame.so, the C++ side), registered in robolectric.properties.
 * It records and prints what the Java shell tells the game about purchases.
 */
package bravenor.astd.nativegame;

import bravenor.astd.project.BraveNorAoShiTianDi;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(BraveNorAoShiTianDi.class)
public class ShadowBraveNorAoShiTianDi extends ShadowActivity {
    public static final List<String> told = new ArrayList<>();

    private static void tell(String call, int id) {
        told.add(call + " " + id);
        System.out.println(call + " " + id);
    }

    @Implementation
    protected static void AOSHIBUYSUCCESS(int id) {
        tell("AOSHIBUYSUCCESS", id);
    }

    @Implementation
    protected static void AOSHIBUYFAILD(int id) {
        tell("AOSHIBUYFAILD", id);
    }

    @Implementation
    protected static void AOSHIBUYCANCLE(int id) {
        tell("AOSHIBUYCANCLE", id);
    }
}
