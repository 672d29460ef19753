/*
 * Copies, time-sorts and prints seismic records held as parallel per-event arrays. copy builds a
 * fully separate record. bubbleSort reorders a record in place, moving all six row arrays
 * together, then resets its start and end times from the first and last rows. print writes out the
 * rows followed by a summary line.
 */
package quake;

import java.sql.Timestamp;

public class quakeSeisUtility {

	public static quakeSeisStruct copy ( quakeSeisStruct stSEIS ) {

		quakeSeisStruct st = null;

		if ( stSEIS != null ) {

			st = new quakeSeisStruct();

			st.network = new String (stSEIS.network);
			st.station = new String (stSEIS.station);
			st.location = new String (stSEIS.location);
			st.channel = new String (stSEIS.channel);

			// tsStart and tsEnd must be non-null, since both are read through getTime; a Timestamp
			// rebuilt from getTime keeps only millisecond precision.
			st.tsStart = new Timestamp (stSEIS.tsStart.getTime());
			st.tsEnd = new Timestamp (stSEIS.tsEnd.getTime());

			st.dMaximum = stSEIS.dMaximum;
			st.dMinimum = stSEIS.dMinimum;

			st.iRows = stSEIS.iRows;

			// Each source array must hold at least iRows entries; zero rows give empty arrays
			// rather than null ones.
			st.ts = new Timestamp[st.iRows];
			st.mag = new double[st.iRows];
			st.dLatitude = new double[st.iRows];
			st.dLongitude = new double[st.iRows];
			st.depth = new double[st.iRows];
			st.src = new String[st.iRows];

			if ( st.iRows > 0 ) {

				for ( int i = 0; i < st.iRows; ++i ) {

					st.ts[i] = new Timestamp (stSEIS.ts[i].getTime());

					st.mag[i] = stSEIS.mag[i];
					st.dLatitude[i] = stSEIS.dLatitude[i];
					st.dLongitude[i] = stSEIS.dLongitude[i];
					st.depth[i] = stSEIS.depth[i];
					st.src[i] = new String (stSEIS.src[i]);
				}
			}
		}
		return st;
	}

	// Sort the ordered set into ascending order by timestamp
	public static quakeSeisStruct bubbleSort ( quakeSeisStruct stSEIS ) {

		int iSorted = 1;
		Timestamp ts = null;
		double mag = 0.0;
		double dLatitude = 0.0;
		double dLongitude = 0.0;
		double depth = 0.0;
		String src = "";

		if ( stSEIS != null ) {

			if ( stSEIS.iRows > 1 ) {

				// Passes repeat until one makes no swap; for times 3, 1, 2, the first pass gives
				// 1, 3, 2 and then 1, 2, 3, and the second pass ends the loop.
				while ( iSorted != 0 ) {

					iSorted = 0;
					for ( int i = 0; i < (stSEIS.iRows-1); ++i ) {

						// The strict comparison leaves rows with equal times in their original
						// order.
						if ( stSEIS.ts[i].getTime() > stSEIS.ts[i+1].getTime() ) {

							iSorted = 1;
							// Row i is saved in temporaries before row i+1 overwrites it, and
							// every array is swapped so the rows stay aligned.
							ts = new Timestamp (stSEIS.ts[i].getTime());
							mag = stSEIS.mag[i];
							dLatitude = stSEIS.dLatitude[i];
							dLongitude = stSEIS.dLongitude[i];
							depth = stSEIS.depth[i];
							src = new String (stSEIS.src[i]);

							stSEIS.ts[i] = new Timestamp (stSEIS.ts[i+1].getTime());
							stSEIS.mag[i] = stSEIS.mag[i+1];
							stSEIS.dLatitude[i] = stSEIS.dLatitude[i+1];
							stSEIS.dLongitude[i] = stSEIS.dLongitude[i+1];
							stSEIS.depth[i] = stSEIS.depth[i+1];
							stSEIS.src[i] = new String (stSEIS.src[i+1]);

							stSEIS.ts[i+1] = new Timestamp (ts.getTime());
							stSEIS.mag[i+1] = mag;
							stSEIS.dLatitude[i+1] = dLatitude;
							stSEIS.dLongitude[i+1] = dLongitude;
							stSEIS.depth[i+1] = depth;
							stSEIS.src[i+1] = new String (src);
						}
					}
				}
			}
			// The time span is that of the sorted rows.
			if ( stSEIS.iRows > 0 ) {
				stSEIS.tsStart = new Timestamp (stSEIS.ts[0].getTime());
				stSEIS.tsEnd = new Timestamp (stSEIS.ts[stSEIS.iRows-1].getTime());
			}
		}
		return stSEIS;
	}

	// Print out object to stdout
	public static void print ( quakeSeisStruct stSEIS ) {

		if ( stSEIS != null ) {

			for ( int i = 0; i < stSEIS.iRows; ++i ) {

				System.out.println(
					stSEIS.ts[i].toString() + " " +
					stSEIS.mag[i] + " " +
					stSEIS.dLatitude[i] + " " +
					stSEIS.dLongitude[i] + " " +
					stSEIS.depth[i] + " " +
					stSEIS.src[i]
				);
			}
			// tsStart and tsEnd must be set before printing, since both are converted to text
			// here.
			System.out.println(
				"Min=" + stSEIS.dMinimum + " " +
				"Max=" + stSEIS.dMaximum + " " +
				"Start=" + stSEIS.tsStart.toString() + " " +
				"End=" + stSEIS.tsEnd.toString()
			);
		}
	}
}
