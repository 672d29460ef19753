package iqstrat;

/**
 * List of well headers; stItem holds iCount entries.
 */
public class iqstratHeadersListStruct
{
	public int						iCount	= 0;
	public iqstratHeadersStruct	stItem[]	= null;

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
