/*
 * Makes a deep copy of a sensor table: a null input yields a new default table, and otherwise each
 * parallel array is reallocated at iTotal entries and filled row by row, so each source array must
 * hold that many entries.
 */
package quake;

public class quakeSensorsUtility {

	public static quakeSensorsStruct copy ( quakeSensorsStruct stSENSORS ) {

		int i;
		quakeSensorsStruct st = new quakeSensorsStruct();

		if ( stSENSORS != null ) {
			st.iTotal = stSENSORS.iTotal;
			st.sKID = new String[st.iTotal];
			st.id = new int[st.iTotal];
			st.sName = new String[st.iTotal];
			st.dLat = new double[st.iTotal];
			st.dLong = new double[st.iTotal];
			st.dElev = new double[st.iTotal];
			for ( i = 0; i < st.iTotal; ++i ) {
				st.sKID[i] = new String(stSENSORS.sKID[i]);
				st.id[i] = stSENSORS.id[i];
				st.sName[i] = new String(stSENSORS.sName[i]);
				st.dLat[i] = stSENSORS.dLat[i];
				st.dLong[i] = stSENSORS.dLong[i];
				st.dElev[i] = stSENSORS.dElev[i];
			}
		}
		return st;
	}
}
