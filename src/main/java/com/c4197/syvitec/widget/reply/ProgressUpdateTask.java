/*
 * Main-thread step that shows an upload count scaled to at most 99 percent.
 */
package com.c4197.syvitec.widget.reply;

class ProgressUpdateTask implements Runnable {

	final PostProgressListener owner;
	final int current;
	final int total;

	ProgressUpdateTask(PostProgressListener owner, int current, int total) {
		this.owner = owner;
		this.current = current;
		this.total = total;
	}

	/**
	 * Integer arithmetic: 3 of 4 uploads gives 297 / 4 = 74.
	 */
	@Override
	public void run() {
		// 最大只更新为99%
		owner.sendView.setDlgPostProgress((current * 99) / total);
	}

}
