/*
 * Wires the eight views of the address form into HandlerAddressAct and releases them. bind looks
 * up each view by id in the source through the Finder and casts it to the field's type. The quoted
 * field name only labels the error ButterKnife raises when a required view is missing or has the
 * wrong type. unbind nulls the same eight fields so the activity stops holding its views.
 */
package com.altator.mall.act.setting;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.altator.mall.R;
import com.altator.mall.widget.LoadingView;

public class HandlerAddressAct$$ViewBinder<T extends HandlerAddressAct> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, T target, Object source) {

        target.mPerson = (EditText) finder.castView(finder.findRequiredView(source, R.id.address_person, "field 'mPerson'"),
                R.id.address_person, "field 'mPerson'");
        target.mMobile = (EditText) finder.castView(finder.findRequiredView(source, R.id.address_mobile, "field 'mMobile'"),
                R.id.address_mobile, "field 'mMobile'");
        target.mDetail = (EditText) finder.castView(finder.findRequiredView(source, R.id.address_detail, "field 'mDetail'"),
                R.id.address_detail, "field 'mDetail'");
        target.mCity = (TextView) finder.castView(finder.findRequiredView(source, R.id.address_city, "field 'mCity'"),
                R.id.address_city, "field 'mCity'");
        target.mSave = (TextView) finder.castView(finder.findRequiredView(source, R.id.address_save, "field 'mSave'"),
                R.id.address_save, "field 'mSave'");
        target.mDeleteCon = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.address_delete_con,
                "field 'mDeleteCon'"), R.id.address_delete_con, "field 'mDeleteCon'");
        target.mDelete = (TextView) finder.castView(finder.findRequiredView(source, R.id.address_delete, "field 'mDelete'"),
                R.id.address_delete, "field 'mDelete'");
        target.mLoading = (LoadingView) finder.castView(finder.findRequiredView(source, R.id.address_loading,
                "field 'mLoading'"), R.id.address_loading, "field 'mLoading'");
    }

    @Override
    public void unbind(T target) {
        // After this runs, activity code that touches these fields must expect null, as
        // showLoading does with mLoading.
        target.mPerson = null;
        target.mMobile = null;
        target.mDetail = null;
        target.mCity = null;
        target.mSave = null;
        target.mDeleteCon = null;
        target.mDelete = null;
        target.mLoading = null;
    }
}
