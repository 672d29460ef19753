/*
 * Builds and edits lists of plot filters, each list being a count plus an item array, by deep
 * copying. add, modify and remove never edit a list in place: they copy into a scratch list,
 * delete the caller's list, then copy again into a result sized to the items kept. Callers must
 * therefore use the returned list instead of the one they passed in. copy is the per-item copier
 * that all the other methods go through.
 */
package quake;

import plot.plotSymbolStruct;

public class quakePlotFilterUtility {

	/**
	 * Returns null for a null list; otherwise returns a new list with the same count, where each
	 * item is copied by copy.
	 */
	public static quakePlotFilterListStruct copyList (
		quakePlotFilterListStruct stFILTER ) {

		int i;
		quakePlotFilterListStruct st = null;

		if ( stFILTER != null ) {
			st = new quakePlotFilterListStruct();
			st.iCount = stFILTER.iCount;
			st.stItem = new quakePlotFilterStruct[stFILTER.iCount];
			for ( i = 0; i < stFILTER.iCount; ++i )
				st.stItem[i] = copy (stFILTER.stItem[i]);
		}
		return st;
	}
	public static quakePlotFilterStruct copy (
		quakePlotFilterStruct stFILTER ) {

		// A null input still yields a new default filter rather than null, so copyList and add
		// never store null items.
		quakePlotFilterStruct st = new quakePlotFilterStruct();

		if ( stFILTER != null ) {
			st.iBy = stFILTER.iBy;
			st.sKEY = new String(stFILTER.sKEY);
			st.depthStart = stFILTER.depthStart;
			st.depthEnd = stFILTER.depthEnd;
			st.dataStart = stFILTER.dataStart;
			st.dataEnd = stFILTER.dataEnd;
			st.iEmpty = stFILTER.iEmpty;
			st.iSymbol = stFILTER.iSymbol;
			st.iRed = stFILTER.iRed;
			st.iGreen = stFILTER.iGreen;
			st.iBlue = stFILTER.iBlue;
			st.symbol = new String(stFILTER.symbol);
		}
		return st;
	}
	public static quakePlotFilterListStruct add (
		quakePlotFilterStruct stFILTER,
		quakePlotFilterListStruct stLIST ) {

		int i, iCount = 0;
		quakePlotFilterListStruct st = new quakePlotFilterListStruct();

		st.iCount = 1;
		st.stItem = new quakePlotFilterStruct[1];

		if ( stLIST != null ) {
			// The array is sized one past the old count to leave the last slot for the new filter;
			// with a list of 2 items, the new one lands at index 2 and the result holds 3.
			st.stItem = new quakePlotFilterStruct[stLIST.iCount+1];
			for ( i = 0; i < stLIST.iCount; ++i ) {
				st.stItem[iCount] = copy ( stLIST.stItem[i] );
				iCount++;
			}
			stLIST.delete (); stLIST = null;
		}
		st.stItem[iCount] = copy ( stFILTER );
		iCount++;

		quakePlotFilterListStruct t = new quakePlotFilterListStruct();
		t.stItem	= new quakePlotFilterStruct[iCount];
		t.iCount	= iCount;
		for ( i = 0; i < iCount; ++i )
			t.stItem[i] = copy ( st.stItem[i] );

		st.delete (); st = null;

		return t;
	}

	// Replaces particular filter item
	public static quakePlotFilterListStruct modify (
		quakePlotFilterStruct stFILTER,
		quakePlotFilterListStruct stLIST ) {

		int i, iCount = 0;
		quakePlotFilterListStruct st = new quakePlotFilterListStruct();

		if ( stLIST != null ) {
			st.stItem = new quakePlotFilterStruct[stLIST.iCount];
			for ( i = 0; i < stLIST.iCount; ++i ) {
				// Every item whose key matches is replaced, so items with duplicate keys all take
				// the new filter; the count stays the same, and a null list comes back as null.
				if ( stLIST.stItem[i].sKEY.equals (stFILTER.sKEY) == false ) {
					st.stItem[iCount] = copy ( stLIST.stItem[i] );
				} else {
					st.stItem[iCount] = copy ( stFILTER );
				}
				iCount++;
			}
			stLIST.delete (); stLIST = null;

			stLIST = new quakePlotFilterListStruct();
			stLIST.stItem = new quakePlotFilterStruct[iCount];
			stLIST.iCount = iCount;
			for ( i = 0; i < iCount; ++i )
				stLIST.stItem[i] = copy ( st.stItem[i] );

			st.delete (); st = null;
		}
		return stLIST;
	}
	/**
	 * Drops every item whose key matches. When that leaves no item of a list of one, or the list is
	 * empty, the list is deleted and null is returned.
	 */
	public static quakePlotFilterListStruct remove (
		String sKEY,
		quakePlotFilterListStruct stLIST ) {

		int i, iCount = 0;
		quakePlotFilterListStruct st = null;

		if ( stLIST != null ) {
			// A list of two or more items whose keys all match still takes this branch and comes
			// back with zero items, not null; for keys A, B, A and key A, the result holds only B.
			if ( stLIST.iCount > 1 || ( stLIST.iCount == 1 && !sKEY.equals (stLIST.stItem[0].sKEY) ) ) {
				st = new quakePlotFilterListStruct();
				st.stItem = new quakePlotFilterStruct[stLIST.iCount];
				for ( i = 0; i < stLIST.iCount; ++i ) {
					if ( sKEY.equals (stLIST.stItem[i].sKEY) == false ) {
						st.stItem[iCount] = copy ( stLIST.stItem[i] );
						iCount++;
					}
				}
				stLIST.delete(); stLIST = null;

				stLIST = new quakePlotFilterListStruct();
				stLIST.stItem = new quakePlotFilterStruct[iCount];
				stLIST.iCount = iCount;
				for ( i = 0; i < iCount; ++i )
					stLIST.stItem[i] = copy ( st.stItem[i] );

				st.delete(); st = null;

				return stLIST;
			} else {
				stLIST.delete(); stLIST = null;
				return null;
			}
		}
		return stLIST;
	}
	public static void print ( quakePlotFilterListStruct st ) {

		int i;

		if ( st != null ) {

			for ( i = 0; i < st.iCount; ++i ) {

			// iSymbol indexes plotSymbolStruct.SHAPE_EMPTY, so it must lie within that array.
			System.out.println ( "" +
				st.stItem[i].iBy + "KEY=" +
				st.stItem[i].sKEY + " " +
				"Depth: " +
				st.stItem[i].depthStart + "-" +
				st.stItem[i].depthEnd + " " +
				"Data: " +
				st.stItem[i].dataStart + "-" +
				st.stItem[i].dataEnd + " " +
				"Symbol=" +
				plotSymbolStruct.SHAPE_EMPTY[st.stItem[i].iSymbol] + " " +
				"RGB=" +
				st.stItem[i].iRed + " " +
				st.stItem[i].iGreen + " " +
				st.stItem[i].iBlue + " " +
				"Legend=" +
				st.stItem[i].symbol );

			}
		}
	}
}
