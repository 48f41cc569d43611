/*
 * A Runnable that does nothing when run; keeps its DialogManager.
 */
package com.syvitec.dialog;

class EmptyRunnable implements Runnable {
    final DialogManager outer;
    EmptyRunnable(DialogManager outer){ this.outer = outer; }
    @Override public void run() {}
}
