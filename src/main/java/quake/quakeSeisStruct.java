/*
 * Holds a seismic record: station identity strings, a time span, value limits, and iRows events
 * kept as parallel arrays, where index i of ts, mag, dLatitude, dLongitude, depth and src
 * describes the same event.
 */
package quake;

import java.sql.Timestamp;

public class quakeSeisStruct {

	public String		network = new String("");
	public String		station = new String("");
	public String		location = new String("");
	public String		channel = new String("");

	public Timestamp	tsStart = null;
	public Timestamp	tsEnd = null;

	public double		dMaximum = 0.0;
	public double		dMinimum = 0.0;
	public int			iRows = 0;

	public Timestamp	ts[] = null;

	public double		mag[] = null;
	public double		dLatitude[] = null;
	public double		dLongitude[] = null;
	public double		depth[] = null;
	public String		src[] = null;

	/**
	 * Leaves dMaximum and dMinimum unchanged.
	 */
	public void delete () {

		network = null;
		station = null;
		location = null;
		channel = null;
		tsStart = null;
		tsEnd = null;
		iRows = 0;
		ts = null;

		mag = null;
		dLatitude = null;
		dLongitude = null;
		depth = null;
		src = null;
		return;
	}
}
