/*
 * Checks the legend bands that quakePlotConstants.getFilter builds: the fixed magnitude legend
 * with no arguments, depth bands from a minimum, a maximum and a step, and month bands from a
 * start and an end Timestamp, along with removal through quakePlotFilterUtility. A value belongs
 * to a band when dataStart <= value < dataEnd, the test band() repeats.
 */
package quake;

import static org.junit.Assert.assertEquals;

import java.sql.Timestamp;

import org.junit.Test;

public class quakePlotConstantsTest
{
	@Test
	public void magnitudeLegendHasOneBandPerMagnitudeRow()
	{
		// The magnitude bands run from the largest down: band 0 covers 4.5 to 10.0 and band 7 is
		// labelled < 1.0.
		quakePlotFilterListStruct st = quakePlotConstants.getFilter();

		assertEquals(quakePlotConstants._TOTAL_MAG, st.iCount);
		assertEquals(4.5, st.stItem[0].dataStart, 1e-9);
		assertEquals(10.0, st.stItem[0].dataEnd, 1e-9);
		assertEquals("< 1.0", st.stItem[7].symbol);
		assertEquals(255, st.stItem[0].iRed);
	}

	@Test
	public void removingALegendBandDropsOnlyTheBandWithTheKey()
	{
		// Removing with a key that matches no band leaves both bands in place.
		quakePlotFilterListStruct st = quakePlotConstants.getFilter(-1.0, 0.0, 1.0);	// two bands
		String sKEY = st.stItem[1].sKEY;

		st = quakePlotFilterUtility.remove("none", st);
		assertEquals(2, st.iCount);
		st = quakePlotFilterUtility.remove(sKEY, st);
		assertEquals(1, st.iCount);
		assertEquals(1, quakePlotFilterUtility.remove("none", st).iCount);
	}

	@Test
	public void depthLegendSplitsTheRangeIntoSteps()
	{
		// The first band runs from -15 to -14, and its label joins the two ends.
		quakePlotFilterListStruct st = quakePlotConstants.getFilter(-15.0, 0.0, 1.0);

		assertEquals(-15.0, st.stItem[0].dataStart, 1e-9);
		assertEquals(-14.0, st.stItem[0].dataEnd, 1e-9);
		assertEquals("-15.0 - -14.0", st.stItem[0].symbol);
	}

	/** The band that holds the value, or -1, tested as the callers test it. */
	private static int band(quakePlotFilterListStruct st, double dValue)
	{
		// When bands overlap the later one wins, since every matching band overwrites iBand.
		int iBand = -1;
		for (int i = 0; i < st.iCount; i++)
			if (dValue >= st.stItem[i].dataStart && dValue < st.stItem[i].dataEnd) iBand = i;
		return iBand;
	}

	@Test
	public void depthLegendHasABandForEveryValueOfTheRange()
	{
		// From -15 to 0 in steps of 2, seven full bands reach -1 and an eighth, partial band holds
		// -0.5; ending at -1, which is exactly seven steps, still gives -1.0 its own eighth band,
		// and with steps of 1 the value 0.0 falls in band 15.
		quakePlotFilterListStruct st = quakePlotConstants.getFilter(-15.0, 0.0, 2.0);

		assertEquals(8, st.iCount);
		assertEquals(7, band(st, -0.5));	// the last, partial band
		assertEquals(7, band(quakePlotConstants.getFilter(-15.0, -1.0, 2.0), -1.0));	// the upper end
		assertEquals(15, band(quakePlotConstants.getFilter(-15.0, 0.0, 1.0), 0.0));
	}

	@Test
	public void dateLegendCoversEveryMonthOfTheSpan()
	{
		quakePlotFilterListStruct st = quakePlotConstants.getFilter(
			Timestamp.valueOf("2013-11-15 00:00:00"), Timestamp.valueOf("2016-05-21 00:00:00"));

		// 31 months in bands of 2, the last partial one holding the end month
		assertEquals(16, st.iCount);
		assertEquals("2013/11 - 2014/1", st.stItem[0].symbol);
		assertEquals("2014/1 - 2014/3", st.stItem[1].symbol);
		for (int i = 1; i < st.iCount; i++)
			assertEquals(st.stItem[i - 1].dataEnd, st.stItem[i].dataStart, 1e-9);
		// Months are coded as year times 100 plus month, so May 2016 is 201605 and lies in the
		// last band.
		assertEquals(15, band(st, 201605));

		// A span inside one month gives a single band that ends in the next month, here crossing
		// into the next year.
		st = quakePlotConstants.getFilter(
			Timestamp.valueOf("2014-12-02 00:00:00"), Timestamp.valueOf("2014-12-20 00:00:00"));
		assertEquals(1, st.iCount);
		assertEquals("2014/12 - 2015/1", st.stItem[0].symbol);
	}

	@Test
	public void dateLegendBandsAreCodedAsYearAndMonth()
	{
		quakePlotFilterListStruct st = quakePlotConstants.getFilter(
			Timestamp.valueOf("2013-01-10 00:00:00"), Timestamp.valueOf("2013-06-20 00:00:00"));

		// Over this six-month span the bands are one month wide, where the 31-month span above
		// used two-month bands; band 4 starts in May, 201305.
		assertEquals(201301.0, st.stItem[0].dataStart, 1e-9);
		assertEquals(201302.0, st.stItem[0].dataEnd, 1e-9);
		assertEquals("2013/1 - 2013/2", st.stItem[0].symbol);
		assertEquals(201305.0, st.stItem[4].dataStart, 1e-9);
	}
}
