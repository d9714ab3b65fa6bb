/*
 * Holds the signed-in user as one process-wide User behind a lazy singleton, and mirrors it as
 * JSON in the "user_info" preferences. updateUser merges new data into it, getUser reloads it from
 * preferences while no session id is in memory, and logout clears the session fields. updateUser
 * and logout both end in saveUser. isLoggedIn reads only memory, so after a restart it is false
 * until getUser or reloadUser has loaded the stored user.
 */
package com.altator.mall.user;

import com.google.gson.Gson;
import com.altator.mall.act.CustomApplication;
import com.altator.mall.model.User;
import com.altator.mall.util.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

public class UserSession {

    private static UserSession instance = null;
    private static User user;

    private UserSession() {

    }

    public synchronized static UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
            user = new User();
        }

        return instance;
    }

    /**
     * sessionId and mobile are kept when the new values are null or empty. bindPhoneFlag is copied
     * only when false, so once false it stays false until logout sets it to true. Every other
     * listed field is copied as is, nulls included.
     */
    public void updateUser(User newUser) {

        if(newUser.sessionId != null) {
            this.user.sessionId = newUser.sessionId;
        }

        if(newUser.mobile != null && !newUser.mobile.isEmpty()) {
            this.user.mobile = newUser.mobile;
        }

        this.user.verifyFlag = newUser.verifyFlag; // 是否认证
        this.user.eid = newUser.eid;
        this.user.idCard = newUser.idCard;//身份证号
        this.user.nikeName = newUser.nikeName;
        this.user.totalaccount = newUser.totalaccount;
        this.user.totalIncome = newUser.totalIncome;
        this.user.totalPay = newUser.totalPay;
        this.user.nikeImg = newUser.nikeImg;

        this.user.isPayPassword = newUser.isPayPassword;
        this.user.userId = newUser.userId;
        this.user.wechatFlag = newUser.wechatFlag;
        this.user.province = newUser.province;
        this.user.city = newUser.city;
        this.user.region = newUser.region;
        this.user.birth = newUser.birth;
        this.user.sex = newUser.sex;
        this.user.balanceAmount = newUser.balanceAmount;

        this.user.bankCardCount = newUser.bankCardCount;
        this.user.bankCardFailCount = newUser.bankCardFailCount;

        if(!newUser.bindPhoneFlag) {
            this.user.bindPhoneFlag = newUser.bindPhoneFlag; // 是否绑定手机号
        }

        this.saveUser();
    }

    public User getUser() {
        // When stored JSON exists, it replaces the in-memory user. If that user also has no
        // session id, each call reads preferences again.
        if (user.sessionId == null) {
            Map<String, Object> pref = PrefsHelper.loadPrefs(CustomApplication.getInstance(), "user_info");
            String userStr = (String) pref.get("user");
            if (userStr != null) {
                user = (new Gson()).fromJson(userStr, User.class);
            }
        }

        return user;
    }

    public boolean isLoggedIn() {
        return user.sessionId != null;
    }

    public void logout() {
        // Mobile, userId and the other fields stay as they are, so the saved user keeps them after
        // logout.
        this.user.sessionId = null;
        this.user.nikeName = null;
        this.user.nikeImg = null;
        this.user.eid = null;
        this.user.idCard = null;
        this.user.balanceAmount = null;
        this.user.bindPhoneFlag = true;
        this.saveUser();
    }

    /**
     * 保存用户信息。
     */
    public void saveUser() {
        Map<String, Object> userInfo = new HashMap<String, Object>();
        String userStr = (new Gson()).toJson(user);
        userInfo.put("user", userStr);
        PrefsHelper.savePrefs(userInfo, CustomApplication.getInstance(), "user_info");
    }

    /**
     * 重新加载用户信息。
     */
    public void reloadUser() {
        getUser();
    }

}
