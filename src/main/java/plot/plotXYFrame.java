/*
 * Shows one plotXYData plot in a resizable 900 by 700 window and passes titles, axes, legend,
 * data, status, grid and other settings straight to it. When the window closes, the plot is
 * closed, the frame is disposed and, if an Observable was given, its observers are told. The two
 * constructors differ only in whether sensors and a land grid are given; with the shorter one both
 * stay null when the plot is built.
 */
package plot;

import iqstrat.iqstratHeadersListStruct;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.Observable;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

import quake.quakeSensorsStruct;

import util.utilLandGridListStruct;

public class plotXYFrame extends JFrame {
	// Main Forms:
	private Observable notifier = null;
	/**
	 * Passed as the first argument of the plotXYData constructor.
	 */
	private int iPlot = -1;

	private plotXYStruct stPlot = null;
	private plotXYData panel = null;
	private iqstratHeadersListStruct stWells = null;
	private quakeSensorsStruct stSensor = null;
	private utilLandGridListStruct stGrid = null;

	public plotXYFrame(	Observable notifier, int iPlot, plotXYStruct stPlot,
		iqstratHeadersListStruct stWells) {
		try {
			this.notifier = notifier;
			this.iPlot = iPlot;
			this.stPlot = stPlot;
			this.stWells = stWells;
			jbInit();

			// Closing runs the listener added in jbInit, whose close() tears the frame down, and then
			// this one, which tells the notifier's observers.
			addWindowListener(new plotXYFrame_WindowListener());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public plotXYFrame(Observable notifier, int iPlot, plotXYStruct stPlot,
		iqstratHeadersListStruct stWells, quakeSensorsStruct stSensor, utilLandGridListStruct stGrid) {
		try {
			this.notifier = notifier;
			this.iPlot = iPlot;
			this.stPlot = stPlot;
			this.stWells = stWells;
			this.stSensor = stSensor;
			this.stGrid = stGrid;
			jbInit();

			addWindowListener(new plotXYFrame_WindowListener());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		// Tailor display:
		JScrollPane paneData = new JScrollPane();

		getContentPane().setLayout(new BorderLayout());
		this.setTitle("KS Earthquake 2D Plot");

		// With the four-argument constructor, stSensor and stGrid are still null at this point.
		panel = new plotXYData(iPlot, stPlot, stWells, stSensor, stGrid);

		getContentPane().add(paneData, java.awt.BorderLayout.CENTER);
		paneData.getViewport().add(panel, null);

		this.addWindowListener(new java.awt.event.WindowAdapter() {
			@Override
			public void windowClosing(java.awt.event.WindowEvent e) {
				plotXYFrame.this.close();
			}
		});

		setSize(new Dimension(900, 700));
		// The top edge sits so that the bottom is 50 pixels above the screen bottom: on a
		// 1080-pixel screen the top is 1080 - 700 - 50 = 330.
		this.setLocation(10, (Toolkit.getDefaultToolkit().getScreenSize().height
									- getSize().height - 50) );
		this.setResizable(true);
		setVisible(true);
	}

	/**
	 * Redraws the plot after a setter has changed it; it needs the panel, so it must come before
	 * close().
	 */
	public void refresh() {
		panel.repaint();
	}

	public class plotXYFrame_WindowListener extends WindowAdapter {
		public void windowClosing(WindowEvent e) {
			// The message goes out only when a notifier was given, so the frame also works without
			// one.
			if ( notifier != null )
				notifier.notifyObservers(new String("Close Plot Control"));
		}
	}

	/**
	 * The notifier is kept, so closing the window still sends "Close Plot Control" after this.
	 */
	public void close() {
		stPlot = null;
		stWells = null;
		stSensor = null;
		stGrid = null;

		if ( panel != null )
			panel.close();
		panel = null;

		this.dispose();
	}

	public BufferedImage getImage() {
		BufferedImage bImage = null;

		if ( panel != null )
			bImage = panel.getImage();
		return bImage;
	}

	/**
	 * Setters with no null check, such as this one, need the panel and must be called before
	 * close(); those with the check do nothing once the panel is gone.
	 */
	public void setLegend(int iLegend, plotSymbolStruct[] stLegend) {
		panel.setLegend(iLegend, stLegend);
	}

	public void setData(plotXYStruct stPlot) {
		if ( panel != null )
			panel.setData(stPlot);
	}

	public void setFluid(int bFluid) {
		if ( panel != null )
			panel.setFluid(bFluid);
	}

	public void setTriangle(int iTriangle, String[] sTriangles) {
		if ( panel != null )
			panel.setTriangle(iTriangle, sTriangles);
	}

	public void setFlag(boolean bFlag) {
		panel.setFlag(bFlag);
	}

	public void setTitle1(String sTitle1) {
		panel.setTitle1(sTitle1);
	}

	public void setTitle2(String sTitle2) {
		panel.setTitle2(sTitle2);
	}

	public void setTitle3(String sTitle3) {
		panel.setTitle3(sTitle3);
	}

	public void setXAxis(String sXAxis, int iXLog, double dXMaximum, double dXMinimum, double dXIncrement,
		int iXCycles) {
		panel.setXAxis(sXAxis, iXLog, dXMaximum, dXMinimum, dXIncrement, iXCycles);
	}

	public void setYAxis(String sYAxis, int iYLog, double dYMaximum, double dYMinimum, double dYIncrement,
		int iYCycles) {
		panel.setYAxis(sYAxis, iYLog, dYMaximum, dYMinimum, dYIncrement, iYCycles);
	}

	/**
	 * Goes to the same setStatus that plotXYDataImage calls with its iAction value.
	 */
	public void setStatus(int iStatus) {
		panel.setStatus(iStatus);
	}

	public void setGrid(int iGrid) {
		panel.setGrid(iGrid);
	}
}
