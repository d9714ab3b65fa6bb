// Stand-in for the Baidu wallet SDK's AccountManager (com.baidu.wallet.base.datamodel): the user
// the wallet pays for.
package com.baidu.wallet.base.datamodel;

import android.content.Context;

public class AccountManager {
    private static final AccountManager instance = new AccountManager();
    private User user;

    public static AccountManager getInstance(Context context) {
        return instance;
    }

    public static AccountManager getInstance(Context context, User user) {
        return instance;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public class User {
        public final int type;
        public final String token;

        public User(int type, String token) {
            this.type = type;
            this.token = token;
        }
    }
}
