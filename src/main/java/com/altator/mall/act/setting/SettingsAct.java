/*
 * Settings screen: each row opens another screen or the logout dialog, and the account row shows
 * the session user's mobile number. initListeners binds every row through bindClick to a small
 * subscriber that calls one of the package-private open methods here. The RxBus RefreshEvent
 * stream calls onRefreshEvent in the same way. Logout runs in steps: showLogoutDialog, then logout
 * from its confirm listener, which sends the request, and finally onLogout, which clears local
 * state and finishes.
 */
package com.altator.mall.act.setting;

import com.altator.mall.R;
import com.altator.mall.act.BaseAct;
import com.altator.mall.api.UserApi;
import com.altator.mall.bus.RxBus;
import com.altator.mall.bus.event.RefreshEvent;
import com.altator.mall.dialog.MessageDialogBuilder;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.User;
import com.altator.mall.user.UserSession;
import com.altator.mall.util.ApiClientCache;
import com.altator.mall.util.PrefsHelper;
import com.altator.mall.util.RxSchedulers;
import com.altator.mall.widget.ImageTextLRView;
import com.jakewharton.rxbinding.view.RxView;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.concurrent.TimeUnit;

import rx.Subscriber;

/**
 * Settings hub opened by the main screen for request 1000. A finished logout answers result 40,
 * which the main screen turns into the WeChat login.
 */
public class SettingsAct extends BaseAct {
    /**
     * Account row. Its text is the session user's mobile number, set in initViews and again on
     * each RefreshEvent.
     */
    private ImageTextLRView mAccount;

    final void openAbout() {
        startAct(AboutAct.class);
        startTransition();
    }

    final void openAccountBind() {
        startAct(AccountBindAct.class);
        startTransition();
    }

    final void openReceiptAddress() {
        startAct(ReceiptAddressAct.class);
        startTransition();
    }

    /**
     * Row "person".
     */
    final void openPersonInfo() {
        startAct(PersonInfoAct.class);
        startTransition();
    }

    /**
     * Row "verify": an unverified user photographs the ID card first; any other state opens the
     * saved record, as the withdraw check does.
     */
    final void openVerify() {
        User user = UserSession.getInstance().getUser();
        // The session user must be non-null because its field is read directly. Only the exact
        // string "0" counts as unverified; any other value, null included, opens InfoAuthAct.
        startAct("0".equals(user.verifyFlag) ? IdCardOCRAct.class : InfoAuthAct.class);
        startTransition();
    }

    /**
     * Row "bank".
     */
    final void openBankCards() {
        startAct(BankCardListAct.class);
        startTransition();
    }

    /**
     * As in the address dialog, the confirming label sits on the negative button.
     */
    final void showLogoutDialog() {
        // The positive (cancel) button gets a null listener. Only the negative button starts the
        // logout, through SettingsLogoutConfirmListener.
        new MessageDialogBuilder(this).build().setMessage(R.string.logout_confirm)
                .setPositiveButton(R.string.cancel, null)
                .setNegativeButton(R.string.sure, new SettingsLogoutConfirmListener(this)).show();
    }

    final void logout() {
        ApiClientCache.create(UserApi.class).logout()
                .compose(this.<HttpResult<HttpResult>>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.<HttpResult<HttpResult>>applySchedulers())
                .subscribe(new SettingsLogoutSubscriber(this));
    }

    /**
     * Clears the session as a server-side logout does, then answers 40.
     */
    final void onLogout() {
        // Local state is cleared before setResult, so the caller handling 40 already sees a
        // logged-out session.
        PrefsHelper.clearPrefs(this, "device_token_info");
        UserSession.getInstance().logout();
        setResult(40);
        finish();
    }

    final void onRefreshEvent() {
        // Reads the session user again on every call, so changes made by other screens show up. A
        // null user would throw here.
        mAccount.setText(UserSession.getInstance().getUser().mobile);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting;
    }

    @Override
    protected void initViews() {
        mAccount = (ImageTextLRView) findViewById(R.id.setting_account);
        // Fills the account row once at start; later updates come from RefreshEvent.
        onRefreshEvent();
    }

    @Override
    protected void initListeners() {
        bindClick(R.id.setting_about, new SettingsAboutSubscriber(this));
        bindClick(R.id.setting_account, new SettingsAccountBindSubscriber(this));
        bindClick(R.id.setting_address, new SettingsAddressSubscriber(this));
        bindClick(R.id.setting_person, new SettingsPersonInfoSubscriber(this));
        bindClick(R.id.setting_verify, new SettingsVerifySubscriber(this));
        bindClick(R.id.setting_bank, new SettingsBankCardSubscriber(this));
        bindClick(R.id.setting_privacy, new SettingsPrivacyAgreementSubscriber(this));
        bindClick(R.id.setting_register, new SettingsRegisterAgreementSubscriber(this));
        bindClick(R.id.setting_logout, new SettingsLogoutClickSubscriber(this));
        // The subscription lasts until DESTROY, so events posted while another screen is on top
        // still update the account row.
        RxBus.getInstance().toObservable(RefreshEvent.class).compose(this.<RefreshEvent>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.<RefreshEvent>applySchedulers()).subscribe(new SettingsRefreshEventSubscriber(this));
    }

    // clicks are throttled to one per second
    private void bindClick(int id, Subscriber<Void> subscriber) {
        // For example, taps at 0 ms and 300 ms open one screen, while a tap at 1200 ms gets
        // through again.
        RxView.clicks(findViewById(id)).throttleFirst(1L, TimeUnit.SECONDS).compose(this.<Void>lifecycleTransformer()).subscribe(subscriber);
    }

    @Override
    public void finish() {
        super.finish();
        finishTransition();
    }
}
