/*
 * Rx map step that ignores the incoming start map and returns the map given to its constructor as
 * JSON, which FeedbackPresenter then posts.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.util.JsonUtil;

import java.util.Map;

import rx.functions.Func1;

class FeedbackJsonFunc implements Func1<Map<String, Object>, String> {
    final FeedbackPresenter presenter;

    final Map params;


    FeedbackJsonFunc(FeedbackPresenter presenter, Map map) {
        this.presenter = presenter;
        this.params = map;
    }

    @Override
    public String call(Map<String, Object> map) {
        return JsonUtil.toJson(this.params);
    }
}
