/*
 * Lets the user name an output location: a directory field, filled by typing or by a chooser
 * limited to directories, and a file-name field followed by a fixed extension label. The
 * constructor builds and shows the window, so the caller only needs to keep the reference. OK
 * leaves the window open, and pressing it again repeats the call to notifyObservers. Close drops
 * the notifier, so any OK event handled after closing calls nothing.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Small window in which the user picks a directory and edits a file name. OK notifies the
 * observers with "Directory Path Selected"; they read getPath() and getFile() and close it.
 * Cancel closes it without a message.
 */
public class guiSearchDirectoryFrame extends JFrame implements ActionListener
{
	/**
	 * Set by the constructor and cleared by close; while it is null, OK does nothing.
	 */
	private Observable	notifier	= null;

	private JTextField	txtPath		= new JTextField();
	private JTextField	txtFile		= new JTextField();
	private JButton		btnBrowse	= new JButton("Browse...");
	private JButton		btnOK		= new JButton("OK");
	private JButton		btnCancel	= new JButton("Cancel");

	/**
	 * sPath and sName seed the two fields; sExt is shown only as a label, so getFile() never
	 * includes it.
	 */
	public guiSearchDirectoryFrame(Observable notifier, String sPath, String sName, String sExt)
	{
		JPanel pnlFields	= new JPanel(new GridLayout(2, 1));
		JPanel pnlPath		= new JPanel(new BorderLayout());
		JPanel pnlFile		= new JPanel(new BorderLayout());
		JPanel pnlButtons	= new JPanel();

		this.notifier = notifier;
		this.setTitle("Select Directory and File Name");

		txtPath.setText(sPath);
		txtFile.setText(sName);
		btnBrowse.addActionListener(this);
		btnOK.addActionListener(this);
		btnCancel.addActionListener(this);

		pnlPath.add(new JLabel("Directory: "), BorderLayout.WEST);
		pnlPath.add(txtPath, BorderLayout.CENTER);
		pnlPath.add(btnBrowse, BorderLayout.EAST);
		pnlFile.add(new JLabel("File Name: "), BorderLayout.WEST);
		pnlFile.add(txtFile, BorderLayout.CENTER);
		pnlFile.add(new JLabel(" " + sExt), BorderLayout.EAST);
		pnlFields.add(pnlPath);
		pnlFields.add(pnlFile);
		pnlButtons.add(btnOK);
		pnlButtons.add(btnCancel);

		this.getContentPane().add(pnlFields, BorderLayout.CENTER);
		this.getContentPane().add(pnlButtons, BorderLayout.SOUTH);
		this.setSize(500, 130);
		this.setLocationRelativeTo(null);
		// Shown from the constructor, so the window is live as soon as it is built.
		this.setVisible(true);
	}

	public String getPath()
	{
		// Trimmed, so "  /tmp  " gives "/tmp"; an emptied field gives "".
		return txtPath.getText().trim();
	}

	public String getFile()
	{
		return txtFile.getText().trim();
	}

	public void close()
	{
		// Cleared before dispose so that no later OK event can reach the observers.
		notifier = null;
		this.dispose();
	}

	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == btnBrowse)
		{
			JFileChooser chooser = new JFileChooser(new File(getPath()));
			chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			// Only an approved choice replaces the path; cancelling the chooser keeps the typed
			// text.
			if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
				txtPath.setText(chooser.getSelectedFile().getPath());
		}
		// Each test compares the source with a different button, so an event takes at most one
		// branch.
		if ((e.getSource() == btnOK) && (notifier != null))
			notifier.notifyObservers(new String("Directory Path Selected"));
		if (e.getSource() == btnCancel)
			close();
	}
}
