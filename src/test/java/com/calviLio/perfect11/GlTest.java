/*
 * Robolectric tests for the premium GL+H2H tab of the first cricket match, which holds the
 * sign-up, log-in, forgotten-PIN and subscription flows. The app reports a successful sign-up or
 * log-in by asking for a restart, so a test that needs the next state calls glPage again to reopen
 * the tab. fill, signUp and logIn type into the form fields and tap the submit views. message
 * reads the latest AlertDialog, where validation errors and success messages appear. The last test
 * binds AdapterTableGlTeam1 directly after setting static values on FragTipsTeamsGL.
 */
package com.calviLio.perfect11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calviLio.perfect11.Activity.ActivityMatchDetail;
import com.calviLio.perfect11.Activity.ActivityPayResult;
import com.calviLio.perfect11.Activity.MainActivity;
import com.calviLio.perfect11.AdpatersDetail.AdapterTableGlTeam1;
import com.calviLio.perfect11.BeanDetails.BeanTableGlTeam1;
import com.calviLio.perfect11.FragmentDetails.FragTipsTeamsGL;
import com.calviLio.perfect11.util.AppPreference;
import com.calviLio.perfect11.util.Pref;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

public class GlTest extends AppTest {

    /**
     * A ten-digit number. The five-digit numbers used in other tests are refused.
     */
    private static final String CONTACT = "9876543210";

    /** The premium GL+H2H page of the first cricket match. */
    private static ActivityMatchDetail glPage() {
        ActivityMatchDetail detail = openMatch(0, R.id.rvFixtureListCricket, "Mumbai Mavericks");
        // Tab index 2 is the premium page. Idling runs the tab switch before any field is looked
        // up.
        ActivityMatchDetail.match_detail_tab.getTabAt(2).select();
        shadowOf(detail.getMainLooper()).idle();
        return detail;
    }

    private static void fill(Object screen, int id, String text) {
        // The same ids are looked up in either an activity or a dialog. Any other screen type
        // throws ClassCastException.
        EditText field = screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((AlertDialog) screen).findViewById(id);
        field.setText(text);
    }

    private static String message() {
        // String.valueOf turns a null message into the text null, so a comparison fails as a
        // mismatch rather than throwing.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    private static void signUp(Activity gl, String name, String contact, String pin, String confirm) {
        fill(gl, R.id.etNameGl, name);
        fill(gl, R.id.etContactNumGl, contact);
        fill(gl, R.id.etPasswordGl, pin);
        fill(gl, R.id.etConfirmPasswordGl, confirm);
        // Tapping sign up checks the four fields that were just set.
        tap(gl.findViewById(R.id.tvSignUp));
    }

    private static void logIn(Activity gl, String contact, String pin) {
        fill(gl, R.id.etEmailMobileGlLogin, contact);
        fill(gl, R.id.etPasswordLogin, pin);
        tap(gl.findViewById(R.id.tvLoginGl));
    }

    /** Signs up through the page; the app then asks for a restart, which glPage does. */
    private static void registered() {
        signUp(glPage(), "Ravi", CONTACT, "1234", "1234");
        // Success comes from the server, hence the await. The next glPage call then plays the part
        // of the restart.
        await(() -> message().startsWith("Registration is Successfully"));
    }

    @Test
    public void signUpCreatesTheCredentials() {
        ActivityMatchDetail gl = glPage();
        assertEquals(View.VISIBLE, gl.findViewById(R.id.llSignUpPage).getVisibility());

        signUp(gl, "Ravi", CONTACT, "1234", "1234");
        await(() -> message().equals("Registration is Successfully. Please Restart Your App."));
        // Sign-up sets the credentials flag to 2, whereas registration at start leaves it at 1, as
        // FixturesTest checks.
        assertEquals("2", Pref.getValue(gl, "pref_is_crendential_created", ""));
        // The dialog's positive button leads back to MainActivity.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        follow(gl, MainActivity.class);
    }

    @Test
    public void signUpNamesEachWrongInput() {
        ActivityMatchDetail gl = glPage();
        // In each case only one field is wrong, so each expected message isolates one check: name,
        // contact, a five-digit contact, pin, a three-digit pin, and a missing or different
        // confirmation.
        String[][] cases = {
                {"", CONTACT, "1234", "1234", "UserName is required"},
                {"Ravi", "", "1234", "1234", "ContactNumber is required"},
                {"Ravi", "98765", "1234", "1234", "Please Enter Valid ContactNumber."},
                {"Ravi", CONTACT, "", "", "Pin is required"},
                {"Ravi", CONTACT, "123", "123", "Pin Should be 4-digit."},
                {"Ravi", CONTACT, "1234", "", "confirm Pin is required"},
                {"Ravi", CONTACT, "1234", "4321", "Pin and confirm Pin are not Match."}};
        // Validation failures answer without waiting on the server, so message() is read with no
        // await.
        for (String[] c : cases) {
            signUp(gl, c[0], c[1], c[2], c[3]);
            assertEquals(c[4], message());
        }
    }

    @Test
    public void logInWithTheRightPin() {
        registered();
        ActivityMatchDetail gl = glPage();
        // After registration, the page opens on the log-in form instead of sign-up.
        assertEquals(View.VISIBLE, gl.findViewById(R.id.llLoginPage).getVisibility());

        logIn(gl, CONTACT, "1234");
        await(() -> message().equals("Login is Sucessfully.Please Restart Your App."));
        // A successful log-in stores 1 under PREF_IS_LOGIN.
        assertEquals("1", Pref.getValue(gl, AppPreference.PREF_IS_LOGIN, ""));
    }

    @Test
    public void logInNeedsBothFieldsAndShowsTheServersAnswerToAWrongPin() {
        registered();
        ActivityMatchDetail gl = glPage();
        logIn(gl, "", "1234");
        assertEquals("ContactNumber is required", message());
        logIn(gl, CONTACT, "");
        assertEquals("Pin is required", message());

        // A wrong PIN reaches the server, whose refusal comes as a toast and leaves PREF_IS_LOGIN
        // empty.
        logIn(gl, CONTACT, "9999");
        await(() -> "Invalid contact number or PIN".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", Pref.getValue(gl, AppPreference.PREF_IS_LOGIN, ""));
    }

    @Test
    public void forgotPinChecksTheNumberAndShowsTheServersMessage() {
        registered();
        ActivityMatchDetail gl = glPage();
        tap(gl.findViewById(R.id.llForgotPin));
        AlertDialog numberDialog = ShadowAlertDialog.getLatestAlertDialog();
        // Five digits are refused locally. A full number goes to the server, whose reply appears
        // in tvMsgDisplay on the page rather than in a dialog.
        fill(numberDialog, R.id.etContactNumber, "12345");
        tap(numberDialog.findViewById(R.id.tvContinueNumber));
        assertEquals("Please Enter Valid Number", message());

        fill(numberDialog, R.id.etContactNumber, CONTACT);
        tap(numberDialog.findViewById(R.id.tvContinueNumber));
        TextView shown = gl.findViewById(R.id.tvMsgDisplay);
        await(() -> shown.getText().toString().equals("Your PIN has been sent to " + CONTACT));
        assertEquals(View.VISIBLE, shown.getVisibility());
    }

    @Test
    public void aLoggedInUserWithoutTipsSubscribesAndThePaymentFails() {
        registered();
        // Logging in and then reopening the page shows the subscribe block and hides the tips
        // block, since this user has no tips.
        logIn(glPage(), CONTACT, "1234");
        await(() -> message().startsWith("Login is Sucessfully"));
        ActivityMatchDetail gl = glPage();
        assertEquals(View.VISIBLE, gl.findViewById(R.id.llSubscribeWrap).getVisibility());
        assertEquals(View.GONE, gl.findViewById(R.id.llPremiumTipsWrap).getVisibility());

        tap(gl.findViewById(R.id.tvSubscribe));
        AlertDialog buy = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rs.99", ((TextView) buy.findViewById(R.id.tvAdsAmount)).getText().toString());
        // The buy dialog shows the price and leads to the same contact-number dialog that the
        // premium page uses.
        tap(buy.findViewById(R.id.tvBuyAds));
        AlertDialog numberDialog = ShadowAlertDialog.getLatestAlertDialog();
        fill(numberDialog, R.id.etContactNumber, CONTACT);
        tap(numberDialog.findViewById(R.id.tvContinueNumber));

        // Without a paid answer from the payment SDK, the flow ends at ActivityPayResult showing
        // failure, and no transaction reaches the backend.
        await(() -> shadowOf(gl).peekNextStartedActivity() != null);
        ActivityPayResult result = follow(gl, ActivityPayResult.class);
        assertTrue(shows(result, "Ooops...."));
        assertTrue(backend.transactions().isEmpty());
    }

    @Test
    public void aTeamTableShowsTheSecondMatchsWicketsWhenTheFirstHasNone() {
        ActivityMatchDetail gl = glPage();
        BeanTableGlTeam1 player = new BeanTableGlTeam1();
        // The first match has runs 12 and no wickets ("-"), and the second has runs 40 and 2
        // wickets.
        player.setPlayer_name_1("A. Rao");
        player.setPlayer_runs_1("12");
        player.setPlayer_wkts_1("-");
        player.setPlayer_runs_2("40");
        player.setPlayer_wkts_2("2");
        // These static FragTipsTeamsGL values are set before binding so that the adapter reads
        // them.
        FragTipsTeamsGL.team1 = 1;
        FragTipsTeamsGL.team2 = 1;
        FragTipsTeamsGL.team3 = 2;
        RecyclerView table = gl.findViewById(R.id.rvPlyerTableList);
        // The adapter is built apart from the page's own table, which serves only as the parent
        // for inflating a row.
        AdapterTableGlTeam1 adapter = new AdapterTableGlTeam1(new ArrayList<>(Collections.singletonList(player)), gl);
        RecyclerView.ViewHolder row = adapter.createViewHolder(table, 0);
        adapter.bindViewHolder((AdapterTableGlTeam1.ViewHolder) row, 0);
        assertEquals("12", ((TextView) row.itemView.findViewById(R.id.tvPlayerStTbl)).getText().toString());
        // tvPlayerStTbl shows the first match's runs. tvPlayerSsTbl shows the second match's runs
        // and wickets as 40,2, because the first match's wickets are "-".
        assertEquals("40,2", ((TextView) row.itemView.findViewById(R.id.tvPlayerSsTbl)).getText().toString());
    }
}
