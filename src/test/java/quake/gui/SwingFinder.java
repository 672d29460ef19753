package quake.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.lang.reflect.Field;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Finds windows and controls as a user sees them, and reads what a view holds.
 */
public class SwingFinder
{
	/** The last shown frame with this title, or null. */
	public static Frame frame(String sTitle)
	{
		// Frame.getFrames() also lists disposed frames; isShowing() skips them. The loop keeps
		// going, so the last match in that list wins.
		Frame found = null;
		for (Frame f : Frame.getFrames())
			if (f.isShowing() && sTitle.equals(f.getTitle())) found = f;
		return found;
	}

	/** The first component of the type under c that passes the test, or null. */
	public static <T> T find(Component c, Class<T> type, Predicate<T> test)
	{
		// Depth first, a container before its children. The test only sees components already of
		// the type, so it needs no check of its own.
		if (type.isInstance(c) && test.test(type.cast(c))) return type.cast(c);
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
			{
				T found = find(child, type, test);
				if (found != null) return found;
			}
		return null;
	}

	public static <T> T find(Component c, Class<T> type)
	{
		return find(c, type, x -> true);
	}

	/** The button, radio button or menu item under c whose text, trimmed, is sText. */
	public static AbstractButton button(Component c, String sText)
	{
		// A button with no text never matches. A null sText throws.
		return find(c, AbstractButton.class, b -> sText.equals(b.getText() == null ? null : b.getText().trim()));
	}

	/** Types the text into the field and moves the focus away, as the user does. */
	public static void type(JTextField txt, String sText) throws Exception
	{
		onEdt(() -> typeOnEdt(txt, sText));
	}

	/** type(), called on the event thread. */
	public static void typeOnEdt(JTextField txt, String sText)
	{
		// The listeners are called directly, so the check runs even when the window never has the
		// focus.
		txt.setText(sText);
		FocusEvent e = new FocusEvent(txt, FocusEvent.FOCUS_LOST);
		for (FocusListener l : txt.getFocusListeners()) l.focusLost(e);
	}

	/**
	 * Runs the action on the event thread and answers the message dialog it shows. Returns the
	 * dialog's message once the action has finished.
	 */
	public static String answerDialog(Runnable action) throws Exception
	{
		// invokeLater, because the action blocks in the modal dialog; waiting for it here would
		// never return.
		SwingUtilities.invokeLater(action);
		// 200 tries of 50 ms give the dialog about 10 seconds to appear.
		for (int i = 0; i < 200; i++)
		{
			for (Window w : Window.getWindows())
			{
				JOptionPane pane = (w instanceof JDialog && w.isShowing()) ? find(w, JOptionPane.class) : null;
				if (pane != null)
				{
					// Disposing ends the dialog's modal loop. The empty call then waits for what
					// was queued before it, giving the action its turn past the dialog.
					onEdt(w::dispose);
					onEdt(() -> { });
					return String.valueOf(pane.getMessage());
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no message dialog");
	}

	/** A field's value, private or inherited. */
	public static Object field(Object o, String sName) throws Exception
	{
		// Walks up to Object, so a subclass's field hides a superclass field of the same name.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
			try
			{
				Field f = c.getDeclaredField(sName);
				f.setAccessible(true);
				return f.get(o);
			}
			catch (NoSuchFieldException e) { }
		throw new NoSuchFieldException(sName);
	}

	public static void onEdt(Runnable r) throws Exception
	{
		// invokeAndWait throws when called on the event thread, so code already there uses
		// typeOnEdt().
		SwingUtilities.invokeAndWait(r);
	}

	/** Closes the views' control windows through their own close() and disposes every window. */
	public static void closeAll() throws Exception
	{
		onEdt(() -> {
			for (Frame f : Frame.getFrames())
			{
				// close() runs before dispose() so each control window can release its plots
				// first.
				if (f instanceof quake3DPlotControlFrame) ((quake3DPlotControlFrame) f).close();
				if (f instanceof quakeAnimationFrame) ((quakeAnimationFrame) f).close();
				f.dispose();
			}
		});
	}
}
