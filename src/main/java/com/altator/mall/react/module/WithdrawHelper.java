/*
 * Runs the withdraw check for JavaScript. checkWithdraw stores the callbacks in statics, shows a
 * loading dialog and requests the user info. WithdrawUserSaver saves the user to UserSession
 * inside doOnNext, so this happens before WithdrawCallback runs. WithdrawCallback then calls
 * navigateWithdraw, which chooses a screen or dialog by the session user's verifyFlag.
 */
package com.altator.mall.react.module;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.react.bridge.Callback;
import com.altator.mall.R;
import com.altator.mall.act.setting.InfoAuthAct;
import com.altator.mall.act.wallet.WalletWithdrawAct;
import com.altator.mall.api.UserApi;
import com.altator.mall.dialog.LoadingDialog;
import com.altator.mall.dialog.MessageDialogBuilder;
import com.altator.mall.model.User;
import com.altator.mall.user.UserSession;
import com.altator.mall.util.ApiClientCache;
import com.altator.mall.util.RxSchedulers;
import com.altator.mall.util.ToastHelper;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class WithdrawHelper {
    public static Callback successCallback;
    public static Callback failCallback;
    public static LoadingDialog loadingDialog;

    public static void checkWithdraw(Activity activity, Callback successCallback, Callback failCallback) {
        WithdrawHelper.successCallback = successCallback;
        WithdrawHelper.failCallback = failCallback;
        if (activity == null) {
            // With no activity, failCallback is called at once and no request or dialog is made.
            WithdrawHelper.failCallback.invoke();
            return;
        }
        WithdrawHelper.loadingDialog = new LoadingDialog(activity, R.style.LoadingDialog);
        WithdrawHelper.loadingDialog.show();
        // Requires an RxAppCompatActivity. The subscription is bound to DESTROY, so a result
        // arriving after the activity is destroyed is dropped.
        final RxAppCompatActivity rxActivity = (RxAppCompatActivity) activity;
        final UserApi api = ApiClientCache.create(UserApi.class);
        api.getUserInfo()
                .doOnNext(new WithdrawUserSaver())
                .compose(rxActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new WithdrawCallback(activity, successCallback, failCallback));
    }

    static void navigateWithdraw(Activity activity, Callback successCallback, Callback failCallback) {
        User user = UserSession.getInstance().getUser();

        // verifyFlag "1" opens WalletWithdrawAct with isAsgWithdraw false. "2" calls failCallback
        // and shows a waiting toast. "0" shows a dialog whose other button opens IdCardOCRAct. Any
        // other value goes to InfoAuthAct; TextUtils.equals treats null as unequal, so a null flag
        // also lands there.
        if (TextUtils.equals(user.verifyFlag, "1")) {
            Intent intent = new Intent(activity, WalletWithdrawAct.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isAsgWithdraw", false);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.start_act1, R.anim.start_act2);
        } else if (TextUtils.equals(user.verifyFlag, "2")) {
            // Uses the static failCallback, which is the one from the latest checkWithdraw call.
            WithdrawHelper.failCallback.invoke();
            ToastHelper.show(activity, R.string.wait_verify_tip, true);
        } else if (TextUtils.equals(user.verifyFlag, "0")) {
            new MessageDialogBuilder(activity).build()
                    .setMessage(R.string.user_identity_auth_all_kinds_text_id).setPositiveButton(R.string.ok_button, new EmptyClickListener())
                    .setNegativeButton(R.string.go_to_structure, new IdCardOcrClickListener(activity)).show();
        } else {
            Intent intent = new Intent(activity, InfoAuthAct.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.start_act1, R.anim.start_act2);
        }
    }
}
