/*
 * Supplies the images attached to a subject reply; a null or empty list makes the send view post
 * plain text instead.
 */
package com.c4197.syvitec.widget.reply;

import java.util.List;

public interface ReplyImageProvider {

	/** 获取图片列表 */
	public List getImageList();
	
}
