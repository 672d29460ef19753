/*
 * Drives the animation control window and checks the 2D and 3D animation panels it steers. open()
 * builds the start panel for the animation view, clicks its icon button on the event thread, and
 * keeps the control frame together with the first animation panel of each view window, all found
 * by title; after each test closeAll disposes every frame. The panels' state is read from private
 * fields: iCurrent for the picture shown, iPicture for the number of pictures, and each panel's
 * Swing Timer for its delay. The Run, Pause and Stop buttons mark the active one with a yellow
 * background.
 */
package quake.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cmn.cmnStruct;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import plot.plotXYAnimationPanel;
import plot.plotXYZAnimationPanel;

import quake.StubDataServer;

/**
 * The animation view's control window, opened from the start panel on the stand-in data, driven
 * as a user drives it.
 */
public class quakeAnimationFrameTest
{
	/**
	 * Compared with Color.equals, so the button background must be exactly this opaque RGB value.
	 */
	private static final Color YELLOW = new Color(255, 255, 0);

	/**
	 * Set again by open() for each test; a panel is null when its window is not showing.
	 */
	private quakeAnimationFrame control = null;
	private plotXYAnimationPanel view2D = null;
	private plotXYZAnimationPanel view3D = null;

	@BeforeClass
	public static void startServer() throws Exception
	{
		StubDataServer.start();
	}

	@Before
	public void open() throws Exception
	{
		quakeStartAppPanel start = new quakeStartAppPanel(quakeStartAppPanel._ANIMATE, null, new cmnStruct());
		JButton btn = SwingFinder.find(start, JButton.class, b -> b.getIcon() != null);
		SwingFinder.onEdt(btn::doClick);
		control = (quakeAnimationFrame) SwingFinder.frame("Plot Animation Control");
		view2D = SwingFinder.find(SwingFinder.frame("KS Earthquake 2D Plot Animation"), plotXYAnimationPanel.class);
		view3D = SwingFinder.find(SwingFinder.frame("KS Earthquake 3D Plot Animation"), plotXYZAnimationPanel.class);
	}

	@After
	public void closeWindows() throws Exception
	{
		SwingFinder.closeAll();
	}

	private JButton button(String sField) throws Exception
	{
		// The field must hold a JButton, otherwise the cast fails.
		return (JButton) SwingFinder.field(control, sField);
	}

	private void click(String sField) throws Exception
	{
		SwingFinder.onEdt(button(sField)::doClick);
	}

	/** The picture each view shows, 2D then 3D. */
	private int[] pictures() throws Exception
	{
		// The 2D value comes first; both are read from off the event thread through reflection.
		return new int[] { (Integer) SwingFinder.field(view2D, "iCurrent"), (Integer) SwingFinder.field(view3D, "iCurrent") };
	}

	private void assertPicture(int i) throws Exception
	{
		// pictures() runs once for each assertion, reading both views each time.
		assertEquals(i, pictures()[0]);
		assertEquals(i, pictures()[1]);
	}

	@Test
	public void runPauseAndStop() throws Exception
	{
		// While running, Next is disabled; 1300 ms at two pictures a second lets more than two
		// pictures pass.
		click("btnRun");
		assertEquals(YELLOW, button("btnRun").getBackground());
		assertFalse(button("btnNext").isEnabled());
		Thread.sleep(1300);		// two pictures a second

		// After Pause the picture has moved past 0 and no longer changes over 700 ms, more than
		// one picture's interval, and both views show the same one.
		click("btnPause");
		assertEquals(YELLOW, button("btnPause").getBackground());
		assertTrue(button("btnNext").isEnabled());
		int[] paused = pictures();
		assertTrue(paused[0] > 0);
		Thread.sleep(700);
		assertPicture(paused[0]);
		assertEquals(paused[0], paused[1]);

		click("btnRun");
		// Stop, even from a running animation, returns both views to picture 0.
		click("btnStop");
		assertEquals(YELLOW, button("btnStop").getBackground());
		assertPicture(0);
	}

	@Test
	public void previousAndNextStepBothViewsAndWrap() throws Exception
	{
		// Next and Prev are used while paused, when Next is enabled; from 0, Next gives 1, two
		// Prev steps wrap to 22, the last of the 23 pictures, and Next from 22 wraps back to 0.
		click("btnPause");
		click("btnNext");
		assertPicture(1);
		click("btnPrev");
		click("btnPrev");
		assertPicture(22);
		click("btnNext");
		assertPicture(0);
	}

	@Test
	public void sliderSetsBothViewsDelayWhenReleased() throws Exception
	{
		JSlider slider = (JSlider) SwingFinder.field(control, "slider");
		// The slider takes effect only when its adjusting ends, so the value is set between the
		// two setValueIsAdjusting calls, all on the event thread; value 4 gives both timers a
		// delay of 250 ms.
		SwingFinder.onEdt(() -> {
			slider.setValueIsAdjusting(true);
			slider.setValue(4);
			slider.setValueIsAdjusting(false);
		});
		assertEquals(250, ((Timer) SwingFinder.field(view2D, "t")).getDelay());
		assertEquals(250, ((Timer) SwingFinder.field(view3D, "timer")).getDelay());
	}

	/** Opens the limits window, narrows or widens the depth range to zMin, and applies it. */
	private void applyDepthLimit(String sZMin) throws Exception
	{
		// btnLimit opens the limits window and keeps it in pLimits; typing fires focus loss, so
		// the new Z minimum is taken before Apply Changes is pressed.
		click("btnLimit");
		quakeAnimationLimitsFrame limits = (quakeAnimationLimitsFrame) SwingFinder.field(control, "pLimits");
		SwingFinder.type((JTextField) SwingFinder.field(limits, "txtZMin"), sZMin);
		SwingFinder.onEdt(SwingFinder.button(limits, "Apply Changes")::doClick);
	}

	@Test
	public void plotLimitsRebuildBothViewsFromAValidPicture() throws Exception
	{
		// Starting on picture 22 matters: once the limit leaves 12 pictures, index 22 no longer
		// exists, and both views must restart at 0 with an image; applying also clears pLimits.
		click("btnPause");
		click("btnPrev");	// the last picture
		applyDepthLimit("-5");

		assertNull(SwingFinder.field(control, "pLimits"));
		assertEquals(12, SwingFinder.field(view2D, "iPicture"));
		assertEquals(12, SwingFinder.field(view3D, "iPicture"));
		assertPicture(0);
		assertNotNull(view2D.getImage());
		assertNotNull(view3D.getImage());

		// Widening the depth back to -15 restores all 23 pictures, and Prev from 0 wraps to 22
		// again.
		applyDepthLimit("-15");
		assertEquals(23, SwingFinder.field(view2D, "iPicture"));
		click("btnPrev");
		assertPicture(22);
	}

	@Test
	public void limitsWindowChecksItsFieldsKeepsItsTogglesAndExits() throws Exception
	{
		click("btnLimit");
		quakeAnimationLimitsFrame limits = (quakeAnimationLimitsFrame) SwingFinder.field(control, "pLimits");
		// Run stays disabled while the limits window is open.
		assertFalse(button("btnRun").isEnabled());

		JTextField txtZMin = (JTextField) SwingFinder.field(limits, "txtZMin");
		// Each bad entry opens a modal message that answerDialog closes; an X maximum of -99 is
		// refused against the X minimum.
		assertEquals("Z-Minimum Value is a Numeric Field",
			SwingFinder.answerDialog(() -> SwingFinder.typeOnEdt(txtZMin, "deep")));
		JTextField txtXMax = (JTextField) SwingFinder.field(limits, "txtXMax");
		assertEquals("X-Minimum Value can not be greater than X-Maximum Value",
			SwingFinder.answerDialog(() -> SwingFinder.typeOnEdt(txtXMax, "-99")));

		// Switching the wells and the TRS overlay off and applying clears iWells on the control,
		// iAction on the 2D view and iGrid on the 3D view.
		SwingFinder.onEdt(((JRadioButton) SwingFinder.field(limits, "rbOFF"))::doClick);
		SwingFinder.onEdt(((JRadioButton) SwingFinder.field(limits, "rbTRSOFF"))::doClick);
		SwingFinder.onEdt(SwingFinder.button(limits, "Apply Changes")::doClick);
		assertEquals(0, SwingFinder.field(control, "iWells"));
		assertEquals(0, SwingFinder.field(view2D, "iAction"));
		assertEquals(0, SwingFinder.field(view3D, "iGrid"));

		// A newly opened limits window shows the TRS setting already applied; its Exit closes it
		// and enables Run again.
		click("btnLimit");
		limits = (quakeAnimationLimitsFrame) SwingFinder.field(control, "pLimits");
		assertTrue(((JRadioButton) SwingFinder.field(limits, "rbTRSOFF")).isSelected());
		SwingFinder.onEdt(((JMenuItem) SwingFinder.field(limits, "mExit"))::doClick);
		assertFalse(limits.isShowing());
		assertTrue(button("btnRun").isEnabled());
	}

	@Test
	public void eventTableSelectsAnyListedEvent() throws Exception
	{
		// The event table holds one row per picture, 23 in all; selecting row 22 shows picture 22
		// in both views.
		click("btnPause");
		click("btnEvent");
		Frame table = SwingFinder.frame("Select Status of Data");
		JTable rows = SwingFinder.find(table, JTable.class);
		assertEquals(23, rows.getRowCount());

		SwingFinder.onEdt(() -> rows.setRowSelectionInterval(22, 22));
		SwingFinder.onEdt(SwingFinder.button(table, "Select")::doClick);
		assertPicture(22);

		// Select with no row chosen keeps the current picture and its image.
		SwingFinder.onEdt(rows::clearSelection);
		SwingFinder.onEdt(SwingFinder.button(table, "Select")::doClick);
		assertPicture(22);
		assertNotNull(view2D.getImage());

		SwingFinder.onEdt(SwingFinder.button(table, "Cancel")::doClick);
		assertFalse(table.isShowing());
	}

	/** Saves the pictures into a new directory through the directory window, and returns it. */
	private File save() throws Exception
	{
		// Each call writes into a new temporary directory, so files from one call never show up in
		// another.
		File dir = Files.createTempDirectory("pictures").toFile();
		click("btnPDF");
		Frame search = SwingFinder.frame("Select Directory and File Name");
		JTextField path = SwingFinder.find(search, JTextField.class);
		SwingFinder.onEdt(() -> path.setText(dir.getPath()));
		SwingFinder.onEdt(SwingFinder.button(search, "OK")::doClick);
		assertFalse(search.isShowing());
		return dir;
	}

	@Test
	public void saveWritesTheCurrentPictures() throws Exception
	{
		// The pictures are saved as 3DM_2D and 3DM_3D, each as a PNG and an HTML page.
		click("btnPause");
		File dir = save();
		for (String s : new String[] { "_2D", "_3D" })
		{
			assertTrue(new File(dir, "3DM" + s + ".png").length() > 0);
			assertTrue(new File(dir, "3DM" + s + ".html").exists());
		}
	}

	@Test
	public void withOneViewClosedNextAndSaveServeTheOther() throws Exception
	{
		Frame frame2D = SwingFinder.frame("KS Earthquake 2D Plot Animation");
		// With the 2D window closed, Next still steps the 3D view and Save writes only the 3D
		// files.
		SwingFinder.onEdt(() -> frame2D.dispatchEvent(new WindowEvent(frame2D, WindowEvent.WINDOW_CLOSING)));
		click("btnPause");
		click("btnNext");
		assertEquals(1, SwingFinder.field(view3D, "iCurrent"));

		File dir = save();
		assertTrue(new File(dir, "3DM_3D.png").length() > 0);
		assertTrue(new File(dir, "3DM_3D.html").exists());
		assertFalse(new File(dir, "3DM_2D.png").exists());
	}

	@Test
	public void closingThe2DViewWhileRunningStopsItsTimer() throws Exception
	{
		// The timer is fetched before the window closes, so it can still be checked after the
		// panel is gone.
		Timer t = (Timer) SwingFinder.field(view2D, "t");
		click("btnRun");
		Frame frame2D = SwingFinder.frame("KS Earthquake 2D Plot Animation");
		SwingFinder.onEdt(() -> frame2D.dispatchEvent(new WindowEvent(frame2D, WindowEvent.WINDOW_CLOSING)));
		assertFalse(t.isRunning());
	}

	private static long displayableFrames()
	{
		// Disposed frames are no longer displayable and are not counted.
		return Arrays.stream(Frame.getFrames()).filter(Frame::isDisplayable).count();
	}

	@Test
	public void runningAnimationKeepsItsFramesSteady() throws Exception
	{
		// The empty runnable waits until the event queue has caught up, so both counts are taken
		// with no window still being opened; they must match, so playback leaves no extra frames.
		SwingFinder.onEdt(() -> { });
		long before = displayableFrames();
		click("btnRun");
		Thread.sleep(1300);		// two pictures a second
		click("btnPause");
		SwingFinder.onEdt(() -> { });
		assertTrue(pictures()[0] > 0);
		assertEquals(before, displayableFrames());
	}
}
