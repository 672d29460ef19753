/*
 * Builds a control window for earthquake events and opens three plot windows on the same data: a
 * 2D plot, a 3D plot and a histogram. The constructor copies the data's time range and lays out
 * fields for titles, axis limits and start and end dates, plus radio buttons for source, coloring
 * and layers. It then fills one plotXYStruct with axis settings, legend symbols and filtered
 * points, and opens the plot frames with it. Later edits arrive through focusLost, focusLostTime
 * and actionPerformed; each one changes stPlotXY, and a legend method chosen by iPanel rebuilds
 * the legend and points before passing stPlotXY to every open plot through setData. An Observable
 * made here carries messages back to update, and close releases every structure and window the
 * frame holds.
 */
package quake.gui;

import cmn.cmnString;

import gui.guiSearchDirectoryFrame;

import iqstrat.iqstratHeadersListStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Timestamp;
import java.util.Observable;
import java.util.Observer;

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
import plot.plotXYFrame;
import plot.plotXYHistogramFrame;
import plot.plotXYStruct;
import plot.plotXYZFrame;

import quake.io.quakeIO_Files;
import quake.quakePlotConstants;
import quake.quakePlotFilterListStruct;
import quake.quakeSeisStruct;
import quake.quakeSensorsStruct;

import util.utilLandGridListStruct;

/**
 * Listens to its own buttons, radio buttons and menu items, and observes the notifier it creates
 * so that messages sent through it reach update.
 */
public class quake3DPlotControlFrame extends JFrame implements ActionListener,Observer {
	/**
	 * Values of iPanel. They pick which per-event value is sorted into legend bins and used for
	 * point colors: magnitude, a combined date number, or depth.
	 */
	public static final int _MAGNITUDE = 0;
	public static final int _DATE      = 1;
	public static final int _DEPTH     = 2;
	/**
	 * Values of iData for the source filter in isData. _BOTH accepts every row; _USGS accepts rows
	 * whose source is exactly "USGS"; _KGS accepts rows whose source is exactly "CO2 Sensor
	 * Array".
	 */
	public static final int _BOTH = 0;
	public static final int _USGS   = 1;
	public static final int _KGS    = 2;
	//
	private static final int _OFF = 0;
	/**
	 * _OFF and _ON are handed to setStatus and setGrid of the 2D and 3D frames, and compared with
	 * the axis log flags in focusLost.
	 */
	private static final int _ON = 1;
	/**
	 * START and END choose the start or end row of date fields in setDateTime and focusLostTime.
	 */
	private static final int START = 0;
	private static final int END   = 1;
	private static final int MINIMUM   = 2;
	private static final int MAXIMUM   = 3;
	/**
	 * Date and time parts of a row; focusLostTime stores one in iStartEnd to choose the range
	 * check for the edited field.
	 */
	private static final int YEAR   = 0;
	private static final int MONTH  = 1;
	private static final int DAY    = 2;
	private static final int HOUR   = 3;
	private static final int MIN    = 4;
	private static final int SEC    = 5;
	//
	private quakeSeisStruct stData = null;
	/**
	 * close calls delete on the wells, grid, sensor and event structures passed to the
	 * constructor, so callers must not use them after this window closes.
	 */
	private iqstratHeadersListStruct stWells = null;
	private utilLandGridListStruct  stGrid   = null;
	private quakeSensorsStruct stSensor = null;
	/**
	 * Created in jbInit with this frame as its observer, then handed to the plot frames and the
	 * directory search window.
	 */
	private Observable notifier = null;
	//
	private int    iPanel = 0;
	/**
	 * iPanel and iData both start at 0, which matches the Magnitude and All Data buttons selected
	 * at startup.
	 */
	private int    iData  = 0;
	/**
	 * Output folder and base name for createPDF. sPath becomes the home directory the first time
	 * the PDF menu is used, and update replaces both values with the search window's choice.
	 */
	private String sPath  = "";
	private String sName  = "";
	/**
	 * Kept so that update can read the chosen folder and file and then close the window.
	 */
	private guiSearchDirectoryFrame pSearch = null;
	//
	private String    sTitle1 = "Kansas Geological Survey";
	private String    sTitle2 = "Kansas Earthquakes";
	/**
	 * Filled with the data's time range in the constructor and rewritten by modifyTime.
	 */
	private String    sTitle3 = "";
	//
	private String    sXAxis = "Longitude";
	/**
	 * Default axis settings that setPlotStruct copies into stPlotXY; later edits change stPlotXY,
	 * not these fields. The log branches in focusLost test these log flags, not the flags in
	 * stPlotXY.
	 */
	private int       iXLog = 0;
	private double    dXMin =  -98.35;
	private double    dXMax =  -97.10;
	private double    dXIncr = 0.25;
	private String    sYAxis = "Latitude";
	private int       iYLog = 0;
	private double    dYMin = 37.00;
	private double    dYMax = 37.50;
	private double    dYIncr = 0.10;
	private String    sZAxis = "Depth (km)";
	private int       iZLog = 0;
	/**
	 * The Z range also acts as a depth filter in isDepth and sets the bins of the depth legend.
	 */
	private double    dZMin = -15.00;
	private double    dZMax = 0.00;
	private double    dZIncr = 1.00;
	//
	private Timestamp tsStart = null;
	/**
	 * tsStart and tsEnd are the current inclusive time window used by isDate and the date legend.
	 * tsSo and tsEo keep the loaded range for Reset. All four stay null when the data has no start
	 * or end time.
	 */
	private Timestamp tsEnd   = null;
	private Timestamp tsSo = null;
	private Timestamp tsEo = null;
	/**
	 * Records which row (START or END) focusLostTime last checked; it stays -1 until a date field
	 * loses focus.
	 */
	private int       iDate = -1;
	//
	private plotXYStruct         stPlotXY = null;
	/**
	 * The three plot windows opened by display_plot, all on stPlotXY; code elsewhere checks each
	 * for null before use.
	 */
	private plotXYFrame          plotXY   = null;
	private plotXYZFrame         plotXYZ  = null;
	private plotXYHistogramFrame plotXYH  = null;
	private quakePlotFilterListStruct stLegend = null;
	//
	private JTextField txtTitle1 = new JTextField();
	private JTextField txtTitle2 = new JTextField();
	private JTextField txtTitle3 = new JTextField();
	//
	private JTextField txtXAxis = new JTextField();;
	private JTextField txtXMin = new JTextField();
	private JTextField txtXMax = new JTextField();
	private JTextField txtXIncr = new JTextField();
	//
	private JTextField txtYAxis = new JTextField();
	private JTextField txtYMin = new JTextField();
	private JTextField txtYMax = new JTextField();
	private JTextField txtYIncr = new JTextField();
	//
	private JTextField txtZAxis = new JTextField();
	private JTextField txtZMin = new JTextField();
	private JTextField txtZMax = new JTextField();
	private JTextField txtZIncr = new JTextField();
	//
	private JTextField txtYYYYs = new JTextField();
	private JTextField txtMMs   = new JTextField();
	private JTextField txtDDs   = new JTextField();
	private JTextField txtHHs   = new JTextField();
	private JTextField txtmms   = new JTextField();
	private JTextField txtssSs  = new JTextField();
	//
	private JTextField txtYYYYe = new JTextField();
	private JTextField txtMMe   = new JTextField();
	private JTextField txtDDe   = new JTextField();
	private JTextField txtHHe   = new JTextField();
	private JTextField txtmme   = new JTextField();
	private JTextField txtssSe  = new JTextField();
	//
	private JButton btnReset = new JButton();
	/**
	 * Modify applies the typed date range; Reset restores the range that was loaded.
	 */
	private JButton btnModify = new JButton();
	//
	private JRadioButton rbBoth  = new JRadioButton();
	/**
	 * Source filter buttons; each sets iData.
	 */
	private JRadioButton rbUSGS  = new JRadioButton();
	private JRadioButton rbKGS   = new JRadioButton();
	//
	private JRadioButton rbMag   = new JRadioButton();
	/**
	 * Coloring buttons; each sets iPanel.
	 */
	private JRadioButton rbDepth = new JRadioButton();
	private JRadioButton rbDate  = new JRadioButton();
	//
	private JRadioButton rbOFF   = new JRadioButton();
	/**
	 * Wells layer switch; the choice goes to setStatus of the 2D and 3D frames.
	 */
	private JRadioButton rbON    = new JRadioButton();
	//
	private JRadioButton rbTRSOFF   = new JRadioButton();
	/**
	 * TRS grid switch; the choice goes to setGrid of the 2D and 3D frames.
	 */
	private JRadioButton rbTRSON    = new JRadioButton();
	//
	private JMenuItem     mPDF        = null;
	private JMenuItem     mExit       = null;
//
public quake3DPlotControlFrame(quakeSeisStruct pData, iqstratHeadersListStruct pWells,
		                           quakeSensorsStruct pSensor, utilLandGridListStruct pGrid)
    {
      super();
	try
	{
      // The frame keeps the caller's references rather than copies, and close later deletes each
      // of them.
      stData  = pData;
      stWells = pWells;
      stSensor = pSensor;
      stGrid   = pGrid;
      //
      if (stData != null)
      {
		// Both ends must be present. Separate Timestamp copies are made so that tsStart and tsEnd
		// can change while tsSo and tsEo keep the loaded range.
		if ((stData.tsStart != null) && (stData.tsEnd != null))
		{
		    // Example: a start of 2015-01-01 00:00:00.0 and an end of 2015-06-30 23:59:59.0 give
		    // the third title "2015-01-01 00:00:00.0 to 2015-06-30 23:59:59.0".
		    sTitle3 = new String(stData.tsStart.toString() + " to " + stData.tsEnd.toString());
		    tsStart = new Timestamp(stData.tsStart.getTime());
		    tsEnd   = new Timestamp(stData.tsEnd.getTime());
		    tsSo    = new Timestamp(stData.tsStart.getTime());
		    tsEo    = new Timestamp(stData.tsEnd.getTime());
		}
	     }
	  //
      jbInit();
      // Order matters. jbInit has already created the date fields and the notifier, so setDateTime
      // can fill the fields. setPlotStruct must build stPlotXY before display_plot hands it to the
      // plot frames.
      setDateTime(START,tsSo);
      setDateTime(END,tsEo);
      setPlotStruct();
      display_plot();
      //
      addWindowListener(new quake3DPlotControlFrame_WindowListener());
	}
	catch(Exception e)
	{
       // An exception during setup is only printed, and the window stays in whatever state it had
       // reached.
       e.printStackTrace();
	}
    }
	//
private void jbInit() throws Exception {
	// Builds the File menu and the notifier, then the layout. Titles go on top; the X, Y and Z
	// axis panels and the date panel sit in the center; a right-hand column holds the Source,
	// Data, Wells and TRS Grid button groups. At the end the frame is sized to 450 by 635 and
	// shown.
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	JPanel jPanel8 = new JPanel();
	JPanel jPanel9 = new JPanel();
	JPanel jPanel10 = new JPanel();
	JPanel jPanel11 = new JPanel();
	ButtonGroup group = new ButtonGroup();
	ButtonGroup groupbg = new ButtonGroup();
	ButtonGroup groupdg = new ButtonGroup();
	ButtonGroup grouptg = new ButtonGroup();
	BorderLayout borderLayout0 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	GridLayout gridLayout1 = new GridLayout(3,1);
	GridLayout gridLayout5 = new GridLayout(3,1);
	GridLayout gridLayout7 = new GridLayout(3,1);
	GridLayout gridLayout10 = new GridLayout(2,1);
	GridLayout gridLayout11 = new GridLayout(2,1);
  BorderLayout borderLayout33 = new BorderLayout();
  BorderLayout borderLayout34 = new BorderLayout();
  BorderLayout borderLayout35 = new BorderLayout();
  BorderLayout borderLayout36 = new BorderLayout();
  TitledBorder border0 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151)),"Filter By:");
  TitledBorder border1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Source:");
  TitledBorder border2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Data:");
  TitledBorder border3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Wells:");
  TitledBorder border4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"TRS Grid:");
  //
  JMenuBar jMenuBar1 = new JMenuBar();
  JMenu jMenu1 = new JMenu();
  //
  border0.setTitleFont(new java.awt.Font("Dialog", 1, 13));
  border1.setTitleFont(new java.awt.Font("Dialog", 1, 11));
  border2.setTitleFont(new java.awt.Font("Dialog", 1, 11));
  border3.setTitleFont(new java.awt.Font("Dialog", 1, 11));
  border4.setTitleFont(new java.awt.Font("Dialog", 1, 11));
  jMenu1.setText("File");
  //
  mPDF = new JMenuItem("Create PDF Document Plot");
  mPDF.addActionListener(this);
  //
  mExit = new JMenuItem("Exit");
  mExit.addActionListener(this);
  //
  jMenu1.add(mPDF);
  jMenu1.addSeparator();
  jMenu1.add(mExit);
  //
  jMenuBar1.add(jMenu1);
  //
  this.setJMenuBar(jMenuBar1);
  //
  notifier = new quake3DPlotControlFrameObservable();
  // Registers this frame, so update runs whenever a message is sent through the notifier.
  notifier.addObserver(this);
  //
  this.getContentPane().setLayout(borderLayout0);
  this.setTitle("Kansas Earthquake 3D Plot Control");
  jPanel1.setLayout(borderLayout2);
  //
  /* Building Title(s) Panel */
  JPanel titlePanel = buildPlotTitlesPanel();
  //
  jPanel2.setLayout(borderLayout3);
  // Three rows, one for each axis panel.
  jPanel3.setLayout(gridLayout1);
  //
  /* Building X-Axis Panel */
  JPanel xPanel = buildPlotXAxisPanel();
  /* Building Y-Axis Panel */
  JPanel yPanel = buildPlotYAxisPanel();
  /* Building Z-Axis Panel */
  JPanel zPanel = buildPlotZAxisPanel();
  /* Building Date Panel */
  JPanel datePanel = BuildDateTimePanel();
  //
  jPanel4.setLayout(borderLayout33);
  //
  jPanel7.setLayout(gridLayout5);
  jPanel7.setBorder(border1);
  rbBoth.setFont(new java.awt.Font("Monospaced", 0, 11));
  rbBoth.setHorizontalAlignment(SwingConstants.CENTER);
  rbBoth.setSelected(true);
  rbBoth.setText("All Data   ");
  rbBoth.addActionListener(this);
  rbUSGS.setFont(new java.awt.Font("Monospaced", 0, 11));
  rbUSGS.setHorizontalAlignment(SwingConstants.CENTER);
  rbUSGS.setSelected(true);
  rbUSGS.setText("USGS       ");
  rbUSGS.addActionListener(this);
  rbKGS.setFont(new java.awt.Font("Monospaced", 0, 11));
  rbKGS.setHorizontalAlignment(SwingConstants.CENTER);
  rbKGS.setSelected(true);
  rbKGS.setText("CO2 Sensors");
  rbKGS.addActionListener(this);
  //
  jPanel5.setLayout(borderLayout34);
  //
  jPanel8.setLayout(gridLayout7);
  jPanel8.setBorder(border2);
  rbMag.setFont(new java.awt.Font("Monospaced", 0, 11));
  rbMag.setHorizontalAlignment(SwingConstants.CENTER);
  // Magnitude starts selected to match iPanel = 0 and the magnitude legend that setPlotStruct
  // builds.
  rbMag.setSelected(true);
  rbMag.setText("Magnitude  ");
  rbMag.addActionListener(this);
  rbDepth.setFont(new java.awt.Font("Monospaced", 0, 11));
  rbDepth.setHorizontalAlignment(SwingConstants.CENTER);
  rbDepth.setText("Depth      ");
  rbDepth.addActionListener(this);
  rbDate.setFont(new java.awt.Font("Monospaced", 0, 11));
  rbDate.setHorizontalAlignment(SwingConstants.CENTER);
  rbDate.setText("Date       ");
  rbDate.addActionListener(this);
  //
  jPanel6.setLayout(borderLayout35);
  jPanel6.setBorder(border0);
  //
  jPanel10.setLayout(gridLayout10);
  jPanel10.setBorder(border3);
  rbON.setFont(new java.awt.Font("Monospaced", 0, 11));
  rbON.setHorizontalAlignment(SwingConstants.CENTER);
  // Wells and TRS grid both start with On selected. The plot frames are told about these layers
  // only when one of the buttons is pressed.
  rbON.setSelected(true);
  rbON.setText("On         ");
  rbON.addActionListener(this);
  rbOFF.setFont(new java.awt.Font("Monospaced", 0, 11));
  rbOFF.setHorizontalAlignment(SwingConstants.CENTER);
  rbOFF.setText("Off        ");
  rbOFF.addActionListener(this);
  //
  jPanel9.setLayout(borderLayout36);
  //
  jPanel11.setLayout(gridLayout11);
  jPanel11.setBorder(border4);
  rbTRSON.setFont(new java.awt.Font("Monospaced", 0, 11));
  rbTRSON.setHorizontalAlignment(SwingConstants.CENTER);
  rbTRSON.setSelected(true);
  rbTRSON.setText("On         ");
  rbTRSON.addActionListener(this);
  rbTRSOFF.setFont(new java.awt.Font("Monospaced", 0, 11));
  rbTRSOFF.setHorizontalAlignment(SwingConstants.CENTER);
  rbTRSOFF.setText("Off        ");
  rbTRSOFF.addActionListener(this);
  //
  this.getContentPane().add(jPanel1, BorderLayout.NORTH);
  //
  jPanel1.add(titlePanel, BorderLayout.NORTH);
  jPanel2.add(jPanel3, BorderLayout.CENTER);
  //
  jPanel3.add(xPanel, null);
  jPanel3.add(yPanel, null);
  jPanel3.add(zPanel, null);
  jPanel2.add(datePanel, BorderLayout.SOUTH);
  //
  jPanel1.add(jPanel2, BorderLayout.CENTER);  
  //
  jPanel1.add(jPanel6, BorderLayout.EAST);
  jPanel6.add(jPanel7, BorderLayout.NORTH);
  //
  jPanel7.add(rbBoth, null);
  jPanel7.add(rbUSGS, null);
  jPanel7.add(rbKGS, null);
  // All three source buttons were set selected before grouping. ButtonGroup.add clears the
  // selection of any selected button added after another selected one, so only rbBoth stays
  // selected, matching iData = _BOTH.
  group.add(rbBoth);
  group.add(rbUSGS);
  group.add(rbKGS);
  //
  jPanel6.add(jPanel5, BorderLayout.CENTER);
  jPanel5.add(jPanel8, BorderLayout.NORTH);
  //
  jPanel8.add(rbMag, null);
  jPanel8.add(rbDepth, null);
  jPanel8.add(rbDate, null);
  groupbg.add(rbMag);
  groupbg.add(rbDepth);
  groupbg.add(rbDate);
  //
  jPanel5.add(jPanel4, BorderLayout.CENTER);  
  jPanel4.add(jPanel10, BorderLayout.NORTH);
  jPanel10.add(rbON, null);
  jPanel10.add(rbOFF, null);
  groupdg.add(rbON);
  groupdg.add(rbOFF);
  jPanel4.add(jPanel9, BorderLayout.CENTER);  
  jPanel9.add(jPanel11, BorderLayout.NORTH);
  jPanel11.add(rbTRSON, null);
  jPanel11.add(rbTRSOFF, null);
  grouptg.add(rbTRSON);
  grouptg.add(rbTRSOFF);
  //
  this.setSize(new Dimension(450,635));
  //
  this.setLocation(10,10);
  //
  this.setResizable(true);
  // The frame becomes visible here, so it appears before the date fields are filled and before the
  // plot windows open.
  this.setVisible(true);
  //
  return;
  }
  //
private JPanel buildPlotTitlesPanel() {
  // Three stacked, titled rows hold the title fields, which start from sTitle1, sTitle2 and
  // sTitle3. Each field has a focus adapter so that an edit reaches focusLost.
  JPanel xxPanel = new JPanel();
  JPanel xxPanel1 = new JPanel();
  JPanel xxPanel2 = new JPanel();
  JPanel xxPanel3 = new JPanel();
  //
  TitledBorder border0 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"1st Title:");
  TitledBorder border1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"2nd Title:");
  TitledBorder border2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"3rd Title:");
  //
  border0.setTitleFont(new java.awt.Font("Dialog", 1, 11));
  border1.setTitleFont(new java.awt.Font("Dialog", 1, 11));
  border2.setTitleFont(new java.awt.Font("Dialog", 1, 11));
  //
  GridLayout lGrid0 = new GridLayout(3,1);
  xxPanel.setLayout(lGrid0);
  //
  BorderLayout elXLayout = new BorderLayout();
  xxPanel1.setLayout(elXLayout);
  xxPanel1.setBorder(border0);
  txtTitle1.setText("");
  txtTitle1.setText(sTitle1);
  txtTitle1.setHorizontalAlignment(SwingConstants.LEFT);
  txtTitle1.addFocusListener(new quake3DPlotControlFrameFocusAdapter(this));
  //
  xxPanel2.setLayout(new BorderLayout());
  xxPanel2.setBorder(border1);
  txtTitle2.setText("");
  txtTitle2.setText(sTitle2);
  txtTitle2.setHorizontalAlignment(SwingConstants.LEFT);
  txtTitle2.addFocusListener(new quake3DPlotControlFrameFocusAdapter(this));
  //
  xxPanel3.setLayout(new BorderLayout());
  xxPanel3.setBorder(border2);
  txtTitle3.setText("");
  txtTitle3.setText(sTitle3);
  txtTitle3.setHorizontalAlignment(SwingConstants.LEFT);
  txtTitle3.addFocusListener(new quake3DPlotControlFrameFocusAdapter(this));
  //
  xxPanel.add(xxPanel1, null);
  xxPanel1.add(txtTitle1, BorderLayout.CENTER);
  //
  xxPanel.add(xxPanel2, null);
  xxPanel2.add(txtTitle2,BorderLayout.CENTER);
  //
  xxPanel.add(xxPanel3, null);
  xxPanel3.add(txtTitle3,BorderLayout.CENTER);
  //
  return xxPanel;
  }
  //
private JPanel buildPlotXAxisPanel() {
  // Label field on top and, below it, a row of Minimum, Maximum and Increment fields filled from
  // the default limits. Each field has a focus adapter so that focusLost can check and apply
  // edits.
  JPanel xxPanel = new JPanel();
  JPanel xxPanel1 = new JPanel();
  JPanel xxPanel2 = new JPanel();
  JPanel xxPanel3 = new JPanel();
  JPanel xxPanel4 = new JPanel();
  JPanel xxPanel5 = new JPanel();
  //
  TitledBorder border0 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151)),"X-Axis:");
  TitledBorder border1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Minimum:");
  TitledBorder border2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Maximum:");
  TitledBorder border3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Increment:");
  //
  border0.setTitleFont(new java.awt.Font("Dialog", 1, 11));
  border1.setTitleFont(new java.awt.Font("Dialog", 1, 11));
  border2.setTitleFont(new java.awt.Font("Dialog", 1, 11));
  border3.setTitleFont(new java.awt.Font("Dialog", 1, 11));
  //
  BorderLayout lBLayout = new BorderLayout();
  xxPanel.setLayout(lBLayout);
  //
  BorderLayout elXLayout = new BorderLayout();
  xxPanel1.setLayout(elXLayout);
  xxPanel1.setBorder(border0);
  txtXAxis.setText("");
  txtXAxis.setText(sXAxis);
  txtXAxis.setHorizontalAlignment(SwingConstants.LEFT);
  txtXAxis.addFocusListener(new quake3DPlotControlFrameFocusAdapter(this));
  //
  GridLayout lGridLayout = new GridLayout();
  xxPanel2.setLayout(lGridLayout);
  //
  xxPanel3.setLayout(new BorderLayout());
  xxPanel3.setBorder(border1);
  txtXMin.setText("");
  txtXMin.setText("" + dXMin);
  txtXMin.setHorizontalAlignment(SwingConstants.RIGHT);
  txtXMin.addFocusListener(new quake3DPlotControlFrameFocusAdapter(this));
  //
  xxPanel4.setLayout(new BorderLayout());
  xxPanel4.setBorder(border2);
  txtXMax.setText("");
  txtXMax.setText("" + dXMax);
  txtXMax.setHorizontalAlignment(SwingConstants.RIGHT);
  txtXMax.addFocusListener(new quake3DPlotControlFrameFocusAdapter(this));
  //
  xxPanel5.setLayout(new BorderLayout());
  xxPanel5.setBorder(border3);
  txtXIncr.setText("");
  txtXIncr.setText("" + dXIncr);
  txtXIncr.setHorizontalAlignment(SwingConstants.RIGHT);
  txtXIncr.addFocusListener(new quake3DPlotControlFrameFocusAdapter(this));
  //
  xxPanel.add(xxPanel1, BorderLayout.CENTER);
  xxPanel1.add(txtXAxis, BorderLayout.NORTH);
  xxPanel1.add(xxPanel2, BorderLayout.SOUTH);
  xxPanel2.add(xxPanel3, null);
  xxPanel3.add(txtXMin, BorderLayout.CENTER);
  xxPanel2.add(xxPanel4, null);
  xxPanel4.add(txtXMax, BorderLayout.CENTER);
  xxPanel2.add(xxPanel5, null);
  xxPanel5.add(txtXIncr, BorderLayout.CENTER);
  //
  return xxPanel;
  }
  //  
private JPanel buildPlotYAxisPanel() {
  // Same layout as the X-axis panel, bound to the Y label and limit fields.
  JPanel xxPanel = new JPanel();
  JPanel xxPanel1 = new JPanel();
  JPanel xxPanel2 = new JPanel();
  JPanel xxPanel3 = new JPanel();
  JPanel xxPanel4 = new JPanel();
  JPanel xxPanel5 = new JPanel();
  //
  TitledBorder border0 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151)),"Y-Axis:");
  TitledBorder border1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Minimum:");
  TitledBorder border2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Maximum:");
  TitledBorder border3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Increment:");
  //
  border0.setTitleFont(new java.awt.Font("Dialog", 1, 11));
  border1.setTitleFont(new java.awt.Font("Dialog", 1, 11));
  border2.setTitleFont(new java.awt.Font("Dialog", 1, 11));
  border3.setTitleFont(new java.awt.Font("Dialog", 1, 11));
  //
  BorderLayout lBLayout = new BorderLayout();
  xxPanel.setLayout(lBLayout);
  //
  BorderLayout elYLayout = new BorderLayout();
  xxPanel1.setLayout(elYLayout);
  xxPanel1.setBorder(border0);
  txtYAxis.setText("");
  txtYAxis.setText(sYAxis);
  txtYAxis.setHorizontalAlignment(SwingConstants.LEFT);
  txtYAxis.addFocusListener(new quake3DPlotControlFrameFocusAdapter(this));
  //
  GridLayout lGridLayout = new GridLayout();
  xxPanel2.setLayout(lGridLayout);
  //
  xxPanel3.setLayout(new BorderLayout());
  xxPanel3.setBorder(border1);
  txtYMin.setText("");
  txtYMin.setText("" + dYMin);
  txtYMin.setHorizontalAlignment(SwingConstants.RIGHT);
  txtYMin.addFocusListener(new quake3DPlotControlFrameFocusAdapter(this));
  //
  xxPanel4.setLayout(new BorderLayout());
  xxPanel4.setBorder(border2);
  txtYMax.setText("");
  txtYMax.setText("" + dYMax);
  txtYMax.setHorizontalAlignment(SwingConstants.RIGHT);
  txtYMax.addFocusListener(new quake3DPlotControlFrameFocusAdapter(this));
  //
  xxPanel5.setLayout(new BorderLayout());
  xxPanel5.setBorder(border3);
  txtYIncr.setText("");
  txtYIncr.setText("" + dYIncr);
  txtYIncr.setHorizontalAlignment(SwingConstants.RIGHT);
  txtYIncr.addFocusListener(new quake3DPlotControlFrameFocusAdapter(this));
  //
  xxPanel.add(xxPanel1, BorderLayout.CENTER);
  xxPanel1.add(txtYAxis, BorderLayout.NORTH);
  xxPanel1.add(xxPanel2, BorderLayout.SOUTH);
  xxPanel2.add(xxPanel3, null);
  xxPanel3.add(txtYMin, BorderLayout.CENTER);
  xxPanel2.add(xxPanel4, null);
  xxPanel4.add(txtYMax, BorderLayout.CENTER);
  xxPanel2.add(xxPanel5, null);
  xxPanel5.add(txtYIncr, BorderLayout.CENTER);
  //
  return xxPanel;
  }
  //  
private JPanel buildPlotZAxisPanel() {
  // Same layout again for Z. Its limits also drive depth filtering and the depth legend.
  JPanel xxPanel = new JPanel();
  JPanel xxPanel1 = new JPanel();
  JPanel xxPanel2 = new JPanel();
  JPanel xxPanel3 = new JPanel();
  JPanel xxPanel4 = new JPanel();
  JPanel xxPanel5 = new JPanel();
  //
  TitledBorder border0 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151)),"Z-Axis:");
  TitledBorder border1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Minimum:");
  TitledBorder border2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Maximum:");
  TitledBorder border3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Increment:");
  //
  border0.setTitleFont(new java.awt.Font("Dialog", 1, 11));
  border1.setTitleFont(new java.awt.Font("Dialog", 1, 11));
  border2.setTitleFont(new java.awt.Font("Dialog", 1, 11));
  border3.setTitleFont(new java.awt.Font("Dialog", 1, 11));
  //
  BorderLayout lBLayout = new BorderLayout();
  xxPanel.setLayout(lBLayout);
  //
  BorderLayout elXLayout = new BorderLayout();
  xxPanel1.setLayout(elXLayout);
  xxPanel1.setBorder(border0);
  txtZAxis.setText("");
  txtZAxis.setText(sZAxis);
  txtZAxis.setHorizontalAlignment(SwingConstants.LEFT);
  txtZAxis.addFocusListener(new quake3DPlotControlFrameFocusAdapter(this));
  //
  GridLayout lGridLayout = new GridLayout();
  xxPanel2.setLayout(lGridLayout);
  //
  xxPanel3.setLayout(new BorderLayout());
  xxPanel3.setBorder(border1);
  txtZMin.setText("");
  txtZMin.setText("" + dZMin);
  txtZMin.setHorizontalAlignment(SwingConstants.RIGHT);
  txtZMin.addFocusListener(new quake3DPlotControlFrameFocusAdapter(this));
  //
  xxPanel4.setLayout(new BorderLayout());
  xxPanel4.setBorder(border2);
  txtZMax.setText("");
  txtZMax.setText("" + dZMax);
  txtZMax.setHorizontalAlignment(SwingConstants.RIGHT);
  txtZMax.addFocusListener(new quake3DPlotControlFrameFocusAdapter(this));
  //
  xxPanel5.setLayout(new BorderLayout());
  xxPanel5.setBorder(border3);
  txtZIncr.setText("");
  txtZIncr.setText("" + dZIncr);
  txtZIncr.setHorizontalAlignment(SwingConstants.RIGHT);
  txtZIncr.addFocusListener(new quake3DPlotControlFrameFocusAdapter(this));
  //
  xxPanel.add(xxPanel1, BorderLayout.CENTER);
  xxPanel1.add(txtZAxis, BorderLayout.NORTH);
  xxPanel1.add(xxPanel2, BorderLayout.SOUTH);
  xxPanel2.add(xxPanel3, null);
  xxPanel3.add(txtZMin, BorderLayout.CENTER);
  xxPanel2.add(xxPanel4, null);
  xxPanel4.add(txtZMax, BorderLayout.CENTER);
  xxPanel2.add(xxPanel5, null);
  xxPanel5.add(txtZIncr, BorderLayout.CENTER);
  //
  return xxPanel;
  }
  //  
private JPanel BuildDateTimePanel() {
  // Start and End rows, each split into a YYYY MM DD group and an HH mm ss.S group, with Reset and
  // Modify below. The fields start empty; the constructor fills them through setDateTime.
  JPanel dtPanel  = new JPanel();
  JPanel dtPanel1 = new JPanel();
  JPanel dtPanel2 = new JPanel();
  JPanel dtPanel3 = new JPanel();
  JPanel dtPanel4 = new JPanel();
  JPanel dtPanel5 = new JPanel();
  JPanel dtPanel6 = new JPanel();
  JPanel dtPanel7 = new JPanel();
  JPanel dtPanel8 = new JPanel();
  JPanel dtPanel9 = new JPanel();
  JPanel dtPanel10 = new JPanel();
  JPanel dtPanel11 = new JPanel();
  JPanel dtPanel12 = new JPanel();
  JPanel dtPanel13 = new JPanel();
  JPanel dtPanel14 = new JPanel();
  JPanel dtPanel15 = new JPanel();
  JPanel dtPanel16 = new JPanel();
  JPanel dtPanel17 = new JPanel();
  JPanel dtPanel18 = new JPanel();
  JPanel dtPanel19 = new JPanel();
  JPanel dtPanel20 = new JPanel();
  //
  TitledBorder border0 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151)),"Date & Time(24 Hour) Range");
  TitledBorder border1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Start Date Time");
  TitledBorder border2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"End Date Time");
  //
  TitledBorder border3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"YYYY");
  TitledBorder border4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"MM");
  TitledBorder border5 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"DD");
  //
  TitledBorder border6 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"HH");
  TitledBorder border7 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"mm");
  TitledBorder border8 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"ss.S");
  //
  border0.setTitleFont(new java.awt.Font("Dialog", 1, 13));
  border1.setTitleFont(new java.awt.Font("Dialog", 1, 11));
  border2.setTitleFont(new java.awt.Font("Dialog", 1, 11));
  //
  border3.setTitleFont(new java.awt.Font("Dialog", 1, 11));
  border4.setTitleFont(new java.awt.Font("Dialog", 1, 11));
  border5.setTitleFont(new java.awt.Font("Dialog", 1, 11));
  //
  border6.setTitleFont(new java.awt.Font("Dialog", 1, 11));
  border7.setTitleFont(new java.awt.Font("Dialog", 1, 11));
  border8.setTitleFont(new java.awt.Font("Dialog", 1, 11));
  //
  BorderLayout elBLayout = new BorderLayout();
  dtPanel.setLayout(elBLayout);
  dtPanel.setBorder(border0);
  //
  GridLayout lGrid0 = new GridLayout(2,1);
  dtPanel1.setLayout(lGrid0);
  //
  GridLayout lGridLayout = new GridLayout();
  // dtPanel2, dtPanel3 and dtPanel20 share this one grid layout object. Each container lays out
  // its own children with it, in a single row.
  dtPanel2.setLayout(lGridLayout);
  dtPanel2.setBorder(border1);
  //
  // **************************
  //
  dtPanel4.setLayout(new BorderLayout());
  //
  dtPanel5.setLayout(new BorderLayout());
  dtPanel5.setBorder(border3);
  dtPanel5.add(txtYYYYs,BorderLayout.CENTER);
  txtYYYYs.setText("");
  // Column counts set field widths: four characters for year and seconds, two for the other parts.
  txtYYYYs.setColumns(4);
  txtYYYYs.setHorizontalAlignment(SwingConstants.TRAILING);
  txtYYYYs.addFocusListener(new quake3DPlotControlFrameFocusAdapter(this));
  //
  dtPanel6.setLayout(new BorderLayout());
  dtPanel6.setBorder(border4);
  dtPanel6.add(txtMMs,BorderLayout.CENTER);
  txtMMs.setText("");
  txtMMs.setColumns(2);
  txtMMs.setHorizontalAlignment(SwingConstants.TRAILING);
  txtMMs.addFocusListener(new quake3DPlotControlFrameFocusAdapter(this));
  //
  dtPanel7.setLayout(new BorderLayout());
  dtPanel7.setBorder(border5);
  dtPanel7.add(txtDDs,BorderLayout.CENTER);
  txtDDs.setText("");
  txtDDs.setColumns(2);
  txtDDs.setHorizontalAlignment(SwingConstants.TRAILING);
  txtDDs.addFocusListener(new quake3DPlotControlFrameFocusAdapter(this));
  //
  dtPanel4.add(dtPanel5, BorderLayout.WEST);
  dtPanel4.add(dtPanel6, BorderLayout.CENTER);
  dtPanel4.add(dtPanel7, BorderLayout.EAST);
  //
  dtPanel8.setLayout(new BorderLayout());
  //
  dtPanel9.setLayout(new BorderLayout());
  dtPanel9.setBorder(border6);
  dtPanel9.add(txtHHs,BorderLayout.CENTER);
  txtHHs.setText("");
  txtHHs.setColumns(2);
  txtHHs.setHorizontalAlignment(SwingConstants.TRAILING);
  txtHHs.addFocusListener(new quake3DPlotControlFrameFocusAdapter(this));
  //
  dtPanel10.setLayout(new BorderLayout());
  dtPanel10.setBorder(border7);
  dtPanel10.add(txtmms,BorderLayout.CENTER);
  txtmms.setText("");
  txtmms.setColumns(2);
  txtmms.setHorizontalAlignment(SwingConstants.TRAILING);
  txtmms.addFocusListener(new quake3DPlotControlFrameFocusAdapter(this));
  //
  dtPanel11.setLayout(new BorderLayout());
  dtPanel11.setBorder(border8);
  dtPanel11.add(txtssSs,BorderLayout.CENTER);
  txtssSs.setText("");
  txtssSs.setColumns(4);
  txtssSs.setHorizontalAlignment(SwingConstants.TRAILING);
  txtssSs.addFocusListener(new quake3DPlotControlFrameFocusAdapter(this));
  //
  dtPanel8.add(dtPanel9,  BorderLayout.WEST);
  dtPanel8.add(dtPanel10, BorderLayout.CENTER);
  dtPanel8.add(dtPanel11, BorderLayout.EAST);
  //
  // ***************************
  //
  dtPanel3.setLayout(lGridLayout);
  dtPanel3.setBorder(border2);
  //
  dtPanel12.setLayout(new BorderLayout());
  //
  dtPanel13.setLayout(new BorderLayout());
  dtPanel13.setBorder(border3);
  dtPanel13.add(txtYYYYe,BorderLayout.CENTER);
  txtYYYYe.setText("");
  txtYYYYe.setColumns(4);
  txtYYYYe.setHorizontalAlignment(SwingConstants.TRAILING);
  txtYYYYe.addFocusListener(new quake3DPlotControlFrameFocusAdapter(this));
  //
  dtPanel14.setLayout(new BorderLayout());
  dtPanel14.setBorder(border4);
  dtPanel14.add(txtMMe,BorderLayout.CENTER);
  txtMMe.setText("");
  txtMMe.setColumns(2);
  txtMMe.setHorizontalAlignment(SwingConstants.TRAILING);
  txtMMe.addFocusListener(new quake3DPlotControlFrameFocusAdapter(this));
  //
  dtPanel15.setLayout(new BorderLayout());
  dtPanel15.setBorder(border5);
  dtPanel15.add(txtDDe,BorderLayout.CENTER);
  txtDDe.setText("");
  txtDDe.setColumns(2);
  txtDDe.setHorizontalAlignment(SwingConstants.TRAILING);
  txtDDe.addFocusListener(new quake3DPlotControlFrameFocusAdapter(this));
  //
  dtPanel12.add(dtPanel13, BorderLayout.WEST);
  dtPanel12.add(dtPanel14, BorderLayout.CENTER);
  dtPanel12.add(dtPanel15, BorderLayout.EAST);
  //
  dtPanel16.setLayout(new BorderLayout());
  //
  dtPanel17.setLayout(new BorderLayout());
  dtPanel17.setBorder(border6);
  dtPanel17.add(txtHHe,BorderLayout.CENTER);
  txtHHe.setText("");
  txtHHe.setColumns(2);
  txtHHe.setHorizontalAlignment(SwingConstants.TRAILING);
  txtHHe.addFocusListener(new quake3DPlotControlFrameFocusAdapter(this));
  //
  dtPanel18.setLayout(new BorderLayout());
  dtPanel18.setBorder(border7);
  dtPanel18.add(txtmme,BorderLayout.CENTER);
  txtmme.setText("");
  txtmme.setColumns(2);
  txtmme.setHorizontalAlignment(SwingConstants.TRAILING);
  txtmme.addFocusListener(new quake3DPlotControlFrameFocusAdapter(this));
  //
  dtPanel19.setLayout(new BorderLayout());
  dtPanel19.setBorder(border8);
  dtPanel19.add(txtssSe,BorderLayout.CENTER);
  txtssSe.setText("");
  txtssSe.setColumns(4);
  txtssSe.setHorizontalAlignment(SwingConstants.TRAILING);
  txtssSe.addFocusListener(new quake3DPlotControlFrameFocusAdapter(this));
  //
  dtPanel16.add(dtPanel17, BorderLayout.WEST);
  dtPanel16.add(dtPanel18, BorderLayout.CENTER);
  dtPanel16.add(dtPanel19, BorderLayout.EAST);
  //
  // **********************
  //
  dtPanel20.setLayout(lGridLayout);
  //
  btnReset.setFont(new java.awt.Font("Dialog", 1, 11));
  // The preferred sizes set here do not hold: the one-row grid stretches both buttons to share the
  // panel width.
  btnReset.setPreferredSize(new Dimension(67, 20));
  btnReset.setText("Reset");
  btnReset.addActionListener(this);;
  //
  btnModify.setFont(new java.awt.Font("Dialog", 1, 11));
  btnModify.setPreferredSize(new Dimension(71, 20));
  btnModify.setText("Modify");
  btnModify.addActionListener(this);
  //
  //
  dtPanel.add(dtPanel1, BorderLayout.CENTER);
  dtPanel1.add(dtPanel2,null);
  dtPanel2.add(dtPanel4,null);
  dtPanel2.add(dtPanel8,null);
  dtPanel1.add(dtPanel3,null);
  dtPanel3.add(dtPanel12,null);
  dtPanel3.add(dtPanel16,null);
  dtPanel.add(dtPanel20,BorderLayout.SOUTH);
  dtPanel20.add(btnReset,null);
  dtPanel20.add(btnModify,null);
  //
  return dtPanel;
  }
  //
public class quake3DPlotControlFrame_WindowListener extends WindowAdapter {
		/**
		 * Closing the window from its title bar runs the same cleanup as the Exit menu.
		 */
		public void windowClosing(WindowEvent e) {
			close();
		}
}
	//
public void close()
    {
	//
	if (stWells != null)   stWells.delete();
      // Each owned data structure gets delete before its reference is dropped. The plot frames and
      // the search window get close instead.
      stWells  = null;
	if (stData != null)    stData.delete();
      stData   = null;
	if (stSensor != null)  stSensor.delete();
      stSensor = null;
	if (stGrid != null)   stGrid.delete();
      stGrid  = null;
      //
      notifier = null;
      //
      sTitle1 = null;
      sTitle2 = null;
      sTitle3 = null;
      //
      sXAxis = null;
      sYAxis = null;
      sZAxis = null;
      //
      tsStart = null;
	tsEnd   = null;
	tsSo    = null;
	tsEo    = null;
      //
      if (stPlotXY != null)  stPlotXY.delete();
      stPlotXY = null;
      //
      if (plotXY != null)  plotXY.close();
      plotXY  = null;
      //
      if (plotXYZ != null) plotXYZ.close();
      plotXYZ = null;
      //
      if (plotXYH != null) plotXYH.close();
      plotXYH = null;
      //
      sPath = null;
      sName = null;
      //
      if (pSearch != null) pSearch.close();
      pSearch = null;
      //
      if (stLegend != null) stLegend.delete();
      stLegend = null;
      //
      txtTitle1 = null;
      txtTitle2 = null;
      txtTitle3 = null;
      //
      txtXAxis = null;
      txtXMin  = null;
	txtXMax  = null;
      txtXIncr  = null;
      //
      txtYAxis = null;
      txtYMin  = null;
      txtYMax  = null;
      txtYIncr  = null;
      //
      txtZAxis = null;
      txtZMin  = null;
	txtZMax  = null;
      txtZIncr  = null;
      //
      txtYYYYs = null;
      txtMMs   = null;
      txtDDs   = null;
      txtHHs   = null;
	txtmms   = null;
	txtssSs  = null;
	//
    txtYYYYe = null;
    txtMMe   = null;
	txtDDe   = null;
	txtHHe   = null;
	txtmme   = null;
	txtssSe  = null;
	//
	btnReset = null;
	btnModify = null;
	//
	rbBoth  = null;
	rbUSGS  = null;
	rbKGS   = null;
	rbMag   = null;
	rbDepth = null;
	rbDate  = null;
	rbON    = null;
	rbOFF   = null;
	rbTRSON  = null;
	rbTRSOFF   = null;
	// After this point every field is null, so no handler of this frame may run again. close is
	// reached from Exit, from the window-closing event and from the "Close Plot Control" message.
	mPDF = null;
	mExit = null;
    //
    this.dispose();
    //
    return;
    }
	//
private void getMagnitudeLegend() {
	// Rebuilds the legend for magnitude coloring, then filters the points again and sends stPlotXY
	// to each open plot. The old filter list and the old legend symbols are deleted first, so no
	// stale bins remain.
	if (stLegend != null) stLegend.delete();
	stLegend = null;
	//
	stLegend = quakePlotConstants.getFilter();
	//
	if (stPlotXY != null)
	{
     // Old symbols are deleted up to iLegend, then the array is dropped and the count reset to 0.
     // This keeps iLegend equal to the array length.
     if (stPlotXY.iLegend > 0)
     {
	 for (int i = 0; i < stPlotXY.iLegend; i++)
	 {
	    stPlotXY.stLegend[i].delete();
	    stPlotXY.stLegend[i] = null;
	 }
	}
	stPlotXY.stLegend = null;
	stPlotXY.iLegend  = 0;
	}
	//
	if ((stLegend != null) && (stPlotXY != null))
	{
		// With zero bins the legend stays empty and bLegend keeps its previous value.
		if (stLegend.iCount > 0)
		{
		stPlotXY.bLegend = true;
	     stPlotXY.sLegTitle = new String("Magnitude:");
	     stPlotXY.stLegend = new plotSymbolStruct[stLegend.iCount];
	     stPlotXY.iLegend  = stLegend.iCount;  
	     for (int i = 0; i < stLegend.iCount; i++)
	     {
	      // Builds one legend symbol per filter item, with its symbol code, RGB color and label.
	      // The leading 1 is the same first argument that addData uses for ordinary event points.
	      stPlotXY.stLegend[i] = plotSymbol.getPlotSymbolStructure(
	    	   1,stLegend.stItem[i].iSymbol,
	    	   stLegend.stItem[i].iRed,
	    	   stLegend.stItem[i].iGreen,
	    	   stLegend.stItem[i].iBlue,
	    	   stLegend.stItem[i].symbol);
	     }
		}
	}
	//
	addData();
	// 
	if (plotXY != null)  plotXY.setData(stPlotXY);
	// Only plots still held are updated, and all three receive the same stPlotXY reference.
	if (plotXYZ != null) plotXYZ.setData(stPlotXY);
	if (plotXYH != null) plotXYH.setData(stPlotXY);
	//
    return;
	}
	//
private void getDepthLegend() {
		// Same rebuild as getMagnitudeLegend, but the bins come from the current Z minimum,
		// maximum and increment, so Z edits reshape the depth classes. The Z values are read from
		// stPlotXY before any null test, so stPlotXY must already exist.
		if (stLegend != null) stLegend.delete();
		stLegend = null;
      //
	  stLegend = quakePlotConstants.getFilter(stPlotXY.dZMinimum,stPlotXY.dZMaximum,
					                              stPlotXY.dZIncrement);
	  //
   	  if (stPlotXY != null)
      {
		if (stPlotXY.iLegend > 0)
	          {
	           for (int i = 0; i < stPlotXY.iLegend; i++)
	           {
	            stPlotXY.stLegend[i].delete();
	            stPlotXY.stLegend[i] = null;
	           }
	          }
      	  stPlotXY.stLegend = null;
      	  stPlotXY.iLegend  = 0;
      }
	 //
	  if ((stLegend != null) && (stPlotXY != null) )
	  {
      	if (stLegend.iCount > 0)
      	{
		    stPlotXY.bLegend = true;
		    // Legend title for depth coloring; the bin labels come from the filter items.
		    stPlotXY.sLegTitle  = new String("Depth [km]:");
	      stPlotXY.stLegend   = new plotSymbolStruct[stLegend.iCount];
	      stPlotXY.iLegend    = stLegend.iCount;  
	      for (int i = 0; i < stLegend.iCount; i++)
	      {
	         stPlotXY.stLegend[i] = plotSymbol.getPlotSymbolStructure(
	    	   1,stLegend.stItem[i].iSymbol,
	    	   stLegend.stItem[i].iRed,
	    	   stLegend.stItem[i].iGreen,
	    	   stLegend.stItem[i].iBlue,
	    	   stLegend.stItem[i].symbol);
	      }
	     }
	  }
	 //
	addData();
	// 
	if (plotXY != null)  plotXY.setData(stPlotXY);
	if (plotXYZ != null) plotXYZ.setData(stPlotXY);
	if (plotXYH != null) plotXYH.setData(stPlotXY);
	//
    return;
	}
	//
private void getDateLegend() {
	// Bins come from the current window tsStart to tsEnd, so Modify and Reset reshape the date
	// classes. Event values are compared with them as the combined numbers addData builds from
	// setDate.
	if (stLegend != null) stLegend.delete();
	stLegend = null;
  //
	  stLegend  = quakePlotConstants.getFilter(tsStart,tsEnd);
	//
   	  if (stPlotXY != null)
       {
		if (stPlotXY.iLegend > 0)
             {
              for (int i = 0; i < stPlotXY.iLegend; i++)
              {
              stPlotXY.stLegend[i].delete();
              stPlotXY.stLegend[i] = null;
              }
             }
          stPlotXY.stLegend = null;
          stPlotXY.iLegend = 0;
       }
	 //
	  if ((stLegend != null) && (stPlotXY != null) )
	  {
         if (stLegend.iCount > 0)
	     {
		    stPlotXY.bLegend = true;
		    stPlotXY.sLegTitle  = new String("Date [YYYY/MM]:");
	      stPlotXY.stLegend   = new plotSymbolStruct[stLegend.iCount];
	      stPlotXY.iLegend    = stLegend.iCount;  
	      for (int i = 0; i < stLegend.iCount; i++)
	      {
	         stPlotXY.stLegend[i] = plotSymbol.getPlotSymbolStructure(
	    	   1,stLegend.stItem[i].iSymbol,
	    	   stLegend.stItem[i].iRed,
	    	   stLegend.stItem[i].iGreen,
	    	   stLegend.stItem[i].iBlue,
	    	   stLegend.stItem[i].symbol);
	      }
	     }
	  }
	//
	addData();
	// 
	if (plotXY != null)  plotXY.setData(stPlotXY);
	if (plotXYZ != null) plotXYZ.setData(stPlotXY);
	if (plotXYH != null) plotXYH.setData(stPlotXY);
	//
    return;
	}
	//
private int getFilter(double dTmpZ, double dData) {
	// Returns the index of the legend bin holding dData, using half-open ranges [dataStart,
	// dataEnd). If bins overlap, the last match wins; -1 means no bin matched. All three panel
	// cases run the same test. Example: with bins [2,3) and [3,4), the value 3.0 falls in bin 1
	// and 2.99 in bin 0.
	int iFilt = -1;
	switch (iPanel)
	{
	case _MAGNITUDE :
		if (stLegend != null)
		 {
		  for (int lg = 0; lg < stLegend.iCount; lg++)
		   {
			if ((dData >= stLegend.stItem[lg].dataStart) && (dData < stLegend.stItem[lg].dataEnd))
			{
				iFilt = lg;
			}
		   }
		 }
		break;
	case _DATE :
		if (stLegend != null)
		 {
		  for (int lg = 0; lg < stLegend.iCount; lg++)
		   {
			if ((dData >= stLegend.stItem[lg].dataStart) && (dData < stLegend.stItem[lg].dataEnd))
			{
				iFilt = lg;
			}
		   }
		 }
		break;		
	case _DEPTH :
		if (stLegend != null)
		 {
		  for (int lg = 0; lg < stLegend.iCount; lg++)
		   {
			if ((dData >= stLegend.stItem[lg].dataStart) && (dData < stLegend.stItem[lg].dataEnd))
			{
				iFilt = lg;
			}
		   }
		 }
		break;		
	}
	return iFilt;
	} 
	//
private boolean isDepth(double dTmpZ, double dData) {
	// True when the event's depth lies inside the inclusive Z range of stPlotXY and its value
	// falls in some legend bin. It uses the same half-open test as getFilter. Example: with the Z
	// range -15 to 0, a depth of -4.2 passes, but magnitude 4.0 with a top bin of [3,4) is dropped
	// because the upper end is excluded.
	boolean bDepth = false;
	if ((dTmpZ >= stPlotXY.dZMinimum) && (dTmpZ <= stPlotXY.dZMaximum))
    {
     switch (iPanel)
     {
     case _MAGNITUDE :
	  if (stLegend != null)
	   {
		for (int lg = 0; lg < stLegend.iCount; lg++)
	    {
		 if ((dData >= stLegend.stItem[lg].dataStart) && (dData < stLegend.stItem[lg].dataEnd))
		 {
				bDepth = true;
		 }
	    }
	   }
	  break;
     case _DATE :
	  if (stLegend != null)
	   {
		for (int lg = 0; lg < stLegend.iCount; lg++)
	    {
		 if ((dData >= stLegend.stItem[lg].dataStart) && (dData < stLegend.stItem[lg].dataEnd))
		 {
				bDepth = true;
		 }
	    }
	   }
	  break;		
     case _DEPTH :
	  if (stLegend != null)
	   {
		for (int lg = 0; lg < stLegend.iCount; lg++)
	    {
		 if ((dData >= stLegend.stItem[lg].dataStart) && (dData < stLegend.stItem[lg].dataEnd))
		 {
				bDepth = true;
		 }
	    }
	   }
	  break;		
      }
    }
	//
	return bDepth;
	} 
	//
private boolean isData(String sTmp) {
	// Source strings must match exactly, case included; _BOTH accepts every row without looking at
	// the source.
	boolean bData = false;
    switch (iData)
    {
    case _BOTH :
    	bData = true;
    	break;
    case _USGS :
    	if (sTmp.equals("USGS")) bData = true;
    	break;
    case _KGS :
    	if (sTmp.equals("CO2 Sensor Array")) bData = true;
    	break;
    }
    return bData;
	} 
	//
private boolean isDate(Timestamp tsDate) {
	  // Inclusive at both ends, compared in milliseconds. A row with a null timestamp is never
	  // shown. tsStart and tsEnd must be set before this is called.
	  boolean bDate = false;
	  if (tsDate != null)
	  {
		  long lStart  = tsStart.getTime();
		  long lEnd    = tsEnd.getTime();
		  long lDate   = tsDate.getTime();
		  if ((lDate >= lStart) && (lDate <= lEnd)) bDate = true;
	  }
	  return bDate;
	}
	//
private void getLimits() {
	// Scans every event for the extents of longitude, latitude and depth, and derives each
	// increment as a tenth of the span, truncated to thousandths. The results are only printed.
	double dMinX = -98.35;
	double dMaxX = -97.145;
	double dIncX = 1.215;
	double dMinY = 37.00;
	double dMaxY = 37.50;
	double dIncY = 0.25;
	double dMinZ = -10.00;
	double dMaxZ = 0.00;
	double dIncZ = 1.00;
  if (stData != null)
  {
	for (int j = 0; j < stData.iRows; j++)
	{
		// The first row seeds every minimum and maximum, so the defaults above survive only when
		// there are no rows.
		if (j == 0)
		{
			dMinX = stData.dLongitude[j];
			dMaxX = stData.dLongitude[j];
			dMinY = stData.dLatitude[j];
			dMaxY = stData.dLatitude[j];
			dMinZ = stData.depth[j];
			dMaxZ = stData.depth[j];
		}
		if (dMinX > stData.dLongitude[j]) dMinX = stData.dLongitude[j];
		if (dMaxX < stData.dLongitude[j]) dMaxX = stData.dLongitude[j];
		if (dMinY > stData.dLatitude[j]) dMinY = stData.dLatitude[j];
		if (dMaxY < stData.dLatitude[j]) dMaxY = stData.dLatitude[j];
		if (dMinZ > stData.depth[j]) dMinZ = stData.depth[j];
		if (dMaxZ < stData.depth[j]) dMaxZ = stData.depth[j];
	}
    // Example: latitudes from 37.0 to 37.5 span 0.5; 100 times 0.5 is 50, and 50 / 1000 gives an
    // increment of 0.05.
    dIncX = (int)(100.0 * (dMaxX - dMinX));
    dIncX = dIncX / 1000.0;
    dIncY = (int)(100.0 * (dMaxY - dMinY));
    dIncY = dIncY / 1000.0;
    dIncZ = (int)(100.0 * (dMaxZ - dMinZ));
    dIncZ = dIncZ / 1000.0;
	//
	System.out.println("X: " + dMinX + " " + dMaxX + " " + dIncX);
	System.out.println("Y: " + dMinY + " " + dMaxY + " " + dIncY);
	System.out.println("Z: " + dMinZ + " " + dMaxZ + " " + dIncZ);
  }
  return;
}  
  //
private void setDateTime(int iSE, Timestamp tsTime) {
        // Splits the Timestamp's toString text on spaces, then on dashes and colons, and writes
        // the six pieces into the START or END row. Example: 2015-03-07 14:05:09.0 gives 2015, 03,
        // 07, 14, 05 and 09.0, with the seconds keeping their fraction. A null time leaves the
        // fields unchanged.
        String sTmp          = null;
		String sSpace   = new String("[ ]+");
		String sDash    = new String("[-]+");
		String sColon   = new String("[:]+");
		String[] sTmp1       = null;
		String sDate   = "";
		String sTime   = "";
		String[] sDates = {"","",""};
		String[] sTimes = {"","",""};
		int iFound = 0;
       //
	if (tsTime != null)
		   {
                sTmp = new String(tsTime.toString());
                sTmp1 = sTmp.split(sSpace);
                // The date part must split into exactly three dash-separated pieces before the
                // time part is read.
                if (sTmp1.length > 0)
                    sDate = new String(sTmp1[0].trim());
                //
                sTmp1 = sDate.split(sDash);
                if (sTmp1.length == 3)
                {
                	for (int jt = 0; jt < 3; jt++)
                	{
                		sDates[jt] = new String(sTmp1[jt]);
                	}
                	iFound = 1;
                }
             //
                if (iFound == 1)
                {
				iFound = 0;
                sTmp = new String(tsTime.toString());
                sTmp1 = sTmp.split(sSpace);
                if (sTmp1.length > 0)
                    sTime = new String(sTmp1[1].trim());
                //
                sTmp1 = sTime.split(sColon);
                // The time must also give three pieces. The last piece keeps any fraction, which
                // focusLostTime reads as a double.
                if (sTmp1.length == 3)
                {
                	for (int jt = 0; jt < 3; jt++)
                	{
                		sTimes[jt] = new String(sTmp1[jt]);
                	}
                	iFound = 1;
                }
                //
                if (iFound == 1)
                {
                // An iSE other than START or END writes nothing.
                switch (iSE)
                {
                case START :
                	txtYYYYs.setText(sDates[0]);
				    txtMMs.setText(sDates[1]);
				    txtDDs.setText(sDates[2]);
				    txtHHs.setText(sTimes[0]);
				    txtmms.setText(sTimes[1]);
				    txtssSs.setText(sTimes[2]);
				    break;
                case END :
    				txtYYYYe.setText(sDates[0]);
				    txtMMe.setText(sDates[1]);
				    txtDDe.setText(sDates[2]);
				    txtHHe.setText(sTimes[0]);
				    txtmme.setText(sTimes[1]);
				    txtssSe.setText(sTimes[2]);
				    break;
                }
                }
                }
              }
	return;
}
    //
private void setPlotStruct() {
	// Creates a new stPlotXY from the stored titles and default axis settings, then builds the
	// magnitude legend and the points. Unlike getMagnitudeLegend it sends nothing to the plots,
	// because display_plot has not created them yet.
	stPlotXY = new plotXYStruct();
    stPlotXY.sTitle1     = new String(sTitle1);
    stPlotXY.sTitle2     = new String(sTitle2);
    stPlotXY.sTitle3     = new String(sTitle3);
    //
    stPlotXY.iXLog       = iXLog;
    // Each axis starts at one cycle. The log branches in focusLost set the maximum this many
    // decades above the minimum.
    stPlotXY.iXCycles    = 1;
    stPlotXY.dXMaximum   = dXMax;
    stPlotXY.dXMinimum   = dXMin;
    stPlotXY.dXIncrement = dXIncr;
    stPlotXY.sXMnemonic  = new String("");
    stPlotXY.sXAxis      = new String(sXAxis);
    //
    stPlotXY.iYLog       = iYLog;
    stPlotXY.iYCycles    = 1;
    stPlotXY.dYMaximum   = dYMax;
    stPlotXY.dYMinimum   = dYMin;
    stPlotXY.dYIncrement = dYIncr;
    stPlotXY.sYMnemonic  = new String("");
    stPlotXY.sYAxis      = new String(sYAxis);
    //
    stPlotXY.iZLog       = iZLog;
    stPlotXY.iZCycles    = 1;
    stPlotXY.dZMaximum   = dZMax;
    stPlotXY.dZMinimum   = dZMin;
    stPlotXY.dZIncrement = dZIncr;
    stPlotXY.sZMnemonic  = new String("");
    stPlotXY.sZAxis      = new String(sZAxis);
    //
	  stLegend = quakePlotConstants.getFilter();
	  //
	if ((stLegend != null) && (stPlotXY != null))
	{
		if (stLegend.iCount > 0)
		{
		stPlotXY.bLegend = true;
	     stPlotXY.sLegTitle = new String("Magnitude:");
	     stPlotXY.stLegend = new plotSymbolStruct[stLegend.iCount];
	     stPlotXY.iLegend  = stLegend.iCount;  
	     for (int i = 0; i < stLegend.iCount; i++)
	     {
	      stPlotXY.stLegend[i] = plotSymbol.getPlotSymbolStructure(
	    	   1,stLegend.stItem[i].iSymbol,
	    	   stLegend.stItem[i].iRed,
	    	   stLegend.stItem[i].iGreen,
	    	   stLegend.stItem[i].iBlue,
	    	   stLegend.stItem[i].symbol);
	     }
		}
	}
	//
	addData();
	// 
    return;
     }
	//
private void addData() {
    // Rebuilds the point arrays of stPlotXY from stData in two passes. The first pass counts rows
    // that pass the time window, the source filter and isDepth, so the arrays can be sized
    // exactly. The second pass fills them in the same row order. X holds longitude, Y latitude, Z
    // and depths both hold depth, and sZ holds the label of the row's bin.
    int iRows = 0;
    int iRed = 0;
    int iGreen = 0;
    int iBlue = 0;
    int iFlag = -1;
	double dData     = 0.0;
    int[] iDum  = null;
    int iFilt = -1;
	int iGreaterThan5km = 0;
      //
    if (stPlotXY != null)
    {
	stPlotXY.dX  = null;
	stPlotXY.dY  = null;
	stPlotXY.dZ  = null;
	stPlotXY.sZ  = null;
	//
    if (stPlotXY.stSymbols != null)
	{
	// Old symbols are freed using the old iRows, which equals the length of stSymbols because both
	// are set together below.
	for (int j = 0; j < stPlotXY.iRows; j++)
	{
		if (stPlotXY.stSymbols[j] != null) stPlotXY.stSymbols[j].delete();
		stPlotXY.stSymbols[j] = null;
	}
	stPlotXY.stSymbols = null;
	}      
    }
	//
    if (stData != null)
    {
     for (int j = 0; j < stData.iRows; j++)
	     {
	      // dData is the value sorted into bins: magnitude, depth, or for dates the first setDate
	      // value times 100 plus the second. For example, 2015 and 3 give 201503.
	      switch (iPanel)
	      {
	         case _MAGNITUDE :
	     		 dData = stData.mag[j];
	     		 break;
	         case _DATE :
	         	 iDum = quakePlotConstants.setDate(stData.ts[j]);
		         dData = iDum[0] * 100 + iDum[1];
	     		 break;
	         case _DEPTH :
	     		 dData = stData.depth[j];
	     		 break;
	      }
	      if (isDate(stData.ts[j]))
           {
	       if (isData(stData.src[j]))
	        {
		      if (isDepth(stData.depth[j],dData)) iRows++;
	        }
           }
	     }
     // With no matching rows the arrays are empty and the plots receive no points.
     stPlotXY.iRows = iRows;
     stPlotXY.depths  = new double[iRows];
     stPlotXY.dX  = new double[iRows];
     stPlotXY.dY  = new double[iRows];
     stPlotXY.dZ  = new double[iRows];
     stPlotXY.sZ  = new String[iRows];
     stPlotXY.stSymbols   = new plotSymbolStruct[iRows];
     iRows = 0;
     for (int j = 0; j < stData.iRows; j++)
     {
	     // The distance to the pivot is worked out for every row, including rows the filters drop.
	     iGreaterThan5km = isGreaterThan5km(stData.depth[j],stData.dLatitude[j],stData.dLongitude[j]);
	     //
	      switch (iPanel)
	      {
	         case _MAGNITUDE :
	     		 dData = stData.mag[j];
	     		 break;
	         case _DATE :
	         	 iDum = quakePlotConstants.setDate(stData.ts[j]);
		         dData = iDum[0] * 100 + iDum[1];
	     		 break;
	         case _DEPTH :
	     		 dData = stData.depth[j];
	     		 break;
	      }
          iFlag = -1;
	      if (isDate(stData.ts[j]))
              {
		 if (isData(stData.src[j]))
		 {
		   if (isDepth(stData.depth[j],dData)) iFlag = 1;
                 }
              }
	      // The bound check keeps the second pass inside the arrays sized by the first.
	      if ((iFlag == 1) && (iRows < stPlotXY.iRows))
	      {
	       stPlotXY.depths[iRows] = stData.depth[j];
	       stPlotXY.dZ[iRows]  = stData.depth[j];
	       stPlotXY.dY[iRows]  = stData.dLatitude[j];
	       stPlotXY.dX[iRows]  = stData.dLongitude[j];
	       stPlotXY.sZ[iRows]  = new String("");
	       int iSensor = -1;
	       // Only the exact source "CO2 Sensor Array" gets the sensor symbol; rows from every
	       // other source use their bin's own symbol.
	       if (stData.src[j].equals("CO2 Sensor Array")) iSensor = 1;
	       //
           iFilt = getFilter(stData.depth[j],dData);
	       // Rows that reach this point passed isDepth with the same legend and value, so
	       // getFilter returns a real bin index for them.
	       if (iFilt == 999)
		   {
             stPlotXY.stSymbols[iRows]  = plotSymbol.getPlotSymbolStructure(1,0,
                            	                                                 iRed,iGreen,iBlue,"NONE");
	       }
	      else
	      {
		 stPlotXY.sZ[iRows] = new String(stLegend.stItem[iFilt].symbol);
		 if (iSensor == -1)
		   {
		     stPlotXY.stSymbols[iRows]  = plotSymbol.getPlotSymbolStructure(1,
                            	                                                    stLegend.stItem[iFilt].iSymbol,
                                                                                       stLegend.stItem[iFilt].iRed,
                                                                                       stLegend.stItem[iFilt].iGreen,
                                                                                       stLegend.stItem[iFilt].iBlue,
                                                                                       stLegend.stItem[iFilt].symbol);
		   }
	     else
	       {
	         // sensor events: symbol 2, filled only within 5 km of the pivot
	         if (iGreaterThan5km == -1)
	         {
		  // Sensor rows keep their bin's color and label but always use TRIANGLE. The
		  // isGreaterThan5km result only switches the first argument between 1 and 0.
		  stPlotXY.stSymbols[iRows]  = plotSymbol.getPlotSymbolStructure(1,
                            	                                                 quakePlotConstants.TRIANGLE,
                                                                                stLegend.stItem[iFilt].iRed,
                                                                                stLegend.stItem[iFilt].iGreen,
                                                                                stLegend.stItem[iFilt].iBlue,
                                                                                stLegend.stItem[iFilt].symbol); 
		               
		 }
		 else
		 {
                  stPlotXY.stSymbols[iRows]  = plotSymbol.getPlotSymbolStructure(0,
                            	                                                quakePlotConstants.TRIANGLE,
                                                                               stLegend.stItem[iFilt].iRed,
                                                                               stLegend.stItem[iFilt].iGreen,
                                                                               stLegend.stItem[iFilt].iBlue,
                                                                               stLegend.stItem[iFilt].symbol); 
		  }
		      
               }
               }
	       // iRows advances only for stored rows, so the arrays have no gaps.
	       iRows++;
	      }
	 }
 }
  //
return;
}
//
private int isGreaterThan5km(
		double dDepth, double dLat, double dLong) {
		// Returns 1 when the straight-line distance from a fixed surface pivot to the event is at
		// least 5 km, and -1 otherwise. The surface arc uses the haversine formula with an Earth
		// radius of 6373 km, and depth is added as a perpendicular leg. Example: an event at the
		// pivot 3 km deep lies 3 km away, giving -1; an event 3 km away at the surface and 4 km
		// deep lies 5 km away, giving 1.
		int iFlag = -1;
               //
        	   double dPivotLat  = 37.3105345;  // center pivot Latitude
        	   double dPivotLong  = -97.4418;  // center pivot Longitude
        	   double R    = 6373;  // Earth Radius (km);
               double R1   = 0.0;
        	   double dLat1  = 0.0;
        	   double dLong1 = 0.0;
        	   double dTmp   = 0.0;
        	   double dZ     = 0.0;
        	   //
          	   dZ = Math.abs(dDepth);
          	   dZ = dZ * dZ;
          	   //
        	   dLong1 = Math.PI * (dLong  - dPivotLong) / 180.0;
        	   dLat1  = Math.PI * (dLat  - dPivotLat) / 180.0;
        	   //
        	   dTmp = Math.sin(dLat1 /2) * Math.sin(dLat1/2) +
        	          Math.cos(Math.PI * dPivotLat / 180.0) * Math.cos(Math.PI * dLat / 180.0) *
        	          Math.sin(dLong1/2) * Math.sin(dLong1/2);
        	   // This is the central angle between the two points; multiplying it by the radius
        	   // gives the arc length in km.
        	   dTmp = 2 * Math.atan2(Math.sqrt(dTmp),Math.sqrt(1-dTmp));
        	   //
                   R1   = R * dTmp;
        	   dTmp = R1 * R1 + dZ;
        	   R1   = Math.sqrt(dTmp);
            	   //
                   if (R1 >= 5.0) iFlag = 1;
                   //
		 return iFlag;
         }
	 //
private void modifyTime() {  
    // Reads both date rows into tsStart and tsEnd, updates the third title, then rebuilds legend
    // and points through setFilter. If a row fails to parse, the error is printed and the previous
    // timestamp for that side is kept. The seconds may be whole or carry a fraction, so 09 gives
    // 9 s and 09.5 gives 9.5 s, as Timestamp.toString writes them into the fields.
	String sData = "";
	//
    sData = new String(txtYYYYs.getText() + "-" + txtMMs.getText() + "-" + txtDDs.getText() + " " +
	                txtHHs.getText() + ":"   + txtmms.getText() + ":" + txtssSs.getText());
    try
    {
    // Timestamp.valueOf expects yyyy-mm-dd hh:mm:ss with an optional fraction, and the fields are
    // joined in exactly that order.
    tsStart  = Timestamp.valueOf(sData);
    }  catch(IllegalArgumentException e) {e.printStackTrace();}
    //
    sData = new String(txtYYYYe.getText() + "-" + txtMMe.getText() + "-" + txtDDe.getText() + " " +
	                     txtHHe.getText() + ":" + txtmme.getText() + ":" + txtssSe.getText());
    try
    {
    tsEnd = Timestamp.valueOf(sData);
    }  catch(IllegalArgumentException e) {e.printStackTrace();}
    //
    sTitle3 = new String(tsStart.toString() + " to " + tsEnd.toString());
    // The field and stPlotXY take the new range text, and the plots receive it with stPlotXY
    // through setFilter's setData calls.
    txtTitle3.setText(sTitle3);
    stPlotXY.sTitle3 = new String(sTitle3);
    //
    setFilter();
    //
    return;
	 }
	//
private void setFilter() {
	// Runs the legend method for the current iPanel again. That method also rebuilds the points
	// and refreshes every plot. Any other iPanel value does nothing.
	switch(iPanel)
	{
	case _MAGNITUDE :
		getMagnitudeLegend();
		break;
	case _DATE :
		getDateLegend();
		break;
	case _DEPTH :
		getDepthLegend();
		break;
	}
	return;
	}	  
      //
private void display_plot() {
	// All three frames share the same notifier and stPlotXY. Wells, sensors and grid go only to
	// the 2D and 3D frames, and the histogram is given the label "3D".
	plotXY = new plotXYFrame(notifier,0,stPlotXY,stWells,stSensor,stGrid);
	//
	plotXYZ = new plotXYZFrame(notifier,0,stPlotXY,stWells,stSensor,stGrid);
	//
	plotXYH = new plotXYHistogramFrame(notifier,0,stPlotXY,"3D");
	//
	return;
	 }
      //
private void createPDF() {	
	// For each plot still held, writes an image file and an HTML file into sPath, named sName plus
	// a suffix. Example: KS_Earthquake_2D, KS_Earthquake_3D and KS_Earthquake_HIST.
	if (plotXY != null)
	  {
		quakeIO_Files.createImage(sPath,sName + "_2D", plotXY.getImage());
		quakeIO_Files.createHTML(sPath,sName + "_2D");
	  }
	//
	if (plotXYZ != null)
	  {
		quakeIO_Files.createImage(sPath,sName + "_3D", plotXYZ.getImage());
		quakeIO_Files.createHTML(sPath,sName + "_3D");
	  }
	//
	if (plotXYH != null)
	  {
	   quakeIO_Files.createImage(sPath,sName + "_HIST", plotXYH.getImage());
	  quakeIO_Files.createHTML(sPath,sName + "_HIST");
	  }
	//
		return;
	    }
      //
public void actionPerformed(ActionEvent e) {
    // Reset writes the original range into the fields and then parses them as if they had been
    // typed. The timestamps, the third title and the plots all return to the loaded range.
    if (e.getSource() == btnReset) 
	{
		setDateTime(START,tsSo);
		setDateTime(END,tsEo);
	    modifyTime();
	}
    //
    if (e.getSource() == btnModify) modifyTime();
    //
	if (e.getSource() == rbBoth) 
	{
		// Source buttons change only iData and keep the current coloring, so they go through
		// setFilter.
		iData = _BOTH;
		setFilter();
	}
	if (e.getSource() == rbUSGS) 
	{
		iData = _USGS;
		setFilter();
	}
	if (e.getSource() == rbKGS) 
	{
		iData = _KGS;
		setFilter();
	}
	//
	if (e.getSource() == rbMag) 
	{
		// Coloring buttons set iPanel first, because addData and the bin tests read it during the
		// rebuild.
		iPanel = quake3DPlotControlFrame._MAGNITUDE;
		getMagnitudeLegend();
	}
	if (e.getSource() == rbDepth) 
	{
		iPanel = quake3DPlotControlFrame._DEPTH;
		getDepthLegend();
	}
	if (e.getSource() == rbDate) 
	{
		iPanel = quake3DPlotControlFrame._DATE;
		getDateLegend();
	}
	//
	if (e.getSource() == rbON) 
	{
		// Layer switches go only to the 2D and 3D frames; the histogram is not told.
		plotXY.setStatus(quake3DPlotControlFrame._ON);
		plotXYZ.setStatus(quake3DPlotControlFrame._ON);
	}
	if (e.getSource() == rbOFF) 
	{
		plotXY.setStatus(quake3DPlotControlFrame._OFF);
		plotXYZ.setStatus(quake3DPlotControlFrame._OFF);
	}
	//
	if (e.getSource() == rbTRSON) 
	{
		plotXY.setGrid(quake3DPlotControlFrame._ON);
		plotXYZ.setGrid(quake3DPlotControlFrame._ON);
	}
	if (e.getSource() == rbTRSOFF) 
	{
		plotXY.setGrid(quake3DPlotControlFrame._OFF);
		plotXYZ.setGrid(quake3DPlotControlFrame._OFF);
	}
	//
	if (e.getSource() == mPDF) 
	{
		// The first PDF request sets the folder to the home directory; later requests reuse the
		// folder chosen last. update handles the choice on the "Directory Path Selected" message.
		if (sPath.length() == 0) sPath = quakeIO_Files.getHomeDir();
		sName = new String("KS_Earthquake");
		pSearch = new  guiSearchDirectoryFrame(notifier, sPath, sName, ".png");
	}
	//
	if (e.getSource() == mExit) close();
	//
    return;
	    }
	  //
protected void focusLost(FocusEvent e) {
    // Applies an edited title, axis label or axis limit. Titles and labels go straight into
    // stPlotXY and to every open plot. Limit fields are checked against their partner field, and a
    // failure restores the stored value and shows an error dialog. focusLostTime handles date
    // fields first, so one call serves every text field.
    int iFound = 0;
    String sMsg = new String("");
    String sTmp   = "";
    String sValue = "";
    String sTmp1 = "";
    int iTmp = 0;
    double dTmp1  = 0.0;
    //
    focusLostTime(e);
	if (e.getSource() == txtTitle1) 
	{
		stPlotXY.sTitle1 = new String(txtTitle1.getText());
		if (plotXY != null)  plotXY.setTitle1(stPlotXY.sTitle1);
		if (plotXYZ != null) plotXYZ.setTitle1(stPlotXY.sTitle1);
		if (plotXYH != null) plotXYH.setTitle1(stPlotXY.sTitle1);
	}
	if (e.getSource() == txtTitle2) 
	{
		stPlotXY.sTitle2 = new String(txtTitle2.getText());
		if (plotXY != null)  plotXY.setTitle2(stPlotXY.sTitle2);
		if (plotXYZ != null) plotXYZ.setTitle2(stPlotXY.sTitle2);
		if (plotXYH != null) plotXYH.setTitle2(stPlotXY.sTitle2);
	}
	if (e.getSource() == txtTitle3) 
	{
		stPlotXY.sTitle3 = new String(txtTitle3.getText());
		if (plotXY != null)  plotXY.setTitle3(stPlotXY.sTitle3);
		if (plotXYZ != null) plotXYZ.setTitle3(stPlotXY.sTitle3);
		if (plotXYH != null) plotXYH.setTitle3(stPlotXY.sTitle3);
	}
	//
	if (e.getSource() == txtXAxis) 
	{
		// A label edit re-sends the stored limits along with the new name; the setters take the
		// maximum before the minimum.
		stPlotXY.sXAxis = new String(txtXAxis.getText());
		if (plotXY != null)  plotXY.setXAxis(stPlotXY.sXAxis,
				                                 stPlotXY.iXLog,
                                                     stPlotXY.dXMaximum,stPlotXY.dXMinimum,
                                                     stPlotXY.dXIncrement,stPlotXY.iXCycles);
		if (plotXYZ != null) plotXYZ.setXAxis(stPlotXY.sXAxis,
				                              stPlotXY.iXLog,
                                                  stPlotXY.dXMaximum,stPlotXY.dXMinimum,
                                                  stPlotXY.dXIncrement,stPlotXY.iXCycles);
		if (plotXYH != null) plotXYH.setXAxis(stPlotXY.sXAxis,
				                              stPlotXY.iXLog,
                                                  stPlotXY.dXMaximum,stPlotXY.dXMinimum,
                                                  stPlotXY.dXIncrement,stPlotXY.iXCycles);
	}
	if (e.getSource() == txtXMin) 
	{
		iFound = 1;
		sValue = txtXMin.getText();
		sMsg = new String("X-Minimum Value is a Numeric Field");
		sTmp  = txtXMin.getText();
		sTmp1 = txtXMax.getText();
		// If the minimum and maximum texts are identical, or the minimum is numerically above the
		// maximum, this field is restored from stPlotXY. sValue is set to "A" so the numeric test
		// below fails and the dialog shows this message. Example: a minimum of -97.0 with a
		// maximum of -98.0 is rejected.
		if (sTmp.equals(sTmp1))
        {
			txtXMin.setText("" + stPlotXY.dXMinimum);
			sValue = new String("A");
			sMsg = new String("X-Minimum Value can not equal X-Maximum Value");
		}		
		if (cmnString.isNumeric(sTmp) && cmnString.isNumeric(sTmp1))
		{
		   if (cmnString.stringToDouble(sTmp) > cmnString.stringToDouble(sTmp1))
		   {
			txtXMin.setText("" + stPlotXY.dXMinimum);
			sValue = new String("A");
			sMsg = new String("X-Minimum Value can not be greater than X-Maximum Value");
		   }
		}		
	}
	if (e.getSource() == txtXMax) 
	{
		iFound = 1;
		sValue = txtXMax.getText();
		sMsg = new String("X-Maximum Value is a Numeric Field");
		sTmp  = txtXMin.getText();
		sTmp1 = txtXMax.getText();
		// The maximum field runs the same two checks, comparing the minimum field's text with its
		// own.
		if (sTmp.equals(sTmp1))
        {
			txtXMax.setText("" + stPlotXY.dXMaximum);
			sValue = new String("A");
			sMsg = new String("X-Minimum Value can not equal X-Maximum Value");
		}		
		if (cmnString.isNumeric(sTmp) && cmnString.isNumeric(sTmp1))
		{
		   if (cmnString.stringToDouble(sTmp) > cmnString.stringToDouble(sTmp1))
		   {
			txtXMax.setText("" + stPlotXY.dXMaximum);
			sValue = new String("A");
			sMsg = new String("X-Minimum Value can not be greater than X-Maximum Value");
		   }
		}		
	}
	if (e.getSource() == txtXIncr) 
	{
		iFound = 1;
		sValue = txtXIncr.getText();
		sMsg = new String("X-Increment Value is a Numeric Field");
		sTmp  = txtXIncr.getText();
		// Only the exact texts "0" and "0.0" count as zero here; any other text goes on to the
		// numeric test.
		if (sTmp.equals("0.0") || sTmp.equals("0"))
        {
			txtXIncr.setText("" + stPlotXY.dXIncrement);
			if (stPlotXY.iXLog == _ON) txtYIncr.setText("" + stPlotXY.iXCycles);
			sValue = new String("A");
			sMsg = new String("X-Increment Value can not be 0");
		}		
	}
	//
	if (e.getSource() == txtYAxis) 
	{
		stPlotXY.sYAxis = new String(txtYAxis.getText());
		if (plotXY != null)  plotXY.setYAxis(stPlotXY.sYAxis,
				                                 stPlotXY.iYLog,
                                                     stPlotXY.dYMaximum,stPlotXY.dYMinimum,
                                                     stPlotXY.dYIncrement,stPlotXY.iYCycles);
		if (plotXYZ != null) plotXYZ.setYAxis(stPlotXY.sYAxis,
				                              stPlotXY.iYLog,
                                                  stPlotXY.dYMaximum,stPlotXY.dYMinimum,
                                                  stPlotXY.dYIncrement,stPlotXY.iYCycles);
		if (plotXYH != null) plotXYH.setYAxis(stPlotXY.sYAxis,
				                              stPlotXY.iYLog,
                                                  stPlotXY.dYMaximum,stPlotXY.dYMinimum,
                                                  stPlotXY.dYIncrement,stPlotXY.iYCycles);
	}
	if (e.getSource() == txtYMin) 
	{
		iFound = 1;
		sValue = txtYMin.getText();
		sMsg = new String("Y-Minimum Value is a Numeric Field");
		sTmp  = txtYMin.getText();
		sTmp1 = txtYMax.getText();
		if (sTmp.equals(sTmp1))
        {
			txtYMin.setText("" + stPlotXY.dYMinimum);
			sValue = new String("A");
			sMsg = new String("Y-Minimum Value can not equal Y-Maximum Value");
		}		
		if (cmnString.isNumeric(sTmp) && cmnString.isNumeric(sTmp1))
		{
		   if (cmnString.stringToDouble(sTmp) > cmnString.stringToDouble(sTmp1))
		   {
			txtYMin.setText("" + stPlotXY.dYMinimum);
			sValue = new String("A");
			sMsg = new String("Y-Minimum Value can not be greater than Y-Maximum Value");
		   }
		}		
	}
	if (e.getSource() == txtYMax) 
	{
		iFound = 1;
		sValue = txtYMax.getText();
		sMsg = new String("Y-Maximum Value is a Numeric Field");
		sTmp  = txtYMin.getText();
		sTmp1 = txtYMax.getText();
		if (sTmp.equals(sTmp1))
        {
			txtYMax.setText("" + stPlotXY.dYMaximum);
			sValue = new String("A");
			sMsg = new String("Y-Minimum Value can not equal Y-Maximum Value");
		}		
		if (cmnString.isNumeric(sTmp) && cmnString.isNumeric(sTmp1))
		{
		   if (cmnString.stringToDouble(sTmp) > cmnString.stringToDouble(sTmp1))
		   {
			txtYMax.setText("" + stPlotXY.dYMaximum);
			sValue = new String("A");
			sMsg = new String("Y-Minimum Value can not be greater than Y-Maximum Value");
		   }
		}		
	}
	if (e.getSource() == txtYIncr) 
	{
		iFound = 1;
		sValue = txtYIncr.getText();
		sMsg = new String("Y-Increment Value is a Numeric Field");
		sTmp  = txtYIncr.getText();
		if (sTmp.equals("0.0") || sTmp.equals("0"))
        {
			txtYIncr.setText("" + stPlotXY.dYIncrement);
			if (stPlotXY.iYLog == _ON) txtYIncr.setText("" + stPlotXY.iYCycles);
			sValue = new String("A");
			sMsg = new String("Y-Increment Value can not be 0");
		}		
	}
	//
	if (e.getSource() == txtZAxis) 
	{
		// The Z label goes only to the 3D and histogram frames.
		stPlotXY.sZAxis = new String(txtZAxis.getText());
		if (plotXYZ != null) plotXYZ.setZAxis(stPlotXY.sZAxis,
				                              stPlotXY.iZLog,
                                                  stPlotXY.dZMaximum,stPlotXY.dZMinimum,
                                                  stPlotXY.dZIncrement,stPlotXY.iZCycles);
		if (plotXYH != null) plotXYH.setZAxis(stPlotXY.sZAxis,
				                              stPlotXY.iZLog,
                                                  stPlotXY.dZMaximum,stPlotXY.dZMinimum,
                                                  stPlotXY.dZIncrement,stPlotXY.iZCycles);
	}
	if (e.getSource() == txtZMin) 
	{
		iFound = 1;
		sValue = txtZMin.getText();
		sMsg = new String("Z-Minimum Value is a Numeric Field");
		sTmp  = txtZMin.getText();
		sTmp1 = txtZMax.getText();
		if (sTmp.equals(sTmp1))
        {
			// Identical Z texts restore both Z fields, not only the one that was edited.
			txtZMin.setText("" + stPlotXY.dZMinimum);
			txtZMax.setText("" + stPlotXY.dZMaximum);
			sValue = new String("A");
			sMsg = new String("Z-Minimum Value can not equal Z-Maximum Value");
		}		
		if (cmnString.isNumeric(sTmp) && cmnString.isNumeric(sTmp1))
		{
		   if (cmnString.stringToDouble(sTmp) > cmnString.stringToDouble(sTmp1))
		   {
			txtZMin.setText("" + stPlotXY.dZMinimum);
			sValue = new String("A");
			sMsg = new String("Z-Minimum Value can not be greater than Z-Maximum Value");
		   }
		}		
	}
	if (e.getSource() == txtZMax) 
	{
		iFound = 1;
		sValue = txtZMax.getText();
		sMsg = new String("Z-Maximum Value is a Numeric Field");
		sTmp  = txtZMin.getText();
		sTmp1 = txtZMax.getText();
		if (sTmp.equals(sTmp1))
        {
			txtZMin.setText("" + stPlotXY.dZMinimum);
			txtZMax.setText("" + stPlotXY.dZMaximum);
			sValue = new String("A");
			sMsg = new String("Z-Minimum Value can not equal Z-Maximum Value");
		}		
		if (cmnString.isNumeric(sTmp) && cmnString.isNumeric(sTmp1))
		{
		   if (cmnString.stringToDouble(sTmp) > cmnString.stringToDouble(sTmp1))
		   {
			txtZMax.setText("" + stPlotXY.dZMaximum);
			sValue = new String("A");
			sMsg = new String("Z-Minimum Value can not be greater than Z-Maximum Value");
		   }
		}		
	}
	if (e.getSource() == txtZIncr) 
	{
		iFound = 1;
		sValue = txtZIncr.getText();
		sMsg = new String("Z-Increment Value is a Numeric Field");
		sTmp  = txtZIncr.getText();
		if (sTmp.equals("0.0") || sTmp.equals("0"))
        {
			txtZIncr.setText("" + stPlotXY.dZIncrement);
			if (stPlotXY.iZLog == _ON) txtZIncr.setText("" + stPlotXY.iZCycles);
			sValue = new String("A");
			sMsg = new String("Z-Increment Value can not be 0");
		}		
	}
	//
	if (iFound == 1)
	{
	 // iFound marks a limit field. sValue holds its text, or "A" after a failed range check, so
	 // one dialog path reports both kinds of error.
	 if (!cmnString.isNumeric(sValue))
	 {
		JOptionPane.showMessageDialog(null,sMsg,
			                           "ERROR",JOptionPane.ERROR_MESSAGE);
		// The rejected field gets its stored value back.
		JTextField[] txtLimit = {txtXMin, txtXMax, txtXIncr, txtYMin, txtYMax, txtYIncr, txtZMin, txtZMax, txtZIncr};
		// The two arrays are in the same order, so index i pairs each field with its stored
		// stPlotXY value.
		double[] dLimit = {stPlotXY.dXMinimum, stPlotXY.dXMaximum, stPlotXY.dXIncrement, stPlotXY.dYMinimum, stPlotXY.dYMaximum,
		                   stPlotXY.dYIncrement, stPlotXY.dZMinimum, stPlotXY.dZMaximum, stPlotXY.dZIncrement};
		for (int i = 0; i < txtLimit.length; i++)
			if (e.getSource() == txtLimit[i]) txtLimit[i].setText("" + dLimit[i]);
	 }
	 else
	 {
	  if ((e.getSource() == txtXMin) || (e.getSource() == txtXMax) ||
		  (e.getSource() == txtXIncr))
	  {
	  if (e.getSource() == txtXMin)
	  {
			 // With log scaling on, the minimum snaps down to a power of ten and the maximum sits
			 // iXCycles decades above it. Example: 250 gives log 2.40, truncated to 2, so the
			 // minimum becomes 100 and with one cycle the maximum becomes 1000. 0.05 gives -1.30,
			 // lowered to -2.30 and truncated to -2, so the minimum becomes 0.01.
			 stPlotXY.dXMinimum = cmnString.stringToDouble(txtXMin.getText());
			 if (iXLog == _ON)
	    	 {
			 dTmp1 = Math.log(stPlotXY.dXMinimum) / Math.log(10.0);
			 if (dTmp1 < 0.0) dTmp1 = dTmp1 -1;
			 iTmp = (int)dTmp1;
			 stPlotXY.dXMinimum = Math.pow(10.0,iTmp);
			 txtXMin.setText("" + stPlotXY.dXMinimum);
			 iTmp = iTmp + stPlotXY.iXCycles;
			 stPlotXY.dXMaximum = Math.pow(10.0,iTmp);
			 txtXMax.setText("" + stPlotXY.dXMaximum);
	         } 
	  }
	  //
	  if (e.getSource() == txtXMax)
	  {
			 stPlotXY.dXMaximum = cmnString.stringToDouble(txtXMax.getText());
	  }
	  //
	  if (e.getSource() == txtXIncr)
	  {
		     dTmp1 = cmnString.stringToDouble(txtXIncr.getText());
		     // In linear mode the value is the tick increment. In log mode it is read as a whole
		     // number of decades, so 2.7 becomes 2 cycles.
		     if (iXLog == _OFF) 
		     {
		       stPlotXY.dXIncrement = dTmp1;
		     }
		     else
		     {
		    	 stPlotXY.iXCycles = (int)dTmp1;
		    	 txtXIncr.setText("" + stPlotXY.iXCycles);
		     }
		     if (iXLog == _ON)
	    	 {
			 // The maximum is worked out again from the minimum's decade plus the cycle count.
			 iTmp = (int)(Math.log(stPlotXY.dXMinimum) / Math.log(10.0));
			 iTmp = iTmp + stPlotXY.iXCycles;
			 stPlotXY.dXMaximum = Math.pow(10.0,iTmp);
			 txtXMax.setText("" + stPlotXY.dXMaximum);
	         }
	  }
	  // Every X limit change, whether typed or snapped, is sent to all three plots.
	  if (plotXY != null)  plotXY.setXAxis(stPlotXY.sXAxis,
			                               stPlotXY.iXLog,
			                               stPlotXY.dXMaximum,stPlotXY.dXMinimum,
			                               stPlotXY.dXIncrement,stPlotXY.iXCycles);
	  if (plotXYZ != null)  plotXYZ.setXAxis(stPlotXY.sXAxis,
			                                 stPlotXY.iXLog,
				                             stPlotXY.dXMaximum,stPlotXY.dXMinimum,
				                             stPlotXY.dXIncrement,stPlotXY.iXCycles);
	  if (plotXYH != null)  plotXYH.setXAxis(stPlotXY.sXAxis,
			                                 stPlotXY.iXLog,
			                                 stPlotXY.dXMaximum,stPlotXY.dXMinimum,
			                                 stPlotXY.dXIncrement,stPlotXY.iXCycles);
	        //
	  }
	  //
	  if ((e.getSource() == txtYMin) || (e.getSource() == txtYMax) ||
		  (e.getSource() == txtYIncr))
	  {
	  if (e.getSource() == txtYMin)
	  {
			 stPlotXY.dYMinimum = cmnString.stringToDouble(txtYMin.getText());
			 if (iYLog == _ON)
	    	 {
			 dTmp1 = Math.log(stPlotXY.dYMinimum) / Math.log(10.0);
			 if (dTmp1 < 0.0) dTmp1 = dTmp1 - 1;
			 iTmp = (int)dTmp1;
			 stPlotXY.dYMinimum = Math.pow(10.0,iTmp);
			 txtYMin.setText("" + stPlotXY.dYMinimum);
			 iTmp = iTmp + stPlotXY.iYCycles;
			 stPlotXY.dYMaximum = Math.pow(10.0,iTmp);
			 txtYMax.setText("" + stPlotXY.dYMaximum);
	         } 
	  }
	  //
	  if (e.getSource() == txtYMax)
	  {
			 stPlotXY.dYMaximum = cmnString.stringToDouble(txtYMax.getText());
	  }
	  //
	  if (e.getSource() == txtYIncr)
	  {
		     dTmp1 = cmnString.stringToDouble(txtYIncr.getText());
		     if (iYLog == _OFF) 
		     {
		       stPlotXY.dYIncrement = dTmp1;
		     }
		     else
		     {
		    	 stPlotXY.iYCycles = (int)dTmp1;
		    	 txtYIncr.setText("" + stPlotXY.iYCycles);
		     }
		     if (iYLog == _ON)
	    	 {
			 iTmp = (int)(Math.log(stPlotXY.dYMinimum) / Math.log(10.0));
			 iTmp = iTmp + stPlotXY.iYCycles;
			 stPlotXY.dYMaximum = Math.pow(10.0,iTmp);
			 txtYMax.setText("" + stPlotXY.dYMaximum);
	         }
	  }
 	  // Y limit changes are sent to all three plots in the same way.
 	  if (plotXY != null)  plotXY.setYAxis(stPlotXY.sYAxis,
			                               stPlotXY.iYLog,
			                               stPlotXY.dYMaximum,stPlotXY.dYMinimum,
			                               stPlotXY.dYIncrement,stPlotXY.iYCycles);
	  if (plotXYZ != null)  plotXYZ.setYAxis(stPlotXY.sYAxis,
		                                 stPlotXY.iYLog,
			                             stPlotXY.dYMaximum,stPlotXY.dYMinimum,
			                             stPlotXY.dYIncrement,stPlotXY.iYCycles);
	  if (plotXYH != null)  plotXYH.setYAxis(stPlotXY.sYAxis,
		                                 stPlotXY.iYLog,
			                             stPlotXY.dYMaximum,stPlotXY.dYMinimum,
			                             stPlotXY.dYIncrement,stPlotXY.iYCycles);
	  //
	  }
	  if ((e.getSource() == txtZMin) || (e.getSource() == txtZMax) ||
		  (e.getSource() == txtZIncr))
	  {
	  if (e.getSource() == txtZMin)
	  {
			 stPlotXY.dZMinimum = cmnString.stringToDouble(txtZMin.getText());
		   	 if (iZLog == _ON)
	    	 {
			     dTmp1 = Math.log(stPlotXY.dZMinimum) / Math.log(10.0);
			     if (dTmp1 < 0.0) dTmp1 = dTmp1 - 1;
			     iTmp = (int)dTmp1;
			     stPlotXY.dZMinimum = Math.pow(10.0,iTmp);
			     txtZMin.setText("" + stPlotXY.dZMinimum);
			     iTmp = iTmp + stPlotXY.iZCycles;
			     stPlotXY.dZMaximum = Math.pow(10.0,iTmp);
			     txtZMax.setText("" + stPlotXY.dZMaximum);
	        } 
	  }
	  //
	  if (e.getSource() == txtZMax)
	  {
			 stPlotXY.dZMaximum = cmnString.stringToDouble(txtZMax.getText());
	  }
	  //
	  if (e.getSource() == txtZIncr)
	  {
		     dTmp1 = cmnString.stringToDouble(txtZIncr.getText());
		     if (iZLog == _OFF) 
		     {
		       stPlotXY.dZIncrement = dTmp1;
		     }
		     else
		     {
		    	 stPlotXY.iZCycles = (int)dTmp1;
		    	 txtZIncr.setText("" + stPlotXY.iZCycles);
		     }
		     if (iZLog == _ON)
	    	 {
			 iTmp = (int)(Math.log(stPlotXY.dZMinimum) / Math.log(10.0));
			 iTmp = iTmp + stPlotXY.iZCycles;
			 stPlotXY.dZMaximum = Math.pow(10.0,iTmp);
			 txtZMax.setText("" + stPlotXY.dZMaximum);
	         }
	  }
	  //
	  switch (iPanel)
	  {
      // Z limit changes are not sent as axis settings. Instead the legend and points are rebuilt,
      // because isDepth filters on the Z range and the depth legend takes its bins from it.
      case _MAGNITUDE :
    	  getMagnitudeLegend();
          break;
      case _DATE :
          getDateLegend();
          break;
      case _DEPTH :
    	  getDepthLegend();
          break;
	   }
	  }
	 }
	}
	  return;
	    }
	  //
protected void focusLostTime(FocusEvent e) {
    // Checks a single date or time field when it loses focus; nothing is applied until Modify or
    // Reset. A non-numeric entry shows a dialog, and an out-of-range number is replaced without
    // one. In both cases the whole row is rewritten from tsStart or tsEnd, so other unapplied
    // edits in that row are lost as well.
    int iFound = 0;
    int iLen = 0;
    int iStartEnd = -1;
    int iTmp1 = 1;
    String sMsg = new String("");
    String sTmp   = new String("");
    int iTmp = 0;
    double dTmp1  = 0.0;
	//
	if (e.getSource() == txtYYYYs) 
	{
		// iDate records the row and iStartEnd the part of the date, and together they choose the
		// checks below.
		iDate = START;
		iStartEnd = YEAR;
		iFound = 1;
		sTmp  = new String(txtYYYYs.getText().trim());
		iLen  = sTmp.length();
		sMsg = new String("Start Year Value is a Numeric Field");
	}
	if (e.getSource() == txtMMs) 
	{
		iDate = START;
		iStartEnd = MONTH;
		iFound = 1;
		sTmp  = new String(txtMMs.getText().trim());
		iLen  = sTmp.length();
		sMsg = new String("Start Month Value is a Numeric Field");		
	}
	if (e.getSource() == txtDDs) 
	{
		iDate = START;
		iStartEnd = DAY;
		iFound = 1;
		sTmp  = new String(txtDDs.getText().trim());
		iLen  = sTmp.length();
		sMsg = new String("Start Day Value is a Numeric Field");		
	}
	if (e.getSource() == txtHHs) 
	{
		iDate = START;
		iStartEnd = HOUR;
		iFound = 1;
		sTmp  = new String(txtHHs.getText().trim());
		iLen  = sTmp.length();
		sMsg = new String("Start Hour Value is a Numeric Field");		
	}
	if (e.getSource() == txtmms) 
	{
		iDate = START;
		iStartEnd = MIN;
		iFound = 1;
		sTmp  = new String(txtmms.getText().trim());
		iLen  = sTmp.length();
		sMsg = new String("Start Minutes Value is a Numeric Field");		
	}
	if (e.getSource() == txtssSs) 
	{
		iDate = START;
		iStartEnd = SEC;
		iFound = 1;
		sTmp  = new String(txtssSs.getText().trim());
		iLen  = sTmp.length();
		sMsg = new String("Start Seconds Value is a Numeric Field");		
	}
	//
	if (e.getSource() == txtYYYYe) 
	{
		iDate = END;
		iStartEnd = YEAR;
		iFound = 1;
		sTmp  = new String(txtYYYYe.getText().trim());
		iLen  = sTmp.length();
		sMsg = new String("Emd Year Value is a Numeric Field");
	}
	if (e.getSource() == txtMMe) 
	{
		iDate = END;
		iStartEnd = MONTH;
		iFound = 1;
		sTmp  = new String(txtMMe.getText().trim());
		iLen  = sTmp.length();
		sMsg = new String("End Month Value is a Numeric Field");		
	}
	if (e.getSource() == txtDDe) 
	{
		iDate = END;
		iStartEnd = DAY;
		iFound = 1;
		sTmp  = new String(txtDDe.getText().trim());
		iLen  = sTmp.length();
		sMsg = new String("End Day Value is a Numeric Field");		
	}
	if (e.getSource() == txtHHe) 
	{
		iDate = END;
		iStartEnd = HOUR;
		iFound = 1;
		sTmp  = new String(txtHHe.getText().trim());
		iLen  = sTmp.length();
		sMsg = new String("End Hour Value is a Numeric Field");		
	}
	if (e.getSource() == txtmme) 
	{
		iDate = END;
		iStartEnd = MIN;
		iFound = 1;
		sTmp  = new String(txtmme.getText().trim());
		iLen  = sTmp.length();
		sMsg = new String("End Minutes Value is a Numeric Field");		
	}
	if (e.getSource() == txtssSe) 
	{
		iDate = END;
		iStartEnd = SEC;
		iFound = 1;
		sTmp  = new String(txtssSe.getText().trim());
		iLen  = sTmp.length();
		sMsg = new String("End Seconds Value is a Numeric Field");		
	}
	//
	if (iFound == 1)
	{
	 if (!cmnString.isNumeric(sTmp))
	 {
		JOptionPane.showMessageDialog(null,sMsg,
			                           "ERROR",JOptionPane.ERROR_MESSAGE);
		// If tsStart or tsEnd is null, setDateTime leaves the fields unchanged.
		switch(iDate)
		{
		case START :
			setDateTime(START,tsStart);
			break;
		case END :
			setDateTime(END,tsEnd);
			break;
		}
	 }
	 else
	 {
     // Seconds are read as a double so a fraction such as 09.5 is allowed; the other parts are
     // read as integers.
     if (cmnString.isNumeric(sTmp))
     {
      switch(iStartEnd)
      {
       case YEAR :
       case MONTH :
       case DAY :
       case HOUR :
       case MIN :
    	    iTmp = cmnString.stringToInt(sTmp);
    	    break;
       case SEC :
            dTmp1 = cmnString.stringToDouble(sTmp);
            break;
      }
     }
	 //
	  switch(iDate)
	  {
	  case START :
	   switch(iStartEnd)
	   {
	    // The year must be exactly four characters. Month 1 to 12, day 1 to 31, hour 0 to 23 and
	    // minute 0 to 59 allow at most two characters. Seconds run from 0 up to, but not
	    // including, 60. A single digit gets a leading zero, so 7 in the month box becomes 07.
	    case YEAR : if (iLen != 4) iTmp1 = 0;
		    break;
	    case MONTH :
		    if (iLen > 2) iTmp1 = 0;
		    else if ((iTmp >= 1) && (iTmp <= 12))
		    {
		      if (iLen < 2) txtMMs.setText("0" + sTmp);
		    }
		    else iTmp1 = 0;
		    break;
	    case DAY :
		    if (iLen > 2) iTmp1 = 0;
		    else if ((iTmp >= 1) && (iTmp <= 31))
		    {
		      if (iLen < 2) txtDDs.setText("0" + sTmp);
		    }
		    else iTmp1 = 0;
		    break;
	    case HOUR :
		    if (iLen > 2) iTmp1 = 0;
		    else if ((iTmp >= 0) && (iTmp < 24))
		    {
		      if (iLen < 2) txtHHs.setText("0" + sTmp);
		    }
		    else iTmp1 = 0;
		    break;
	    case MIN :
		    if (iLen > 2) iTmp1 = 0;
		    else if ((iTmp >= 0) && (iTmp < 60))
		    {
		      if (iLen < 2) txtmms.setText("0" + sTmp);
		    }
		    else iTmp1 = 0;
		    break;
	    case SEC :
		    if ((dTmp1 < 0) || (dTmp1 >= 60.0)) iTmp1 = 0;
		    break;
	   }
		    // iTmp1 starts at 1 and drops to 0 on any failed check, which restores the row.
		    if (iTmp1 == 0) 
		    {
		    setDateTime(START,tsStart);
		    }
		    break;
	  case END :
	   switch(iStartEnd)
	    {
	    // The end row uses the same checks as the start row.
	    case YEAR : if (iLen != 4) iTmp1 = 0;
		    break;
	    case MONTH :
		    if (iLen > 2) iTmp1 = 0;
		    else if ((iTmp >= 1) && (iTmp <= 12))
		    {
		      if (iLen < 2) txtMMe.setText("0" + sTmp);
		    }
		    else iTmp1 = 0;
		    break;
         case DAY :
		    if (iLen > 2) iTmp1 = 0;
		    else if ((iTmp >= 1) && (iTmp <= 31))
		    {
		      if (iLen < 2) txtDDe.setText("0" + sTmp);
		    }
		    else iTmp1 = 0;
		    break;
        case HOUR :
		    if (iLen > 2) iTmp1 = 0;
		    else if ((iTmp >= 0) && (iTmp < 24))
		    {
		      if (iLen < 2) txtHHe.setText("0" + sTmp);
		    }
		    else iTmp1 = 0;
		    break;
    	 case MIN :
		    if (iLen > 2) iTmp1 = 0;
		    else if ((iTmp >= 0) && (iTmp < 60))
		    {
		      if (iLen < 2) txtmme.setText("0" + sTmp);
		    }
		    else iTmp1 = 0;
		    break;
		 case SEC :
		    if ((dTmp1 < 0) || (dTmp1 >= 60.0)) iTmp1 = 0;
		    break;
		 }
		    if (iTmp1 == 0)
		    {
	        setDateTime(END,tsEnd);
		   }
	          break;
	  }
	 }
	}
	return;
	    }
  //
  public void update(Observable o, Object arg) {
		// Observer callback. "Directory Path Selected": the chosen path and file name are read
		// from the search window, the files are written, and the search window is closed.
		// "Close Plot Control", sent when a plot window closes: this window closes with its plots.
		// Other messages are ignored. arg must be a String.
		if (new String((String)arg).equals("Close Plot Control")) close();
		// If the search window is no longer held, createPDF still runs, using the current sPath
		// and sName.
		if (new String((String)arg).equals("Directory Path Selected"))
		{
		    if (pSearch != null)
		    {
			  sPath = new String(pSearch.getPath());
			  sName = new String(pSearch.getFile());
		    }
		    // The files are written before the search window is closed and released.
		    createPDF();
		    if (pSearch != null) pSearch.close();
		    pSearch = null;
		}
	    //
	  return;
		}
	  //
  }
