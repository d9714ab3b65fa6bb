package com.altator.mall.callback.view;

public interface AccountView {

	void onStop();

	void onStart();

	void onReset();
}
