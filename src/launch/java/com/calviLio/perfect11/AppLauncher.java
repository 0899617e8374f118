/*
 * Runs the app end to end inside a JVM test. If no host property is set, it starts a local backend
 * from the stub data file and publishes that backend's host and checksum base as system
 * properties. It then fixes the device ID, builds SplashNew, follows the intent the splash fires
 * into MainActivity, and pumps the main looper for about five seconds. Finally it draws the decor
 * view into a bitmap saved as a PNG and prints every visible text that is not blank. Only a
 * backend it started itself is stopped at the end; one named through the property is left alone.
 */
package com.calviLio.perfect11;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import com.calviLio.perfect11.Activity.MainActivity;

import backend.BackendServer;

/**
 * Starts the app under Robolectric as a device would: SplashNew, then the MainActivity it opens,
 * against the backend replacement on a free port (or the one that -Dperfect11.host names). Writes
 * target/screen.png and prints the texts shown. Run it with: mvn test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        BackendServer backend = null;
        if (System.getProperty("perfect11.host") == null) {
            // Port 0 lets the OS pick a free port, and the data path is relative, so the run must
            // start from the project root.
            backend = new BackendServer(0, Paths.get("stubs/backend/data.json"));
            // These properties must be set before the activities below are built.
            System.setProperty("perfect11.host", backend.host());
            System.setProperty("perfect11.checksum", backend.checksumBase());
        }

        // A fixed ANDROID_ID gives every run the same device ID.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c2e1b7d4a60");
        Activity splash = Robolectric.buildActivity(SplashNew.class).setup().get();
        // Robolectric records the intent instead of launching it, so the next line builds
        // MainActivity from it by hand.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // One hundred rounds of idle plus a 50 ms sleep give about five seconds for network
        // answers on background threads to post back to the main thread.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        View screen = main.getWindow().getDecorView();
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of " + main.getClass().getSimpleName() + " written to target/screen.png; it shows:");
        printTexts(screen);
        if (backend != null) {
            backend.stop();
        }
    }

    private static void printTexts(View view) {
        // An invisible or gone view hides its whole subtree, so the walk stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Blank texts are skipped, but the text is printed as it is, without trimming.
        if (view instanceof TextView && !((TextView) view).getText().toString().trim().isEmpty()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
