package util;

/**
 * One township grid polygon: section is "S 0" for a township's outline and "S 1".."S36" for its
 * sections; the iTotal corner points are in dLatitude and dLongitude.
 */
public class utilLandGridStruct
{
	public String	sTownship	= new String("");	// e.g. "T31S"
	public String	sRange		= new String("");	// e.g. "R1W"
	public String	section		= new String("");
	/**
	 * The length of both coordinate arrays. Point i is (dLatitude[i], dLongitude[i]).
	 */
	public int		iTotal		= 0;
	public double	dLatitude[]	= null;
	public double	dLongitude[]	= null;

	public void delete()
	{
		sTownship	= null;
		sRange		= null;
		section		= null;
		dLatitude	= null;
		dLongitude	= null;
	}
}
