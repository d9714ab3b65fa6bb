/*
 * Hands the Visitor from a successful API response to ChartVisitorFragment.showVisitor, which
 * reads it at once and so needs it non-null. setLoading is a no-op, so loading-state changes are
 * ignored.
 */
package com.altator.mall.fragment;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.Visitor;

class VisitorResultCallback extends ApiSubscriber<HttpResult<Visitor>> {

    final ChartVisitorFragment fragment;

    VisitorResultCallback(ChartVisitorFragment f) { this.fragment = f; }

    @Override public void onSuccess(HttpResult<Visitor> result) {
        fragment.showVisitor(result.data);
    }

    @Override public void setLoading(boolean value) { }

}
