/*
 * Main-thread step that sets the upload dialog to 99 once the task finishes, before the success or
 * error task closes it.
 */
package com.c4197.syvitec.widget.reply;

class ProgressCompleteTask implements Runnable {

	final PostProgressListener owner;

	ProgressCompleteTask(PostProgressListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.sendView.setDlgPostProgress(99);
	}

}
