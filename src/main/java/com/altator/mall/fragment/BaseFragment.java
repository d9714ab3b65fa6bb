/*
 * Base for fragments that inflate a layout, bind its views and own a presenter. onCreateView
 * inflates the layout from getLayoutId, binds views, then calls initPresenter, initData and
 * initListener in that order, so subclasses can use bound views and the presenter inside initData
 * and initListener. onDestroy unbinds the views.
 */
package com.altator.mall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.altator.mall.presenter.BasePresenter;
import com.trello.rxlifecycle.components.support.RxFragment;

public abstract class BaseFragment<T extends BasePresenter> extends RxFragment {

    protected final String tag = getClass().getSimpleName();

    protected T presenter;

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void initPresenter();

    protected void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        // A null bundle is allowed, and the intent then carries no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View contentView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, contentView);
        initPresenter();
        initData();
        initListener();
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
