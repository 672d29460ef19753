package quake;

import static org.junit.Assert.assertEquals;

import java.sql.Timestamp;

import org.junit.Test;

public class quakePlotConstantsTest
{
	@Test
	public void magnitudeLegendHasOneBandPerMagnitudeRow()
	{
		quakePlotFilterListStruct st = quakePlotConstants.getFilter();

		assertEquals(quakePlotConstants._TOTAL_MAG, st.iCount);
		assertEquals(4.5, st.stItem[0].dataStart, 1e-9);
		assertEquals(10.0, st.stItem[0].dataEnd, 1e-9);
		assertEquals("< 1.0", st.stItem[7].symbol);
		assertEquals(255, st.stItem[0].iRed);
	}

	@Test
	public void depthLegendSplitsTheRangeIntoSteps()
	{
		quakePlotFilterListStruct st = quakePlotConstants.getFilter(-15.0, 0.0, 1.0);

		assertEquals(15, st.iCount);
		assertEquals(-15.0, st.stItem[0].dataStart, 1e-9);
		assertEquals(-14.0, st.stItem[0].dataEnd, 1e-9);
		assertEquals(0.0, st.stItem[14].dataEnd, 1e-9);
	}

	@Test
	public void dateLegendBandsAreCodedAsYearAndMonth()
	{
		quakePlotFilterListStruct st = quakePlotConstants.getFilter(
			Timestamp.valueOf("2013-01-10 00:00:00"), Timestamp.valueOf("2013-06-20 00:00:00"));

		assertEquals(201301.0, st.stItem[0].dataStart, 1e-9);
		assertEquals(201302.0, st.stItem[0].dataEnd, 1e-9);
		assertEquals("2013/1 - 2013/2", st.stItem[0].symbol);
		assertEquals(201305.0, st.stItem[4].dataStart, 1e-9);
	}
}
