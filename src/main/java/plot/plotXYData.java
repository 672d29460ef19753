/*
 * Draws an AWT scatter plot of the data in a plotXYStruct, with optional overlays for well
 * locations, sensor locations and a land grid. Each constructor and data or axis setter converts
 * data coordinates into cached pixel arrays through convertDataToPixels, which also converts wells
 * and sensors. Painting only reads those arrays, so any change to limits, data or size must go
 * through a method that converts again. The plotXYStruct is shared by reference: the title and
 * axis setters write into it, and every repaint reads it. draw paints its layers in a fixed order,
 * and getImage reuses the same paint path to render into an offscreen image.
 */
package plot;

import iqstrat.iqstratHeadersListStruct;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import quake.quakeSensorsStruct;

import util.utilLandGridListStruct;
import util.utilPlotLandGrid;

/******************************************************************************

  plotXYData.java

*******************************************************************************/

//**********************************************************************
//**********************************************************************
//**********************************************************************
public class plotXYData extends Canvas
{
	/* Status options */
	public static final int _OFF       = 0;
	/**
	 * The linear grid methods also compare iTRS against _OFF and _ON, so the values 0 and 1 act as
	 * grid modes there as well.
	 */
	public static final int _ON        = 1;
	
	/* TRS options */
	private static final int COUNTY_GRID  = 0;
	/**
	 * AREA_GRID has the same value, 1, as _ON. draw uses it to choose the land grid. When no land
	 * grid exists, the same value makes the linear grids draw light major lines and no minor
	 * lines.
	 */
	private static final int AREA_GRID    = 1;
	private static final int NO_TEXT      = 2;
	
	/**
	 * draw calls drawWells only when this is _ON; any other value hides the wells.
	 */
	private int             iAction       = _ON;				// Include Well Locations Flag
	/**
	 * Holds one of the three constants above and is set through setGrid.
	 */
	private int             iTRS          = AREA_GRID;		// Print Grid Line Flag
	
	private int             iPlot         = -1;
	/**
	 * Held by reference, so the title and axis setters change the caller's object.
	 */
	private plotXYStruct   stPlot        = null;		
	/**
	 * When this is null no well pixels are computed, iWRows stays 0 and drawWells draws nothing.
	 */
	private iqstratHeadersListStruct stWells   = null;

	/* Grid */
	private int             iGrid         = 1;
	/**
	 * Only the five-argument constructor stores this.
	 */
	private utilLandGridListStruct  stGrid  = null;
	/**
	 * Built only when the five-argument constructor receives a grid. setData, setXAxis and
	 * setYAxis keep its limits in step with the axes.
	 */
	private utilPlotLandGrid       pGrid   = null;
	
	/* Plots */
	private plotMapping            plotMap = new plotMapping();

	/* Symbols */
	private plotWellStatusStruct stSymbols = new plotWellStatusStruct();
	
	/* Earthquake Data */
	private quakeSensorsStruct      stSensor = null;
  
	/* Plot Data */
	private int               iXBegin   = 80;				// x-coord of graph origin
	/**
	 * With iXBegin at 80, this leaves margins to the left of and above the plot rectangle for
	 * labels and titles. The rectangle runs from (iXBegin, iYBegin) to (iXBegin+iWidth,
	 * iYBegin+iHeight).
	 */
	private int               iYBegin   = 60;				// y-coord of graph origin
	/**
	 * The 500 defaults apply only until a plotXYStruct supplies a nonzero size.
	 */
	private int               iWidth    = 500;				// Width of plot portion only
	private int               iHeight   = 500;				// Height of plot portion only

	/**
	 * iRows, iX, iY and stSymbol are parallel: entry i of each describes data row i. drawPlotData
	 * needs stSymbol to hold at least iRows entries.
	 */
	private int               iRows     = 0;
	private int[]             iX        = null;			// iXRows x-coordinate pixels
	private int[]             iY        = null;			// iYRows y-coordinate pixels
	private plotSymbolStruct[] stSymbol = null;			// Pointer to symbols
	
	/**
	 * Parallel well arrays filled by convertWellDataToPixels. iWSymbol holds the status code
	 * chosen by getWellSymbol.
	 */
	private int               iWRows    = 0;
	private int[]             iWX       = null;			// iWXRows x-coordinate pixels
	private int[]             iWY       = null;			// iWYRows y-coordinate pixels
	private int[]             iWSymbol  = null;			// iSymbolRows plot symbols
						  
	/**
	 * Parallel sensor arrays filled by convertSensorsToPixels. The count stays 0 when no sensor
	 * data was given.
	 */
	private int               iSRows    = 0;
	private int[]             iSX       = null;			// x-coordinate pixels
	private int[]             iSY       = null;			// y-coordinate pixels

	/* Legend */
	private int               iLegend   = 0;			// Number of legend entries
	/**
	 * drawLegend reads the first iLegend entries, so iLegend must not exceed the length of this
	 * array.
	 */
	private plotSymbolStruct[] stLegend = null;			// Pointer to symbols for legend

	/* Plot Symbol */
	private plotSymbol pSymbol = new plotSymbol();

	/* Fill */
	private boolean            bFlag    = false;

/***********************************************************************
Constructor
***********************************************************************/
public plotXYData(int                   iPlot,    // Plot identifier 
				  plotXYStruct        stPlot,	  // Pointer to graph
				  iqstratHeadersListStruct stWells)  // Pointer to well data
{		
  // AWT's default update clears to this background colour before paint, which matches the white
  // fill that getImage uses.
  this.setBackground(Color.white);
  
  this.iPlot   = iPlot;
  this.stPlot  = stPlot;
  this.stWells = stWells;
  
  /* Dimensions */
  if(stPlot.iWidth != 0) this.iWidth = stPlot.iWidth;
  // A zero width or height in the struct keeps the current value, which here is the 500 default.
  if(stPlot.iHeight != 0) this.iHeight = stPlot.iHeight;
  
	/* Convert data to pixels */
	this.iRows = stPlot.iRows;
	// A null symbol array leaves stSymbol as it was, which is null in a new object. The struct
	// therefore has to carry symbols whenever iRows is above zero.
	if(stPlot.stSymbols != null) this.stSymbol = stPlot.stSymbols;

	/* Legend */
	this.iLegend   = stPlot.iLegend;
	if(stPlot.stLegend != null) this.stLegend = stPlot.stLegend;
	
	/* Convert to pixels */
	convertDataToPixels();
	
}

/***********************************************************************
Constructor
***********************************************************************/
public plotXYData(int                      iPlot,   // Plot identifier 
				  plotXYStruct             stPlot,  // Pointer to XY structure
				  iqstratHeadersListStruct     stWells, // Pointer to well data
				  quakeSensorsStruct         stSensor,// Pointer to sensor data
				  utilLandGridListStruct stGrid)  // Pointer to landgrid data
{		
  // Same setup as the three-argument constructor, plus the sensor and land-grid sources. stSensor
  // has to be assigned before the conversion below because convertDataToPixels reads it.
  this.setBackground(Color.white);
  
  this.iPlot   = iPlot;
  this.stPlot  = stPlot;
  this.stWells = stWells;
  this.stSensor= stSensor;
  this.stGrid  = stGrid;
  
  /* Dimensions */
  if(stPlot.iWidth != 0) this.iWidth = stPlot.iWidth;
  if(stPlot.iHeight != 0) this.iHeight = stPlot.iHeight;
  
	/* Convert data to pixels */
	this.iRows = stPlot.iRows;
	if(stPlot.stSymbols != null) this.stSymbol = stPlot.stSymbols;

	/* Legend */
	this.iLegend   = stPlot.iLegend;
	if(stPlot.stLegend != null) this.stLegend = stPlot.stLegend;
	
	/* Convert to pixels */
	convertDataToPixels();

	/* Grid */
	if(stGrid != null) 
	{
		// Passes the plot rectangle corners and the current data limits, so the land grid is drawn
		// in the same pixel space as the data.
		this.pGrid = new utilPlotLandGrid(
			stGrid,iXBegin,iYBegin,iWidth+iXBegin,iHeight+iYBegin,
			stPlot.dXMinimum,stPlot.dXMaximum,
			stPlot.dYMinimum,stPlot.dYMaximum,
			this.iGrid);
	}
	
}

/***********************************************************************
Destructor
***********************************************************************/
public void close() 
{	
	// Drops every held reference. After close the object must not be drawn or updated: stSymbols,
	// pSymbol and plotMap are null, and the conversion and drawing code dereference them.
	stPlot = null;
	stWells = null;
	stSymbols = null;
	stSensor = null;
	stGrid = null;
	iX = null;
	iY = null;
	stSymbol = null;
	stLegend = null;
	iWX = null;
	iWY = null;
	iWSymbol = null;
	iSX = null;
	iSY = null;
	
	// Helpers that have their own close are released before their references are cleared.
	if(pSymbol != null) pSymbol.close();
	pSymbol = null;
	if(plotMap != null) plotMap.close();
	plotMap = null;
	
}

/***********************************************************************
Return the width
***********************************************************************/
public int getPlotWidth() { return iWidth; }

/***********************************************************************
Return the height
***********************************************************************/
public int getPlotHeight() { return iHeight; }

/***********************************************************************
Return Current Image
***********************************************************************/
public BufferedImage getImage() 
{ 
	BufferedImage image=null;
	
	// Get the size of the current painting image
	int width = this.getWidth();
	int height = this.getHeight();
	
	// The image takes the component's current on-screen size, not iWidth and iHeight, so the
	// component must already be laid out. BufferedImage rejects a zero width or height with
	// IllegalArgumentException.
	image = new BufferedImage(width,height,BufferedImage.TYPE_INT_RGB);
	Graphics2D g = image.createGraphics();
	// A TYPE_INT_RGB image starts black, and paint draws only lines, text and symbols, so the
	// white fill comes first.
	g.setColor(Color.white);
	g.fillRect(0,0,width,height);
	paint(g);
	// Disposes only the Graphics2D created here; the returned image stays usable.
	g.dispose();
	return image;
}

/************************************************************************
Update Data.
************************************************************************/
public void setData(plotXYStruct stPlot)
{
	// Replaces the shared struct and converts again in the same order as the constructors.
	// Existing well and sensor overlays are therefore remapped to the new limits.
	this.stPlot = stPlot;
  
	/* Dimensions */
	if(stPlot.iWidth != 0) this.iWidth = stPlot.iWidth;
	if(stPlot.iHeight != 0) this.iHeight = stPlot.iHeight;
  
	/* Convert data to pixels */
	this.iRows = stPlot.iRows;
	// As in the constructors, a null symbol or legend array keeps the previous one, so old symbols
	// can be paired with new data.
	if(stPlot.stSymbols != null) this.stSymbol = stPlot.stSymbols;

	/* Legend */
	this.iLegend   = stPlot.iLegend;
	if(stPlot.stLegend != null) this.stLegend = stPlot.stLegend;
	
	/* Convert to pixels */
	convertDataToPixels();
	
	/* Grid */
	if(pGrid != null)
	   pGrid.setXYLimt(stPlot.dXMinimum,stPlot.dXMaximum,
	         stPlot.dYMinimum,stPlot.dYMaximum);
      
	// The repaint comes last so the redraw sees the converted arrays and the updated grid limits.
	repaint();

}

/************************************************************************
setLegend
************************************************************************/
public void setLegend(int                   iLegend,
                      plotSymbolStruct[]     stLegend)
{
	// Unlike setLegendFlag, this does not repaint; the new entries appear on the next paint.
	this.iLegend      = iLegend;
	this.stLegend     = stLegend;

}

/************************************************************************
Update Legend Flag.
************************************************************************/
public void setLegendFlag(int iLegend)
{
	// The value is the entry count that drawLegend loops over. 0 hides the custom entries but not
	// the fixed ones drawn below them.
	this.iLegend   = iLegend;
	repaint();
}

/************************************************************************
Update Fluid.
************************************************************************/
public void setFluid(int iFluid)
{
}

/************************************************************************
Update Title 1.
************************************************************************/
public void setTitle1(String sTitle)
{
	// new String throws NullPointerException on a null argument, so a title can be blanked but not
	// set to null through this method. drawTitles skips only null titles.
	stPlot.sTitle1 = new String(sTitle);
	repaint();
}

/************************************************************************
Update Title 2.
************************************************************************/
public void setTitle2(String sTitle)
{
	stPlot.sTitle2 = new String(sTitle);
	repaint();
}

/************************************************************************
Update Title 3.
************************************************************************/
public void setTitle3(String sTitle)
{
	stPlot.sTitle3 = new String(sTitle);
	repaint();
}

/************************************************************************
Update X axis information.
************************************************************************/
public void setXAxis(String sXAxis    ,// X Axis Label
                     int    iXLog     ,// View log X Axis
                     double dXMaximum ,// X Max
                     double dXMinimum ,// X Min
   				     double dXIncrement,// Size of 1 cycle
					 int    iXCycles)  // Number of cycles
{
	
	// Writes straight into the shared struct, then converts again, because every cached X pixel
	// depends on these limits and on the linear or log mode.
	stPlot.sXAxis      = new String(sXAxis);
	stPlot.iXLog       = iXLog;
	stPlot.dXMaximum   = dXMaximum;
	stPlot.dXMinimum   = dXMinimum;
	stPlot.dXIncrement = dXIncrement;
	stPlot.iXCycles    = iXCycles;
	
	/* Convert data to pixels */
	convertDataToPixels();
	
	/* Update Grid */
	if(pGrid != null)
	   pGrid.setXYLimt(stPlot.dXMinimum,stPlot.dXMaximum,
	         stPlot.dYMinimum,stPlot.dYMaximum);
       
	repaint();
}


/************************************************************************
Update Y axis information.
************************************************************************/
public void setYAxis(String sYAxis    ,// Y Axis Label
			         int    iYLog     ,// View log Y Axis
                     double dYMaximum ,// Y Max
                     double dYMinimum ,// Y Min
                     double dYIncrement,// Size of 1 cycle
                     int    iYCycles)// Number of cycles
{
	// Mirrors setXAxis for the vertical axis. iYCycles sets the decade height used by
	// drawLogYAxisGrid.
	stPlot.sYAxis      = new String(sYAxis);
	stPlot.iYLog       = iYLog;
	stPlot.dYMaximum   = dYMaximum;
	stPlot.dYMinimum   = dYMinimum;
	stPlot.dYIncrement = dYIncrement;
	stPlot.iYCycles    = iYCycles;
	
	/* Convert data to pixels */
	convertDataToPixels(); 	
	
	/* Update Grid */
	if(pGrid != null)
	   pGrid.setXYLimt(stPlot.dXMinimum,stPlot.dXMaximum,
	         stPlot.dYMinimum,stPlot.dYMaximum);
      
	repaint();
	
}

/************************************************************************
Update fill flag.
************************************************************************/
public void setFlag(boolean bFlag)
{
	this.bFlag = bFlag;
	repaint();
}

/************************************************************************
setTriangle
************************************************************************/
public void setTriangle(int       iRep        , // Number of replicates
                        String[]  sRep        ) // Pointers to replicates
{
}

/************************************************************************
Update status flags.
include wells
************************************************************************/
public void setStatus(int iAction)
{
	// The cached well pixels do not depend on this flag, so no conversion is needed, only a
	// repaint.
	this.iAction = iAction;
	repaint();
}
/************************************************************************
Update status flags.
grid lines
************************************************************************/
public void setGrid(int iTRS)
{
	// The value is not checked here. draw and the linear grid methods each compare it against
	// their own constants.
	this.iTRS = iTRS;
	repaint();
}

/***********************************************************************
Convert Data to Graphic Pixels
***********************************************************************/
private void convertDataToPixels()
{
	int         i;
	int         iPixel;
	double      dX0, dX1;
	double      dY0, dY1;
	double      dValue;
	
	/* Allocate the number of pixels for plot */
	iRows = stPlot.iRows;	
	// The arrays are reallocated on every call, so they always match the current row count.
	// stPlot.dX and dY must each hold at least iRows values.
	iX    = new int[iRows];
	iY    = new int[iRows];

	/* X axis */
	if(stPlot.iXLog == plotXYStruct.LINEAR)
	{
		for(i=0;i<iRows;i++)
		{
			// Linear mapping. With iWidth 500, limits 0 to 100 and dX 25, iPixel is 500*25/100 =
			// 125 and iX is 80+125 = 205. Values outside the limits land outside the rectangle and
			// are filtered out at draw time.
			iPixel = (int)(iWidth*(stPlot.dX[i]-stPlot.dXMinimum)/(stPlot.dXMaximum-stPlot.dXMinimum));
			iX[i]    = iXBegin + iPixel;
	    }
	}
	
	else
	{	
		// Log mode maps base-10 logarithms linearly. With limits 1 and 1000, dX0 is 0 and dX1 is
		// 3, so dX 10 gives 500*1/3 = 166 and iX 246. Limits and data must be positive, since
		// Math.log returns -Infinity for zero and NaN for negative values.
		dX0 = Math.log(stPlot.dXMinimum)/Math.log(10.0);
		dX1 = Math.log(stPlot.dXMaximum)/Math.log(10.0);
		for(i=0;i<iRows;i++)
		{
			dValue = (Math.log(stPlot.dX[i])/Math.log(10.0));
			iPixel = (int)(iWidth*(dValue-dX0)/(dX1-dX0));
			iX[i]    = iXBegin + iPixel;
	    }
	}
	
	/* Y axis */
	if(stPlot.iYLog == plotXYStruct.LINEAR)
	{
		for(i=0;i<iRows;i++)
		{
			iPixel = (int)(iHeight*(stPlot.dY[i]-stPlot.dYMinimum)/(stPlot.dYMaximum-stPlot.dYMinimum));;
			// Screen y grows downward, so the offset is subtracted from the rectangle's bottom
			// edge. With iHeight 500, limits 0 to 10 and dY 2, iPixel is 100 and iY is 500+60-100
			// = 460.
			iY[i]     = iHeight + iYBegin - iPixel;
	    }
	}
	
	else
	{
		dY0 = Math.log(stPlot.dYMinimum)/Math.log(10.0);
		dY1 = Math.log(stPlot.dYMaximum)/Math.log(10.0);
		for(i=0;i<iRows;i++)
		{
			dValue = (Math.log(stPlot.dY[i])/Math.log(10.0));
			iPixel = (int)(iHeight*(dValue-dY0)/(dY1-dY0));
			iY[i]     = iHeight + iYBegin - iPixel;
	    }
	}
	
	/* Convert Wells */
	convertWellDataToPixels();
	// The overlays are converted together with the data so they stay aligned whenever limits or
	// size change. Each returns early when its source is null.
	convertSensorsToPixels();
	
}

/***********************************************************************
Convert Well Data to Graphic Pixels
***********************************************************************/
private void convertWellDataToPixels()
{
	int         i;
	int         iPixel;
	
	// With no wells, the previous well arrays and count are left unchanged.
	if(stWells == null) return;
	
	/* Allocate the number of pixels for plot */
	iWRows   = stWells.iCount;	
	// iCount sets the size, and stWells.stItem must hold at least that many entries.
	iWX      = new int[iWRows];
	iWY      = new int[iWRows];
	iWSymbol = new int[iWRows];

	/* X axis */
	for(i=0;i<iWRows;i++)
	{
		// Wells always use the linear mapping, whatever iXLog says, with longitude as X, so the
		// axes are treated as longitude and latitude.
		double dValue = stWells.stItem[i].dLongitude;
		iPixel      = (int)(iWidth*(dValue-stPlot.dXMinimum)/(stPlot.dXMaximum-stPlot.dXMinimum));
		iWX[i]      = iXBegin + iPixel;
	}
	
	/* Y axis */
	for(i=0;i<iWRows;i++)
	{
		// Latitude becomes Y and is flipped like the data rows, so larger latitudes plot higher.
		double dValue = stWells.stItem[i].dLatitude;
		iPixel = (int)(iHeight*(dValue-stPlot.dYMinimum)/(stPlot.dYMaximum-stPlot.dYMinimum));;
		iWY[i]    = iHeight + iYBegin - iPixel;
	}
	
	/* Set Symbols */
	getWellSymbol();
		
}

/***********************************************************************
Set symbols for location plots
***********************************************************************/
private void getWellSymbol()
{
	int i,j;
	for(i=0;i<iWRows;i++)
    { 		
 	   // Code 0 is the default for a status that matches no table row.
 	   iWSymbol[i] = 0;
 	   // 43 well status entries
 	   for(j=0;j<43;j++)
 	   {
	       // The inner loop has no break, so if a status appeared twice in the table, the later
	       // row's code would win. A null well status throws NullPointerException here, and the
	       // table must have at least 43 rows.
	       if(stWells.stItem[i].status.equals(stSymbols.status[j][0]))
	       {
 		      iWSymbol[i] = stSymbols.iStatus[j];
		   }
	    }
	}
}

/***********************************************************************
Convert Sensor Data to Graphic Pixels
***********************************************************************/
private void convertSensorsToPixels()
{
	int         i;
	int         iPixel;
	
	// Uses the same linear mapping as wells, with the sensor longitude and latitude arrays.
	if(stSensor == null) return;
	
	/* Allocate the number of pixels for plot */
	iSRows   = stSensor.iTotal;	
	iSX      = new int[iSRows];
	iSY      = new int[iSRows];

	/* X axis */
	for(i=0;i<iSRows;i++)
	{
		double dValue = stSensor.dLong[i];
		iPixel      = (int)(iWidth*(dValue-stPlot.dXMinimum)/(stPlot.dXMaximum-stPlot.dXMinimum));
		iSX[i]      = iXBegin + iPixel;
	}
	
	/* Y axis */
	for(i=0;i<iSRows;i++)
	{
		double dValue = stSensor.dLat[i];
		iPixel = (int)(iHeight*(dValue-stPlot.dYMinimum)/(stPlot.dYMaximum-stPlot.dYMinimum));;
		iSY[i]    = iHeight + iYBegin - iPixel;
	}
	
}

/***********************************************************************
Draw Titles
***********************************************************************/
public void drawTitles(Graphics g)
{
	/* Titles */
	int iX;
	g.setColor(Color.black);
	g.setFont(new Font("Monospaced", Font.BOLD, 14));
	if(stPlot.sTitle1 != null)
	{
	   // Rough centring that assumes about 6 pixels per character. Width 500 and a 20-character
	   // title give |500-120|/2 = 190. Math.abs keeps the start position non-negative when the
	   // estimate exceeds the width.
	   iX = Math.abs(iWidth - 6*stPlot.sTitle1.length());
	   // The three titles sit on baselines 10, 30 and 50, all inside the 60-pixel top margin.
	   g.drawString(stPlot.sTitle1, iX/2, 10);
	}
	if(stPlot.sTitle2 != null)
	{
	   iX = Math.abs(iWidth - 6*stPlot.sTitle2.length());
	   g.drawString(stPlot.sTitle2, iX/2, 30);
	}
	if(stPlot.sTitle3 != null)
	{
	   iX = Math.abs(iWidth - 6*stPlot.sTitle3.length());
	   g.drawString(stPlot.sTitle3, iX/2, 50);
	}
}

/***********************************************************************
Draw Axis Labels
***********************************************************************/
public void drawLabels(Graphics g)
{
	int iX;

	/* Labels */
	g.setColor(Color.black);
	if(stPlot.sXAxis != null)
	{
	   // Centres on (iWidth+100)/2 at about 6 pixels per character. Width 500 and a 10-character
	   // label give 300-30 = 270, on a baseline 35 pixels below the rectangle.
	   iX = (iWidth+100)/2 - 3*stPlot.sXAxis.length();
       g.drawString(stPlot.sXAxis,iX,iYBegin+iHeight+35);
	}
	if(stPlot.sYAxis != null)
	{
	   iX = (iHeight+100)/2-3*stPlot.sYAxis.length();
	   Graphics2D g2 = (Graphics2D)g;
       // A +90 degree rotation maps (x, y) to (-y, x). Drawing at (iX, -10) therefore puts the
       // label at screen x 10, running downward from y = iX.
       g2.rotate( 90.0 * Math.PI / 180.0 );
	   g2.drawString(stPlot.sYAxis,iX,-10);
	   // Undoes the rotation on the shared Graphics; without it, every later layer in draw would
	   // also be rotated.
	   g2.rotate( -90.0 * Math.PI / 180.0 );
    }
}

/***********************************************************************
Draw the Grid
***********************************************************************/
public void drawGrid(Graphics g)
{
	/* X axis grid */
	if(stPlot.iXLog == plotXYStruct.LINEAR)
		drawLinearXAxisGrid(g);
	else
		drawLogXAxisGrid(g);
    
	/* Y axis grid */
	if(stPlot.iYLog == plotXYStruct.LINEAR)
		drawLinearYAxisGrid(g);
	else
		drawLogYAxisGrid(g);
}

/***********************************************************************
Draw the Linear X Axis Grid
***********************************************************************/
public void drawLinearXAxisGrid(Graphics g)
{
	int jPixel,jGrid,j;
	int iPixL,iX;
	int s;
	double dValue,dRatio;
	
	s=0;
    // Pixels per major step. Width 500, limits 0 to 100 and increment 20 give 100, so the four
    // minor lines fall 20 pixels apart.
    iPixL = (int)(iWidth*stPlot.dXIncrement/(stPlot.dXMaximum-stPlot.dXMinimum));
		
	jGrid = iXBegin;
	// The 5-pixel slack lets a major line at the right edge survive integer truncation. With the
	// figures above, lines fall at 80, 180 and so on up to 580, and the seventh pass computes 680
	// and ends the loop. dXIncrement must be positive, or jGrid never grows and the loop never
	// ends.
	while(jGrid < (iXBegin+iWidth+5))
	{
		dRatio = s*stPlot.dXIncrement;
		dValue = stPlot.dXMinimum+dRatio;
		jPixel = (int)(iWidth*(dValue-stPlot.dXMinimum)/(stPlot.dXMaximum-stPlot.dXMinimum));
		jGrid = iXBegin+jPixel;
		
		if(jGrid < (iXBegin+iWidth+5))
		{
			g.setColor(Color.darkGray);
			// With iTRS equal to _ON, the major line is light grey instead of dark grey.
			if(iTRS==_ON) g.setColor(new Color(200,200,200));
			g.drawLine(jGrid,iYBegin,jGrid,iYBegin+iHeight);
			g.setColor(Color.black);
			g.setFont(new Font("Monospaced", Font.BOLD, 10));
			/* Label */			 
			dRatio = Math.round(dValue * 1000.0) / 1000.0;
			// The label is rounded to three decimals, so 0.33333 shows as 0.333, and it starts at
			// the grid line's x.
			g.drawString(dRatio+"",jGrid,iYBegin+iHeight+15);
	
			for(j=1;j<5;j++)
		    {
			   iX = (jGrid+j*iPixL/5);
			   // Minor lines stop before the right edge and are drawn only when iTRS is _OFF.
			   if(iX < (iXBegin+iWidth))
			   {
			      g.setColor(Color.lightGray);
			      if(iTRS == _OFF) g.drawLine(iX,iYBegin,iX,iYBegin+iHeight);
			   }
			}
		}
		s++;
	}
}

/***********************************************************************
Draw the Log X Axis Grid
***********************************************************************/
public void drawLogXAxisGrid(Graphics g)
{
    int i,j;
	int iX;
	double dInterval,dRatio;
	int t;
	
	// One decade per cycle, using integer division plus one. Width 500 and 3 cycles give 167
	// pixels and lines at 247, 414 and 581. An iXCycles of 0 throws ArithmeticException.
	int iPixL = 1+iWidth/stPlot.iXCycles;	// iPixels per cycle
	
	/* Draw axis */	
	g.setColor(Color.darkGray);
	// The left border is drawn on its own because the loop starts one cycle in.
	g.drawLine(iXBegin,iYBegin,iXBegin,iYBegin+iHeight);

	/* Draw Lines */
	iX = iXBegin+iPixL;
	while(iX < (iXBegin+iWidth+10))
	{		
		g.setColor(Color.darkGray);
		g.drawLine(iX,iYBegin,iX,iYBegin+iHeight);
		g.setColor(Color.lightGray);
		for(i=2;i<10;i++)
		{
			// Minor lines sit at log10(i) of the cycle that ends at iX. For i 2 and 167 pixels,
			// 1+167*0.301 casts to 51, so the line is 51 pixels right of the cycle's start.
			j = iX - iPixL + (int)(1.0 + iPixL*Math.log(i)/Math.log(10.0));
			g.drawLine(j,iYBegin,j,iYBegin+iHeight);
		}
		iX = iX + iPixL;			// On to next cycle
	}	
	
	/* Labels */			 
	g.setFont(new Font("Monospaced", Font.BOLD, 10));
	g.setColor(Color.black);
	iX  = iXBegin;
	t   = 1;
	dInterval= stPlot.dXIncrement;
	// The labels assume each cycle is one decade. With a minimum of 1, the lines read 1.0, 10.0,
	// 100.0 and 1000.0.
	g.drawString(stPlot.dXMinimum+"",iX-10,iYBegin+iHeight+15);
	iX = iXBegin+iPixL;			// On to next cycle
	while(iX < (iXBegin+iWidth+10))
	{	
		g.setColor(Color.darkGray);
		// t grows tenfold per cycle, so label k is dXMinimum times 10 to the power k.
		dRatio = t*10.0*stPlot.dXMinimum;
		t = t * 10;
		g.setColor(Color.black);
		g.drawString(dRatio+"",iX-10,iYBegin+iHeight+15);
		iX = iX + iPixL;			// On to next cycle
		dInterval= stPlot.dXIncrement + dInterval;
	}
}

/***********************************************************************
Draw the Linear Y Axis Grid
***********************************************************************/
public void drawLinearYAxisGrid(Graphics g)
{
	int jPixel,jGrid,j;
	int iX,iY,iPixL,s;
	double dValue,dRatio;
	
	s = 0;
    // The same step measure as the X grid, counted upward from the bottom edge.
    iPixL = (int)(iHeight*stPlot.dYIncrement/(stPlot.dYMaximum-stPlot.dYMinimum));
		
	iX = 0;
	iY = iYBegin+iHeight;
	jGrid = iY;
	// Scans upward from the bottom edge and stops once a line would land more than 5 pixels above
	// the top. dYIncrement must be positive for the loop to end.
	while(jGrid > (iYBegin-5))
	{
		dRatio = s*stPlot.dYIncrement;
		dValue = stPlot.dYMinimum+dRatio;
		jPixel = (int)(iHeight*(dValue-stPlot.dYMinimum)/(stPlot.dYMaximum-stPlot.dYMinimum));
		// Flipped like the data, so dYMinimum sits on the bottom edge.
		jGrid = iHeight+iYBegin-jPixel;
			
		if(jGrid > iYBegin-5)
		{
			g.setColor(Color.darkGray);
			if(iTRS==_ON) g.setColor(new Color(200,200,200));
			g.drawLine(iX + iXBegin,jGrid,iX + iXBegin+iWidth,jGrid);
			g.setColor(Color.black);
			g.setFont(new Font("Monospaced", Font.BOLD, 10));
			dRatio = Math.round(dValue * 1000.0) / 1000.0;
			// Labels start 45 pixels left of the rectangle, inside the 80-pixel margin, with their
			// baseline on the line.
			g.drawString(dRatio+"",iX + iXBegin-45,jGrid);

			for(j=1;j<5;j++)
		    {
			   iY = (jGrid-j*iPixL/5);
			   // Minor lines are kept below the top edge and drawn only when iTRS is _OFF.
			   if(iY > iYBegin)
			   {
			      g.setColor(Color.lightGray);
			      if(iTRS == _OFF) g.drawLine(iX + iXBegin,iY,iXBegin+iWidth,iY);
			   }
			}
		}
		s++;
	}
}

/***********************************************************************
Draw the Log Y Axis Grid
***********************************************************************/
public void drawLogYAxisGrid(Graphics g)
{
    int i,j;
	int iY;
	double dRatio;
	int t;

	// Decade height in pixels. Height 500 and 2 cycles give 251.
	int iPixL = 1+iHeight/stPlot.iYCycles;	// iPixels per cycle
	
	/* Draw Lines */
	t = 1;
	iY = iYBegin+iHeight;
	// With 251-pixel cycles, lines fall at 560 and 309, and the next step, 58, ends the loop.
	while(iY > iYBegin)
	{		
		// t records the latest line so that the bounding line after the loop can close the last
		// cycle.
		t = iY;
		g.setColor(Color.darkGray);
		g.drawLine(iXBegin,iY,iXBegin+iWidth,iY);
		g.setColor(Color.lightGray);
		for(i=2;i<10;i++)
		{
			j = iY - (int)(1.0 + iPixL*Math.log(i)/Math.log(10.0));
			g.drawLine(iXBegin,j,iXBegin+iWidth,j);
		}
		iY = iY - iPixL;			// On to next cycle
	}	
	
	/* Bounding line */
	g.setColor(Color.darkGray);
	// Draws the top of the last decade; with the figures above that is 309-251 = 58.
	g.drawLine(iXBegin,t-iPixL,iXBegin+iWidth,t-iPixL);
	
	/* Labels */			 
	g.setFont(new Font("Monospaced", Font.BOLD, 10));
	g.setColor(Color.black);
	t   = 1;
	// The labels match the lines: dYMinimum at the bottom, then ten times more at each line above.
	// A minimum of 1 gives 1.0, 10.0 and 100.0 at 560, 309 and 58.
	g.drawString(stPlot.dYMinimum+"",iXBegin-45,iYBegin+iHeight);
	iY = iYBegin+iHeight;
	while(iY > iYBegin)
	{	
		dRatio = t*10.0*stPlot.dYMinimum;
		t = t * 10;
		g.drawString(dRatio+"",iXBegin-45,iY - iPixL);
		iY = iY - iPixL;			// On to next cycle
	}
}

/***********************************************************************
Draw the Data on the Plot
***********************************************************************/
public void drawPlotData(Graphics g)
{
	int i,j,k;
	
	for(i=0;i<iRows;i++)
	{
		k = iX[i];
		j = iY[i];
		// The strict bounds skip any point lying exactly on the rectangle's edge. That includes a
		// value equal to dXMinimum, which maps exactly to iXBegin. drawWells uses inclusive bounds
		// instead.
		if(k > iXBegin && k < iXBegin+iWidth && j > iYBegin && j < iYBegin+iHeight)
		{		 	
 		   // stSymbol[i] supplies the row's own symbol, so row order is what links data to
 		   // symbols.
 		   pSymbol.drawSymbol(g,stSymbol[i],iX[i],iY[i]);
		}
	}	 	
}

/***********************************************************************
Draw the Legend
***********************************************************************/
public void drawLegend(Graphics g)
{
	int i;
	
	g.setFont(new Font("Monospaced", Font.BOLD, 10));
	g.setColor(Color.black);
	// sLegTitle must be non-null; an empty title is skipped.
	if(stPlot.sLegTitle.length() > 0)
		g.drawString(stPlot.sLegTitle,iXBegin+iWidth+10,iYBegin-13);
	for(i=0;i<iLegend;i++)
	{		
		// Custom entries are stacked 13 pixels apart, starting at the rectangle's top and 10
		// pixels right of it, with their text 8 pixels further right.
		pSymbol.drawSymbol(g,stLegend[i],iXBegin+iWidth+10,iYBegin+i*13);
 		g.setColor(Color.black);
		g.drawString(stLegend[i].symbol,iXBegin+iWidth+10+8,iYBegin+i*13);
	}	 
	
	/* USGS Sensors */
	g.setColor(Color.black);
	// Every fixed entry below is offset from iYBegin + iLegend*13, so the block moves down as
	// custom entries are added.
	g.drawString("USGS",iXBegin+iWidth+10+8,iYBegin+iLegend*13+13);
	pSymbol.drawSymbol(g,1,3,iXBegin+iWidth+10,iYBegin+iLegend*13+13);
	
	/* KGS Sensors */
	g.drawString("CO2 Sensor Array",iXBegin+iWidth+10+8,iYBegin+iLegend*13+26);
	pSymbol.drawSymbol(g,1,2,iXBegin+iWidth+10,iYBegin+iLegend*13+26);
	
	/* KGS Sensors > 5km */
	g.drawString("CO2 Sensor Array > 5 km",iXBegin+iWidth+10+8,iYBegin+iLegend*13+39);
	pSymbol.drawSymbol(g,0,2,iXBegin+iWidth+10,iYBegin+iLegend*13+39);
	
	/* Note */
	g.drawString("* Distances are measured with",iXBegin+iWidth+10,iYBegin+iLegend*13+52);
	g.drawString("respect to the KGS 2-32",iXBegin+iWidth+10,iYBegin+iLegend*13+65);
	g.drawString("CO2-EOR injection well,",iXBegin+iWidth+10,iYBegin+iLegend*13+78);  
	g.drawString("located in 32-31S-1W.",iXBegin+iWidth+10,iYBegin+iLegend*13+91);
	
	/* Wells */
	plotMap.drawWellSymbol(g,0,iXBegin+iWidth+10,iYBegin+iLegend*13+117);
	g.drawString("Wellington KGS Wells",iXBegin+iWidth+10+8,iYBegin+iLegend*13+120);

	/* Wells */
	plotMap.drawWellSymbol(g,12,iXBegin+iWidth+10,iYBegin+iLegend*13+133);
	g.drawString("Salt Water Disposal Wells",iXBegin+iWidth+10+8,iYBegin+iLegend*13+136);
		
    /* Sensors */
	g.setColor(new Color(165,42,42)); 
	// The swatch uses the same colour and 10-pixel size as the squares that drawSensors draws.
	g.fillRect(iXBegin+iWidth+5,iYBegin+iLegend*13+144,10,10);
	g.setColor(Color.black);
	g.drawString("CO2 Seismic Sensors",iXBegin+iWidth+10+8,iYBegin+iLegend*13+151);


	/* Note */
	g.setColor(Color.black);
	// This note is anchored to the rectangle's bottom edge rather than to the legend list. Its
	// lines rise in 13-pixel steps from 20 pixels below that edge.
	g.drawString("(*) Accuracy in depth and",iXBegin+iWidth+10,iYBegin+iHeight+20-52);
	g.drawString("location is significantly",iXBegin+iWidth+10,iYBegin+iHeight+20-39);
	g.drawString("decreased at distances",iXBegin+iWidth+10,iYBegin+iHeight+20-26);
	g.drawString("greater than 5km from the",iXBegin+iWidth+10,iYBegin+iHeight+20-13);
	g.drawString("CO2 array.",iXBegin+iWidth+10,iYBegin+iHeight+20);

}

/***********************************************************************
Draw the Wells on the Plot
***********************************************************************/
public void drawWells(Graphics g)
{
	int i;
	
	for(i=0;i<iWRows;i++)
	{		
 		// Inclusive bounds, so a well lying exactly on an edge is still drawn.
 		if(iWX[i] >= iXBegin && iWX[i] <= iXBegin+iWidth &&
 		   iWY[i] >= iYBegin && iWY[i] <= iYBegin+iHeight)		   
  		      plotMap.drawWellSymbol(g,iWSymbol[i],iWX[i],iWY[i]);
	}	 
}

/***********************************************************************
Draw the Sensors on the Plot
***********************************************************************/
public void drawSensors(Graphics g)
{
	int i;
	
	for(i=0;i<iSRows;i++)
	{		
	  	 // Inclusive bounds as for wells; the 10-pixel square is centred on the sensor's pixel.
	  	 if(iSX[i] >= iXBegin && iSX[i] <= iXBegin+iWidth &&
 		    iSY[i] >= iYBegin && iSY[i] <= iYBegin+iHeight)
         {		 	
 		   g.setColor(new Color(165,42,42)); 
 		   g.fillRect(iSX[i]-5,iSY[i]-5,10,10); 
		 }
	}	 	
}

/***********************************************************************
Draw Function
***********************************************************************/
public void draw(Graphics g)
{
	/* Grid */
	if(iTRS == AREA_GRID && pGrid != null)
	{
	   // The land grid replaces the axis labels and grid only when iTRS is AREA_GRID and a grid
	   // was built; otherwise the linear or log axis grid is drawn. Layers are painted in order,
	   // so later ones cover earlier ones: grid, titles, range, legend, sensors, wells, then data.
	   pGrid.draw(g);
	   pGrid.drawMajorSTRLabel(g);
	}
    else
	{		
	   /* Labels */
	   drawLabels(g);
	   
	   /* Grid */
	   drawGrid(g);	
	}
	
	/* Titles */
	drawTitles(g);
	
	/* Range */
    g.setColor(Color.black);
	// sLegRange must be non-null. It sits 13 pixels above the legend title.
	if(stPlot.sLegRange.length() > 0)
	    g.drawString(stPlot.sLegRange,iXBegin+iWidth+10,iYBegin-26);
	    
	/* Legend */
	if(stPlot.bLegend) drawLegend(g);
	
	/* Sensors */
	drawSensors(g);
	
	/* Wells */
	if(iAction==_ON) drawWells(g);
	   
	/* Plot Data */
	drawPlotData(g);
	   
}

/***********************************************************************
Paint Function
***********************************************************************/
@Override
public void paint(Graphics g)
{
	
	/* Draw */
	draw(g);
		
}

}  //End plotXYData Class definition

/*****************************************************************************/
/*****************************************************************************/
/*****************************************************************************/
