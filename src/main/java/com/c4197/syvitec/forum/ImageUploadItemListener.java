/*
 * Passes one upload's outcome back to its BatchWorker's task. A failure reports the path and stops
 * the loop, while a success records the id and URL, reports progress, and submits once every item
 * has an id.
 */
package com.c4197.syvitec.forum;

class ImageUploadItemListener implements ImageUploadListener {
	
	final BatchWorker worker;
	
	ImageUploadItemListener(BatchWorker bw) {
		
		worker = bw;
	}

	@Override
	public void onStarted(String filePath) {
		
	}

	@Override
	public void onUploadFailed(String filePath, Object sender) {

		worker.task.notifyError(filePath);
		
		worker.task.running = false;
	}

	@Override
	public void onUploaded(String filePath, String fileId, String url) {
		
		worker.task.results.put(filePath, fileId);
		worker.task.resultTexts.put(fileId, url);

		worker.task.notifyProgress(worker.task.results.size());
		
		if (worker.task.isComplete()) {

			worker.task.notifyFinish();
			
			worker.task.submit();
		}
		
	}
}
