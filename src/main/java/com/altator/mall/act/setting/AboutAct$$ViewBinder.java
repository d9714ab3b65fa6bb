/*
 * Connects an AboutAct's four view fields to views found in a source object, and detaches them
 * again. bind looks up each view by numeric id with findRequiredView, which raises an error
 * carrying the quoted field description when no view has that id. castView then checks the view
 * against the field's type before it is assigned.
 */
package com.altator.mall.act.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altator.mall.widget.ImageTextLRView;

public class AboutAct$$ViewBinder<T extends AboutAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mZmall = (ImageTextLRView)finder.castView((View)finder.findRequiredView(source, 2131296293, "field 'mZmall'"), 2131296293, "field 'mZmall'");
        target.mQuestion = (ImageTextLRView)finder.castView((View)finder.findRequiredView(source, 2131296291, "field 'mQuestion'"), 2131296291, "field 'mQuestion'");
        target.mAdvice = (ImageTextLRView)finder.castView((View)finder.findRequiredView(source, 2131296290, "field 'mAdvice'"), 2131296290, "field 'mAdvice'");
        target.mVersion = (TextView)finder.castView((View)finder.findRequiredView(source, 2131296292, "field 'mVersion'"), 2131296292, "field 'mVersion'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the target's hold on the views once unbinding is done.
        target.mZmall = null;
        target.mQuestion = null;
        target.mAdvice = null;
        target.mVersion = null;
    }
}
