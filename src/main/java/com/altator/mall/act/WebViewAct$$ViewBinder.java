/*
 * Binds the three views of WebViewAct. bind looks each view up by resource id in the given source
 * and casts it into mWebView, mToolbar or mToolbarTitle. unbind sets all three fields back to
 * null.
 */
package com.altator.mall.act;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class WebViewAct$$ViewBinder<T extends com.altator.mall.act.WebViewAct> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id has no view, and the description string names the field
    // in that error.
    view = finder.findRequiredView(source, 2131296820, "field 'mWebView'");
    target.mWebView = finder.castView(view, 2131296820, "field 'mWebView'");
    view = finder.findRequiredView(source, 2131296779, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131296779, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131296780, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, 2131296780, "field 'mToolbarTitle'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
  }
}
