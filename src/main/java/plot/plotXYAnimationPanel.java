/*
 * Cycles through the plots of a plotXYListStruct and shows one at a time. iCurrent indexes
 * stList.stItem and iPicture holds the number of plots. Each paint renders the current item off
 * screen through plotXYDataImage and draws it at the origin. A Swing Timer, created in init() only
 * when a list is given, moves iCurrent on by one at each tick and wraps to zero after the last
 * plot. Stepping, event selection, setChanges and stop set iCurrent directly through setCurrent,
 * which repaints. The timer must exist before the start, pause, stop and delay calls; close()
 * stops it and clears the state.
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

public class plotXYAnimationPanel extends JPanel {
	/**
	 * The values of iAction and iGrid, which plotXYData gets through setStatus and setGrid.
	 */
	public static final int _OFF = 0;
	public static final int _ON = 1;

	// Step directions:
	public static final int PREVIOUS	= 0;
	/**
	 * The directions that stepAction accepts.
	 */
	public static final int NEXT		= 1;

	// Main Forms:
	private int iAction = _ON;
	private int iGrid = _ON;

// Animation:
// List of the plots to animate.
	private plotXYListStruct stList = null;

// The wells:
	private iqstratHeadersListStruct stWells = null;
// The sensors:
	private quakeSensorsStruct stSensor = null;
// The land grid:
	private utilLandGridListStruct stGrid = null;

	/**
	 * Kept within 0 to iPicture - 1 by the wrap rules in stepAction and animateAction.
	 */
	private int iCurrent = 0;
	private int iPicture = 0;
	private Image picture = null;
	
	/**
	 * Time between animation frames, in milliseconds.
	 */
	private int delay = 500;
	private Timer t = null;

	public plotXYAnimationPanel(int iAction, int iGrid, plotXYListStruct stList,
		iqstratHeadersListStruct stWells,
		quakeSensorsStruct stSensor, utilLandGridListStruct stGrid) {
		try {
			this.iAction = iAction;
			this.iGrid = iGrid;
			this.stList = stList;
			this.stWells = stWells;
			this.stSensor = stSensor;
			this.stGrid = stGrid;
			
			init();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The loop leaves iPicture equal to stList.iCount, or still 0 when the count is zero or
	 * negative; with a null list no timer is made.
	 */
	public void init() {
		if ( stList != null ) {
			if ( stList.iCount > 0 ) {
				for ( int i = 0; i < stList.iCount; i++ ) {
					iPicture++;
				}
			}
			initTimer();
		}
	}
	public void paint(Graphics g) {
	        super.paintComponent(g);
	        Graphics2D g2d = (Graphics2D)g;
		// The image is rebuilt from the current item on every paint, so a changed list or setting
		// shows on the next repaint.
		picture = plotXYDataImage.makePlotImage(iAction,
			iGrid, stList.stItem[iCurrent], stWells, stSensor, stGrid);
		if (picture != null) {
			g2d.drawImage(picture, 0, 0, this);
		} else {
			System.out.println ("Picture: " + iCurrent + " Does NOT Exist");
		}
	}

	/**
	 * Renders the current plot again instead of reusing the painted picture, then copies it onto a
	 * white 900 by 700 RGB image; the result is null if rendering gave no image.
	 */
	public BufferedImage getImage() {
		BufferedImage bImage = null;
		int width = 900, height = 700;

		picture = plotXYDataImage.makePlotImage(iAction,
			iGrid, stList.stItem[iCurrent], stWells, stSensor, stGrid);

		if ( picture != null ) {
			bImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
			Graphics2D g2d = bImage.createGraphics();

			// Background:
			g2d.setColor(Color.white);
			g2d.fillRect(0, 0, width, height);
			g2d.drawImage(picture, 0, 0, this);
			g2d.dispose();
		} 
		return bImage;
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
		if ( t != null ) t.stop();
		t = null;
	}

	/**
	 * The new list is shown from its first picture.
	 */
	public void setChanges(int iAction, int iGrid, plotXYListStruct stList) {
		this.iAction = iAction;
		this.iGrid = iGrid;
		this.stList = stList;
		// iPicture takes the new count, so stList must not be null here.
		iPicture = stList.iCount;
		setCurrent(0);
	}

	public void setEvent(int iIndex) {
		// Only indices of a picture are accepted; -1, no row selected, is ignored.
		if ( (iIndex >= 0) && (iIndex < iPicture) ) {
			setCurrent(iIndex);
		}
	}

	/**
	 * Changes both the stored value and the timer, so the next tick uses the new period.
	 */
	public void setDelay(int iDelay) {
		delay = iDelay;
		t.setDelay(iDelay);
	}

	// Called from init():
	private void initTimer() {
		// With no initial delay the first tick comes at once; coalescing merges queued ticks when
		// painting lags, so frames are skipped rather than bunched up.
		t = new Timer(delay, new animateAction());
		t.setInitialDelay(0);
		t.setCoalesce(true);
	}

	public void startAnimation() throws Exception {
		if ( !t.isRunning() )
			t.start();
	}

	public void pauseAnimation() throws Exception {
		if ( t.isRunning() ) t.stop();
	}

	public void stopAnimation() throws Exception {
		// Returns to the first picture, whether the timer was running or paused.
		if ( t.isRunning() ) {
			t.stop();
		}

		// Display:
		setCurrent(0);
	}

	public void stepAction(int iStep) {
		switch ( iStep ) {
			case PREVIOUS:
				// Wraps backwards: with 5 pictures, the one before 0 is 4.
				if ( (iCurrent == 0) ) {
					setCurrent(iPicture - 1);
				} else { 
					setCurrent(iCurrent - 1);
				}
				break;
			case NEXT:
				// Wraps forwards: with 5 pictures, the one after 4 is 0.
				if ( (iCurrent < iPicture-1) )
					setCurrent(iCurrent + 1);
		    	else
			    	setCurrent(0);
				break;
			default:
		}
	}

// Animate Next/cycle:
	class animateAction implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// The same forward wrap as NEXT: with 3 pictures the index runs 0, 1, 2, 0, ...
			if ( iCurrent < iPicture-1 )
				setCurrent(iCurrent + 1);
			else
				setCurrent(0);
		}
	}

// Paint:
	private void setCurrent(int i) {
		// Every change of index goes through here, so the panel always repaints to show the new
		// plot.
		iCurrent = i;
		repaint();
	}
}
