package com.c4197.syvitec.observer.follow;

/**
 * 关注状态变化的监听
 */
public interface AttentionListener {

	void onAttentionAdded(String id);

	void onAttentionRemoved(String id);
}
