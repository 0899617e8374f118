/*
 * Starts the app through startApp and checks the state the start flow leaves behind. The Firebase
 * token must be copied into PREF_DEVICE_TOKEN, and MainActivity must be on its first page with a
 * visible PP11 header and three fixture tabs, all read through static fields.
 */
package com.calviLio.perfect11;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.calviLio.perfect11.Activity.MainActivity;
import com.calviLio.perfect11.FragmentDetails.FragMatchFixture;
import com.calviLio.perfect11.util.AppPreference;
import com.calviLio.perfect11.util.Pref;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void splashStoresTokenAndOpensFixtures() {
        MainActivity main = startApp();

        assertEquals(FirebaseInstanceId.getInstance().getToken(), Pref.getValue(main, AppPreference.PREF_DEVICE_TOKEN, ""));
        assertEquals(0, MainActivity.pager.getCurrentItem());
        assertEquals("PP11", MainActivity.txtHeader.getText().toString());
        assertEquals(View.VISIBLE, MainActivity.txtHeader.getVisibility());
        assertEquals(3, FragMatchFixture.tabFixture.getTabCount());
    }
}
