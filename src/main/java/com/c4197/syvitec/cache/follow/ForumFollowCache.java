package com.c4197.syvitec.cache.follow;

import com.c4197.syvitec.observer.follow.AttentionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 板块关注状态：关注/取消关注成功后通知各个关注按钮
 */
public class ForumFollowCache {

	private static ForumFollowCache sInstance;

	private final List<AttentionListener> listeners = new ArrayList<AttentionListener>();

	public static synchronized ForumFollowCache getInstance() {
		if (sInstance == null) {
			sInstance = new ForumFollowCache();
		}
		return sInstance;
	}

	public void addListener(AttentionListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeListener(AttentionListener listener) {
		listeners.remove(listener);
	}

	public void addFollowedSection(String sectionId) {
		List<AttentionListener> copy = new ArrayList<AttentionListener>(listeners);
		for (AttentionListener listener : copy) {
			listener.onAttentionAdded(sectionId);
		}
	}

	public void removeFollowedSection(String sectionId) {
		List<AttentionListener> copy = new ArrayList<AttentionListener>(listeners);
		for (AttentionListener listener : copy) {
			listener.onAttentionRemoved(sectionId);
		}
	}
}
