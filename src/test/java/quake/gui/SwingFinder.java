package quake.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.lang.reflect.Field;
import java.util.function.Predicate;

import javax.swing.SwingUtilities;

/**
 * Finds windows and controls as a user sees them, and reads what a view holds.
 */
public class SwingFinder
{
	/** The last shown frame with this title, or null. */
	public static Frame frame(String sTitle)
	{
		Frame found = null;
		for (Frame f : Frame.getFrames())
			if (f.isShowing() && sTitle.equals(f.getTitle())) found = f;
		return found;
	}

	/** The first component of the type under c that passes the test, or null. */
	public static <T> T find(Component c, Class<T> type, Predicate<T> test)
	{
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

	/** A field's value, private or inherited. */
	public static Object field(Object o, String sName) throws Exception
	{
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
		SwingUtilities.invokeAndWait(r);
	}

	/** Closes the views' control windows through their own close() and disposes every window. */
	public static void closeAll() throws Exception
	{
		onEdt(() -> {
			for (Frame f : Frame.getFrames())
			{
				if (f instanceof quake3DPlotControlFrame) ((quake3DPlotControlFrame) f).close();
				if (f instanceof quakeAnimationFrame) ((quakeAnimationFrame) f).close();
				f.dispose();
			}
		});
	}
}
