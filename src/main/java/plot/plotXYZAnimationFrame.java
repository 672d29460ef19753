/*
 * Shows an animated sequence of 3D plots in a resizable window by hosting a plotXYZAnimationPanel
 * in a scroll pane. The constructor stores the plot list, wells, sensors and land grid, and jbInit
 * hands them to the panel. Afterwards every control method forwards to the panel and does nothing
 * once close() has cleared it. Closing the window runs close() through the anonymous adapter,
 * which stops the panel's timer and disposes the frame.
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

public class plotXYZAnimationFrame extends JFrame {

  private int iAction = 0;
  private int iGrid = 0;

  private plotXYListStruct stList = null;
  private plotXYZAnimationPanel panel = null;

  private iqstratHeadersListStruct stWells = null;
  private quakeSensorsStruct stSensor = null;
  private utilLandGridListStruct stGrid = null;

  /**
   * Construct the frame
   */
  public plotXYZAnimationFrame(int iAction, int iGrid, 
      plotXYListStruct stList, iqstratHeadersListStruct stWells,
      quakeSensorsStruct stSensor, utilLandGridListStruct stGrid) {

    // Any failure while building is printed and swallowed, which can leave the frame without a
    // panel.
    try {
      this.iAction = iAction;
      this.iGrid = iGrid;
      this.stList = stList;
      this.stWells = stWells;
      this.stSensor = stSensor;
      this.stGrid = stGrid;

      jbInit();
      this.addWindowListener(new plotXYZAnimationFrame_WindowListener());
    }
    catch(Exception e) {
      e.printStackTrace();
    }

  }

  //Component initialization
  private void jbInit() throws Exception {

    JScrollPane jScrollPane = new JScrollPane();
    getContentPane().setLayout(new BorderLayout());
    this.setTitle("KS Earthquake 3D Plot Animation");

    panel = new plotXYZAnimationPanel(iAction, iGrid, stList, stWells,
      stSensor, stGrid);
    getContentPane().add(jScrollPane, BorderLayout.CENTER);

    jScrollPane.getViewport().add(panel, null);

    //Add listener
    this.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        close();
      }
    });

    this.setSize(new Dimension(900, 700));

    Dimension ScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Places the frame 10 pixels from the right edge and centers it vertically: on a 1920x1080
    // screen, x is 1010 and y is (1080 - 700) / 2 = 190.
    this.setLocation(ScreenSize.width - this.getSize().width - 10,
      (ScreenSize.height - this.getSize().height) / 2);

    this.setResizable(true);
    this.setVisible(true);
  }

  public class plotXYZAnimationFrame_WindowListener extends WindowAdapter {

    public void windowClosing(WindowEvent e) {
     //Not Used
    }
  }

  public void close() {

    stList = null;

    stWells = null;
    stSensor = null;
    stGrid = null;

    // panel.close() stops its timer before the reference is dropped, so no frame step fires after
    // dispose.
    if(panel != null) {
      panel.close();
    }
    panel = null;

    dispose();
  }

  public BufferedImage getImage() {

   	BufferedImage bImage = null;
    if(panel != null) {
     bImage = panel.getImage();
    }
  	return bImage;
  }

  public void setChanges(int iAction, int iGrid, plotXYListStruct stList) {

    if(panel != null) {
      panel.setChanges(iAction, iGrid, stList);
    }
  }

  public void setEvent(int iIndex) {

    if(panel != null) {
      panel.setEvent(iIndex);
    }
  }

  public void setDelay(int iDelay) {

    // panel.setDelay uses the panel's timer without checks and is not wrapped in a try here, so it
    // throws if the panel was built with a null list and never created a timer.
    if(panel != null) {
      panel.setDelay(iDelay);
    }
  }

  public void startAnimation() {

    if(panel != null) {
      // The panel's controls throw when it has no timer. Such failures are ignored here, so start,
      // pause and stop simply do nothing in that case.
      try {
        panel.startAnimation();
      }
      catch(Exception e) {
        //Do nothing
      }
    }
  }

  public void pauseAnimation() {

    if(panel != null) {
      try {
        panel.pauseAnimation();
      }
      catch(Exception e) {
        //Do nothing
      }
    }
  }

  public void stopAnimation() {

    if(panel != null) {
      try {
        panel.stopAnimation();
      }
      catch(Exception e) {
        //Do nothing
      }
    }
  }

  public void stepAction(int iStep) {

    if(panel != null) {
      panel.stepAction(iStep);
    }
  }
}
