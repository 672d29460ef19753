package iqstrat;

/**
 * Header of one well: its location, total depth and status.
 */
public class iqstratHeadersStruct
{
	public double	dLatitude	= 0.0;
	public double	dLongitude	= 0.0;
	public double	depth		= 0.0;				// total depth in feet
	public String	status		= new String("");	// a status of plot.plotWellStatusStruct

	public void delete()
	{
		// Only the status string is dropped; the numbers keep their values.
		status = null;
	}
}
