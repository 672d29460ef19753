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

//------------------------------------------------------------------------------//
//
//  CLASS plotXYZData
/// \ingroup   plot_group
/// \class plotXYZData
/// plotXYZData class is a canvas object used to draw X, Y, Z plots into an image
//
/////////////////////////////////////////////////////////////////////////////////////

public class plotXYZData extends Canvas
	{
	//entry type of plot data in the draw order
	private static final int _DATA = 0;
	
	//entry type of wells in the draw order
	private static final int _WELL = 1;
	
	/**
	 * _OFF and _ON choose linear or log scale for iXLog, iYLog and iZLog, and switch wells through
	 * setStatus.
	 */
	public final static int _OFF = 0;
	
	public final static int _ON = 1;

	
	private static final int COUNTY_GRID = 0;
	
	private static final int AREA_GRID = 1;
	
	private static final int NO_TEXT = 2;
	
	/**
	 * Starts at _ON, so wells are drawn until setStatus changes it.
	 */
	private int iAction = _ON;

	/**
	 * Starts at AREA_GRID, so the land grid is drawn whenever one exists.
	 */
	private int iTRS = AREA_GRID;
	
	//Internal objects pointer
	private int iPlot = -1;	private plotXYStruct stPlot = null;
	private plotSymbol pSymbol = new plotSymbol();
	
	//Wells part
	private iqstratHeadersListStruct stWells = null;
	private int iGrid = AREA_GRID;
	private utilLandGridListStruct stGrid = null;
	private utilPlotLandGrid pGrid = null;
	
	private plotMapping plotMap = new plotMapping();
	private plotWellStatusStruct stSymbols = new plotWellStatusStruct();

	private quakeSensorsStruct stSensor = null;
	
	//plot param
	private int iRows = 0; private int []iX = null; private int [] iY = null;
	private plotSymbolStruct stSymbol[] = null;
	private int []iXp = null; private int [] iYp = null;
	
	//wells param
	private int iWRows = 0; private int [] iWX = null; private int [] iWY = null;
	private int []iWXp = null; private int [] iWYp = null;
	private int []iWTD = null;
	private int []iWSymbol = null;
	
	//sensors param
	private int iSRows = 0; private int [] iSX = null; private int [] iSY = null;
	private int []iSXp = null; private int [] iSYp = null;
	private int []iSTD = null;
	
	private int [][]ipData = null;
	private int iTotal = 0;

	private int iLegend = 0;
	private plotSymbolStruct stLegend[];
	private boolean bFlag = false;

	private int iWidth = 700; private int iHeight = 700;
	/**
	 * With defaults iYBegin and iYBase leave 120 pixels below the front edge of the floor, which
	 * sits at 700 - 80 - 40 = 580, room for the X labels.
	 */
	private int iXBegin = 80; private int iYBegin = 80; private int iYBase = 40;
	private int iWo = 350; private int iHo = 300;
	private int iXo = 0; private int iYo = 0;
	private int iX1 = 0; private int iY1 = 0;
	private int iXMove = 0; private int iYMove = 0;

	/*******************************************************************************
	 Function : plotXYZData
	 Purpose :	plotXYZData constructor
	 *
	 * @param int iPlot
	 * @param plotXYStruct stPlot
	 * @param iqstratHeadersListStruct stWells
	 *
	********************************************************************************
	*/
	public plotXYZData(int iPlot, plotXYStruct stPlot, iqstratHeadersListStruct stWells)
	{
		this.setBackground(Color.white);
		
		this.iPlot = iPlot;
		this.stPlot = stPlot;
		this.stWells = stWells;
		
		// Zero in stPlot keeps the default size. These sizes must be set before the axis corners
		// below, which are computed from them.
		if(stPlot.iWidth != 0)
			this.iWidth = stPlot.iWidth;

		if(stPlot.iHeight != 0)
			this.iHeight = stPlot.iHeight;
		
		if(stPlot.iWo != 0)
			this.iWo = stPlot.iWo;
		
		if(stPlot.iHo != 0)
			this.iHo = stPlot.iHo;
		
		//set the axes pixels
		iXo = iXBegin; iYo = iHeight - iHo - iYBegin - iYBase;
		
		// With the defaults iXo = 80, iYo = 700 - 300 - 80 - 40 = 280, iX1 = 700 - 350 - 80 = 270
		// and iY1 = 80. The oblique Y axis runs from (iXo, iYo) at Y minimum to (iX1, iY1) at Y
		// maximum. The XZ face spans iX1 to iX1 + iWo across and iY1 to iY1 + iHo down.
		this.iX1 = iWidth - iWo - iXBegin + iXMove;
		iY1 = iYBegin + iYMove;
		
		iRows = stPlot.iRows;
		if(stPlot.stSymbols != null)
			stSymbol = stPlot.stSymbols;
		
		iLegend = stPlot.iLegend;
		if(stPlot.stLegend != null)
			stLegend = stPlot.stLegend;
		
		// This constructor builds no land grid, so pGrid stays null and draw always uses the plot
		// axes and grid.
		convertDataToPixels();
	}
	
	/*******************************************************************************
	 Function : plotXYZData
	 Purpose :	plotXYZData constructor with sensors and land grid
	 *
	 * @param int iPlot
	 * @param plotXYStruct stPlot
	 * @param iqstratHeadersListStruct stWells
	 * @param quakeSensorsStruct stSensor
	 * @param utilLandGridListStruct stGrid
	 *
	********************************************************************************
	*/
	public plotXYZData(int iPlot,
					   plotXYStruct stPlot, 
					   iqstratHeadersListStruct stWells, 
			           quakeSensorsStruct stSensor,
					   utilLandGridListStruct stGrid)
	{
		this.setBackground(Color.white);
		
		this.iPlot = iPlot;
		this.stPlot = stPlot;
		this.stWells = stWells;
		this.stSensor = stSensor;
		this.stGrid = stGrid;
		
		if(stPlot.iWidth != 0)
			this.iWidth = stPlot.iWidth;

		if(stPlot.iHeight != 0)
			this.iHeight = stPlot.iHeight;
		
		if(stPlot.iWo != 0)
			this.iWo = stPlot.iWo;
		
		if(stPlot.iHo != 0)
			this.iHo = stPlot.iHo;
		
		//set the axes pixels
		iXo = iXBegin; iYo = iHeight - iHo - iYBegin - iYBase;
		
		iX1 = iWidth - iWo - iXBegin + iXMove;
		iY1 = iYBegin + iYMove;
		
		iRows = stPlot.iRows;
		if(stPlot.stSymbols != null)
			stSymbol = stPlot.stSymbols;
		
		iLegend = stPlot.iLegend;
		if(stPlot.stLegend != null)
			stLegend = stPlot.stLegend;
		
		convertDataToPixels();
        
		// The land grid is built after the pixel conversion and takes the plot's X and Y limits.
		// setData, setXAxis and setYAxis pass new limits to it through setXYLimt.
		if(stGrid != null)
        {
            pGrid = new utilPlotLandGrid(stGrid,
                                         iXBegin,
                                         iYBegin,
                                         iWidth  + iXBegin,
                                         iHeight + iYBegin,
                                         stPlot.dXMinimum,
                                         stPlot.dXMaximum,
                                         stPlot.dYMinimum,
                                         stPlot.dYMaximum,
                                         iGrid);
            
        }
        
	}

	/*******************************************************************************
	 Function : close
	 Purpose :	close function releases the plot data
	*/
	public void close()
	{
		// After close the object must not be painted or have its setters called, since they read
		// stPlot, pSymbol, plotMap and the arrays cleared here.
		stPlot = null;
		stSensor = null;
		stGrid = null;		 
		
		iXp = null; 
		iYp = null;
		
		iX = null; 
		iY = null;
		stSymbol = null;
		stLegend = null;
		
		//symbols close
		if(pSymbol != null)
			pSymbol.close();
		pSymbol = null;
		
		iWXp = null; 
		iWYp = null;
		iWTD = null;
		iWX = null; 
		iWY = null;
		iWSymbol = null;
		
		iSXp = null; 
		iSYp = null;
		
		iSX = null; 
		iSY = null;
		
		if(plotMap != null)
			plotMap.close();
		plotMap = null;

	}

	/*******************************************************************************
	 Function : getPlotWidth                                
	 Purpose :	getPlotWidth function returns width of plot
	*/
	public int getPlotWidth()
	{
		return iWidth;
	}
	//function ends heres
	
	
	/*******************************************************************************
	 Function : getPlotHeight                                
	 Purpose :	getPlotHeight function returns height of plot
	*/
	public int getPlotHeight()
	{
		return iHeight;
	}
	//function ends heres
	
	
	/*******************************************************************************
	 Function : getImage                                
	 Purpose :	getImage function returns BufferedImage
	*/
	public BufferedImage getImage() 
	{
		BufferedImage bi = null;
		// The image size comes from the component's current size, not from iWidth and iHeight.
		// BufferedImage rejects a zero width or height, so the canvas must be laid out first.
		int width = getWidth();
		int height = getHeight();
		
		bi = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D big = bi.createGraphics();

		// A new TYPE_INT_RGB image starts black, so it is filled white before paint draws on it.
		big.setColor(Color.white);
		big.fillRect(0, 0, width, height);

        paint(big);
		
		big.dispose();

		return bi;
		
	}
	//function ends heres
    
	/*******************************************************************************
	 Function : setData
	 Purpose :	setData function sets new plot data and redraws
	 *
	 * @param plotXYStruct stPlot
	 *
	********************************************************************************
	*/
	public void setData(plotXYStruct stPlot)
	{
		this.stPlot = stPlot;
		
		if(stPlot.iWidth != 0)
			this.iWidth = stPlot.iWidth;

		if(stPlot.iHeight != 0)
			this.iHeight = stPlot.iHeight;
		
		if(stPlot.iWo != 0)
			this.iWo = stPlot.iWo;
		
		if(stPlot.iHo != 0)
			this.iHo = stPlot.iHo;
		
		//set the axes pixels
		this.iXo = iXBegin; this.iYo = iHeight - iHo - iYBegin - iYBase;
		
		this.iX1 = iWidth - iWo - iXBegin + iXMove;
		this.iY1 = iYBegin + iYMove;
		
		iRows = stPlot.iRows;
		
		// Symbols and legend are cleared first so arrays from the previous plot do not survive
		// when the new stPlot has none.
		stSymbol = null;
		if(stPlot.stSymbols != null)
			stSymbol = stPlot.stSymbols;
		
		this.iLegend = stPlot.iLegend;
		stLegend = null;
		if(stPlot.stLegend != null)
			stLegend = stPlot.stLegend;
		
		convertDataToPixels();
        
        // Wells and sensors are kept; only the plot data and limits change here.
        if(pGrid != null)
            this.pGrid.setXYLimt(stPlot.dXMinimum,
                                 stPlot.dXMaximum,
                                 stPlot.dYMinimum,
                                 stPlot.dYMaximum);
		
		repaint();

	}
	//function ends heres
	
	
	/*******************************************************************************
	 Function : setLegend
	 Purpose :	setLegend function sets the legend symbols
	 *
	 * @param int iLegend
	 * @param plotSymbolStruct stLegend[]
	 *
	********************************************************************************
	*/
	public void setLegend(int iLegend, plotSymbolStruct stLegend[])
	{
		// This does not repaint; the change shows on the next paint.
		this.iLegend = iLegend;
		this.stLegend = stLegend;
	}
	//function ends heres

	
	/*******************************************************************************
	 Function : setLegendFlag
	 Purpose :	setLegendFlag function sets the number of legend entries and redraws
	 *
	 * @param int iFlag
	 *
	********************************************************************************
	*/
	public void setLegendFlag(int iFlag)
	{
		// iFlag becomes the number of legend rows drawn, so it must not exceed the length of
		// stLegend.
		this.iLegend = iFlag;
		repaint();
	}
	//function ends heres

	
	/*******************************************************************************
	 Function : setFluid
	 Purpose :	setFluid function does nothing for this plot
	 * 
	 * @param int iVal 
	 *
	********************************************************************************
	*/
	public void setFluid(int iVal)
	{

	}
	//function ends heres
	
	
	/*******************************************************************************
	 Function : setTitle1
	 Purpose :	setTitle1 function sets the first title
	 * @param   String sTitle
	 *
	********************************************************************************
	*/
	public void setTitle1(String sTitle)
	{
		// sTitle must not be null, since copying it with new String throws on null.
		stPlot.sTitle1 = new String(sTitle);
		repaint();
	}
	//function ends heres
	
	
	/*******************************************************************************
	 Function : setTitle2
	 Purpose :	setTitle2 function sets the second title
	 * @param   String sTitle
	 *
	********************************************************************************
	*/
	public void setTitle2(String sTitle)
	{
		stPlot.sTitle2 = new String(sTitle);
		repaint();
	}
	//function ends heres
	
	
	/*******************************************************************************
	 Function : setTitle3
	 Purpose :	setTitle3 function sets the third title
	 * @param   String sTitle
	 *
	********************************************************************************
	*/
	public void setTitle3(String sTitle)
	{
		stPlot.sTitle3 = new String(sTitle);
		repaint();
	}
	//function ends heres
	

	
	/*******************************************************************************
	 Function : setXAxis
	 Purpose :	setXAxis function sets the X axis and redraws
	 * 
	 * @param String sDataName
	 * @param int iFlag
	 * @param double dMax
	 * @param double dMin
	 * @param double dIncr
	 * @param int iCycles
	 *
	********************************************************************************
	*/
	public void setXAxis(String sDataName, int iFlag, double dMax, 
					        double dMin, double dIncr, int iCycles)
	{
		this.stPlot.sXAxis = new String(sDataName);
		this.stPlot.iXLog = iFlag;
		this.stPlot.dXMaximum = dMax;
		this.stPlot.dXMinimum = dMin;
		this.stPlot.dXIncrement = dIncr;
		this.stPlot.iXCycles = iCycles;
		
		convertDataToPixels();
        
        if(pGrid != null)
            this.pGrid.setXYLimt(stPlot.dXMinimum,
                                 stPlot.dXMaximum,
                                 stPlot.dYMinimum,
                                 stPlot.dYMaximum);
		
		//Draw
		repaint();

	}
	//function ends heres

	
	/*******************************************************************************
	 Function : setYAxis
	 Purpose :	setYAxis function sets the Y axis and redraws
	 * 
	 * @param String sDataName
	 * @param int iFlag
	 * @param double dMax
	 * @param double dMin
	 * @param double dIncr
	 * @param int iCycles
	 *
	********************************************************************************
	*/
	public void setYAxis(String sDataName, int iFlag, double dMax, 
					        double dMin, double dIncr, int iCycles)
	{
		this.stPlot.sYAxis = new String(sDataName);
		this.stPlot.iYLog = iFlag;
		this.stPlot.dYMaximum = dMax;
		this.stPlot.dYMinimum = dMin;
		this.stPlot.dYIncrement = dIncr;
		this.stPlot.iYCycles = iCycles;
		
		convertDataToPixels();
        
        if(pGrid != null)
            this.pGrid.setXYLimt(stPlot.dXMinimum,
                                 stPlot.dXMaximum,
                                 stPlot.dYMinimum,
                                 stPlot.dYMaximum);
		
		//Draw
		repaint();

	}
	//function ends heres
	

	/*******************************************************************************
	 Function : setZAxis
	 Purpose :	setZAxis function sets the Z axis and redraws
	 * 
	 * @param String sDataName
	 * @param int iFlag
	 * @param double dMax
	 * @param double dMin
	 * @param double dIncr
	 * @param int iCycles
	 *
	********************************************************************************
	*/
	public void setZAxis(String sDataName, int iFlag, double dMax, 
							 double dMin, double dIncr, int iCycles)
	{
		this.stPlot.sZAxis = new String(sDataName);
		this.stPlot.iZLog = iFlag;
		this.stPlot.dZMaximum = dMax;
		this.stPlot.dZMinimum = dMin;
		this.stPlot.dZIncrement = dIncr;
		this.stPlot.iZCycles = iCycles;
	
		// Only X and Y limits go to the land grid, so it is not updated here.
		convertDataToPixels();
		
		//Draw
		repaint();

	}
	//function ends heres

	
	/*******************************************************************************
	 Function : setFlag
	 Purpose :	setFlag function sets the flag and redraws
	 *
	 * @param boolean bFlag
	 *
	********************************************************************************
	*/
	public void setFlag(boolean bFlag)
	{
		this.bFlag = bFlag;
		repaint();
	}
	//function ends heres
	

	/*******************************************************************************
	 Function : setTriangle
	 Purpose :	setTriangle function does nothing for this plot
	 *
	 * @param int iTotal
	 * @param String saColorOrder[]
	 *
	********************************************************************************
	*/
	public void setTriangle(int iTotal, String saColorOrder[])
	{
	}
	//function ends heres

	
	/*******************************************************************************
	 Function : setStatus
	 Purpose :	setStatus function turns the wells on or off and redraws
	 *
	 * @param int iAction
	 *
	********************************************************************************
	*/
	public void setStatus(int iAction)
	{
		// Wells are drawn by drawData only while this is _ON.
		this.iAction = iAction;
		repaint();
	}
	//function ends heres

	
	/*******************************************************************************
	 Function : setGrid
	 Purpose :	setGrid function selects the land grid or the plot grid and redraws
	 *
	 * @param int iAction
	 *
	********************************************************************************
	*/
	public void setGrid(int iAction)
	{
		// AREA_GRID draws the land grid when one exists; any other value draws the plot axes and
		// grid.
		this.iTRS = iAction;
		repaint();
	}
	//function ends heres
	
	
	//plot methods
	/*******************************************************************************
	 Function : convertDataToPixels
	 Purpose :	convertDataToPixels function converts plot data to pixels
	*/
	private void convertDataToPixels() 
	{
		int i = 0; int iX = 0; int iY = 0;
		
		double dMin = 0.0D;
		double dMax = 0.0D;
		double dZMin = 0.0D;
		double dZMax = 0.0D;
				
		// Pixel arrays are rebuilt from stPlot on every call, so any change to iRows or to the
		// data in stPlot needs this method again before painting. dX, dY and dZ must hold at least
		// iRows values, and stSymbols must too for drawing.
		this.iRows = this.stPlot.iRows;
		this.iX = new int[iRows];
		this.iY = new int[iRows];
		iXp = new int[iRows];
		iYp = new int[iRows];	

		//convert y data to base pixels along the oblique Y axis
		if(stPlot.iYLog == _OFF)
		{
			for(i = 0; i < iRows; i++)
			 {
				 int pixDiff = (iX1 - iXo);
				 // The Y value moves a point along the oblique Y axis, so the same fraction is
				 // applied to the horizontal span iX1 - iXo and to the vertical span iY1 - iYo.
				 // With the default size iXo = 80, iYo = 280, iX1 = 270 and iY1 = 80, so a Y value
				 // halfway between the limits lands at (175, 180).
				 double dValDiff = stPlot.dY[i] - stPlot.dYMinimum;
				 // dYMaximum must differ from dYMinimum. Equal limits divide by zero, and the int
				 // cast turns the result into 0 or an extreme pixel.
				 double dDiff = stPlot.dYMaximum - stPlot.dYMinimum;
				 iX = (int)(pixDiff * dValDiff/dDiff);
				 iXp[i] = this.iXo + iX; //from the beginning of the borders

				 pixDiff = (iY1 - iYo);
				 iY = (int)(pixDiff * dValDiff/dDiff);
				 iYp[i] = this.iYo + iY; //from the beginning of the borders
			}
		}
		else
		 {
			 // On a log axis the fraction is (log10(v) - log10(min)) / (log10(max) - log10(min)).
			 // Here dMax holds log10 of the minimum and dMin holds log10 of the maximum. With
			 // limits 1 and 100 a value of 10 gives 0.5. Values and limits must be above zero,
			 // since the log of zero or a negative number is not finite.
			 dMax = Math.log(this.stPlot.dYMinimum)/Math.log(10);
			 dMin = Math.log(this.stPlot.dYMaximum)/Math.log(10);
			 for(i = 0; i < iRows; i++)
			 {
				 int pixDiff = (iX1 - iXo);
    			 double dValDiff = Math.log(stPlot.dY[i])/Math.log(10) - dMax;
    			 double dDiff = dMin - dMax;
				 iX = (int)(pixDiff * dValDiff/dDiff);
				 iXp[i] = this.iXo + iX; //from the beginning of the borders
				 
				 pixDiff = (iY1 - iYo);
				 iY = (int)(pixDiff * dValDiff/dDiff);
				 iYp[i] = this.iYo + iY; //from the beginning of the borders
			 }
		 }
		
		// The Z and X passes below add offsets to iXp and iYp, so the Y pass above must run first.
		if(stPlot.iZLog == _OFF)
		 {
			for(i = 0; i < iRows; i++)
			{
				// Z is measured up from the floor of the point's own column. Z minimum maps to iYp
				// + iHo and Z maximum to iYp. With iHo = 300 and Z halfway, the point sits 150
				// pixels above the floor.
				iY = (int) (iHo * (stPlot.dZ[i] - stPlot.dZMinimum) / (stPlot.dZMaximum-stPlot.dZMinimum));
				this.iY[i] = iHo + iYp[i] - iY;
			}
		 }
		else
		 {
			dZMax = Math.log(this.stPlot.dZMinimum)/Math.log(10);
			dZMin = Math.log(this.stPlot.dZMaximum)/Math.log(10);
			for(i = 0; i < iRows; i++)
			 {
				iY = (int) (iHo * (Math.log(stPlot.dZ[i])/Math.log(10) - dZMax) / (dZMin-dZMax));
				this.iY[i] = iHo + iYp[i] - iY;
			 }
		 }
		 
		if(stPlot.iXLog == _OFF)
		 {
			for(i = 0; i < iRows; i++)
			 {
				// X shifts the point right from its base by up to iWo pixels. With iWo = 350 and X
				// at a quarter of its range the offset is 87.
				iX = (int) (iWo * (stPlot.dX[i] - stPlot.dXMinimum) / (stPlot.dXMaximum-stPlot.dXMinimum));
				this.iX[i] = iXp[i] + iX;
			 }
		 }
		else
		 {
			dZMax = Math.log(this.stPlot.dXMinimum)/Math.log(10);
			dZMin = Math.log(this.stPlot.dXMaximum)/Math.log(10);
			for(i = 0; i < iRows; i++)
			{
				 iX = (int) (iWo * (Math.log(stPlot.dX[i])/Math.log(10) - dZMax) / (dZMin-dZMax));
				 this.iX[i] = iXp[i] + iX;
			}
		 }

		//convert wells as well
		convertWellDataToPixels();
		
		//convert sensors
		convertSensorDataToPixels();
		
		//Set order of data to be drawn
		setOrder();
	}
	//function ends heres


	/*******************************************************************************
	 Function : convertWellDataToPixels
	 Purpose :	convertWellDataToPixels function converts well locations and depths to pixels
	*/
	private void convertWellDataToPixels() 
	{
		int i = 0; int iX = 0; int iY = 0;
		
		double dMin = 0.0D;

		
		if(stWells != null)
		{
			iWRows = stWells.iCount;
			iWX = new int[iWRows];
			iWY = new int[iWRows];
			iWSymbol = new int[iWRows];
			iWXp = new int[iWRows];
			iWYp = new int[iWRows];	
			iWTD = new int[iWRows];
			
			//convert latitude to base pixels along the oblique Y axis
			for(i = 0; i < iWRows; i++)
			 {
				dMin = stWells.stItem[i].dLatitude;
				// Wells use latitude as the Y value and longitude as X, with the same linear
				// mapping as the plot data, so they share the plot's limits. Here iY briefly holds
				// the horizontal offset along the axis.
				iY = (int) ((iX1-iXo) * (dMin - stPlot.dYMinimum) / (stPlot.dYMaximum-stPlot.dYMinimum));
				iWY[i] = (int) ((iY1-iYo) * (dMin - stPlot.dYMinimum) / (stPlot.dYMaximum-stPlot.dYMinimum));
				iWXp[i] = iXo + iY; //from the beginning of the borders
				iWYp[i] = iYo + iWY[i]; //from the beginning of the borders
			}
			
			//convert depth (feet to negative km) to Y pixels; the well head sits at Z = 0
			for(i = 0; i < iWRows; i++)
			 {
				// 0.0003048 is one foot in kilometres, so a depth of 5000 gives -1.524.
				dMin = -1.0d*0.0003048d*stWells.stItem[i].depth;
				
				// Only values above dZMaximum are clamped. A depth below dZMinimum still maps past
				// the floor of the column.
				if(dMin > stPlot.dZMaximum)
					dMin = stPlot.dZMaximum;
				
				iY = (int) (iHo * (dMin - stPlot.dZMinimum) / (stPlot.dZMaximum-stPlot.dZMinimum));
				// iWTD is the total-depth pixel in the well's column. iWY is set to the floor of
				// the column, where the well symbol is drawn.
				iWTD[i] = iHo + iWYp[i] - iY;
				iWY[i] = iHo + iWYp[i] - 0;
			}
			
			
			//convert x data to X pixels
			for(i = 0; i < iWRows; i++)
			 {
				dMin = stWells.stItem[i].dLongitude;
				iX = (int) (iWo * (dMin - stPlot.dXMinimum) / (stPlot.dXMaximum-stPlot.dXMinimum));
				iWX[i] = iWXp[i] + iX;
			}
			
			getWellSymbol();
		}
	}
	//function ends heres

	/*******************************************************************************
	 Function : getWellSymbol
	 Purpose :	getWellSymbol function sets the symbol of each well from its status
	*/
	private void getWellSymbol() 
	{
		int i = 0;
		int j = 0;
		
		//set well symbols
		for(i = 0; i < iWRows; i++)
		{
			// A well whose status matches no row keeps symbol 0. The inner loop does not stop at a
			// match, so when several rows share a status the last one wins.
			iWSymbol[i] = 0;
			// Rows 0 to 42 of stSymbols.status are compared, so the table must have at least 43
			// rows. Each well's status must be non-null, or equals throws.
			for(j = 0; j < 43; j++)
			{
				if(stWells.stItem[i].status.equals(stSymbols.status[j][0]))
					iWSymbol[i] = stSymbols.iStatus[j];
			}
		}
	}
	//function ends heres

	/*******************************************************************************
	 Function : convertSensorDataToPixels
	 Purpose :	convertSensorDataToPixels function converts sensor locations to pixels
	*/
	private void convertSensorDataToPixels() 
	{
		int i = 0; int iX = 0; int iY = 0;
		
		double dMin = 0.0D;

		
		if(stSensor != null)
		{
			iSRows = stSensor.iTotal;
			iSX = new int[iSRows];
			iSY = new int[iSRows];
			iSXp = new int[iSRows];
			iSYp = new int[iSRows];	
			
			//convert latitude to base pixels along the oblique Y axis
			for(i = 0; i < iSRows; i++)
			 {
				dMin = stSensor.dLat[i];
				// Sensors map latitude and longitude exactly as wells do, against the plot's Y and
				// X limits.
				iX = (int) ((iX1-iXo) * (dMin - stPlot.dYMinimum) / (stPlot.dYMaximum-stPlot.dYMinimum));
				iSXp[i] = iXo + iX; //from the beginning of the borders
				iY = (int) ((iY1-iYo) * (dMin - stPlot.dYMinimum) / (stPlot.dYMaximum-stPlot.dYMinimum));
				iSYp[i] = iYo + iY; //from the beginning of the borders
			}
			
			//sensors sit at the bottom of the Z axis
			for(i = 0; i < iSRows; i++)
			 {
				iSY[i] = iHo + iSYp[i] - 0;
			}
			
			
			//convert x data to X pixels
			for(i = 0; i < iSRows; i++)
			 {
				dMin = stSensor.dLong[i];
				iX = (int) (iWo * (dMin - stPlot.dXMinimum) / (stPlot.dXMaximum-stPlot.dXMinimum));
				iSX[i] = iSXp[i] + iX;
			}
		}
	}
	//function ends heres
			
	/*******************************************************************************
	 Function : setOrder
	 Purpose :	setOrder function sets the order in which wells and data are drawn
	*/
	private void setOrder() 
	{
	
		int iRow = 0; int iCol = 1;
		int iWRow = 0; 
		double dXValMin = 0; double dYValMin = 0;
		double dXValMax = 0; double dYValMax = 0;
		
		int iPlotRows = 0; int iCount = 0; //number of entries stored
		
		// The previous table is dropped first. When stWells is null no new table is built, iTotal
		// stays 0 and drawData draws nothing.
		if(ipData != null)
		{
			iTotal = 0;
			ipData = null;
		}
		
		if(stPlot != null && stWells != null)
		{
			iPlotRows = stPlot.iRows;
			//total of wells and plot data
			iTotal = this.stWells.iCount + iPlotRows;
			// Each row holds the index into the wells or the plot data, then _WELL or _DATA. Rows
			// nothing is placed in keep -1 in both slots, and drawData skips them because -1
			// matches neither type.
			ipData = new int [iTotal][2];
			
			//init arrays
			for(iRow = 0; iRow < iTotal; iRow++)
			{
				ipData[iRow][0] = -1; ipData[iRow][1]= -1;					
			}
			
			//number of grid cells along X and Y
			int iXRows = (int)Math.ceil(((this.stPlot.dXMaximum - this.stPlot.dXMinimum) / this.stPlot.dXIncrement));
			
			// Both round up. With limits 0 to 95 and increment 10 there are 10 X cells, the last
			// reaching past the maximum, and 10 Y rows, the last reaching below the minimum. Both
			// increments must be above zero.
			int iYRows = (int)Math.ceil(((this.stPlot.dYMaximum - this.stPlot.dYMinimum) / this.stPlot.dYIncrement));
			
			//walk the cells from the top Y row down, wells before data in each cell
			for(iRow = 0; iRow < iYRows; iRow++)
			{
				//y max and min values
				dYValMax = this.stPlot.dYMaximum - iRow * this.stPlot.dYIncrement;
				// Cells are half open, min inclusive and max exclusive, so a point on a shared
				// border lands in exactly one cell and is never stored twice. A point equal to
				// dYMaximum or dXMaximum falls in no cell. Rows are walked from Y maximum down and
				// X left to right, so points in lower rows, drawn later, cover those behind them.
				dYValMin = this.stPlot.dYMaximum - (iRow + 1)* this.stPlot.dYIncrement;
				
				for(iCol = 0; iCol < iXRows; iCol++)
				{
					//x max and min values
					dXValMin = this.stPlot.dXMinimum + iCol * this.stPlot.dXIncrement;
					dXValMax = this.stPlot.dXMinimum + (iCol + 1)* this.stPlot.dXIncrement;
			
					for(iWRow = 0; iWRow < this.stWells.iCount; iWRow++)
					{
						//find all the wells located in this cell
						if((this.stWells.stItem[iWRow].dLatitude >= dYValMin 
						 && this.stWells.stItem[iWRow].dLatitude < dYValMax) //check for y valu
						 && (this.stWells.stItem[iWRow].dLongitude >= dXValMin 
						 && this.stWells.stItem[iWRow].dLongitude < dXValMax)) //check for x value
						{
							//IF well is found store it
							
							if(iCount < ipData.length) //row insertion
							{
								// Within a cell all wells are stored before any data, so data
								// symbols are painted over the wells.
								ipData[iCount][0] = iWRow; ipData[iCount][1]= _WELL;		
								//increment the row
								iCount++;
							}
							
						}
					}
					
					for(iWRow = 0; iWRow < iPlotRows; iWRow++)
					{
						//find all the data located in this cell
						if((this.stPlot.dY[iWRow] >= dYValMin 
						 && this.stPlot.dY[iWRow] < dYValMax) //check for y valu
						 && (this.stPlot.dX[iWRow] >= dXValMin 
						 && this.stPlot.dX[iWRow] < dXValMax)) //check for x value
						{
							//IF data is found store it
							
							if(iCount < ipData.length) //row insertion
							{
								ipData[iCount][0] = iWRow; ipData[iCount][1] = _DATA;
								//increment the row
								iCount++;
							}
							
						}
					}
					
				}
			}
			
		}
	}
	//function ends heres

	//plot methods
	/*******************************************************************************
	 Function : drawTitles
	 Purpose :	drawTitles function draws the titles
	 *
	 * @param Graphics g
	 *
	********************************************************************************
	*/
	public void drawTitles(Graphics g) 
	{
		int iXLoc = 0;
		
		// Draw Title
		g.setColor(Color.black);
		g.setFont(new Font("Monospaced", Font.BOLD, 14));
		
		if(stPlot.sTitle1 != null)
		{
			// The title is centred assuming about 6 pixels per character, and Math.abs keeps x
			// from going negative for very long titles. A 20 character title on a 700 pixel plot
			// starts at (700 - 120) / 2 = 290.
			iXLoc = Math.abs(iWidth - 6 * stPlot.sTitle1.length());
			g.drawString(stPlot.sTitle1, iXLoc / 2, 10);
		}
		
		if(stPlot.sTitle2 != null)
		{
			iXLoc = Math.abs(iWidth - 6 * stPlot.sTitle2.length());
			g.drawString(stPlot.sTitle2, iXLoc / 2, 30);
		}
		
		if(stPlot.sTitle3 != null)
		{
			iXLoc = Math.abs(iWidth - 6 * stPlot.sTitle3.length());
			g.drawString(stPlot.sTitle3, iXLoc / 2, 50);
		}

	}
	//function ends heres	

	
	/*******************************************************************************
	 Function : drawLabels
	 Purpose :	drawLabels function draws the axis labels
	 *
	 * @param Graphics g
	 *
	********************************************************************************
	*/
	public void drawLabels(Graphics g)
	{
		int iXLoc = 0, iYLoc = 0;
		double dSlope = 0.0D;
		double dAngle = 0.0D;
		
		Graphics2D  g2  = (Graphics2D) g;
		
		g.setFont(new Font("Monospaced", Font.BOLD, 11));
		g.setColor(Color.black);
		
		// Draw labels
		if(stPlot.sXAxis != null)
		{
			iXLoc = (iXo + iWo/2 - 3*stPlot.sXAxis.length());
			g.drawString(stPlot.sXAxis, iXo + 10, iYo + iHo + 35);
			
		} //draw x axis
		
		if(stPlot.sYAxis != null) 
		{		
			iYLoc = (iYo + iHo);
			
			//draw the label along the oblique Y axis
			dSlope = (double)(iYo - iY1)/(iX1 - iXo);
			// The Y label is rotated to follow the oblique axis. With the default corners the
			// slope is 200 / 190, about 46 degrees.
			dAngle = Math.atan(dSlope);
			
			g2.translate(iXo + iWo + 45, iYo + iHo + 20);
			g2.rotate(-1.0D*dAngle);
			g2.drawString(stPlot.sYAxis, 0, 0);
			// Rotation and translation are undone in reverse order, so later drawing uses the
			// original transform.
			g2.rotate(dAngle);
			g2.translate((float)(-1.0d*(iXo + iWo + 45)), 
					     (float)(-1.0d*(iYo + iHo + 20)));
			
		}

		if(stPlot.sZAxis != null) 
		{		
				
			iXLoc = (iWidth - 20 + iXMove);
			iYLoc = iY1 + iHo + -2*stPlot.sZAxis.length();
				
			g2.translate(iXLoc, iYLoc);
				
			// A quarter turn counterclockwise makes the Z label read bottom to top beside the XZ
			// face.
			g2.rotate(-1.0D*Math.PI/2.0d);
			g2.drawString(stPlot.sZAxis, 0, 0);
			g2.rotate(Math.PI/2.0d);
			g2.translate((float)(-1.0d*iXLoc), 
						 (float)(-1.0d*iYLoc));
				
		}
		
	}
	//function ends heres

	/*******************************************************************************
	 Function : drawGrid
	 Purpose :	drawGrid function draws the XZ, YZ and XY grids
	 *
	 * @param Graphics g
	 *
	********************************************************************************
	*/
	public void drawGrid(Graphics g)
	{
		//draw XZ grid
		drawGridXZ(g);
		
		//draw YZ Grid
		drawGridYZ(g);
		
		//draw XY grid
		drawGridXY(g);
	}
	//function ends heres

	/*******************************************************************************
	 Function : drawGridXZ
	 Purpose :	drawGridXZ function draws the XZ grid
	 *
	 * @param Graphics g
	 *
	********************************************************************************
	*/
	public void drawGridXZ(Graphics g)
	{
		//draw the x grid first
		if(stPlot.iXLog == _OFF)
			drawGridXZ_LinearX(g);
		else
			drawGridXZ_LogX(g);
	
		//Now draw the z grid
		if(stPlot.iZLog == _OFF)
			drawGridXZ_LinearZ(g);
		else
			drawGridXZ_LogZ(g);
	
	}
	//function ends heres

	
	/*******************************************************************************
	 Function : drawGridXZ_LinearX
	 Purpose :	drawGridXZ_LinearX function draws the linear X lines of the XZ grid
	 *
	 * @param Graphics g
	 *
	********************************************************************************
	*/
	public void drawGridXZ_LinearX(Graphics g)
	{
		int i = 0;
		int iX = 0;
		int iXLi = 0;
		
		double dXValMin = 0;
		
		iX = (int) (iWo * stPlot.dXIncrement / (stPlot.dXMaximum-stPlot.dXMinimum));
		iXLi = this.iX1;
		
		// The 5 pixel slack keeps the line at X maximum, which can land a pixel off after
		// truncation. dXIncrement must be above zero or the loop never ends. With range 0 to 100,
		// increment 10 and iWo = 350, lines fall every 35 pixels.
		while(iXLi < this.iX1+iWo+5)
		{
			dXValMin = stPlot.dXMinimum + i * stPlot.dXIncrement;
			iX = (int) (iWo * (dXValMin - stPlot.dXMinimum) / (stPlot.dXMaximum-stPlot.dXMinimum));

			iXLi = this.iX1 + iX;

			if(iXLi < this.iX1+iWo+5)
			{
				g.setColor(Color.darkGray);
				// The first line, at iX1, also closes the YZ face, which stops short of iX1.
				g.drawLine(iXLi, iY1, iXLi, iY1 + iHo);
				g.setColor(Color.black);
			}
			i++;
		}
		
	}
	//function ends heres
	
	
	/*******************************************************************************
	 Function : drawGridXZ_LogX
	 Purpose :	drawGridXZ_LogX function draws the logarithmic X lines of the XZ grid
	 *
	 * @param Graphics g
	 *
	********************************************************************************
	*/
	public void drawGridXZ_LogX(Graphics g)
	{
		int i = 1;
		int iXMinor = 0;
		// One decade spans iWo / iXCycles + 1 pixels, and iXCycles must not be zero. With iWo =
		// 350 and 2 cycles a decade is 176 pixels.
		int iX = (1 + iWo / this.stPlot.iXCycles);
		
		g.setColor(Color.darkGray);
		g.drawLine(this.iX1, this.iY1, this.iX1, this.iY1+this.iHo);
				
		for(i = iX + iX1; i < iX1+iWo+10; i += iX)
		{
			g.setColor(Color.darkGray); 
			g.drawLine(i, this.iY1, i, this.iY1+this.iHo); 
			g.setColor(Color.lightGray);
			
			for(iXMinor = 2; iXMinor < 10; iXMinor++) 
			{  
				// Minor lines sit at log10(2) to log10(9) of a decade. The line for 2 lies 1 + 176
				// * 0.301 = 53 pixels into it.
				int iPix = i - iX + (int)(1 + iX * Math.log(iXMinor)/Math.log(10));
				g.drawLine(iPix,this.iY1,iPix,this.iY1+this.iHo); 
			}
		}

		// Logarithmic values are computed but not labelled on this face
		int iXLabel = 1; 
		double xVal = 1;
		
		g.setFont(new Font("Monospaced", Font.BOLD, 10));
		g.setColor(Color.black);
		
		for (i = iX1 + iX; i < iX1+iWo+10; i += iX)
		 {
			g.setColor(Color.darkGray);
			
			xVal = iXLabel*10.0*this.stPlot.dXMinimum;
			iXLabel *= 10;
			g.setColor(Color.black);
			
			 
		 }
	
	}
	//function ends heres

	
	/*******************************************************************************
	 Function : drawGridXZ_LinearZ
	 Purpose :	drawGridXZ_LinearZ function draws the linear Z lines of the XZ grid
	 *
	 * @param Graphics g
	 *
	********************************************************************************
	*/
	public void drawGridXZ_LinearZ(Graphics g)
	{
		int i = 0;
		int iY = 0, iYLi = 0;
		double dZValMin = 0;
		double dTmp = 0;
		
		iY = (int) (iHo * stPlot.dZIncrement / (stPlot.dZMaximum-stPlot.dZMinimum));
		iYLi = this.iY1 + this.iHo;
		
		// Lines are placed from the floor up, and 5 pixels of slack keep the line at Z maximum.
		// dZIncrement must be above zero.
		while(iYLi > this.iY1-5)
		 {
			dZValMin = stPlot.dZMinimum + i * stPlot.dZIncrement;
			iY = (int) (iHo * (dZValMin - stPlot.dZMinimum) / (stPlot.dZMaximum-stPlot.dZMinimum));

			//finally set the value            
			iYLi = this.iY1 + this.iHo - iY;
			
			if(iYLi > this.iY1-5) //move 5 pixels up
			 {
				g.setColor(Color.darkGray);
				g.drawLine(this.iX1, iYLi, this.iX1 + this.iWo, iYLi);
				g.setColor(Color.black);
				
				g.setFont(new Font("Monospaced", Font.BOLD, 10));
				// Labels are rounded to three decimals, so 1.23456 prints as 1.235.
				dTmp = Math.round(dZValMin*1000d)/1000d;
				g.drawString(""+dTmp, iX1 + iWo+5, iYLi);								
			 }
			i++;
		}
	
		
	}
	//function ends heres
	
	
	/*******************************************************************************
	 Function : drawGridXZ_LogZ
	 Purpose :	drawGridXZ_LogZ function draws the logarithmic Z lines of the XZ grid
	 *
	 * @param Graphics g
	 *
	********************************************************************************
	*/
	public void drawGridXZ_LogZ(Graphics g)
	{
		int i = 0;
		int iX = 0; int iXMinor = 0;
		int iY = 1; 
		int iZVal = (1 + iHo / this.stPlot.iZCycles);
		
		// Draw Grid
		for(i=this.iY1+this.iHo; i>this.iY1; i-=iZVal)
		 {
			iY = i;
    			
			g.setColor(Color.darkGray);
			g.drawLine(this.iX1, i, this.iX1 + this.iWo, i);
			
			g.setColor(Color.lightGray);
			
			for(iXMinor = 2; iXMinor < 10; iXMinor++) 
			 {  
				iX = (int)(1 + iZVal * Math.log(iXMinor)/Math.log(10));
				g.drawLine(this.iX1, i-iX, this.iX1 + this.iWo, i-iX); 
			 }
				 
		 }
		
		//make one thin dark grid line
		iY = iY - iZVal;
		// iY holds the last decade line drawn, so this adds one more line a full decade above it.
		g.setColor(Color.darkGray);
		g.drawLine(this.iX1, iY, this.iX1 + this.iWo, iY);
		
		
		// Draw Logarithmic numbers
		int iZLabel = 1;
		
		double zVal = 1; 
		
		g.setFont(new Font("Monospaced", Font.BOLD, 10));
		g.setColor(Color.black);
		
		//label with the minimum value
		g.drawString("" + this.stPlot.dZMinimum, 
				this.iX1 + this.iWo + 5, this.iY1 + this.iHo);
		
		for (i = this.iY1+this.iHo; i > this.iY1; i-=iZVal)
		 {
			// Labels step by tens from dZMinimum. With a minimum of 1 they read 1.0 at the floor,
			// then 10.0 and 100.0.
			zVal = iZLabel*10.0*this.stPlot.dZMinimum;
			iZLabel *= 10;
			
			g.drawString("" + zVal, 
							this.iX1 + this.iWo + 5, i - iZVal); 
		 }
		
	}
	//function ends heres

	
	/*******************************************************************************
	 Function : drawGridYZ
	 Purpose :	drawGridYZ function draws the YZ grid
	 *
	 * @param Graphics g
	 *
	********************************************************************************
	*/
	public void drawGridYZ(Graphics g)
	{
		//draw the y grid first
		if(stPlot.iYLog == _OFF)
			drawGridYZ_LinearY(g);
		else
			drawGridYZ_LogY(g);
	
		//Now draw the z grid
		if(stPlot.iZLog == _OFF)
			drawGridYZ_LinearZ(g);
		else
			drawGridYZ_LogZ(g);
	
	}
	//function ends heres

	
	/*******************************************************************************
	 Function : drawGridYZ_LinearY
	 Purpose :	drawGridYZ_LinearY function draws the linear Y lines of the YZ grid
	 *
	 * @param Graphics g
	 *
	********************************************************************************
	*/
	public void drawGridYZ_LinearY(Graphics g)
	{
		int i = 0;
		int iX = 0; int iY = 0;
		int iXLi = 0; int iYLi = 0;
		double dYValMin = 0;
		
		int iPix = (int)Math.sqrt((double)((iX1 - iXo) * (iX1 - iXo)) +
								  (iY1 - iYo) * (iY1 - iYo));
		iX = (int) (iPix * stPlot.dYIncrement / (stPlot.dYMaximum-stPlot.dYMinimum));
		
		// Positive Grid
		while(iXLi < iX1) 
		 {
			dYValMin = stPlot.dYMinimum + i * stPlot.dYIncrement;
			
			iX = (int) ((iX1 - iXo) * (dYValMin - stPlot.dYMinimum) / (stPlot.dYMaximum-stPlot.dYMinimum));
			iXLi = iXo + iX;
			iY = (int) ((iY1 - iYo) * (dYValMin - stPlot.dYMinimum) / (stPlot.dYMaximum-stPlot.dYMinimum));
			iYLi = iYo + iY;    
			
			// Grid Line
			if (iXLi < iX1)
			 {
				g.setColor(Color.darkGray);
				g.drawLine(iXLi, iYLi, iXLi, iYLi + iHo);
			 }
			i++;
		}
	
		
	}
	//function ends heres

	
	/*******************************************************************************
	 Function : drawGridYZ_LogY
	 Purpose :	drawGridYZ_LogY function draws the logarithmic Y lines of the YZ grid
	 *
	 * @param Graphics g
	 *
	********************************************************************************
	*/
	public void drawGridYZ_LogY(Graphics g)
	{
		int i = 1; 
		int iX = 0; int iXMLi = 0; int iXMinor = 0; int iY = 0; int iYLi = 0;
    
		//length of the oblique Y axis
		int iPix = (int)Math.sqrt((double)((iX1 - iXo) * (iX1 - iXo)) +
									  (iY1 - iYo) * (iY1 - iYo));
		
		// With the default corners the axis is sqrt(190 * 190 + 200 * 200) = 275 pixels long. With
		// one cycle the minor line for 2 sits 83 pixels along it, offset by 83 * 190 / 275 = 57
		// across and 83 * -200 / 275 = -60 down. iYCycles must not be zero.
		int iYVal = iPix / this.stPlot.iYCycles ;
		
		g.setColor(Color.darkGray);
		g.drawLine(iXo, iYo, iXo, iYo+iHo);
			
		for(i = 0; i < this.stPlot.iYCycles+1; i++)
		 {
			// Decade i is placed at i / iYCycles of the way along both spans, so iYCycles + 1
			// lines cover both ends of the axis.
			iX = (i * (iX1-iXo)/this.stPlot.iYCycles);
			iXMLi = (iXo+iX);
			iY = (i * (iY1-iYo)/this.stPlot.iYCycles);
			iYLi = (iYo+iY);

			g.setColor(Color.darkGray); 
			g.drawLine(iXMLi, iYLi, iXo + iX, iYLi+iHo); 
				
			g.setColor(Color.lightGray);
				
			if(iXMLi < iX1)
			 {
				for(iXMinor = 2; iXMinor < 10; iXMinor++) 
				 {  
					int iRv = (int)(1 + iYVal * Math.log(iXMinor)/Math.log(10));
					g.drawLine(iXMLi + (iRv)*(iX1-iXo)/iPix, 
						iYLi+(iRv)*(iY1-iYo)/iPix, 
						iXo + iX + (iRv)*(iX1-iXo)/iPix, 
						iYLi + iHo +(iRv)*(iY1-iYo)/iPix); 
				 }
			 }
			
		 }
		
	}
	//function ends heres

	/*******************************************************************************
	 Function : drawGridYZ_LinearZ
	 Purpose :	drawGridYZ_LinearZ function draws the linear Z lines of the YZ grid
	 *
	 * @param Graphics g
	 *
	********************************************************************************
	*/
	public void drawGridYZ_LinearZ(Graphics g)
	{
		int i = 0;
		int iY = 0;
		int iYLi = 0; int iYR = 0;
		double dZValMin = 0;
		
		iY = (int) (iHo * stPlot.dZIncrement / (stPlot.dZMaximum-stPlot.dZMinimum));
		iYLi = this.iYo + this.iHo;
		
		while(iYLi > iYo-5)
		 {
			dZValMin = stPlot.dZMinimum + i * stPlot.dZIncrement;
			iY = (int) (iHo * (dZValMin - stPlot.dZMinimum) / (stPlot.dZMaximum-stPlot.dZMinimum));
			iYLi = iHo + iYo - iY;
			iYR = iHo + iY1 - iY;
			
			// Grid Line
			if(iYLi > iYo-5) //move 5 pixels up
			 {
				g.setColor(Color.darkGray);
					
				// Each Z level is drawn from the near edge at iXo to the far edge at iX1, so the
				// line runs parallel to the Y axis. iYLi and iYR are the same level on each edge.
				g.drawLine(iXo, iYLi, iX1, iYR);
			 }
			
			i++;
		 }
	
		
	}
	//function ends heres

	
	/*******************************************************************************
	 Function : drawGridYZ_LogZ
	 Purpose :	drawGridYZ_LogZ function draws the logarithmic Z lines of the YZ grid
	 *
	 * @param Graphics g
	 *
	********************************************************************************
	*/
	public void drawGridYZ_LogZ(Graphics g)
	{
		int i = 0;
		int iX = 0; int iXMinor = 0; int iY = 1;
		int iZVal = (1 + iHo / this.stPlot.iZCycles);
		
		// Draw Grid
		for(i = iYo+iHo; i > iYo; i-=iZVal)
		 {
			iY = i;
    			
			g.setColor(Color.darkGray);
			// Each decade line runs in the Y axis direction, from iXo on the near edge to iX1 on
			// the far edge.
			g.drawLine(iXo,i,iXo+iX1-iXo,i+iY1-iYo); 
			
			g.setColor(Color.lightGray);
			
			for(iXMinor = 2; iXMinor < 10; iXMinor++) 
			 {  
				iX = (int)(1 + iZVal * Math.log(iXMinor)/Math.log(10));
				g.drawLine(iXo, i-iX, iXo + iX1-iXo, i-iX+iY1-iYo); 
			 }
				 
		 }
		
		//make one thin dark grid line
		iY = iY - iZVal;
		g.setColor(Color.darkGray);
		g.drawLine(iXo, iY, iXo + iX1-iXo, iY+iY1-iYo); 
		
		
	}
	//function ends heres

	
	/*******************************************************************************
	 Function : drawGridXY
	 Purpose :	drawGridXY function draws the XY grid
	 *
	 * @param Graphics g
	 *
	********************************************************************************
	*/
	public void drawGridXY(Graphics g)
	{
		//draw the x grid first
		if(stPlot.iXLog == _OFF)
			drawGridXY_LinearX(g);
		else
			drawGridXY_LogX(g);
	
		//Now draw the y grid
		if(stPlot.iYLog == _OFF)
			drawGridXY_LinearY(g);
		else
			drawGridXY_LogY(g);
	
	}
	//function ends heres

	
	/*******************************************************************************
	 Function : drawGridXY_LinearY
	 Purpose :	drawGridXY_LinearY function draws the linear Y lines of the XY grid
	 *
	 * @param Graphics g
	 *
	********************************************************************************
	*/
	public void drawGridXY_LinearY(Graphics g)
	{
		int i = 0;
		int iX = 0; int iXMinor = 0; int iY = 0;
		int iXLi = 0; int iYLi = 0;
		int iPix = 0; int iYMinor = 0;
		double dYValMin = 0;
		double dTmp = 0; double dMinor = 0;
		
		while(iXLi < iX1) 
		 {
			dYValMin = stPlot.dYMinimum + i * stPlot.dYIncrement;
			
			iX = (int) ((iX1 - iXo) * (dYValMin - stPlot.dYMinimum) / (stPlot.dYMaximum-stPlot.dYMinimum));
			iXLi = iXo + iX;
			iY = (int) ((iY1 - iYo) * (dYValMin - stPlot.dYMinimum) / (stPlot.dYMaximum-stPlot.dYMinimum));
			iYLi = iYo + iY;
			
			// Grid Line
			if(iXLi < iX1) 
			 {
				g.setColor(Color.darkGray);
				// Floor lines for Y run across the full X width, iHo pixels below each point on
				// the axis.
				g.drawLine(iXLi, iYLi + iHo, iXLi + iWo, iYLi + iHo);
				
				g.setColor(Color.black);
				g.setFont(new Font("Monospaced", Font.BOLD, 10));
				dTmp = Math.round(dYValMin*1000d)/1000d;
				g.drawString(""+dTmp, iXLi + iWo + 5, iYLi + iHo + 15);
				
				// Minor lines split each increment in five and stop at iX1 like the major lines.
				dMinor = stPlot.dYIncrement / 5.0;
				
				for (iXMinor = 1; iXMinor < 5; iXMinor++) 
				 {
					iPix = iXLi + (int) ((iX1 - iXo) * (iXMinor*dMinor) / (stPlot.dYMaximum-stPlot.dYMinimum));
					iYMinor = iYLi + (int) ((iY1 - iYo) * (iXMinor*dMinor) / (stPlot.dYMaximum-stPlot.dYMinimum));
					
					// Grid Line
					if (iPix < iX1)
					 {
						g.setColor(Color.lightGray);
						g.drawLine(iPix, iYMinor + iHo, iPix + iWo, iYMinor + iHo);
					 }
				 }

			 }
			i++;
		}
		
		
	}
	//function ends heres

	
	/*******************************************************************************
	 Function : drawGridXY_LogY
	 Purpose :	drawGridXY_LogY function draws the logarithmic Y lines of the XY grid
	 *
	 * @param Graphics g
	 *
	********************************************************************************
	*/
	public void drawGridXY_LogY(Graphics g)
	{
		int i = 1; 
		int iYLabel = 1;
		double dTmp = 0; 
		int iX = 0; int iXMLi = 0; int iXMinor = 0; 
		int iY = 0; int iYLi = 0;
		
		//length of the oblique Y axis
		int iPix = (int)Math.sqrt((double)((iX1 - iXo) * (iX1 - iXo)) 
								+ (iY1 - iYo) * (iY1 - iYo));
	
		int iYVal = iPix / this.stPlot.iYCycles ;
		
		g.setFont(new Font("Monospaced",Font.BOLD,10));
		
		g.setColor(Color.darkGray);
		g.drawLine(iXo, iYo, iXo, iYo+iHo);
			
		for(i = 0; i < this.stPlot.iYCycles+1; i++)
		 {
			iX = (i * (iX1-iXo)/this.stPlot.iYCycles);
			iXMLi = (iXo+iX);
			iY = (i * (iY1-iYo)/this.stPlot.iYCycles);
			iYLi = (iYo+iHo+iY);
			
			g.setColor(Color.darkGray);
			g.drawLine(iXMLi, iYLi, iXMLi + iWo, iYLi); 
				
			g.setColor(Color.black);
			dTmp = iYLabel*this.stPlot.dYMinimum;
			g.drawString(""+dTmp, iXMLi + iWo + 5, iYLi + 15); 
			iYLabel *= 10;
			g.setColor(Color.lightGray);
				
			if(iXMLi < iX1)
			 {
				for(iXMinor = 2; iXMinor < 10; iXMinor++) 
				 {  
					int iRv = (int)(1 + iYVal * Math.log(iXMinor)/Math.log(10));
					g.drawLine(iXMLi+(iRv)*(iX1-iXo)/iPix, 
								iYLi+(iRv)*(iY1-iYo)/iPix, 
								iXMLi + (iRv)*(iX1-iXo)/iPix+iWo, 
								iYLi + (iRv)*(iY1-iYo)/iPix); 
				 }
			 }
			
		 }
		
	}
	//function ends heres

	
	/*******************************************************************************
	 Function : drawGridXY_LinearX
	 Purpose :	drawGridXY_LinearX function draws the linear X lines of the XY grid
	 *
	 * @param Graphics g
	 *
	********************************************************************************
	*/
	public void drawGridXY_LinearX(Graphics g)
	{
		int i = 0;
		int iX = 0;
		int iXMinor = 0;
		int iXDelX = 0; 
		int iXLi = 0;
		int iPix = 0;
		
		double dTmp = 0;
		double dXValMin = 0;
		
		//pixel spacing of one increment
		iXDelX = (int) (iWo * stPlot.dXIncrement / (stPlot.dXMaximum-stPlot.dXMinimum));
		// The lines start at the near-edge origin, below the limit, so the loop is entered; each
		// pass recomputes iXLi from i.
		iXLi = iXo;
		
		while(iXLi < iXo+iWo+5) //move 5 pixels left
		 {
			dXValMin = stPlot.dXMinimum + i * stPlot.dXIncrement;
			iX = (int) (iWo * (dXValMin - stPlot.dXMinimum) / (stPlot.dXMaximum-stPlot.dXMinimum));
			iXLi = iXo + iX;

			if(iXLi < iXo+iWo+5) //move 5 pixels left
			 {
				g.setColor(Color.darkGray);
				// Each X line crosses the floor from the near edge to the matching point on the
				// far edge, parallel to the Y axis.
				g.drawLine(iXLi, iYo+iHo, iXLi - iXo + iX1, iY1 + iHo);
				// A line in the 5 pixel slack past X maximum is drawn but not labelled.
				if(iXLi < iXo + iWo)
				 {
					g.setColor(Color.black);
					g.setFont(new Font("Monospaced", Font.BOLD, 10));
					dTmp = Math.round(dXValMin*1000d)/1000d;
					g.drawString(""+dTmp, iXLi - 10, iYo+iHo + 15);
				 }
					
				for(iXMinor = 1; iXMinor < 5; iXMinor++)
				 {
					// Minor lines fall every fifth of one increment. With 35 pixels per increment
					// they are 7 apart.
					iPix = iXLi + (iXMinor * iXDelX/5);
					if(iPix < iXo + iWo)
					 {
						g.setColor(Color.lightGray);
						g.drawLine(iPix, iYo+iHo, iPix - iXo + iX1, iY1 + iHo);
					 }
				} 
				
			 }
			i++;
		}
	
	}
	//function ends heres
	
	
	/*******************************************************************************
	 Function : drawGridXY_LogX
	 Purpose :	drawGridXY_LogX function draws the logarithmic X lines of the XY grid
	 *
	 * @param Graphics g
	 *
	********************************************************************************
	*/
	public void drawGridXY_LogX(Graphics g)
	{
		int i = 1;
		int iX = (1 + iWo / this.stPlot.iXCycles);
		
		g.setColor(Color.darkGray);
		g.drawLine(iXo, iYo + iHo, iX1, iY1 + iHo);
				
		for(i = iX + iXo; i < iXo+iWo+10; i += iX)
		 {
			g.setColor(Color.darkGray); 
			g.drawLine(i, iYo + iHo, i + iX1-iXo, iY1 + iHo); 
			
			g.setColor(Color.lightGray);
			
			for(int d = 2; d < 10; d++) 
			 {  
				int iPix = i - iX + (int)(1 + iX * Math.log(d)/Math.log(10));
				g.drawLine(iPix, iYo + iHo, iPix + iX1-iXo, iY1 + iHo); 
			 }
		 }

		// Draw Logarithmic numbers
		int c = 1;
		double xValue = 1;
		
		g.setFont(new Font("Monospaced", Font.BOLD, 10));
		g.setColor(Color.black);
		
		//Label with the minimum value
		g.drawString("" + this.stPlot.dXMinimum, iXo - 10, iYo + iHo + 15);
		
		for (i = iXo + iX; i < iXo+iWo; i += iX)
		 {
			g.setColor(Color.darkGray);
			
			// Labels after the first step by tens from dXMinimum, one per decade. The loop stops
			// before iXo + iWo, so no label sits past X maximum.
			xValue = c*10.0*this.stPlot.dXMinimum;
			c *= 10;
			
			g.setColor(Color.black);
				
			g.drawString("" + xValue, i - 10, iYo + iHo + 15); 

		 }
	}
	//function ends heres
	
	
	/*******************************************************************************
	 Function : drawShadowData
	 Purpose :	drawShadowData function draws the shadows of the data on the XY plane
	 *
	 * @param Graphics g
	 *
	********************************************************************************
	*/
	public void drawShadowData(Graphics g)
	{
		int i = 0;
		int iX = 0; int iY = 0;
		
		for(i = 0; i < iRows; i++)
		{
			iX = this.iX[i];
			iY = this.iY[i];
		
			// Points exactly on a face boundary are left out, the same as in drawData and
			// drawPlotData.
			if((iX > iXp[i] && iX < iXp[i] + iWo)  
				 && (iY > iYp[i] && iY < iYp[i] + iHo)
				 && (stPlot.dY[i] >= stPlot.dYMinimum 
							&& stPlot.dY[i] <= stPlot.dYMaximum))		                        
			{
				//draw shadow of symbols
				g.setColor(Color.lightGray);
				// The shadow sits on the floor below the point, at its base row iYp + iHo. Shadows
				// are drawn before the data so the symbols cover them.
				g.drawOval(this.iX[i] - 4, iYp[i] + iHo, 8, 8);
			}
		}
			
	}
	//function ends heres

	/*******************************************************************************
	 Function : drawData
	 Purpose :	drawData function draws wells and data in the order set by setOrder
	 *
	 * @param Graphics g
	 *
	********************************************************************************
	*/
	public void drawData(Graphics g)
	{
		int i = 0; 
		
		int iRow = -1;
		
		// ipData is walked in the order set by setOrder, and later symbols cover earlier ones.
		for(i = 0; i < iTotal; i++)
		{
			//set wells as background
			if(ipData[i][1] == _WELL)
			 {
				// iRow indexes both the well pixel arrays and stWells.stItem. They stay in step
				// only while stWells is unchanged since the last conversion.
				iRow = ipData[i][0];
			
				if(this.iAction == _ON)
				{
					//check if the well lies withing the plot limits
					if((this.iWX[iRow] >= this.iWXp[iRow] 
						&& this.iWX[iRow] <= this.iWXp[iRow] + iWo)  
						&&(this.iWY[iRow] >= this.iWYp[iRow] 
						&& this.iWY[iRow] <= this.iWYp[iRow] + iHo)
					//check if this well is in the plot range so that the axes is not vilated
					&&(this.stWells.stItem[iRow].dLatitude >= this.stPlot.dYMinimum 
					&& this.stWells.stItem[iRow].dLatitude <= this.stPlot.dYMaximum))
					{
						//Draw symbols
						this.plotMap.drawWellSymbol(g, this.iWSymbol[iRow], iWX[iRow], iWY[iRow]);
						
						//now connect TD to the well with a line
						g.setColor(new Color(220, 220, 255));
						// The pale line spans the column from just above the symbol to its top.
						// The red line, from total depth to the top, is drawn after it and covers
						// it.
						g.drawLine(this.iWX[iRow], this.iWY[iRow]-5, this.iWX[iRow], this.iWYp[iRow]);
						
						g.setColor(Color.red);
						g.drawLine(this.iWX[iRow], this.iWTD[iRow], this.iWX[iRow], this.iWYp[iRow]);
					
					}
				}
			}
			else if(ipData[i][1] == _DATA)
			{
				iRow = ipData[i][0];
				//Check if the data is for plot and is within the limits
				if((this.iX[iRow] > this.iXp[iRow] 
					&& this.iX[iRow] < this.iXp[iRow] + iWo)  
					&& (this.iY[iRow] > this.iYp[iRow] 
					&& this.iY[iRow] < this.iYp[iRow] + iHo)
					&& (stPlot.dY[iRow] >= stPlot.dYMinimum 
						&& stPlot.dY[iRow] <= stPlot.dYMaximum)
				 )
					pSymbol.drawSymbol(g, this.stSymbol[iRow], this.iX[iRow], this.iY[iRow]);
				
			}
		}
			
	}
	//function ends heres

	
	/*******************************************************************************
	 Function : drawPlotData
	 Purpose :	drawPlotData function draws the data symbols
	 *
	 * @param Graphics g
	 *
	********************************************************************************
	*/
	public void drawPlotData(Graphics g)
	{
		int i = 0;
		int iX = 0; int iY = 0;
		
		for(i = 0; i < iRows; i++)
		{
			iX = this.iX[i];
			iY = this.iY[i];
		
			if((iX > iXp[i] && iX < iXp[i] + iWo)  
				 && (iY > iYp[i] && iY < iYp[i] + iHo)
				 && (stPlot.dY[i] >= stPlot.dYMinimum 
							&& stPlot.dY[i] <= stPlot.dYMaximum))		                        
			{
				//Draw Symbols
				pSymbol.drawSymbol(g, this.stSymbol[i], this.iX[i], this.iY[i]);
			}
		}
			
	}
	//function ends heres

	/*******************************************************************************
	 Function : drawLegend
	 Purpose :	drawLegend function draws the legend
	 *
	 * @param Graphics g
	 *
	********************************************************************************
	*/
	public void drawLegend(Graphics g)
	{
		int i = 0;
		
		g.setFont(new Font("Monospaced", Font.BOLD, 10));
		g.setColor(Color.black); 
		
		// sLegTitle must not be null.
		if(stPlot.sLegTitle.length() > 0)
			g.drawString(stPlot.sLegTitle, iWidth + 10, iY1 -13);
		
		// Legend rows are 13 pixels apart from iY1 and start right of iWidth, so the canvas must
		// be wider than iWidth for the legend to show.
		for(i = 0; i < iLegend; i++)
		{
			pSymbol.drawSymbol(g, this.stLegend[i], this.iWidth + 10, this.iY1 + i*13);
			g.setColor(Color.black);				
			g.drawString(this.stLegend[i].symbol, iWidth + 10+8, iY1 + i*13);
		}
		
		g.setColor(Color.black);		
		g.drawString("USGS", iWidth + 10+8, iY1 + (iLegend)*13 + 13);
		pSymbol.drawSymbol(g, 1, 3, iWidth + 10, iY1 + (iLegend)*13 + 13);
		
		g.drawString("CO2 Sensor Array", iWidth + 10+8, iY1 + (iLegend)*13 + 26);
		pSymbol.drawSymbol(g, 1, 2, iWidth + 10, iY1 + (iLegend)*13 + 26);
		
		g.drawString("CO2 Sensor Array > 5 km", iWidth + 10+8, 
				iY1 + (iLegend)*13 + 26 + 13);
		pSymbol.drawSymbol(g, 0, 2, iWidth +10, 
				iY1 + (iLegend)*13 + 26 + 13);
		
		g.drawString("* Distances are measured", 
				iWidth + 10, iY1 + (iLegend)*13 + 13*4);
		g.drawString("with respect to the KGS 2-32", 
				iWidth + 10, iY1 + (iLegend)*13 + 13*5);
		g.drawString("CO2-EOR injection well,", 
				iWidth + 10, iY1 + (iLegend)*13 + 13*6);
		g.drawString("located in 32-31S-1W.", 
				iWidth + 10, iY1 + (iLegend)*13 + 13*7);

		//well symbols
		this.plotMap.drawWellSymbol(g, 0, 
					   this.iWidth + 10, iY1 + (iLegend)*13 + 13*9);
		g.drawString("Wellington KGS Wells", 
				iWidth + 10+8, iY1 + (iLegend)*13 + 13*9 + 3);

		this.plotMap.drawWellSymbol(g, 12, 
					   this.iWidth + 10, iY1 + (iLegend)*13 + 13*10 + 3);
		g.drawString("Salt Water Disposal Wells", 
				iWidth + 10+8, iY1 + (iLegend)*13 + 13*10 + 6);
			
		//seismic sensors
		g.setColor(new Color(165, 42, 42));
		g.fillRect(iWidth+5, iY1 + (iLegend)*13 + 144, 10, 10);
		g.setColor(Color.black);
		g.drawString("CO2 Seismic Sensors", 
				iWidth + 10+8, iY1 + (iLegend)*13 + 151);		
		
		g.setColor(Color.black);
		// These notes are anchored to iHeight, not to the legend count. With defaults the last
		// line is at 80 + 700 - 180 = 600 and the first 52 pixels above it.
		g.drawString("(*) Accuracy in depth and", 
				iWidth + 10, iY1 + iHeight - 180  - 13 * 4);
		g.drawString("location is significantly", 
				iWidth + 10, iY1 + iHeight - 180  - 13 * 3);
		g.drawString("decreased at distances", 
				iWidth + 10, iY1 + iHeight - 180  - 13 * 2);
		g.drawString("greater than 5km from the", 
				iWidth + 10, iY1 + iHeight - 180  - 13 * 1);
		g.drawString("CO2 array.", 
				iWidth + 10, iY1 + iHeight - 180 );
	}
	//function ends heres
	
		
	/*******************************************************************************
	 Function : drawWells
	 Purpose :	drawWells function draws the well symbols
	 *
	 * @param Graphics g
	 *
	********************************************************************************
	*/
	public void drawWells(Graphics g)
	{
		int i = 0;
		
		for(i = 0; i < iWRows; i++)
		{
			//check if the well lies withing the plot limits
			if((this.iWX[i] >= this.iWXp[i] && this.iWX[i] <= this.iWXp[i] + iWo)  
				&&(this.iWY[i] >= this.iWYp[i] && this.iWY[i] <= this.iWYp[i] + iHo)
				//check if this well is in the plot range so that the axes is not vilated
				&&(this.stWells.stItem[i].dLatitude >= this.stPlot.dYMinimum 
				&& this.stWells.stItem[i].dLatitude <= this.stPlot.dYMaximum))
				{
					//Draw symbols
					this.plotMap.drawWellSymbol(g, this.iWSymbol[i], iWX[i], iWY[i]);
				}
		}
	}
	//function ends heres
		
	
	/*******************************************************************************
	 Function : drawSensors
	 Purpose :	drawSensors function draws the sensors
	 *
	 * @param Graphics g
	 *
	********************************************************************************
	*/
	public void drawSensors(Graphics g)
	{
		int i = 0;
		
		for(i = 0; i < iSRows; i++)
		{
			
			//check if the sensor lies withing the plot limits
			if((this.iSX[i] >= this.iSXp[i] && this.iSX[i] <= this.iSXp[i] + iWo)  
				&&(this.iSY[i] >= this.iSYp[i] && this.iSY[i] <= this.iSYp[i] + iHo)
				//check if this sensor is in the plot range so that the axes is not vilated
				&&(this.stSensor.dLat[i] >= this.stPlot.dYMinimum 
				&& this.stSensor.dLat[i] <= this.stPlot.dYMaximum))
				{
					//Draw symbols
					g.setColor(new Color(165, 42, 42));
					// A 10 by 10 square centred on the sensor.
					g.fillRect(iSX[i] - 5, iSY[i] - 5, 10, 10);
				}
		}
	}
	//function ends heres

	
	/*******************************************************************************
	 Function : draw
	 Purpose :	draw function draws the whole plot
	 *
	 * @param Graphics g
	 *
	********************************************************************************
	*/
	public void draw(Graphics g)
	{
		//draw titles
		drawTitles(g);

		// The land grid replaces both the axis labels and the plot grid. With no pGrid the plot
		// grid is drawn whatever iTRS holds.
		if(iTRS == AREA_GRID && pGrid != null)
		 {
                pGrid.draw3D(g, iXo, iYo, iX1, iY1, iHo, iWo);
         }
		else
		 {
        	//draw labels
			drawLabels(g);
        
        	//draw the plot grid
        	drawGrid(g);
		 }
		
		// Layers are drawn back to front: grid, range text, legend, sensors, shadows, then wells
		// and data, so each covers the ones before it. sLegRange must not be null.
		g.setColor(Color.black);		
		if(stPlot.sLegRange.length() > 0)
			g.drawString(stPlot.sLegRange, iWidth + 10, iY1 - 26);
		
		//Legend
		if(stPlot.bLegend)
			drawLegend(g);
		
		//draw sensors
		drawSensors(g);
		
		//draw shadow data
		drawShadowData(g);
		
		//draw Data
		drawData(g);

	}
	//function ends heres
	
	
	/*******************************************************************************
	 Function : paint
	 Purpose :	paint function draws the plot
	 *
	 * @param Graphics g
	 *
	********************************************************************************
	*/
	@Override
	public void paint(Graphics g)
	{
		// getImage calls this too, so the same plot is rendered into an image.
		draw(g);

	}
	//function ends heres
	
} //class ends here (plotXYZData)
