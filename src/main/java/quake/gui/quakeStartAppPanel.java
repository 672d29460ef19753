/*
 * A start panel with a picture button. Pressing it loads injection wells, earthquake events, array
 * events, sensors and county township grids. It then turns the events into a sorted seismic struct
 * and opens one of three displays, chosen by iType. An Exit button appears only when a parent
 * frame is given, and close() then disposes that frame and ends the program.
 */
package quake.gui;

import cmn.cmnStruct;

import iqstrat.io.ReadHeadersXMLFile;
import iqstrat.iqstratHeadersListStruct;
import iqstrat.iqstratHeadersUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import quake.io.ReadQuakeXMLFile;
import quake.io.ReadSensorXMLFile;
import quake.quakeDataListStruct;
import quake.quakeDataUtility;
import quake.quakeSeisStruct;
import quake.quakeSeisUtility;
import quake.quakeSensorsStruct;
import quake.quakeSensorsUtility;

import util.utilLandGridFile;
import util.utilLandGridListStruct;
import util.utilLandGridUtility;

public class quakeStartAppPanel extends JPanel	implements ActionListener
{
	/**
	 * Values of iType. Any other value still makes the button load all data, but the switch then
	 * opens no display.
	 */
	public static final int _MAG_DATE 		= 0;
	public static final int _3D_PLOT 		= 1;
	public static final int _ANIMATE 		= 2;

	private int						iType		= _MAG_DATE;

	private JFrame					parent	= null;
	private cmnStruct				stStruct	= null;

	private quakePlotTimeMagDataFrame	frame		= null;
	private quake3DPlotControlFrame		frame3D	= null;
	private quakeAnimationFrame			frame3DMovie = null;
	private iqstratHeadersListStruct	stWells	= null;		// injection wells
	private quakeDataListStruct		stList	= null;
	private quakeSensorsStruct			stSensor = null;		// co2 sensors
	private utilLandGridListStruct	stLandGrid	= null;	// township lines

	private JButton btn									= null;
	private JButton btnExit							= new JButton();

	/**
	 * Uses the magnitude-date plot as the display type.
	 */
	public quakeStartAppPanel(JFrame parent, cmnStruct stStruct)
	{
		super();

		try
		{
			this.iType			= _MAG_DATE;
			this.parent 		= parent;
			this.stStruct		= stStruct;

			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	public quakeStartAppPanel(int iType, JFrame parent, cmnStruct stStruct)
	{
		super();

		try
		{
			this.iType			= iType;
			this.parent 		= parent;
			this.stStruct		= stStruct;

			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	private void jbInit() throws Exception
	{
		JPanel top		= new JPanel();
		JPanel base		= new JPanel();
		JLabel	label		= new JLabel();

		this.setLayout(new BorderLayout());
		this.setBackground(Color.white);

		top.setLayout(new BorderLayout());
			top.setBackground(Color.white);
			btn = new JButton(this.createImageIcon("/images/waves.png"));
				btn.setBackground(Color.white);
				btn.addActionListener(this);
			label.setHorizontalAlignment(SwingConstants.CENTER);
				label.setFont(new java.awt.Font("Dialog", 1, 20));
					label.setBackground(Color.white);
					label.setText("Enter");
		base.setLayout(new GridLayout());
			base.setBackground(Color.white);
				btnExit.setFont(new java.awt.Font("Dialog", 1, 11));
				btnExit.setText("Exit");
				btnExit.addActionListener(this);

		this.add(top, BorderLayout.CENTER);
			top.add(btn, BorderLayout.CENTER);
			top.add(label, BorderLayout.SOUTH);
		// Without a parent frame there is no Exit button, and close() leaves the process running.
		if(parent != null)
		{
			this.add(base, BorderLayout.SOUTH);
				base.add(btnExit, null);
		}
	}
	protected ImageIcon createImageIcon(String path) 
	{
    	java.net.URL imgURL = getClass().getResource(path);
		ImageIcon img = null;

    	if (imgURL != null) 
		{
        	img = new ImageIcon(imgURL);
   	} 
		else 
		{
			System.err.println("Couldn't find file: " + path);
		}

		imgURL = null;

		return img;
	}
	/**
	 * Deletes each loaded struct and closes each open display frame before nulling its field. Only
	 * when a parent frame exists does it dispose that frame and call System.exit.
	 */
	public void close()
	{
		stStruct	= null;

		if(stWells	!= null)
		{
			stWells.delete();
		}
		stWells	= null;

		if(stList != null)
		{
			stList.delete();
		}
		stList	= null;

		if(stLandGrid != null)
		{
			stLandGrid.delete();
		}
		stLandGrid	= null;

		if(stSensor != null)
		{
			stSensor.delete();
		}
		stSensor = null;

		if(frame != null)
		{
			frame.close();
		}
		frame = null;

		if(frame3D != null)
		{
			frame3D.close();
		}
		frame3D = null;

		if(frame3DMovie != null)
		{
			frame3DMovie.close();
		}
		frame3DMovie = null;

		btn	= null;
		btnExit	= null;

		if(parent != null)
		{
			parent.dispose();
			parent = null;
			System.exit(0);
		}
	}
	/**
	 * Replaces stList with the earthquake list returned by the web service.
	 */
	public void readData()
	{
		ReadQuakeXMLFile readfile = null;

		readfile	= new ReadQuakeXMLFile(ReadQuakeXMLFile.URL);
		stList	= readfile.Process("http://quakes.example/ords/iqstrat.ks_earthquakes_pkg.getXML");

		readfile = null;
	}
	/**
	 * Appends each array event to stList one at a time, keeping the list that quakeDataUtility.add
	 * returns. If either list is null, nothing is merged, so readData must run first.
	 */
	public void readArrayData()
	{
		quakeDataListStruct stList2 = null;
		ReadQuakeXMLFile readfile = null;

		readfile	= new ReadQuakeXMLFile(ReadQuakeXMLFile.URL);
		stList2	= readfile.Process("http://quakes.example/ords/iqstrat.co2_events_pkg.getXML");
		readfile	= null;

		// Append the array events to the earthquake list
		if((stList != null) && (stList2 != null))
		{

			int iRow	= 0;
			while(iRow < stList2.iCount)
			{
				stList = quakeDataUtility.add(stList2.stItem[iRow], stList);

				iRow++;
			}
		}
	}
	public void readWells()
	{
		ReadHeadersXMLFile readfile = null;

		readfile	= new ReadHeadersXMLFile(ReadHeadersXMLFile.URL);
		stWells = readfile.Process("http://quakes.example/ords/iqstrat.ks_earthquakes_swd_pkg.getXML");

		readfile	= null;
	}
	private void readSensors()
	{
		ReadSensorXMLFile readfile = null;

		readfile	= new ReadSensorXMLFile(ReadSensorXMLFile.URL);
		stSensor	= readfile.Process("http://quakes.example/ords/iqstrat.co2_sensors_pkg.getXML");	

		readfile	= null;
	}

	/**
	 * Builds one township grid by merging the county grids in array order, starting afresh on each
	 * press. Each county list is deleted once it has been merged into stLandGrid.
	 */
	private void readGridLines()
	{
		// Counties are merged in this order, and each name is lower-cased to form its data file
		// name.
		String[] strCounty	= {"harper", "sumner", "kingman", "sedgwick"};

		if(stLandGrid != null)
		{
			stLandGrid.delete();
		}
		stLandGrid	= null;

		// Read the township grid of each county and merge them...
		utilLandGridFile	file		= null;
		utilLandGridListStruct		stGrid	= null;

		int iPos = 0;	// index for strCounty
		while(iPos < strCounty.length)
		{
			file		= new utilLandGridFile(utilLandGridFile.URL_FILE, "http://grid.example/Gemini/zDat", strCounty[iPos].toLowerCase() + ".dat");
			stGrid	= file.getLandGridList();

			// On the first pass stLandGrid is null, since it was cleared above.
			stLandGrid	= util.utilLandGridUtility.addCounty(stLandGrid, stGrid);

			if(stGrid != null)
			{
				stGrid.delete();
			}
			stGrid	= null;

			iPos++;
		}

		if(file != null)
		{
			file.delete();
		}
		file	= null;
	}

	/**
	 * Closes any open magnitude-date frame and opens a new one on the result of
	 * quakeSeisUtility.copy; the struct passed in is deleted afterwards. A null struct opens
	 * nothing.
	 */
	private void display_Mag_Date_Plot(quakeSeisStruct stSeis)
	{
		if(stSeis != null)
		{
			if(frame != null)
			{
				frame.close();
			}
			frame = null;

			frame = new quakePlotTimeMagDataFrame(quakeSeisUtility.copy(stSeis));

			if(stSeis != null)
			{
				stSeis.delete();
			}
			stSeis = null;
		}
	}
	private void display_3D_Plot(quakeSeisStruct stSeis)
	{
		if(stSeis != null)
		{
			if(frame3D != null)
			{
				frame3D.close();
			}
			frame3D = null;

			// Wells, sensors and grid are passed through the copy utilities, so deletes done by
			// the frame do not reach the panel's own lists.
			frame3D = new quake3DPlotControlFrame(
				quakeSeisUtility.copy(stSeis),
				iqstratHeadersUtility.copyList(stWells),
				quakeSensorsUtility.copy(stSensor),
				utilLandGridUtility.copyList(stLandGrid));

			if(stSeis != null)
			{
				stSeis.delete();
			}
			stSeis = null;
		}
	}
	/**
	 * Works like display_3D_Plot. quakeAnimationFrame.close deletes every struct it was given,
	 * which is why each one passed here comes from a copy utility, leaving the panel's lists
	 * intact.
	 */
	private void display_3D_Animation(quakeSeisStruct stSeis)
	{
		if(stSeis != null)
		{
			if(frame3DMovie != null)
			{
				frame3DMovie.close();
			}
			frame3DMovie = null;

			frame3DMovie = new quakeAnimationFrame(
				quakeSeisUtility.copy(stSeis),
				iqstratHeadersUtility.copyList(stWells),
				quakeSensorsUtility.copy(stSensor),
				utilLandGridUtility.copyList(stLandGrid));

			if(stSeis != null)
			{
				stSeis.delete();
			}
			stSeis = null;
		}
	}
	public void actionPerformed(ActionEvent e)
	{
		// Each press reloads all five sources, so data is refreshed every time. readData must come
		// before readArrayData, which appends to stList.
		if(e.getSource() == btn)
		{
			readWells();
			readData();
			readArrayData();
			readSensors();
			readGridLines();

			// Get seismic data...
			quakeSeisStruct stSeis = quakeSeisUtility.bubbleSort(quakeDataUtility.quakeGetSeismic(quakeDataUtility._CENTRAL, stList));

			switch(iType)
			{
				case _MAG_DATE:
					display_Mag_Date_Plot(stSeis);
					break;
				case _3D_PLOT:
					display_3D_Plot(stSeis);
					break;
				case _ANIMATE:
					display_3D_Animation(stSeis);
					break;
				default:
					break;
			}
		}
		if(e.getSource() == btnExit)
		{
			close();
		}
	}
}
