package com.calviLio.perfect11;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calviLio.perfect11.Activity.ActivityMatchDetail;
import com.calviLio.perfect11.Activity.MainActivity;
import com.calviLio.perfect11.FragmentDetails.FragMatchFixture;
import com.calviLio.perfect11.util.AppConstants;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import backend.BackendServer;

/**
 * Runs the app under Robolectric against a fresh backend replacement for each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public abstract class AppTest {

    protected static BackendServer backend;
    private static int port;

    @Before
    public void freshApp() throws IOException {
        // The app keeps these in statics that outlive one run of it.
        AppConstants.IS_MATCH_DATA_LOADED = false;
        AppConstants.PLAYER_PERFORMANCE_FROM = "player_performance_from";
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c2e1b7d4a60");
        serve(data -> { });
    }

    /** Restarts the backend with the stubs' data file as edited by edit. */
    protected static void serve(Consumer<JsonObject> edit) throws IOException {
        if (port == 0) {
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
        }
        if (backend != null) {
            backend.stop();
        }
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/backend/data.json"))).getAsJsonObject();
        edit.accept(data);
        Path file = Files.createTempFile("backend", ".json");
        Files.writeString(file, data.toString());
        backend = new BackendServer(port, file);
        System.setProperty("perfect11.host", backend.host());
        System.setProperty("perfect11.checksum", backend.checksumBase());
    }

    /** The app_settings of the backend's data. */
    protected static JsonObject settings(JsonObject data) {
        return data.getAsJsonObject("app_settings");
    }

    /** Runs the main looper until the condition holds, as network answers arrive. */
    protected static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /** Taps the view and lets the main looper run what the tap posted. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that from started last, as the system would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The texts of the visible text views under view. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    /** Whether the activity's screen shows the text. */
    protected static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    /** Opens the first match of the fixture tab through the ad stand-in, which reports no fill. */
    protected static ActivityMatchDetail openMatch(int tab, int list, String team) {
        MainActivity main = startApp();
        FragMatchFixture.tabFixture.getTabAt(tab).select();
        await(() -> shows(main, team));
        ((RecyclerView) main.findViewById(list)).getChildAt(0).performClick();
        assertNull("the detail waits for the ad", shadowOf(main).peekNextStartedActivity());
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        ActivityMatchDetail detail = follow(main, ActivityMatchDetail.class);
        await(() -> detail.findViewById(R.id.tvTeam1Name) != null);
        return detail;
    }

    /** Launches the app: SplashNew, then the MainActivity it opens. */
    protected static MainActivity startApp() {
        return follow(Robolectric.buildActivity(SplashNew.class).setup().get(), MainActivity.class);
    }
}
