package com.altator.mall.act.wallet;

import com.altator.mall.act.BaseAct;

/**
 * Confirmation screen opened after a successful withdrawal. It has no presenter and no listeners.
 */
public class WalletWithdrawSuccessAct extends BaseAct {
	
    @Override
    protected int getLayoutId() {
        return 2131427471;
    }

    @Override
    protected void initData() {
        setToolbarTitle(2131624660);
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
