package plot;

/**
 * One plot symbol: its shape (quakePlotConstants OVAL..DELTA), whether it is filled (iEmpty 1) or
 * an outline (iEmpty 0), its RGB colour and its legend text.
 */
public class plotSymbolStruct
{
	/** Shape names by symbol number. */
	public static final String SHAPE_EMPTY[] = { "Oval", "Rectangle", "Triangle", "Diamond", "Delta" };

	/**
	 * The defaults draw a filled black oval with an empty legend text.
	 */
	public int		iEmpty	= 1;
	public int		iSymbol	= 0;
	public int		iRed	= 0;
	public int		iGreen	= 0;
	public int		iBlue	= 0;
	public String	symbol	= new String("");

	public void delete()
	{
		symbol = null;
	}
}
