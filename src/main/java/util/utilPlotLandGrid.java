/*
 * Draws a land-survey grid onto an AWT Canvas from a list structure whose items each hold latitude
 * and longitude vertex arrays plus section, township and range strings. Each vertex maps linearly
 * into a pixel rectangle: longitude sets X, and latitude sets an inverted Y, between the limits
 * held in the dXMin..dYMax fields. Those limits come from the constructor, from setXYLimt, or from
 * the data plus a 5% margin. paint calls draw, which lays a white background and then outlines
 * sections and major "S 0" blocks. When the list is empty, draw paints hundredth-degree lines
 * instead. draw3D takes a separate skewed projection that outlines and labels the "S 0" blocks.
 */
package util;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JOptionPane;

/************************************************************************************************************/
// This is class for plotting ("drawing") land grid
/************************************************************************************************************/
public class utilPlotLandGrid extends Canvas
{
	// para.
	public static final int COUNTY_GRID = 0;
	/**
	 * AREA_GRID picks the lighter colours in every grid method, and drawSTRGrid leaves out section
	 * text for it.
	 */
	public static final int AREA_GRID = 1;
	/**
	 * NO_TEXT is the default mode. The major-grid methods skip township and range text for it, but
	 * drawSTRGrid tests only for AREA_GRID and still writes section text.
	 */
	public static final int NO_TEXT = 2;

	// define variables
	private int iGrid = NO_TEXT;
	/**
	 * Every drawing method reads iCount from this list directly, so it must be set before the
	 * first paint.
	 */
	private utilLandGridListStruct stLandGrid = null;
	/**
	 * Pixel origin of the plot rectangle. The two size-only constructors set it to 0.
	 */
	private int iXBegin = 0, iYBegin = 0;
	private int iWidth = 0, iHeight = 0;// X and Y length for the canvas
	/**
	 * The span dXMax - dXMin divides every X transformation, so equal limits give infinite or NaN
	 * ratios before the cast to int.
	 */
	private double dXMax = 0, dXMin = 0;// X max and min for the canvas
	private double dYMax = 0, dYMin = 0;// Y max and min for the canvas

	/**********************************************************************************************************/
	// constructor
	/**********************************************************************************************************/
	public utilPlotLandGrid(utilLandGridListStruct stInLandGrid, int iInXBegin, int iInYBegin, int iInXEnd, int iInYEnd,
			double dInXMin, double dInXMax, double dInYMin, double dInYMax, int iInGrid)
	{
		try
		{
			stLandGrid = stInLandGrid;// input land grid
			iXBegin = iInXBegin;
			iYBegin = iInYBegin;
			// Width and height are end minus begin. For example, begin 20 and end 420 give a width
			// of 400 that starts at pixel 20.
			iWidth = iInXEnd - iXBegin;
			iHeight = iInYEnd - iYBegin;
			dXMin = dInXMin;
			dXMax = dInXMax;
			dYMin = dInYMin;
			dYMax = dInYMax;
			iGrid = iInGrid;
		} 
		catch (Exception ex)
		{
			JOptionPane.showMessageDialog(null, "utilPlotLandGrid(): " + ex.getMessage(), "ERROR", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**********************************************************************************************************/
	// constructor
	/**********************************************************************************************************/
	public utilPlotLandGrid(utilLandGridListStruct stInLandGrid, int iInWidth, int iInHeight, double dInXMin,
			double dInXMax, double dInYMin, double dInYMax, int iInGrid)
	{
		try
		{
			stLandGrid = stInLandGrid;// input land grid
			iXBegin = 0;
			iYBegin = 0;
			// iXBegin is 0 here, so the width is exactly iInWidth.
			iWidth = iInWidth - iXBegin;
			iHeight = iInHeight - iYBegin;
			dXMin = dInXMin;
			dXMax = dInXMax;
			dYMin = dInYMin;
			dYMax = dInYMax;
			iGrid = iInGrid;
		} 
		catch (Exception ex)
		{
			JOptionPane.showMessageDialog(null, "utilPlotLandGrid(): " + ex.getMessage(), "ERROR", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**********************************************************************************************************/
	// constructor
	/**********************************************************************************************************/
	public utilPlotLandGrid(utilLandGridListStruct stInLandGrid, int iInWidth, int iInHeight, int iInGrid)
	{
		try
		{
			stLandGrid = stInLandGrid;// input land grid
			iXBegin = 0;
			iYBegin = 0;
			iWidth = iInWidth - iXBegin;
			iHeight = iInHeight - iYBegin;
			getMinMaxPosition();
			iGrid = iInGrid;
		}
		catch (Exception ex)
		{
			JOptionPane.showMessageDialog(null, "utilPlotLandGrid(): " + ex.getMessage(), "ERROR", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**********************************************************************************************************/
	// get the X and Y min and max
	/**********************************************************************************************************/
	private void getMinMaxPosition()
	{
		// define variables
		int iCount = 0;
		// These hold running extremes across every vertex of every item. They start at 0, so they
		// matter only once the first vertex seeds them.
		double dYMinTemp = 0.0, dYMaxTemp = 0.0, dXMinTemp = 0, dXMaxTemp = 0.0;
		double dXDiff = 0, dYDiff = 0;

		// loop all land grid
		for (int ii = 0; ii < stLandGrid.iCount; ii++)
		{
			// loop all points
			for (int jj = 0; jj < stLandGrid.stItem[ii].iTotal; jj++)
			{
				// initial the max and min only one time
				if (iCount == 0)
				{
					// iCount only goes from 0 to 1, so only the very first vertex seeds all four
					// extremes. With no vertices at all, every limit ends as 0.0 and so does the
					// margin.
					dYMinTemp = stLandGrid.stItem[ii].dLatitude[jj];
					dYMaxTemp = stLandGrid.stItem[ii].dLatitude[jj];
					dXMinTemp = stLandGrid.stItem[ii].dLongitude[jj];
					dXMaxTemp = stLandGrid.stItem[ii].dLongitude[jj];
					iCount++;
				}
				// keep the Y min
				if (dYMinTemp > stLandGrid.stItem[ii].dLatitude[jj])
					dYMinTemp = stLandGrid.stItem[ii].dLatitude[jj];
				// keep the Y max
				if (dYMaxTemp < stLandGrid.stItem[ii].dLatitude[jj])
					dYMaxTemp = stLandGrid.stItem[ii].dLatitude[jj];
				// keep the X min
				if (dXMinTemp > stLandGrid.stItem[ii].dLongitude[jj])
					dXMinTemp = stLandGrid.stItem[ii].dLongitude[jj];
				// keep the X max
				if (dXMaxTemp < stLandGrid.stItem[ii].dLongitude[jj])
					dXMaxTemp = stLandGrid.stItem[ii].dLongitude[jj];
			}
		}
		dXMin = dXMinTemp;
		dXMax = dXMaxTemp;
		dYMin = dYMinTemp;
		dYMax = dYMaxTemp;
		// Adds 5% of the span on each side so that edge polygons fit inside the rectangle. For
		// example, longitudes -98.0..-97.0 give a margin of 0.05, so the limits become
		// -98.05..-96.95.
		dXDiff = 0.05 * (dXMax - dXMin);
		dYDiff = 0.05 * (dYMax - dYMin);
		dXMin = dXMin - dXDiff;
		dXMax = dXMax + dXDiff;
		dYMin = dYMin - dYDiff;
		dYMax = dYMax + dYDiff;
	}

	/**********************************************************************************************************/
	// set X and Y axis max and min
	/**********************************************************************************************************/
	public void setXYLimt(double dMinX, double dMaxX, double dMinY, double dMaxY)
	{
		// re-set X and Y min and max
		dXMin = dMinX;
		dXMax = dMaxX;
		dYMin = dMinY;
		dYMax = dMaxY;
		// repaint asks AWT to call paint later, so the new limits take effect on the next redraw
		// and not during this call.
		repaint();
	}

	/**********************************************************************************************************/
	// draw land grid
	/**********************************************************************************************************/
	public void drawGrid(Graphics g)
	{
		int iPositionX = 0, iPositionY = 0;
		double dLatitude = 0, dLongitude = 0;

		// The int cast truncates toward zero to two decimals. For example, -97.456 becomes -97.45,
		// which lies above dXMin, while 39.456 becomes 39.45, which lies below it. The loops below
		// skip any line not strictly inside the limits.
		dLongitude = (int) (dXMin * 100) / 100.0;
		dLatitude = (int) (dYMin * 100) / 100.0;
		
		while(dLongitude < dXMax)
		{
			// With iWidth 400 and limits -98.05..-96.95, longitude -97.5 maps to 0.55/1.1*400 =
			// 200 pixels right of iXBegin.
			iPositionX = (int) (iWidth * (dLongitude - dXMin) / (dXMax - dXMin)); // Transformation
			iPositionX = iXBegin + iPositionX;
			if(dLongitude>dXMin && dLongitude<dXMax)
			{
				g.setColor(Color.lightGray);
				g.drawLine(iPositionX, iYBegin, iPositionX, iYBegin + iHeight);
			}
			// Each pass adds 0.01 degrees, giving one light-gray vertical line per hundredth of a
			// degree.
			dLongitude = dLongitude + 0.01;
		}
		
		while(dLatitude < dYMax)
		{
			iPositionY = (int) (iHeight * (dLatitude - dYMin) / (dYMax - dYMin)); // Transformation
			// Y is inverted so that higher latitudes sit nearer the top. Latitude dYMax lands on
			// iYBegin and dYMin lands on iYBegin + iHeight.
			iPositionY = iYBegin + iHeight - iPositionY;
			if(dLatitude>dYMin && dLatitude<dYMax)
			{
				g.setColor(Color.lightGray);
				g.drawLine(iXBegin, iPositionY, iXBegin + iWidth, iPositionY);
			}
			dLatitude = dLatitude + 0.01;
		}	
	}

	/**********************************************************************************************************/
	// draw land grid by using ST8R column
	/**********************************************************************************************************/
	public void drawSTRGrid(Graphics g)
	{
		// define variables
		double dLongitude = 0.0, dLatitude = 0.0;
		int iPositionX = 0, iPositionY = 0, iXMinTemp = 0, iXMaxTemp = 0, iYMinTemp = 0, iYMaxTemp = 0,
				iXOffSet = 0;
		int[] iXPosition = null;
		int[] iYPosition = null;

		// process only if we have data
		if (stLandGrid.iCount > 0)
		{

			// loop all msus
			for (int ii = 0; ii < stLandGrid.iCount; ii++)
			{
				// process only if we have data
				if (stLandGrid.stItem[ii].iTotal > 0)
				{
					// Fresh arrays are sized to this item's vertex count, because drawPolygon
					// takes the whole vertex list at once.
					iXPosition = new int[stLandGrid.stItem[ii].iTotal];
					iYPosition = new int[stLandGrid.stItem[ii].iTotal];
					iXOffSet = 0;
					// Transformation data
					for (int jj = 0; jj < stLandGrid.stItem[ii].iTotal; jj++)
					{
						dLongitude = stLandGrid.stItem[ii].dLongitude[jj];// read one by one
						iPositionX = (int) (iWidth * (dLongitude - dXMin) / (dXMax - dXMin)); // Transformation
						iXPosition[jj] = iXBegin + iPositionX;
						// keep the X offset
						if (jj == 0)
						{
							// The first vertex seeds the extremes. iXOffSet ends equal to
							// iXMinTemp, the polygon's left edge, which places the label.
							iXOffSet = iXPosition[jj];
							iXMinTemp = iXPosition[jj];
							iXMaxTemp = iXPosition[jj];
						}
						if (iXOffSet > iXPosition[jj])
							iXOffSet = iXPosition[jj];
						if (iXMinTemp > iXPosition[jj])
							iXMinTemp = iXPosition[jj];
						if (iXMaxTemp < iXPosition[jj])
							iXMaxTemp = iXPosition[jj];
						dLatitude = stLandGrid.stItem[ii].dLatitude[jj];// read one by one
						iPositionY = (int) (iHeight * (dLatitude - dYMin) / (dYMax - dYMin)); // Transformation
						// Uses the same inverted Y mapping as drawGrid, so iYMinTemp ends as the
						// polygon's top edge on screen.
						iYPosition[jj] = iYBegin + iHeight - iPositionY;
						// keep the Y offset
						if (jj == 0)
						{
							iYMinTemp = iYPosition[jj];
							iYMaxTemp = iYPosition[jj];
						}
						if (iYMinTemp > iYPosition[jj])
							iYMinTemp = iYPosition[jj];
						if (iYMaxTemp < iYPosition[jj])
							iYMaxTemp = iYPosition[jj];
					}

					// set the color
					if (iGrid == AREA_GRID)
						g.setColor(new Color(240, 240, 255));
					else
						g.setColor(Color.lightGray);

					// A polygon is drawn only if every projected vertex lies inside the rectangle,
					// so partly visible ones are skipped and not clipped. Outside AREA_GRID, the
					// label drops the first character of section, so "S 12" prints as " 12", 1 px
					// right of the left edge and 10 px below the top. section must have at least
					// one character for substring(1, length).
					if (iXMinTemp >= iXBegin && iXMaxTemp <= (iXBegin + iWidth) && iYMinTemp >= iYBegin
							&& iYMaxTemp <= (iYBegin + iHeight))
					{
						// set the font
						g.setFont(new Font("Monospaced", Font.BOLD, 9));

						// display the text
						if (iGrid != AREA_GRID)
							g.drawString(new String(stLandGrid.stItem[ii].section.substring(1, stLandGrid.stItem[ii].section.length())), iXOffSet + 1, iYMinTemp + 10);

						// drawPolygon closes the outline from the last vertex back to the first.
						g.drawPolygon(iXPosition, iYPosition, stLandGrid.stItem[ii].iTotal);
					}
				}
			}
		}
	}

	/**********************************************************************************************************/
	// draw the major land grid by using ST8R column
	/**********************************************************************************************************/
	public void drawMajorSTRGrid(Graphics g)
	{
		// define variables
		double dLongitude = 0.0, dLatitude = 0.0;
		// These mirror drawSTRGrid's locals. Only the colours, the font and the "S 0" filter
		// differ below.
		int iPositionX = 0, iPositionY = 0, iXMinTemp = 0, iXMaxTemp = 0, iYMinTemp = 0, iYMaxTemp = 0,
				iXOffSet = 0;
		int[] iXPosition = null;
		int[] iYPosition = null;

		// process only if we have data
		if (stLandGrid.iCount > 0)
		{

			// loop all msus
			for (int ii = 0; ii < stLandGrid.iCount; ii++)
			{
				// process only if we have data
				if (stLandGrid.stItem[ii].iTotal > 0)
				{
					// Every non-empty item is still projected, even though only "S 0" items are
					// drawn afterwards.
					iXPosition = new int[stLandGrid.stItem[ii].iTotal];
					iYPosition = new int[stLandGrid.stItem[ii].iTotal];
					iXOffSet = 0;
					// Transformation data
					for (int jj = 0; jj < stLandGrid.stItem[ii].iTotal; jj++)
					{
						dLongitude = stLandGrid.stItem[ii].dLongitude[jj];// read one by one
						iPositionX = (int) (iWidth * (dLongitude - dXMin) / (dXMax - dXMin)); // Transformation
						iXPosition[jj] = iXBegin + iPositionX;
						// keep the X offset
						if (jj == 0)
						{
							iXOffSet = iXPosition[jj];
							iXMinTemp = iXPosition[jj];
							iXMaxTemp = iXPosition[jj];
						}
						if (iXOffSet > iXPosition[jj])
							iXOffSet = iXPosition[jj];
						if (iXMinTemp > iXPosition[jj])
							iXMinTemp = iXPosition[jj];
						if (iXMaxTemp < iXPosition[jj])
							iXMaxTemp = iXPosition[jj];
						dLatitude = stLandGrid.stItem[ii].dLatitude[jj];// read one by one
						iPositionY = (int) (iHeight * (dLatitude - dYMin) / (dYMax - dYMin)); // Transformation
						iYPosition[jj] = iYBegin + iHeight - iPositionY;
						// keep the Y offset
						if (jj == 0)
						{
							iYMinTemp = iYPosition[jj];
							iYMaxTemp = iYPosition[jj];
						}
						if (iYMinTemp > iYPosition[jj])
							iYMinTemp = iYPosition[jj];
						if (iYMaxTemp < iYPosition[jj])
							iYMaxTemp = iYPosition[jj];
					}

					// set the color
					if (iGrid == AREA_GRID)
						g.setColor(Color.gray);
					else
						g.setColor(Color.darkGray);

					// set the font
					g.setFont(new Font("Monospaced", Font.BOLD, 11));

					// Uses the same whole-polygon containment test as drawSTRGrid, with the
					// 11-point font and darker colours.
					if (iXMinTemp >= iXBegin && iXMaxTemp <= (iXBegin + iWidth) && iYMinTemp >= iYBegin
							&& iYMaxTemp <= (iYBegin + iHeight))
					{
						// display the text
						if (iGrid != NO_TEXT && stLandGrid.stItem[ii].section.equals("S 0"))
						{
							// Township goes 10 px below the block's top edge and range goes 20 px
							// below it, both 2 px right of the left edge.
							g.drawString(stLandGrid.stItem[ii].sTownship, iXOffSet + 2, iYMinTemp + 10);
							g.drawString(stLandGrid.stItem[ii].sRange, iXOffSet + 2, iYMinTemp + 20);
						}

						// Only items whose section is exactly "S 0" get an outline here, whatever
						// the grid mode.
						if (stLandGrid.stItem[ii].section.equals("S 0"))
							g.drawPolygon(iXPosition, iYPosition, stLandGrid.stItem[ii].iTotal);
					}
				}
			}
		}
	}

	/**********************************************************************************************************/
	// draw the major land grid label by using ST8R column
	/**********************************************************************************************************/
	public void drawMajorSTRLabel(Graphics g)
	{
		// define variables
		double dLongitude = 0.0, dLatitude = 0.0;
		int iPositionX = 0, iPositionY = 0, iXMinTemp = 0, iXMaxTemp = 0, iYMinTemp = 0, iYMaxTemp = 0;
		int[] iXPosition = null;
		int[] iYPosition = null;
		// sLastRange, sLastTownship, sFirstRange and iRange persist across items, so the labels
		// depend on the order of items in the list.
		String sLastRange = "";
		String sLastTownship = "";
		String sFirstRange = "";
		// iRange starts at -1 so that the first township change brings it to 0. iXSection and
		// iYSection keep the last "S 0" block's left and top edges.
		int iXSectionTemp = 0, iYSectionTemp = 0, iRange = -1;
		int iXSection = 0, iYSection = 0;

		// process only if we have data
		if (stLandGrid.iCount > 0)
		{
			// loop all msus
			for (int ii = 0; ii < stLandGrid.iCount; ii++)
			{
				// process only if we have data
				if (stLandGrid.stItem[ii].iTotal > 0)
				{
					iXPosition = new int[stLandGrid.stItem[ii].iTotal];
					iYPosition = new int[stLandGrid.stItem[ii].iTotal];
					// These reset per item and track the running minimum X and Y, which are the
					// left and top edges on screen.
					iXSectionTemp = 0;
					iYSectionTemp = 0;
					// Transformation data
					for (int jj = 0; jj < stLandGrid.stItem[ii].iTotal; jj++)
					{
						dLongitude = stLandGrid.stItem[ii].dLongitude[jj];// read one by one
						iPositionX = (int) (iWidth * (dLongitude - dXMin) / (dXMax - dXMin)); // Transformation
						iXPosition[jj] = iXBegin + iPositionX;
						// keep the X offset
						if (jj == 0)
						{
							iXSectionTemp = iXPosition[jj];
							iXMinTemp = iXPosition[jj];
							iXMaxTemp = iXPosition[jj];
						}
						if (iXSectionTemp > iXPosition[jj])
							iXSectionTemp = iXPosition[jj];
						if (iXMinTemp > iXPosition[jj])
							iXMinTemp = iXPosition[jj];
						if (iXMaxTemp < iXPosition[jj])
							iXMaxTemp = iXPosition[jj];

						// For "S 0" items, iXSection copies the running minimum at each vertex and
						// ends as the block's left edge. Other items leave it holding the last "S
						// 0" value.
						if (stLandGrid.stItem[ii].section.equals("S 0"))
						{
							iXSection = iXSectionTemp;
						}

						dLatitude = stLandGrid.stItem[ii].dLatitude[jj];// read one by one
						iPositionY = (int) (iHeight * (dLatitude - dYMin) / (dYMax - dYMin)); // Transformation
						iYPosition[jj] = iYBegin + iHeight - iPositionY;
						// keep the Y offset
						if (jj == 0)
						{
							iYSectionTemp = iYPosition[jj];
							iYMinTemp = iYPosition[jj];
							iYMaxTemp = iYPosition[jj];
						}
						if (iYSectionTemp > iYPosition[jj])
							iYSectionTemp = iYPosition[jj];
						if (iYMinTemp > iYPosition[jj])
							iYMinTemp = iYPosition[jj];
						if (iYMaxTemp < iYPosition[jj])
							iYMaxTemp = iYPosition[jj];

						if (stLandGrid.stItem[ii].section.equals("S 0"))
						{
							// Likewise iYSection ends as the "S 0" block's top edge and supplies
							// the Y of its township label.
							iYSection = iYSectionTemp;
						}
					}

					// set the color and font
					if (iGrid == AREA_GRID)
						g.setColor(Color.gray);
					else
						g.setColor(Color.darkGray);
					// Sets the colour and font even for items that draw nothing. The text branch
					// switches to black.
					g.setFont(new Font("Monospaced", Font.BOLD, 11));

					// Labels need the same full on-screen containment as the outlines in
					// drawMajorSTRGrid.
					if (iXMinTemp >= iXBegin && iXMaxTemp <= (iXBegin + iWidth) && iYMinTemp >= iYBegin
							&& iYMaxTemp <= (iYBegin + iHeight))
					{
						if (iGrid != NO_TEXT && stLandGrid.stItem[ii].section.equals("S 0"))
						{
							// display the text
							g.setColor(Color.black);
							// sFirstRange is seeded only when item 0 itself passes every check
							// above. Otherwise it starts empty and the first range change sets it.
							if (ii == 0)
								sFirstRange = new String(stLandGrid.stItem[ii].sRange);
							// Counting and township labels happen only when the township string
							// changes between successive labelled items.
							if (!sLastTownship.equals(stLandGrid.stItem[ii].sTownship))
							{
								sLastTownship = new String(stLandGrid.stItem[ii].sTownship);
								// iRange counts township changes that keep the range held in
								// sFirstRange. The first block of a range moves it from -1 to 0,
								// and each further township moves it to 1 and beyond.
								if (sFirstRange.equals(stLandGrid.stItem[ii].sRange))
									iRange++;
								else if (!sFirstRange.equals(stLandGrid.stItem[ii].sRange) && ii < 2799)
								{
									// A new range at an index below 2799 restarts the count at 0
									// and becomes the new sFirstRange. At higher indices neither
									// branch runs and iRange keeps its value.
									iRange = 0;
									sFirstRange = new String(stLandGrid.stItem[ii].sRange);
								}
								// Township labels are written only for item indices 835 through
								// 2798. They sit 50 px left of the plot, 10 px below the block's
								// top edge.
								if (ii > 834 && ii < 2799)
								{
									g.drawString(stLandGrid.stItem[ii].sTownship, iXBegin - 50, iYSection + 10);
								}
							}
							// A range label is drawn when the range differs from the last one
							// labelled and iRange is below 1. For example, if range R1 spans
							// townships T1 and T2, R1 is printed at T1 with iRange 0 and not
							// again, and R2 is printed once when it appears.
							if (!sLastRange.equals(stLandGrid.stItem[ii].sRange))
							{
								if (iRange < 1)
								{
									sLastRange = new String(stLandGrid.stItem[ii].sRange);
									// The range text goes 10 px below the plot's bottom edge, 2 px
									// right of the block's left edge.
									g.drawString(stLandGrid.stItem[ii].sRange, iXSection + 2,iYBegin + iHeight + 10);
								}
							}
						}
					}
				}
			}
		}
	}

	/**********************************************************************************************************/
	// draw the major land grid by using ST8R column
	/**********************************************************************************************************/
	public void drawMajorSTRGrid(Graphics g, int iXBeginTemp, int iYBeginTemp, int iXEndTemp, int iYEndTemp,int iYThreeD, int iXThreeD)
	{
		// define variables
		double dXPositionTemp = 0.0, dYPositionTemp = 0.0;
		// This method works in pixels passed by the caller and uses the instance rectangle only
		// through dXMin..dYMax.
		double dXLongitude = 0.0, dYLatitude = 0.0;
		int iPositionX = 0, iXMinTemp = 0, iXMaxTemp = 0, iYMinTemp = 0, iYMaxTemp = 0;
		int[] iY3DPosition = null;
		int[] iY2DPosition = null;
		int[] iX3DPosition = null;
		int[] iX2DPosition = null;
		int iXNew = 0, iYNew = 0;
		double dXMinTemp = 0.0, dXMaxTemp = 0.0, dYMinTemp = 0.0, dYMaxTemp = 0.0;

		// process only if we have data
		if (stLandGrid.iCount > 0)
		{
			// loop all msus
			for (int ii = 0; ii < stLandGrid.iCount; ii++)
			{
				// process only if we have data
				if (stLandGrid.stItem[ii].iTotal > 0)
				{
					iY3DPosition = new int[stLandGrid.stItem[ii].iTotal];
					iY2DPosition = new int[stLandGrid.stItem[ii].iTotal];
					iX3DPosition = new int[stLandGrid.stItem[ii].iTotal];
					iX2DPosition = new int[stLandGrid.stItem[ii].iTotal];
					// The geographic and pixel extremes reset per item, so each polygon is tested
					// on its own.
					dXMinTemp = 0.0;
					dXMaxTemp = 0.0;
					dYMinTemp = 0.0;
					dYMaxTemp = 0.0;
					iXNew = 0;
					iYNew = 0;
					// Transformation data
					for (int jj = 0; jj < stLandGrid.stItem[ii].iTotal; jj++)
					{
						// keep the Y min and max
						dYLatitude = stLandGrid.stItem[ii].dLatitude[jj];
						// X 2d position is shifted by the latitude
						dXPositionTemp = (iXEndTemp - iXBeginTemp) * (dYLatitude - dYMin) / (dYMax - dYMin); // Transformation
						// X depends first on latitude, which skews the plane. For example, with
						// iXBeginTemp 50, iXEndTemp 150 and a latitude halfway between the limits,
						// the 2D X is 100.
						iX2DPosition[jj] = iXBeginTemp + (int) dXPositionTemp;
						dYPositionTemp = (iYEndTemp - iYBeginTemp) * (dYLatitude - dYMin) / (dYMax - dYMin); // Transformation
						iY2DPosition[jj] = iYBeginTemp + (int) dYPositionTemp;
						iY3DPosition[jj] = iY2DPosition[jj] + iYThreeD;
						// keep the Y offset
						if (jj == 0)
						{
							iYNew = iY3DPosition[jj];
							iYMinTemp = iY3DPosition[jj];
							iYMaxTemp = iY3DPosition[jj];
							// The geographic extremes are kept in degrees so that the containment
							// test below compares them with the limits directly.
							dYMinTemp = stLandGrid.stItem[ii].dLatitude[jj];
							dYMaxTemp = stLandGrid.stItem[ii].dLatitude[jj];
						}
						if (iYNew > iY3DPosition[jj])
							iYNew = iY3DPosition[jj];
						if (iYMinTemp > iY3DPosition[jj])
							iYMinTemp = iY3DPosition[jj];
						if (iYMaxTemp < iY3DPosition[jj])
							iYMaxTemp = iY3DPosition[jj];
						if (dYMinTemp > stLandGrid.stItem[ii].dLatitude[jj])
							dYMinTemp = stLandGrid.stItem[ii].dLatitude[jj];
						if (dYMaxTemp < stLandGrid.stItem[ii].dLatitude[jj])
							dYMaxTemp = stLandGrid.stItem[ii].dLatitude[jj];

						// X 3d position
						dXLongitude = stLandGrid.stItem[ii].dLongitude[jj];// read one by one
						// Longitude is scaled into iXThreeD pixels and added to the skewed X. For
						// example, iXThreeD 200 with longitude a quarter of the way across adds
						// 50.
						iPositionX = (int) (iXThreeD * (dXLongitude - dXMin) / (dXMax - dXMin)); // Transformation
						iX3DPosition[jj] = iX2DPosition[jj] + iPositionX;
						// keep the X offset
						if (jj == 0)
						{
							iXNew = iX3DPosition[jj];
							iXMinTemp = iX3DPosition[jj];
							iXMaxTemp = iX3DPosition[jj];
							dXMinTemp = stLandGrid.stItem[ii].dLongitude[jj];
							dXMaxTemp = stLandGrid.stItem[ii].dLongitude[jj];
						}
						if (iXNew > iX3DPosition[jj])
							iXNew = iX3DPosition[jj];
						if (iXMinTemp > iX3DPosition[jj])
							iXMinTemp = iX3DPosition[jj];
						if (iXMaxTemp < iX3DPosition[jj])
							iXMaxTemp = iX3DPosition[jj];
						if (dXMinTemp > stLandGrid.stItem[ii].dLongitude[jj])
							dXMinTemp = stLandGrid.stItem[ii].dLongitude[jj];
						if (dXMaxTemp < stLandGrid.stItem[ii].dLongitude[jj])
							dXMaxTemp = stLandGrid.stItem[ii].dLongitude[jj];
					}
					// iXNew becomes the horizontal midpoint of the projected polygon and anchors
					// its labels. For example, min 120 and max 180 give 150.
					iXNew = (iXMaxTemp + iXMinTemp) / 2;

					// set the color
					if (iGrid == AREA_GRID)
						g.setColor(Color.black);
					else
						g.setColor(Color.darkGray);

					// set the font
					g.setFont(new Font("Monospaced", Font.BOLD, 9));

					// Containment here is geographic. The item is drawn when all its degrees lie
					// within the limits, whatever its projected pixel positions.
					if (dXMinTemp >= dXMin && dXMaxTemp <= dXMax && dYMinTemp >= dYMin && dYMaxTemp <= dYMax)
					{
						// display the text
						if (iGrid != NO_TEXT && stLandGrid.stItem[ii].section.equals("S 0"))
						{
							// iYNew holds the minimum projected Y. Township goes 10 px below it at
							// the midpoint, and range goes 10 px left and 18 px below.
							g.drawString(stLandGrid.stItem[ii].sTownship, iXNew, iYNew + 10);
							g.drawString(stLandGrid.stItem[ii].sRange, iXNew - 10, iYNew + 18);
						}

						if (stLandGrid.stItem[ii].section.equals("S 0"))
							g.drawPolygon(iX3DPosition, iY3DPosition, stLandGrid.stItem[ii].iTotal);
					}
				}
			}
		}
	}

	/**********************************************************************************************************/
	// draw the major label of land grid by using ST8R column
	/**********************************************************************************************************/
	public void drawMajorSTRLabel(Graphics g, int iXBeginTemp, int iYBeginTemp, int iXEndTemp, int iYEndTemp,int iYThreeD, int iXThreeD)
	{
		// define variables
		double dXPositionTemp = 0.0, dYPositionTemp = 0.0;
		double dXLongitude = 0.0, dYLatitude = 0.0;
		int iPositionX = 0, iXMinTemp = 0, iXMaxTemp = 0, iYMinTemp = 0, iYMaxTemp = 0;
		int[] iY3DPosition = null;
		int[] iY2DPosition = null;
		int[] iX3DPosition = null;
		int[] iX2DPosition = null;
		int iXNew = 0, iYNew = 0;
		double dXMinTemp = 0.0, dXMaxTemp = 0.0, dYMinTemp = 0.0, dYMaxTemp = 0.0;
		// iXSectionTemp and iYSectionTemp carry an "S 0" block's label anchor. They reset to 0 for
		// every item, and only "S 0" items read them.
		int iXSectionTemp = 0, iYSectionTemp = 0;
		String sLastRange = "";
		String sLastTownship = "";
		int iRange = -1;
		String sFirstRange = "";
		// iX3DNew is the skewed X shifted by the full iXThreeD, and the last vertex's value
		// remains after the loop.
		int iX3DNew = 0;

		// process only if we have data
		if (stLandGrid.iCount > 0)
		{
			// loop all msus
			for (int ii = 0; ii < stLandGrid.iCount; ii++)
			{
				// process only if we have data
				if (stLandGrid.stItem[ii].iTotal > 0)
				{
					iY3DPosition = new int[stLandGrid.stItem[ii].iTotal];
					iY2DPosition = new int[stLandGrid.stItem[ii].iTotal];
					iX3DPosition = new int[stLandGrid.stItem[ii].iTotal];
					iX2DPosition = new int[stLandGrid.stItem[ii].iTotal];
					iXSectionTemp = 0;
					iYSectionTemp = 0;
					dXMinTemp = 0.0;
					dXMaxTemp = 0.0;
					dYMinTemp = 0.0;
					dYMaxTemp = 0.0;
					iXNew = 0;
					iYNew = 0;
					// Transformation data
					for (int jj = 0; jj < stLandGrid.stItem[ii].iTotal; jj++)
					{
						// keep the Y min and max
						dYLatitude = stLandGrid.stItem[ii].dLatitude[jj];
						// X 2d position is shifted by the latitude
						dXPositionTemp = (iXEndTemp - iXBeginTemp) * (dYLatitude - dYMin) / (dYMax - dYMin); // Transformation
						iX2DPosition[jj] = iXBeginTemp + (int) dXPositionTemp;
						dYPositionTemp = (iYEndTemp - iYBeginTemp) * (dYLatitude - dYMin) / (dYMax - dYMin); // Transformation
						iY2DPosition[jj] = iYBeginTemp + (int) dYPositionTemp;
						iY3DPosition[jj] = iY2DPosition[jj] + iYThreeD;
						// keep the Y offset
						if (jj == 0)
						{
							iYNew = iY3DPosition[jj];
							iYMinTemp = iY3DPosition[jj];
							iYMaxTemp = iY3DPosition[jj];
							dYMinTemp = stLandGrid.stItem[ii].dLatitude[jj];
							dYMaxTemp = stLandGrid.stItem[ii].dLatitude[jj];
						}
						if (iYNew > iY3DPosition[jj])
							iYNew = iY3DPosition[jj];
						if (iYMinTemp > iY3DPosition[jj])
							iYMinTemp = iY3DPosition[jj];
						if (iYMaxTemp < iY3DPosition[jj])
							iYMaxTemp = iY3DPosition[jj];
						// For "S 0" items this tracks the running minimum projected Y, ending at
						// the block's top edge.
						if (stLandGrid.stItem[ii].section.equals("S 0"))
							iYSectionTemp = iYNew;
						if (dYMinTemp > stLandGrid.stItem[ii].dLatitude[jj])
							dYMinTemp = stLandGrid.stItem[ii].dLatitude[jj];
						if (dYMaxTemp < stLandGrid.stItem[ii].dLatitude[jj])
							dYMaxTemp = stLandGrid.stItem[ii].dLatitude[jj];

						// X 3d position
						dXLongitude = stLandGrid.stItem[ii].dLongitude[jj];// read one by one
						iPositionX = (int) (iXThreeD * (dXLongitude - dXMin) / (dXMax - dXMin)); // Transformation
						iX3DPosition[jj] = iX2DPosition[jj] + iPositionX;
						iX3DNew = iX2DPosition[jj] + iXThreeD;
						// keep the X offset
						if (jj == 0)
						{
							iXNew = iX3DPosition[jj];
							iXMinTemp = iX3DPosition[jj];
							iXMaxTemp = iX3DPosition[jj];
							dXMinTemp = stLandGrid.stItem[ii].dLongitude[jj];
							dXMaxTemp = stLandGrid.stItem[ii].dLongitude[jj];
						}
						if (iXNew > iX3DPosition[jj])
							iXNew = iX3DPosition[jj];
						if (iXMinTemp > iX3DPosition[jj])
							iXMinTemp = iX3DPosition[jj];
						if (iXMaxTemp < iX3DPosition[jj])
							iXMaxTemp = iX3DPosition[jj];
						// The midpoint is recomputed at every vertex, so after the loop it is the
						// midpoint of the whole projected X range.
						iXNew = (iXMaxTemp + iXMinTemp) / 2;
						if (stLandGrid.stItem[ii].section.equals("S 0"))
							iXSectionTemp = iXNew;
						if (dXMinTemp > stLandGrid.stItem[ii].dLongitude[jj])
							dXMinTemp = stLandGrid.stItem[ii].dLongitude[jj];
						if (dXMaxTemp < stLandGrid.stItem[ii].dLongitude[jj])
							dXMaxTemp = stLandGrid.stItem[ii].dLongitude[jj];
					}

					// set the color
					if (iGrid == AREA_GRID)
						g.setColor(Color.gray);
					else
						g.setColor(Color.darkGray);

					// set the font
					g.setFont(new Font("Monospaced", Font.BOLD, 9));

					// Uses the same geographic containment test as the 3D drawMajorSTRGrid, so an
					// outline and its labels appear together.
					if (dXMinTemp >= dXMin && dXMaxTemp <= dXMax && dYMinTemp >= dYMin && dYMaxTemp <= dYMax)
					{

						if (iGrid != NO_TEXT && stLandGrid.stItem[ii].section.equals("S 0"))
						{
							// display the text
							g.setColor(Color.black);
							// This uses the same township-change counting and index windows as the
							// flat drawMajorSTRLabel, so each range is labelled once at the first
							// block of its run.
							if (ii == 0)
								sFirstRange = new String(stLandGrid.stItem[ii].sRange);
							if (!sLastTownship.equals(stLandGrid.stItem[ii].sTownship))
							{
								sLastTownship = new String(stLandGrid.stItem[ii].sTownship);
								if (sFirstRange.equals(stLandGrid.stItem[ii].sRange))
									iRange++;
								else if (!sFirstRange.equals(stLandGrid.stItem[ii].sRange) && ii < 2799)
								{
									iRange = 0;
									sFirstRange = new String(stLandGrid.stItem[ii].sRange);
								}
								if (ii > 834 && ii < 2799)
								{
									// The township label sits 50 px right of the far-shifted X and
									// 10 px below the block's top edge.
									g.drawString(stLandGrid.stItem[ii].sTownship, iX3DNew + 50, iYSectionTemp + 10);
								}
							}
							if (!sLastRange.equals(stLandGrid.stItem[ii].sRange))
							{
								if (iRange < 1)
								{
									sLastRange = new String(stLandGrid.stItem[ii].sRange);
									// The range label X is the block midpoint minus both origins,
									// and its Y is twice the vertical shift. For example, midpoint
									// 200, iXBeginTemp 50, iXBegin 0 and iYThreeD 30 put it at
									// (150, 60).
									g.drawString(stLandGrid.stItem[ii].sRange, iXSectionTemp - iXBeginTemp - iXBegin
											,2 * iYThreeD);
								}
							}
						}
					}
				}
			}
		}
	}

	/**********************************************************************************************************/
	// draw 3D image
	// iXThreeD: amount of pixel of X offset
	// iYThreeD: amount of pixel of Y offset
	/**********************************************************************************************************/
	public void draw3D(Graphics g, int iXBeginTemp, int iYBeginTemp, int iXEndTemp, int iYEndTemp, int iYThreeD,
			int iXThreeD)
	{
		// Outlines are drawn before labels, so the black text lands on top of them.
		drawMajorSTRGrid(g, iXBeginTemp, iYBeginTemp, iXEndTemp, iYEndTemp, iYThreeD, iXThreeD);
		drawMajorSTRLabel(g, iXBeginTemp, iYBeginTemp, iXEndTemp, iYEndTemp, iYThreeD, iXThreeD);
	}

	/**********************************************************************************************************/
	// draw the land grid
	/**********************************************************************************************************/
	public void draw(Graphics g)
	{
		// The white fill starts at the component origin and not at iXBegin/iYBegin, with the
		// plot's width and height.
		g.setColor(Color.white);
		g.fillRect(0, 0, iWidth, iHeight);

		// With an empty list drawGrid supplies the lines, and drawMajorSTRGrid then draws nothing
		// because it checks iCount itself.
		if (stLandGrid.iCount > 0)
		{
			drawSTRGrid(g);
			drawMajorSTRGrid(g);
		} 
		else
		{
			drawGrid(g);
			drawMajorSTRGrid(g);
		}
	}

	/**********************************************************************************************************/
	// paint the land grid
	/**********************************************************************************************************/
	public void paint(Graphics g)
	{
		// AWT calls paint whenever the Canvas needs redrawing, including after setXYLimt's
		// repaint, so each redraw rebuilds the whole image from the current limits.
		draw(g);
	} 
}
