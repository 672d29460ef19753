package iqstrat;

public class iqstratHeadersUtility
{
	/**
	 * Returns null for a null list; otherwise a new list of copies sized to iCount.
	 */
	public static iqstratHeadersListStruct copyList(iqstratHeadersListStruct stList)
	{
		iqstratHeadersListStruct st = null;

		if (stList != null)
		{
			st = new iqstratHeadersListStruct();
			st.iCount = stList.iCount;
			// Copies only the first iCount entries, which must all be non-null. The copy's array
			// length equals iCount.
			st.stItem = new iqstratHeadersStruct[st.iCount];
			for (int i = 0; i < st.iCount; i++)
			{
				st.stItem[i] = new iqstratHeadersStruct();
				st.stItem[i].dLatitude	= stList.stItem[i].dLatitude;
				st.stItem[i].dLongitude	= stList.stItem[i].dLongitude;
				st.stItem[i].depth		= stList.stItem[i].depth;
				st.stItem[i].status		= new String(stList.stItem[i].status);
			}
		}
		return st;
	}
}
