/*
 * Holds one colour band for a quake plot: key, iBy, depth and data bounds, iEmpty, symbol code,
 * RGB colour and legend label. The getFilter builders fill the data bounds and set iBy to
 * _BY_DATA.
 */
package quake;

public class quakePlotFilterStruct
{
    //  Constants
    public static final int        _BY_DEPTH            = 0;
    public static final int        _BY_DATA             = 1;
    
    //  Class Variables
    public int                   iBy                    = 0;
    public String                sKEY                   = "0";
    public double                depthStart             = 0.0;
    public double                depthEnd               = 0.0;
    public double                dataStart              = 0.0;
    public double                dataEnd                = 0.0;
    public int                   iEmpty                 = 0;
    public int                   iSymbol                = 0;
    public int                   iRed                   = 0;
    public int                   iGreen                 = 0;
    public int                   iBlue                  = 0;
    public String                symbol                 = "";
    
    /**
     * Clears only the two String fields; the numbers keep their values.
     */
    public void delete()
    // ------------------
    {
        sKEY        = null;
        symbol      = null;
    }
}
