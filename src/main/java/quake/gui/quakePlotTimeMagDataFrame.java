/*
 * Plots each event's magnitude against its date by filling a plotXYStruct in the static getPlot,
 * which runs inside the super call before the frame exists and so can use no instance state. X
 * comes from getYear, Y is the magnitude, and each point's symbol comes from the shared legend in
 * quakeAnimateUtility.
 */
package quake.gui;

import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

import plot.plotSymbol;
import plot.plotSymbolStruct;
import plot.plotXYFrame;
import plot.plotXYStruct;

import quake.quakeAnimateUtility;
import quake.quakePlotFilterStruct;
import quake.quakeSeisStruct;

/**
 * The magnitude/date view: each event's magnitude plotted against its date as a decimal year,
 * coloured by the magnitude legend.
 */
public class quakePlotTimeMagDataFrame extends plotXYFrame
{
	public quakePlotTimeMagDataFrame(quakeSeisStruct stSeis)
	{
		super(null, 0, getPlot(stSeis), null);
		setTitle("Kansas Earthquakes Magnitude vs Date");
	}

	/** The date as a decimal year, 2014-07-02 12:00 giving 2014.5. */
	private static double getYear(Timestamp ts)
	{
		LocalDateTime t	= ts.toLocalDateTime();
		LocalDateTime t0	= LocalDateTime.of(t.getYear(), 1, 1, 0, 0);

		// The fraction is the seconds since 1 January divided by the seconds in that year, so leap
		// years divide by 366 days: 2014-07-02 12:00 gives 15,768,000 / 31,536,000 = 0.5.
		return t.getYear() + (double) ChronoUnit.SECONDS.between(t0, t)
		                     / ChronoUnit.SECONDS.between(t0, t0.plusYears(1));
	}

	private static plotXYStruct getPlot(quakeSeisStruct stSeis)
	{
		plotXYStruct st = quakeAnimateUtility.defaultPlotStruct();

		st.sTitle2		= new String("Kansas Earthquakes - Magnitude vs Date");
		st.sXAxis		= new String("Date (year)");
		// The axis spans whole years: events from 2014.3 to 2016.8 give 2014 to 2017.
		st.dXMinimum	= Math.floor(getYear(stSeis.tsStart));
		st.dXMaximum	= Math.floor(getYear(stSeis.tsEnd)) + 1.0;
		st.dXIncrement	= 1.0;
		st.sYAxis		= new String("Magnitude");
		// Half a unit of margin, then rounded outward: magnitudes 1.2 to 4.7 give an axis from 0
		// to 6.
		st.dYMinimum	= Math.floor(stSeis.dMinimum - 0.5);
		st.dYMaximum	= Math.ceil(stSeis.dMaximum + 0.5);
		st.dYIncrement	= 1.0;

		// ts, mag and src must each hold at least iRows entries, and each src[i] must be non-null
		// for the equals test below.
		st.iRows		= stSeis.iRows;
		st.dX			= new double[st.iRows];
		st.dY			= new double[st.iRows];
		st.stSymbols	= new plotSymbolStruct[st.iRows];
		for (int i = 0; i < st.iRows; i++)
		{
			st.dX[i] = getYear(stSeis.ts[i]);
			st.dY[i] = stSeis.mag[i];

			// Legend colour; sensor-array events are triangles, as in the other views
			int iFilter = quakeAnimateUtility.getFilter(stSeis.mag[i]);
			// A negative filter means no legend entry fits; the point is drawn as a filled black
			// oval labelled NONE.
			if (iFilter < 0)
			{
				st.stSymbols[i] = plotSymbol.getPlotSymbolStructure(1, 0, 0, 0, 0, "NONE");
				continue;
			}
			quakePlotFilterStruct f = quakeAnimateUtility.stLegend.stItem[iFilter];
			st.stSymbols[i] = plotSymbol.getPlotSymbolStructure(1,
				stSeis.src[i].equals("CO2 Sensor Array") ? 2 : f.iSymbol,
				f.iRed, f.iGreen, f.iBlue, f.symbol);
		}

		return st;
	}
}
