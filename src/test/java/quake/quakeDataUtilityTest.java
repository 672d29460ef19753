/*
 * Builds event lists with quakeDataUtility.add, starting from null, and checks how quakeGetSeismic
 * turns them into plotting rows, how remove drops records by key, and how
 * quakeSeisUtility.bubbleSort orders the rows and sets their time span. Events come from event(),
 * which fixes the location and UTC time so that only the central time, magnitude, depth and source
 * vary.
 */
package quake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.Timestamp;

import org.junit.Test;

public class quakeDataUtilityTest
{
	/**
	 * The UTC time is always the same, so a ts that matches the central time shows that _CENTRAL
	 * reads sCentral.
	 */
	private static quakeDataStruct event(String sCentral, double dMag, double depth, String source)
	{
		quakeDataStruct st = new quakeDataStruct();
		st.sCentral = sCentral;
		st.sUTC = "01/01/2000 00:00:00";
		st.dMagnitude = dMag;
		st.depth = depth;
		st.dLatitude = 37.25;
		st.dLongitude = -97.5;
		st.source = source;
		return st;
	}

	@Test
	public void seismicRowsNegateDepthAndReadTheCentralTime()
	{
		// add accepts a null list and returns the list to use, so each result must be assigned
		// back.
		quakeDataListStruct list = null;
		list = quakeDataUtility.add(event("03/15/2013 14:05:30", 2.5, 5.0, "USGS"), list);
		list = quakeDataUtility.add(event("06/01/2014 01:00:00", 4.1, 8.5, "CO2 Sensor Array"), list);
		list = quakeDataUtility.add(event("12/24/2014 23:59:59", 0.7, 1.0, "USGS"), list);

		quakeSeisStruct st = quakeDataUtility.quakeGetSeismic(quakeDataUtility._CENTRAL, list);

		assertEquals(3, st.iRows);
		// Depth 8.5 becomes -8.5, and the source is copied into src.
		assertEquals(-8.5, st.depth[1], 1e-9);
		assertEquals("CO2 Sensor Array", st.src[1]);
		assertEquals(Timestamp.valueOf("2013-03-15 14:05:30"), st.ts[0]);
		// The magnitude range spans all rows, 0.7 to 4.1, and tsStart and tsEnd are the first and
		// last times.
		assertEquals(0.7, st.dMinimum, 1e-9);
		assertEquals(4.1, st.dMaximum, 1e-9);
		assertEquals(Timestamp.valueOf("2013-03-15 14:05:30"), st.tsStart);
		assertEquals(Timestamp.valueOf("2014-12-24 23:59:59"), st.tsEnd);
	}

	@Test
	public void aRecordWithoutAReadableTimeGivesNoRow()
	{
		quakeDataListStruct list = null;
		list = quakeDataUtility.add(event("03/15/2013 14:05:30", 2.5, 5.0, "USGS"), list);
		// A record whose central time can't be read gives no row: only 2 rows remain, row 1 is the
		// third event with depth -1.0, and the maximum is 2.5 because the skipped 4.1 does not
		// count.
		list = quakeDataUtility.add(event("", 4.1, 8.5, "USGS"), list);
		list = quakeDataUtility.add(event("12/24/2014 23:59:59", 0.7, 1.0, "USGS"), list);

		quakeSeisStruct st = quakeDataUtility.quakeGetSeismic(quakeDataUtility._CENTRAL, list);
		assertEquals(2, st.iRows);
		assertEquals(-1.0, st.depth[1], 1e-9);
		assertEquals(2.5, st.dMaximum, 1e-9);
		assertEquals(Timestamp.valueOf("2014-12-24 23:59:59"), st.tsEnd);
	}

	private static quakeDataListStruct keyed(String... sKEY)
	{
		// Every record is the same event except for its key.
		quakeDataListStruct list = null;
		for (String s : sKEY)
		{
			quakeDataStruct st = event("03/15/2013 14:05:30", 2.5, 5.0, "USGS");
			st.sKEY = s;
			list = quakeDataUtility.add(st, list);
		}
		return list;
	}

	@Test
	public void removeDropsOnlyTheRecordWithTheKey()
	{
		// A key that is not in the list keeps every record; removing the only record returns null,
		// while an empty list gives back a count of 0.
		assertEquals(2, quakeDataUtility.remove("1002", keyed("1001", "1002", "1003")).iCount);
		assertEquals(3, quakeDataUtility.remove("9999", keyed("1001", "1002", "1003")).iCount);
		assertEquals("1001", quakeDataUtility.remove("9999", keyed("1001")).stItem[0].sKEY);
		assertNull(quakeDataUtility.remove("1001", keyed("1001")));
		quakeDataListStruct empty = new quakeDataListStruct();
		empty.stItem = new quakeDataStruct[0];
		assertEquals(0, quakeDataUtility.remove("1001", empty).iCount);
	}

	@Test
	public void sortingSetsTheSpanOfTheSortedRows()
	{
		quakeDataListStruct list = null;
		list = quakeDataUtility.add(event("03/15/2013 14:05:30", 2.5, 5.0, "USGS"), list);
		list = quakeDataUtility.add(event("06/01/2015 01:00:00", 4.1, 8.5, "USGS"), list);
		list = quakeDataUtility.add(event("01/10/2012 08:00:00", 0.7, 1.0, "CO2 Sensor Array"), list);
		list = quakeDataUtility.add(event("07/04/2014 12:00:00", 1.2, 2.0, "CO2 Sensor Array"), list);

		// bubbleSort returns the sorted struct: the 2012 event, added third, moves to row 0 with
		// its magnitude 0.7, so whole rows move together, and the span runs from that 2012 time to
		// the 2015 event.
		quakeSeisStruct st = quakeSeisUtility.bubbleSort(quakeDataUtility.quakeGetSeismic(quakeDataUtility._CENTRAL, list));

		assertEquals(Timestamp.valueOf("2012-01-10 08:00:00"), st.ts[0]);
		assertEquals(0.7, st.mag[0], 1e-9);
		assertEquals(Timestamp.valueOf("2012-01-10 08:00:00"), st.tsStart);
		assertEquals(Timestamp.valueOf("2015-06-01 01:00:00"), st.tsEnd);
	}
}
