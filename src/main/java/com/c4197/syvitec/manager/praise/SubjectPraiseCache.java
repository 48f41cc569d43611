package com.c4197.syvitec.manager.praise;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子点赞状态：点赞成功后通知各个点赞按钮
 */
public class SubjectPraiseCache {

	private static SubjectPraiseCache sInstance;

	private final List<PraiseCallback> callbacks = new ArrayList<PraiseCallback>();

	public static synchronized SubjectPraiseCache getInstance() {
		if (sInstance == null) {
			sInstance = new SubjectPraiseCache();
		}
		return sInstance;
	}

	public void register(PraiseCallback callback) {
		if (callback != null && !callbacks.contains(callback)) {
			callbacks.add(callback);
		}
	}

	public void unregister(PraiseCallback callback) {
		callbacks.remove(callback);
	}

	public void updatePraise(String contentId, boolean isFromActivityRefresh) {
		List<PraiseCallback> copy = new ArrayList<PraiseCallback>(callbacks);
		for (PraiseCallback callback : copy) {
			callback.onPraised(contentId, isFromActivityRefresh);
		}
	}
}
