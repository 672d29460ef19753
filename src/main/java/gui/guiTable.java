package gui;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * Read-only table of text rows in a scroll pane, with one row selected at a time.
 */
public class guiTable
{
	private DefaultTableModel	model	= null;
	private JTable				table	= null;
	private JScrollPane			scroll	= null;

	/** A table of iRows rows of oData; iType 0, single-row selection, is the only type. */
	public guiTable(int iType, int iRows, int iColumns, String[] sColumn, Object[][] oData)
	{
		// The model starts with no rows, so reload() adds every row. No cell can be edited.
		model = new DefaultTableModel(sColumn, 0)
		{
			public boolean isCellEditable(int iRow, int iColumn) { return false; }
		};
		table = new JTable(model);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Resizing is off so the widths set by resizeColumn() hold, and the scroll pane scrolls
		// sideways.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		scroll = new JScrollPane(table);
		reload(iRows, oData);
	}

	/** An empty table. */
	public guiTable(int iType, int iColumns, String[] sColumn)
	{
		this(iType, 0, iColumns, sColumn, null);
	}

	/** Sets the column's width to about iChars characters. */
	public void resizeColumn(int iColumn, int iChars)
	{
		// At 8 pixels a character, 10 characters give 80 pixels.
		table.getColumnModel().getColumn(iColumn).setPreferredWidth(iChars * 8);
	}

	public void setSelectedRow(int iRow)
	{
		// An index outside the current rows throws IllegalArgumentException.
		table.setRowSelectionInterval(iRow, iRow);
	}

	/** The selected row, or -1 when none is. */
	public int getSelectedRow()
	{
		return table.getSelectedRow();
	}

	/** Shows the first iRows rows of oData. */
	public void reload(int iRows, Object[][] oData)
	{
		// Clearing first makes reload replace the rows, not append. iRows must not exceed oData's
		// length, and oData may be null only when iRows is 0.
		model.setRowCount(0);
		for (int i = 0; i < iRows; i++)
			model.addRow(oData[i]);
	}

	public JScrollPane getScrollPane()
	{
		return scroll;
	}
}
