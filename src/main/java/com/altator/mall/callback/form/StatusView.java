package com.altator.mall.callback.form;

public interface StatusView {
	void onStop();

	void onStart();
}
