/*
 * Creates a forum subject after its images upload: the base task uploads the files, then submit
 * posts the subject with the collected ids.
 */
package com.c4197.syvitec.forum;

import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.ListUtils;

import java.util.List;

public class PostCommonSubjectTask extends BatchTask {

	private String sectionId;
	private String subjectTitle;
	private String subjectContent;
	
	public PostCommonSubjectTask(String sectionId, String subjectTitle, String subjectContent, List resourceList, TaskListener taskListener) {
		
		super(resourceList, taskListener);
		
		this.sectionId = sectionId;
		this.subjectTitle = subjectTitle;
		this.subjectContent = subjectContent;
	}

	@Override
	public void submit() {
		
		// Uploaded file ids in item order, joined with commas.
		String mediaList = ListUtils.join(collectResults(), ',', true);
		
		// The post's outcome goes to a PostCommonSubjectListener bound to this task.
		new PostCommonSubjectRequest(SDK.getInstance().getApplication(), sectionId,
				subjectTitle, subjectContent, mediaList, 
				new PostCommonSubjectListener(this)).postRequest();
	}

	
}
