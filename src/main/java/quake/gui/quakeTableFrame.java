/*
 * Shows a resizable window holding a quakeTable built from the given seismic data and plot
 * settings, with Select and Cancel buttons below it. Each click is turned into a string message
 * sent through the shared Observable; getSelectedRow exposes the table's current row to whoever
 * handles that message, and close releases the frame. The window is built and shown from the
 * constructor.
 */
package quake.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import plot.plotXYStruct;

import quake.quakeSeisStruct;

public class quakeTableFrame extends JFrame implements ActionListener {
	/**
	 * Carries both the "Event Selected" and the "Close Events Table Frame" messages; close sets it
	 * to null.
	 */
	private Observable notifier = null;
	private quakeTable pTable = null;			// the table object
	private JButton btnSelect = new JButton();
	private JButton btnCancel = new JButton();

/** quakeTableFrame()
 * Constructor
 */
	public quakeTableFrame(Observable notifier, quakeSeisStruct stQuakeSeis, plotXYStruct stXY)
	{	try
		{	this.notifier = notifier;
			jbInit(stQuakeSeis, stXY);
		}
		catch(Exception e)
		{	e.printStackTrace();
		}
	}
	
/** jbInit()
 * Build the GUI
 * @throws Exception
 */
	private void jbInit(quakeSeisStruct stQuakeSeis, plotXYStruct stXY) throws Exception {
		JPanel panelButton = new JPanel();
		JPanel panelTable = new JPanel();
		JScrollPane jScrollPane = new JScrollPane();
		this.setTitle("Select Status of Data");
		this.getContentPane().setLayout(new BorderLayout());
		panelButton.setBorder(BorderFactory.createEtchedBorder());
		btnSelect.setFont(new Font("Dialog", 1, 11));
		btnSelect.setText("Select");
		btnSelect.addActionListener(this);
		btnCancel.setFont(new Font("Dialog", 1, 11));
		btnCancel.setText("Cancel");
		btnCancel.addActionListener(this);
		panelTable.setLayout(new BorderLayout());
		pTable = new quakeTable(stQuakeSeis, stXY);
		// The scroll pane owned by quakeTable replaces the empty one created above, so only the
		// table's own pane is added.
		jScrollPane = pTable.getScrollPane();
		this.getContentPane().add(panelButton, BorderLayout.SOUTH);
		panelButton.add(btnSelect, null);
		panelButton.add(btnCancel, null);
		this.getContentPane().add(panelTable, BorderLayout.CENTER);
		panelTable.add(jScrollPane, BorderLayout.CENTER);
		this.setSize(new Dimension(550, 750));
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers the frame, e.g. on a 1920x1080 screen the 550x750 frame goes to (685, 165).
		this.setLocation((d.width - this.getSize().width) / 2, (d.height - this.getSize().height) / 2);
		this.setResizable(true);
		this.setVisible(true);
	}
	
/** close()
 * Clean up the object
 */	
	public void close()
	{
		notifier = null;
		pTable = null;
		btnSelect = null;
		btnCancel = null;
		this.dispose();
	}
	
/** getSelectedRow()
 * Returns the selected row from the table
 */	
	public int getSelectedRow()
	{	return pTable.getSelectedRow();	}

/** select()
 *  Notify the observers that an event was selected
 */
	private void select()
	{	notifier.notifyObservers(new String("Event Selected"));
	}

/** actionPerformed()
 * @param evt
 */
	public void actionPerformed(ActionEvent evt)
	{	// Process button click
		// The two checks are independent; a click's source can match at most one button.
		if (evt.getSource() == btnSelect)
			select();
		// Cancel only sends the message; the frame stays open until close is called.
		if (evt.getSource() == btnCancel)										
		{	if (notifier != null) 
				notifier.notifyObservers(new String("Close Events Table Frame"));
		}
	}
}
