package com.altator.mall.presenter.account2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.Map;

import com.altator.mall.callback.form.IdCardView;
import com.altator.mall.presenter.BasePresenter;
import com.altator.mall.util.MapObservables;
import com.altator.mall.util.RxSchedulers;

/**
 * Presenter for the profile screen: tag list, avatar upload and profile submit.
 */
public class ProfilePresenter extends BasePresenter<IdCardView, RxAppCompatActivity> {

    public ProfilePresenter(IdCardView authView, RxAppCompatActivity rxAppCompatActivity) {
        super(authView, rxAppCompatActivity);
    }

    public void loadList() {
        // IdentityMapFunc fills the empty map, then LoadStringListFunc makes the request.
        // StringListSubscriber delivers the strings to the view.
        MapObservables.emptyMap().map(new IdentityMapFunc(this)).flatMap(new LoadStringListFunc(this))
                .compose(((RxAppCompatActivity) this.host).bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new StringListSubscriber(this));
    }

    public void uploadAvatar(Activity activity, String base64Data, File imgFile, Bitmap src, Uri imgUri) {
        // SaveImageAction runs first with all the image arguments. Only after it runs does
        // JsonBodyFunc build the body that IdCardRequestFunc sends.
        MapObservables.emptyMap().doOnNext(new SaveImageAction(this, activity, base64Data, imgFile, src, imgUri))
                .map(new JsonBodyFunc(this)).flatMap(new IdCardRequestFunc(this))
                .compose(((RxAppCompatActivity) this.host).bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.applySchedulers())
                .subscribe(new IdCardSubscriber(this));
    }

    public void submitProfile(Map<String, Object> map) {
        // The empty map only starts the chain. ProfileSignFunc discards it and serializes the
        // caller's map instead.
        MapObservables.emptyMap().map(new ProfileSignFunc(this, map)).flatMap(new JsonRequestFunc(this))
                .compose(((RxAppCompatActivity) this.host).bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultSubscriber(this));
    }
}
