/*
 * Keeps the guide screen's controls in step with the pager. On each page selection it checks the
 * radio button at the same index in mRg, and it shows mNow only on the last guide image.
 */
package com.altator.mall.act;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

    final GuideAct guideAct;

    GuidePageChangeListener(GuideAct guideAct) {
        this.guideAct = guideAct;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        ((RadioButton) guideAct.mRg.getChildAt(position)).setChecked(true);
        if (position == guideAct.guideImages.length - 1) {
            guideAct.mNow.setVisibility(View.VISIBLE);
        } else {
            guideAct.mNow.setVisibility(View.GONE);
        }
    }
}
