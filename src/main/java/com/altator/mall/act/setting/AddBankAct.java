/*
 * Collects a bank card's owner name and number, typed in or read by OCR from a camera photo, and
 * passes the card on to AddBankInfoAct. Text changes on both fields feed a combined stream that
 * drives the submit button. The camera and AddBankInfoAct share request code 1000, and
 * onActivityResult tells them apart by result code. OcrClient is set up in initViews and released
 * in onDestroy.
 */
package com.altator.mall.act.setting;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.altator.mall.R;
import com.altator.mall.act.BaseAct;
import com.altator.mall.model.BankCard;
import com.altator.mall.util.ToastHelper;
import com.altator.mall.widget.BankEditView;
import com.melremex.ocr.OcrClient;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;

public class AddBankAct extends BaseAct {
    @Bind(R.id.add_bank_person)
    EditText mPerson;
    @Bind(R.id.add_bank_num)
    BankEditView mBankNum;
    @Bind(R.id.add_bank_camera)
    ImageView mCamera;
    @Bind(R.id.add_bank_submit)
    TextView mSubmit;

    /**
     * Created in initViews and filled by submit before it travels to AddBankInfoAct as the
     * "bankCard" extra.
     */
    BankCard bankCard;

    final void submit() {
        this.bankCard.ownerName = this.mPerson.getText().toString().trim();
        this.bankCard.cardNum = this.mBankNum.getText().toString().trim();
        // Spaces are dropped before the check, so "6222 0000 1111" becomes 12 characters and
        // passes. Fewer than 11 shows the error toast and starts nothing.
        String cardNum = this.bankCard.cardNum.replaceAll(" ", "");
        if (cardNum.length() < 11) {
            ToastHelper.show(this, R.string.input_bank_card_error, true);
        } else {
            // Only the space-free number is stored, so the next screen receives bare digits.
            this.bankCard.cardNum = cardNum;
            Intent intent = new Intent(this, AddBankInfoAct.class);
            intent.putExtra("bankCard", this.bankCard);
            this.startActivityForResult(intent, 1000);
            this.startTransition();
        }
    }

    final void requestCameraPermission() {
        // The permission result is handled by AddBankCameraPermissionAction, and only while the
        // activity lives.
        RxPermissions.a(this).b(new String[]{"android.permission.CAMERA"}).compose(this.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AddBankCameraPermissionAction(this));
    }

    final void openCamera() {
        Intent intent = new Intent(this, CameraActivity.class);
        // The camera gets the same path that getPicFile later hands to the OCR.
        intent.putExtra("outputFilePath", this.getPicFile().getAbsolutePath());
        intent.putExtra("contentType", "bankCard");
        this.startActivityForResult(intent, 1000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.add_bank;
    }

    @Override
    protected void initViews() {
        this.setToolbarTitle(R.string.add_card);
        OcrClient.init(this);
        this.bankCard = new BankCard();
    }

    @Override
    protected void initListeners() {
        // combineLatest waits until both fields have emitted once; RxBinding emits the current
        // text on subscription. Each later change then passes through the combiner and the filter
        // to the enable action.
        rx.Observable.combineLatest(com.jakewharton.rxbinding.widget.RxTextView.textChanges(this.mPerson), com.jakewharton.rxbinding.widget.RxTextView.textChanges(this.mBankNum), new AddBankInputCombiner(this)).filter(new AddBankIdentityFunc(this)).compose(this.lifecycleTransformer()).subscribe(new AddBankEnableAction(this));
        com.jakewharton.rxbinding.view.RxView.clicks(this.mSubmit).compose(this.lifecycleTransformer()).subscribe(new AddBankSubmitAction(this));
        com.jakewharton.rxbinding.view.RxView.clicks(this.mCamera).compose(this.lifecycleTransformer()).subscribe(new AddBankScanAction(this));
    }

    @Override
    protected void initData() {
    }

    @Override
    public void finish() {
        super.finish();
        this.finishTransition();
    }

    public File getPicFile() {
        // The file name is fixed in the app's files directory, so each new photo replaces the
        // last.
        return new File(this.getApplicationContext().getFilesDir(), "pic.jpg");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            // -1: photo taken by the camera, 10: card added in AddBankInfoAct
            switch (resultCode) {
                case RESULT_OK:
                    OcrClient.recognizeBankCard(this.getPicFile().getAbsolutePath(), new AddBankCardListener(this));
                    break;
                case 10:
                    // Passes result 10 on to whoever started this screen, then closes it.
                    this.setResult(resultCode);
                    this.finish();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OcrClient.release();
    }
}
