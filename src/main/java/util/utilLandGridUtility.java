package util;

public class utilLandGridUtility
{
	/**
	 * Returns a new list holding copies of the list's polygons followed by copies of the county's.
	 * A null list gives a copy of the county; a null county gives a copy of the list.
	 */
	public static utilLandGridListStruct addCounty(utilLandGridListStruct stList,
		utilLandGridListStruct stCounty)
	{
		int iList	= (stList != null) ? stList.iCount : 0;
		int iCounty	= (stCounty != null) ? stCounty.iCount : 0;

		// Only both null gives null. A single list, even an empty one, still yields a new list.
		if ((stList == null) && (stCounty == null)) return null;

		utilLandGridListStruct st = new utilLandGridListStruct();
		// The county's polygons follow the list's. With 3 and 2, the county's land at indexes 3
		// and 4.
		st.iCount = iList + iCounty;
		st.stItem = new utilLandGridStruct[st.iCount];
		for (int i = 0; i < iList; i++)
			st.stItem[i] = copy(stList.stItem[i]);
		for (int i = 0; i < iCounty; i++)
			st.stItem[iList + i] = copy(stCounty.stItem[i]);

		return st;
	}

	/**
	 * Returns null for a null list; otherwise a new list of copies.
	 */
	public static utilLandGridListStruct copyList(utilLandGridListStruct stList)
	{
		// Passing the list as the county copies it alone.
		return addCounty(null, stList);
	}

	public static utilLandGridStruct copy(utilLandGridStruct stGrid)
	{
		utilLandGridStruct st = new utilLandGridStruct();

		st.sTownship	= new String(stGrid.sTownship);
		st.sRange		= new String(stGrid.sRange);
		st.section		= new String(stGrid.section);
		st.iTotal		= stGrid.iTotal;
		// clone() gives the copy its own coordinate arrays; both arrays must be non-null.
		st.dLatitude	= stGrid.dLatitude.clone();
		st.dLongitude	= stGrid.dLongitude.clone();

		return st;
	}
}
