/*
 * Robolectric tests of the home screen and its cricket, football and kabaddi fixture lists, driven
 * through the static views of MainActivity and FragMatchFixture. Each test either starts the app
 * on the default served data or first rewrites that JSON with serve. It then waits with await
 * until a known row or message appears, because the lists fill from network replies. startsAt sets
 * match start times for the countdown checks. listenerCounts reads the listener lists by
 * reflection for the resume check.
 */
package com.calviLio.perfect11;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calviLio.perfect11.Activity.ActivitySettingPage;
import com.calviLio.perfect11.Activity.MainActivity;
import com.calviLio.perfect11.FragmentDetails.FragMatchFixture;
import com.calviLio.perfect11.util.AppConstants;
import com.calviLio.perfect11.util.Pref;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FixturesTest extends AppTest {

    @Test
    public void homePagesSwapTheHeader() {
        MainActivity main = startApp();

        // Selecting the second tab posts the page switch, and idling the main looper applies it
        // before the headers are read.
        MainActivity.tab_layout.getTabAt(1).select();
        shadowOf(main.getMainLooper()).idle();
        assertEquals(1, MainActivity.pager.getCurrentItem());
        assertEquals(View.GONE, MainActivity.txtHeader.getVisibility());
        assertTrue(MainActivity.txtHeaderMore.getText().toString().startsWith("Premium Service"));

        // Choosing the fixture item in the bottom navigation moves the pager back to page 0 and
        // restores the PP11 header.
        MainActivity.bottom_navigation_tab.setSelectedItemId(R.id.action_fixture);
        assertEquals(0, MainActivity.pager.getCurrentItem());
        assertEquals("PP11", MainActivity.txtHeader.getText().toString());
        assertEquals(View.GONE, MainActivity.txtHeaderMore.getVisibility());

        // Moving the pager directly also checks the More item, so the pager and the bottom
        // navigation stay in step in both directions.
        MainActivity.pager.setCurrentItem(1);
        assertEquals("Premium Services", MainActivity.txtHeaderMore.getText().toString());
        assertTrue(MainActivity.bottom_navigation_tab.getMenu().findItem(R.id.action_more).isChecked());
    }

    @Test
    public void settingsIconOpensTheSettingPage() {
        MainActivity main = startApp();
        // The right header icon starts ActivitySettingPage.
        MainActivity.imgRight.performClick();
        follow(main, ActivitySettingPage.class);
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity main = startApp();
        // The first back press only shows the Really Exit? dialog, and its negative button keeps
        // the activity running.
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Really Exit?", shadowOf(dialog).getTitle().toString());
        tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(main.isFinishing());

        // A second back press shows a new dialog, and its positive button finishes the activity.
        main.onBackPressed();
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(main.isFinishing());
    }

    @Test
    public void cricketRegistersAndListsTheMatches() {
        MainActivity main = startApp();
        // The cricket list comes from the server reply, so the test waits until the first row's
        // team appears.
        await(() -> shows(main, "Mumbai Mavericks"));

        for (String text : new String[]{"1st T20I", "Chennai Chargers", "Wankhede Stadium, Mumbai", "10 Jan, 2027",
                "2nd T20I", "Delhi Daredevils", "Eden Gardens, Kolkata"}) {
            assertTrue(text, shows(main, text));
        }
        // Registration stores the served user record in preferences: user id 1, not premium,
        // credentials flag 1 and ads unblocked.
        assertEquals("1", Pref.getValue(main, "pref_user_id", ""));
        assertEquals("no", Pref.getValue(main, "pref_premium_user", ""));
        assertEquals("1", Pref.getValue(main, "pref_is_crendential_created", ""));
        assertEquals("unblocked", Pref.getValue(main, "pref_user_advertisement", ""));
        // background_display is "no" in the stubs' data: no banner
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** Sets the start of the cricket match at index in the backend's data. */
    private static void startsAt(JsonObject data, int index, Date start) {
        // Start date and time are written as separate yyyy-MM-dd and HH:mm:ss strings in the
        // default time zone. For example, a Date five hours from now at 09:30 gives start_time
        // 14:30:00. Locale.US keeps the digits ASCII.
        JsonObject match = data.getAsJsonObject("matches").getAsJsonArray("cricket").get(index).getAsJsonObject();
        match.addProperty("start_date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(start));
        match.addProperty("start_time", new SimpleDateFormat("HH:mm:ss", Locale.US).format(start));
    }

    @Test
    public void aMatchWithinTwoDaysCountsDownAndALaterOneShowsItsDate() throws Exception {
        // 3600_000L is one hour and 86400_000L is one day in milliseconds, so soon lies five hours
        // ahead, inside the two-day window, and later lies ten days ahead, outside it.
        Date soon = new Date(System.currentTimeMillis() + 5 * 3600_000L), later = new Date(System.currentTimeMillis() + 10 * 86400_000L);
        serve(data -> {
            startsAt(data, 0, soon);
            startsAt(data, 1, later);
        });
        MainActivity main = startApp();
        await(() -> shows(main, "Mumbai Mavericks"));

        // The countdown shows hours as two digits followed by " :". Both 04 and 05 are accepted
        // because the milliseconds that pass between computing soon and rendering turn an exact 5h
        // into 4h 59m.
        assertTrue(texts(main.getWindow().getDecorView()).stream().anyMatch(text -> text.matches("0[45]h :")));
        // The later match shows its date in dd MMM, yyyy form in the default locale rather than as
        // a countdown.
        assertTrue(shows(main, new SimpleDateFormat("dd MMM, yyyy").format(later)));
    }

    @Test
    public void aRowWithoutAStartDateIsListedWithoutOne() throws Exception {
        // With start_date removed from the first row, the list must still load: its second row
        // still shows.
        serve(data -> data.getAsJsonObject("matches").getAsJsonArray("cricket").get(0).getAsJsonObject().remove("start_date"));
        MainActivity main = startApp();
        await(() -> shows(main, "Mumbai Mavericks"));
        assertTrue(shows(main, "Delhi Daredevils"));
    }

    @Test
    public void aReloadStopsTheCountdownsOfTheRowsItReplaces() throws Exception {
        Date soon = new Date(System.currentTimeMillis() + 5 * 3600_000L);
        serve(data -> startsAt(data, 0, soon));
        MainActivity main = startApp();
        await(() -> shows(main, "Mumbai Mavericks"));
        RecyclerView list = main.findViewById(R.id.rvFixtureListCricket);
        // Keeps the hours view of the first row's countdown as it was bound before the reload.
        TextView hours = list.getChildAt(0).findViewById(R.id.txtHours);

        MainActivity.imgLeft.performClick();
        // The reload counts as done once the first row's hours view is a different object, meaning
        // the old row was replaced.
        await(() -> list.getChildAt(0) != null && list.getChildAt(0).findViewById(R.id.txtHours) != hours);
        // The old view's text is overwritten and three seconds of main-looper time are run. A
        // countdown still ticking on that view would write over "replaced".
        hours.setText("replaced");
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("replaced", hours.getText().toString());
    }

    @Test
    public void rotatingKeepsTheAppRunning() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate, as on rotation, must not kill the process, whereas a full pause, stop and
        // destroy of the home activity does.
        home.recreate();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        home.pause().stop().destroy();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void errorPanelShowsTheServerMessage() throws Exception {
        serve(data -> {
            // match_error turns on the error panel, a WebView that is loaded with match_error_msg.
            settings(data).addProperty("match_error", "true");
            settings(data).addProperty("match_error_msg", "<p>Servers are busy</p>");
        });
        MainActivity main = startApp();
        await(() -> shows(main, "Mumbai Mavericks"));

        View panel = main.findViewById(R.id.tvErrorDisplay);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertTrue(((ShadowWebView) shadowOf((android.webkit.WebView) panel)).getLastLoadDataWithBaseURL().data.startsWith("<p>Servers are busy</p>"));
    }

    @Test
    public void forceUpdateAsksToUpdateOrExit() throws Exception {
        serve(data -> {
            // 8.0 is above the 7.0 the app reports in PremiumTest's version row, and together with
            // match_force_update it leads to the update dialog.
            settings(data).addProperty("latest_app_version", "8.0");
            settings(data).addProperty("match_force_update", "true");
        });
        MainActivity main = startApp();
        await(() -> shows(main, "Mumbai Mavericks"));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("A new version of PP11 is available. Please update to continue.", shadowOf(dialog).getMessage().toString());
        // The positive button opens the app's store page with ACTION_VIEW, and the negative button
        // is labelled Exit.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent update = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.calviLio.perfect11", update.getDataString());
        assertEquals("Exit", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void bannerShowsUnlessSwitchedOff() throws Exception {
        // With background_display set to yes, the banner dialog shows once the list loads. Tapping
        // the banner dismisses it and opens the link taken from the served settings.
        serve(data -> settings(data).addProperty("background_display", "yes"));
        MainActivity main = startApp();
        await(() -> shows(main, "Mumbai Mavericks"));

        AlertDialog banner = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(banner.isShowing());
        assertEquals("Join our Telegram channel", ((TextView) banner.findViewById(R.id.tvLinkAds)).getText().toString());
        tap(banner.findViewById(R.id.rlBannerWrap));
        assertFalse(banner.isShowing());
        assertEquals("https://telegram.example/pp11", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void anEmptyListSaysSo() throws Exception {
        // An empty cricket array yields the empty-list text instead of rows.
        serve(data -> data.getAsJsonObject("matches").add("cricket", new JsonArray()));
        MainActivity main = startApp();
        await(() -> shows(main, "No Matches Available"));
    }

    @Test
    public void noConnectionIsToasted() {
        // Stopping the backend before the start makes the first request fail, which surfaces as a
        // toast.
        backend.stop();
        startApp();
        await(() -> "No internet connection".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void reloadAsksTheServerAgain() throws Exception {
        MainActivity main = startApp();
        await(() -> shows(main, "Mumbai Mavericks"));
        // The data changes after the first load, so only a fresh request can show Pune Panthers.
        serve(data -> data.getAsJsonObject("matches").getAsJsonArray("cricket").get(0).getAsJsonObject()
                .addProperty("team1_name", "Pune Panthers"));

        MainActivity.imgLeft.performClick();
        await(() -> shows(main, "Pune Panthers"));
        // A reload replaces the registration and settings lists held in AppConstants instead of
        // appending to them, so each still holds one entry.
        assertEquals(1, AppConstants.array_user_regi.size());
        assertEquals(1, AppConstants.array_user_app_setting.size());
    }

    @Test
    public void repliesWithoutSettingsShowNoMatches() throws Exception {
        // With app_settings removed, the football and kabaddi tabs fall back to their empty-list
        // texts.
        serve(data -> data.remove("app_settings"));
        MainActivity main = startApp();
        FragMatchFixture.tabFixture.getTabAt(1).select();
        await(() -> shows(main, "No Football Matches Available"));
        FragMatchFixture.tabFixture.getTabAt(2).select();
        await(() -> shows(main, "No Kabaddi Matches Available"));
    }

    @Test
    public void theBannerAndAdKeysMayBeMissing() throws Exception {
        serve(data -> {
            // Dropping these keys from the settings must still let the cricket list show.
            settings(data).remove("background_img_url");
            settings(data).remove("background_display");
            settings(data).remove("match_advertisement");
        });
        MainActivity main = startApp();
        await(() -> shows(main, "Mumbai Mavericks"));
    }

    @Test
    public void resumingHomeAddsNoListeners() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        int[] before = listenerCounts();
        // Pausing and resuming twice must leave the page-change and tab-selection listener counts
        // as they were after setup, so onResume must not register the same listeners again.
        home.pause().resume().pause().resume();
        assertArrayEquals(before, listenerCounts());
    }

    /**
     * Reads private listener lists by reflection: mOnPageChangeListeners of the home pager and of
     * the fixture pager, and selectedListeners of the fixture tabs. The field names belong to the
     * library classes, and the casts assume they are Lists.
     */
    private static int[] listenerCounts() {
        return new int[]{
                ((List<?>) ReflectionHelpers.getField(MainActivity.pager, "mOnPageChangeListeners")).size(),
                ((List<?>) ReflectionHelpers.getField(FragMatchFixture.pagerFixture, "mOnPageChangeListeners")).size(),
                ((List<?>) ReflectionHelpers.getField(FragMatchFixture.tabFixture, "selectedListeners")).size()};
    }

    @Test
    public void footballTabListsItsMatchesWithTheMessage() throws Exception {
        MainActivity main = startApp();
        FragMatchFixture.tabFixture.getTabAt(1).select();
        await(() -> shows(main, "Bengaluru Blues"));

        assertTrue(shows(main, "Kanteerava Stadium, Bengaluru"));
        // The football error panel is a RichEditor rather than a WebView, so its HTML is read with
        // getHtml and compared whole.
        View panel = main.findViewById(R.id.tvErrorDisplayFootball);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("<p>Football previews are posted a day before kick-off.</p>", ((jp.wasabeef.richeditor.RichEditor) panel).getHtml());

        serve(data -> data.getAsJsonObject("matches").add("football", new JsonArray()));
        // The football list has its own reload icon, imgLeftFootball.
        MainActivity.imgLeftFootball.performClick();
        await(() -> shows(main, "No Football Matches Available"));
    }

    @Test
    public void aReloadThatFailsLeavesNoRowsOfTheEmptiedList() {
        MainActivity main = startApp();
        FragMatchFixture.tabFixture.getTabAt(1).select();
        await(() -> shows(main, "Bengaluru Blues"));
        // With the server stopped, a reload that fails must leave the football list with no child
        // views after a second of main-looper time.
        backend.stop();
        MainActivity.imgLeftFootball.performClick();
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.rvFixtureListFootball)).getChildCount());
    }

    @Test
    public void kabaddiTabListsItsMatches() throws Exception {
        MainActivity main = startApp();
        FragMatchFixture.tabFixture.getTabAt(2).select();
        await(() -> shows(main, "Patna Pirates"));
        // Kabaddi keeps its error panel hidden on the default data.
        assertEquals(View.GONE, main.findViewById(R.id.tvErrorDisplayKabaddi).getVisibility());

        serve(data -> data.getAsJsonObject("matches").add("kabaddi", new JsonArray()));
        MainActivity.imgLeftKabaddi.performClick();
        await(() -> shows(main, "No Kabaddi Matches Available"));
    }
}
