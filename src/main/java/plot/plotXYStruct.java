/*
 * Holds everything one plot needs as public fields: window size and origin, three titles, a scale,
 * range, step and label for each of the X, Y and Z axes, the per-row point arrays and the legend.
 * delete() empties it by nulling every string and array, zeroing the sizes and counts, and
 * resetting each axis to LINEAR with one cycle.
 */
package plot;

public class plotXYStruct {

 	/**
 	 * Values for iXLog, iYLog and iZLog; every axis starts as LINEAR.
 	 */
 	public static final int LINEAR = 0;
  public static final int LOG = 1;

  //Constructor Size Info
  public int iWidth = 0;
  public int iHeight = 0;

  //Location Info
  public int iWo = 0;
  public int iHo = 0;

  //Header Info
  public String sTitle1 = "";
  public String sTitle2 = "";
  public String sTitle3 = "";


  public double dStep = 24.0;

  public int iXLog = LINEAR;
  public int iXCycles = 1;
  public double dXMaximum = 0.0;
  public double dXMinimum = 0.0;
  public double dXIncrement = 0.0;
  public String sXMnemonic = "";
  public String sXAxis = "";

  public int iYLog = LINEAR;
  public int iYCycles = 1;
  public double dYMaximum = 0.0;
  public double dYMinimum = 0.0;
  public double dYIncrement = 0.0;
  public String sYMnemonic = "";
  public String sYAxis = "";

  public int iZLog = LINEAR;
  public int iZCycles = 1;
  public double dZMaximum = 0.0;
  public double dZMinimum = 0.0;
  public double dZIncrement = 0.0;
  public String sZMnemonic = "";
  public String sZAxis = "";

  //X,Y Points
  public int iRows = 0;
  public int iBins = 0;

  /**
   * Each array from depths through stSymbols needs at least iRows entries, the count that copy()
   * reads from every one of them.
   */
  public double depths[] = null;

  public double dX[] = null;
  public double dY[] = null;

  public double dZ[] = null;
  public String sZ[] = null;
  public plotSymbolStruct[] stSymbols = null;

  public String sLegRange = "";
  public String sLegTitle = "";

  //Legend
  public boolean bLegend = false;
  public int iLegend = 0;
  public plotSymbolStruct[] stLegend = null;

 	/**
 	 * Leaves iWo, iHo and dStep unchanged. Because the strings become null, a deleted struct can
 	 * no longer go through plotXYUtility.copy, whose new String calls need non-null values.
 	 */
 	public void delete() {
    iWidth = 0;
    iHeight = 0;
    sTitle1 = null;
    sTitle2 = null;
    sTitle3 = null;

    iXLog = LINEAR;
    iXCycles = 1;
    dXMaximum = 0.0;
    dXMinimum = 0.0;
    dXIncrement = 0.0;
    sXMnemonic = null;
    sXAxis = null;

    iYLog = LINEAR;
    iYCycles = 1;
    dYMaximum = 0.0;
    dYMinimum = 0.0;
    dYIncrement = 0.0;
    sYMnemonic = null;
    sYAxis = null;

    iZLog = LINEAR;
    iZCycles = 1;
    dZMaximum = 0.0;
    dZMinimum = 0.0;
    dZIncrement = 0.0;
    sZMnemonic = null;
    sZAxis = null;

    iRows = 0;
    iBins = 0;

    depths = null;

    dX = null;
    dY = null;

    dZ = null;
    sZ = null;
    stSymbols = null;

    sLegRange = null;
    sLegTitle = null;

    bLegend = false;
    iLegend = 0;
    stLegend = null;
  }
}
