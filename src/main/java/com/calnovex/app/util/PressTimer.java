/*
 * Background thread that wakes every 100 ms and, once 500 ms have passed since the owner's
 * pressStartTime, sends message 5 to the owner's handler on each tick until stopRunning is called.
 */
package com.calnovex.app.util;

class PressTimer extends Thread {
	final KlPressButton owner;
	private volatile boolean running = true;
	PressTimer(KlPressButton owner) {
		this.owner = owner;
	}
	public void stopRunning() {
		this.running = false;
	}
	public void run() {
		while(running) {
			try {
				Thread.sleep(100);
			} catch(InterruptedException e) {
				e.printStackTrace();
			}
			// Checked again after sleeping, so no message is sent once the stop flag has been
			// seen.
			if (!running)
				break;
			owner.pressDuration = System.currentTimeMillis();
			if((owner.pressDuration - owner.pressStartTime)>= 500L) {
				owner.handler.sendEmptyMessage(5);
			}
		}
	}
}
