/*
 * Checks the settings screen that is reached from the home header. settingPage opens the app,
 * waits for the home list, taps the header's right image, moves on to ActivitySettingPage, and
 * then waits until the about-us text has been stored in Pref. Every test starts from that point.
 * The tests then tap a row and either inspect the activity it opens or read the intent it started.
 * They compare WebView HTML, contact details, list rows, toasts and clipboard text with the values
 * the server data is expected to hold. Two tests turn on checkActivities so that intents no
 * installed activity can handle fail, which reaches the pages' no-app paths.
 */
package com.calviLio.perfect11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.calviLio.perfect11.Activity.ActivityAboutUs;
import com.calviLio.perfect11.Activity.ActivityContactUs;
import com.calviLio.perfect11.Activity.ActivityDisclaimer;
import com.calviLio.perfect11.Activity.ActivityPrivacyPolicy;
import com.calviLio.perfect11.Activity.ActivitySettingMoreLink;
import com.calviLio.perfect11.Activity.ActivitySettingPage;
import com.calviLio.perfect11.Activity.ActivityTermsCondition;
import com.calviLio.perfect11.Activity.MainActivity;
import com.calviLio.perfect11.util.AppConstants;
import com.calviLio.perfect11.util.Pref;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTest {

    /** The settings page, opened from the home header, with about_us_details loaded. */
    private static ActivitySettingPage settingPage() {
        MainActivity main = startApp();
        await(() -> shows(main, "Mumbai Mavericks"));
        tap(MainActivity.imgRight);
        ActivitySettingPage settings = follow(main, ActivitySettingPage.class);
        // The empty default makes this wait until the page has stored a non-empty about-us text.
        // The tests that read other Pref keys or the shared list rely on this wait having passed.
        await(() -> !Pref.getValue(settings, "PREF_ABOUT_US", "").isEmpty());
        return settings;
    }

    private static Intent started(Activity from) {
        // getNextStartedActivity removes and returns the oldest start not yet read, or null if
        // there is none. Successive calls in one test therefore walk the starts in order.
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void theSettingPageStoresTheServersTexts() {
        ActivitySettingPage settings = settingPage();
        assertEquals("<p>PP11 keeps your device id and contact number only to provide its services.</p>",
                Pref.getValue(settings, "PREF_PRIVACY_POLICY", ""));
        assertEquals("support@pp11.example", Pref.getValue(settings, "PREF_ADMIN_EMAIL", ""));
        // AppConstants.MARRAYLIST is static, so its size reflects what the settings load left in
        // it; three is the count the server data is expected to yield.
        assertEquals(3, AppConstants.MARRAYLIST.size());
    }

    @Test
    public void infoPagesShowTheServersHtmlAndGoBack() {
        ActivitySettingPage settings = settingPage();
        // Each row holds the settings row id, the activity it must open, the WebView id in that
        // activity and the start of the HTML expected there. The casts in the loop depend on this
        // order of entries.
        Object[][] pages = {
                {R.id.txtAboutUs, ActivityAboutUs.class, R.id.tvDecriptionDetail, "<p>PP11 brings you fixtures"},
                {R.id.txtSetting, ActivityDisclaimer.class, R.id.tvDesclaimer, "<p>PP11 is an independent guide."},
                {R.id.txtTc, ActivityTermsCondition.class, R.id.tvtc, "<p>By using PP11 you agree"},
                {R.id.txtPrivacyPolicy, ActivityPrivacyPolicy.class, R.id.tvPrivacyPolicy, "<p>PP11 keeps your device id"}};
        for (Object[] page : pages) {
            tap(settings.findViewById((int) page[0]));
            @SuppressWarnings("unchecked")
            Activity info = follow(settings, (Class<Activity>) page[1]);
            // getLastLoadDataWithBaseURL returns what the page passed to loadDataWithBaseURL, so
            // the check is on the HTML as handed over, not on any rendering.
            String html = shadowOf((WebView) info.findViewById((int) page[2])).getLastLoadDataWithBaseURL().data;
            // The loaded HTML is the assert message, so a mismatch prints what the page actually
            // received.
            assertTrue(html, html.startsWith((String) page[3]));
            // The back tap goes through ActivitySettingPage's static imgLeft while the info page
            // is on top. The test only requires that this finishes the info activity, so every
            // page in the table must wire that field.
            tap(ActivitySettingPage.imgLeft);
            assertTrue(info.isFinishing());
        }
    }

    @Test
    public void contactUsShowsEmailAddressAndPhone() {
        ActivitySettingPage settings = settingPage();
        tap(settings.findViewById(R.id.txtContactUs));
        ActivityContactUs contact = follow(settings, ActivityContactUs.class);
        assertTrue(shows(contact, "support@pp11.example"));
        assertTrue(shows(contact, "12 Stadium Road, Pune, India"));
        assertTrue(shows(contact, "+91 20 1234 5678"));
        // Back is pressed directly on the activity rather than through a view, and the page must
        // then be finishing.
        contact.onBackPressed();
        assertTrue(contact.isFinishing());
    }

    @Test
    public void moreLinksListTheServersLinksAndJoinOpensOne() {
        ActivitySettingPage settings = settingPage();
        tap(settings.findViewById(R.id.txtMoreLinks));
        ActivitySettingMoreLink links = follow(settings, ActivitySettingMoreLink.class);
        assertTrue(shows(links, "Fantasy cricket points table"));
        assertTrue(shows(links, "PP11 Telegram channel"));

        RecyclerView list = links.findViewById(R.id.rvMoreLinks);
        // getChildAt counts the rows that are laid out, not adapter positions. Index 1 therefore
        // needs at least two visible rows, and with the expected data it is the row whose URL is
        // checked below.
        tap(list.getChildAt(1).findViewById(R.id.txtJoin));
        Intent join = started(links);
        assertEquals(Intent.ACTION_VIEW, join.getAction());
        assertEquals("https://rules.example/football-points", join.getDataString());
    }

    @Test
    public void joinWithoutAnAppForTheLinkStaysOnTheList() {
        ActivitySettingPage settings = settingPage();
        tap(settings.findViewById(R.id.txtMoreLinks));
        ActivitySettingMoreLink links = follow(settings, ActivitySettingMoreLink.class);
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // no activity resolves. The tap thus exercises the page's handling of that case, and the
        // list must stay open afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(((RecyclerView) links.findViewById(R.id.rvMoreLinks)).getChildAt(1).findViewById(R.id.txtJoin));
        assertFalse(links.isFinishing());
    }

    @Test
    public void shareRateFeedbackAndUpdateStartTheirIntents() {
        ActivitySettingPage settings = settingPage();
        tap(settings.findViewById(R.id.txtShare));
        // The share start wraps the real intent as a chooser does, so the ACTION_SEND intent is
        // read from EXTRA_INTENT.
        Intent share = started(settings).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Shared Via PP11 App"));

        tap(settings.findViewById(R.id.txtRateUs));
        // Each tap's start is read at once, so getNextStartedActivity pairs every tap with its own
        // intent.
        assertEquals("market://details?id=com.calviLio.perfect11", started(settings).getDataString());

        tap(settings.findViewById(R.id.txtFeedBack));
        Intent mail = started(settings).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@mail.example", mail.getData().getSchemeSpecificPart());

        tap(settings.findViewById(R.id.txtUpdateApp));
        assertEquals("https://play.google.com/store/apps/details?id=com.calviLio.perfect11", started(settings).getDataString());
    }

    @Test
    public void rateUsWithoutAMarketAppSaysSo() {
        ActivitySettingPage settings = settingPage();
        shadowOf(settings.getApplication()).checkActivities(true);
        tap(settings.findViewById(R.id.txtRateUs));
        // The leading space is part of the expected toast text and must match exactly.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void idsAndVersionCopyToTheClipboard() {
        ActivitySettingPage settings = settingPage();
        ClipboardManager clipboard = (ClipboardManager) settings.getSystemService(Context.CLIPBOARD_SERVICE);
        tap(settings.findViewById(R.id.txtUserId));
        // The clipboard gets the label "UserId : " followed by the stored user id, and 1 is the id
        // the test expects.
        assertEquals("UserId : 1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(settings.findViewById(R.id.txtDeviceId));
        // For the device id only the confirmation toast is checked, not the clipboard contents.
        assertEquals("DeviceId Copied ", ShadowToast.getTextOfLatestToast());
        tap(settings.findViewById(R.id.txtAppVersion));
        // Expects the version name followed by the package name in parentheses, with three spaces
        // before the opening parenthesis.
        assertEquals("Version : 7.0   ( com.calviLio.perfect11 )", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
