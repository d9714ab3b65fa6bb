/*
 * Lets the user edit one line of text and save it on the server. The trimmed text is wrapped in a
 * map, turned into JSON by EditTextMapToJsonFunc and sent by EditTextRequestFunc. The result goes
 * to EditTextSaveCallback, which is also given the text so it can be handed back. Only the
 * toolbar's save item starts a request; closing the screen sends nothing.
 */
package com.altator.mall.act.setting;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.altator.mall.R;
import com.altator.mall.act.BaseAct;
import com.altator.mall.model.HttpResult;
import com.altator.mall.util.RxSchedulers;
import com.altator.mall.widget.LoadingView;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Edits the nickname. The text comes in and goes back under the "text" extra; the server keeps it
 * as nikeName.
 */
public class EditTextAct extends BaseAct implements Toolbar.OnMenuItemClickListener {
    EditText mEdit;
    LoadingView mLoading;

    /**
     * Answers the saved text to PersonInfoAct.
     */
    final void notifyFinish(String text) {
        // The caller reads the value back under the same "text" key it used to pass the starting
        // text in.
        Intent data = new Intent();
        data.putExtra("text", text);
        setResult(RESULT_OK, data);
        finish();
    }

    private void save() {
        // Trimmed before sending, so "  Ann " is both sent and answered as "Ann". An empty result
        // is still sent, because nothing here checks it.
        String text = mEdit.getText().toString().trim();
        Map<String, Object> params = new HashMap<>();
        params.put("nikeName", text);
        mLoading.setVisibility(View.VISIBLE);
        // bindUntilEvent(DESTROY) unsubscribes when the activity is destroyed, so a late response
        // never reaches the callback.
        Observable.just(params).map(new EditTextMapToJsonFunc(this)).flatMap(new EditTextRequestFunc(this))
                .compose(this.<HttpResult>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.<HttpResult>applySchedulers())
                .subscribe(new EditTextSaveCallback(this, text));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.edit_text;
    }

    @Override
    protected void initViews() {
        mEdit = (EditText) findViewById(R.id.edit_text);
        mLoading = (LoadingView) findViewById(R.id.edit_loading);
        // A missing extra gives null, which the EditText shows as empty text.
        mEdit.setText(getIntent().getStringExtra("text"));
        // The save item lives on the screen's own toolbar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.edit_text);
        toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the save item is consumed; any other item returns false and is left to the toolbar.
        if (item.getItemId() == R.id.menu_edit_text) {
            save();
            return true;
        }
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        finishTransition();
    }
}
