/*
 * Robolectric tests for the match-detail screen, each opening a fixture row through openMatch and
 * then reading the screen through the static views ActivityMatchDetail exposes, such as txtHeader,
 * match_detail_tab and match_detail_pager. One test builds the activity from notification extras
 * instead of opening a row. Tests that alter the served data call serve before opening the match.
 * Text sent to WebViews is read back with loadedHtml, and parts that fill asynchronously are
 * waited on with await before they are checked.
 */
package com.calviLio.perfect11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calviLio.perfect11.Activity.ActivityMatchDetail;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DetailTest extends AppTest {

    /**
     * Returns the HTML last passed to loadDataWithBaseURL on the WebView with this id, as recorded
     * by Robolectric's WebView shadow. The cast throws ClassCastException if the view is not a
     * WebView.
     */
    private static String loadedHtml(Activity activity, int id) {
        return shadowOf((WebView) activity.findViewById(id)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void aCricketRowOpensItsDetailAfterTheAd() {
        // The row at index 0 of the cricket list, found by its team name, leads to the detail
        // activity returned here.
        ActivityMatchDetail detail = openMatch(0, R.id.rvFixtureListCricket, "Mumbai Mavericks");

        assertEquals("1st T20I", ActivityMatchDetail.txtHeader.getText().toString());
        // Three tabs here against two in noGlTabWhenTheOptionIsOff, where
        // premium_activation_option is false, which is why the third tab is the premium one.
        assertEquals(3, ActivityMatchDetail.match_detail_tab.getTabCount());
        assertEquals("PREMIUM GL+H2H", ActivityMatchDetail.match_detail_tab.getTabAt(2).getText().toString());
        // The left header icon acts as back: tapping it finishes the detail activity.
        tap(ActivityMatchDetail.imgLeft);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void footballAndKabaddiRowsOpenTheirDetails() {
        // Two matches are opened in turn, and the header is checked after each, so each assertion
        // sees the screen opened just before it.
        openMatch(1, R.id.rvFixtureListFootball, "Bengaluru Blues");
        assertEquals("Matchday 14", ActivityMatchDetail.txtHeader.getText().toString());
        openMatch(2, R.id.rvFixtureListKabaddi, "Patna Pirates");
        assertEquals("Match 41", ActivityMatchDetail.txtHeader.getText().toString());
    }

    @Test
    public void noGlTabWhenTheOptionIsOff() throws Exception {
        // The settings edit comes before openMatch so that the screen loads with the option
        // switched off.
        serve(data -> settings(data).addProperty("premium_activation_option", "false"));
        openMatch(0, R.id.rvFixtureListCricket, "Mumbai Mavericks");
        assertEquals(2, ActivityMatchDetail.match_detail_tab.getTabCount());
    }

    @Test
    public void previewShowsTeamsPlayingElevenDescriptionAndAnalysis() {
        ActivityMatchDetail detail = openMatch(0, R.id.rvFixtureListCricket, "Mumbai Mavericks");

        assertTrue(shows(detail, "MUMBAI MAVERICKS Playing 11"));
        assertTrue(shows(detail, "CHENNAI CHARGERS Playing 11"));
        // Both views are WebViews fed HTML. Only the start of each is compared, so the markup that
        // follows may vary.
        assertTrue(loadedHtml(detail, R.id.tvMatchDetail1).startsWith("<ol><li>A. Rao</li>"));
        assertTrue(loadedHtml(detail, R.id.tvMatchDescription).startsWith("<p>A high-scoring surface"));
        // The player-analysis list fills later, so the test waits for its Bowlers header before
        // checking its other rows.
        await(() -> shows(detail, "Bowlers"));
        assertTrue(shows(detail, "Batsmen"));
        assertTrue(shows(detail, "P. Kulkarni"));
        assertTrue(shows(detail, "Best economy of the series"));
        // no team images in the data: the placeholder
        await(() -> ((ImageView) detail.findViewById(R.id.ivTeam1)).getDrawable() != null);
    }

    @Test
    public void anAnalysisRowReusedForAHeaderShowsOnlyTheHeader() {
        ActivityMatchDetail detail = openMatch(0, R.id.rvFixtureListCricket, "Mumbai Mavericks");
        await(() -> shows(detail, "Bowlers"));
        // A holder of view type 0 is made outside the list's own recycling so that it can be bound
        // twice by hand.
        RecyclerView list = detail.findViewById(R.id.rvPlayerData);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        // L. Das, whose form shows the star layout, then the Bowlers header
        list.getAdapter().bindViewHolder(row, 5);
        // Binding the header after the star-layout row checks that a reused holder hides the star
        // container instead of keeping it visible from the earlier bind.
        list.getAdapter().bindViewHolder(row, 3);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.llPlayerDetailsContainerStar).getVisibility());
    }

    @Test
    public void analysisIsHiddenForFootball() {
        ActivityMatchDetail football = openMatch(1, R.id.rvFixtureListFootball, "Bengaluru Blues");
        // Football still shows its probable-lineups label, while the analysis wrapper stays
        // hidden.
        assertTrue(shows(football, "( probable lineups )"));
        assertEquals(View.GONE, football.findViewById(R.id.llPlayerAnalysisWrap).getVisibility());
    }

    @Test
    public void analysisIsHiddenWhenSwitchedOff() throws Exception {
        serve(data -> settings(data).addProperty("player_analysis_display_switch", "false"));
        ActivityMatchDetail cricket = openMatch(0, R.id.rvFixtureListCricket, "Mumbai Mavericks");
        assertEquals(View.GONE, cricket.findViewById(R.id.llPlayerAnalysisWrap).getVisibility());
    }

    @Test
    public void h2hPageShowsTheTeamImageAndGuideWhenSelected() {
        ActivityMatchDetail detail = openMatch(0, R.id.rvFixtureListCricket, "Mumbai Mavericks");
        // Selecting the H2H tab at index 1 posts work to the main looper, and idling runs that
        // work before the WebView is read.
        ActivityMatchDetail.match_detail_tab.getTabAt(1).select();
        shadowOf(detail.getMainLooper()).idle();

        assertTrue(loadedHtml(detail, R.id.tvDecriTeams).startsWith("<p>Mumbai lead the head to head 12-8."));
        // no grand league team in the data: the coming-soon placeholder
        await(() -> ((ImageView) detail.findViewById(R.id.imgGrandLeagueTeam)).getDrawable() != null);
    }

    @Test
    public void aNotificationLoadsTheMatchByItsId() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMatchDetail.class)
                .putExtra("ComesFromNotiDetail", "Noti").putExtra("match_id", "302")
                .putExtra("title", "Match 42").putExtra("clickFrom", "NOTI");
        // The match comes only from the extras, with no fixture list opened first. The playing
        // elevens arrive asynchronously, hence the await that follows.
        ActivityMatchDetail detail = Robolectric.buildActivity(ActivityMatchDetail.class, intent).setup().get();
        await(() -> shows(detail, "JAIPUR PANTHERS Playing 11"));

        assertTrue(shows(detail, "U MUMBA Playing 11"));
        assertTrue(loadedHtml(detail, R.id.tvMatchDescription).startsWith("<p>Jaipur's defence"));
        // The pager receives an adapter on this notification path as well.
        assertNotNull(ActivityMatchDetail.match_detail_pager.getAdapter());
    }
}
