/*
 * Shows one histogram plot in a resizable window. The constructor stores the observer, plot
 * number, plot data and mode string, then jbInit builds a plotXYHistogram panel inside a scroll
 * pane and makes the frame visible. The setters and getImage forward to that panel. Closing the
 * window runs close(), which releases the data and disposes the frame, and, when a notifier was
 * given, also calls its notifyObservers with "Close Plot Control".
 */
package plot;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.Observable;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class plotXYHistogramFrame extends JFrame {

  private Observable notifier = null;
  private int iPlot = -1;
  private plotXYStruct stPlot = null;

  private plotXYHistogram panel = null;

  private String sPLOT = "";

  /**
   * Construct the plot frame
   */
  public plotXYHistogramFrame(Observable notifier, int iPlot,
      plotXYStruct stPlot, String sPlot) {

    // Fields are set before jbInit because it builds the panel from iPlot, stPlot and sPLOT. Any
    // exception, including a null sPlot failing in new String, is printed and swallowed, and the
    // frame is left unbuilt.
    try {

      this.notifier = notifier;
      this.iPlot = iPlot;
      this.stPlot = stPlot;

      this.sPLOT = new String(sPlot);

      jbInit();
      this.addWindowListener(new plotXYHistogramFrame_WindowListener());
    }
    catch(Exception e) {
      e.printStackTrace();
    }

  }

  //Component initialization
  private void jbInit() throws Exception {

    JScrollPane jScrollPane = new JScrollPane();

    getContentPane().setLayout(new BorderLayout());
    this.setTitle("KS Earthquake Histogram Plot");

    panel = new plotXYHistogram(iPlot, stPlot, sPLOT);
    getContentPane().add(jScrollPane, BorderLayout.CENTER);

    jScrollPane.getViewport().add(panel, null);

    //Add listener
    this.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        close();
      }
    });

		// Only the mode "2D" gets a 900x700 window; any other mode string gets 900x900.
		if(sPLOT.equals("2D")) {
      this.setSize(new Dimension(900, 700));
		}
    else {
    	this.setSize(new Dimension(900, 900));
    }

    Dimension ScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Pins the frame 10 pixels from the top right corner: on a 1920-pixel-wide screen, x is 1920 -
    // 900 - 10 = 1010 and y is 10.
    this.setLocation(ScreenSize.width - this.getSize().width - 10, 10);
    this.setResizable(true);
    this.setVisible(true);
  }

  public void refresh() {
    panel.repaint();
  }

  public class plotXYHistogramFrame_WindowListener extends WindowAdapter {

    public void windowClosing(WindowEvent e) {

      // The notifier is optional; with null, closing only runs close().
      if(notifier != null) {
        notifier.notifyObservers(new String("Close Plot Control"));
      }
    }
  }

	public BufferedImage getImage() {

   	BufferedImage bImage = null;
    if(panel != null) {
     bImage = panel.getImage();
    }
  	return bImage;
  }

  /**
   * Unlike setData and setTriangle, this and the other plain forwarders do not check panel, so
   * they may be called only before close() sets it to null.
   */
  public void setLegend(int iLegend, plotSymbolStruct[] stLegend) {
    panel.setLegend(iLegend, stLegend);
  }

  public void setData(plotXYStruct stPlot) {
  	if(panel != null) {
  		panel.setData(stPlot);
  	}
  }

  public void setTriangle(int nz, String[] sz, double xyz[][]) {
  	if(panel != null) {
  		panel.setTriangle(nz, sz, xyz);
  	}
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

  public void setXAxis(String sLabel, int iLog, double dStart,
      double dEnd, double dStep, int iCycles) {
    panel.setXAxis(sLabel, iLog, dStart, dEnd, dStep, iCycles);
  }

  public void setYAxis(String sLabel, int iLog, double dStart,
      double dEnd, double dStep, int iCycles) {
    panel.setYAxis(sLabel, iLog, dStart, dEnd, dStep, iCycles);
  }

  public void setZAxis(String sLabel, int iLog, double dStart,
      double dEnd, double dStep, int iCycles) {
    panel.setZAxis(sLabel, iLog, dStart, dEnd, dStep, iCycles);
  }

  public void close() {

    // Lets go of the plotXYStruct the caller passed in; the other plot windows share it.
    stPlot = null;

    if(panel != null) {
      panel.close();
    }
    panel = null;

    sPLOT = null;

    dispose();
  }

}
