/*
 * Tests the app's user API over HTTP against a local ApiServer seeded with one account. The tests
 * cover password login, the refusal of a wrong password, and the server's answer to requests with
 * no known session. Once the logged-in user is stored in UserSession, later requests are expected
 * to carry its session. @Before starts the server and publishes its URL as a system property, and
 * the tests create their API clients only after that; @After clears the property and then stops
 * the server.
 */
package com.altator.mall.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.altator.mall.api.UserApi;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.User;
import com.altator.mall.user.UserSession;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

/**
 * The app's API client against the server stand-in, reached through the mall.api.url setting.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientCacheTest {

    private ApiServer server;

    @Before
    public void startServer() throws IOException {
        // Port 0 is passed and the real address is read back through url(), so no port is fixed.
        // The seed holds the single account that credentials() and both tests log in to.
        server = new ApiServer(0).seed(
                "{\"accounts\":[{\"mobile\":\"13800000001\",\"password\":\"secret88\",\"nikeName\":\"Shop A\"}]}");
        System.setProperty("mall.api.url", server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty("mall.api.url");
        server.stop();
    }

    /**
     * The mobile number is fixed to the seeded account, so only the password decides between
     * success and refusal.
     */
    private static Map<String, Object> credentials(String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("username", "13800000001");
        map.put("password", password);
        return map;
    }

    @Test
    public void passwordLoginGetsTheUserAndTheIssuedSessionGoesOutWithLaterRequests() {
        UserApi api = ApiClientCache.create(UserApi.class);
        // toBlocking().single() blocks until the call emits and fails unless exactly one result
        // arrives, which keeps the test synchronous.
        HttpResult<User> login = api.loginByMobile(credentials("secret88")).toBlocking().single();
        assertEquals(1, login.ret);
        assertEquals("Shop A", login.data.nikeName);

        // Before the session is stored, the header names no session the server knows: logout code.
        assertEquals(-99, api.getUserInfo().toBlocking().single().ret);

        // Storing the logged-in user is the step expected to make later requests send its
        // sessionId; before it, the same call answered -99.
        UserSession.getInstance().updateUser(login.data);
        HttpResult<User> info = api.getUserInfo().toBlocking().single();
        assertEquals(1, info.ret);
        assertEquals("13800000001", info.data.mobile);
        // The server echoes the sessionId header it received.
        assertEquals(login.data.sessionId, info.data.sessionId);
    }

    @Test
    public void wrongPasswordGetsTheServersRefusal() {
        // The expected refusal is ret 0 with a message and no user data.
        HttpResult<User> login = ApiClientCache.create(UserApi.class)
                .loginByMobile(credentials("secret99")).toBlocking().single();
        assertEquals(0, login.ret);
        assertEquals("wrong password", login.msg);
        assertNull(login.data);
    }
}
