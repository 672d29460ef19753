package quake.io;

import cmn.cmnString;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

import quake.quakeDataListStruct;
import quake.quakeDataStruct;

/**
 * SAX handler that reads quake records from element attributes. A "records" attribute sizes the
 * item array, each "row" element moves to the next item, and element text is ignored.
 */
public class ReadQuakeXMLFile extends DefaultHandler
{
	public static final int FILE = 0;				// input from disk file (default)
	public static final int URL = 1;				// input from URL text
	public static final int SERVER = 2;				// input from server via HTTP POST
	public static final int SERVER_ZIP = 3;			// input from server via HTTP POST, gzip compressed
	private int iType = FILE;						// input type

    private int iRows = 0;							// number of rows of data
	/**
	 * Starts at -1 so the first row becomes index 0, and attributes seen before any row are not
	 * treated as data.
	 */
	private int iCount = -1;						// index of the current row element
	private int iComments = 0;						// the number of comments that are in the file

	// XML tag names
	public static final String ROOTNAME = "sensors";			// name of the root XML element
	public static final String RECORDS = "records";				// number of data records in the XML file
	public static final String DATA = "data";					// defines beginning of the data fields
	public static final String ROW = "row";						// defines each datum in the file
	public static final String KID = "KID";
	public static final String UTC = "utc";
	public static final String CENTRAL = "central";
	public static final String LAT = "lat";
	public static final String LONG = "long";
	public static final String DEPTH = "depth";
	public static final String MAG = "mag";
	public static final String MAGTYPE = "magtype";
	public static final String STATE = "state";
	public static final String SOURCE = "source";
	public static final String MAG_LCL = "mag_local";
	public static final String MAG_MNT = "mag_moment";
	
	// Storage for the data
	private quakeDataListStruct stData = new quakeDataListStruct();
	
	// Error variables
	private int iError = 0;							// Error code from last call... 0=no error, else error code
	/**
	 * Neither the error fields nor iCount or stData are reset between Read calls, so reusing one
	 * instance carries earlier state forward.
	 */
	private String sError = ""; 					// Description of the error


	public ReadQuakeXMLFile()
	{	iType = FILE;	}


	public ReadQuakeXMLFile(int iTp)
	{	iType = iTp;	}


	public quakeDataListStruct Process(String sFileName)
	{
		Read(sFileName);
		// After parsing, iCount is the index of the last row seen. Adding one turns it into a
		// count: 3 rows leave 2, which becomes 3, and no rows give 0. Rows beyond the records size
		// are counted too.
		iCount++;
		stData.iCount = iCount;
		return stData;
	}


/** 
 * Read the data from the XML file
 */ 
public void Read(String sName)
{
	SAXParserFactory factory = SAXParserFactory.newInstance();
	// error() below rethrows, so any validation error the parser reports ends the parse.
	factory.setValidating(true);
	try
	{	factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
	}
	catch(Exception e)
	{	// feature not supported by this parser
	}
	try
	{
		SAXParser saxParser = factory.newSAXParser();
		// For FILE, parse exceptions reach the outer catch blocks. The other input types catch
		// them inside their own branch.
		if (iType == FILE) saxParser.parse(new File(sName), this);
		else if (iType == URL)
		{	try
			{	saxParser.parse(new InputSource(sName), this);
			}
			catch(Exception e)
			{	System.err.println("ReadQuakeXMLFile.Read() "+e);
				e.printStackTrace();
				iError = -1;
				sError = new String(e.toString());
			}
		}
		else if (iType == SERVER)
		{	try
			{	URL url = new URL(sName);
				HttpURLConnection con = (HttpURLConnection) url.openConnection();
				// The request is sent as a POST with no body written.
				con.setDoOutput(true);
				con.setDoInput(true);
				con.setRequestMethod("POST");	
				InputStream s = con.getInputStream();
				try
				{	saxParser.parse(new InputSource(s), this);
				}
				finally
				{	s.close();
					con.disconnect();
				}
			}
			catch(Exception e)
			{	System.err.println("ReadQuakeXMLFile.Read() "+e);
				e.printStackTrace();
				iError = -1;
				sError = new String(e.toString());
			}
		}
		else
		{	try
			{	URL url = new URL(sName);
				HttpURLConnection con = (HttpURLConnection) url.openConnection();
				con.setDoOutput(true);
				con.setDoInput(true);
				con.setRequestMethod("POST");			
				InputStream s = con.getInputStream();
				try
				{	s = new GZIPInputStream(s);	
					saxParser.parse(new InputSource(s), this);
				}
				finally
				{	s.close();
					con.disconnect();
				}
			}
			catch(Exception e)
			{	System.err.println(e);
				iError = -1;
				sError = new String(e.toString());
			}
		}
	}
	catch(SAXParseException err)
	{	System.out.println("\n** Parsing error, line " + err.getLineNumber() + ", uri " + err.getSystemId());
		System.out.println("   " + err.getMessage());
		Exception	x	= err;
		if (err.getException() != null) x = err.getException();
		x.printStackTrace();
		iError = -1;
		sError = new String(err.toString());
	}
	catch(SAXException e)
	{	Exception	x	= e;
		if (e.getException() != null) x = e.getException();
		x.printStackTrace();
		iError = -1;
		sError = new String(e.toString());
	}
	catch(ParserConfigurationException pce)
	{	pce.printStackTrace();
		iError = -1;
		sError = new String(pce.toString());
	}
	catch(IOException ioe) 
	{	ioe.printStackTrace();
		iError = -1;
		sError = new String(ioe.toString());
	}
}
	/* SAX Parsing document handler events
	 */
	public void setDocumentLocator(Locator loc)
	{	// Not used
	}

	public void startDocument() throws SAXException
	{	// Parser is about to begin parsing the document
	}

	public void endDocument() throws SAXException
	{	// Parser has finished parsing the document
	}

	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException
	{	// Called at the beginning of every element. The Attributes object encapsulates all the attributes for an 
		// element.
		String sName = localName;
	    // A parser that is not namespace aware, which is the factory default, leaves localName
	    // empty, so qName is used.
	    if ("".equals (sName)) sName = qName;
	    if (sName.equals(ROW))
	    {	iCount++;
	    	// A row gets a new item only if "records" was seen earlier and the index fits the
	    	// array. Items for extra rows are never created, so their attributes are skipped.
	    	if (stData.stItem != null  &&  iCount < stData.stItem.length)
	    		stData.stItem[iCount] = new quakeDataStruct();
	    }
	    if (atts != null)
	    {	for (int i=0; i<atts.getLength(); i++)
	        {	String aName = atts.getLocalName(i);
	          	if ("".equals(aName)) aName = atts.getQName(i);
	          	String sValue = new String(atts.getValue(i));
	           	sValue = removeExcess(sValue);
	       		// "records" is honoured on any element. Each occurrence reallocates the array and
	       		// drops items already read. A negative value becomes 0.
	       		if (aName.equals(RECORDS))
	       		{	iRows = cmnString.stringToInt(sValue.trim());
	       			if (iRows < 0) iRows = 0;
	       			stData.stItem = new quakeDataStruct[iRows];
	       		}
	       		// ROW is the data elements of each record
	    		if (iCount > -1)
	    		{	if (stData.stItem != null  &&  iCount < iRows  &&  iCount < stData.stItem.length  &&  stData.stItem[iCount] != null)
	    			{	stData.stItem[iCount] = ParseData(aName, sValue.trim(), stData.stItem[iCount]);
	    			}
	    		}
	        }
	    }
	}

	public void endElement(String namespaceURI, String localName, String qName) throws SAXException
	{
	}

	public void characters(char[] ch, int start, int length) throws SAXException
	{	// From the ContentHandler Interface
	}

	public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException
	{	// From the ContentHandler Interface
	}

	public void processingInstruction(String target, String data) throws SAXException
	{	// From the ContentHandler Interface
	}

	// ErrorHandler methods
	public void error (SAXParseException ex) throws SAXParseException
	{	throw ex;
	}

	/**
	 * Warnings are printed and parsing continues.
	 */
	public void warning (SAXParseException ex) throws SAXParseException
	{	System.out.println("** Warning, line " + ex.getLineNumber() + ", uri " + ex.getSystemId());
		System.out.println("   " + ex.getMessage());
	}

	/**
	 * Drops leading spaces, collapses runs of ' ' to one, and keeps one trailing space; "  a  b "
	 * becomes "a b ". Only the space character counts, and callers trim the result.
	 */
	private String removeExcess(String s)
	{	// Remove excess spaces from 's', leaving a single space between words
		String s2 = new String("");
		char c1 = ' ';
		char []x = s.toCharArray();
		for (int i=0; i<x.length; i++)
		{	if (i == 0) c1 = x[i];
			if (c1 != ' ')
			{	s2 = new String(s2 + x[i]);
			}
			else if (c1 == ' '  &&  x[i] != ' ') s2 = new String(s2 + x[i]);
			c1 = x[i];
		}	
		return s2;
	}
	

/**
 * Non-numeric values leave the numeric fields unchanged. mag, mag_local and mag_moment all write
 * dMagnitude, so the last one read wins, and a later magtype overrides the "ml"/"mm" set here.
 */
private quakeDataStruct ParseData(String sName, String sValue, quakeDataStruct st)
{
	if (sName.equals(KID)) st.sKEY = new String(sValue);
	if (sName.equals(UTC)) st.sUTC = new String(sValue);
	if (sName.equals(CENTRAL)) st.sCentral = new String(sValue);
	if (sName.equals(LAT))
	{	if (cmnString.isNumeric(sValue))
			st.dLatitude = cmnString.stringToDouble(sValue);
	}
	if (sName.equals(LONG))
	{	if (cmnString.isNumeric(sValue))
			st.dLongitude = cmnString.stringToDouble(sValue);
	}
	if (sName.equals(DEPTH))
	{	if (cmnString.isNumeric(sValue))
			st.depth = cmnString.stringToDouble(sValue);
	}
	if (sName.equals(MAG))
	{	if (cmnString.isNumeric(sValue))
			st.dMagnitude = cmnString.stringToDouble(sValue);
	}
	if (sName.equals(MAG_LCL))
	{	if (cmnString.isNumeric(sValue))
		{	st.dMagnitude = cmnString.stringToDouble(sValue);
			st.sMagType = new String("ml");
		}
	}
	if (sName.equals(MAG_MNT))
	{	if (cmnString.isNumeric(sValue))
		{	st.dMagnitude = cmnString.stringToDouble(sValue);
			st.sMagType = new String("mm");
		}
	}
	if (sName.equals(MAGTYPE)) st.sMagType = new String(sValue);
	if (sName.equals(STATE)) st.state = new String(sValue);
	if (sName.equals(SOURCE)) st.source = new String(sValue);
	return st;
}



/**
 * GetErrorID()
 * @return the error code
 */
public int GetErrorID() { return iError; }
	
	
/**
 * GetError()
 * @return the error description
 */
public String GetError() { return sError; }
}
