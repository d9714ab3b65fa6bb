package com.altator.mall.act.setting;

import com.altator.mall.R;
import com.altator.mall.act.BaseAct;

/**
 * Static description page opened from the about screen.
 */
public class DescriptionAct extends BaseAct {

    @Override
    protected int getLayoutId() {
        return R.layout.description_layout;
    }

    @Override
    public void finish() {
        super.finish();
        finishTransition();
    }
}
