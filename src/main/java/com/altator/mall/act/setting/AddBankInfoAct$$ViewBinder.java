/*
 * Connects an AddBankInfoAct's nine form views to views found in a source object: bank type,
 * mobile, agreement checkbox and link, submit, loading view, province and city, branch, and a
 * warning icon. Each lookup uses findRequiredView, which fails with the quoted field description
 * if the id has no view, and castView, which checks the view's type. unbind sets every field back
 * to null.
 */
package com.altator.mall.act.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altator.mall.R;
import com.altator.mall.widget.LoadingView;

public class AddBankInfoAct$$ViewBinder<T extends AddBankInfoAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The id and description appear twice on each line because findRequiredView and castView
        // each take them for their own error message.
        target.mBankType = (TextView) finder.castView(finder.findRequiredView(source, R.id.add_bank_info_type, "field 'mBankType'"), R.id.add_bank_info_type, "field 'mBankType'");
        target.mMobile = (EditText) finder.castView(finder.findRequiredView(source, R.id.add_bank_info_mobile, "field 'mMobile'"), R.id.add_bank_info_mobile, "field 'mMobile'");
        target.mCheck = (CheckBox) finder.castView(finder.findRequiredView(source, R.id.add_bank_info_cb, "field 'mCheck'"), R.id.add_bank_info_cb, "field 'mCheck'");
        target.mAgreement = (TextView) finder.castView(finder.findRequiredView(source, R.id.add_bank_info_agreement, "field 'mAgreement'"), R.id.add_bank_info_agreement, "field 'mAgreement'");
        target.mSubmit = (TextView) finder.castView(finder.findRequiredView(source, R.id.add_bank_info_submit, "field 'mSubmit'"), R.id.add_bank_info_submit, "field 'mSubmit'");
        // mLoading is looked up by a bare numeric id, while the other fields use named R.id
        // constants; the same number appears in the field's @Bind in AddBankInfoAct.
        target.mLoading = (LoadingView) finder.castView(finder.findRequiredView(source, 2131296326, "field 'mLoading'"), 2131296326, "field 'mLoading'");
        target.mProCity = (TextView) finder.castView(finder.findRequiredView(source, R.id.add_bank_info_pro_city, "field 'mProCity'"), R.id.add_bank_info_pro_city, "field 'mProCity'");
        target.mBankBranch = (EditText) finder.castView(finder.findRequiredView(source, R.id.add_bank_info_branch, "field 'mBankBranch'"), R.id.add_bank_info_branch, "field 'mBankBranch'");
        target.mBankWarn = (ImageView) finder.castView(finder.findRequiredView(source, R.id.add_bank_info_warn, "field 'mBankWarn'"), R.id.add_bank_info_warn, "field 'mBankWarn'");
    }

    @Override
    public void unbind(T target) {
        // With every field nulled, AddBankInfoAct's hideLoading must check mLoading before use.
        target.mBankType = null;
        target.mMobile = null;
        target.mCheck = null;
        target.mAgreement = null;
        target.mSubmit = null;
        target.mLoading = null;
        target.mProCity = null;
        target.mBankBranch = null;
        target.mBankWarn = null;
    }
}
