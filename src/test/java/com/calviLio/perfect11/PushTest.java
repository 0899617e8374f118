/*
 * Drives the app's push handling under Robolectric. Each test builds a data message as intent
 * extras and hands it straight to the Firebase message service through onStartCommand. It then
 * reads the notification the service posts from the shadow NotificationManager and checks the
 * title, the text, the channels and the intent its contentIntent would start. Within one test the
 * service object is created once and reused, so a second push reaches the same instance. The last
 * test starts the instance-ID service instead and checks that the device token lands in Pref and
 * that a broadcast announces it.
 */
package com.calviLio.perfect11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.calviLio.perfect11.Activity.ActivityMatchDetail;
import com.calviLio.perfect11.Activity.MainActivity;
import com.calviLio.perfect11.FirebaseDetails.MyAndroidFirebaseInstanceIDService;
import com.calviLio.perfect11.FirebaseDetails.MyAndroidFirebaseMsgService;
import com.calviLio.perfect11.util.AppPreference;
import com.calviLio.perfect11.util.Pref;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PushTest extends AppTest {

    /**
     * Built by push on its first call and kept for the rest of the test. JUnit makes a fresh test
     * instance per test method, so every test starts with null here.
     */
    private MyAndroidFirebaseMsgService service;

    /** Delivers a data message to the running push service and returns the notification it posts. */
    private Notification push(String... keysAndValues) {
        Context app = RuntimeEnvironment.getApplication();
        Intent message = new Intent(app, MyAndroidFirebaseMsgService.class);
        // Arguments alternate key and value: ("match_id", "302") puts one extra, match_id=302. An
        // odd count makes the last key read past the end and throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            message.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        if (service == null) {
            service = Robolectric.buildService(MyAndroidFirebaseMsgService.class).create().get();
        }
        // Calling onStartCommand directly, with start id 1, delivers the message without any
        // Firebase transport; which extras matter is decided by the service.
        service.onStartCommand(message, 0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification posted under id 0, so this relies on the service using id 0. A
        // later push with the same id replaces the earlier one, which is why callers use the
        // returned value right away.
        return shadowOf(manager).getNotification(0);
    }

    private static Intent opens(Notification notification) {
        // getSavedIntent gives the Intent the PendingIntent was built from, so the target activity
        // and extras can be checked without firing it.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void aMatchNoticeOpensTheMatch() {
        // With notification_for set to 1, the subtitle is expected as the text and the intent is
        // expected to be marked with ComesFromNotiDetail=Noti.
        Notification notification = push("notification_for", "1", "notification_title", "Match 42",
                "notification_sub_title", "Lineups are out", "match_id", "302");
        assertEquals("Match 42", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Lineups are out", notification.extras.getString(Notification.EXTRA_TEXT));

        Intent intent = opens(notification);
        assertEquals(ActivityMatchDetail.class.getName(), intent.getComponent().getClassName());
        assertEquals("Noti", intent.getStringExtra("ComesFromNotiDetail"));
        // Builds the detail screen from the very intent the notification holds and waits for a
        // team's playing eleven, so the intent alone must carry enough to load match 302.
        ActivityMatchDetail detail = Robolectric.buildActivity(ActivityMatchDetail.class, intent).setup().get();
        await(() -> shows(detail, "JAIPUR PANTHERS Playing 11"));
    }

    @Test
    public void aMatchBuzzHasNoTextAndOpensTheMatch() {
        Notification notification = push("notification_for", "3", "notification_title", "Toss done", "match_id", "101");
        assertEquals("Toss done", notification.extras.getString(Notification.EXTRA_TITLE));
        // For notification_for 3 no text is expected at all, so the extra must be absent and give
        // null, not an empty string.
        assertNull(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        Intent intent = opens(notification);
        assertEquals(ActivityMatchDetail.class.getName(), intent.getComponent().getClassName());
        assertEquals("101", intent.getStringExtra("match_id"));
    }

    @Test
    public void aDashboardNoticeOpensHome() {
        Notification notification = push("notification_for", "4", "notification_title", "New season",
                "notification_desc", "Kabaddi previews are back");
        assertEquals("Kabaddi previews are back", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), opens(notification).getComponent().getClassName());
    }

    @Test
    public void matchAndDashboardNoticesEachGetTheirChannel() {
        // One push of each kind is sent first; both channel ids must then exist, though the test
        // does not tie either id to a particular kind.
        push("notification_for", "3", "notification_title", "Toss done", "match_id", "101");
        push("notification_for", "4", "notification_title", "New season", "notification_desc", "Kabaddi previews are back");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("match_notifications"));
        assertNotNull(manager.getNotificationChannel("news_notifications"));
    }

    @Test
    public void aSecondMatchNoticeOpensItsOwnMatch() {
        push("notification_for", "3", "notification_title", "Toss done", "match_id", "101");
        // The first push's match 101 must not reach the second notice; this would fail if the
        // second PendingIntent still carried the old extras.
        Notification second = push("notification_for", "1", "notification_title", "Match 42", "match_id", "302");
        assertEquals("302", opens(second).getStringExtra("match_id"));
    }

    @Test
    public void aRefreshedTokenIsStoredAndAnnounced() {
        Context app = RuntimeEnvironment.getApplication();
        // create and startCommand run the service's onCreate and onStartCommand. The expected
        // value is whatever FirebaseInstanceId yields here, so the test checks the copy into
        // PREF_DEVICE_TOKEN, not a fixed token.
        Robolectric.buildService(MyAndroidFirebaseInstanceIDService.class).create().startCommand(0, 1);
        assertEquals(FirebaseInstanceId.getInstance().getToken(), Pref.getValue(app, AppPreference.PREF_DEVICE_TOKEN, ""));
        // The broadcast is found by its action among all broadcasts the application sent, so other
        // broadcasts do not disturb the check.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(intent -> "NOTIFICATION_GCM_TOKEN_FETCHED".equals(intent.getAction())));
    }
}
