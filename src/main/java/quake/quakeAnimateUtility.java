/*
 * Turns a table of seismic events into animation frames, one plot per event. Each frame shows
 * every event from the five days up to that event's time, colored by magnitude class and shown in
 * lighter grays the more whole days it lies before the frame's event. getData keeps events that
 * pass the depth range and magnitude-class test, copies the given template plot for each one,
 * titles the copy with the event's timestamp, and fills it through the timestamp form of addData.
 * The static legend from quakePlotConstants is shared by every method. defaultPlotStruct builds a
 * template with fixed longitude, latitude and depth bounds.
 */
package quake;

import java.sql.Timestamp;

import plot.plotSymbol;
import plot.plotSymbolStruct;
import plot.plotXYListStruct;
import plot.plotXYStruct;
import plot.plotXYUtility;

public class quakeAnimateUtility
{	
	public static final String sTitle1 =  "Kansas Geological Survey";
	public static final String sTitle2 = "Kansas Earthquakes - Animation";
	public static final String sTitle3 = "";
	public static final String sXAxis = "Longitude";
	public static final int iXLog = 0;
	public static final double dXMin = -98.35d;
	public static final double dXMax = -97.10d;
	public static final double dXIncr = 0.25d;
	public static final String sYAxis = "Latitude";
	public static final int iYLog = 0;
	public static final double dYMin = 37.00d;
	public static final double dYMax = 37.50d;
	public static final double dYIncr = 0.10d;
	public static final String sZAxis = "Depth (km)";
	public static final int iZLog = 0;
	/**
	 * isDepth compares raw depths against this range, so only depths from -15 to 0 pass.
	 * isGreaterThan5km uses the absolute depth instead.
	 */
	public static final double dZMin = -15.0d;
	public static final double dZMax = 0.0d;
	public static final double dZIncr = 1.0d;
		
	/**
	 * Magnitude classes shared by all methods; each item's dataStart to dataEnd range selects a
	 * symbol and color. When this is null, isDepth accepts nothing and getFilter returns -1.
	 */
	public static final quakePlotFilterListStruct stLegend = quakePlotConstants.getFilter();

 	/**
 	 * Makes two passes with the same isDepth test: the first counts matches to size stItem, the
 	 * second builds the frames. Returns null when stSeis is null or has no rows. Example: with 10
 	 * events, 7 of which pass, the result has 7 frames, and each frame may hold any of the 10
 	 * events that fall inside its five-day window.
 	 */
 	public static plotXYListStruct getData(quakeSeisStruct stSeis, plotXYStruct stPlot)
	{
		int i = 0;
		plotXYListStruct stData = null;
		plotXYStruct stPlot1 = null;
	
		int iCount = 0;
		int iRows = 0;
	
		if ((stSeis != null) && (stSeis.iRows > 0))
		{
			// Count the number of points to plot
			
			iRows = 0;
			for (i=0;i<stSeis.iRows;i++)
			{
				if (isDepth(stSeis.depth[i], stSeis.mag[i], stPlot)) iRows++;
			}
		
			// Allocate Storage for the Plot Structure List
			
			stData = new plotXYListStruct();
			stData.stItem = new plotXYStruct[iRows];
		
			// Add each data point to its own Plot Structure
		
			iCount = 0;
			for (i=0;i<stSeis.iRows;i++)
			{
				if (isDepth(stSeis.depth[i], stSeis.mag[i], stPlot))
				{
					// Allocate storage for the Plot Structure
				
					stPlot1 = copy(stPlot);
				
					// The event's timestamp becomes the third title line, so each frame names the
					// moment it shows.
					stPlot1.sTitle3 = new String(stSeis.ts[i].toString()); // time stamp
					
					// Move the Seismic Data into the Plot Structure
			
					stPlot1 = addData(i, stSeis, stPlot1, stSeis.ts[i]);
				
					// Add the Plot Structure to the List
				
					stData = plotXYUtility.add(stData, stPlot1);            
					
					// Increment the count
					
					iCount = iCount + 1;
					
					// Delete local copy of the Plot Structure
					
					stPlot1.delete();
					stPlot1 = null;						
				}
			}
			
			// Save the total number of items in the list
			
			stData.iCount = iCount;
		}

		// Return the List to Caller
		
		return stData;
	}
	 
 	/**
 	 * Builds the template that getData copies for every frame, so a change here reaches each frame
 	 * built from it. Legend symbols are made with first argument 1, the field that copy() reads
 	 * back as iEmpty.
 	 */
 	public static plotXYStruct defaultPlotStruct()
	{
		int i = 0;
		plotXYStruct stPlot = new plotXYStruct();
		
		stPlot.sTitle1 = new String(sTitle1);
		stPlot.sTitle2 = new String(sTitle2);
		stPlot.sTitle3 = new String(sTitle3);
		stPlot.iXLog = iXLog;
		stPlot.iXCycles = 1;
		stPlot.dXMaximum = dXMax;
		stPlot.dXMinimum = dXMin;
		stPlot.dXIncrement = dXIncr;
		stPlot.sXMnemonic = new String("");
		stPlot.sXAxis = new String(sXAxis);
		stPlot.iYLog = iYLog;
		stPlot.iYCycles = 1;
		stPlot.dYMaximum = dYMax;
		stPlot.dYMinimum = dYMin;
		stPlot.dYIncrement = dYIncr;
		stPlot.sYMnemonic = new String("");
		stPlot.sYAxis = new String(sYAxis);
		stPlot.iZLog = iZLog;
		stPlot.iZCycles = 1;
		stPlot.dZMaximum = dZMax;
		stPlot.dZMinimum = dZMin;
		stPlot.dZIncrement = dZIncr;
		stPlot.sZMnemonic = new String("");
		stPlot.sZAxis = new String(sZAxis);
		 
		// Add Legend specified by filter

		if ((stLegend != null) && (stPlot != null))
		{
			if (stLegend.iCount > 0)
			{
				stPlot.bLegend = true;
				stPlot.sLegTitle = new String("Magnitude:");
				stPlot.stLegend = new plotSymbolStruct[stLegend.iCount];
				stPlot.iLegend = stLegend.iCount;
				for (i=0;i<stLegend.iCount;i++)
				{
					stPlot.stLegend[i] = plotSymbol.getPlotSymbolStructure(1, stLegend.stItem[i].iSymbol, stLegend.stItem[i].iRed, stLegend.stItem[i].iGreen, stLegend.stItem[i].iBlue, stLegend.stItem[i].symbol);
				}
			}
		}
		 		
		return stPlot;
 	}

 	/**
 	 * Deep copy in which every string is rebuilt with new String, which throws
 	 * NullPointerException on null. Every title, mnemonic, axis and legend string of stOrig must
 	 * therefore be set. Legend symbols are recreated from their parts, so iLegend must not exceed
 	 * the length of stOrig.stLegend. Point arrays are not copied; addData fills them afterwards.
 	 */
 	public static plotXYStruct copy(plotXYStruct stOrig)
	{
		int i = 0;
		plotXYStruct stPlot = null;
	
		if (stOrig != null)
		{
			stPlot = new plotXYStruct();
	
			stPlot.iWidth = stOrig.iWidth;
			stPlot.iHeight = stOrig.iHeight;
			stPlot.iWo = stOrig.iWo;
			stPlot.iHo = stOrig.iHo;
			stPlot.sTitle1 = new String(stOrig.sTitle1);
			stPlot.sTitle2 = new String(stOrig.sTitle2);
			stPlot.sTitle3 = new String(stOrig.sTitle3);
			stPlot.dStep = stOrig.dStep;
			stPlot.iXLog = stOrig.iXLog;
			stPlot.iXCycles = stOrig.iXCycles;
			stPlot.dXMaximum = stOrig.dXMaximum;
			stPlot.dXMinimum = stOrig.dXMinimum;
			stPlot.dXIncrement = stOrig.dXIncrement;
			stPlot.sXMnemonic = new String(stOrig.sXMnemonic);
			stPlot.sXAxis = new String(stOrig.sXAxis);
			stPlot.iYLog = stOrig.iYLog;
			stPlot.iYCycles = stOrig.iYCycles;
			stPlot.dYMaximum = stOrig.dYMaximum;
			stPlot.dYMinimum = stOrig.dYMinimum;
			stPlot.dYIncrement = stOrig.dYIncrement;
			stPlot.sYMnemonic = new String(stOrig.sYMnemonic);
			stPlot.sYAxis = new String(stOrig.sYAxis);
			stPlot.iZLog = stOrig.iZLog;
			stPlot.iZCycles = stOrig.iZCycles;
			stPlot.dZMaximum = stOrig.dZMaximum;
			stPlot.dZMinimum = stOrig.dZMinimum;
			stPlot.dZIncrement = stOrig.dZIncrement;
			stPlot.sZMnemonic = new String(stOrig.sZMnemonic);
			stPlot.sZAxis = new String(stOrig.sZAxis);
			stPlot.sLegRange = new String(stOrig.sLegRange);
			stPlot.sLegTitle = new String(stOrig.sLegTitle);
			
			stPlot.bLegend = stOrig.bLegend;
			stPlot.iLegend = stOrig.iLegend;
			stPlot.stLegend = new plotSymbolStruct[stPlot.iLegend];
			for (i=0;i<stPlot.iLegend;i++)
			{
				stPlot.stLegend[i] = plotSymbol.getPlotSymbolStructure(stOrig.stLegend[i].iEmpty, stOrig.stLegend[i].iSymbol, stOrig.stLegend[i].iRed, stOrig.stLegend[i].iGreen, stOrig.stLegend[i].iBlue, stOrig.stLegend[i].symbol);
			}
		}
	
		return stPlot;
 	}

 	/**
 	 * Fills a one-point plot with event iItem; stPlot must be non-null. Events whose source is the
 	 * CO2 Sensor Array get a triangle in the class color, others get the class's own symbol. A
 	 * magnitude outside every class gives symbol 0 with color (0,0,0), labelled NONE, and an empty
 	 * sZ.
 	 */
 	public static plotXYStruct addData(int iItem, quakeSeisStruct stSource, plotXYStruct stPlot)
	{
		int iRed = 0;
		int iGreen = 0;
		int iBlue = 0;
		int iSensor = -1;
		int iFilter = -1;
		
		// Allocate space for the plot structure
	
		stPlot.iRows = 1;
		stPlot.depths = new double[1];
		stPlot.dX = new double[1];
		stPlot.dY = new double[1];
		stPlot.dZ = new double[1];
		stPlot.sZ = new String[1];
		stPlot.stSymbols = new plotSymbolStruct[1];
	
		// Add the Seismic Data to the new plot structure
		
		stPlot.depths[0] = stSource.depth[iItem];
		stPlot.dZ[0] = stSource.depth[iItem];
		stPlot.dY[0] = stSource.dLatitude[iItem];
		stPlot.dX[0] = stSource.dLongitude[iItem];
		stPlot.sZ[0] = new String("");
		
		// Initalize the sensor flag
		
		iSensor = -1;
		
		// Set the group our based on the source
		
		if (stSource.src[iItem].equals("CO2 Sensor Array")) iSensor = 1;
		else iSensor = -1;
		
		// Set the default plot symbol based on the magnitude

		iFilter = getFilter(stSource.mag[iItem]);
		
		// No legend range matches this magnitude
		if (iFilter == 999 || iFilter < 0)
		{
			stPlot.stSymbols[0] = plotSymbol.getPlotSymbolStructure(1, 0, iRed, iGreen, iBlue, "NONE");
		}
		else
		{
			stPlot.sZ[0] = new String(stLegend.stItem[iFilter].symbol);
			
			// Set the plot symbol color based on the group 
			
			if (iSensor == -1)									
			{
				stPlot.stSymbols[0] = plotSymbol.getPlotSymbolStructure(1, stLegend.stItem[iFilter].iSymbol, stLegend.stItem[iFilter].iRed, stLegend.stItem[iFilter].iGreen, stLegend.stItem[iFilter].iBlue, stLegend.stItem[iFilter].symbol);
			}
			else
			{
				stPlot.stSymbols[0] = plotSymbol.getPlotSymbolStructure(1, quakePlotConstants.TRIANGLE, stLegend.stItem[iFilter].iRed, stLegend.stItem[iFilter].iGreen, stLegend.stItem[iFilter].iBlue, stLegend.stItem[iFilter].symbol);
			}
		}
		
		return stPlot;
	}

 	/**
 	 * Rebuilds stPlot as the frame for event iItem. It releases the old symbols, then takes every
 	 * event timed within the five days ending at ts[iItem], which includes iItem itself and any
 	 * events with an equal timestamp. The first counting pass sizes the arrays exactly for the
 	 * second pass. When stSource is null the point arrays are left null.
 	 */
 	public static plotXYStruct addData(int iItem, quakeSeisStruct stSource, plotXYStruct stPlot, Timestamp tsSource)
	{
		int iRed = 0;
		int iGreen = 0;
		int iBlue = 0;
		int iInterp = 0;
		int iGreaterThan5km = -1;
		int iCount = 0;
		int iDays = 0;
		int iSensor = -1;
		int iFilter = -1;
		
		// Allocate space for the plot structure
	
		if (stPlot != null)
		{
			stPlot.dX = null;
			stPlot.dY = null;
			stPlot.dZ = null;
			stPlot.sZ = null;
			if (stPlot.stSymbols != null)
			{
				// Loops over the old iRows, which must not exceed the length of the old symbol
				// array.
				for (int i=0;i<stPlot.iRows;i++)
				{
					if (stPlot.stSymbols[i] != null)
					{
						stPlot.stSymbols[i].delete();
						stPlot.stSymbols[i] = null;
					}
				}
				
				stPlot.stSymbols = null;
			}
		}
		
		if (stSource != null)
		{		
			// Determine the number of seismic events in the 5 days up to the item's time
			
			iCount = 0;
			for (int i=0;i<stSource.iRows;i++)
			{
				if (isDate(stSource.ts[iItem], stSource.ts[i])) iCount = iCount + 1;
			}
			
			stPlot.iRows = iCount;
			stPlot.depths = new double[iCount];
			stPlot.dX = new double[iCount];
			stPlot.dY = new double[iCount];
			stPlot.dZ = new double[iCount];
			stPlot.sZ = new String[iCount];
			stPlot.stSymbols = new plotSymbolStruct[iCount];

			iInterp = 0;
			for (int i=0;i<stSource.iRows;i++)
			{
				if (isDate(stSource.ts[iItem], stSource.ts[i]))
				{
					// Computed for every event in the window but read only for sensor-array
					// events.
					iGreaterThan5km = isGreaterThan5km(stSource.depth[i], stSource.dLatitude[i], stSource.dLongitude[i]);		
							
					if (iInterp < stPlot.iRows)
					{
						// Add the Seismic Data to the new plot structure
						
						stPlot.depths[iInterp] = stSource.depth[i];
						stPlot.dZ[iInterp] = stSource.depth[i];
						stPlot.dY[iInterp] = stSource.dLatitude[i];
						stPlot.dX[iInterp] = stSource.dLongitude[i];
						stPlot.sZ[iInterp] = new String("");
						
						// Whole days before the frame's event, with the remainder truncated, so a
						// gap of 36 hours gives 1.
						iDays = getDays(stSource.ts[iItem], stSource.ts[i]);
						
						// Initalize the sensor flag
						
						iSensor = -1;
						
						// Set the group based on the source
						
						if (stSource.src[i].equals("CO2 Sensor Array")) iSensor = 1;
						else iSensor = -1;
		
						// Set the default plot symbol based on the magnitude
	
						iFilter = getFilter(stSource.mag[i]);
						
						// No legend range matches this magnitude
						if (iFilter == 999 || iFilter < 0)
						{
							stPlot.stSymbols[iInterp] = plotSymbol.getPlotSymbolStructure(1, 0, iRed, iGreen, iBlue, "NONE");
						}
						else
						{
							// Older events fade towards light gray
							switch (iDays)
							{
								case 0:
									iRed = stLegend.stItem[iFilter].iRed;
									iGreen = stLegend.stItem[iFilter].iGreen;
									iBlue = stLegend.stItem[iFilter].iBlue;
									break;
								case 1:
									iRed = 127;
									iGreen = 127;
									iBlue = 127;								
									break;
								case 2:
									iRed = 150;
									iGreen = 150;
									iBlue = 150;								
									break;
								case 3:
									iRed = 190;
									iGreen = 190;
									iBlue = 190;								
									break;
								case 4:
									iRed = 229;
									iGreen = 229;
									iBlue = 229;																	
									break;
								case 5:
									iRed = 248;
									iGreen = 248;
									iBlue = 255;																										
									break;
							}
							
							stPlot.sZ[iInterp] = new String(stLegend.stItem[iFilter].symbol);
							
							// Set the plot symbol color based on the group
															
							if (iSensor == -1)
							{
								stPlot.stSymbols[iInterp] = plotSymbol.getPlotSymbolStructure(1, stLegend.stItem[iFilter].iSymbol, iRed, iGreen, iBlue, stLegend.stItem[iFilter].symbol);
							}
							else
							{
								// The test measures straight-line distance from the well position,
								// not depth alone, so an event 6 km away sideways is drawn hollow
								// even when it is shallow.
								if (iGreaterThan5km == -1)
								{
									// Below 5km, fill the symbol
	
									stPlot.stSymbols[iInterp] = plotSymbol.getPlotSymbolStructure(1, quakePlotConstants.TRIANGLE, iRed, iGreen, iBlue, stLegend.stItem[iFilter].symbol);
								}
								else
								{
									// Above 5km, don't fill the symbol		
	
									stPlot.stSymbols[iInterp] = plotSymbol.getPlotSymbolStructure(0, quakePlotConstants.TRIANGLE, iRed, iGreen, iBlue, stLegend.stItem[iFilter].symbol);
								}
							}
						}
						
						iInterp = iInterp + 1;
					}
				}
			}
		}
		
		return stPlot;
	}
	
    /**
     * Returns 1 when the hypocenter lies at least 5 km from a fixed well position, else -1. The
     * surface distance uses a 6373 km sphere, and the absolute depth is then added as a
     * perpendicular leg. Example: an event 4 km from the well at depth -3 gives sqrt(16 + 9) = 5,
     * which is not below 5, so the result is 1.
     */
    private static int isGreaterThan5km (double dSrcDepth, double dSrcLat, double dSrcLon)
    {
        int iPlotInjectionWell = -1;
    
		double dInjectionWellLat = 37.3105345d;
		double dInjectionWellLon = -97.4418d;
		double dMaxDistance = 5.0d;  //km

		double R = 6373.0d;
		double dLat1 = 0.0d;
		double dLon1 = 0.0d;

		// Haversine distance between the epicenter and the injection well
		dSrcDepth = Math.abs(dSrcDepth);
		// Converts degree differences to radians by hand, which matches the Math.toRadians calls
		// used in the cosine terms.
		dLon1 = (Math.PI * (dSrcLon - dInjectionWellLon))/(180);
		dLat1 = (Math.PI * (dSrcLat - dInjectionWellLat))/(180);
		double a = (Math.sin(dLat1/2) * Math.sin(dLat1/2)) + (Math.cos(Math.toRadians(dInjectionWellLat)) * Math.cos(Math.toRadians(dSrcLat)) * Math.sin(dLon1/2) * Math.sin(dLon1/2));
		double c = (2 * Math.atan2(Math.sqrt(a),Math.sqrt(1-a)));

		double dEpicenterDistance = R * c;

		double dHypocenterDistance = 0.0d;

		dHypocenterDistance = Math.sqrt((dEpicenterDistance*dEpicenterDistance)+(dSrcDepth*dSrcDepth)); 

		if(dHypocenterDistance >= dMaxDistance)
		{
			iPlotInjectionWell = 1;
		}
	
		return iPlotInjectionWell;
	}	
	
 	/**
 	 * True when the depth lies inside the plot's closed Z range and the magnitude falls in at
 	 * least one class range that includes dataStart and excludes dataEnd. With the default range,
 	 * depth -4.2 with a classed magnitude passes and depth 2.0 fails. stPlot must be non-null.
 	 */
 	public static boolean isDepth(double dDepth, double dMagnitude, plotXYStruct stPlot)
	{
		boolean bFlag = false;

		if (dDepth >= stPlot.dZMinimum && dDepth <= stPlot.dZMaximum)
		{
			if (stLegend != null)
			{
				for (int i=0;i<stLegend.iCount;i++)
				{
					if (dMagnitude >= stLegend.stItem[i].dataStart && dMagnitude < stLegend.stItem[i].dataEnd)
					{
						bFlag = true;
					}
				}
			}
		}

		return bFlag;
	}

 	/**
 	 * Returns the index of the last class whose range holds the magnitude, so when classes overlap
 	 * the later one wins. Returns -1 when no class matches or the legend is null.
 	 */
 	public static int getFilter(double dMagnitude)
	{
		int iFilter = -1;
		
		if (stLegend != null)
		{
			for (int i=0;i<stLegend.iCount;i++)
			{
				if (dMagnitude >= stLegend.stItem[i].dataStart && dMagnitude < stLegend.stItem[i].dataEnd)
				{
					iFilter = i;
				}
			}
		}
	
		return iFilter;
	}
		
 	/**
 	 * True when tsTest is at or before tsBase and strictly after tsBase minus five days (5 x
 	 * 86400000 ms). Example: an event exactly 120 hours earlier is excluded, one 119 hours earlier
 	 * is included, and any later event is excluded.
 	 */
 	public static boolean isDate(Timestamp tsBase, Timestamp tsTest)
	{
		boolean bFlag = false;
		long lFiveDays = 432000000L; // msec in 5 days
		long lDate = 0;
		long lStart = 0;
		
		lStart = tsBase.getTime() - lFiveDays; // 5 days
		
		lDate = tsTest.getTime();
		if (lDate <= tsBase.getTime() && lDate > lStart) bFlag = true;
			
		return bFlag;
	}
	
	/**
	 * Negative when tsTest is later than tsBase. Integer division truncates toward zero, so a gap
	 * of 23 hours gives 0.
	 */
	public static int getDays(Timestamp tsBase, Timestamp tsTest)
	{
		int iDays = 0;
		
		iDays = (int)((tsBase.getTime() - tsTest.getTime())/(86400000));
		
		return iDays;
	}
	
}
