/*
 * Holds the plot palette and magnitude band tables, and builds the colour-band filters a quake
 * plot uses to colour its points. The three getFilter overloads create quakePlotFilterStruct
 * bands: fixed magnitude bands, even numeric bands, or month bands between two timestamps. Every
 * band is drawn as DIAMOND, with iEmpty set to 1 and iBy set to _BY_DATA, and each is appended in
 * turn through quakePlotFilterUtility.add. The numeric and month overloads take colours from
 * COLORS through getRGB, stepping evenly through indexes 0 to COLOR. setDate supplies the year and
 * month for the month bands.
 */
package quake;

import cmn.cmnString;

import java.sql.Timestamp;

public class quakePlotConstants
{
    // CONSTANTS
    public static final int    _MAGNITUDE             = 0;
    public static final int    _DATE                  = 1;
    public static final int    _DEPTH                 = 2;
    
    // Symbols
    public static final int    OVAL                   = 0;
    /**
     * Symbol codes. getSymbol folds any index into 0 to 4, the codes below MAXIMUM.
     */
    public static final int    RECTANGLE              = 1;
    public static final int    TRIANGLE               = 2;
    public static final int    DIAMOND                = 3;
    public static final int    DELTA                  = 4;
    public static final int    MAXIMUM                = 5;
    
    
    // Defaults
    
    public static final int    TOTAL                  = 43;
    /**
     * TOTAL is the row count of COLORS. COLOR is the highest palette index the numeric and month
     * filters use: once their colour index passes 39 it restarts at 0. Rows 40 to 42, the darker
     * greys and black, are therefore never picked by them.
     */
    public static final int    COLOR                  = 39;
    
    // Colors
    public static final int[][]    COLORS            = { 
                                                            { 255,   0,   0 }, // 0           Red
                                                            { 165,  42,  42 }, // 1           Brown
                                                            { 160,  82,  45 }, // 2       Siena
                                                            { 222, 184, 135 }, // 3          Burlywood
                                                            { 210, 180, 140 }, // 4          Tan
                                                            { 250, 128, 114 }, // 5      Salmon
                                                            { 255,  69,   0 }, // 6      OrangeRed
                                                            { 255, 140,   0 }, // 7      DarkOrange
                                                            { 255, 165,   0 }, // 8      Orange
                                                            { 255, 255, 128 }, // 9      Cream
                                                            { 255, 225,  25 }, // 10      Goldish
                                                            { 255, 255,   0 }, // 11   Yellow
                                                            { 173, 255,  47 }, // 12    GreenYellow
                                                            { 154, 205,  50 }, // 13    YellowGreen
                                                            { 154, 255, 154 }, // 14    PaleGreen
                                                            { 128, 255, 128 }, // 15     GreenCream
                                                            {   0, 255,   0 }, // 16      Green
                                                            { 124, 252,   0 }, // 17    LawnGreen
                                                            {  34, 139,  34 }, // 18   ForestGreen
                                                            { 107, 142,  35 }, // 19    OliveDrab
                                                            {  64, 224, 208 }, // 20  Turquilse
                                                            { 127, 255, 212 }, // 21  Aquamarine
                                                            { 102, 205, 170 }, // 22    MediumAquaMarine
                                                            {  69, 139, 116 }, // 23    AquamarineGreen
                                                            { 128, 255, 255 }, // 24   CyanCream
                                                            {   0, 255, 255 }, // 25   Cyan
                                                            { 135, 206, 235 }, // 26  SkyBlue
                                                            {   0, 191, 255 }, // 27   DeepSkyBlue
                                                            {   0, 178, 238 }, // 28   DeepSkyBlue2
                                                            { 128, 128, 255 }, // 29   BlueCream
                                                            {  65, 105, 225 }, // 30 RoyalBlue
                                                            {   0,   0, 255 }, // 31  Blue
                                                            { 255, 182, 193 }, // 32   LightPink
                                                            { 255, 105, 180 }, // 33   HotPink
                                                            { 255,  20, 147 }, // 34   DeepPink
                                                            { 255, 128, 255 }, // 35   PinkCream
                                                            { 255,   0, 255 }, // 36   Magenta
                                                            { 238, 130, 238 }, // 37  Violet
                                                            { 140,   0, 211 }, // 38  DarkViolet
                                                            { 229, 229, 229 }, // 39 LightGrey
                                                            { 190, 190, 190 }, // 40 Grey
                                                            { 127, 127, 127 }, // 41 DarkGrey
                                                            {   0,   0,   0 }  // 42 Black
                                                         };
    // Defaults
    public static final int    _TOTAL_MAG             = 8;
    /**
     * Each row holds lower bound, upper bound, red, green and blue, ordered from the largest
     * magnitudes down. _TOTAL_MAG is the row count. The outer bounds 10.0 and -5.0 close the
     * open-ended first and last bands.
     */
    public static final double[][]  _MAG              = {
                                                            {   4.5,  10.0, 255,   0,   0 },
                                                            {   4.0,   4.5, 255, 127,   0 },
                                                            {   3.5,   4.0, 255, 255,   0 },
                                                            {   3.0,   3.5,   0, 255,   0 },
                                                            {   2.5,   3.0,   0, 255, 255 },
                                                            {   2.0,   2.5,   0,   0, 255 },
                                                            {   1.0,   2.0, 180,   0, 255 },
                                                            {  -5.0,   1.0, 255, 182, 193 }
                                                         };
    
    /**
     * Legend labels, one per _MAG row and in the same order; getFilter() copies entry i into the
     * band built from row i.
     */
    public static final String[]    MAG                = {
                                                            "> 4.5", "4.0 - 4.5", "3.5 - 4.0", "3.0 - 3.5",
                                                            "2.5 - 3.0", "2.0 - 2.5", "1.0 - 2.0", "< 1.0" 
                                                         };
    
    //  Static Methods
    public static quakePlotFilterListStruct getFilter()
    // ------------------------------------------------------
    {
        // Builds one band per _MAG row, using that row's bounds and colour and the matching MAG
        // label. Each key is a unique name plus the row index, so the 3.0 to 3.5 band ends in _3.
        int                    i                = 0;
        double[][]             mags             = null;
        quakePlotFilterListStruct list          = null;
        quakePlotFilterStruct    item           = null;
        String[]               symbols          = null;
         
        mags = null;
         
        mags = null;
         
        list = new quakePlotFilterListStruct();
        
        mags = quakePlotConstants._MAG;
        symbols = quakePlotConstants.MAG;
         
        if ( mags != null && symbols != null )
        {
            for ( i=0; i < quakePlotConstants._TOTAL_MAG; i++ )
            {
                item = new quakePlotFilterStruct();
                item.sKEY = new String( cmnString.UniqueName() + "_" + i );
                item.iBy = quakePlotFilterStruct._BY_DATA;
                item.dataStart = mags[ i ][ 0 ];
                item.dataEnd = mags[ i ][ 1];
                item.iEmpty = 1;
                item.iSymbol = quakePlotConstants.DIAMOND;
                item.iRed = (int) mags[ i ][ 2 ];
                item.iGreen = (int) mags[ i ][ 3 ];
                item.iBlue = (int) mags[ i ][ 4 ];
                item.symbol = new String( symbols[ i ] );
                
                list = quakePlotFilterUtility.add( item, list );
            }
        }
        
        return( list );
    }
    
    /**
     * Splits [dMinimum, dMaximum] into bands of dStep, with palette colours spaced evenly. The
     * last band reaches past dMaximum, so a value at the upper end falls in a band too; for
     * example, 0 to 5 by step 2 gives 3 bands and -15 to 0 by step 1 gives 16.
     */
    public static quakePlotFilterListStruct getFilter( double dMinimum, double dMaximum, double dStep )
    // -------------------------------------------------------------------------------------------------
    {
        quakePlotFilterListStruct list      = null;
        quakePlotFilterStruct    item       = null;
        int                    i            = 0;
        int                      iColor     = 0;
        int                      iColorStep = 0;
        int                      iStep      = 0;
        double                 dStart       = 0.0;
        double                 dEnd         = 0.0;
        int[]                    rgb      = { 255, 255, 255 };

        list = new quakePlotFilterListStruct();
        
        // The band count is the whole number of steps in the range plus one: for 0 to 5 by 2,
        // (int) 2.5 + 1 = 3.
        iStep = (int) ( ( dMaximum - dMinimum ) / dStep ) + 1;
        
        // Colours are spread by dividing the 39 usable indexes among the bands: 3 bands give a
        // step of 13 and colours 0, 13 and 26 (Red, YellowGreen, SkyBlue). With more than 39 bands
        // the step would be 0, so it is raised to 1 and the colours cycle.
        iColorStep = quakePlotConstants.COLOR / iStep;
        if ( iColorStep == 0 )
            iColorStep = 1;
        
        for ( i=0; i < iStep; i++ )
        {
            // Each band is computed from its index rather than by adding dStep repeatedly. For 0
            // to 5 by 2 the bands are 0 to 2, 2 to 4 and 4 to 6, and the first is labelled 0.0 -
            // 2.0.
            dStart = dMinimum + ( i * dStep );
            dEnd   = dMinimum + ( ( i + 1 ) * dStep );
            
            rgb = quakePlotConstants.getRGB( iColor );
            
            item = new quakePlotFilterStruct();
            item.sKEY = new String( cmnString.UniqueName() + "_" + i );
            item.iBy = quakePlotFilterStruct._BY_DATA;
            item.dataStart = dStart;
            item.dataEnd = dEnd;
            item.iEmpty = 1;
            item.iSymbol = quakePlotConstants.DIAMOND;
            item.iRed = rgb[ 0 ];
            item.iGreen = rgb[ 1 ];
            item.iBlue = rgb[ 2 ];
            item.symbol = new String( "" + dStart + " - " + dEnd );
                
            list = quakePlotFilterUtility.add( item, list );
            
            iColor += iColorStep;
            // Past COLOR the colour index restarts at 0; with a step of 20, the sequence runs 0,
            // 20, then 0 again.
            if ( iColor > quakePlotConstants.COLOR ) iColor = 0;
        }
     
        return( list );
    }
    
    
    public static quakePlotFilterListStruct getFilter( Timestamp tsStart, Timestamp tsEnd )
    // ------------------------------------------------------------------------------------
    {
        // Builds month bands from the month of tsStart through the month of tsEnd. Each band's
        // bounds are encoded as year * 100 + month, and its label reads year/month - year/month. A
        // null timestamp is read by setDate as year 0, month 0.
        quakePlotFilterListStruct list          = null;
        quakePlotFilterStruct item              = null;
        int                    i                = 0;
        int[]                  iDateStart      = { 0, 0 };
        int[]                  iDateEnd        = { 0, 0 };
        int                    iStep            = 1;
        int                     iColor          = 0;
        int                     iColorStep      = 0;
        int                    iDeltaMonths     = 0;
        int                    iMonth           = 0;
        int                    iMonthEnd        = 0;
        int                    iYear            = 0;
        int                    iYearEnd         = 0;
        int                    iMonthStart      = 0;
        int                    iYearStart       = 0;
        double                 dStart           = 0.0;
        double                 dEnd             = 0.0;
        double                 dStep            = 1;
        int[]                  rgb              = { 255, 255, 255 };
        
        list = new quakePlotFilterListStruct();
        
        iDateStart = quakePlotConstants.setDate( tsStart );
        iYearStart = iDateStart[ 0 ];
        iMonthStart = iDateStart[ 1 ];
        
        iDateEnd = quakePlotConstants.setDate( tsEnd );
        // The months from the start month through the end month, both included.
        iDeltaMonths = ( iDateEnd[ 0 ] - iYearStart ) * 12 + ( iDateEnd[ 1 ] - iMonthStart ) + 1;
        
        dStart = 0.0;
        dEnd   = iDeltaMonths;
        // Integer division, so each band spans whole months, about one twelfth of the range. For
        // example, 30 months gives a step of 2 and 15 bands. Under 12 months forces a step of 1.
        // The last band may be partial.
        dStep = ( iDeltaMonths ) / 12;
        if ( dStep == 0.0 )
            dStep = 1;
        
        // Bands needed to cover all months at dStep each, rounded up: 31 months with a step of 2
        // gives ceil(15.5) = 16 bands.
        iStep = (int) Math.ceil( ( dEnd - dStart ) / dStep );
        
        // As in the numeric overload, colours are spread over indexes 0 to COLOR; 16 bands give a
        // colour step of 2.
        iColorStep = quakePlotConstants.COLOR / iStep;
        if ( iColorStep == 0 )
            iColorStep = 1;
        
        iYear = iYearStart;
        iMonth = iMonthStart;
        iYearEnd = iYearStart;
        // Each band ends dStep months after it starts, so its end bound equals the next band's
        // start. With a step of 2 from month 11 of year Y, the first band runs from Y*100+11 to
        // (Y+1)*100+1.
        iMonthEnd = iMonthStart + (int) dStep;
        // Rollover carries the months past December into the next year; for example, month 11
        // plus 3 becomes February.
        for ( i=0; i < iStep; i++ )
        {
            while ( iMonth > 12 )
            {
                iMonth -= 12;
                iYear += 1;
            }
            while ( iMonthEnd > 12 )
            {
                iMonthEnd -= 12;
                iYearEnd += 1;
            }

            // Dates are encoded as year * 100 + month
            dStart = iYear * 100 + iMonth;
            dEnd   = iYearEnd * 100 + iMonthEnd;
            
            rgb = quakePlotConstants.getRGB( iColor );
            
            item = new quakePlotFilterStruct();
            item.sKEY = new String( cmnString.UniqueName() + "_" + i );
            item.iBy = quakePlotFilterStruct._BY_DATA;
            item.dataStart = dStart;
            item.dataEnd = dEnd;
            item.iEmpty = 1;
            item.iSymbol = quakePlotConstants.DIAMOND;
            item.iRed = rgb[ 0 ];
            item.iGreen = rgb[ 1 ];
            item.iBlue = rgb[ 2 ];
            item.symbol = new String( "" + iYear + "/" + iMonth + " - " + iYearEnd + "/" + iMonthEnd );
                
            list = quakePlotFilterUtility.add( item, list );
            
            iColor += iColorStep;
            if ( iColor > quakePlotConstants.COLOR ) iColor = 0;
            
            // Start and end advance by the same step; the rollover loops at the top of the next
            // pass bring both back into 1 to 12.
            iMonth += (int) dStep;
            iMonthEnd += (int) dStep;
        }
     
        return( list );
    }
    
    public static int[] setDate( Timestamp tsDate )
    //    --------------------------------------------------------------
    {
        // Returns {year, month} read from the date part of tsDate.toString(), which begins
        // yyyy-mm-dd, so a timestamp in month 3 of year Y gives {Y, 3}. A null tsDate gives {0,
        // 0}.
        int[]             saDate         = { 0, 0 };
        int               i              = 0;
        String            sDelim         = new String( "[ ]+" );
        String            sDelimDate     = new String( "[-]+" );  
        String[]          saPair         = null;
        String            sTemp          = "";
        String[]          saaTemp        = { "", "", "" };
        
        saDate = new int[ 2 ];
        saDate[ 0 ] = 0;
        saDate[ 1 ] = 0;
        
        if ( tsDate != null )
        {
            saPair = ( new String( tsDate.toString() ) ).split( sDelim );
            if ( saPair.length > 0 )
                sTemp = new String( saPair[ 0 ].trim() );
                
            saPair = sTemp.split( sDelimDate );
            if ( saPair.length == 3 )
            {
                for ( i=0; i < 3; i++ )
                    saaTemp[ i ] = new String( saPair[ i ] );
                saDate[ 0 ] = cmnString.stringToInt( saaTemp[ 0 ] );
                saDate[ 1 ] = cmnString.stringToInt( saaTemp[ 1 ] );
            }
        }
        return( saDate );
    }
    
    public static int[] getRGB( int iIndex )
    // --------------------------------------
    {
        // Starts as white, which is what a negative index returns. An index from 0 to 42 copies
        // that COLORS row, and 43 or more gives the last row, black. A fresh array is built on
        // each call, so callers may change it.
        int[]       rgb = { 255, 255, 255 };
        int         i = 0;
        
        for ( i=0; i < quakePlotConstants.TOTAL; i++ )
            if ( i == iIndex )
            {
                rgb[ 0 ] = quakePlotConstants.COLORS[ i ][ 0 ];
                rgb[ 1 ] = quakePlotConstants.COLORS[ i ][ 1 ];
                rgb[ 2 ] = quakePlotConstants.COLORS[ i ][ 2 ];
            }
        if ( iIndex >= quakePlotConstants.TOTAL )
        {
            rgb[ 0 ] = quakePlotConstants.COLORS[ quakePlotConstants.TOTAL - 1 ][ 0 ];
            rgb[ 1 ] = quakePlotConstants.COLORS[ quakePlotConstants.TOTAL - 1 ][ 1 ];
            rgb[ 2 ] = quakePlotConstants.COLORS[ quakePlotConstants.TOTAL - 1 ][ 2 ];
        }
        
        return ( rgb );
    }
    
    public static int getSymbol( int iIndex )
    // ---------------------------------------
    {
        // Folds an index into the symbol codes 0 to 4 by subtracting 5 until it is at most 4: 7
        // gives 2 (TRIANGLE), and so does 12. Negative indexes give 0 (OVAL).
        int      iSymbol = 0;
        
        iSymbol = iIndex;
        while( iIndex > 4 )
        {
            iIndex -= 5;
            iSymbol = iIndex;
        }
        
        if ( iSymbol < 0 )
            iSymbol = 0;
        
        return ( iSymbol );
    }
}
