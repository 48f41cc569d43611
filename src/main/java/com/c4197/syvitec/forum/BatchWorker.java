package com.c4197.syvitec.forum;

import android.os.Looper;

class BatchWorker implements Runnable {
	
	final BatchTask task;
	
	BatchWorker(BatchTask owner) {
		
		task = owner;
	}


	@Override
	public void run() {

		// prepare gives this thread its own looper. loop() at the end keeps the thread alive to
		// receive the upload callbacks.
		Looper.prepare();
		
		task.notifyStart();
		
		// With no items, the post goes out directly without any upload.
		if (null == task.items || task.items.size() <= 0) {
			
			task.submit();
			
		} else {
			
			// uploads run one after another; a failure clears running and stops the loop
			task.running = true;
			for (int i = 0; task.running && i < task.items.size(); i++) {
				
				new ImageUploadRequest((String)task.items.get(i), new ImageUploadItemListener(this)).execute();
			}
		}
		
		Looper.loop();
	}
}
