/*
 * Hosts one React Native component per screen. onCreate builds a ReactInstanceManager with the
 * native module package, starts the component the subclass names, and makes the root view the
 * whole content. Lifecycle and back-press calls are forwarded to the manager so the JS side sees
 * them. Back goes to JS first, and invokeDefaultOnBackPressed falls back to the normal activity
 * back. The subclass setup hooks run after the component has started and while the loading dialog
 * is showing.
 */
package com.altator.mall.act.react;

import android.os.Bundle;

import com.altator.mall.R;
import com.altator.mall.dialog.LoadingDialog;
import com.altator.mall.react.AsgRNTControlCenter;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base screen that hosts a React Native component; the intent's extras are its launch options.
 */
public abstract class BaseReactAct<T> extends RxAppCompatActivity implements DefaultHardwareBackBtnHandler {

    /**
     * Shown while the JS side loads; JS closes it through closeLoadingDialog.
     */
    public static LoadingDialog loadingDialog;

    protected T presenter;

    protected ReactInstanceManager mReactInstanceManager;

    protected abstract String getMainComponentName();

    protected abstract void initViews();

    protected abstract void initListeners();

    protected abstract void initPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReactRootView rootView = new ReactRootView(this);
        // Each screen builds its own manager, and onDestroy below tears it down.
        mReactInstanceManager = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .addPackage(new MallReactPackage())
                .build();
        rootView.startReactApplication(mReactInstanceManager, getMainComponentName(), getIntent().getExtras());
        setContentView(rootView);
        // The field is static, so each new screen replaces the dialog that closeLoadingDialog
        // reaches with its own.
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        loadingDialog.show();
        // initListeners makes the presenter that initViews uses; initPresenter uses what initViews made.
        initListeners();
        initViews();
        initPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The activity is passed as the back handler, which is how JS hands an unhandled back
        // press to invokeDefaultOnBackPressed.
        mReactInstanceManager.onResume(this, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mReactInstanceManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mReactInstanceManager.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // There is no super call here; the default back runs only through
        // invokeDefaultOnBackPressed.
        mReactInstanceManager.onBackPressed();
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Registers the module that JS calls.
     */
    static class MallReactPackage implements ReactPackage {
        @Override
        public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
            // A new list with one module is built on the given context at each call.
            List<NativeModule> modules = new ArrayList<>();
            modules.add(new AsgRNTControlCenter(reactContext));
            return modules;
        }
    }
}
