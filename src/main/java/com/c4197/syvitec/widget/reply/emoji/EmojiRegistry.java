package com.c4197.syvitec.widget.reply.emoji;

import android.content.Context;

import com.c4197.syvitec.sdk.SDK;

import java.util.HashMap;
import java.util.Map;

/**
 * 表情名称（如 emoji_smile）到图片资源的对照：资源名为 c4197_lion_ + 表情名称
 */
public class EmojiRegistry {

	private static EmojiRegistry sInstance;

	private final Map<String, Integer> resourceIds = new HashMap<String, Integer>();

	public static synchronized EmojiRegistry getInstance() {
		if (sInstance == null) {
			sInstance = new EmojiRegistry();
		}
		return sInstance;
	}

	/** @return 表情图片的资源ID，没有该表情时为 null */
	public synchronized Integer getResourceId(String emojiName) {
		if (!resourceIds.containsKey(emojiName)) {
			Context context = SDK.getInstance().getApplication();
			int id = context.getResources().getIdentifier("c4197_lion_" + emojiName, "drawable", context.getPackageName());
			resourceIds.put(emojiName, id == 0 ? null : Integer.valueOf(id));
		}
		return resourceIds.get(emojiName);
	}
}
