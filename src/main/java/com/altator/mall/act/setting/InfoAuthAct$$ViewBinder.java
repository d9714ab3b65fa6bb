/*
 * Attaches the eight views of InfoAuthAct to its fields by id and clears them. bind fetches each
 * one as a required view through the Finder and casts it to the field type. The info_auth layout
 * must therefore hold every id, and each view must match its field's class, including the
 * TextEditView and LoadingView types. The quoted field name only labels ButterKnife's error.
 */
package com.altator.mall.act.setting;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.altator.mall.R;
import com.altator.mall.widget.LoadingView;
import com.altator.mall.widget.TextEditView;

public class InfoAuthAct$$ViewBinder<T extends InfoAuthAct> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder,  T target, Object source) {

        // The ids do not all follow the field names: info_auth_z_img feeds mFrontImg,
        // info_auth_f_img feeds mBackImg and inf_auth_hint feeds mInfoAuthHint.
        target.mInfoLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.info_auth_layout,
                "field 'mInfoLayout'"), R.id.info_auth_layout, "field 'mInfoLayout'");
        target.mFrontImg = (ImageView) finder.castView(finder.findRequiredView(source, R.id.info_auth_z_img,
                "field 'mFrontImg'"), R.id.info_auth_z_img, "field 'mFrontImg'");
        target.mBackImg = (ImageView) finder.castView(finder.findRequiredView(source, R.id.info_auth_f_img,
                "field 'mBackImg'"), R.id.info_auth_f_img, "field 'mBackImg'");
        target.mAuthName = (TextEditView) finder.castView(finder.findRequiredView(source, R.id.info_auth_name,
                "field 'mAuthName'"), R.id.info_auth_name, "field 'mAuthName'");
        target.mAuthIdCard = (TextEditView) finder.castView(finder.findRequiredView(source, R.id.info_auth_id_card,
                "field 'mAuthIdCard'"), R.id.info_auth_id_card, "field 'mAuthIdCard'");
        target.mSubmit = (Button) finder.castView(finder.findRequiredView(source, R.id.info_auth_submit,
                "field 'mSubmit'"), R.id.info_auth_submit, "field 'mSubmit'");
        target.mInfoAuthHint = (TextView) finder.castView(finder.findRequiredView(source, R.id.inf_auth_hint,
                "field 'mInfoAuthHint'"), R.id.inf_auth_hint, "field 'mInfoAuthHint'");
        target.mLoadingView = (LoadingView) finder.castView(finder.findRequiredView(source, R.id.info_auth_loading,
                "field 'mLoadingView'"), R.id.info_auth_loading, "field 'mLoadingView'");
    }

    @Override
    public void unbind(T target) {
        // InfoAuthAct.hideLoading checks mLoadingView for this null before using it.
        target.mInfoLayout = null;
        target.mFrontImg = null;
        target.mBackImg = null;
        target.mAuthName = null;
        target.mAuthIdCard = null;
        target.mSubmit = null;
        target.mInfoAuthHint = null;
        target.mLoadingView = null;
    }
}
