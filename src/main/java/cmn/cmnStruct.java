/*
 * Shared constants and per-run settings for the start panel and the windows it opens. The static
 * addresses are built when the class loads, by joining a few root constants with path suffixes.
 * The launcher fills the public fields before it builds the start panel: whether it runs
 * standalone, the code base, the applet context, the two icons, the image path and the class
 * loader.
 */
package cmn;

import java.applet.AppletContext;
import java.awt.Image;
import java.net.URL;

public class cmnStruct {
	public static final String KGS = "http://www.geodata.example";

	/**
	 * Each of these is the KGS root with a path appended, so a change to KGS reaches all of them;
	 * PLSQL_USER is built separately from its own root.
	 */
	public static final String CO2 = KGS + "/PRS/Ozark/";
	public static final String STRAT = KGS + "/stratigraphic/";
	public static final String IQSTRAT_BASE = STRAT + "IQSTRAT/";
	public static final String PLSQL = "http://db.geodata.example/ords/";  
	public static final String PLSQL_USER = "http://db.geodata.example/ords/iqstrat.";

	/**
	 * These relative paths are resolved against the code base by getImage in applet mode;
	 * standalone mode builds its icon URLs from the images resource instead.
	 */
	public static final String ICON = "images/kgsSm.png";
	public static final String ICON2 = "images/kgsSm2.png";

	public static final String SEISMIC_APP = "/images/waves.png";
	public static final String WAVE_ICON = "/images/wave_icon.png";
	public static final String PDF = "/images/save_pdf.png";
	public static final String PREVIOUS = "/images/previous.png";
	public static final String NEXT = "/images/next.png";

	public static final String LANDGRID = KGS + "/Gemini/zDat";

	// SWD wells:
	public static final String SWD_WELLS = PLSQL_USER
			+ "ks_earthquakes_swd_pkg.getXML";
	
	/**
	 * Like SWD_WELLS, these endpoints are PLSQL_USER followed by a package and procedure name.
	 */
	public static final String EARTHQUAKES = PLSQL_USER
			+ "ks_earthquakes_pkg.getXML";

	public static final String EVENTS = PLSQL_USER
			+ "co2_events_pkg.getXML";
	
	public static final String GET_SENSORS = PLSQL_USER
			+ "co2_sensors_pkg.getXML";
	  
	public int iServerUsed;

	// Is it an Applet or an Application:
	public boolean bStandalone;

    /**
     * In applet mode it is the code base; standalone, it is the class loader's resource for ".".
     */
    public URL urlDirCodeBase;
    public AppletContext appletContext;

	/** Custom Icon */
    public Image pIcon = null, pIcon2 = null;

    public String sPath;
    public String sImagePath;    /* Path of the images */
    public String sGEMINI;

	/**
	 * Set in both modes, after the icons are loaded.
	 */
	public ClassLoader cl;	/* Class loader used to find the images */

}
