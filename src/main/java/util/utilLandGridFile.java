package util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

/**
 * Reads a township grid file, one polygon a line:
 * township,range,section,latitude,longitude,latitude,longitude,...
 */
public class utilLandGridFile
{
	public static final int URL_FILE	= 0;	// sPath is a web folder, the only type

	private utilLandGridListStruct stList = null;

	public utilLandGridFile(int iType, String sPath, String sFile)
	{
		// Joined with "/", so sPath is given without a trailing slash.
		String sName = sPath + "/" + sFile;

		try
		{
			Reader in = new InputStreamReader(new URL(sName).openStream(), "UTF-8");
			stList = new utilLandGridListStruct();
			// Starting from an empty array makes a file with no polygons give an empty list, not
			// null.
			stList.stItem = new utilLandGridStruct[0];

			BufferedReader pReader = new BufferedReader(in);
			String sLine;
			while ((sLine = pReader.readLine()) != null)
			{
				String[] sField = sLine.split(",");
				// Fewer than five fields hold no whole point, so "T31S,R1W,S 1,37.1" is skipped.
				if (sField.length < 5) continue;	// blank line or no point

				utilLandGridStruct st = new utilLandGridStruct();
				st.sTownship	= sField[0].trim();
				st.sRange		= sField[1].trim();
				st.section		= sField[2].trim();
				// An odd trailing value is dropped: 8 fields give (8 - 3) / 2 = 2 points.
				st.iTotal		= (sField.length - 3) / 2;
				st.dLatitude	= new double[st.iTotal];
				st.dLongitude	= new double[st.iTotal];
				for (int i = 0; i < st.iTotal; i++)
				{
					// A value Double.parseDouble rejects ends the whole read, leaving stList null.
					st.dLatitude[i]		= Double.parseDouble(sField[3 + 2 * i].trim());
					st.dLongitude[i]	= Double.parseDouble(sField[4 + 2 * i].trim());
				}

				// The array grows by one each time, so its length always equals iCount.
				stList.stItem = java.util.Arrays.copyOf(stList.stItem, stList.iCount + 1);
				stList.stItem[stList.iCount++] = st;
			}
			pReader.close();
		}
		catch (Exception e)
		{
			System.err.println("utilLandGridFile: " + sName + " " + e);
			stList = null;
		}
	}

	/** The polygons read, or null when the file could not be read. */
	public utilLandGridListStruct getLandGridList()
	{
		return stList;
	}

	public void delete()
	{
		stList = null;
	}
}
