package com.altator.mall.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altator.mall.R;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Base screen: sets the layout, binds views, then calls the init hooks in a fixed order.
 */
public abstract class BaseAct<T> extends RxAppCompatActivity {

    /**
     * Public, since helpers in other packages read it.
     */
    public T presenter;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Screens with the shared toolbar close on its navigation click.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new BackClickListener(this));
        }
        // The presenter comes first, initData may use it; initViews may use both, and
        // initListeners may use what initViews built.
        initPresenter();
        initData();
        initViews();
        initListeners();
    }

    protected void initPresenter() {
    }

    protected void initData() {
    }

    protected void initViews() {
    }

    protected void initListeners() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public void startAct(Class<?> cls) {
        startAct(cls, null);
    }

    /**
     * A null bundle starts the activity without extras.
     */
    public void startAct(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Called right after a screen is started.
     */
    public void startTransition() {
        overridePendingTransition(R.anim.start_act1, R.anim.start_act2);
    }

    /**
     * Called right after super.finish().
     */
    protected void finishTransition() {
        overridePendingTransition(R.anim.anim_slide_h_remove, R.anim.anim_slide_h_show);
    }

    /**
     * Sets the text of the shared toolbar's title.
     */
    protected void setToolbarTitle(int resId) {
        ((TextView) findViewById(R.id.toolbar_title)).setText(resId);
    }

    protected <E> LifecycleTransformer<E> lifecycleTransformer() {
        return bindToLifecycle();
    }

    /**
     * Height of the system status bar in px, 0 when the system has none.
     */
    protected int getStatusBarHeight() {
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
    }
}
