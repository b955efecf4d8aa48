/*
 * Single no-argument retry callback, which PlayerActivity answers with setupScrollView and
 * placeholder.
 */
package com.normetra.app.live.player;

public interface RetryListener{

	void onRetry();

}
