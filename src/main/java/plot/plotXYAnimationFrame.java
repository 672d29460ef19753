/*
 * Opens a resizable 900 by 700 window whose scroll pane holds one plotXYAnimationPanel, built from
 * the given plot list, wells, sensors and land grid. The window relays the animation controls,
 * event selection, delay, stepping and image export to that panel. Closing the window runs
 * close(), which drops the data references, closes the panel and disposes the frame. Exceptions
 * from starting, pausing or stopping the animation are discarded.
 */
package plot;

import iqstrat.iqstratHeadersListStruct;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

import quake.quakeSensorsStruct;

import util.utilLandGridListStruct;

/**
 * Window around one plotXYAnimationPanel. Its controls are forwarded only while the panel exists,
 * so after close() they do nothing.
 */
public class plotXYAnimationFrame extends JFrame {
	// Main Forms:
	private int iAction = 0;
	private int iGrid = 0;

	private plotXYListStruct stList = null;
	private plotXYAnimationPanel panel = null;
	private iqstratHeadersListStruct stWells = null;
	private quakeSensorsStruct stSensor = null;
	private utilLandGridListStruct stGrid = null;

	public plotXYAnimationFrame(int iAction, int iGrid, plotXYListStruct stList,
			iqstratHeadersListStruct stWells, quakeSensorsStruct stSensor,
			utilLandGridListStruct stGrid) {
		try {
			this.iAction = iAction;
			this.iGrid = iGrid;
			this.stList = stList;
			this.stWells = stWells;
			this.stSensor = stSensor;
			this.stGrid = stGrid;
			// jbInit runs first, so if it throws, the listener below is never added and the
			// exception is only printed.
			jbInit();

			// This listener's windowClosing is empty, so the closing work comes from the listener
			// added in jbInit.
			addWindowListener(new plotXYAnimationFrame_WindowListener());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// 2D Animation
	private void jbInit() throws Exception {
		// Tailor display:
		JScrollPane paneData = new JScrollPane();

		getContentPane().setLayout(new BorderLayout());
		this.setTitle("KS Earthquake 2D Plot Animation");

		// The panel gets the same list, wells, sensors and grid references this frame holds.
		panel = new plotXYAnimationPanel(iAction, iGrid, stList, stWells, stSensor, stGrid);

		getContentPane().add(paneData, java.awt.BorderLayout.CENTER);
		paneData.getViewport().add(panel, null);

		this.addWindowListener(new java.awt.event.WindowAdapter() {
			@Override
			public void windowClosing(java.awt.event.WindowEvent e) {
				plotXYAnimationFrame.this.close();
			}
		});

		setSize(new Dimension(900, 700));
		// Centred vertically and 10 pixels from the left: on a 1080-pixel-high screen the top is
		// (1080 - 700) / 2 = 190.
		this.setLocation(10, (Toolkit.getDefaultToolkit().getScreenSize().height
									- getSize().height ) / 2) ;
		this.setResizable(true);
		setVisible(true);
	}

	public class plotXYAnimationFrame_WindowListener extends WindowAdapter {
		public void windowClosing(WindowEvent e) {
		}
	}

	public void close() {
		stList = null;
		stWells = null;
		stSensor = null;
		stGrid = null;

		// Closing the panel stops its timer before this frame lets go of it.
		if ( panel != null )
			panel.close();
		panel = null;

		this.dispose();
	}

	/**
	 * The panel renders its current plot onto a white 900 by 700 image; the result is null when no
	 * panel is left.
	 */
	public BufferedImage getImage() {
		BufferedImage bImage = null;

		if ( panel != null )
			bImage = panel.getImage();
		return bImage;
	}

	public void setChanges(int iAction, int iGrid, plotXYListStruct stList) {
		if ( panel != null )
			panel.setChanges(iAction, iGrid, stList);
	}

	public void setEvent(int iIndex) {
		if ( panel != null )
			panel.setEvent(iIndex);
	}

	public void setDelay(int iDelay) {
		if ( panel != null )
			panel.setDelay(iDelay);
	}

	/**
	 * Any exception from the panel is dropped without printing, unlike the constructor, which
	 * prints its own.
	 */
	public void startAnimation() {
		if ( panel != null )
			try	{
				panel.startAnimation();
			} catch (Exception e) {
			}
	}

	public void pauseAnimation() {
		if ( panel != null ) {
			try {
				panel.pauseAnimation();
			} catch (Exception e) {
			}
		}
	}

	public void stopAnimation() {
		if ( panel != null ) {
			try {
				panel.stopAnimation();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * iStep takes plotXYAnimationPanel.PREVIOUS or NEXT; any other value changes nothing.
	 */
	public void stepAction(int iStep) {
		if ( panel != null )
			panel.stepAction(iStep);
	}
}
