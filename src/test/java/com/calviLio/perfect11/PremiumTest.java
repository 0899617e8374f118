/*
 * Robolectric tests for the premium options on the More page and for ActivityPayResult.
 * premiumPage waits for the cricket list, switches to the More page and waits again, because the
 * premium block loads from the server. buy walks a purchase through its two dialogs, and result
 * takes the ActivityPayResult intent that the flow starts. Purchases end unpaid unless
 * PaidPayment, a Robolectric shadow enabled with @Config on one test, answers with a successful
 * transaction bundle. payResult builds ActivityPayResult directly from extras to check its texts
 * and exits.
 */
package com.calviLio.perfect11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calviLio.perfect11.Activity.ActivityPayResult;
import com.calviLio.perfect11.Activity.MainActivity;
import com.calviLio.perfect11.util.Pref;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class PremiumTest extends AppTest {

    /** Test-only: the billing stand-in answering paid. */
    @Implements(PaytmPGService.class)
    public static class PaidPayment {
        /**
         * Replaces startPaymentTransaction while the shadow is active. The reply is posted to the
         * main looper, so the app's callback runs only after startPaymentTransaction has returned.
         */
        @Implementation
        protected void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAll,
                                               PaytmPaymentTransactionCallback callback) {
            Bundle paid = new Bundle();
            paid.putString("STATUS", "TXN_SUCCESS");
            paid.putString("TXNID", "T1001");
            // BANKTXNID later shows up as paytm_bank_transaction_id in the transaction the backend
            // records.
            paid.putString("BANKTXNID", "B2002");
            paid.putString("ORDERID", "O3003");
            paid.putString("BANKNAME", "Test Bank");
            paid.putString("GATEWAYNAME", "Test Gateway");
            paid.putString("PAYMENTMODE", "UPI");
            new Handler(Looper.getMainLooper()).post(() -> callback.onTransactionResponse(paid));
        }
    }

    /** The MORE page, loaded from about_us_details. */
    private static MainActivity premiumPage() {
        MainActivity main = startApp();
        await(() -> shows(main, "Mumbai Mavericks"));
        MainActivity.bottom_navigation_tab.setSelectedItemId(R.id.action_more);
        // The premium wrapper turns visible only after its data arrives, hence the second await.
        await(() -> main.findViewById(R.id.llPremiumOuterWrap).getVisibility() == View.VISIBLE);
        return main;
    }

    /** Taps a buy button, then Buy, then enters the contact number and continues. */
    private static AlertDialog buy(Activity page, int button, String contact) {
        // Three taps: the buy button opens a price dialog, tvBuyAds opens the contact dialog, and
        // tvContinueNumber submits the number. The contact dialog is returned so that callers can
        // check it stays open.
        tap(page.findViewById(button));
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvBuyAds));
        AlertDialog numberDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) numberDialog.findViewById(R.id.etContactNumber)).setText(contact);
        tap(numberDialog.findViewById(R.id.tvContinueNumber));
        return numberDialog;
    }

    private static Intent result(Activity page) {
        // peek waits without consuming the intent. getNextStartedActivity then removes it, so the
        // next purchase in a loop finds its own result.
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent result = shadowOf(page).getNextStartedActivity();
        assertEquals(ActivityPayResult.class.getName(), result.getComponent().getClassName());
        return result;
    }

    @Test
    public void premiumOptionsShowTheirAmountsAndEveryPurchaseEndsUnpaid() {
        MainActivity main = premiumPage();
        // One amount for each option, in the same order as the buttons below.
        for (String text : new String[]{"Rs.199 / LifeTime", "Rs.99 / Month", "Rs.79 / Month", "Rs.49 / Month"}) {
            assertTrue(text, shows(main, text));
        }
        assertEquals("Subscribe", ((TextView) main.findViewById(R.id.tvCricketBuyTips)).getText().toString());

        int[] buttons = {R.id.tvBuyGrandMatch, R.id.tvCricketBuyTips, R.id.tvFootballBuyTips, R.id.tvkabadiiBuyTips};
        // The payFrom value expected for each button, in the same order, compared as given.
        String[] payFrom = {"1", "2", "4", "5"};
        for (int i = 0; i < buttons.length; i++) {
            buy(main, buttons[i], "9876543210");
            Intent result = result(main);
            assertEquals("failure", result.getStringExtra("ActivityPayResult"));
            assertEquals(payFrom[i], result.getStringExtra("payFrom"));
        }
        // No purchase here has a paid answer, so no transaction reaches the backend.
        assertTrue(backend.transactions().isEmpty());
    }

    @Test
    public void anInvalidContactNumberIsRefused() {
        MainActivity main = premiumPage();
        // Both an empty and a five-digit number are refused with the same message, and the contact
        // dialog stays open.
        for (String contact : new String[]{"", "12345"}) {
            AlertDialog numberDialog = buy(main, R.id.tvCricketBuyTips, contact);
            assertEquals("Please Enter Valid Number", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            assertTrue(numberDialog.isShowing());
        }
    }

    @Test
    @Config(shadows = PaidPayment.class)
    public void aPaidAnswerIsRecordedButTheUserStaysNotPremium() {
        MainActivity main = premiumPage();
        buy(main, R.id.tvCricketBuyTips, "9876543210");
        Intent result = result(main);
        assertEquals("success", result.getStringExtra("ActivityPayResult"));
        // The paid answer is recorded by the backend with PaidPayment's bank transaction id and
        // payment_for 2, which matches the payFrom value of the cricket tips button.
        assertEquals("B2002", backend.transactions().get(0).get("paytm_bank_transaction_id"));
        assertEquals("2", backend.transactions().get(0).get("payment_for"));

        // Returning to fixtures and reloading fetches the user record again. Once the latest
        // dialog has closed, both premium flags still read no.
        tap(MainActivity.bottom_navigation_tab.findViewById(R.id.action_fixture));
        MainActivity.imgLeft.performClick();
        await(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("no", Pref.getValue(main, "pref_premium_user", ""));
        assertEquals("no", Pref.getValue(main, "pref_free_tips", ""));
    }

    @Test
    public void infoIconsOpenTheirDialogs() {
        MainActivity main = premiumPage();
        // Parallel arrays: each icon, its dialog title, and a phrase its message must contain.
        int[] icons = {R.id.ivAdsInfo, R.id.ivCricketTipsInfo, R.id.ivFootballTipsInfo, R.id.ivkabadiiTipsInfo};
        String[] titles = {"Ad Free", "GL Tips", "GL Tips", "GL Tips"};
        String[] mentions = {"Promotional Ads", "for cricket", "for Football", "for Kabaddi"};
        for (int i = 0; i < icons.length; i++) {
            tap(main.findViewById(icons[i]));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(titles[i], shadowOf(dialog).getTitle().toString());
            assertTrue(shadowOf(dialog).getMessage().toString().contains(mentions[i]));
        }
    }

    @Test
    public void socialLinksOpenTheServersUrls() {
        MainActivity main = premiumPage();
        int[] links = {R.id.llWhatsApp, R.id.llFb, R.id.llTw, R.id.llTele, R.id.llYouTube};
        // Each link opens ACTION_VIEW with the URL from the served settings, and some URLs carry
        // an app scheme in front of the web address.
        String[] urls = {"https://chat.whatsapp.example/pp11", "fb://facewebmodal/f?href=https://facebook.example/pp11",
                "https://twitter.example/pp11", "https://telegram.example/pp11", "vnd.youtube:https://youtube.example/pp11"};
        for (int i = 0; i < links.length; i++) {
            tap(main.findViewById(links[i]));
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(urls[i], intent.getDataString());
        }
    }

    @Test
    public void idsAndVersionCopyToTheClipboard() {
        MainActivity main = premiumPage();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each row copies its labelled text to the clipboard and shows a toast. Both are matched
        // exactly, spaces included.
        int[] rows = {R.id.txtUserId, R.id.txtDeviceId, R.id.txtAppVersion};
        String[] copied = {"UserId : 1", "DeviceId : 5f3a9c2e1b7d4a60", "Version : 7.0  (com.calviLio.perfect11)"};
        String[] toasts = {"UserId Copied ", "DeviceId Copied ", "Version Copied"};
        for (int i = 0; i < rows.length; i++) {
            tap(main.findViewById(rows[i]));
            assertEquals(copied[i], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Builds ActivityPayResult straight from the two extras it reads, skipping the purchase flow.
     */
    private static ActivityPayResult payResult(String outcome, String payFrom) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPayResult.class)
                .putExtra("ActivityPayResult", outcome).putExtra("payFrom", payFrom);
        return Robolectric.buildActivity(ActivityPayResult.class, intent).setup().get();
    }

    @Test
    public void aFailedPaymentOffersToTryAgainAndGoesHome() {
        ActivityPayResult result = payResult("failure", "2");
        assertTrue(shows(result, "Ooops...."));
        assertTrue(shows(result, "Payment Unsuccess"));
        // Try again finishes the result page and starts MainActivity.
        tap(result.findViewById(R.id.tvTryAgain));
        assertTrue(result.isFinishing());
        follow(result, MainActivity.class);
    }

    @Test
    public void successTextsFollowWhatWasPaidFor() {
        // The success text depends on payFrom. Value 3 appears only here, not among the button
        // codes in premiumOptionsShowTheirAmountsAndEveryPurchaseEndsUnpaid.
        String[][] cases = {{"1", "You will be added to Group Shortly"}, {"3", "Thanks for appreciate our hardwork"},
                {"2", "GL Tips and Preview till next 30 days"}};
        for (String[] c : cases) {
            ActivityPayResult result = payResult("success", c[0]);
            assertTrue(shows(result, "Payment Success"));
            assertTrue(((TextView) result.findViewById(R.id.txtMsg)).getText().toString().contains(c[1]));
            // Try again is hidden on success.
            assertEquals(View.GONE, result.findViewById(R.id.tvTryAgain).getVisibility());
        }
    }

    @Test
    public void continueBackIconAndBackAllGoHome() {
        ActivityPayResult result = payResult("success", "1");
        tap(result.findViewById(R.id.tvContinuePay));
        follow(result, MainActivity.class);

        result = payResult("success", "1");
        tap(ActivityPayResult.imgLeft);
        follow(result, MainActivity.class);

        // A null payFrom shows that a failure result without that extra still opens and goes home
        // on back.
        result = payResult("failure", null);
        result.onBackPressed();
        assertTrue(result.isFinishing());
        follow(result, MainActivity.class);
    }
}
