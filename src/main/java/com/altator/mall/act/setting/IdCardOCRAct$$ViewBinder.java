/*
 * Attaches the four views of IdCardOCRAct by id and detaches them. Every lookup is required, so a
 * layout missing any of the ids makes bind fail, and unbind leaves all four fields null.
 */
package com.altator.mall.act.setting;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.altator.mall.R;
import com.altator.mall.widget.LoadingView;

public class IdCardOCRAct$$ViewBinder<T extends IdCardOCRAct> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, T target, Object source) {

        target.mFrontImg = (ImageView) finder.castView(finder.findRequiredView(source, R.id.id_card_front_img,
                "field 'mFrontImg'"), R.id.id_card_front_img, "field 'mFrontImg'");
        target.mBackImg = (ImageView) finder.castView(finder.findRequiredView(source, R.id.id_card_back_img,
                "field 'mBackImg'"), R.id.id_card_back_img, "field 'mBackImg'");
        target.mNext = (TextView) finder.castView(finder.findRequiredView(source, R.id.id_card_ocr_submit,
                "field 'mNext'"), R.id.id_card_ocr_submit, "field 'mNext'");
        target.mLoadingView = (LoadingView) finder.castView(finder.findRequiredView(source, R.id.id_card_ocr_loading,
                "field 'mLoadingView'"), R.id.id_card_ocr_loading, "field 'mLoadingView'");
    }

    /**
     * Runs when the activity releases its views; any later use of these fields sees null.
     */
    @Override
    public void unbind(T target) {
        target.mFrontImg = null;
        target.mBackImg = null;
        target.mNext = null;
        target.mLoadingView = null;
    }
}
