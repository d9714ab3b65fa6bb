/*
 * Connects an AddBankAct's name field, card-number field, camera icon and submit button to views
 * found in a source object, and clears them in unbind. findRequiredView fails with the quoted
 * field description when an id has no view, and castView checks the view's type before the
 * assignment.
 */
package com.altator.mall.act.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altator.mall.widget.BankEditView;

public class AddBankAct$$ViewBinder<T extends AddBankAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mPerson = (EditText)finder.castView((View)finder.findRequiredView(source, 2131296334, "field 'mPerson'"), 2131296334, "field 'mPerson'");
        target.mBankNum = (BankEditView)finder.castView((View)finder.findRequiredView(source, 2131296332, "field 'mBankNum'"), 2131296332, "field 'mBankNum'");
        target.mCamera = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131296320, "field 'mCamera'"), 2131296320, "field 'mCamera'");
        target.mSubmit = (TextView)finder.castView((View)finder.findRequiredView(source, 2131296335, "field 'mSubmit'"), 2131296335, "field 'mSubmit'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the views be released after unbind.
        target.mPerson = null;
        target.mBankNum = null;
        target.mCamera = null;
        target.mSubmit = null;
    }
}
