/*
 * Draws histograms of a data set's X, Y and, for plot type "3D", Z values on an AWT canvas, one
 * frame below another. The constructor, setData and the axis setters all run convertDataToPixels.
 * It bins each value column into iCells equal-width bins, linear or base-10 log, splits each bin
 * by legend symbol, and scales the counts to pixel heights in iX, iY and iZ. Painting goes through
 * draw, which reads those arrays together with titles, labels and axis settings from the shared
 * plotXYStruct. Title and axis setters write straight into that struct. close drops every
 * reference, and painting after close would dereference a null struct.
 */
package plot;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class plotXYHistogram extends Canvas
	{

private int		iPlot		= -1;
private plotXYStruct stPlot		= null;
private String	sPLOT		= "";

private int 	iXBegin		= 80;
private int 	iYBegin		= 60;
private int 	iYSep		= 60;

private int 	iWidth		= 500;
private int 	iHeight		= 200;
/**
 * Vertical pixel offset between frames: X at 0, Y at iSep, Z at 2*iSep; drawLogXAxisGrid also uses
 * it to tell which frame it is drawing.
 */
private int 	iSep		= 250;
private int 	iRows		= 0;
private int 	iClmn		= 0;
/**
 * Indexed by bin and legend column; after convertDataToPixels these hold bar heights in pixels
 * rather than raw counts.
 */
private int 	iX[][];
private int 	iY[][];
private int 	iZ[][];

private plotSymbolStruct stSymbol[];

/**
 * Bin count; the constructor and setData reset it to 50, and bar width in pixels is iWidth/iCells,
 * so 500 pixels give 10-pixel bars.
 */
private int 	iCells		= 100;
private int 	iLegend		= 0;
private plotSymbolStruct stLegend[];
private plotSymbol	pSymbol	= new plotSymbol();

private boolean bFlag = false;

//****************************************************************
public plotXYHistogram(int iPlot, plotXYStruct stPlot, String plotType)
	{

	setBackground(Color.white);

	this.iPlot = iPlot;
	this.stPlot = stPlot;
	// Only the exact text "3D" adds the Z frame; any other value draws X and Y only. A null
	// plotType throws NullPointerException in the String copy.
	this.sPLOT = new String(plotType);	// 2D or 3D

	// A zero width or height in the struct keeps the defaults of 500 by 200 pixels.
	if(stPlot.iWidth!=0) this.iWidth = stPlot.iWidth;
	if(stPlot.iHeight!=0) this.iHeight = stPlot.iHeight;

	iRows = stPlot.iRows;
	iCells = 50;
	if(stPlot.stSymbols!=null) stSymbol = stPlot.stSymbols;
	// iLegend must be set before convertDataToPixels, since it becomes the legend column count
	// when the struct has its legend on.
	iLegend = stPlot.iLegend;
	if(stPlot.stLegend!=null) stLegend = stPlot.stLegend;

	convertDataToPixels();
	}

//****************************************************************
public BufferedImage getImage()
	{

	BufferedImage image = null;

	// Sizes the image from the canvas's current on-screen size, so the canvas must already be laid
	// out; a zero width or height makes the BufferedImage constructor throw
	// IllegalArgumentException.
	int w = getWidth();
	int h = getHeight();
	image = new BufferedImage (w, h, BufferedImage.TYPE_INT_RGB);
	Graphics2D g2d = image.createGraphics();
	// TYPE_INT_RGB has no alpha, so the background is filled white first to match the canvas
	// background.
	g2d.setColor(Color.white);
	g2d.fillRect(0, 0, w, h);
	paint(g2d);
	g2d.dispose();

	return image;
	}

//****************************************************************
public void setData(plotXYStruct stPlot)
	{

	this.stPlot = stPlot;

	if(stPlot.iWidth!=0) this.iWidth = stPlot.iWidth;
	if(stPlot.iHeight!=0) this.iHeight = stPlot.iHeight;

	iRows = stPlot.iRows;
	iCells = 50;
	// Cleared before reassigning so arrays from the previous struct do not carry over when the new
	// struct has none.
	stSymbol = null;
	if(stPlot.stSymbols!=null) stSymbol = stPlot.stSymbols;
	stLegend = null;
	iLegend = stPlot.iLegend;
	if(stPlot.stLegend!=null) stLegend = stPlot.stLegend;

	convertDataToPixels();
	this.repaint();
	}
//****************************************************************
public void setLegend(int iLegend, plotSymbolStruct stLegend[])
	{

	// Only stores the values; the bins are split by the new legend only at the next
	// convertDataToPixels, and nothing is repainted here.
	this.iLegend = iLegend;
	this.stLegend = stLegend;
	}

//****************************************************************
public void setLegendFlag(int iLegend)
	{

	// Changes how many legend rows drawLegend draws, and the column count from the next conversion
	// on; the bins already held are not rebuilt.
	this.iLegend = iLegend;
	this.repaint();
	}

//****************************************************************
public void setTitle1(String sTitle1)
	{

	// Writes into the caller's struct; a null title throws NullPointerException in the String
	// copy.
	stPlot.sTitle1 = new String(sTitle1);
	this.repaint();
	}

//****************************************************************
public void setTitle2(String sTitle2)
	{

	stPlot.sTitle2 = new String(sTitle2);
	this.repaint();
	}

//****************************************************************
public void setTitle3(String sTitle3)
	{

	stPlot.sTitle3 = new String(sTitle3);
	this.repaint();
	}

//****************************************************************
public void setXAxis(	String sXLabel, 
			int iXLog, 
			double dXMaximum, 
			double dXMinimum, 
			double dXIncrement, 
			int iXCycles)
	{

	// Rebinning is needed because the bin edges come from the axis minimum, maximum and log flag.
	stPlot.sXAxis = new String(sXLabel);
	stPlot.iXLog = iXLog;
	stPlot.dXMaximum = dXMaximum;
	stPlot.dXMinimum = dXMinimum;
	stPlot.dXIncrement = dXIncrement;
	stPlot.iXCycles = iXCycles;
	convertDataToPixels();
	this.repaint();
	}

//****************************************************************
public void setYAxis(	String sYLabel, 
			int iYLog, 
			double dYMaximum, 
			double dYMinimum, 
			double dYIncrement, 
			int iYCycles)
	{

	stPlot.sYAxis = new String(sYLabel);
	stPlot.iYLog = iYLog;
	stPlot.dYMaximum = dYMaximum;
	stPlot.dYMinimum = dYMinimum;
	stPlot.dYIncrement = dYIncrement;
	stPlot.iYCycles = iYCycles;
	convertDataToPixels();
	this.repaint();
	}

//****************************************************************
public void setZAxis(	String sZLabel, 
			int iZLog, 
			double dZMaximum, 
			double dZMinimum, 
			double dZIncrement, 
			int iZCycles)
	{

	stPlot.sZAxis = new String(sZLabel);
	stPlot.iZLog = iZLog;
	stPlot.dZMaximum = dZMaximum;
	stPlot.dZMinimum = dZMinimum;
	stPlot.dZIncrement = dZIncrement;
	stPlot.iZCycles = iZCycles;
	convertDataToPixels();
	this.repaint();
	}

//****************************************************************
public void setFlag(boolean bFlag)
	{

	this.bFlag = bFlag;
	this.repaint();
	}

/////////////////////////////////////////////////////////////////
public void setTriangle(int iREOS, String sMAT[], double dDATA[][])
	{}

//****************************************************************
public void close()
	{

	// After this the canvas must not be painted or given new axes, since draw and
	// convertDataToPixels dereference stPlot.
	stPlot = null;
	iX = null;
	iY = null;
	iZ = null;
	stSymbol	= null;
	stLegend	= null;
	sPLOT	 	= null;
	if(pSymbol!=null) pSymbol.close();
	pSymbol 	= null;
	}
//****************************************************************
// PRIVATE METHODS

//****************************************************************
private void convertDataToPixels()
	{

	double		dXBinWidth=0;
	double		dXLogMin=0;
	double		dXLogBinWidth=0;
	double		dXLogValue=0;
	double		dYBinWidth=0;
	double		dYLogMin=0;
	double		dYLogBinWidth=0;
	double		dYLogValue=0;
	double		dZBinWidth=0;
	double		dZLogMin=0;
	double		dZLogBinWidth=0;
	double		dZLogValue=0;
	int		iXMax=0;
	int		iYMax=0;
	int		iZMax=0;
	int		iXCount=0;
	int		iYCount=0;
	int		iZCount=0;
	int		iXTest=0;


	iRows = stPlot.iRows;
	// Legend mode gives one column per legend entry, taken from the iLegend field rather than the
	// struct's; without legend mode every row goes in a single column. If legend mode is on but
	// the struct's count is not positive, iClmn keeps its previous value.
	if(stPlot.bLegend)
		{
		if(stPlot.iLegend>0)
			{
			iClmn = iLegend;
			}
		}
	else
		{
		iClmn = 1;
		}

	// Fresh arrays on each call, so old bins never leak into new counts.
	iX = new int [iCells][iClmn];
	iY = new int [iCells][iClmn];
	iZ = new int [iCells][iClmn];

	// empty the acumulators
	for(int i=0; i<iCells; i++)
		{
		for(int j=0; j<iClmn; j++)
			{
			iX[i][j] = 0;
			iY[i][j] = 0;
			iZ[i][j] = 0;
			}
		}

	//acumulate iX array
	if(stPlot.iXLog==plotXYStruct.LINEAR)
		{ // linear plot
		// Bin width divides the full range by iCells; a value at or above dXMaximum is never
		// counted. With min 0, max 100 and 50 cells, width is 2 and the top bin is [98,100).
		dXBinWidth = (stPlot.dXMaximum-stPlot.dXMinimum)/iCells;
		for(int k=0; k<iRows; k++)
			{
			for(int i=0; i<iCells; i++)
				{
				for(int j=0; j<iClmn; j++)
					{
					// Each row is tested against every bin and column, so the work grows as rows
					// times bins times columns.
					if(stPlot.dX[k]>=(stPlot.dXMinimum+i*dXBinWidth) && 
					   stPlot.dX[k]<(stPlot.dXMinimum+(i+1)*dXBinWidth)
		  			  )
						{
						iXTest = 1; // default

						// With several columns, row k counts in column j only if its sZ text
						// equals that entry's symbol, so rows matching no entry are dropped; with
						// one column every in-range row counts. sZ must then hold at least iRows
						// entries.
						if(iClmn>1) // legend
							{
							if(stLegend!=null)
								{
								if(!stPlot.sZ[k].equals(stLegend[j].symbol)) { iXTest = 0; }
								}
							}
						if(iXTest==1) { iX[i][j] += 1; }
						}
					}
				}
			}
		}
	else
		{ // log plot
		// Log bins have equal widths in log10. With minimum 1, maximum 1000 and 50 cells the log
		// width is 3/50 = 0.06, so a value of 10 (log 1.0) lands in bin 16, which spans 0.96 to
		// 1.02.
		dXLogMin = Math.log(stPlot.dXMinimum)/Math.log(10.0);
		dXLogBinWidth = ((Math.log(stPlot.dXMaximum)/Math.log(10.0)) - dXLogMin)/iCells;
		for(int k=0; k<iRows; k++)
			{
			// A zero or negative value gives -Infinity or NaN, which fails both comparisons, so it
			// is not counted.
			dXLogValue = Math.log(stPlot.dX[k])/Math.log(10.0);
			for(int i=0; i<iCells; i++)
				{
				for(int j=0; j<iClmn; j++)
					{
					if(dXLogValue>=(dXLogMin+i*dXLogBinWidth) &&
					   dXLogValue<(dXLogMin+(i+1)*dXLogBinWidth))
						{
						iXTest = 1;
						if(iClmn>1) // legend
							{
							if(stLegend!=null)
								{
								if(!stPlot.sZ[k].equals(stLegend[j].symbol)) { iXTest = 0; }
								}
							}
						if(iXTest==1)
							{
							iX[i][j] += 1;
							}
						}
					}
				}
			}
		}

	//acumulate iY array
	if(stPlot.iYLog==plotXYStruct.LINEAR)
		{ // linear plot
		// Same half-open binning as X, applied to dY.
		dYBinWidth = (stPlot.dYMaximum-stPlot.dYMinimum)/iCells;
		for(int k=0; k<iRows; k++)
			{
			for(int i=0; i<iCells; i++)
				{
				for(int j=0; j<iClmn; j++)
					{
					if(stPlot.dY[k]>=(stPlot.dYMinimum+i*dYBinWidth) &&
					   stPlot.dY[k]<(stPlot.dYMinimum+(i+1)*dYBinWidth))

						{
						iXTest = 1; // default

						if(iClmn>1) // legend
							{
							if(stLegend!=null)
								{
								if(!stPlot.sZ[k].equals(stLegend[j].symbol)) { iXTest = 0; }
								}
							}
						if(iXTest==1) { iY[i][j] += 1; }
						}
					}
				}
			}
		}
	else
		{ // log plot
		// Same as the X log binning; the minimum must be positive for the log to be finite.
		dYLogMin = Math.log(stPlot.dYMinimum)/Math.log(10.0);
		dYLogBinWidth = ((Math.log(stPlot.dYMaximum)/Math.log(10.0)) - dYLogMin)/iCells;
		for(int k=0; k<iRows; k++)
			{
			dYLogValue = Math.log(stPlot.dY[k])/Math.log(10.0);
			for(int i=0; i<iCells; i++)
				{
				for(int j=0; j<iClmn; j++)
					{
					if(dYLogValue>=(dYLogMin+i*dYLogBinWidth) &&
					   dYLogValue<(dYLogMin+(i+1)*dYLogBinWidth))
						{	
						iXTest = 1; // default

						if(iClmn>1) // legend
							{
							if(stLegend!=null)
								{
								if(!stPlot.sZ[k].equals(stLegend[j].symbol)) { iXTest = 0; }
								}
							}
						if(iXTest==1) { iY[i][j] += 1; }
						}
					}
				}
			}
		}

	//acumulate iZ array
	if(stPlot.iZLog==plotXYStruct.LINEAR)
		{ // linear plot
		// Z is binned even for a 2D plot; only drawing checks the plot type.
		dZBinWidth = (stPlot.dZMaximum-stPlot.dZMinimum)/iCells;
		for(int k=0; k<iRows; k++)
			{
			for(int i=0; i<iCells; i++)
				{
				for(int j=0; j<iClmn; j++)
					{
					if(stPlot.dZ[k]>=(stPlot.dZMinimum+i*dZBinWidth) &&
					   stPlot.dZ[k]<(stPlot.dZMinimum+(i+1)*dZBinWidth))
						{
						iXTest = 1; // default

						if(iClmn>1) // legend
							{
							if(stLegend!=null)
								{
								if(!stPlot.sZ[k].equals(stLegend[j].symbol)) { iXTest = 0; }
								}
							}
						if(iXTest==1) { iZ[i][j] += 1; }
						}
					}
				}
			}
		}
	else
		{ // log plot
		dZLogMin = Math.log(stPlot.dZMinimum)/Math.log(10.0);
		dZLogBinWidth = ((Math.log(stPlot.dZMaximum)/Math.log(10.0)) - dZLogMin)/iCells;
		for(int k=0; k<iRows; k++)
			{
			dZLogValue = Math.log(stPlot.dZ[k])/Math.log(10.0);
			for(int i=0; i<iCells; i++)
				{
				for(int j=0; j<iClmn; j++)
					{
					if(dZLogValue>=(dZLogMin+i*dZLogBinWidth) &&
					   dZLogValue<(dZLogMin+(i+1)*dZLogBinWidth))
						{	
						iXTest = 1; // default

						if(iClmn>1) // legend
							{
							if(stLegend!=null)
								{
								if(!stPlot.sZ[k].equals(stLegend[j].symbol)) { iXTest = 0; }
								}
							}
						if(iXTest==1) { iZ[i][j] += 1; }
						}
					}
				}
			}
		}

	// find the maximum of the accumulators
	for(int i=0; i<iCells; i++)
		{
		// Sums the columns of each bin so the maximum is that of the stacked total, making the
		// tallest stack, not the tallest segment, fill the frame.
		iXCount = 0;
		iYCount = 0;
		iZCount = 0;
		for(int j=0; j<iClmn; j++)
			{
			iXCount += iX[i][j];
			iYCount += iY[i][j];
			iZCount += iZ[i][j];
			}
		if(iXCount>iXMax) { iXMax = iXCount; }
		if(iYCount>iYMax) { iYMax = iYCount; }
		if(iZCount>iZMax) { iZMax = iZCount; }
		}

	// scale iXCount values by dividing maximum count and multiplying pixel height
	for(int i=0; i<iCells; i++)
		{
		for(int j=0; j<iClmn; j++)
			{
			// Integer scaling truncates each segment. With iHeight 200, a largest stacked total of
			// 40 and a count of 13, the segment is 200*13/40 = 65 pixels. A zero maximum, as with
			// no rows, leaves every bar at zero height.
			if(iXMax>0) { iX[i][j] = iHeight*iX[i][j]/iXMax; }	
			if(iYMax>0) { iY[i][j] = iHeight*iY[i][j]/iYMax; }	
			if(iZMax>0) { iZ[i][j] = iHeight*iZ[i][j]/iZMax; }	
			}
		}
	}

public void drawTitles(Graphics g)
	{

	int		xx;

	g.setColor(Color.black);
	g.setFont(new Font("Monospaced", Font.BOLD, 14));

	if(stPlot.sTitle1!=null)
		{
		// Centres by guessing 6 pixels per character: with width 500 and a 20-character title, x
		// is |500-120|/2 = 190. Title baselines sit at 10, 30 and 50, above iYBegin.
		xx = Math.abs(iWidth - 6*stPlot.sTitle1.length());
		g.drawString(stPlot.sTitle1, xx/2, 10);
		}
	if(stPlot.sTitle2!=null)
		{
		xx = Math.abs(iWidth - 6*stPlot.sTitle2.length());
		g.drawString(stPlot.sTitle2, xx/2, 30);
		}
	if(stPlot.sTitle3!=null)
		{
		xx = Math.abs(iWidth - 6*stPlot.sTitle3.length());
		g.drawString(stPlot.sTitle3, xx/2, 50);
		}
	}

//****************************************************************
public void drawLabels(Graphics g, int iFrame, String sLabel)
	{

	g.setColor(Color.black);
	// Centres on (iWidth+100)/2 at 3 pixels per half character; for width 500 a 10-character label
	// starts at 300-30 = 270, 35 pixels below the bottom of the frame given by iFrame.
	if(sLabel!=null) 
		{ g.drawString(sLabel,			(iWidth+100)/2-(3)*sLabel.length(),	iFrame+iYBegin+iHeight+35); }
	}

//****************************************************************
public void drawGrid(Graphics g)
	{

	// Every frame uses the horizontal-axis routines; the Y and Z values are laid along x in their
	// own frames, offset by iSep and 2*iSep.
	if(stPlot.iXLog==plotXYStruct.LINEAR)
		{
		drawLinearXAxisGrid(g,0,     stPlot.dXMinimum,  
					 stPlot.dXMaximum,  
					 stPlot.dXIncrement);
		}
	else	{
		drawLogXAxisGrid(g,0,     stPlot.dXMinimum,  
					 stPlot.dXMaximum,  
					 stPlot.dXIncrement);
		}

	if(stPlot.iYLog==plotXYStruct.LINEAR)
		{
		drawLinearXAxisGrid(g,iSep,  stPlot.dYMinimum,  
					 stPlot.dYMaximum,  
					 stPlot.dYIncrement);
		}
	else	{
		drawLogXAxisGrid(g,iSep,  stPlot.dYMinimum,  
					 stPlot.dYMaximum,  
					 stPlot.dYIncrement);
		}

	if(sPLOT.equals("3D"))
		{
		if(stPlot.iZLog==plotXYStruct.LINEAR)
			{
			drawLinearXAxisGrid(g,2*iSep,   stPlot.dZMinimum,  
					 	 stPlot.dZMaximum,  
					 	 stPlot.dZIncrement);
			}
		else	{
			drawLogXAxisGrid(g,2*iSep,   stPlot.dZMinimum,  
					 	 stPlot.dZMaximum,  
					 	 stPlot.dZIncrement);
			}
		}
	}
//****************************************************************
public void drawLinearXAxisGrid(Graphics g, int iFrame, 
				double dXMinimum, 
				double dXMaximum, 
				double dXIncrement)
	{

	int gw			= iWidth;
	int gh			= iHeight;
	int xi			= 0;
	int xn			= 0;
	double dOverLay 	= 0;
	double dXlabel		= 0;

	// Pixels per labelled step, used only to place the four minor ticks between labels.
	int pixel_incr		= (int)((gw*(dXIncrement))/(dXMaximum-dXMinimum));
	int i			= iXBegin;
	int j			= 0;
	// plotXAxisGrid ========================================
	while(i<iXBegin+gw+5)
		{
		// Tick positions are recomputed from j rather than accumulated, so rounding does not
		// drift. With width 500, range 0 to 100 and step 20, labels fall at x = 80, 180, ... 580;
		// 580 is under the 585 limit, and the next at 680 ends the loop.
		dOverLay = dXMinimum + j*dXIncrement;
		xi = iXBegin+(int)(gw*(dOverLay-dXMinimum)/(dXMaximum-dXMinimum));
		i = xi;
		if(xi<iXBegin+gw+5)
			{
			g.setColor(Color.darkGray);
			g.drawLine(xi,iFrame+iYBegin+gh-6,xi,iFrame+iYBegin+gh);

			// x axis labels - border ===========================
			g.setColor(Color.black);
			g.setFont(new Font("Monospaced", Font.BOLD, 10));
			// Rounds to three decimals, so 0.12345 prints as 0.123.
			dXlabel = Math.round(dOverLay*1000.)/1000.;
			g.drawString(""+dXlabel,xi,iFrame+iYBegin+gh+15);

			// x axis grid - plot ===============================
			for(int k=1; k<5; k++)
				{
				// Minor ticks at fifths of the step, e.g. 100, 120, 140, 160 in the example above;
				// any past the frame's right edge are skipped.
				xn = xi + (k*pixel_incr)/5;
				if(xn<iXBegin+gw)
					{
					g.setColor(Color.lightGray);
					g.drawLine(xn,iFrame+iYBegin+gh-6,xn,iFrame+iYBegin+gh);
					}
				}
			}
		j++;
		}
	}

//****************************************************************
public void drawLogXAxisGrid(Graphics g, int iFrame, 
			     double dXMinimum, 
			     double dXMaximum, 
			     double dXIncrement)
	{

	int flog		= 1;
	int cycles		= 0;
	double temp		= 0;
	int gw			= iWidth;
	int gh			= iHeight;

	// cycles here is pixels per decade, from the cycle count of the axis chosen by frame offset:
	// above iSep is Z, above 0 is Y, else X. With width 500 and 3 cycles it is 167; a cycle count
	// of zero throws ArithmeticException.
	cycles = 1 + gw/stPlot.iXCycles;
	if(iFrame>iSep)
		{
		cycles = 1 + gw/stPlot.iZCycles;
		}
	else if(iFrame>0)
		{
		cycles = 1 + gw/stPlot.iYCycles;
		}

	g.setColor(Color.darkGray);
	g.drawLine(iXBegin,iFrame+iYBegin+gh-6,iXBegin,iFrame+iYBegin+gh);
	// Decade ticks fall at 247, 414 and 581 in that example, since the limit is iXBegin+gw+10.
	for(int i=iXBegin+cycles; i<iXBegin+gw+10; i+=cycles)
		{
		// cycle tick ===================================
		g.setColor(Color.darkGray);
		g.drawLine(i,iFrame+iYBegin+gh-6,i,iFrame+iYBegin+gh);

		// plot grid =====================================
		g.setColor(Color.lightGray);
		for(int j=2; j<10; j++)
			{
			// Minor lines for 2 through 9 sit at log10(j) of a decade inside the decade ending at
			// i, so 2 falls about 30% of the way in.
			temp = 1. + (cycles*Math.log(j)/Math.log(10.));
			g.drawLine( i-cycles+(int)temp,
					iFrame+iYBegin+gh-6,
					i-cycles+(int)temp,
					iFrame+iYBegin+gh);
			}
		}
	// print labels
	g.setFont(new Font("Monospaced", Font.BOLD, 10));
	g.setColor(Color.black);
	// Labels assume one decade per step from the given minimum: a minimum of 1 prints 1.0, then
	// 10.0, 100.0 and 1000.0.
	g.drawString(""+dXMinimum, iXBegin-10, iFrame+iYBegin+gh+15);
	for(int i=iXBegin+cycles; i<iXBegin+gw+10; i+=cycles) 
		{
		g.setColor(Color.darkGray);
		temp = flog*10.*dXMinimum;
		flog *= 10;
		// print the full number ===============================
		g.setColor(Color.black);
		g.drawString(""+temp, i-10, iFrame+iYBegin+gh+15);
		}
	}
//****************************************************************
public void drawXPlotData(Graphics g, int iFrame)
	{

	int		gw		= iWidth;
	int		gh		= iHeight;
	int		plot_points;
	int		hei		= 0;
	int		light_factor	= 255;

	// The iCells guard avoids division by zero; bar width truncates, so 500/50 is 10 but 500/60 is
	// 8, leaving a gap at the right.
	if(iCells>0) { plot_points = gw/iCells; }
	else { plot_points = gw; }
	for(int i=0; i<iCells; i++)
		{
		hei = 0;
		for(int j=0; j<iClmn; j++)
			{
			// Default shade darkens with bar height, down to black for a bar of 255 pixels or more.
			g.setColor(new Color(0, Math.max(0, light_factor-iX[i][j]), 0));
			// Legend colours replace the shade only when the struct's legend flag is on and
			// stLegend exists; stLegend then needs at least iClmn entries.
			if(stPlot.bLegend)
				{
				if(stLegend!=null)
					{
					g.setColor(
						new Color(
						stLegend[j].iRed, 
						stLegend[j].iGreen, 
						stLegend[j].iBlue));					
					}
				}
			// Segments stack upward from the frame bottom: hei holds the height already drawn in
			// this bin, so column j starts where column j-1 ended.
			g.fillRect(	iXBegin + i*plot_points, 
					iFrame + iYBegin + gh - (hei+iX[i][j]), 
					plot_points, 
					iX[i][j]);
			hei += iX[i][j];
			}
		}
	}
//****************************************************************
public void drawYPlotData(Graphics g, int iFrame)
	{

	int		gw		= iWidth;
	int		gh		= iHeight;
	int		plot_points;
	int		hei		= 0;
	int		light_factor	= 255;

	if(iCells>0) { plot_points = gw/iCells; }
	else { plot_points = gw; }
	for(int i=0; i<iCells; i++)
		{
		hei = 0;
		for(int j=0; j<iClmn; j++)
			{
			// Red shade that darkens with bar height, as the green shade does for X.
			g.setColor(new Color(Math.max(0, light_factor-iY[i][j]), 0, 0));
			if(stPlot.bLegend)
				{
				if(stLegend!=null)
					{
					g.setColor(
						new Color(
						stLegend[j].iRed, 
						stLegend[j].iGreen, 
						stLegend[j].iBlue));					
					}
				}
			g.fillRect(	iXBegin + i*plot_points, 
					iFrame + iYBegin + gh - (hei+iY[i][j]), 
					plot_points, 
					iY[i][j]);
			hei += iY[i][j];
			}
		}
	}

//****************************************************************
public void drawZPlotData(Graphics g, int iFrame)
	{

	int		gw		= iWidth;
	int		gh		= iHeight;
	int		plot_points;
	int		hei		= 0;
	int		light_factor	= 255;

	if(iCells>0) { plot_points = gw/iCells; }
	else { plot_points = gw; }
	for(int i=0; i<iCells; i++)
		{
		hei = 0;
		for(int j=0; j<iClmn; j++)
			{
			// Blue shade that darkens with bar height, as for the X and Y frames.
			g.setColor(new Color(0, 0, Math.max(0, light_factor-iZ[i][j])));
			if(stPlot.bLegend)
				{
				if(stLegend!=null)
					{
					g.setColor(
						new Color(
						stLegend[j].iRed, 
						stLegend[j].iGreen, 
						stLegend[j].iBlue));
					}
				}
			g.fillRect(	iXBegin + i*plot_points, 
					iFrame + iYBegin + gh - (hei+iZ[i][j]), 
					plot_points, 
					iZ[i][j]);
			hei += iZ[i][j];
			}
		}
	}

//****************************************************************
public void drawLegend(Graphics g)
	{

	g.setFont(new Font("Monospaced", Font.BOLD, 10));
	g.setColor(Color.black);
	// sLegTitle must be non-null; the legend sits 30 pixels right of the frame, with the title 13
	// pixels above the first swatch.
	if(stPlot.sLegTitle.length()>0)
		{
		g.drawString(	stPlot.sLegTitle, 
				iXBegin+iWidth+10+20, 
				iYBegin-13);
		}
	// One 8-pixel swatch and symbol per entry, 13 pixels apart; stLegend must have at least
	// iLegend entries.
	for(int i=0; i<iLegend; i++)
		{
		g.setColor(
			new Color(
			stLegend[i].iRed, 
			stLegend[i].iGreen, 
			stLegend[i].iBlue));
		g.fillRect(	iXBegin+iWidth+10+20, 
				iYBegin-8+(i*13), 
				8, 
				8);
		g.setColor(Color.black);
		g.drawString(	stLegend[i].symbol, 
				iXBegin+iWidth+10+32, 
				iYBegin+(i*13));
		}
	}

//****************************************************************
public void draw(Graphics g)
	{

	drawTitles(g);

	drawLabels(g, 0, stPlot.sXAxis);
	drawLabels(g, iSep, stPlot.sYAxis);
	if(sPLOT.equals("3D")) { drawLabels(g, 2*iSep, stPlot.sZAxis); }

	drawXPlotData(g, 0);
	drawYPlotData(g, iSep);
	if(sPLOT.equals("3D")) { drawZPlotData(g, 2*iSep); }

	// The grid is drawn after the bars so tick marks stay visible over them.
	drawGrid(g);
	g.setColor(Color.black);
	// sLegRange must be non-null; it is drawn 13 pixels above the legend title.
	if(stPlot.sLegRange.length()>0)
		{
		g.drawString(	stPlot.sLegRange, 
				iXBegin+iWidth+10+20, 
				iYBegin-26);
		}
	if(stPlot.bLegend) { drawLegend(g); }

	}

//****************************************************************
public void paint(Graphics g)
	{

	// AWT calls paint to draw the canvas, and getImage calls it directly on an image's graphics,
	// so both paths share draw.
	draw(g);
	}
	} // end plotXYHistogram
