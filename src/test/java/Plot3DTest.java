/*
 * Drives the program end to end, through main and through applet init, against a stub data server,
 * finding windows by title and reading private fields through SwingFinder. The server starts once
 * for the class. After each test the sView property is cleared and every window is closed, so one
 * test's windows cannot satisfy the next test's lookups. View tests set sView, call main, press
 * the start window's icon button on the event thread, and then check window titles and counts
 * drawn from the stub data.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.lang.reflect.Proxy;
import java.net.URL;

import javax.swing.JButton;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import plot.plotXYAnimationPanel;
import plot.plotXYZAnimationPanel;
import plot.plotXYData;

import quake.StubDataServer;
import quake.gui.SwingFinder;
import quake.gui.quakeStartAppPanel;

/**
 * The start: standalone and as an applet, and the start button opening each of the three views.
 */
public class Plot3DTest
{
	@BeforeClass
	public static void startServer() throws Exception
	{
		StubDataServer.start();
	}

	@After
	public void closeWindows() throws Exception
	{
		// mainOpensTheSelectWindow sets no sView and expects the 3D plot type, so a leftover value
		// would break it.
		System.clearProperty("sView");
		SwingFinder.closeAll();
	}

	/** Starts the program with the view and presses its start button. */
	private static void start(int iView) throws Exception
	{
		System.setProperty("sView", "" + iView);
		Plot3D.main(new String[0]);
		// Takes a JButton with an icon as the start button; doClick runs on the event thread, as
		// Swing requires.
		JButton btn = SwingFinder.find(SwingFinder.frame("SELECT"), JButton.class, b -> b.getIcon() != null);
		SwingFinder.onEdt(btn::doClick);
	}

	@Test
	public void mainOpensTheSelectWindow() throws Exception
	{
		Plot3D.main(new String[0]);

		Frame f = SwingFinder.frame("SELECT");
		assertNotNull(f);
		quakeStartAppPanel panel = SwingFinder.find(f, quakeStartAppPanel.class);
		assertEquals(quakeStartAppPanel._3D_PLOT, SwingFinder.field(panel, "iType"));
	}

	@Test
	public void appletShowsTheStartPanelWithItsViewParameter() throws Exception
	{
		// Init only needs a context object, so every call to this proxy returns null.
		AppletContext context = (AppletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] { AppletContext.class }, (p, m, a) -> null);
		URL base = new URL("http://applets.example/plot3d/");
		Plot3D applet = new Plot3D();
		applet.setStub(new AppletStub()
		{
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return base; }
			public URL getCodeBase() { return base; }
			// Only sView is answered, and its 2 must come out as the animation type checked below.
			public String getParameter(String name) { return name.equals("sView") ? "2" : null; }
			public AppletContext getAppletContext() { return context; }
			public void appletResize(int width, int height) { }
		});

		applet.init();

		// Init is expected to add the start panel as the applet's first component.
		quakeStartAppPanel panel = (quakeStartAppPanel) applet.getComponent(0);
		assertEquals(quakeStartAppPanel._ANIMATE, SwingFinder.field(panel, "iType"));
	}

	@Test
	public void startButtonOpensThe3DPlotControlWithItsPlots() throws Exception
	{
		start(quakeStartAppPanel._3D_PLOT);

		assertNotNull(SwingFinder.frame("Kansas Earthquake 3D Plot Control"));
		assertNotNull(SwingFinder.frame("KS Earthquake 3D Plot"));
		assertNotNull(SwingFinder.frame("KS Earthquake Histogram Plot"));
		plotXYData plot = SwingFinder.find(SwingFinder.frame("KS Earthquake 2D Plot"), plotXYData.class);
		assertTrue((Integer) SwingFinder.field(plot, "iRows") > 0);
		// These fixed counts depend on the files under stubs/data, so changing the stub data
		// changes them.
		assertEquals(6, SwingFinder.field(plot, "iWRows"));
		assertEquals(5, SwingFinder.field(plot, "iSRows"));
	}

	@Test
	public void startButtonOpensTheAnimation() throws Exception
	{
		start(quakeStartAppPanel._ANIMATE);

		assertNotNull(SwingFinder.frame("Plot Animation Control"));
		plotXYAnimationPanel panel2D = SwingFinder.find(SwingFinder.frame("KS Earthquake 2D Plot Animation"), plotXYAnimationPanel.class);
		plotXYZAnimationPanel panel3D = SwingFinder.find(SwingFinder.frame("KS Earthquake 3D Plot Animation"), plotXYZAnimationPanel.class);
		// The same 23 is also asserted as the magnitude/date plot's rows, so editing the stub
		// events affects all three checks.
		assertEquals(23, SwingFinder.field(panel2D, "iPicture"));
		assertEquals(23, SwingFinder.field(panel3D, "iPicture"));
	}

	@Test
	public void startButtonOpensTheMagnitudeDatePlot() throws Exception
	{
		start(quakeStartAppPanel._MAG_DATE);

		plotXYData plot = SwingFinder.find(SwingFinder.frame("Kansas Earthquakes Magnitude vs Date"), plotXYData.class);
		assertEquals(23, SwingFinder.field(plot, "iRows"));
	}
}
