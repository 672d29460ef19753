package quake;

/**
 * List of legend filters; stItem holds iCount entries.
 */
public class quakePlotFilterListStruct
{
	public int						iCount	= 0;
	public quakePlotFilterStruct	stItem[]	= null;

	public void delete()
	{
		// Clears every slot, not just the first iCount, and leaves an empty list. A second call
		// does nothing more.
		if (stItem != null)
		{
			for (int i = 0; i < stItem.length; i++)
			{
				if (stItem[i] != null) stItem[i].delete();
				stItem[i] = null;
			}
		}
		stItem = null;
		iCount = 0;
	}
}
