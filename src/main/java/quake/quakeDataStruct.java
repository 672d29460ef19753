package quake;

/**
 * One earthquake or sensor-array event as read from the web service.
 */
public class quakeDataStruct
{
	public String	sKEY		= new String("");	// primary key
	public String	sUTC		= new String("");	// time, "MM/DD/YYYY hh:mm:ss" UTC
	public String	sCentral	= new String("");	// time, "MM/DD/YYYY hh:mm:ss" Central
	public double	dMagnitude	= 0.0;
	public String	sMagType	= new String("");
	public double	dLatitude	= 0.0;
	public double	dLongitude	= 0.0;
	public double	depth		= 0.0;				// km, positive downward
	public String	state		= new String("");
	public String	source		= new String("");	// "USGS" or "CO2 Sensor Array"

	public void delete()
	{
		// Only the strings become null; the numbers keep their values.
		sKEY		= null;
		sUTC		= null;
		sCentral	= null;
		sMagType	= null;
		state		= null;
		source		= null;
	}
}
