/*
 * Copies, edits and converts lists of earthquake records held in quakeDataListStruct. The list
 * edits add, modify, remove and transfer each build a fresh deep copy that carries the change,
 * call delete() on the non-null input list and return the new list, so callers must replace their
 * reference with the returned one. copyList copies without touching its input. quakeGetSeismic
 * turns a list into quakeSeisStruct arrays for plotting, using getTimeStamp to turn each record's
 * time text into a Timestamp.
 */
package quake;

import cmn.cmnString;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class quakeDataUtility
{
    /**
     * Selectors for the iType argument of quakeGetSeismic: _UTC reads each record's sUTC text and
     * _CENTRAL reads its sCentral text.
     */
    public static final int          _UTC             = 0;
    public static final int          _CENTRAL         = 1;

    // Normal Functions
    public static quakeDataListStruct copyList( quakeDataListStruct obj )
    // -------------------------------------------
    {
        quakeDataListStruct newObj = null;
        int                 i;
    
        // A null list gives null. Otherwise each record is copied field by field through copy, so
        // the result shares no records with obj, and obj itself is left as it was.
        if ( obj != null )
        {
            newObj = new quakeDataListStruct();
            
            newObj.iCount = obj.iCount;
            newObj.stItem = new quakeDataStruct[ obj.iCount ];
            
            for ( i=0; i < obj.iCount; i++ )
            {
                newObj.stItem[ i ] = quakeDataUtility.copy( obj.stItem[ i ] );
            }
        }
        
        return ( newObj );
    }
    
    /**
     * Moves a list: it returns a deep copy and then calls delete() on the original. Setting obj to
     * null clears only this parameter, so the caller still holds the deleted list and must switch
     * to the return value. A null list returns null.
     */
    public static quakeDataListStruct transfer( quakeDataListStruct obj)
    // ---------------------------------------------------------------
    {
        quakeDataListStruct  newObj = null;
        
        if ( obj != null )
        {
            newObj = quakeDataUtility.copyList( obj );
            obj.delete();
            obj = null;
        }
        return ( newObj );
    }
    
    /**
     * Builds new String objects for the text fields and copies the numbers directly. A null obj
     * gives a new quakeDataStruct with its default values rather than null, so this method never
     * returns null.
     */
    public static quakeDataStruct copy( quakeDataStruct obj )
    // ----------------------------------------------------
    {
        quakeDataStruct newObj = new quakeDataStruct();
        
        if ( obj != null )
        {
            newObj.sKEY         = new String( obj.sKEY );
            newObj.sUTC         = new String( obj.sUTC );
            newObj.sCentral     = new String( obj.sCentral );
            newObj.dMagnitude   = obj.dMagnitude;
            newObj.sMagType     = new String( obj.sMagType );
            newObj.dLatitude    = obj.dLatitude;
            newObj.dLongitude   = obj.dLongitude;
            newObj.depth        = obj.depth;
            newObj.state        = new String( obj.state );
            newObj.source       = new String( obj.source );
        }
        
        return ( newObj );
    }
    
    /**
     * Appends a copy of item after copies of the existing records and calls delete() on list. A
     * null list gives a one-record list. For a list of 3 records, the result has iCount 4, with
     * item at index 3. Records are copied twice: first into a working list, then into newList,
     * which is sized exactly to the count.
     */
    public static quakeDataListStruct add( quakeDataStruct     item,
                                           quakeDataListStruct list )
    // --------------------------------------------------------------
    {
        quakeDataListStruct newList     = null;
        quakeDataListStruct otherList   = null;
        int                 n           = 0;
        int                 i           = 0;
        int                 length      = 0;
        
        // One slot more than the current count leaves room for item at the end.
        if ( list != null )
           length = list.iCount + 1;
        else
           length = 1;
        
        otherList = new quakeDataListStruct();
        otherList.stItem = new quakeDataStruct[ length ];
        
        if ( list != null )
        {
            if ( list.iCount > 0 )
            {
                for ( n=0; n < list.iCount; n++ )
                {
                    if ( i < length )
                    {
                        otherList.stItem[ i ] = quakeDataUtility.copy( list.stItem[ n ] );
                        i++;
                    }
                }
            }
            list.delete();
            list = null;
        }
        
        // i now equals the number of records already copied, so item lands just after them.
        otherList.stItem[ i ] = new  quakeDataStruct();
        otherList.stItem[ i ] = quakeDataUtility.copy( item );
        i++;
        
        otherList.iCount = i;
        
        // The result is sized to the final count. The working list is deleted once its records
        // have been copied across.
        newList = new quakeDataListStruct();
        newList.stItem = new quakeDataStruct[ i ];
        newList.iCount = i;
         
        for ( n=0; n < otherList.iCount; n++ )
        {
            newList.stItem[ n ] = quakeDataUtility.copy( otherList.stItem[ n ] );
        }
        otherList.delete();
        otherList = null;
        
        return ( newList );
    }
    
    /**
     * Replaces each record whose sKEY equals sKEY with a copy of item, keeping its position and
     * the count. Unmatched records are copied as they are, so when nothing matches the result is
     * simply a copy. A null list returns null. Otherwise the input is deleted and a new list is
     * returned.
     */
    public static quakeDataListStruct modify( String                sKEY,
                                              quakeDataStruct       item,
                                              quakeDataListStruct   list )
    // ------------------------------------------------------------------
    {
        int                     i;
        quakeDataListStruct    newList = null;
        
        if ( list != null )
        {
            newList = new quakeDataListStruct();
            newList.stItem = new quakeDataStruct[ list.iCount ];
            newList.iCount = list.iCount;
            
            if ( list.iCount > 0 )
            {
                for ( i=0; i < list.iCount; i++ )
                {
                    // Every match is replaced, whereas remove drops only the last match. sKEY must
                    // not be null, because equals is called on it.
                    if ( sKEY.equals( list.stItem[i].sKEY) )
                    {
                        newList.stItem[ i ] = quakeDataUtility.copy( item );
                    }
                    else
                    {
                        newList.stItem[ i ] = quakeDataUtility.copy( list.stItem[ i ] );
                    }
                }
            }
            
            list.delete();
            list = null;
            
            // The local list variable is reused for the result. The edited records are copied a
            // second time into it, and the working newList is then deleted.
            list = new quakeDataListStruct();
            list.stItem = new quakeDataStruct[ newList.iCount ];
            list.iCount = newList.iCount;
            
            for ( i=0; i < newList.iCount; i++ )
            {
                list.stItem[ i ] = quakeDataUtility.copy( newList.stItem[ i ] );
            }
            newList.delete();
            newList = null;
        }
        
        return( list );
    }
    
    
    /**
     * Returns a new list without the record keyed sKEY and calls delete() on the input list. When
     * the key is missing, the result is a full copy of the input.
     */
    public static quakeDataListStruct remove( String                sKEY,
                                              quakeDataListStruct   list )
    // ------------------------------------------------------------------
    {
        quakeDataListStruct newList     = null;
        quakeDataListStruct otherList   = null;
        int                 deleteIndex = -1;
        int                 n           = 0;
        int                 i           = 0;
        int                 length      = 0;
        
        // Removing the only item of a one-item list returns null, not an empty list.
        if ( list.iCount == 1 && sKEY.equals( list.stItem[ 0 ].sKEY ) )
        {
            list.delete();
            list = null;
        }
        else
        {
            if ( list != null )
            {
                // Sized for every record, so when no key matches, deleteIndex stays -1 and all
                // records are kept.
                length = list.iCount;
                
                otherList = new quakeDataListStruct();
                otherList.stItem = new quakeDataStruct[ length ];
                
                for ( i=0; i < list.iCount; i++ )
                {
                    // When several records share the key, only the last match is removed.
                    if ( sKEY.equals( list.stItem[ i ].sKEY  ) )
                        deleteIndex = i;
                }
                
            }
            
            if ( list != null )
            {
                if ( list.iCount > 0 )
                {
                    for ( i=0; i < list.iCount; i++ )
                    {
                        if ( n < length )
                        {
                            if ( i != deleteIndex )
                            {
                                otherList.stItem[ n ] = quakeDataUtility.copy( list.stItem[ i ] );
                                n++;
                            }
                        }
                    }
                }
                list.delete();
                list = null;
            }
            
            // n counts the kept records: iCount - 1 when a key matched, and iCount when none did.
            otherList.iCount = n;
            
            // The returned list is sized to exactly n records.
            newList = new quakeDataListStruct();
            newList.stItem = new quakeDataStruct[ n ];
            newList.iCount = n;
             
            for ( i=0; i < otherList.iCount; i++ )
            {
                newList.stItem[ i ] = quakeDataUtility.copy( otherList.stItem[ i ] );
            }
            otherList.delete();
            otherList = null;
        }
        return( newList );
    }
    
    
    /**
     * Builds parallel arrays for plotting, one row per record in list order. Returns null for a
     * null or empty list, or when no record has a readable time. iType picks the time string; a
     * record whose time string can't be read, or any other iType, gives no row.
     */
    public static quakeSeisStruct quakeGetSeismic ( int                 iType,
                                                    quakeDataListStruct list )
    // ---------------------------------------------------------------
    {
        quakeSeisStruct seis = null;
        int j        = 0;
        int i        = 0;
        
        if ( list != null && list.iCount > 0 )
        {
            // The arrays are sized for every record, but only the first iRows entries come from
            // kept records. An entry past iRows may still hold values from a skipped last record,
            // so readers should stop at iRows.
            seis         = new quakeSeisStruct();
            seis.ts      = new Timestamp[ list.iCount ];
            seis.mag     = new double[ list.iCount ];
            seis.dLatitude    = new double[ list.iCount ];
            seis.dLongitude   = new double[ list.iCount ];
            seis.depth   = new double[ list.iCount ];
            seis.src     = new String[ list.iCount ];
        
            for ( i=0; i < list.iCount; i++ )
            {
                if ( j < list.iCount )
                {
                    seis.mag[ j ]   = list.stItem[ i ].dMagnitude;
                    seis.dLatitude[ j ]  = list.stItem[ i ].dLatitude;
                    seis.dLongitude[ j ] = list.stItem[ i ].dLongitude;
                    // Depth is stored negated, so a depth of 10 becomes -10.
                    seis.depth[ j ] = -1.0 * list.stItem[ i ].depth;
                    seis.src[ j ]   = new String( list.stItem[ i ].source );
                    
                    switch ( iType )
                    {
                        case quakeDataUtility._UTC:
                        {
                            // getTimeStamp returns null for an unparsable string.
                            seis.ts[ j ] = quakeDataUtility.getTimeStamp( list.stItem[ i ].sUTC );
                            break;
                        }
                        case quakeDataUtility._CENTRAL:
                        {
                            seis.ts[ j ] = quakeDataUtility.getTimeStamp( list.stItem[ i ].sCentral );
                            break;
                        }
                    }
                    
                    // A record without a time is left out, and the next record takes its row.
                    if ( seis.ts[ j ] == null )
                        continue;
                    
                    // The first kept row seeds the range. After that, tsEnd follows each later
                    // kept row in list order, so tsStart and tsEnd are the first and last times in
                    // the list, not the earliest and latest, unless the list is sorted by time.
                    if ( j == 0 )
                    {
                        seis.dMaximum    = seis.mag[ j ];
                        seis.dMinimum    = seis.mag[ j ];
                        seis.tsStart     = new Timestamp( seis.ts[ j ].getTime() );
                        seis.tsEnd       = new Timestamp( seis.ts[ j ].getTime() );
                        
                     }
                     else
                     {
                         seis.tsEnd = new Timestamp( seis.ts[ j ].getTime() );
                     }
                     
                     // dMinimum and dMaximum cover kept rows only, because skipped records never
                     // reach these checks.
                     if ( seis.dMinimum > seis.mag[ j ] )
                         seis.dMinimum = seis.mag[ j ];
                     
                     if ( seis.dMaximum < seis.mag[ j ] )
                         seis.dMaximum = seis.mag[ j ];
                     j++;
                }
            }
            seis.iRows = j;
            // With no readable time there is no row, the same as for an empty list.
            if ( j == 0 )
                seis = null;
        }
        
        return( seis );
    }
    
    /**
     * Reads time text made of three slash-separated date parts, one or more spaces, then three
     * colon-separated time parts, as in a/b/c h:m:s. The parts are rebuilt as c-a-b h:m:s.0 and
     * parsed with the yyyy-MM-dd HH:mm:ss.SSSSSS pattern in the JVM's default time zone. Null,
     * empty or differently shaped text gives null. A parse failure prints its stack trace and also
     * gives null.
     */
    public static Timestamp getTimeStamp( String sTimeStamp )
    // ------------------------------------------------------
    {
        Timestamp           ts          = null;
        int                 i           = 0;
        
        String              sDelim2     = new String( "[ ]+" );
        String              sDelim3     = new String( "[/]+" );
        String              sDelim4     = new String( "[:]+" );
        
        String              sTemp       = "";
        String[]            saArray     = null;
        String              sDate       = new String( "" );
        String              sTime       = new String( "" );
        
        String[]            saaDate     = { "", "", "" };
        String[]            saaTime     = { "", "", "" };
        
        double              dSeconds    = 0.0;
        int                 iSeconds    = 0;
        String              sDateFmt    = new String( "yyyy-MM-dd HH:mm:ss.SSSSSS" );
        long                lEpochMills = 0;
         
        SimpleDateFormat sdf = new SimpleDateFormat( sDateFmt );
        
        if ( sTimeStamp != null )
        {
            if ( sTimeStamp.length() > 0 )
            {
                saArray = ( new String( sTimeStamp ) ).split( sDelim2 );
                if ( saArray.length > 0 )
                    sDate = new String( saArray[ 0 ].trim() );
                
                // The date must split into exactly three parts on slashes; otherwise no time is
                // read and null is returned.
                saArray = sDate.split( sDelim3 );
                if ( saArray.length == 3 )
                {
                    for ( i=0; i < 3; i++ )
                        saaDate[ i ] = new String( saArray[ i ] );
                    
                    // The time is the second space-separated token. Without one, sTime stays
                    // empty, its split gives a single part, and null is returned.
                    saArray = ( new String( sTimeStamp ) ).split( sDelim2 );
                    if ( saArray.length > 1 )
                        sTime = new String( saArray[ 1 ].trim() );
                
                    saArray = sTime.split( sDelim4 );
                    if ( saArray.length == 3 )
                    {
                        for ( i=0; i < 3; i++ )
                            saaTime[ i ] = new String( saArray[ i ] );
                        
                        // Reorders the parts to year-month-day. Seconds may hold a
                        // fraction, as in "30.25": the whole seconds are parsed and the
                        // fraction is added as 250 milliseconds.
                        if ( cmnString.isNumeric( saaTime[2] ) )
                        {
                            dSeconds    = cmnString.stringToDouble( saaTime[2] );
                            iSeconds    = (int) dSeconds;
                            saaTime[2]  = new String( "" + iSeconds );
                        }
                        sTemp = new String( saaDate[2] + '-' +
                                            saaDate[0] + '-' +
                                            saaDate[1] + ' ' +
                                            saaTime[0] + ':' +
                                            saaTime[1] + ':' +
                                            saaTime[2] + ".0" );
                            
                        try
                        {
                            // The fraction is rounded to whole milliseconds and added after
                            // parsing, because only whole seconds go into the parsed text. When
                            // the seconds part is not numeric, dSeconds and iSeconds stay 0, so no
                            // fraction is added.
                            lEpochMills = sdf.parse( sTemp ).getTime() +
                                          Math.round( ( dSeconds - iSeconds ) * 1000.0 );
                            ts = new Timestamp( lEpochMills );
                        }
                        catch ( ParseException pe )
                        {
                            pe.printStackTrace();
                        }
                    }
                }
            }
        }
        
        return( ts );
    }

}
