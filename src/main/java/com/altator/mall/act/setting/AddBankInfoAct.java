/*
 * Completes a bank card started in AddBankAct. The user picks the bank type from a list loaded by
 * BankCardPresenter, enters a mobile number, region and branch, accepts the agreement and submits.
 * The card arrives as the serialized "bankCard" extra and gets its bank id and name from the
 * picker, or from a name match when the list loads. Five sources, two of them created observables,
 * are combined to drive the submit button. submit builds a parameter map for
 * presenter.addBankCard.
 */
package com.altator.mall.act.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.altator.mall.R;
import com.altator.mall.act.BaseAct;
import com.altator.mall.act.WebViewAct;
import com.altator.mall.callback.form.BankCardView;
import com.altator.mall.dialog.MessageDialog;
import com.altator.mall.listener.DataListener;
import com.altator.mall.model.BankCard;
import com.altator.mall.presenter.account2.BankCardPresenter;
import com.altator.mall.util.PickerHelper;
import com.altator.mall.util.KeyboardUtils;
import com.altator.mall.util.ToastHelper;
import com.altator.mall.widget.LoadingView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AddBankInfoAct extends BaseAct<BankCardPresenter> implements DataListener, BankCardView {
    @Bind(R.id.add_bank_info_type)
    TextView mBankType;
    @Bind(R.id.add_bank_info_mobile)
    EditText mMobile;
    @Bind(R.id.add_bank_info_cb)
    CheckBox mCheck;
    @Bind(R.id.add_bank_info_agreement)
    TextView mAgreement;
    @Bind(R.id.add_bank_info_submit)
    TextView mSubmit;
    @Bind(2131296326)
    LoadingView mLoading;
    @Bind(R.id.add_bank_info_pro_city)
    TextView mProCity;
    @Bind(R.id.add_bank_info_branch)
    EditText mBankBranch;
    @Bind(R.id.add_bank_info_warn)
    ImageView mBankWarn;

    /**
     * Arrives from AddBankAct holding the owner name and number; id and bankName are set here
     * before submit reads them.
     */
    private BankCard bankCard;
    private MessageDialog dialog;
    /**
     * Set by onBankCardsLoaded; the picker options and findBankId both walk it in list order.
     */
    private List<BankCard> bankCards;

    /**
     * reportCounts and onBankCardsLoaded call onNext(true) on bankTypeSubscriber once a bank is
     * chosen, which feeds the combined form stream.
     */
    rx.Subscriber bankTypeSubscriber;
    rx.Subscriber regionSubscriber;

    final void showAgreementDialog() {
        // Built on first use and reused for later taps.
        if (this.dialog == null) {
            this.dialog = new MessageDialog(this, R.style.message_dialog_theme);
            this.dialog.setTitle(R.string.bank_card_authorized_agreement);
            this.dialog.setContentText(R.string.bank_card_authorized_content);
            this.dialog.setConfirmText(R.string.okay);
        }

        this.dialog.show();
    }

    final void openAgreement() {
        Bundle bundle = new Bundle();
        bundle.putString("url", "file:///android_asset/www/bank_card_agreement.html");
        this.startAct(WebViewAct.class, bundle);
        this.startTransition();
    }

    final void submit() {
        String mobile = this.mMobile.getText().toString().trim();
        // The trimmed number must be exactly 11 characters; otherwise a toast shows and no request
        // is made.
        if (mobile.length() != 11) {
            ToastHelper.show(this, R.string.input_mobile_error, true);
        } else {
            // the text holds "province city"
            String proCity = this.mProCity.getText().toString();
            // Splits on a space, so "Zhejiang Hangzhou" gives province "Zhejiang" and city
            // "Hangzhou". The text needs at least one space for array[1] to exist.
            String[] array = proCity.split(" ");
            proCity = array[0];
            String city = array[1];
            Map<String, Object> params = new HashMap<>();
            params.put("ownerName", this.bankCard.ownerName);
            params.put("mobile", mobile);
            params.put("type", "2");
            params.put("cardNum", this.bankCard.cardNum);
            params.put("bankId", this.bankCard.id);
            params.put("bankName", this.bankCard.bankName);
            params.put("cardAddress", this.mBankBranch.getText().toString());
            params.put("city", city);
            params.put("province", proCity);
            // The loader shows while the request runs; hideLoading hides it again.
            this.mLoading.setVisibility(View.VISIBLE);
            this.presenter.addBankCard(params);
        }

    }

    final void showAddressPicker() {
        PickerHelper.createAddressPicker(this, new AddBankInfoRegionListener(this), 6);
    }

    final void showBankTypePicker() {
        KeyboardUtils.hideKeyboard(this);
        // The options keep bankCards order, so the index that reportCounts later receives as
        // optionType picks the same card.
        List<String> options = new ArrayList<>();

        for (BankCard option : this.bankCards) {
            options.add(option.bankName);
        }
        PickerHelper.createOptionPicker(this, this, options, 5);
    }

    private rx.Observable<Boolean> createRegionObservable() {
        return rx.Observable.create(new AddBankInfoRegionOnSubscribe(this));
    }

    private rx.Observable<Boolean> createBankTypeObservable() {
        return rx.Observable.create(new AddBankInfoBankTypeOnSubscribe(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.add_bank_info;
    }

    /**
     * TextUtils.equals treats two nulls as equal; a return of 0 means no bank matched.
     */
    public int findBankId(String bankName) {
        for (BankCard card : bankCards) {
            if (TextUtils.equals(bankName, card.bankName)) return card.id;
        }
        return 0;

    }

    @Override
    public void reportCounts(int type, int optionType, int greenCardTypeIndex, int identityTypeIndex) {
        BankCard card = this.bankCards.get(optionType);
        this.bankCard.id = card.id;
        this.bankCard.bankName = card.bankName;
        this.mBankType.setText(card.bankName);
        this.bankTypeSubscriber.onNext(true);
    }

    @Override
    public void reportMessage(int type, String s) {
    }

    @Override
    public void reportDetail(int type, String detail, String semester, String notificationNum) {
    }

    @Override
    public void reportDate(int index, Date date) {
    }

    @Override
    public void onBankCardsLoaded(List<BankCard> bankCards) {
        this.mLoading.setVisibility(View.GONE);
        this.bankCards = bankCards;
        // The null check stops a missing name from matching a list entry whose name is also null.
        // A result of 0 means no match, so nothing is preselected.
        int id = this.findBankId(this.bankCard.bankName);
        if (this.bankCard.bankName != null && id > 0) {
            this.bankCard.id = id;
            this.mBankType.setText(this.bankCard.bankName);
            this.bankTypeSubscriber.onNext(true);
        }

    }

    @Override
    protected void initViews() {
        this.setToolbarTitle(R.string.input_bank_info);
        this.bankCard = (BankCard) this.getIntent().getSerializableExtra("bankCard");
        // presenter is assigned in initData, so initData must have run before this call.
        this.presenter.loadBankCards();
    }

    @Override
    protected void initListeners() {
        com.jakewharton.rxbinding.view.RxView.clicks(this.mSubmit).compose(this.lifecycleTransformer()).subscribe(new AddBankInfoSubmitAction(this));
        // combineLatest emits only after all five sources have emitted at least once. The button
        // state therefore waits for the region and bank-type sources as well as the text and
        // checkbox streams, which emit their current value on subscription.
        rx.Observable.combineLatest(com.jakewharton.rxbinding.widget.RxTextView.textChanges(this.mMobile), com.jakewharton.rxbinding.widget.RxCompoundButton.checkedChanges(this.mCheck), this.createRegionObservable(), com.jakewharton.rxbinding.widget.RxTextView.textChanges(this.mBankBranch), this.createBankTypeObservable(), new AddBankInfoFormCombiner(this)).filter(new AddBankInfoIdentityFunc(this)).compose(this.lifecycleTransformer()).subscribe(new AddBankInfoEnableAction(this));
        com.jakewharton.rxbinding.view.RxView.clicks(this.mBankType).compose(this.lifecycleTransformer()).subscribe(new AddBankInfoBankAction(this));
        com.jakewharton.rxbinding.view.RxView.clicks(this.mAgreement).compose(this.lifecycleTransformer()).subscribe(new AddBankInfoAgreementSubscriber(this));
        com.jakewharton.rxbinding.view.RxView.clicks(this.mProCity).compose(this.lifecycleTransformer()).subscribe(new AddBankInfoRegionAction(this));
        com.jakewharton.rxbinding.view.RxView.clicks(this.mBankWarn).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new AddBankInfoAgreementDialogSubscriber(this));
    }

    @Override
    protected void initData() {
        this.presenter = new BankCardPresenter(this, this);
    }

    @Override
    public void finish() {
        super.finish();
        this.finishTransition();
    }

    // card added: result 10 tells AddBankAct to close as well
    @Override
    public void showLoading() {
        this.setResult(10);
        this.finish();
    }

    @Override
    public void hideLoading() {
        // mLoading is null once views are unbound, so it is checked first.
        if (this.mLoading != null) {
            this.mLoading.setVisibility(View.GONE);
        }

    }
}
