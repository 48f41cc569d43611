/*
 * Posts a comment after its images upload: the base task uploads the files, then submit sends the
 * comment with the collected file ids.
 */
package com.c4197.syvitec.forum;

import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.ListUtils;

import java.util.List;

public class PostSubjectCommentTask extends BatchTask {

	private String subjectId;
	private String commentContent;
	
	public PostSubjectCommentTask(String subjectId, String commentContent, List resourceList, TaskListener taskListener) {
		
		super(resourceList, taskListener);
		
		this.subjectId = subjectId;
		this.commentContent = commentContent;
	}

	@Override
	public void submit() {
		
		// Ids come from collectResults in item order, joined by commas.
		String mediaList = ListUtils.join(collectResults(), ',', true);
		
		new PostSubjectCommentRequest(SDK.getInstance().getApplication(), subjectId,
				commentContent, mediaList, 
				new PostSubjectCommentCallback(this)).postRequest();
		
	}

	
}
