/*
 * Withdraws wallet balance to a bank card. initData shows the session user's balance, which
 * becomes the upper limit, and asks the presenter for cards; onBankCardResult preselects the first
 * card or offers a dialog to add one. Input runs through AmountInputFilter and
 * AmountChangeObserver, and submit taps go to submitWithdraw, which opens either the verify-code
 * screen or the pay-password check. When the pay-password screen returns OK, onActivityResult
 * sends the amount and card id, and onWithdrawLoaded updates the balance, may notify
 * WithdrawHelper, opens the success screen and closes this one.
 */
package com.altator.mall.act.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.altator.mall.R;
import com.altator.mall.act.BaseAct;
import com.altator.mall.act.setting.BankCardListAct;
import com.altator.mall.act.setting.CheckPayPwdAct;
import com.altator.mall.act.setting.InputVerifyCodeAct;
import com.altator.mall.callback.withdraw.WithdrawView;
import com.altator.mall.dialog.MessageDialog;
import com.altator.mall.dialog.MessageDialogBuilder;
import com.altator.mall.image.ImageLoaders;
import com.altator.mall.model.BankCard;
import com.altator.mall.model.BankCardList;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.ImageInfo;
import com.altator.mall.model.User;
import com.altator.mall.model.Withdraw;
import com.altator.mall.presenter.withdraw.WithdrawPresenter;
import com.altator.mall.react.module.WithdrawHelper;
import com.altator.mall.user.UserSession;
import com.altator.mall.util.LayoutUtils;
import com.altator.mall.util.StringUtils;
import com.altator.mall.util.ToastHelper;
import com.altator.mall.widget.LoadingView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class WalletWithdrawAct extends BaseAct<WithdrawPresenter> implements WithdrawView {
    /**
     * Boolean extra read in initData; a bundle without this key yields false, while no extras at
     * all keep the default true.
     */
    private static final String BUNDLE_PARAM_IS_ASGWITHDRAW_WITHDRAW = "isAsgWithdraw";
    /**
     * Keys of the request map built in onActivityResult for request code 2.
     */
    private static final String KEY_WITHDRAW_AMOUNT = "withdrawAmount";
    private static final String KEY_WALLET_PAY_CARD_ID = "bankCardId";

    /**
     * The bound view fields are not private because the generated ViewBinder in this package
     * assigns them directly.
     */
    @Bind(R.id.wallet_withdraw_go_card)
    RelativeLayout mGoCardList;

    @Bind(R.id.wallet_withdraw_submit)
    Button mSubmit;

    @Bind(R.id.add_bank_card_hint)
    TextView mAddBankCardHintTv;

    @Bind(R.id.wallet_withdraw_card_layout)
    RelativeLayout mWalletWithdrawCardLayout;

    @Bind(R.id.wallet_withdraw_img)
    ImageView mBankImg;

    @Bind(R.id.wallet_withdraw_name)
    TextView mBankCardName;

    @Bind(R.id.wallet_withdraw_info)
    TextView mBankCardInfo;

    @Bind(R.id.wallet_withdraw_amount)
    TextView mWithdrawAmount;

    @Bind(R.id.wallet_withdraw_amount_ed)
    EditText mAmountEd;

    @Bind(R.id.wallet_withdraw_loading)
    LoadingView mLoadingView;

    @Bind(R.id.wallet_withdraw_min_amount_hint)
    TextView mWithdrawHintAmount;

    /**
     * Package-private so AmountChangeObserver can read it; null until a card is loaded or chosen,
     * and submit stays disabled while it is null.
     */
    BankCard bankCard;
    /**
     * Set only from a non-empty balance, so with an empty balance it stays 0 and every amount of
     * 50 or more fails the over-balance check.
     */
    private double maxAmount;
    private MessageDialog confirmDialog;
    private String balanceAmount;
    private User user;
    /**
     * When false, a successful withdrawal also calls WithdrawHelper.successCallback.
     */
    private boolean asgWithdraw = true;
    private String resultCode;

    @Override
    protected int getLayoutId() {
        return R.layout.wallet_withdraw;
    }

    @Override
    protected void initData() {
        setToolbarTitle(R.string.wallet_withdraw_title);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            asgWithdraw = getIntent().getExtras().getBoolean(BUNDLE_PARAM_IS_ASGWITHDRAW_WITHDRAW);
        }
        user = UserSession.getInstance().getUser();
        // The balance is a string; showWithdrawAmount both displays it and parses it into
        // maxAmount.
        balanceAmount = user.balanceAmount;
        showWithdrawAmount(balanceAmount);
        presenter.loadBankCards();
        mWithdrawHintAmount.setText(LayoutUtils.buildStyledText(this, getResources().getString(R.string.withdraw_min_hint), 
        		getResources().getString(R.string.withdraw_min_amount), getResources().getString(R.string.unit_yuan), R.style.text_amount_style));
        // Stays visible until the card request ends.
        mLoadingView.setVisibility(View.VISIBLE);
        confirmDialog = new MessageDialog(this, R.style.message_dialog_theme);
        confirmDialog.setTitle(R.string.withdraw_dialog_title);
        confirmDialog.setContentText(R.string.withdraw_dialog_content);
        confirmDialog.setConfirmText(R.string.withdraw_dialog_ok);
    }
    
    /**
     * Null or empty shows a placeholder text and leaves maxAmount unchanged; otherwise the text is
     * parsed, e.g. "120.50" sets maxAmount to 120.5, and non-numeric text makes Double.valueOf
     * throw NumberFormatException.
     */
    private void showWithdrawAmount(String amount){
        if(amount == null || amount.isEmpty()){
            amount = getResources().getString(R.string.hint_zero_amount);
        } else{
        	maxAmount = Double.valueOf(amount);
        }
        mWithdrawAmount.setText(LayoutUtils.buildStyledText(this, getResources().getString(R.string.withdraw_available),amount, getResources().getString(R.string.unit_yuan), R.style.text_amount_style));
    }

    @Override
    protected void initPresenter() {
        presenter = new WithdrawPresenter(this,this);
    }

    @Override
    protected void initListeners() {
        // throttleFirst drops further taps within one second of the first, so a quick double tap
        // opens one card list.
        RxView.clicks(mGoCardList).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new CardListObserver(this));
        // textChanges emits the current text as soon as it is subscribed, so the button state is
        // evaluated once right away.
        RxTextView.textChanges(mAmountEd).subscribe(new AmountChangeObserver(this));
        // setFilters replaces the field's whole filter array, so any filter set in the layout no
        // longer applies.
        mAmountEd.setFilters(new InputFilter[] { new AmountInputFilter(this) });
        RxView.clicks(mSubmit).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new SubmitObserver(this));
        // Submit starts disabled; only text changes or a card refresh can enable it.
        LayoutUtils.setButtonEnabled(mSubmit, false);
    }

    /**
     * A user whose isPayPassword is not 1 is sent to the verify-code screen without any amount
     * check. Otherwise, with a balance of 120, input 30 shows the minimum toast, 130 the
     * over-balance toast, and 80 opens the pay-password check.
     */
    final void submitWithdraw(){
        if(	user.isPayPassword != 1){
            openVerifyCode();
        }else{
            if(getInputAmount() < 50){
                ToastHelper.show(this, R.string.withdraw_min_toast, true);
            }else if(getInputAmount() > maxAmount){
            	ToastHelper.show(this, R.string.withdraw_amount_over_balance, true);
            }else{
            	openPayPasswordCheck();
            }
        }
    }

    private void openVerifyCode() {
        startAct(InputVerifyCodeAct.class);
        startTransition();
    }
    
    private void openPayPasswordCheck(){
        Intent intent = new Intent(this, CheckPayPwdAct.class);
        // The amount is sent as String.valueOf of a double, so input "80" arrives as "80.0".
        intent.putExtra("amount", String.valueOf(getInputAmount()));
        // Request code 2; on RESULT_OK onActivityResult submits the withdrawal.
        startActivityForResult(intent,2);
        startTransition();
    }

    private double getInputAmount(){
        return Double.valueOf(mAmountEd.getText().toString().trim());
    }

    final void openBankCardList() {
        Intent intent = new Intent(this, BankCardListAct.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isForResult", true);
        intent.putExtras(bundle);
        // Request code 1; onActivityResult reads the chosen card from the "bankCard" extra.
        startActivityForResult(intent,1);
        startTransition();
    }

    /**
     * With a card, submit is enabled only for non-blank trimmed text and the card's name, tail,
     * type and logo are shown; without one, submit is disabled and the add-card hint replaces the
     * card layout.
     */
    private void refreshCardView(){
        if(bankCard != null){
            if (mAmountEd.getText().toString().trim().isEmpty()) {
                LayoutUtils.setButtonEnabled(mSubmit, false);
            } else {
                LayoutUtils.setButtonEnabled(mSubmit, true);
            }
            mAddBankCardHintTv.setVisibility(View.GONE);
            mWalletWithdrawCardLayout.setVisibility(View.VISIBLE);
            mBankCardName.setText(bankCard.bankName);
            // Label text, then the last three digits, then the card type, joined with no
            // separator.
            mBankCardInfo.setText(getResources().getString(R.string.bank_card_tail)+getCardNumTail()+bankCard.cardType);
            ImageInfo imgInfo = new ImageInfo(StringUtils.nullToEmpty(bankCard.bankLogo), mBankImg, this);
            ImageLoaders.create().load(imgInfo);
        }else{
            LayoutUtils.setButtonEnabled(mSubmit, false);
            mAddBankCardHintTv.setVisibility(View.VISIBLE);
            mWalletWithdrawCardLayout.setVisibility(View.GONE);
        }
    }
    
    /**
     * Called only with bankCard set. A number such as "6222020200001234" gives "234", numbers of
     * three or fewer characters are returned whole, and null or empty gives "".
     */
    private String getCardNumTail(){
        String cardNo = "";
        if( (bankCard.cardNum != null && !bankCard.cardNum.isEmpty())){
            if(bankCard.cardNum.length() > 3){
                cardNo = bankCard.cardNum.substring(bankCard.cardNum.length() - 3, bankCard.cardNum.length());
            }else{
                cardNo = bankCard.cardNum;
            }
        }
        return cardNo;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns leave the current card and amount as they were.
        if(resultCode == RESULT_OK){
            if(requestCode == 1){
                Bundle backBundle =data.getExtras();
                if(backBundle != null){
                    // A returned bundle without "bankCard" makes getSerializable return null, so
                    // the view falls back to the add-card hint.
                    bankCard = (BankCard) backBundle.getSerializable("bankCard");
                    refreshCardView();
                }
            }
            // Uses the amount still in the field and the current card's id; the loading view stays
            // visible until hideLoading or onWithdrawLoaded hides it.
            if(requestCode == 2){
                Map<String, Object> param = new HashMap<String, Object>();
                param.put(KEY_WITHDRAW_AMOUNT, getInputAmount());
                param.put(KEY_WALLET_PAY_CARD_ID, bankCard.id);
                presenter.submitWithdraw(param);
                mLoadingView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        finishTransition();
    }

    @Override
    public void onBankCardResult(HttpResult<BankCardList> value) {
        resultCode = value.code;
        List<BankCard> bankCards = value.data.data;
        mLoadingView.setVisibility(View.GONE);
        // A non-empty list preselects its first card; an empty one shows a dialog whose add button
        // opens the card list.
        if(bankCards.size() > 0){
            bankCard = bankCards.get(0);
            refreshCardView();
        }else{
    		MessageDialogBuilder builder = new MessageDialogBuilder(this).build();
    		builder.setMessage(R.string.withdraw_card_none).setPositiveButton(R.string.close, new DismissClickListener(this))
    				.setNegativeButton(R.string.withdraw_card_add, new OpenCardListListener(this)).show();
        }
    }

    @Override
    public void hideLoading() {
        // mLoadingView is null after the binder's unbind, so a call arriving after that does
        // nothing.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * 提现成功回调
     * */
    @Override
    public void onWithdrawLoaded(Withdraw withdraw) {
        // Stores the returned amount on the user object read from UserSession in initData.
        user.balanceAmount = withdraw.amount;
        if(!asgWithdraw){
            if(WithdrawHelper.successCallback != null){
                WithdrawHelper.successCallback.invoke(withdraw.amount, withdraw.withdrawAmount);
            }
        }
        startAct(WalletWithdrawSuccessAct.class);
        mLoadingView.setVisibility(View.GONE);
        // Result code 50 is set before finish so the calling screen receives it.
        setResult(50, new Intent());
        finish();
        startTransition();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper callbacks are static, so clearing them keeps them from outliving this screen.
        WithdrawHelper.failCallback = null;
        WithdrawHelper.successCallback = null;
    }
}
