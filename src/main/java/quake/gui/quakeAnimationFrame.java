/*
 * A control window for a pair of earthquake animations, one in 2D and one in 3D. It builds a plot
 * list from the seismic data and the current plot settings, then opens a 2D and a 3D animation
 * frame on that list. Stop, Pause, Run, Previous, Next and a frames-per-second slider drive both
 * frames together. The limits, event-table and save-directory windows it opens all get the shared
 * notifier, and update() reacts to the text messages they send through it. After each button
 * action or message, setButtons recomputes which controls are enabled from iAction, iLimits and
 * the row count of the data.
 */
package quake.gui;

import gui.guiSearchDirectoryFrame;

import iqstrat.iqstratHeadersListStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import plot.plotXYAnimationFrame;
import plot.plotXYListStruct;
import plot.plotXYStruct;
import plot.plotXYZAnimationFrame;

import quake.io.quakeIO_Files;
import quake.quakeAnimateUtility;
import quake.quakeSeisStruct;
import quake.quakeSensorsStruct;

import util.utilLandGridListStruct;

public class quakeAnimationFrame
	extends JFrame
	implements ActionListener, ChangeListener, Observer
{

	/**
	 * Flag values for iWells, iGrid, iLimits and iTable; iWells and iGrid are passed on to the
	 * animation and limits frames.
	 */
	public static final int _OFF = 0;
	public static final int _ON  = 1;

	/**
	 * Values of iAction; setButtons paints the button of the current mode yellow and the other two
	 * grey.
	 */
	public static final int STOP					= 0;
	public static final int PAUSE					= 1;
	public static final int RUN 					= 2;

	/**
	 * Step directions passed to stepAction on both animation frames by the Previous and Next
	 * buttons.
	 */
	public static final int PREVIOUS					= 0;
	public static final int NEXT 					= 1;

	private quakeSeisStruct			stData		= null;	
	private iqstratHeadersListStruct	stWells		= null;	// Injection Wells
	private utilLandGridListStruct	stGrid		= null;	// Township Lines
	private quakeSensorsStruct		stSensor		= null;	

	/**
	 * Created in jbInit with this frame registered as its observer; child windows receive it so
	 * their messages arrive in update.
	 */
	private Observable		notifier		= null;

	private int					iAction		= STOP;
	private int					iWells		= _ON;
	private int					iGrid			= _ON;

	/**
	 * Slider range in frames per second; the frame delay is 1000 / fps ms, so the initial 2 fps
	 * matches the initial 500 ms delay.
	 */
	private static final int	FPS_MIN		= 1;
	private static final int	FPS_MAX 		= 10;
	private static final int	FPS_INIT		= 2;	// initial frames per second
	private int					delay			= 500; // milliseconds

	private guiSearchDirectoryFrame			pSearch	= null;
	/**
	 * Export location and base name; sPath keeps the last chosen directory between exports and
	 * falls back to the home directory only while it is empty.
	 */
	private String								sPath		= new String("");
	private String								sName		= new String("");

	/**
	 * Plot list built from stData and stPlot and handed to both pXY and pXYZ; it is rebuilt
	 * whenever the plot settings are applied.
	 */
	private plotXYListStruct					stList	= null;	
	/**
	 * Current plot settings; they start from defaultPlotStruct and are replaced when the limits
	 * frame applies changes.
	 */
	private plotXYStruct							stPlot	= null;
	private plotXYAnimationFrame				pXY		= null;
	private plotXYZAnimationFrame				pXYZ		= null;
	private quakeAnimationLimitsFrame		pLimits	= null;
	private quakeTableFrame						pTable	= null;

	private int					iLimits	= _OFF;	// Don't draw plot while limits frame is displayed
	private int					iTable	= _OFF;	


	private JButton btnPDF						= null;
	private JButton btnLimit					= new JButton();
	private JButton btnEvent					= new JButton();
	private JButton btnStop					= new JButton();
	private JButton btnPause					= new JButton();
	private JButton btnRun						= new JButton();
	private JButton btnPrev					= null;
	private JButton btnNext					= null;

	private JSlider slider						= null;

	/**
	 * Keeps the structs it is given, and close() later deletes them, so callers should pass
	 * structs they do not use elsewhere. jbInit must run first because setButtons uses the buttons
	 * it creates, and stPlot must be set before plotData reads it. Any exception is only printed,
	 * which can leave a partly built window.
	 */
	public quakeAnimationFrame(
		quakeSeisStruct				stData,
		iqstratHeadersListStruct	stWells,
		quakeSensorsStruct			stSensor,
		utilLandGridListStruct		stGrid)
	{
		super();
		try
		{
			this.stData	=	stData;
			this.stWells=	stWells;
			this.stSensor=	stSensor;
			this.stGrid	=	stGrid;

			jbInit();

			stPlot = quakeAnimateUtility.defaultPlotStruct();

			plotData();	// 2D and 3D

			setButtons();

			addWindowListener(new quakeAnimationFrame_WindowListener());
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	private void jbInit() throws Exception
	{
		JPanel top	= new JPanel();
		JPanel mid	= new JPanel();
				JPanel s		= new JPanel();
				JLabel l		= null;
			JPanel m2	= new JPanel();
		JPanel base	= new JPanel();
			JPanel b1	= new JPanel();
			JPanel b2	= new JPanel();

		// Registered before any child window opens, since each child is given this notifier.
		notifier	=	new quakeAnimationFrameObservable();
		notifier.addObserver(this);

		this.setTitle("Plot Animation Control");
		this.getContentPane().setLayout(new BorderLayout());
		top.setLayout(new BorderLayout());
			btnPDF = new JButton(this.createImageIcon("/images/save_pdf.png"));
				btnPDF.setPreferredSize(new Dimension(29,29));
				btnPDF.setToolTipText("Save all Panels Displayed as PNG Images");
				btnPDF.addActionListener(this);	

		mid.setLayout(new BorderLayout());
			s.setLayout(new BorderLayout());
				l = new JLabel("Frames Per Second", SwingConstants.CENTER);
					l.setAlignmentX(Component.CENTER_ALIGNMENT);
				// Slider changes go to stateChanged, which recomputes the frame delay.
				slider = new JSlider(JSlider.HORIZONTAL, FPS_MIN, FPS_MAX, FPS_INIT);
					slider.setMajorTickSpacing(1);
					slider.setMinorTickSpacing(1);
					slider.setPaintTicks(true);
					slider.setPaintLabels(true);
					slider.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
					Font font = new Font("Serif", Font.ITALIC, 12);
					slider.setFont(font);
					slider.addChangeListener(this);
			m2.setLayout(new GridLayout());
					btnLimit.setFont(new java.awt.Font("Dialog", 1, 12));
						btnLimit.setText("Set Plot Limits");
						btnLimit.addActionListener(this);
					btnEvent.setFont(new java.awt.Font("Dialog", 1, 12));
						btnEvent.setText("Set Event to Start");
						btnEvent.addActionListener(this);
		base.setLayout(new BorderLayout());
			base.setBackground(Color.white);
				btnStop.setFont(new java.awt.Font("Dialog", 1, 13));
						btnStop.setText("Stop");
						// Playback buttons start disabled; setButtons enables them once data with
						// rows is present.
						btnStop.setEnabled(false);
						btnStop.addActionListener(this);
					btnPause.setFont(new java.awt.Font("Dialog", 1, 13));
						btnPause.setText("Pause");
						btnPause.setEnabled(false);
						btnPause.addActionListener(this);
					btnRun.setFont(new java.awt.Font("Dialog", 1, 13));
						btnRun.setText("Run");
						btnRun.setEnabled(false);
						btnRun.addActionListener(this);
			b2.setLayout(new BorderLayout());
					btnPrev = new JButton(this.createImageIcon("/images/previous.png"));
						btnPrev.setPreferredSize(new Dimension(27,27));
						btnPrev.setBackground(Color.white);
						btnPrev.setToolTipText("Previous Event - Increment by event");
						btnPrev.setEnabled(false);
						btnPrev.addActionListener(this);	
					btnNext = new JButton(this.createImageIcon("/images/next.png"));
						btnNext.setPreferredSize(new Dimension(27,27));
						btnNext.setBackground(Color.white);
						btnNext.setToolTipText("Next Event - Increment by event");
						btnNext.setEnabled(false);
						btnNext.addActionListener(this);	

		this.getContentPane().add(top, BorderLayout.NORTH);
			top.add(btnPDF, BorderLayout.WEST);
		this.getContentPane().add(mid, BorderLayout.CENTER);
			mid.add(s, BorderLayout.NORTH);
					s.add(l, BorderLayout.NORTH);
					s.add(slider, BorderLayout.CENTER);
				mid.add(m2, BorderLayout.CENTER);
					m2.add(btnLimit, null);
					m2.add(btnEvent, null);
		this.getContentPane().add(base, BorderLayout.SOUTH);
			base.add(b1, BorderLayout.CENTER);
				b1.add(btnStop, null);
				b1.add(btnPause, null);
				b1.add(btnRun, null);
			base.add(b2, BorderLayout.EAST);
				b2.add(btnPrev, BorderLayout.WEST);
				b2.add(btnNext, BorderLayout.EAST);

		this.setSize(new Dimension(500,220));
		// Centres the window horizontally, 10 px below the top; on a 1920 px wide screen, x =
		// (1920 - 500) / 2 = 710.
		this.setLocation((Toolkit.getDefaultToolkit().getScreenSize().width - this.getSize().width)/2,10);
		this.setResizable(true);
		this.setVisible(true);
	}
	/**
	 * Loads an image from the classpath. If the resource is missing, it prints to stderr and
	 * returns null, which leaves the button without an icon.
	 */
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
	public class quakeAnimationFrame_WindowListener extends WindowAdapter 
	{
		/**
		 * Closing this window releases everything through close() and then ends the whole JVM, not
		 * only this frame.
		 */
		public void windowClosing(WindowEvent e) 
		{
			close();
			System.exit(0);
	  }
	}
	/**
	 * Each data struct is deleted and each child window closed before its field is nulled, and
	 * then the frame is disposed. The buttons and slider are nulled as well, so no handler can run
	 * usefully after this.
	 */
	public void close()
	{
		notifier = null;

		if(stWells	!= null)
		{
			stWells.delete();
		}
			stWells	= null;


		if(stData	!= null)
		{
			stData.delete();
		}
		stData	= null;

		if(stGrid != null)
		{
			stGrid.delete();
		}
		stGrid	= null;

		if(stPlot != null)
		{
			stPlot.delete();
		}
		stPlot	= null;

		if(stList != null)
		{
			stList.delete();
		}
		stList	= null;

		if(stSensor != null)
		{
			stSensor.delete();
		}
		stSensor = null;

		if(pSearch != null)
		{
			pSearch.close();
		}
		pSearch = null;

		if(pXY != null)
		{
			pXY.close();
		}
		pXY = null;

		if(pXYZ != null)
		{
			pXYZ.close();
		}
		pXYZ = null;

		// These also reset iLimits and iTable to _OFF.
		closeLimitsFrame();
		closeTableFrame();

		btnPDF	= null;
		btnLimit	= null;
		btnEvent	= null;
		btnStop	= null;
		btnPause	= null;
		btnRun	= null;
		btnPrev	= null;
		btnNext	= null;

		slider	= null;
	
		this.dispose();
	}
	/**
	 * When no table frame is open, this only resets pTable and iTable.
	 */
	private void closeTableFrame()
	{
		if(pTable != null)
		{
			pTable.close();
		}
		pTable = null;
		iTable = _OFF;
	}
	private void closeLimitsFrame()
	{
		if(pLimits != null)
		{
			pLimits.close();
		}
		pLimits = null;
		iLimits	= _OFF;
	}
	/**
	 * Recomputes every control state from scratch by disabling everything first. Stop, Pause and
	 * Run are then enabled only when stData has rows and no limits frame is shown. Example: with
	 * 40 rows, iLimits _OFF and iAction PAUSE, all seven buttons end up enabled.
	 */
	private void setButtons()
	{
		btnPDF.setEnabled(false);
		btnStop.setEnabled(false);
		btnPause.setEnabled(false);
		btnRun.setEnabled(false);
		btnEvent.setEnabled(false);
		btnPrev.setEnabled(false);
		btnNext.setEnabled(false);

		if(stData != null)
		{
			if((iLimits == _OFF) && (stData.iRows > 0))
			{
				btnStop.setEnabled(true);
				btnPause.setEnabled(true);
				btnRun.setEnabled(true);
			}
		}

		// Only PAUSE enables export, event selection and stepping; STOP and RUN close any open
		// event table.
		switch(iAction)
		{
			case STOP:
				btnStop.setBackground(new Color(255,255,0));
				btnPause.setBackground(new Color(180,180,180));
				btnRun.setBackground(new Color(180,180,180));
			closeTableFrame();
				break;
			case PAUSE:
				btnPDF.setEnabled(true);
				btnStop.setBackground(new Color(180,180,180));
				btnPause.setBackground(new Color(255,255,0));
				btnRun.setBackground(new Color(180,180,180));
				btnEvent.setEnabled(true);
				btnPrev.setEnabled(true);
				btnNext.setEnabled(true);
				break;
			case RUN:
				btnStop.setBackground(new Color(180,180,180));
				btnPause.setBackground(new Color(180,180,180));
				btnRun.setBackground(new Color(255,255,0));
			closeTableFrame();
				break;
			default:
				break;
		}
	}
	/**
	 * Keeps the field and both animation frames on the same delay, skipping a frame that is null.
	 */
	private void setDelay(int delay)
	{
		this.delay = delay;

		if(pXY != null)
		{
			pXY.setDelay(delay);
		}
		if(pXYZ != null)
		{
			pXYZ.setDelay(delay);
		}
	}
	/**
	 * Starts over: it drops the old list and closes both animation frames, builds a new list from
	 * stData and stPlot, then opens new 2D and 3D frames with the current well and grid flags.
	 */
	private void plotData()
	{
		if(stList != null)
		{
			stList.delete();
		}
		stList = null;

		if(pXY != null)
		{
			pXY.close();
		}
		pXY = null;

		if(pXYZ != null)
		{
			pXYZ.close();
		}
		pXYZ = null;

		// Get data to plot...
		// and update plot panels...
		stList	= quakeAnimateUtility.getData(stData, stPlot);
		pXY		= new plotXYAnimationFrame(iWells, iGrid, stList, stWells, stSensor, stGrid);
		pXYZ		= new plotXYZAnimationFrame(iWells, iGrid, stList, stWells, stSensor, stGrid);
	}
	/**
	 * Unlike plotData, this keeps the open frames and hands them the new list and flags through
	 * setChanges.
	 */
	private void modifyData()
	{
		if(stList != null)
		{
			stList.delete();
		}
		stList = null;

		stList	= quakeAnimateUtility.getData(stData, stPlot);	// change axis scale

		if(pXY != null)
		{
			pXY.setChanges(iWells, iGrid, stList);
		}
		if(pXYZ != null)
		{
			pXYZ.setChanges(iWells, iGrid, stList);
		}
	}
	/**
	 * Closes any earlier limits frame first so that only one exists. The new frame works on
	 * stPlot, and its Apply Changes or Close Limits Frame message comes back through update.
	 */
	private void displayLimits()
	{
		closeLimitsFrame();

		pLimits = new quakeAnimationLimitsFrame(notifier, iWells, iGrid, stPlot);
	
		// While this is _ON, setButtons keeps Stop, Pause and Run disabled.
		iLimits = _ON;
	}
	/**
	 * Opens a fresh event table over stData; a row picked there arrives in update as Event
	 * Selected.
	 */
	private void displayTable()
	{
		closeTableFrame();

		pTable = new quakeTableFrame(notifier, stData, stPlot);
	
		iTable = _ON;
	}

	/**
	 * Passes the current image of each open animation frame to createImage and createHTML under
	 * sPath, with base names sName + "_2D" and sName + "_3D"; for example, name 3DM gives 3DM_2D
	 * and 3DM_3D.
	 */
	private void createPDF()
	{
		if(pXY != null)
		{
			quakeIO_Files.createImage(sPath, sName + "_2D", pXY.getImage());
			quakeIO_Files.createHTML(sPath, sName + "_2D");
		}
		if(pXYZ != null)
		{
			quakeIO_Files.createImage(sPath, sName + "_3D", pXYZ.getImage());
			quakeIO_Files.createHTML(sPath, sName + "_3D");
		}
	}
	/**
	 * Dispatches on the source button; setButtons at the end refreshes enabled states and
	 * highlights after any branch.
	 */
	public void actionPerformed(ActionEvent e) 
	{
		if(e.getSource() == btnPDF)
		{
			// Only the first export starts in the home directory; later ones start in the last
			// chosen path.
			if(sPath.length() == 0)
			{
				sPath	= quakeIO_Files.getHomeDir();
			}
			sName = new String("3DM");

			// The chosen path is read back in update under Directory Path Selected, which then
			// runs createPDF.
			pSearch = new guiSearchDirectoryFrame(notifier, sPath, sName, ".png");
		}

		// Opening the limits frame sets PAUSE and pauses both animations before the frame is
		// shown.
		if(e.getSource() == btnLimit)
		{
			iAction = PAUSE;
			pXY.pauseAnimation();
			pXYZ.pauseAnimation();
			displayLimits();
		}
		if(e.getSource() == btnEvent)
		{
			displayTable();
		}

		// Playback and stepping act only when both animation frames exist, so the two views move
		// together.
		if((pXY != null) && (pXYZ != null))
		{
			if(e.getSource() == btnStop)
			{
				iAction = STOP;
				pXY.stopAnimation();
				pXYZ.stopAnimation();
			}
			if(e.getSource() == btnPause)
			{
				iAction = PAUSE;
				pXY.pauseAnimation();
				pXYZ.pauseAnimation();
			}
			if(e.getSource() == btnRun)
			{
				iAction = RUN;
				pXY.startAnimation();
				pXYZ.startAnimation();
			}
			if(e.getSource() == btnPrev)
			{
				if(pXY != null)
				{
					pXY.stepAction(PREVIOUS);
				}
				if(pXYZ != null)
				{
					pXYZ.stepAction(PREVIOUS);
				}
			}
			if(e.getSource() == btnNext)
			{
				if(pXY != null)
				{
					pXY.stepAction(NEXT);
				}
				if(pXYZ != null)
				{
					pXYZ.stepAction(NEXT);
				}
			}
		}

		setButtons();
	}
	/**
	 * Acts only once the user releases the slider, not on each drag step. The delay is whole
	 * milliseconds per frame: 3 fps gives 1000 / 3 = 333 ms, and 10 fps gives 100 ms.
	 */
	public void stateChanged(ChangeEvent e) 
	{
		JSlider source = (JSlider)e.getSource();
		if (!source.getValueIsAdjusting()) 
		{
			int fps = source.getValue();
			delay = 1000 / fps;
			setDelay(delay);
		}
	}
	/**
	 * Handles messages from child windows; arg must be a String. The checked strings are all
	 * distinct, so at most one branch runs per message, and setButtons runs after every message.
	 */
	public void update(Observable o, Object arg)
	{
		String s	= new String((String)arg);	

		if(s.equals("Apply Changes"))
		{
			// Reads the well, grid and plot settings from the limits frame before closeLimitsFrame
			// discards it; modifyData then rebuilds the list with them.
			iWells					= pLimits.getWellStatus();
			iGrid						= pLimits.getGridStatus();
			stPlot					= quakeAnimateUtility.copy(pLimits.getPlotStruct());
			modifyData();
			closeLimitsFrame();
			closeTableFrame();
		}
		if(s.equals("Close Limits Frame"))
		{
			closeLimitsFrame();
		}
		// Both views jump to the row picked in the event table.
		if(s.equals("Event Selected"))
		{
			if(pTable != null)
			{
				if(pXY != null)
				{
					pXY.setEvent(pTable.getSelectedRow());
				}
				if(pXYZ != null)
				{
					pXYZ.setEvent(pTable.getSelectedRow());
				}
			}
		}
		if(s.equals("Close Events Table Frame"))
		{
			closeTableFrame();
		}

		if(s.equals("Directory Path Selected"))
		{
			if(pSearch != null)
			{
				// Takes the directory and file name from the chooser as the export location, then
				// closes the chooser once createPDF has run.
				sPath = new String(pSearch.getPath());
				sName = new String(pSearch.getFile());
			}
			createPDF();
			if(pSearch != null)
			{
				pSearch.close();
			}
			pSearch = null;
		}

		setButtons();
	}
}
