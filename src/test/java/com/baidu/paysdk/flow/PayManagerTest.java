/*
 * Tests how PayManager.pay treats login before opening the pay screen. The signed-in state is the
 * bduss field of the SessionStore singleton, and @After resets it so that no test starts signed
 * in. An order with SP_REQUEST_TYPE=1 and no bduss is expected to end with a single PAY_CANCEL and
 * no started screen. With bduss set, and also for a type-2 order, pay should start WelcomeActivity
 * for a result. That screen is then built from the recorded intent, where it finishes at once as
 * cancelled and reports PAY_CANCEL.
 */
package com.baidu.paysdk.flow;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.baidu.android.pay.PayCallBack;
import com.baidu.paysdk.ui.WelcomeActivity;
import com.baidu.wallet.login.SessionStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayManagerTest {
    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test.
     */
    final List<Integer> results = new ArrayList<>();
    /**
     * Only the state code is recorded, and payDesc is dropped, so assertions compare lists of
     * codes.
     */
    final PayCallBack callback = (stateCode, payDesc) -> results.add(stateCode);

    @After
    public void signOut() {
        // Without this reset, the bduss set during the test would stay in the singleton and sign
        // in any later test.
        SessionStore.getInstance().bduss = null;
    }

    @Test
    public void asksForLoginWhenTheOrderNeedsItAndEndsUnpaid() {
        // Every screen started must be declared in the manifest.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // A plain activity set up to the resumed state acts as the caller, so any screen that pay
        // starts is recorded on its shadow.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // needs login, nobody signed in: the login fails and the payment is cancelled unopened
        PayManager.getInstance().pay(activity, "SP_NO=1001&SP_REQUEST_TYPE=1", callback, new HashMap());
        assertEquals(singletonList(PayCallBack.PAY_CANCEL), results);
        // Null means pay started no activity at all after the failed login.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // signed in, or an order without login: the pay screen opens and ends unpaid
        SessionStore.getInstance().bduss = "session";
        for (String order : new String[] {"SP_NO=1002&SP_REQUEST_TYPE=1", "SP_NO=1003&SP_REQUEST_TYPE=2"}) {
            // Cleared for each order so that each assertion sees only the callbacks from that
            // order.
            results.clear();
            PayManager.getInstance().pay(activity, order, callback, new HashMap());
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            // The pay screen is expected to be started for a result with exactly this request
            // code.
            assertEquals(40968, started.requestCode);
            assertEquals(WelcomeActivity.class.getName(), started.intent.getComponent().getClassName());
            // Robolectric only records started activities, so the pay screen is built by hand from
            // the recorded intent to see how it ends.
            ActivityController<WelcomeActivity> pay = Robolectric.buildActivity(WelcomeActivity.class, started.intent).setup();
            assertTrue(pay.get().isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(pay.get()).getResultCode());
            assertEquals(singletonList(PayCallBack.PAY_CANCEL), results);
        }
    }
}
