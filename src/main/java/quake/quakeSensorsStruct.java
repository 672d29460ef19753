/*
 * Holds a table of sensors as parallel arrays indexed 0 to iTotal-1; delete drops the arrays but
 * leaves iTotal unchanged.
 */
package quake;

public class quakeSensorsStruct {

	public int		iTotal = 0;

	public String	sKID[] = null;
	public int		id[] = null;
	public String	sName[] = null;
	public double	dLat[] = null;
	public double	dLong[] = null;
	public double	dElev[] = null;

	public void delete () {

		sKID = null;
		id = null;
		sName = null;
		dLat = null;
		dLong = null;
		dElev = null;
		return;
	}
}
