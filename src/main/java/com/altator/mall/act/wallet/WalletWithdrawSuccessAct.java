/*
 * Confirmation screen opened after a successful withdrawal; it sets its layout and title and plays
 * the base class's finish transition when closed.
 */
package com.altator.mall.act.wallet;

import com.altator.mall.R;
import com.altator.mall.act.BaseAct;

public class WalletWithdrawSuccessAct extends BaseAct {
	
    @Override
    protected int getLayoutId() {
        return R.layout.wallet_withdraw_success;
    }

    @Override
    protected void initData() {
        setToolbarTitle(R.string.withdraw_success_title);
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initListeners() {
    }
    
    @Override
    public void finish() {
    	super.finish();
    	finishTransition();
    }

}
