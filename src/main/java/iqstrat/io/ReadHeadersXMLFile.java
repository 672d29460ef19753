package iqstrat.io;

import cmn.cmnString;

import iqstrat.iqstratHeadersListStruct;
import iqstrat.iqstratHeadersStruct;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the well headers XML document, one row per well, with a validating SAX parser.
 */
public class ReadHeadersXMLFile extends DefaultHandler
{
	public static final int FILE = 0;				// input from disk file (default)
	public static final int URL = 1;				// input from URL text
	public static final int SERVER = 2;				// input from server via HTTP POST
	public static final int SERVER_ZIP = 3;			// input from server via HTTP POST, gzip compressed
	private int iType = FILE;						// input type

	/**
	 * Starts at -1 so the first row element gets index 0.
	 */
	private int iCount = -1;						// index of the current row element

	// XML tag names
	public static final String ROOTNAME = "wells";			// name of the root XML element
	public static final String RECORDS = "records";			// number of data records in the XML file
	public static final String DATA = "data";				// defines beginning of the data fields
	public static final String ROW = "row";					// defines each well in the file
	public static final String LAT = "LAT";
	public static final String LONG = "LONG";
	public static final String DEPTH = "DEPTH";				// total depth in feet
	public static final String STATUS = "STATUS";

	// Storage for the data
	private iqstratHeadersListStruct stData = new iqstratHeadersListStruct();

	public ReadHeadersXMLFile()
	{	iType = FILE;	}

	public ReadHeadersXMLFile(int iTp)
	{	iType = iTp;	}

	public iqstratHeadersListStruct Process(String sFileName)
	{
		Read(sFileName);
		// iCount + 1 row elements were seen. The count is capped at the array sized by the records
		// attribute, so rows past it are not counted. Without that attribute, the count stays 0.
		if (stData.stItem != null) stData.iCount = Math.min(iCount + 1, stData.stItem.length);
		return stData;
	}

	/**
	 * Reads the data from the XML file, URL or server; errors are printed.
	 */
	public void Read(String sName)
	{
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// Validation reports DTD breaches to error(), which throws, so an invalid document stops
		// the parse.
		factory.setValidating(true);
		try
		{
			SAXParser saxParser = factory.newSAXParser();
			if (iType == FILE) saxParser.parse(new File(sName), this);
			else if (iType == URL) saxParser.parse(new InputSource(sName), this);
			else
			{	HttpURLConnection con = (HttpURLConnection) new URL(sName).openConnection();
				// Both server types send an empty POST and parse the reply. SERVER_ZIP unwraps
				// gzip first.
				con.setDoOutput(true);
				con.setRequestMethod("POST");
				InputStream s = con.getInputStream();
				try
				{	if (iType == SERVER_ZIP) s = new GZIPInputStream(s);
					saxParser.parse(new InputSource(s), this);
				}
				finally
				{	s.close();
					con.disconnect();
				}
			}
		}
		catch(Exception e)
		{	System.err.println("ReadHeadersXMLFile.Read() " + e);
		}
	}

	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException
	{
		String sName = localName;
		// Without namespace awareness, localName can be empty, and the qualified name is used
		// instead.
		if ("".equals(sName)) sName = qName;
		if (sName.equals(ROW))
		{	iCount++;
			// A row past the records count, or before any records attribute, is counted but not
			// stored.
			if (stData.stItem != null && iCount < stData.stItem.length)
				stData.stItem[iCount] = new iqstratHeadersStruct();
		}
		for (int i=0; i<atts.getLength(); i++)
		{	String aName = atts.getLocalName(i);
			if ("".equals(aName)) aName = atts.getQName(i);
			String sValue = atts.getValue(i).trim();
			// A records attribute on any element sizes a fresh array, so it must come before the
			// first row. A negative or non-numeric count gives an empty array.
			if (aName.equals(RECORDS))
			{	stData.iCount = Math.max(cmnString.stringToInt(sValue), 0);
				stData.stItem = new iqstratHeadersStruct[stData.iCount];
			}
			// Attributes of elements other than row are not treated as row fields.
			if (sName.equals(ROW) && stData.stItem != null && iCount < stData.stItem.length)
				ParseData(aName, sValue, stData.stItem[iCount]);
		}
	}

	// ErrorHandler method: an invalid document stops the parse
	public void error(SAXParseException ex) throws SAXParseException
	{	throw ex;
	}

	private void ParseData(String sName, String sValue, iqstratHeadersStruct st)
	{
		// A non-numeric value leaves the field at 0.0.
		if (sName.equals(LAT) && cmnString.isNumeric(sValue)) st.dLatitude = cmnString.stringToDouble(sValue);
		if (sName.equals(LONG) && cmnString.isNumeric(sValue)) st.dLongitude = cmnString.stringToDouble(sValue);
		if (sName.equals(DEPTH) && cmnString.isNumeric(sValue)) st.depth = cmnString.stringToDouble(sValue);
		// Stored as trimmed, with no check against the status table.
		if (sName.equals(STATUS)) st.status = new String(sValue);
	}
}
