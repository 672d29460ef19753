/*
 * Drives the 3D plot control window through its own widgets and checks what the 2D map, 3D plot
 * and histogram windows then hold. Before each test the start panel for the 3D plot view is built,
 * its icon button clicked on the event thread, and the control window fetched by its title; after
 * each test every frame is closed, so no window from one test is found by title in the next. The
 * helpers reach the control's private fields by name, so the tests depend on names such as
 * txtYYYYs or rbUSGS. The event count is always read from the 2D plot's iRows field.
 */
package quake.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cmn.cmnStruct;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import plot.plotSymbolStruct;
import plot.plotXYData;
import plot.plotXYFrame;
import plot.plotXYHistogram;
import plot.plotXYHistogramFrame;
import plot.plotXYStruct;
import plot.plotXYZData;

import quake.StubDataServer;

/**
 * The 3D plot view's control window, opened from the start panel on the stand-in data, driven as
 * a user drives it.
 */
public class quake3DPlotControlFrameTest
{
	/**
	 * Set by open() for each test; it is null when no showing frame has the expected title, and
	 * then every helper below fails.
	 */
	private quake3DPlotControlFrame control = null;

	/**
	 * The server is started once for the class, and the counts asserted below come from the data
	 * it serves.
	 */
	@BeforeClass
	public static void startServer() throws Exception
	{
		StubDataServer.start();
	}

	@Before
	public void open() throws Exception
	{
		// The view is opened by clicking the first JButton that carries an icon; doClick runs
		// through invokeAndWait, so the control window already exists when frame() looks it up.
		quakeStartAppPanel start = new quakeStartAppPanel(quakeStartAppPanel._3D_PLOT, null, new cmnStruct());
		JButton btn = SwingFinder.find(start, JButton.class, b -> b.getIcon() != null);
		SwingFinder.onEdt(btn::doClick);
		control = (quake3DPlotControlFrame) SwingFinder.frame("Kansas Earthquake 3D Plot Control");
	}

	@After
	public void closeWindows() throws Exception
	{
		// closeAll calls close() on each control frame before disposing every frame, so the plot
		// windows a control owns are released too.
		SwingFinder.closeAll();
	}

	/**
	 * Reads a private or inherited field of the control and throws NoSuchFieldException when no
	 * class in its hierarchy declares the name.
	 */
	private Object get(String sField) throws Exception
	{
		return SwingFinder.field(control, sField);
	}

	private void click(String sField) throws Exception
	{
		// The field must hold an AbstractButton, such as a radio button or menu item; the click
		// returns only after its listeners have run, so the assertions that follow see the
		// replotted views.
		AbstractButton b = (AbstractButton) get(sField);
		SwingFinder.onEdt(b::doClick);
	}

	private void type(String sField, String sText) throws Exception
	{
		// Sets the text and then calls every focus listener's focusLost, since the control applies
		// a field only when it loses focus.
		SwingFinder.type((JTextField) get(sField), sText);
	}

	private plotXYData plot2D()
	{
		// Looks the panel up afresh on each call; when no 2D plot window is showing, find gets
		// null and returns null.
		return SwingFinder.find(SwingFinder.frame("KS Earthquake 2D Plot"), plotXYData.class);
	}

	/** The number of events the 2D map plots. */
	private int events() throws Exception
	{
		// A null plot makes field() fail on o.getClass(), so a closed 2D window surfaces here as
		// an exception, not as a count.
		return (Integer) SwingFinder.field(plot2D(), "iRows");
	}

	private String text(String sField) throws Exception
	{
		return ((JTextField) get(sField)).getText();
	}

	@Test
	public void firstWindowShowsEveryEventOfTheSortedSpan() throws Exception
	{
		// 23 is every event of both sources, and the date fields start on the first year of the
		// sorted span and end on its last year and month, the month zero-padded.
		assertEquals(23, events());
		assertEquals("2013", text("txtYYYYs"));
		assertEquals("2016", text("txtYYYYe"));
		assertEquals("05", text("txtMMe"));
	}

	@Test
	public void sourceShowsOnlyItsEvents() throws Exception
	{
		// 15 and 8 add up to the 23 that rbBoth restores.
		click("rbUSGS");
		assertEquals(15, events());
		click("rbKGS");
		assertEquals(8, events());
		click("rbBoth");
		assertEquals(23, events());
	}

	@Test
	public void dataColoursEveryEventByTheChosenLegend() throws Exception
	{
		click("rbDate");
		assertEquals(23, events());
		// Colouring by date makes 13 legend bands; index 12 is the last one.
		assertEquals(13, SwingFinder.field(plot2D(), "iLegend"));
		assertEquals("2016/3 - 2016/6", ((plotSymbolStruct[]) SwingFinder.field(plot2D(), "stLegend"))[12].symbol);

		click("rbDepth");
		assertEquals(16, SwingFinder.field(plot2D(), "iLegend"));
		// The Z range filters which events are plotted, not only how they are coloured.
		type("txtZMax", "-5.0");
		assertEquals(12, events());

		click("rbMag");
		assertEquals(8, SwingFinder.field(plot2D(), "iLegend"));
		// Every event falls inside some magnitude band, so none is left with the NONE symbol.
		for (plotSymbolStruct st : (plotSymbolStruct[]) SwingFinder.field(plot2D(), "stSymbol"))
			assertNotEquals("NONE", st.symbol);
	}

	@Test
	public void titlesAndAxesApplyWhenTheFieldLosesFocus() throws Exception
	{
		type("txtTitle1", "My Title");
		// The title reaches the plot's plotXYStruct as soon as the field loses focus.
		assertEquals("My Title", ((plotXYStruct) SwingFinder.field(plot2D(), "stPlot")).sTitle1);

		type("txtZMin", "-5");
		assertEquals(12, events());

		JTextField txtXMin = (JTextField) get("txtXMin");
		// invokeLater is used, not invokeAndWait, because the focus handler opens a modal message
		// dialog that would block the event thread; answerDialog disposes that dialog and returns
		// its message, and the rejected text is replaced by the previous -98.35.
		String sMsg = SwingFinder.answerDialog(() -> SwingFinder.typeOnEdt(txtXMin, "west"));
		assertEquals("X-Minimum Value is a Numeric Field", sMsg);
		assertEquals("-98.35", text("txtXMin"));

		JTextField txtYMax = (JTextField) get("txtYMax");
		// 36.0 is numeric but is refused against the Y minimum, and the field goes back to 37.5.
		sMsg = SwingFinder.answerDialog(() -> SwingFinder.typeOnEdt(txtYMax, "36.0"));
		assertEquals("Y-Minimum Value can not be greater than Y-Maximum Value", sMsg);
		assertEquals("37.5", text("txtYMax"));
	}

	@Test
	public void dateRangeModifyAndReset() throws Exception
	{
		// The month field is reformatted on focus loss: 1 shows as 01, and 13 is not kept, leaving
		// 03.
		type("txtMMs", "1");
		assertEquals("01", text("txtMMs"));
		type("txtMMs", "13");
		assertEquals("03", text("txtMMs"));

		// Every start field is set before Modify, so the filter starts at 2015/01/01 00:00:00.0
		// and keeps 11 of the 23 events.
		type("txtYYYYs", "2015");
		type("txtMMs", "01");
		type("txtDDs", "01");
		type("txtHHs", "00");
		type("txtmms", "00");
		type("txtssSs", "00.0");
		SwingFinder.onEdt(SwingFinder.button(control, "Modify")::doClick);
		assertEquals(11, events());

		// Reset brings back the whole span and the original start year.
		SwingFinder.onEdt(SwingFinder.button(control, "Reset")::doClick);
		assertEquals(23, events());
		assertEquals("2013", text("txtYYYYs"));

		type("txtssSe", "57");	// whole seconds: the last event, at 13:59:58, drops out
		SwingFinder.onEdt(SwingFinder.button(control, "Modify")::doClick);
		assertEquals(22, events());
		// Fractional seconds are accepted: an end of 58.5 keeps the event at 13:59:58 again, and
		// the third title line shows that end time.
		type("txtssSe", "58.5");
		SwingFinder.onEdt(SwingFinder.button(control, "Modify")::doClick);
		assertEquals(23, events());
		assertTrue(text("txtTitle3").endsWith(" 13:59:58.5"));
	}

	@Test
	public void wellsAndGridSwitchOnAndOff() throws Exception
	{
		plotXYZData plot3D = SwingFinder.find(SwingFinder.frame("KS Earthquake 3D Plot"), plotXYZData.class);
		// Image of the 2D map with the wells drawn, kept to compare against once they are switched
		// off.
		BufferedImage on = plot2D().getImage();

		click("rbOFF");
		// rbOFF clears iAction in both plots, and the 2D image then has fewer well-coloured
		// pixels.
		assertEquals(0, SwingFinder.field(plot2D(), "iAction"));
		assertEquals(0, SwingFinder.field(plot3D, "iAction"));
		assertTrue(darkBlue(plot2D().getImage()) < darkBlue(on));

		// rbTRSOFF clears iTRS in both plots; switching both back on sets iAction and iTRS to 1
		// again.
		click("rbTRSOFF");
		assertEquals(0, SwingFinder.field(plot2D(), "iTRS"));
		assertEquals(0, SwingFinder.field(plot3D, "iTRS"));
		click("rbON");
		click("rbTRSON");
		assertEquals(1, SwingFinder.field(plot2D(), "iAction"));
		assertEquals(1, SwingFinder.field(plot3D, "iTRS"));
	}

	/** Pixels in the colour of the salt water disposal wells. */
	private static int darkBlue(BufferedImage image)
	{
		// The alpha byte is masked off, and only pixels of exactly that RGB value are counted.
		int n = 0;
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				if ((image.getRGB(x, y) & 0xffffff) == 0x00008b) n++;
		return n;
	}

	@Test
	public void createPdfWritesEachPlotsImageAndPage() throws Exception
	{
		File dir = Files.createTempDirectory("plots").toFile();

		// mPDF opens the directory window; its first text field takes the path, and OK writes a
		// PNG and an HTML page for each of the three plots before that window closes.
		click("mPDF");
		Frame search = SwingFinder.frame("Select Directory and File Name");
		JTextField path = SwingFinder.find(search, JTextField.class);
		SwingFinder.onEdt(() -> path.setText(dir.getPath()));
		SwingFinder.onEdt(SwingFinder.button(search, "OK")::doClick);

		for (String s : new String[] { "_2D", "_3D", "_HIST" })
		{
			assertTrue(new File(dir, "KS_Earthquake" + s + ".png").length() > 0);
			assertTrue(new File(dir, "KS_Earthquake" + s + ".html").exists());
		}
		assertFalse(search.isShowing());
	}

	private static boolean anyPlotShowing()
	{
		// frame() looks only at showing frames, so hidden or disposed windows count as closed.
		return SwingFinder.frame("Kansas Earthquake 3D Plot Control") != null
			|| SwingFinder.frame("KS Earthquake 2D Plot") != null
			|| SwingFinder.frame("KS Earthquake 3D Plot") != null
			|| SwingFinder.frame("KS Earthquake Histogram Plot") != null;
	}

	@Test
	public void exitClosesTheControlAndItsPlots() throws Exception
	{
		// Exit closes the control and all three of its plot windows.
		click("mExit");
		assertFalse(anyPlotShowing());
	}

	@Test
	public void closingOnePlotWindowClosesTheControl() throws Exception
	{
		Frame f = SwingFinder.frame("KS Earthquake 2D Plot");
		// WINDOW_CLOSING is dispatched as the window manager would send it; closing one plot
		// closes the control and the other plots and clears the control's stPlotXY.
		SwingFinder.onEdt(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING)));
		assertFalse(anyPlotShowing());
		assertNull(get("stPlotXY"));
	}

	@Test
	public void histogramLetsGoOfTheSharedPlotWhenItCloses() throws Exception
	{
		// The shared struct is taken before the histogram closes; its title and its 23 rows must
		// still be there afterwards, because the other plots go on using it.
		plotXYStruct st = (plotXYStruct) get("stPlotXY");
		plotXYHistogramFrame f = (plotXYHistogramFrame) SwingFinder.frame("KS Earthquake Histogram Plot");
		SwingFinder.onEdt(f::close);
		assertNotNull(st.sTitle1);
		assertEquals(23, st.iRows);
	}

	@Test
	public void histogramCountsItsLastBin() throws Exception
	{
		type("txtXMax", "-97.2");	// the last of 50 bins is [-97.225, -97.2): one event
		plotXYHistogram h = SwingFinder.find(SwingFinder.frame("KS Earthquake Histogram Plot"), plotXYHistogram.class);
		int[][] iX = (int[][]) SwingFinder.field(h, "iX");
		int n = 0;
		// iX[49] is the last of the 50 bins; summing its row gives the events counted there.
		for (int c : iX[49]) n += c;
		assertTrue(n > 0);
	}

	@Test
	public void plot3DPlacesEventsOfTheLastColumn() throws Exception
	{
		type("txtXMax", "-97.2");	// 4.6 columns of 0.25: the last is partial
		plotXYZData plot3D = SwingFinder.find(SwingFinder.frame("KS Earthquake 3D Plot"), plotXYZData.class);
		int n = 0;
		for (int[] row : (int[][]) SwingFinder.field(plot3D, "ipData"))
			if (row[1] == 0) n++;	// _DATA
		// All 23 events must be placed as data rows, including those in the last, partial column.
		assertEquals(23, n);
	}
}
