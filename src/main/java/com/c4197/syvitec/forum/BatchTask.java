/*
 * Uploads a list of image file paths in the background, then submits a post built from their file
 * ids. start2 runs a BatchWorker thread, and its per-item listeners fill results and call submit
 * once isComplete holds.
 */
package com.c4197.syvitec.forum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BatchTask {
	
	/**
	 * Image file paths, read back by casting each element to String.
	 */
	List items;
	
	/**
	 * File path to uploaded file id.
	 */
	HashMap results;
	
	private TaskListener listener;
	
	/**
	 * Cleared by a failed upload so the worker's loop starts no further items.
	 */
	boolean running;

	/**
	 * Uploaded file id to preview URL.
	 */
	HashMap resultTexts;
	
	public BatchTask(List resourceList, TaskListener taskListener) {

		items = resourceList;
		
		listener = taskListener;
		
		results = new HashMap();
		
		resultTexts = new HashMap();
	}

	private Thread worker;
	
	public void start2() {
				
		worker = new Thread(new BatchWorker(this));
		worker.start();
	}
	
	public abstract void submit();
	
	protected void notifyStart() {
		
		if (null != listener) {
			
			listener.onStart();
		}
	}
	
	final void notifyProgress(int current) {
		
		if (null != listener) {
			
			int total = 0;
			
			if (null != items) {
				total = items.size();
			}
			
			listener.onProgress(current, total);
		}
	}
	
	final void notifyFinish() {
		
		if (null != listener) {
			
			listener.onFinish();
		}
	}

	public void notifyError(String err) {
		
		if (null != listener) {
			
			listener.onError(err);
		}
	}

	public void notifyResult(Object result) {
		
		if (null != listener) {
			
			listener.onResult(result);
		}
		
	}

	// true once every item has an uploaded result
	protected boolean isComplete() {
		
		if (null != items) {
			
			for (int i = 0; i < items.size(); i++) {
				
				String filePath = (String) items.get(i);
				
				if (!results.containsKey(filePath)) {
					
					return false;
				}
			}
			
			return true;
		}
		
		return true;
	}
	
	protected List collectResults() {
		
		if (null == items) {
			return null;
		}
		
		List collectedList = new ArrayList();
		
		String itemPath;
		// Keeps item order and skips paths with no result, so items a, b, c with only a and c
		// uploaded yield two ids.
		for (int i = 0; i < items.size(); i++) {
			
			itemPath = (String) items.get(i);
			
			if (results.containsKey(itemPath)) {
				
				collectedList.add(results.get(itemPath));
			}
		}
		
		return collectedList;
	}
	
}
