package quake.gui;

import cmn.cmnString;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import plot.plotSymbol;
import plot.plotSymbolStruct;
import plot.plotXYStruct;

import quake.quakePlotConstants;
import quake.quakePlotFilterListStruct;

public class quakeAnimationLimitsFrame extends JFrame implements ActionListener {
	public static final int _MAGNITUDE	= 0;		//	Filter by Magnitude
	public static final int _DATE		= 1;		//	Filter by Date
	public static final int _DEPTH		= 2;		//	Filter by Depth

	private static final int _OFF		= 0;		//	Toggle Off
	private static final int _ON		= 1;		//	Toggle On

	private int iAction				= _ON;
	private int iTRS				= _ON;

	private Observable notifier		= null;
	private plotXYStruct stPlotXY	= null;
	private int iPanel				= _MAGNITUDE;

	private String sTitle1			= "Kansas Geological Survey";
	private String sTitle2			= "Kansas Earthquakes";

	private String sXAxis			= "Longitude";
	private int iXLog				= 0;
	private double dXMin			= -98.35;
	private double dXMax			= -97.10;
	private double dXIncr			= 0.25;

	private String sYAxis			= "Latitude";
	private int iYLog				= 0;
	private double dYMin			= 37.00;
	private double dYMax			= 37.50;
	private double dYIncr			= 0.10;

	private String sZAxis			= "Depth (km)";
	private int iZLog				= 0;
	private double dZMin			= -15.00;
	private double dZMax			= 0.00;
	private double dZIncr			= 1.00;

	// list of all of the filters
	private quakePlotFilterListStruct stLegend = quakePlotConstants.getFilter();

	// main panel components
	// Plot Title components
	private JTextField txtTitle1		= new JTextField();
	private JTextField txtTitle2		= new JTextField();
	// X-Axis components
	private JTextField txtXAxis			= new JTextField();
	private JTextField txtXMin			= new JTextField();
	private JTextField txtXMax			= new JTextField();
	private JTextField txtXIncr			= new JTextField();
	// Y-Axis components
	private JTextField txtYAxis			= new JTextField();
	private JTextField txtYMin			= new JTextField();
	private JTextField txtYMax			= new JTextField();
	private JTextField txtYIncr			= new JTextField();
	// Z-Axis components
	private JTextField txtZAxis			= new JTextField();
	private JTextField txtZMin			= new JTextField();
	private JTextField txtZMax			= new JTextField();
	private JTextField txtZIncr			= new JTextField();

	// south panel components
	// radio buttons
	private JRadioButton rbOFF			= new JRadioButton();
	private JRadioButton rbON			= new JRadioButton();
	// TRS radio buttons
	private JRadioButton rbTRSOFF			= new JRadioButton();
	private JRadioButton rbTRSON			= new JRadioButton();
	// create data button
	private JButton btnBuild		= new JButton();

	// menu items
	private JMenuItem mExit			= null;

	/**
	 * Callers must pass a non-null stPlotXY. It seeds every field, and the fields' validators
	 * later reset bad input back to its values. A null structure throws inside setPlotStruct; the
	 * catch below only prints the trace, and no window is built.
	 */
	public quakeAnimationLimitsFrame(Observable notifier, int iAction, int iTRS, plotXYStruct stPlotXY) {
		try  {
			this.notifier = notifier;
			this.iAction = iAction;
			this.iTRS = iTRS;
			this.stPlotXY = stPlotXY;

			// set the perspective plot limits structure component values
			setPlotStruct();

			// setPlotStruct must run before jbInit, because the panel builders fill the text
			// fields from sTitle1, dXMin and the other members. Swapping the two calls would show
			// the hard-coded defaults instead of the caller's limits.
			jbInit();
			// set the well status
			if (iAction == _ON) {
				// jbInit always preselects rbON and rbTRSON, so these branches replace that
				// default with the caller's state. Any value other than _ON, not just _OFF,
				// selects Off.
				rbON.setSelected(true);
			}
			else {
				rbOFF.setSelected(true);
			}

			// set the TRS data on/off status
			if (iTRS == _ON) {
				rbTRSON.setSelected(true);
			}
			else {
				rbTRSOFF.setSelected(true);
			}

			// access the close event.
			this.addWindowListener(new quakeAnimationLimitsFrame_WindowListener() );
		}
		catch(Exception e){
			// Any failure while building the frame is only printed. The caller still receives a
			// constructed object, which may be partly initialised.
			e.printStackTrace();
		}
	}

	/**
	 * Builds the menu, the title and axis panels and the toggle panels, then sizes, centres and
	 * shows the frame. It is called only from the constructor, after the members hold the caller's
	 * limits.
	 */
	private void jbInit() throws Exception {
		// main panels
		JPanel mainPanel = new JPanel();
		JPanel northPanel = new JPanel();
		JPanel plotAxesPanel = new JPanel();
		JPanel southPanel = new JPanel();
		JPanel centerPanel = new JPanel();
		JPanel buttonPanel = new JPanel();

		// components for the center panel
		JPanel wellPanel = new JPanel();
		JPanel trsPanel = new JPanel();

		// radio button group for selecting the well status
		ButtonGroup wgToggle = new ButtonGroup();
		ButtonGroup wgTRSToggle = new ButtonGroup();

		// borders for panels
		TitledBorder tbQuery = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Filter Data By:");
		tbQuery.setTitleFont(new java.awt.Font("Dialog", 1, 11));
		TitledBorder tbToggle = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Toggle Wells:");
		tbToggle.setTitleFont(new java.awt.Font("Dialog", 1, 11));
		TitledBorder tbTRSToggle = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"TRS Grid:");
		tbTRSToggle.setTitleFont(new java.awt.Font("Dialog", 1, 11));

		// menu bar and menu items
		JMenuBar mbMenu				= new JMenuBar();
		JMenu mFile				= new JMenu("File");
		mExit					= new JMenuItem("Exit");
		mExit.addActionListener(this);

		// add menu components
		mFile.add(mExit);
		mbMenu.add(mFile);
		setJMenuBar(mbMenu);

		getContentPane().setLayout(new BorderLayout());
		this.setTitle("Kansas Earthquake 3D Plot Control");
		mainPanel.setLayout(new BorderLayout());

		// **************************************************************************
		// North Panel, panel's name represents the area on the parent panel
		// construct the plot titles (Title 1 & Title 2) panel
		northPanel = buildPlotTitlesPanel();

		// **************************************************************************
		// Center Panel
		plotAxesPanel.setLayout(new GridLayout(3,1));
		// construct the Xaxis panel
		JPanel xAxisPanel = buildPlotXAxisPanel();
		// construct the Yaxis panel
		JPanel yAxisPanel = buildPlotYAxisPanel();
		// construct the Zaxis panel
		JPanel zAxisPanel = buildPlotZAxisPanel();

		// **************************************************************************
		// South Panel
		southPanel.setLayout(new BorderLayout());
		buttonPanel.setLayout(new BorderLayout());
		// create perspective plot data button
		btnBuild.setText("Apply Changes");
		btnBuild.addActionListener(this);

		wellPanel.setLayout(new GridLayout());
		wellPanel.setBorder(tbToggle);

		// construct a toggle on/off button for the wells
		rbON.setFont(new java.awt.Font("Dialog", 0, 11));
		rbON.setHorizontalAlignment(SwingConstants.CENTER);
		// This default is overridden in the constructor once jbInit returns.
		rbON.setSelected(true);
		rbON.setText("On");
		rbON.addActionListener(this);

		rbOFF.setFont(new java.awt.Font("Dialog", 0, 11));
		rbOFF.setHorizontalAlignment(SwingConstants.CENTER);
		rbOFF.setText("Off");
		rbOFF.addActionListener(this);

		// add a TRS grid panel
		centerPanel.setLayout(new BorderLayout());
		trsPanel.setLayout(new GridLayout());
		trsPanel.setBorder(tbTRSToggle);

		// TRS Grid On/Off
		rbTRSON.setFont(new java.awt.Font("Dialog", 0, 11));
		rbTRSON.setHorizontalAlignment(SwingConstants.CENTER);
		rbTRSON.setSelected(true);
		rbTRSON.setText("On");
		rbTRSON.addActionListener(this);

		rbTRSOFF.setFont(new java.awt.Font("Dialog", 0, 11));
		rbTRSOFF.setHorizontalAlignment(SwingConstants.CENTER);
		rbTRSOFF.setText("Off");
		rbTRSOFF.addActionListener(this);

		// **************************************************************************
		// add the sub panels to this panel
		this.getContentPane().add(mainPanel, BorderLayout.NORTH);
		mainPanel.add(northPanel, BorderLayout.NORTH);
		mainPanel.add(plotAxesPanel, BorderLayout.CENTER);
		plotAxesPanel.add(xAxisPanel, null);
		plotAxesPanel.add(yAxisPanel, null);
		plotAxesPanel.add(zAxisPanel, null);
		mainPanel.add(southPanel, BorderLayout.SOUTH);
		southPanel.add(wellPanel, BorderLayout.NORTH);
		wellPanel.add(rbON,null);
		wellPanel.add(rbOFF,null);
		// Grouping the two buttons makes them mutually exclusive. actionPerformed then only needs
		// to record whichever one fired.
		wgToggle.add(rbON);
		wgToggle.add(rbOFF);

		// add a TRS grid panel
		southPanel.add(centerPanel, BorderLayout.CENTER);
		centerPanel.add(trsPanel,BorderLayout.NORTH);
		trsPanel.add(rbTRSON,null);
		trsPanel.add(rbTRSOFF,null);
		wgTRSToggle.add(rbTRSON);
		wgTRSToggle.add(rbTRSOFF);

		southPanel.add(buttonPanel, BorderLayout.SOUTH);
		buttonPanel.add(btnBuild, BorderLayout.CENTER);

		this.setSize(new Dimension(350, 550));
		Dimension dim=Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the frame on screen. For example, a 1920 x 1080 screen gives (1920-350)/2 = 785
		// and (1080-550)/2 = 265.
		setLocation((dim.width-getSize().width)/2,(dim.height-getSize().height)/2);
		this.setResizable(true);
		// The frame becomes visible here, inside the constructor. The radio-button selection and
		// the window listener are applied after it is already shown.
		this.setVisible(true);
	}

	//*****************************************************************************************************
	private JPanel buildPlotTitlesPanel() {
		//*****************************************************************************************************
		JPanel titlesPanel = new JPanel();
		JPanel title1Panel = new JPanel();
		JPanel title2Panel = new JPanel();

		TitledBorder tbTitle1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"1st Title:");
		tbTitle1.setTitleFont(new java.awt.Font("Dialog", 1, 11));
		TitledBorder tbTitle2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"2nd Title:");
		tbTitle2.setTitleFont(new java.awt.Font("Dialog", 1, 11));

		// title panel components
		titlesPanel.setLayout(new GridLayout(2,1));
		title1Panel.setLayout(new BorderLayout());
		title1Panel.setBorder(tbTitle1);
		txtTitle1.setText("");
		// The preceding setText("") has no lasting effect; the field ends up showing the stored
		// title.
		txtTitle1.setText(sTitle1);
		txtTitle1.setHorizontalAlignment(JTextField.LEFT);
		txtTitle1.addFocusListener(new quakeAnimationLimitsFrameFocusAdapter(this));

		title2Panel.setLayout(new BorderLayout());
		title2Panel.setBorder(tbTitle2);
		txtTitle2.setText("");
		txtTitle2.setText(sTitle2);
		txtTitle2.setHorizontalAlignment(JTextField.LEFT);
		txtTitle2.addFocusListener(new quakeAnimationLimitsFrameFocusAdapter(this));

		titlesPanel.add(title1Panel, null);
		title1Panel.add(txtTitle1, BorderLayout.CENTER);
		titlesPanel.add(title2Panel, null);
		title2Panel.add(txtTitle2, BorderLayout.CENTER);

		return titlesPanel;
	}

	//*****************************************************************************************************
	private JPanel buildPlotXAxisPanel() {
		//*****************************************************************************************************
		JPanel axisPanel = new JPanel();
		JPanel titlePanel = new JPanel();
		JPanel rangePanel = new JPanel();
		JPanel minPanel = new JPanel();
		JPanel maxPanel = new JPanel();
		JPanel incrPanel = new JPanel();

		TitledBorder tbXAxis = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151)),"X-Axis:");
		tbXAxis.setTitleFont(new java.awt.Font("Dialog", 1, 11));
		TitledBorder tbxMin = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Minimum:");
		tbxMin.setTitleFont(new java.awt.Font("Dialog", 1, 11));
		TitledBorder tbxMax = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Maximum:");
		tbxMax.setTitleFont(new java.awt.Font("Dialog", 1, 11));
		TitledBorder tbxIncr = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Increment:");
		tbxIncr.setTitleFont(new java.awt.Font("Dialog", 1, 11));

		// Axis panel components
		axisPanel.setLayout(new BorderLayout());

		titlePanel.setLayout(new BorderLayout());
		titlePanel.setBorder(tbXAxis);
		txtXAxis.setText("");
		txtXAxis.setText(sXAxis);
		txtXAxis.setHorizontalAlignment(JTextField.LEFT);
		txtXAxis.addFocusListener(new quakeAnimationLimitsFrameFocusAdapter(this));

		rangePanel.setLayout(new GridLayout());

		minPanel.setLayout(new BorderLayout());
		minPanel.setBorder(tbxMin);
		txtXMin.setText("");
		// Numbers are shown with Double's string form, for example -98.35 or 0.25. focusLost
		// compares these strings textually.
		txtXMin.setText(""+dXMin);
		txtXMin.setHorizontalAlignment(JTextField.RIGHT);
		txtXMin.addFocusListener(new quakeAnimationLimitsFrameFocusAdapter(this));

		maxPanel.setLayout(new BorderLayout());
		maxPanel.setBorder(tbxMax);
		txtXMax.setText("");
		txtXMax.setText(""+dXMax);
		txtXMax.setHorizontalAlignment(JTextField.RIGHT);
		txtXMax.addFocusListener(new quakeAnimationLimitsFrameFocusAdapter(this));

		incrPanel.setLayout(new BorderLayout());
		incrPanel.setBorder(tbxIncr);
		txtXIncr.setText("");
		txtXIncr.setText(""+dXIncr);
		txtXIncr.setHorizontalAlignment(JTextField.RIGHT);
		txtXIncr.addFocusListener(new quakeAnimationLimitsFrameFocusAdapter(this));

		axisPanel.add(titlePanel, BorderLayout.CENTER);
		titlePanel.add(txtXAxis, BorderLayout.NORTH);
		titlePanel.add(rangePanel, BorderLayout.SOUTH);
		rangePanel.add(minPanel, null);
		minPanel.add(txtXMin, BorderLayout.CENTER);
		rangePanel.add(maxPanel, null);
		maxPanel.add(txtXMax, BorderLayout.CENTER);
		rangePanel.add(incrPanel, null);
		incrPanel.add(txtXIncr, BorderLayout.CENTER);

		return axisPanel;
	}

	//*****************************************************************************************************
	private JPanel buildPlotYAxisPanel() {
		//*****************************************************************************************************
		JPanel axisPanel = new JPanel();
		JPanel titlePanel = new JPanel();
		JPanel rangePanel = new JPanel();
		JPanel minPanel = new JPanel();
		JPanel maxPanel = new JPanel();
		JPanel incrPanel = new JPanel();

		TitledBorder tbYAxis = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151)),"Y-Axis:");
		tbYAxis.setTitleFont(new java.awt.Font("Dialog", 1, 11));
		TitledBorder tbyMin = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Minimum:");
		tbyMin.setTitleFont(new java.awt.Font("Dialog", 1, 11));
		TitledBorder tbyMax = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Maximum:");
		tbyMax.setTitleFont(new java.awt.Font("Dialog", 1, 11));
		TitledBorder tbyIncr = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Increment:");
		tbyIncr.setTitleFont(new java.awt.Font("Dialog", 1, 11));

		// Axis panel components
		axisPanel.setLayout(new BorderLayout());

		titlePanel.setLayout(new BorderLayout());
		titlePanel.setBorder(tbYAxis);
		txtYAxis.setText("");
		txtYAxis.setText(sYAxis);
		txtYAxis.setHorizontalAlignment(JTextField.LEFT);
		txtYAxis.addFocusListener(new quakeAnimationLimitsFrameFocusAdapter(this));

		rangePanel.setLayout(new GridLayout());

		minPanel.setLayout(new BorderLayout());
		minPanel.setBorder(tbyMin);
		txtYMin.setText("");
		txtYMin.setText(""+dYMin);
		txtYMin.setHorizontalAlignment(JTextField.RIGHT);
		txtYMin.addFocusListener(new quakeAnimationLimitsFrameFocusAdapter(this));

		maxPanel.setLayout(new BorderLayout());
		maxPanel.setBorder(tbyMax);
		txtYMax.setText("");
		txtYMax.setText(""+dYMax);
		txtYMax.setHorizontalAlignment(JTextField.RIGHT);
		txtYMax.addFocusListener(new quakeAnimationLimitsFrameFocusAdapter(this));

		incrPanel.setLayout(new BorderLayout());
		incrPanel.setBorder(tbyIncr);
		txtYIncr.setText("");
		txtYIncr.setText(""+dYIncr);
		txtYIncr.setHorizontalAlignment(JTextField.RIGHT);
		txtYIncr.addFocusListener(new quakeAnimationLimitsFrameFocusAdapter(this));

		axisPanel.add(titlePanel, BorderLayout.CENTER);
		titlePanel.add(txtYAxis, BorderLayout.NORTH);
		titlePanel.add(rangePanel, BorderLayout.SOUTH);
		rangePanel.add(minPanel, null);
		minPanel.add(txtYMin, BorderLayout.CENTER);
		rangePanel.add(maxPanel, null);
		maxPanel.add(txtYMax, BorderLayout.CENTER);
		rangePanel.add(incrPanel, null);
		incrPanel.add(txtYIncr, BorderLayout.CENTER);

		return axisPanel;
	}

	//*****************************************************************************************************
	private JPanel buildPlotZAxisPanel() {
		//*****************************************************************************************************
		JPanel axisPanel = new JPanel();
		JPanel titlePanel = new JPanel();
		JPanel rangePanel = new JPanel();
		JPanel minPanel = new JPanel();
		JPanel maxPanel = new JPanel();
		JPanel incrPanel = new JPanel();

		TitledBorder tbZAxis = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151)),"Z-Axis:");
		tbZAxis.setTitleFont(new java.awt.Font("Dialog", 1, 11));
		TitledBorder tbzMin = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Minimum:");
		tbzMin.setTitleFont(new java.awt.Font("Dialog", 1, 11));
		TitledBorder tbzMax = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Maximum:");
		tbzMax.setTitleFont(new java.awt.Font("Dialog", 1, 11));
		TitledBorder tbzIncr = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Increment:");
		tbzIncr.setTitleFont(new java.awt.Font("Dialog", 1, 11));

		// Axis panel components
		axisPanel.setLayout(new BorderLayout());

		titlePanel.setLayout(new BorderLayout());
		titlePanel.setBorder(tbZAxis);
		txtZAxis.setText("");
		txtZAxis.setText(sZAxis);
		txtZAxis.setHorizontalAlignment(JTextField.LEFT);
		txtZAxis.addFocusListener(new quakeAnimationLimitsFrameFocusAdapter(this));

		rangePanel.setLayout(new GridLayout());

		minPanel.setLayout(new BorderLayout());
		minPanel.setBorder(tbzMin);
		txtZMin.setText("");
		txtZMin.setText(""+dZMin);
		txtZMin.setHorizontalAlignment(JTextField.RIGHT);
		txtZMin.addFocusListener(new quakeAnimationLimitsFrameFocusAdapter(this));

		maxPanel.setLayout(new BorderLayout());
		maxPanel.setBorder(tbzMax);
		txtZMax.setText("");
		txtZMax.setText(""+dZMax);
		txtZMax.setHorizontalAlignment(JTextField.RIGHT);
		txtZMax.addFocusListener(new quakeAnimationLimitsFrameFocusAdapter(this));

		incrPanel.setLayout(new BorderLayout());
		incrPanel.setBorder(tbzIncr);
		txtZIncr.setText("");
		txtZIncr.setText(""+dZIncr);
		txtZIncr.setHorizontalAlignment(JTextField.RIGHT);
		txtZIncr.addFocusListener(new quakeAnimationLimitsFrameFocusAdapter(this));

		axisPanel.add(titlePanel, BorderLayout.CENTER);
		titlePanel.add(txtZAxis, BorderLayout.NORTH);
		titlePanel.add(rangePanel, BorderLayout.SOUTH);
		rangePanel.add(minPanel, null);
		minPanel.add(txtZMin, BorderLayout.CENTER);
		rangePanel.add(maxPanel, null);
		maxPanel.add(txtZMax, BorderLayout.CENTER);
		rangePanel.add(incrPanel, null);
		incrPanel.add(txtZIncr, BorderLayout.CENTER);

		return axisPanel;
	}

/*****************************************************************************************************/
	public class  quakeAnimationLimitsFrame_WindowListener extends WindowAdapter {
	/*****************************************************************************************************/

		public void windowClosing(WindowEvent e) {
			// Closing the window only notifies the observer. Disposal is left to whoever calls
			// close(). With a plain java.util.Observable, observers are only called once its
			// changed flag has been set.
			if (notifier != null) {
				notifier.notifyObservers(new String("Close Limits Frame"));
			}
		}
	}

//===========================================================================================================
	public void close() {
	//===========================================================================================================
		notifier = null;
		// Releases references and the filter list, then disposes the frame. Focus or action events
		// arriving after this point would find the fields null.
		sTitle1 = null;
		sTitle2 = null;
		sXAxis = null;
		sYAxis = null;
		sZAxis = null;

		// delete the plot structures
		stPlotXY = null;

		if (this.stLegend != null) {
			// stLegend is deleted through its own method before the reference is dropped.
			this.stLegend.delete();
		}
		this.stLegend = null;

		// title and axis text fields
		txtTitle1 = null;
		txtTitle2 = null;

		txtXAxis = null;
		txtXMin = null;
		txtXMax = null;
		txtXIncr = null;

		txtYAxis = null;
		txtYMin = null;
		txtYMax = null;
		txtYIncr = null;

		txtZAxis = null;
		txtZMin = null;
		txtZMax = null;
		txtZIncr = null;

		// radio buttons
		rbON = null;
		rbOFF = null;
		// TRS radio buttons
		rbTRSON = null;
		rbTRSOFF = null;
		// create data button
		btnBuild = null;
		// menu items
		mExit = null;

		dispose();
	}

	//********************************************************************************
	public int getWellStatus() {
	//********************************************************************************
		// 0 = off; 1 = on
		return iAction;
	}

	//********************************************************************************
	public int getGridStatus() {
	//********************************************************************************
		// 0 = off; 1 = on
		return iTRS;
	}

	//*****************************************************************************************************
	public plotXYStruct getPlotStruct() {
	//*****************************************************************************************************

		// create a new plot structure
		stPlotXY = new plotXYStruct();
		// Rebuilds stPlotXY from the current member values and replaces the held structure. Later
		// resets in focusLost therefore fall back to the values returned here, not the original
		// ones. A null title or axis string here throws, so this must not be called after close().
		stPlotXY.sTitle1 = new String(sTitle1);
		stPlotXY.sTitle2 = new String(sTitle2);
		stPlotXY.sTitle3 = new String("");
		// X-Axis
		stPlotXY.iXLog = plotXYStruct.LINEAR;
		stPlotXY.iXCycles = 1;
		stPlotXY.dXMaximum = dXMax;
		stPlotXY.dXMinimum = dXMin;
		stPlotXY.dXIncrement = dXIncr;
		stPlotXY.sXMnemonic = new String("");
		stPlotXY.sXAxis = new String(sXAxis);
		// Y-Axis
		stPlotXY.iYLog = plotXYStruct.LINEAR;
		stPlotXY.iYCycles = 1;
		stPlotXY.dYMaximum = dYMax;
		stPlotXY.dYMinimum = dYMin;
		stPlotXY.dYIncrement = dYIncr;
		stPlotXY.sYMnemonic = new String("");
		stPlotXY.sYAxis = new String(sYAxis);
		// Z-Axis
		stPlotXY.iZLog = plotXYStruct.LINEAR;
		stPlotXY.iZCycles = 1;
		stPlotXY.dZMaximum = dZMax;
		stPlotXY.dZMinimum = dZMin;
		stPlotXY.dZIncrement = dZIncr;
		stPlotXY.sZMnemonic = new String("");
		stPlotXY.sZAxis = new String(sZAxis);

		// get the legend filter/breakdown
		stLegend = quakePlotConstants.getFilter();
		if ((stLegend != null) && (stPlotXY != null) && (stLegend.iCount > 0))  {
			// create a new legend structure
			stPlotXY.bLegend = true;
			stPlotXY.sLegTitle = new String("Magnitude:");
			stPlotXY.stLegend = new plotSymbolStruct[stLegend.iCount];
			stPlotXY.iLegend = stLegend.iCount;
			for (int i = 0; i<stLegend.iCount; i++) {
				stPlotXY.stLegend[i] = plotSymbol.getPlotSymbolStructure(	1,
																	stLegend.stItem[i].iSymbol,
																	stLegend.stItem[i].iRed,
																	stLegend.stItem[i].iGreen,
																	stLegend.stItem[i].iBlue,
																	stLegend.stItem[i].symbol);
			}
		}

		return stPlotXY;
	}

	// *****************************************************************************************************
	private void setPlotStruct() {
	// *****************************************************************************************************

		// set the perspective plot limits structure component values
		// plot title
		sTitle1 = new String(stPlotXY.sTitle1);
		sTitle2 = new String(stPlotXY.sTitle2);
		// X-Axis
		dXMax = stPlotXY.dXMaximum;
		dXMin = stPlotXY.dXMinimum;
		dXIncr = stPlotXY.dXIncrement;
		sXAxis = new String(stPlotXY.sXAxis);
		// Y-Axis
		dYMax = stPlotXY.dYMaximum;
		dYMin = stPlotXY.dYMinimum;
		dYIncr = stPlotXY.dYIncrement;
		sYAxis = new String(stPlotXY.sYAxis);
		// Z-Axis
		dZMax = stPlotXY.dZMaximum;
		dZMin = stPlotXY.dZMinimum;
		dZIncr = stPlotXY.dZIncrement;
		sZAxis = new String(stPlotXY.sZAxis);
	}




	//***************************************************************************************
	public void actionPerformed(ActionEvent evt) {
	//***************************************************************************************

		if (evt.getSource() == rbON) {
			iAction = _ON;
		}
		if (evt.getSource() == rbOFF) {
			iAction = _OFF;
		}

		// toggle on/off TRS grid
		if (evt.getSource() == rbTRSON) {
			iTRS = _ON;
		}
		if (evt.getSource() == rbTRSOFF) {
			iTRS = _OFF;
		}

		// notify the observer to apply the changes
		if ((evt.getSource() == btnBuild) && (notifier != null)){
			// Edits already stored by focusLost are not re-read here. A field that still holds the
			// focus has not yet been validated or stored when this event arrives.
			notifier.notifyObservers(new String("Apply Changes"));
		}
		if ((evt.getSource() == mExit) && (notifier != null)) {
			notifier.notifyObservers(new String("Close Limits Frame"));
		}
	}

		//*****************************************************************************************************
		protected void focusLost(FocusEvent e) {
		//*****************************************************************************************************
			// validate the edited field and store its value
			int checkFlag = 0;
			String errorMessage = new String("");
			String value = new String("");	// string from the text field

			String stxt1 = "";
			String stxt2 = "";

			if (e.getSource() == txtTitle1) {
				sTitle1 = new String(txtTitle1.getText());
			}
			if (e.getSource() == txtTitle2) {
				sTitle2 = new String(txtTitle2.getText());
			}

			if (e.getSource() == txtXAxis) {
				sXAxis = new String(txtXAxis.getText());
			}
			if (e.getSource() == txtXMin) {
				// checkFlag marks this field as numeric, so the common check at the end of this
				// method applies to it.
				checkFlag = 1;
				errorMessage = new String("X-Minimum Value is a Numeric Field");
				value = txtXMin.getText();

				// check to see if the min and max are the same...if they are return the value to its original setting
				stxt1 = txtXMin.getText();
				stxt2 = txtXMax.getText();
				// Equal texts, or numbers that are equal however they are written ("1" and "1.0"),
				// are caught here.
				if (stxt1.equals(stxt2) || (cmnString.isNumeric(stxt1) && cmnString.isNumeric(stxt2)
					&& cmnString.stringToDouble(stxt1) == cmnString.stringToDouble(stxt2))) {
					txtXMin.setText(""+stPlotXY.dXMinimum);
					// "A" replaces the typed value so the numeric check below fails. That failure
					// posts this more specific message, and the member takes the restored value.
					value = new String("A");
					errorMessage = new String("X-Minimum Value can not equal X-Maximum Value");
				}

				// check to see if min is greater than the max...if it is return the minimum value to its original setting
				if (cmnString.isNumeric(stxt1) && cmnString.isNumeric(stxt2)) {
					if (cmnString.stringToDouble(stxt1) > cmnString.stringToDouble(stxt2)) {
						txtXMin.setText(""+stPlotXY.dXMinimum);
						value = new String("A");
						errorMessage = new String("X-Minimum Value can not be greater than X-Maximum Value");
					}
				}
			}
			if (e.getSource() == txtXMax) {
				checkFlag = 1;
				errorMessage = new String("X-Maximum Value is a Numeric Field");
				value = txtXMax.getText();

				// check to see if the min and max are the same...if they are return the value to its original setting
				stxt1 = txtXMin.getText();
				stxt2 = txtXMax.getText();
				if (stxt1.equals(stxt2) || (cmnString.isNumeric(stxt1) && cmnString.isNumeric(stxt2)
					&& cmnString.stringToDouble(stxt1) == cmnString.stringToDouble(stxt2))) {
					txtXMax.setText(""+stPlotXY.dXMaximum);
					value = new String("A");
					errorMessage = new String("X-Minimum Value can not equal X-Maximum Value");
				}

				// check to see if min is greater than the max...if it is return the maximum value to its original setting
				if (cmnString.isNumeric(stxt1) && cmnString.isNumeric(stxt2)) {
					if (cmnString.stringToDouble(stxt1) > cmnString.stringToDouble(stxt2)) {
						txtXMax.setText(""+stPlotXY.dXMaximum);
						value = new String("A");
						errorMessage = new String("X-Minimum Value can not be greater than X-Maximum Value");
					}
				}
			}
			if (e.getSource() == txtXIncr) {
				checkFlag = 1;
				errorMessage = new String("X-Increment Value is a Numeric Field");
				value = txtXIncr.getText();

				// check to see if the user set the increment to 0...if it was return the value to its original setting
				stxt1 = txtXIncr.getText();
				// Any spelling of zero, such as "0", "0.0" or "0.00", is rejected.
				if (cmnString.isNumeric(stxt1) && (cmnString.stringToDouble(stxt1) == 0.0)) {
					txtXIncr.setText(""+stPlotXY.dXIncrement);
					// On a log axis the field is restored to the cycle count instead of the
					// increment.
					if (stPlotXY.iXLog == plotXYStruct.LOG) {
						txtXIncr.setText(""+stPlotXY.iXCycles);
					}
					value = new String("A");
					errorMessage = new String("X-Increment Value can not be 0");
				}
			}

			if (e.getSource() == txtYAxis) {
				sYAxis = new String(txtYAxis.getText());
			}
			if (e.getSource() == txtYMin) {
				checkFlag = 1;
				errorMessage = new String("Y-Minimum Value is a Numeric Field");
				value = txtYMin.getText();

				// check to see if the min and max are the same...if they are return the value to its original setting
				stxt1 = txtYMin.getText();
				stxt2 = txtYMax.getText();
				if (stxt1.equals(stxt2) || (cmnString.isNumeric(stxt1) && cmnString.isNumeric(stxt2)
					&& cmnString.stringToDouble(stxt1) == cmnString.stringToDouble(stxt2))) {
					txtYMin.setText(""+stPlotXY.dYMinimum);
					value = new String("A");
					errorMessage = new String("Y-Minimum Value can not equal Y-Maximum Value");
				}

				// check to see if min is greater than the max...if it is return the minimum value to its original setting
				if (cmnString.isNumeric(stxt1) && cmnString.isNumeric(stxt2)) {
					if (cmnString.stringToDouble(stxt1) > cmnString.stringToDouble(stxt2)) {
						txtYMin.setText(""+stPlotXY.dYMinimum);
						value = new String("A");
						errorMessage = new String("Y-Minimum Value can not be greater than Y-Maximum Value");
					}
				}
			}
			if (e.getSource() == txtYMax) {
				checkFlag = 1;
				errorMessage = new String("Y-Maximum Value is a Numeric Field");
				value = txtYMax.getText();

				// check to see if the min and max are the same...if they are return the value to its original setting
				stxt1 = txtYMin.getText();
				stxt2 = txtYMax.getText();
				if (stxt1.equals(stxt2) || (cmnString.isNumeric(stxt1) && cmnString.isNumeric(stxt2)
					&& cmnString.stringToDouble(stxt1) == cmnString.stringToDouble(stxt2))) {
					txtYMax.setText(""+stPlotXY.dYMaximum);
					value = new String("A");
					errorMessage = new String("Y-Minimum Value can not equal Y-Maximum Value");
				}

				// check to see if min is greater than the max...if it is return the maximum value to its original setting
				if (cmnString.isNumeric(stxt1) && cmnString.isNumeric(stxt2)) {
					if (cmnString.stringToDouble(stxt1) > cmnString.stringToDouble(stxt2)) {
						txtYMax.setText(""+stPlotXY.dYMaximum);
						value = new String("A");
						errorMessage = new String("Y-Minimum Value can not be greater than Y-Maximum Value");
					}
				}
			}
			if (e.getSource() == txtYIncr) {
				checkFlag = 1;
				errorMessage = new String("Y-Increment Value is a Numeric Field");
				value = txtYIncr.getText();

				// check to see if the user set the increment to 0...if it was return the value to its original setting
				stxt1 = txtYIncr.getText();
				if (cmnString.isNumeric(stxt1) && (cmnString.stringToDouble(stxt1) == 0.0)) {
					txtYIncr.setText(""+stPlotXY.dYIncrement);
					if (stPlotXY.iYLog == plotXYStruct.LOG) {
						txtYIncr.setText(""+stPlotXY.iYCycles);
					}
					value = new String("A");
					errorMessage = new String("Y-Increment Value can not be 0");
				}
			}

			if (e.getSource() == txtZAxis) {
				sZAxis = new String(txtZAxis.getText());
			}
			if (e.getSource() == txtZMin) {
				checkFlag = 1;
				errorMessage = new String("Z-Minimum Value is a Numeric Field");
				value = txtZMin.getText();

				// check to see if the min and max are the same...if they are return the value to its original setting
				stxt1 = txtZMin.getText();
				stxt2 = txtZMax.getText();
				if (stxt1.equals(stxt2) || (cmnString.isNumeric(stxt1) && cmnString.isNumeric(stxt2)
					&& cmnString.stringToDouble(stxt1) == cmnString.stringToDouble(stxt2))) {
					// Unlike X and Y, an equal Z range resets both the minimum and the maximum
					// field.
					txtZMin.setText(""+stPlotXY.dZMinimum);
					// The maximum field and its member are restored here too.
					txtZMax.setText(""+stPlotXY.dZMaximum);
					dZMax = stPlotXY.dZMaximum;
					value = new String("A");
					errorMessage = new String("Z-Minimum Value can not equal Z-Maximum Value");
				}

				// check to see if min is greater than the max...if it is return the minimum value to its original setting
				if (cmnString.isNumeric(stxt1) && cmnString.isNumeric(stxt2)) {
					if (cmnString.stringToDouble(stxt1) > cmnString.stringToDouble(stxt2)) {
						txtZMin.setText(""+stPlotXY.dZMinimum);
						value = new String("A");
						errorMessage = new String("Z-Minimum Value can not be greater than Z-Maximum Value");
					}
				}
			}
			if (e.getSource() == txtZMax) {
				checkFlag = 1;
				errorMessage = new String("Z-Maximum Value is a Numeric Field");
				value = txtZMax.getText();

				// check to see if the min and max are the same...if they are return the value to its original setting
				stxt1 = txtZMin.getText();
				stxt2 = txtZMax.getText();
				if (stxt1.equals(stxt2) || (cmnString.isNumeric(stxt1) && cmnString.isNumeric(stxt2)
					&& cmnString.stringToDouble(stxt1) == cmnString.stringToDouble(stxt2))) {
					txtZMin.setText(""+stPlotXY.dZMinimum);
					dZMin = stPlotXY.dZMinimum;
					txtZMax.setText(""+stPlotXY.dZMaximum);
					value = new String("A");
					errorMessage = new String("Z-Minimum Value can not equal Z-Maximum Value");
				}

				// check to see if min is greater than the max...if it is return the maximum value to its original setting
				if (cmnString.isNumeric(stxt1) && cmnString.isNumeric(stxt2)) {
					if (cmnString.stringToDouble(stxt1) > cmnString.stringToDouble(stxt2)) {
						txtZMax.setText(""+stPlotXY.dZMaximum);
						value = new String("A");
						errorMessage = new String("Z-Minimum Value can not be greater than Z-Maximum Value");
					}
				}
			}
			if (e.getSource() == txtZIncr) {
				checkFlag = 1;
				errorMessage = new String("Z-Increment Value is a Numeric Field");
				value = txtZIncr.getText();

				// check to see if the user set the increment to 0...if it was return the value to its original setting
				stxt1 = txtZIncr.getText();
				if (cmnString.isNumeric(stxt1) && (cmnString.stringToDouble(stxt1) == 0.0)) {
					txtZIncr.setText(""+stPlotXY.dZIncrement);
					if (stPlotXY.iZLog == plotXYStruct.LOG) {
						txtZIncr.setText(""+stPlotXY.iZCycles);
					}
					value = new String("A");
					errorMessage = new String("Z-Increment Value can not be 0");
				}
			}

			// check input values for numeric fields if needed
			if (checkFlag == 1) {
				// Any field marked numeric whose text fails the check is reported here. A refused
				// non-numeric text stays in the field, and the member value is left unchanged; a
				// field reset above to its original value stores that value.
				if (!(cmnString.isNumeric(value))) {
					// error in field values, post message
					JOptionPane.showMessageDialog(null, errorMessage, "ERROR", JOptionPane.ERROR_MESSAGE);
				}
				if (cmnString.isNumeric(((JTextField) e.getSource()).getText())) {
					if ((e.getSource() == txtXMin) || (e.getSource() == txtXMax) || (e.getSource() == txtXIncr)) {
						if (e.getSource() == txtXMin) {
							// The value is re-read from the field, so a field reset above stores
							// its restored value.
							dXMin = cmnString.stringToDouble(txtXMin.getText());
						}
						if (e.getSource() == txtXMax) {
							dXMax = cmnString.stringToDouble(txtXMax.getText());
						}
						if (e.getSource() == txtXIncr) {
							dXIncr = cmnString.stringToDouble(txtXIncr.getText());
						}
					} // if

					if ((e.getSource() == txtYMin) || (e.getSource() == txtYMax) || (e.getSource() == txtYIncr)) {
						if (e.getSource() == txtYMin) {
							dYMin = cmnString.stringToDouble(txtYMin.getText());
						}
						if (e.getSource() == txtYMax) {
							dYMax = cmnString.stringToDouble(txtYMax.getText());
						}
						if (e.getSource() == txtYIncr) {
							dYIncr = cmnString.stringToDouble(txtYIncr.getText());
						}
					} // if

					if ((e.getSource() == txtZMin) || (e.getSource() == txtZMax) || (e.getSource() == txtZIncr)) {
						if (e.getSource() == txtZMin) {
							dZMin = cmnString.stringToDouble(txtZMin.getText());
						}
						if (e.getSource() == txtZMax) {
							dZMax = cmnString.stringToDouble(txtZMax.getText());
						}
						if (e.getSource() == txtZIncr) {
							dZIncr = cmnString.stringToDouble(txtZIncr.getText());
						}
					} // if
				} //else
			} // if
		}
}
