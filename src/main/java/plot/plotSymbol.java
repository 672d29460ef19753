package plot;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Draws the plot symbols, centred on a pixel: 0 oval, 1 rectangle, 2 triangle, 3 diamond and
 * 4 delta (a triangle pointing down). A first argument of 1 fills the shape, 0 draws its outline.
 */
public class plotSymbol
{
	private static final int SIZE = 4;	// half the width of a symbol in pixels

	public static plotSymbolStruct getPlotSymbolStructure(int iEmpty, int iSymbol,
		int iRed, int iGreen, int iBlue, String symbol)
	{
		plotSymbolStruct st = new plotSymbolStruct();

		st.iEmpty	= iEmpty;
		st.iSymbol	= iSymbol;
		st.iRed		= iRed;
		st.iGreen	= iGreen;
		st.iBlue	= iBlue;
		st.symbol	= new String(symbol);

		return st;
	}

	/** Draws the symbol in its own colour. */
	public void drawSymbol(Graphics g, plotSymbolStruct st, int iX, int iY)
	{
		g.setColor(new Color(st.iRed, st.iGreen, st.iBlue));
		drawSymbol(g, st.iEmpty, st.iSymbol, iX, iY);
	}

	/** Draws the shape in the current colour. */
	public void drawSymbol(Graphics g, int iEmpty, int iSymbol, int iX, int iY)
	{
		// Every shape spans 2 * SIZE = 8 pixels. A rectangle at (100, 50) starts at (96, 46) and
		// is 8 wide and 8 high.
		int s = SIZE;
		int[] xs = null;
		int[] ys = null;

		switch (iSymbol)
		{
			case 1:		// rectangle
				// Only 1 fills; any other iEmpty draws the outline.
				if (iEmpty == 1) g.fillRect(iX - s, iY - s, 2 * s, 2 * s);
				else g.drawRect(iX - s, iY - s, 2 * s, 2 * s);
				return;
			case 2:		// triangle
				xs = new int[] { iX - s, iX, iX + s };
				// Screen y grows downward, so iY - s puts the apex at the top.
				ys = new int[] { iY + s, iY - s, iY + s };
				break;
			case 3:		// diamond
				xs = new int[] { iX - s, iX, iX + s, iX };
				ys = new int[] { iY, iY - s, iY, iY + s };
				break;
			case 4:		// delta
				xs = new int[] { iX - s, iX, iX + s };
				ys = new int[] { iY - s, iY + s, iY - s };
				break;
			// Any other shape number, negatives included, draws the oval.
			default:	// oval
				if (iEmpty == 1) g.fillOval(iX - s, iY - s, 2 * s, 2 * s);
				else g.drawOval(iX - s, iY - s, 2 * s, 2 * s);
				return;
		}

		// The triangle, diamond and delta share this fill-or-outline step.
		if (iEmpty == 1) g.fillPolygon(xs, ys, xs.length);
		else g.drawPolygon(xs, ys, xs.length);
	}

	public void close()
	{
	}
}
