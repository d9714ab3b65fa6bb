/*
 * Singleton front for an injected LoginProvider. With no provider set, requestLogin fails the
 * listener at once with -1 and the queries return false, 0, "" or null. Login type and getBduss
 * first consult an optional map that the provider returns from a reflectively found "getLoginData"
 * method, falling back to the provider's own getters.
 */
package com.baidu.wallet.login;

import android.text.TextUtils;

import com.baidu.wallet.core.utils.LoginSyncHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public final class LoginManager {
    private static LoginManager instance;
    private LoginProvider loginProvider;
    private SessionStore sessionStore = SessionStore.getInstance();

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    private LoginManager() {
    }

    /**
     * listener must be non-null when no provider is set, since it is called directly.
     */
    public void requestLogin(LoginResultListener listener) {
        if (this.loginProvider != null) {
            this.loginProvider.doLogin(listener);
            return;
        } else {
            listener.onLoginFailed(-1, "");
            return;
        }
    }

    public void setLoginProvider(LoginProvider provider) {
        // Registers a new LoginCallback on every call, even when provider is null or unchanged.
        this.loginProvider = provider;
        LoginSyncHelper.register(new LoginCallback(this));
    }

    public boolean isLoggedIn() {
        boolean loggedIn = false;
        if (this.loginProvider != null) {
            loggedIn = this.loginProvider.hasLogin();
        }
        return loggedIn;
    }

    public int getLoginType() {
        int loginType = 0;
        if (this.loginProvider != null) {
            Map loginMap = getInstance().getLoginMap();
            if (loginMap != null) {
                // A numeric "loginType" in the map wins, so "3" returns 3. A missing, empty or
                // unparsable value such as "x" falls through to getAccountType.
                String type = (String) loginMap.get("loginType");
                if (!TextUtils.isEmpty(type)) {
                    try {
                        return Integer.parseInt(type);
                    } catch (Exception e) {
                    }
                }
            }
            loginType = this.loginProvider.getAccountType();
        }
        return loginType;
    }

    public String getBduss() {
        String bduss = "";
        if (this.loginProvider == null) return bduss;
        Map loginMap = getInstance().getLoginMap();
        if (loginMap != null) {
            // A non-empty "pass_bduss" from the map is returned first; otherwise the provider's
            // getPassBduss value is used.
            String value = (String) loginMap.get("pass_bduss");
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        bduss = this.loginProvider.getPassBduss();
        return bduss;
    }

    // Reads optional login data the provider exposes through a "getLoginData" method.
    public Map getLoginMap() {
        if (this.loginProvider != null) {
            Class providerClass = this.loginProvider.getClass();
            try {
                // getDeclaredMethod finds only methods declared on the provider's own class, not
                // inherited ones. A missing method lands in the NoSuchMethodException catch and
                // yields null.
                Method method = providerClass.getDeclaredMethod("getLoginData", new Class[0]);
                if (method != null) {
                    Object data = null;
                    try {
                        data = method.invoke(this.loginProvider);
                    } catch (IllegalAccessException e) {
                    } catch (IllegalArgumentException e) {
                    } catch (InvocationTargetException e) {
                    }
                    // Any invocation failure leaves data null, and a non-Map result also yields
                    // null.
                    if (data == null) {
                        return null;
                    }
                    return (data instanceof Map)
                            ? (Map) data
                            : null;
                }
            } catch (NoSuchMethodException e) {
            }
        }
        return null;
    }
}
