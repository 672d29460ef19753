/*
 * Forwards focus-lost events to the focusLost method of the quakeAnimationLimitsFrame it wraps, so
 * that frame handles them itself.
 */
package quake.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class quakeAnimationLimitsFrameFocusAdapter extends FocusAdapter
{
	quakeAnimationLimitsFrame adaptee;

	quakeAnimationLimitsFrameFocusAdapter(quakeAnimationLimitsFrame adaptee)
	{
		this.adaptee = adaptee;
	}
	public void focusLost(FocusEvent e)
	{
		adaptee.focusLost(e);
	}
}
