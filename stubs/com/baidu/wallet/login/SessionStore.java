// Stand-in for the Baidu wallet SDK's SessionStore (com.baidu.wallet.login): the signed-in session,
// in memory; empty, since no sign-in service is reached here.
package com.baidu.wallet.login;

public class SessionStore {
    private static final SessionStore instance = new SessionStore();
    public String bduss;
    public int accountType;

    public static SessionStore getInstance() {
        return instance;
    }
}
