/*
 * Reads each XML web service with its own reader and a county grid file with utilLandGridFile, all
 * fetched from the StubDataServer that is started once for the class, and checks the counts and
 * chosen fields of the lists they return. Each service is named by appending its package and
 * procedure to SERVICE.
 */
package quake.io;

import static org.junit.Assert.assertEquals;

import iqstrat.io.ReadHeadersXMLFile;
import iqstrat.iqstratHeadersListStruct;

import org.junit.BeforeClass;
import org.junit.Test;

import quake.StubDataServer;
import quake.quakeDataListStruct;
import quake.quakeSensorsStruct;

import util.utilLandGridFile;
import util.utilLandGridListStruct;

/**
 * Each web service and a county grid file read by its own reader through the stand-in server.
 */
public class ReadStubDataTest
{
	/**
	 * Shared prefix of the service URLs; each test appends a package name and getXML.
	 */
	private static final String SERVICE = "http://quakes.example/ords/iqstrat.";

	@BeforeClass
	public static void startServer() throws Exception
	{
		StubDataServer.start();
	}

	@Test
	public void readsEarthquakes()
	{
		quakeDataListStruct st = new ReadQuakeXMLFile(1).Process(SERVICE + "ks_earthquakes_pkg.getXML");

		assertEquals(15, st.iCount);
		assertEquals("1001", st.stItem[0].sKEY);
		// Both times are kept as text; for this record the UTC time is six hours after the central
		// time, 08:12:40 against 14:12:40.
		assertEquals("03/14/2013 08:12:40", st.stItem[0].sCentral);
		assertEquals("03/14/2013 14:12:40", st.stItem[0].sUTC);
		assertEquals(37.2410, st.stItem[0].dLatitude, 1e-9);
		assertEquals(-97.9120, st.stItem[0].dLongitude, 1e-9);
		// Depth is stored positive here; it is only negated later, when plotting rows are built.
		assertEquals(5.0, st.stItem[0].depth, 1e-9);
		assertEquals(2.7, st.stItem[0].dMagnitude, 1e-9);
		assertEquals("USGS", st.stItem[14].source);
	}

	@Test
	public void readsSensorArrayEvents()
	{
		quakeDataListStruct st = new ReadQuakeXMLFile(1).Process(SERVICE + "co2_events_pkg.getXML");

		assertEquals(8, st.iCount);
		// Events from this service carry the source CO2 Sensor Array, not USGS.
		assertEquals("CO2 Sensor Array", st.stItem[7].source);
		assertEquals(2.2, st.stItem[7].dMagnitude, 1e-9);
	}

	@Test
	public void readsSensors()
	{
		quakeSensorsStruct st = new ReadSensorXMLFile(1).Process(SERVICE + "co2_sensors_pkg.getXML");

		assertEquals(5, st.iTotal);
		assertEquals("WLS-1", st.sName[0]);
		assertEquals(1, st.id[0]);
		assertEquals(-97.4800, st.dLong[4], 1e-9);
		assertEquals(390.6, st.dElev[4], 1e-9);
	}

	@Test
	public void readsWells()
	{
		iqstratHeadersListStruct st = new ReadHeadersXMLFile(1).Process(SERVICE + "ks_earthquakes_swd_pkg.getXML");

		assertEquals(6, st.iCount);
		assertEquals("SWD", st.stItem[1].status);
		assertEquals(4310.0, st.stItem[1].depth, 1e-9);
		assertEquals(37.2480, st.stItem[1].dLatitude, 1e-9);
	}

	@Test
	public void readsCountyGrid()
	{
		// The grid list holds 14 entries; the first has an iTotal of 4 and a dLongitude array
		// whose first value is -97.5.
		utilLandGridListStruct st = new utilLandGridFile(0, "http://grid.example/Gemini/zDat", "sumner.dat").getLandGridList();

		assertEquals(14, st.iCount);
		assertEquals("T31S", st.stItem[0].sTownship);
		assertEquals("R1W", st.stItem[0].sRange);
		assertEquals("S 0", st.stItem[0].section);
		assertEquals(4, st.stItem[0].iTotal);
		assertEquals("S 6", st.stItem[1].section);
		assertEquals(-97.5, st.stItem[0].dLongitude[0], 1e-9);
	}
}
