/*
 * Renders one plot to a 900 by 700 off-screen image. A temporary Frame is made displayable so it
 * can create the image, and is then disposed. A plotXYData built for the plot draws onto the image
 * once it has been filled white. The two overloads differ only in whether sensors and a land grid
 * are passed and a grid setting is applied.
 */
package plot;

import iqstrat.iqstratHeadersListStruct;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;

import quake.quakeSensorsStruct;

import util.utilLandGridListStruct;

public class plotXYDataImage extends Canvas {
	public static Image makePlotImage (int iAction, plotXYStruct st,
		iqstratHeadersListStruct stWells) {
		Frame frame = new Frame();
		// createImage needs a displayable component; addNotify makes the frame displayable without
		// showing it.
		frame.addNotify();

	// Draw the plot off screen:
		plotXYData panel = new plotXYData(-1, st, stWells);
		int  width = 900, height = 700;
		panel.setStatus(iAction);
		Image i = frame.createImage(width, height);
		// The frame is not needed once the image exists; drawing goes through the image's own
		// graphics.
		frame.dispose();
        Graphics g2d = i.getGraphics();

		// Background:
		g2d.setColor(Color.white);
		g2d.fillRect(0, 0, width, height);

		panel.draw(g2d);
		g2d.dispose();
		return i;
	}

	public static Image makePlotImage (int iAction, int iGrid, plotXYStruct st,
		iqstratHeadersListStruct stWells,
		quakeSensorsStruct stSensor, utilLandGridListStruct stGrid) {

		Frame frame = new Frame();
		frame.addNotify();

	// Draw the plot off screen:
		plotXYData panel = new plotXYData(-1, st, stWells, stSensor, stGrid);
		int  width = 900, height = 700;
		panel.setStatus(iAction);
		panel.setGrid(iGrid);
		Image i = frame.createImage(width, height);
		frame.dispose();
        Graphics g2d = i.getGraphics();

		// Background:
		g2d.setColor(Color.white);
		g2d.fillRect(0, 0, width, height);

		panel.draw(g2d);
		g2d.dispose();
		
		return i;
	}	
}
