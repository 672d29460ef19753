package quake.gui;

import java.util.Observable;

/**
 * Class that extends Observable but allows us to kick-off notification events
 * to monitoring objects/threads.
 */

class quake3DPlotControlFrameObservable extends Observable {

	/**
	 * notifyObservers
	 * 
	 * Simply executes the necessary notifyObservers calls. This will alert all
	 * threads that have requested event notification.
	 * 
	 * @param o
	 *            the notification argument
	 * 
	 */

	public void notifyObservers ( Object o ) {
		// Observable's notifyObservers does nothing unless the changed flag is set, and it clears
		// the flag afterwards.
		setChanged();
		super.notifyObservers (o);
		return;
	}
}
