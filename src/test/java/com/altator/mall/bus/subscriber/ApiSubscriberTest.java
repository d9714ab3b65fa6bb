/*
 * Sends real requests to the server behind ServerRule and reads what ApiSubscriber passes on
 * through Probe: data on success, the flag given to setLoading, and toasts. The asserts follow
 * subscribe with no wait, so each reply is handled before subscribe returns. An expired session is
 * staged by saving a device token and a user with a made-up session id, and the logout is checked
 * through prefs, session state and the started login screen.
 */
package com.altator.mall.bus.subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.altator.mall.ServerRule;
import com.altator.mall.act.login.WxLoginAct;
import com.altator.mall.api.AddressApi;
import com.altator.mall.api.UserApi;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.User;
import com.altator.mall.user.UserSession;
import com.altator.mall.util.ApiClientCache;
import com.altator.mall.util.PrefsHelper;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import rx.Observable;

/** Replies of the server stand-in as every request's ApiSubscriber handles them. */
@RunWith(RobolectricTestRunner.class)
public class ApiSubscriberTest {

    @Rule
    public ServerRule api = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Records what ApiSubscriber passes on. */
    static class Probe<T> extends ApiSubscriber<T> {
        /**
         * Stays null unless onSuccess is called, which is how a refused reply is told apart.
         */
        T data;
        /**
         * Null until ApiSubscriber calls setLoading; true marks a failed request.
         */
        Boolean failed;

        @Override
        public void onSuccess(T data) {
            this.data = data;
        }

        @Override
        public void setLoading(boolean failed) {
            this.failed = failed;
        }
    }

    private static Map<String, Object> login(String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("username", "13800000001");
        map.put("password", password);
        return map;
    }

    /**
     * The saved token lets assertLoggedOut prove that logout clears it.
     */
    private void expireSession() {
        Map<String, Object> token = new HashMap<>();
        token.put("token", "t1");
        PrefsHelper.savePrefs(token, app, "device_token_info");
        User user = new User();
        user.sessionId = "expired";
        UserSession.getInstance().updateUser(user);
    }

    private void assertLoggedOut() {
        assertTrue(PrefsHelper.loadPrefs(app, "device_token_info").isEmpty());
        assertFalse(UserSession.getInstance().isLoggedIn());
        // The login screen is started from the application context, so the application's shadow is
        // checked.
        assertEquals(WxLoginAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void successReachesOnSuccessFailureShowsTheMessageAndErrorsEndLoading() throws Exception {
        UserApi users = ApiClientCache.create(UserApi.class);
        Probe<HttpResult<User>> ok = new Probe<>();
        users.loginByMobile(login("demo1234")).subscribe(ok);
        assertEquals("Demo shop", ok.data.data.nikeName);
        // A good reply still calls setLoading, with false.
        assertEquals(Boolean.FALSE, ok.failed);

        Probe<HttpResult<User>> refused = new Probe<>();
        users.loginByMobile(login("wrong")).subscribe(refused);
        assertNull(refused.data);
        // A refused reply skips onSuccess and shows the server's message as a toast.
        assertEquals("wrong password", ShadowToast.getTextOfLatestToast());

        // A message sent encrypted in data is shown decrypted.
        Cipher des = Cipher.getInstance("DES/CBC/PKCS5Padding");
        // DES in CBC mode with PKCS5 padding, with key and IV from the same eight bytes; the
        // ciphertext is base64-encoded into data, and the toast shows that it was decrypted with
        // these settings.
        des.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(
                new DESKeySpec("12345678".getBytes())), new IvParameterSpec("12345678".getBytes()));
        HttpResult<String> sealed = new HttpResult<>();
        sealed.data = Base64.getEncoder().encodeToString(
                des.doFinal("{\"message\":\"Card expired\"}".getBytes(StandardCharsets.UTF_8)));
        // Observable.just hands the reply straight to the subscriber with no network call.
        Observable.just(sealed).subscribe(new Probe<>());
        assertEquals("Card expired", ShadowToast.getTextOfLatestToast());

        Probe<HttpResult<User>> down = new Probe<>();
        // Nothing answers on port 1 of the loopback address, so the request fails, setLoading gets
        // true and the network toast shows.
        ApiClientCache.create(UserApi.class, "http://127.0.0.1:1/").getUserInfo().subscribe(down);
        assertNull(down.data);
        assertEquals(Boolean.TRUE, down.failed);
        assertEquals("Network error, please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExpiredSessionLogsOutClearsTheTokenAndOpensWeChatLogin() {
        expireSession();
        ApiClientCache.create(UserApi.class).getUserInfo().subscribe(new Probe<>());
        assertLoggedOut();

        // The same through the other reply envelope (rspType 2001).
        expireSession();
        // AddressApi replies through the other envelope, and the same three logout checks must
        // hold.
        ApiClientCache.create(AddressApi.class).queryAddresses(Collections.emptyMap()).subscribe(new Probe<>());
        assertLoggedOut();
    }
}
