/*
 * Checks that UserSession keeps the user in prefs across a simulated process restart and what
 * logout leaves behind. restart clears the static singleton by reflection and reloads the user
 * from prefs, so only what was saved comes back.
 */
package com.altator.mall.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.altator.mall.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The session store across a process restart, and its logout. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    /** A new process: the singleton and its user are gone, the prefs stay. */
    private static UserSession restart() {
        // The singleton is cleared through its "instance" field, so a rename of that field breaks
        // this helper.
        ReflectionHelpers.setStaticField(UserSession.class, "instance", null);
        UserSession session = UserSession.getInstance();
        session.reloadUser();
        return session;
    }

    @Test
    public void userSurvivesRestartAndLogoutClearsTheSessionFields() {
        User user = new User();
        user.sessionId = "s1";
        user.mobile = "13800000001";
        user.nikeName = "Shop A";
        user.idCard = "110101199001011234";
        user.balanceAmount = "12.50";
        user.bindPhoneFlag = false;
        UserSession.getInstance().updateUser(user);
        // A later update without session or mobile keeps both.
        User info = new User();
        info.nikeName = "Shop B";
        // Only the nickname changes; the session id and mobile from the first update stay.
        UserSession.getInstance().updateUser(info);

        UserSession session = restart();
        assertTrue(session.isLoggedIn());
        assertEquals("s1", session.getUser().sessionId);
        assertEquals("13800000001", session.getUser().mobile);
        assertEquals("Shop B", session.getUser().nikeName);
        // A false bindPhoneFlag is kept after the restart too.
        assertFalse(session.getUser().bindPhoneFlag);

        session.logout();
        session = restart();
        assertFalse(session.isLoggedIn());
        User left = session.getUser();
        // After logout the nickname, ID card and balance are cleared, bindPhoneFlag is back to
        // true, and only the mobile is kept.
        assertNull(left.nikeName);
        assertNull(left.idCard);
        assertNull(left.balanceAmount);
        assertTrue(left.bindPhoneFlag);
        assertEquals("13800000001", left.mobile);
    }
}
