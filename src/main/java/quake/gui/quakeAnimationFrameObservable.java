/*
 * An Observable whose notifyObservers marks it changed first, so every call reaches the observers.
 */
package quake.gui;

import java.util.Observable;

class quakeAnimationFrameObservable extends Observable
{
	public void notifyObservers(Object arg)
	{
		setChanged();
		super.notifyObservers(arg);
	}
}
