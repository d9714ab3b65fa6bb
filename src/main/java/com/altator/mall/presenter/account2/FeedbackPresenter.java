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
 * Presenter for the feedback screen: suggestion types, image upload and feedback submit.
 */
public class FeedbackPresenter extends BasePresenter<IdCardView, RxAppCompatActivity> {

    public FeedbackPresenter(IdCardView view, RxAppCompatActivity host) {
        super(view, host);
    }

    public void loadSuggestionTypes() {
        // IdentityMapFunc fills the empty map, then LoadStringListFunc makes the request.
        // StringListSubscriber delivers the strings to the view.
        MapObservables.emptyMap().map(new IdentityMapFunc(this)).flatMap(new LoadStringListFunc(this))
                .compose(this.host.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new StringListSubscriber(this));
    }

    public void uploadImage(Activity activity, String path, File imgFile, Bitmap src, Uri imgUri) {
        // SaveImageAction runs first with all the image arguments. Only after it runs does
        // JsonBodyFunc build the body that FeedbackImageUploadFunc sends.
        MapObservables.emptyMap().doOnNext(new SaveImageAction(this, activity, path, imgFile, src, imgUri))
                .map(new JsonBodyFunc(this)).flatMap(new FeedbackImageUploadFunc(this))
                .compose(this.host.bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.applySchedulers())
                .subscribe(new IdCardSubscriber(this));
    }

    public void submitFeedback(Map<String, Object> map) {
        // The empty map only starts the chain. FeedbackJsonFunc discards it and serializes the
        // caller's map instead.
        MapObservables.emptyMap().map(new FeedbackJsonFunc(this, map)).flatMap(new JsonRequestFunc(this))
                .compose(this.host.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultSubscriber(this));
    }
}
