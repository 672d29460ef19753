/*
 * Animates a list of plots by showing one item at a time. iCurrent picks the item, and each paint
 * renders it afresh through plotXYZDataImage.makePlotImage. The timer, stepAction, setEvent,
 * setChanges and stopAnimation move iCurrent through setCurrent, which repaints. The timer is
 * created only when the panel is built with a non-null list, so startAnimation, pauseAnimation,
 * stopAnimation and setDelay rely on that having happened.
 */
package plot;

import iqstrat.iqstratHeadersListStruct;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;
import javax.swing.Timer;

import quake.quakeSensorsStruct;

import util.utilLandGridListStruct;

public class plotXYZAnimationPanel extends JPanel {

  /**
   * Defaults for iAction and iGrid, which makePlotImage passes on to plotXYZData's setStatus and
   * setGrid.
   */
  public static final int _OFF = 0;
  public static final int _ON = 1;

  /**
   * Directions accepted by stepAction; any other value is ignored.
   */
  public static final int PREVIOUS = 0;
  public static final int NEXT = 1;

  private int iAction = _ON;
  private int iGrid = _ON;

  private plotXYListStruct stList = null;
  private iqstratHeadersListStruct stWells = null;
  private quakeSensorsStruct stSensor = null;
  private utilLandGridListStruct stGrid = null;

  /**
   * Index into stList.stItem of the plot being shown.
   */
  private int iCurrent = 0;
  /**
   * Number of frames, counted at init() and again by setChanges.
   */
  private int iPicture = 0;
  private Image picture = null;
  /**
   * Timer period in milliseconds; 500 gives two frames a second.
   */
  private int delay = 500;
  private Timer timer = null;

 	public plotXYZAnimationPanel(int iAction, int iGrid,
  		plotXYListStruct stList, iqstratHeadersListStruct stWells,
      quakeSensorsStruct stSensor, utilLandGridListStruct stGrid) {

    try {

      this.iAction = iAction;
      this.iGrid = iGrid;
      this.stList = stList;
      this.stWells = stWells;
      this.stSensor = stSensor;
      this.stGrid = stGrid;

 			init();

    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  //Initialize
  public void init() {

  	if(stList != null) {

      if(stList.iCount > 0) {

        // Adds one per item, so starting from zero, iPicture ends equal to stList.iCount.
        for(int i = 0; i < stList.iCount; i++) {
          iPicture++;
        }
      }
      // The timer is made even for an empty list, but not for a null one.
      initTimer();
    }
  }

  public void paint(Graphics g) {

  	super.paintComponent(g);

    Graphics2D g2 = (Graphics2D)g;

    // Re-renders on every paint rather than caching, so whenever the panel is painted, stList must
    // be non-null with more than iCurrent items.
    picture = plotXYZDataImage.makePlotImage(iAction, iGrid, 
      stList.stItem[iCurrent], stWells, stSensor, stGrid);

    if(picture != null) {
    	g2.drawImage(picture, 0, 0, this);
    }
    else {
      //Debug
      System.out.println("Picture: " + iCurrent + " Does NOT Exist");
    }
  }

	public BufferedImage getImage() {

		// Uses the same 900x700 size as the image makePlotImage returns, drawn over a white
		// backdrop; null is returned when no picture was made.
		int iHeight = 700;
		int iWidth = 900;

    BufferedImage tmp = null;
    picture = plotXYZDataImage.makePlotImage(iAction, iGrid, 
      stList.stItem[iCurrent], stWells, stSensor, stGrid);

    if(picture != null) {

      tmp = new BufferedImage(iWidth, iHeight, BufferedImage.TYPE_INT_RGB);
      Graphics2D g2 = tmp.createGraphics();

      g2.setColor(Color.white);
      g2.fillRect(0, 0, iWidth, iHeight);

     	g2.drawImage(picture, 0, 0, this);
      g2.dispose();
    }
  	return tmp;
  }

  public void close() {

  	stList = null;

  	stWells = null;
    stSensor = null;
    stGrid = null;

    iCurrent = 0;
    picture = null;
    iPicture = 0;
    // A running timer is stopped, so it no longer steps or holds this panel.
    if(timer != null) timer.stop();
    timer = null;
  }

  public void setChanges(int iAction, int iGrid, plotXYListStruct stList) {
    this.iAction = iAction;
    this.iGrid = iGrid;
    this.stList = stList;
    // The new list is shown from its first picture.
    this.iPicture = stList.iCount;
    setCurrent(0);
  }

  public void setEvent(int iVal) {
  	// Accepts only the index of a picture; -1, no row selected, is ignored.
  	if((iVal >= 0) && (iVal < iPicture)) {
      setCurrent(iVal);
    }
  }

  public void setDelay(int iDelay) {
    this.delay = iDelay;
    timer.setDelay(this.delay);
  }

  //Initialize Timer
  private void initTimer() {
  	timer = new Timer(this.delay, new animateAction());
    // An initial delay of 0 makes the first step happen as soon as the timer starts, and
    // coalescing merges queued ticks when painting falls behind.
    timer.setInitialDelay(0);
    timer.setCoalesce(true);
  }

  //Start Animation
  public void startAnimation() throws Exception {
    if(!timer.isRunning() ) {
      timer.start();
    }
  }

  //Pause Animation
  public void pauseAnimation() throws Exception {
    // Pausing keeps iCurrent, so a later start resumes from the same frame.
    if(timer.isRunning() ) {
      timer.stop();
    }
  }

  //Stop Animation
  public void stopAnimation() throws Exception {
    // Rewinds to the first frame, whether the timer was running or paused.
    if(timer.isRunning() ) {
      timer.stop();
    }
    setCurrent(0);
  }

  public void stepAction(int iAction) {

    switch (iAction) {
      case PREVIOUS:
        // Steps wrap around: with 5 pictures, PREVIOUS from 0 goes to 4 and NEXT from 4 goes back
        // to 0.
        if(iCurrent == 0) {
          setCurrent(iPicture - 1);
        }
        else {
          setCurrent(iCurrent - 1);
        }
        break;
      case NEXT:
        if(iCurrent < iPicture - 1) {
          setCurrent(iCurrent + 1);
        }
        else {
          setCurrent(0);
        }
        break;
    }
  }

  //Increment One Epsode
  class animateAction implements ActionListener {

    public void actionPerformed(ActionEvent evt) {

      // Each tick runs on the Swing event thread and advances like stepAction(NEXT), looping back
      // to the first picture after the last.
      if (iCurrent < iPicture - 1) {
        setCurrent(iCurrent + 1);
      }
      else {
        setCurrent(0);
      }
    }
  }

  private void setCurrent(int iVal) {
    iCurrent = iVal;
    repaint();
  }
}
