/*
 * Forwards each focus-lost event from the component it is registered on to the frame given at
 * construction.
 */
package quake.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class quake3DPlotControlFrameFocusAdapter extends FocusAdapter {

	quake3DPlotControlFrame adaptee;

	quake3DPlotControlFrameFocusAdapter(quake3DPlotControlFrame adaptee) {
		this.adaptee = adaptee;
	}

	public void focusLost(FocusEvent e) {
		adaptee.focusLost(e);
	}
}
