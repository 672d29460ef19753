package plot;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Draws the well symbols of plotWellStatusStruct: 0 the program's own wells, 1..3 oil, gas and
 * oil and gas producers, 4 dry holes, 5..7 plugged producers, 8 and 9 injection wells, 10
 * observation and water wells, 11 other wells, 12 and 13 salt water disposal wells.
 */
public class plotMapping
{
	/** Each well symbol as { plotSymbol shape, filled, red, green, blue }. */
	private static final int WELLS[][] = {
		{ 0, 1,   0,   0,   0 },	// 0  program's own wells
		{ 0, 1,   0, 128,   0 },	// 1  oil
		{ 0, 1, 255,   0,   0 },	// 2  gas
		{ 0, 1, 255, 140,   0 },	// 3  oil and gas
		{ 0, 0,   0,   0,   0 },	// 4  dry and abandoned
		{ 0, 0,   0, 128,   0 },	// 5  plugged oil
		{ 0, 0, 255,   0,   0 },	// 6  plugged gas
		{ 0, 0, 255, 140,   0 },	// 7  plugged oil and gas
		{ 4, 1,   0,   0, 255 },	// 8  injection
		{ 4, 0,   0,   0, 255 },	// 9  plugged injection
		{ 1, 0,   0,   0,   0 },	// 10 observation, water
		{ 3, 0, 127, 127, 127 },	// 11 other
		{ 2, 1,   0,   0, 139 },	// 12 salt water disposal
		{ 2, 0,   0,   0, 139 }		// 13 plugged salt water disposal
	};

	private plotSymbol pSymbol = new plotSymbol();

	public void drawWellSymbol(Graphics g, int iSymbol, int iX, int iY)
	{
		// An index outside 0..13 draws symbol 0, the program's own wells, and does not throw.
		int w[] = WELLS[(iSymbol >= 0 && iSymbol < WELLS.length) ? iSymbol : 0];

		// The colour is set first because this drawSymbol draws in the current colour. The
		// Graphics is left in this colour.
		g.setColor(new Color(w[2], w[3], w[4]));
		// drawSymbol takes the fill flag before the shape, the reverse of the order in a WELLS
		// row.
		pSymbol.drawSymbol(g, w[1], w[0], iX, iY);
	}

	public void close()
	{
		pSymbol = null;
	}
}
