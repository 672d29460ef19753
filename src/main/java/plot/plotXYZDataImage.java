/*
 * Renders a single plotXYStruct into a 900x700 off-screen image. A throwaway Frame supplies the
 * image, plotXYZData draws onto a white background, and the image is returned. The second overload
 * also passes sensors and a land grid and applies the grid setting.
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

public class plotXYZDataImage extends Canvas {

//Return Graphics Picture
  public static Image makePlotImage(int iAction, plotXYStruct st,
      iqstratHeadersListStruct stWells) {

    Frame frame = new Frame();
    // addNotify makes the frame displayable, which createImage needs in order to return an image
    // instead of null.
    frame.addNotify();

    plotXYZData plot = new plotXYZData(-1, st, stWells);

    int iWidth = 900;
    int iHeight = 700;

    plot.setStatus(iAction);
    Image image = frame.createImage(iWidth, iHeight);
    // The frame is released as soon as the image exists; only the image is drawn into afterwards.
    frame.dispose();

    Graphics g = image.getGraphics();

    g.setColor(Color.white);
    g.fillRect(0, 0, iWidth, iHeight);

    plot.draw(g);
    g.dispose();
    return image;
  }

 	public static Image makePlotImage(int iAction, int iGrid,
 		plotXYStruct st, iqstratHeadersListStruct stWells,
    quakeSensorsStruct stSensor, utilLandGridListStruct stGrid) {

    Frame frame = new Frame();
    frame.addNotify();

    plotXYZData plot = new plotXYZData(-1, st, stWells, stSensor,
      stGrid);

    int iWidth = 900;
    int iHeight = 700;

    plot.setStatus(iAction);
    plot.setGrid(iGrid);
    Image image = frame.createImage(iWidth, iHeight);
    frame.dispose();

    Graphics g = image.getGraphics();

    g.setColor(Color.white);
    g.fillRect(0, 0, iWidth, iHeight);

    plot.draw(g);
    g.dispose();
    return image;
  }
}
