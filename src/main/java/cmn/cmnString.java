package cmn;

/**
 * String conversions shared by the readers and the plot control windows.
 */
public class cmnString
{
	/**
	 * Names made in the same millisecond differ only by this count.
	 */
	private static long lUnique = 0;	// counter that keeps UniqueName() values apart

	/**
	 * True when the trimmed text reads as a number; false for null, "" and any other text.
	 */
	public static boolean isNumeric(String str)
	{
		if ((str == null) || (str.trim().length() == 0)) return false;
		try
		{
			Double.parseDouble(str.trim());
		}
		catch (NumberFormatException e)
		{
			return false;
		}
		return true;
	}

	/**
	 * The number in the text, or 0.0 when it holds none.
	 */
	public static double stringToDouble(String str)
	{
		// Anything Double.parseDouble reads counts as a number, so " 1e3 " gives 1000.0.
		return isNumeric(str) ? Double.parseDouble(str.trim()) : 0.0;
	}

	/**
	 * The whole part of the number in the text ("06" gives 6), or 0 when it holds none.
	 */
	public static int stringToInt(String str)
	{
		// The cast cuts toward zero, so "-2.7" gives -2.
		return (int) stringToDouble(str);
	}

	/**
	 * A name that no earlier call in this run has returned, used as a key prefix.
	 */
	public static synchronized String UniqueName()
	{
		// Synchronized so two callers never take the same count.
		lUnique++;
		return new String("" + System.currentTimeMillis() + "_" + lUnique);
	}
}
