package quake.gui;

import gui.guiTable;

import javax.swing.JScrollPane;

import plot.plotXYStruct;

import quake.quakeAnimateUtility;
import quake.quakeSeisStruct;

/**
 * Lists the quake events that pass the depth/magnitude filter. With no such events the grid still
 * shows one blank row, but getTotalRows() returns 0.
 */
public class quakeTable
{	private int iRows = 0;						// the number of rows in the table
	private int iColumns = 6;					// the number of columns
    private String []sColumn = {"Date", "Magnitude", "Latitude",     // the column titles
    		"Longitude", "Depth (km)", "Source"};
    private int len = 0;						// the number of rows in sTable
	private String [][]sTable = null;			// intermediate data table, before populating the viewable list
	private Object[][] oData = null;			// the data list in Object format
	private guiTable pTable = null;				// the table object
	private int iChange = 0;					// 1 if the table holds data, else 0

/** quakeTable()
 * Constructor
 */
	public quakeTable(quakeSeisStruct stQuakeSeis, plotXYStruct stXY)
	{
		getTableData(stQuakeSeis, stXY);
		populateList();
		if (iRows > 0)
		    pTable = new guiTable(0, iRows, iColumns, sColumn, oData);
		else
			pTable = new guiTable(0, iColumns, sColumn);
		// populateList() sets iRows to 1 for the blank placeholder row. Resetting it here keeps
		// getTotalRows() at 0 and stops row 0 being selected when there is no data.
		if (iChange == 0)  iRows = 0;
		pTable.resizeColumn(0, 20);
		pTable.resizeColumn(1, 6);
		pTable.resizeColumn(2, 8);
		pTable.resizeColumn(3, 8);
		pTable.resizeColumn(4, 6);
		pTable.resizeColumn(5, 15);
		if (iRows > 0) pTable.setSelectedRow(0);
	}

/** close()
 * Clean up the object
 */	
	public void close()
	{
		sColumn = null;
		sTable = null;
		oData = null;
		pTable = null;
	}
	
/** populateList()
 * Populate the list with the current selected items
 */
	void populateList()
	{
		// Populate the list from sTable
		iRows = 0;
		// len and sTable change only when stQuakeSeis is non-null, so a null input shows the
		// previous rows again.
		if (len > 0)
		{	iChange = 1;
			oData = new Object[len][iColumns];
			for (int i=0; i<len; i++)
			{	for (int j=0; j<iColumns; j++)
					oData[i][j] = new String(sTable[i][j]);
				iRows++;
			}
		}
		else
		{	iChange = 0;
			// A single row of empty strings gives the table something to draw when nothing passed
			// the filter.
			oData = new Object[1][iColumns];
			for (int j=0; j<iColumns; j++)
				oData[0][j] = new String("");
			iRows = 1;
		}
	}
	
/** setData()
 * Reload the data into the table
 */
	public void setData(quakeSeisStruct stQuakeSeis, plotXYStruct stXY)
	{
		getTableData(stQuakeSeis, stXY);
		populateList();
		if (iChange == 0)  iRows = 0;
		pTable.reload(iRows, oData);
	}	

/** getTableData()
 * Get the data as a table from the quakeSeisStruct
 */	
	private void getTableData(quakeSeisStruct stQuakeSeis, plotXYStruct stXY)
	{	int i = 0;
		int j = 0;
		
		if (stQuakeSeis != null)
		{	if (stQuakeSeis.iRows > 0)
			{
				// Count the entries that pass the depth/magnitude filter
				for (i=0; i<stQuakeSeis.iRows; i++)
				{	if (quakeAnimateUtility.isDepth(stQuakeSeis.depth[i], stQuakeSeis.mag[i], stXY))
						j++;
				}
				// The array is sized by the first counting pass. The second pass applies the same
				// filter in the same order, and the j < sTable.length check keeps its writes in
				// range.
				sTable = new String[j][6];
				j = 0;
				for (i=0; i<stQuakeSeis.iRows; i++)
				{	if (quakeAnimateUtility.isDepth(stQuakeSeis.depth[i], stQuakeSeis.mag[i], stXY))
					{	if (j < sTable.length)
						{	sTable[j][0] = new String(stQuakeSeis.ts[i].toString());
							sTable[j][1] = new String(""+stQuakeSeis.mag[i]);
							sTable[j][2] = new String(""+stQuakeSeis.dLatitude[i]);
							sTable[j][3] = new String(""+stQuakeSeis.dLongitude[i]);
							sTable[j][4] = new String(""+stQuakeSeis.depth[i]);
							sTable[j][5] = new String(stQuakeSeis.src[i]);
							j++;
						}
					}
				}
			}
			// When stQuakeSeis.iRows is 0 or less, j stays 0 and the table empties.
			len = j;
		}
	}

/** getSelectedRow()
 * Returns the selected row from the table
 */	
	public int getSelectedRow()
	{	return pTable.getSelectedRow();	}
	
/** getTotalRows()
 * Returns the total number of rows
 */		
	public int getTotalRows()
	{	return iRows;	}

/** getScrollPane()
 * Returns the scrollpane object
 */		
	public JScrollPane getScrollPane()
	{	return pTable.getScrollPane();	}
}
