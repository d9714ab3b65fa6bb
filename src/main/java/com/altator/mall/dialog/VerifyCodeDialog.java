/*
 * A full-screen dialog that lets the user close it or request the code again for the given phone
 * number. Clicks on both buttons are throttled and bound to the activity's lifecycle. A resend
 * click dismisses the dialog and calls requestCode, which builds the request map, posts it, and
 * reports the outcome as toasts through SendResultSubscriber.
 */
package com.altator.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Window;
import android.widget.TextView;

import com.altator.mall.R;
import com.altator.mall.util.MapObservables;
import com.altator.mall.util.RxSchedulers;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.concurrent.TimeUnit;

public class VerifyCodeDialog extends Dialog {
    RxAppCompatActivity activity;
    String phone;
    private TextView closeButton;
    private TextView resendButton;

    public VerifyCodeDialog(@NonNull Context context, String phone) {
        super(context, R.style.FullScreenDialog);
        // The context must be an RxAppCompatActivity or this cast throws; the activity supplies
        // the lifecycle bindings and the context for toasts.
        activity = (RxAppCompatActivity) context;
        this.phone = phone;
        initViews();
    }

    private void initViews() {
        Window window = getWindow();
        window.setContentView(R.layout.voice_verify_code_dialog);
        window.setBackgroundDrawableResource(R.drawable.colorTransparent3);

        closeButton = (TextView) findViewById(R.id.voice_verify_code_cancel);
        resendButton = (TextView) findViewById(R.id.voice_verify_code_confirm);

        closeButton.setOnClickListener(new DialogDismissListener(this));

        // throttleFirst passes the first click and drops any others in the next second, so a
        // double tap does not fire twice.
        com.jakewharton.rxbinding.view.RxView.clicks(closeButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(activity.bindToLifecycle())
                .subscribe(new DismissSubscriber(this));

        com.jakewharton.rxbinding.view.RxView.clicks(resendButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(activity.bindToLifecycle())
                .subscribe(new SendCodeSubscriber(this));
    }

    /**
     * The chain is bound to the activity until DESTROY rather than to this dialog, so the result
     * still arrives after the dialog has been dismissed.
     */
    final void requestCode() {
        MapObservables.emptyMap()
                .doOnNext(new ParamsFiller(VerifyCodeDialog.this))
                .flatMap(new RequestMapper(VerifyCodeDialog.this))
                .compose(RxSchedulers.applySchedulers())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SendResultSubscriber(VerifyCodeDialog.this));
    }
}
