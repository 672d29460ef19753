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

/**
 * Frame around one plotXYData panel. Most setters forward straight to the panel.
 */
public class plotXYFrame extends JFrame {
	// Main Forms:
	private Observable notifier = null;
	private int iPlot = -1;

	private plotXYStruct stPlot = null;
	private plotXYData panel = null;
	private iqstratHeadersListStruct stWells = null;
	private quakeSensorsStruct stSensor = null;
	private utilLandGridListStruct stGrid = null;

	/**
	 * This overload leaves stSensor and stGrid null and passes them to plotXYData that way.
	 */
	public plotXYFrame(	Observable o, int i, plotXYStruct s,
		iqstratHeadersListStruct w) {
		try {
			notifier = o;
			iPlot = i;
			stPlot = s;
			stWells = w;
			jbInit();

			// Closing runs the listener added in jbInit, whose close() tears the frame down, and then
			// this one, which tells the notifier's observers.
			addWindowListener(new plotXYFrame_WindowListener());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public plotXYFrame(Observable o, int i, plotXYStruct s,
		iqstratHeadersListStruct w, quakeSensorsStruct sen, utilLandGridListStruct g) {
		try {
			notifier = o;
			iPlot = i;
			stPlot = s;
			stWells = w;
			stSensor = sen;
			stGrid = g;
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
		// Placed at x = 10, with its bottom 50 pixels above the screen bottom. With a screen
		// height of 1080, y = 1080 - 700 - 50 = 330.
		this.setLocation(10, (Toolkit.getDefaultToolkit().getScreenSize().height
									- getSize().height - 50) );
		this.setResizable(true);
		setVisible(true);
	}

	/**
	 * panel is not checked, so refresh must run before close().
	 */
	public void refresh() {
		panel.repaint();
	}

	public class plotXYFrame_WindowListener extends WindowAdapter {
		public void windowClosing(WindowEvent e) {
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
		BufferedImage i = null;

		if ( panel != null )
			i = panel.getImage();
		return i;
	}

	/**
	 * Unlike setData, setFluid and setTriangle, this and the setters below do not check panel.
	 * They must be called before close().
	 */
	public void setLegend(int i, plotSymbolStruct[] s) {
		panel.setLegend(i, s);
	}

	public void setData(plotXYStruct st) {
		if ( panel != null )
			panel.setData(st);
	}

	public void setFluid(int bFluid) {
		if ( panel != null )
			panel.setFluid(bFluid);
	}

	public void setTriangle(int i, String[] s) {
		if ( panel != null )
			panel.setTriangle(i, s);
	}

	public void setFlag(boolean b) {
		panel.setFlag(b);
	}

	public void setTitle1(String s) {
		panel.setTitle1(s);
	}

	public void setTitle2(String s) {
		panel.setTitle2(s);
	}

	public void setTitle3(String s) {
		panel.setTitle3(s);
	}

	public void setXAxis(String s, int d, double x1, double x2, double x3,
		int r) {
		panel.setXAxis(s, d, x1, x2, x3, r);
	}

	public void setYAxis(String s, int d, double x1, double x2, double x3,
		int r) {
		panel.setYAxis(s, d, x1, x2, x3, r);
	}

	public void setStatus(int i) {
		panel.setStatus(i);
	}

	public void setGrid(int i) {
		panel.setGrid(i);
	}
}
