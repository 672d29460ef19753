import cmn.cmnStruct;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import quake.gui.quakeStartAppPanel;

/**
 * Applet or standalone application that opens the plot start panel.
 */
public class Plot3D extends Applet {
// Modal:
	public static final int _3D_PLOT = 1;

    private Runtime r = Runtime.getRuntime();	/* for Free Memory */

// ------------------------------------------
// Vars:

    /** Can be run as an application or as an applet  */
    private boolean isStandalone = false;
	
	private String sKID = new String("0");
	private String sKID_Standalone = new String("0");

	/** The view the start panel opens: quakeStartAppPanel._MAG_DATE, _3D_PLOT or _ANIMATE */
	private int iView = _3D_PLOT;

    /** just a lookups  */
    private cmnStruct stCMN = new cmnStruct();

	private String sPath = new String(".");

// ------------------------------------------

  /** Get a parameter value, from the system properties when standalone */
  public String getParameter(String key, String def) {
    // Standalone runs have no applet stub, so values come from system properties. An applet
    // parameter that is missing falls back to def.
    return isStandalone ? System.getProperty(key, def) :
    	(getParameter(key) != null ? getParameter(key) : def);
  }
// ------------------------------------------

// Construct the applet 
  public Plot3D() {
  }
  
// Initialize the applet
  public void init() {
  	 try {
        // When standalone, sKID_Standalone (from args[0] or "0") is only the default. A system
        // property named sKID takes precedence over it.
        sKID = getParameter("sKID", sKID_Standalone);
        // An "undefined" key is treated the same as the default "0".
        if ( sKID.equals("undefined") )
        	sKID = new String("0");
        iView = Integer.parseInt(getParameter("sView", "" + _3D_PLOT));
    }
    catch (Exception e) {
        e.printStackTrace();
    }
  	
    try  {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

// Component initialization
  private void jbInit() throws Exception  {
  	JPanel panel3D = null;

  	// Icon
  	stCMN.bStandalone = isStandalone;	
    // Applet: the code base, context and icons all come from the browser host, and the icons
    // resolve relative to the code base.
    if ( isStandalone == false ) {
  	// Applet:
  		stCMN.urlDirCodeBase = getCodeBase();
  		stCMN.appletContext = getAppletContext();
  	// Applet Only - Get this hosted icon:
  		stCMN.pIcon = getImage(getCodeBase(), stCMN.ICON);
  		stCMN.pIcon2 = getImage(getCodeBase(), stCMN.ICON2);
  		
// Application:
    } else {
    	// Application: the code base is the root of the class loader's classpath.
    	stCMN.urlDirCodeBase = getClass().getClassLoader().getResource(".");
    		
    // My JAR  
      	sPath = getClass().getClassLoader().getResource("images").toString();

      	stCMN.sImagePath = new String(sPath);
    		
    	URL urlIcon = null, urlIcon2 = null;

		try {
			// The icon URLs are built by appending to the "images" resource URL. If a URL is
			// malformed, an error dialog is shown and the icons stay null.
			urlIcon = new URL(sPath + "/kgsSm.png");
			stCMN.pIcon = Toolkit.getDefaultToolkit().getImage(urlIcon);

			urlIcon2 = new URL(sPath + "/kgsSm2.png");
			stCMN.pIcon2 = Toolkit.getDefaultToolkit().getImage(urlIcon2);
			
		} catch(MalformedURLException e) {
			e.printStackTrace();
			String s = new String("Plot3D(): \n" + e.getMessage() + "\n"
				+ "Couldn't create image: " + sPath + "/kgsSm.png");
			JOptionPane.showMessageDialog(	(Component) null,
													  s,
													  "ERROR",
						JOptionPane.ERROR_MESSAGE) ;
		}
    }	

	// Both modes reach this point, so sImagePath is reset from the class loader even in applet
	// mode.
	ClassLoader cl = this.getClass().getClassLoader();

	sPath = cl.getResource("images").toString();
    stCMN.sImagePath = new String(sPath);
	stCMN.cl = cl;
    	
    // Display the start panel
    if ( isStandalone == false ) {
        // The applet has no frame of its own, so null is passed and the panel fills the applet
        // area.
        panel3D = new quakeStartAppPanel(iView, null, stCMN);
        this.setLayout(new BorderLayout());
        this.add(panel3D, BorderLayout.CENTER);
        
      } else {
      	// Standalone: the panel gets the frame it lives in.
      	JFrame jFrameMain = new JFrame();
	      jFrameMain.setTitle("SELECT");
	      panel3D = new quakeStartAppPanel(iView, jFrameMain, stCMN); 
	      
	      jFrameMain.getContentPane().add(panel3D, null);	      
	      // Frame size:
	      jFrameMain.setSize(300, 300);
	      	
		  Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		  Dimension frameSize = jFrameMain.getSize();
	
		  // Centers the 300x300 frame. On a 1920x1080 screen it is placed at (810, 390).
		  jFrameMain.setLocation((screenSize.width - frameSize.width)/2,
										       (screenSize.height - frameSize.height)/2);
	
		// No Maximize		 
		  jFrameMain.setResizable(false);
		  jFrameMain.setVisible(true);
		  
      } 
  }

// Start the applet
  public void start() { } 
  
// Stop the applet
  public void stop() { }

// Destroy the applet
  public void destroy() { }

// Get Applet information
  public String getAppletInfo() {
    return "LAS Plot3D Applet";
  }
  
// Get parameter info
  public String[][] getParameterInfo() {
    String[][] pinfo =
    {
      {"sKID",  "String",  "User Primary Key"},
      {"sView", "int",     "View: 0 magnitude/date, 1 3D plot (default), 2 animation"}
    };

    return pinfo;
  }

// ------------------------------------------
// Main: run as a standalone application
  public static void main(String[] args) {
  	Plot3D cont = new Plot3D();
  	
	    // Must be set before init(), because init() and jbInit() branch on it.
	    cont.isStandalone = true;

	// Set Default User Value:
  	cont.sKID_Standalone = new String("0");
    if (args.length > 0) {
	// Available User Values
	    cont.sKID_Standalone = new String(args[0]);
    }   
	cont.init();
	cont.start();
  }
}
