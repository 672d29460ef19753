/*
 * Parallel tables that turn a well's status code into a description and a plotMapping symbol: row
 * j of status pairs with entry j of iStatus. Both hold 43 entries, so a new status needs a row
 * here and a number at the same position in iStatus, or later codes get the wrong symbol. Both are
 * instance fields, so each instance carries its own copy.
 */
package plot;

/**
 * Well status table: status[j][0] is the status a well carries, status[j][1] its description, and
 * iStatus[j] the plotMapping well symbol that draws it.
 */
public class plotWellStatusStruct
{
	/**
	 * Column 0 is the code kept in a well header's status, and column 1 is the readable text.
	 */
	public String status[][] = {
		{ "OIL",          "Oil producer" },
		{ "GAS",          "Gas producer" },
		{ "O&G",          "Oil and gas producer" },
		{ "D&A",          "Dry and abandoned" },
		{ "OIL-P&A",      "Plugged oil well" },
		{ "GAS-P&A",      "Plugged gas well" },
		{ "O&G-P&A",      "Plugged oil and gas well" },
		{ "INJ",          "Injection well" },
		{ "INJ-P&A",      "Plugged injection well" },
		{ "EOR",          "Enhanced oil recovery injection" },
		{ "EOR-P&A",      "Plugged enhanced oil recovery well" },
		{ "OBS",          "Observation well" },
		{ "OBS-P&A",      "Plugged observation well" },
		{ "MON",          "Monitoring well" },
		{ "CBM",          "Coal bed methane" },
		{ "CBM-P&A",      "Plugged coal bed methane" },
		{ "SWD",          "Salt water disposal" },
		{ "SWD-P&A",      "Plugged salt water disposal" },
		{ "CLASS1",       "Class I disposal" },
		{ "CLASS1-P&A",   "Plugged class I disposal" },
		{ "GSW",          "Gas storage well" },
		{ "GSW-P&A",      "Plugged gas storage well" },
		{ "WATER",        "Water supply well" },
		{ "WATER-P&A",    "Plugged water supply well" },
		{ "LOC",          "Permitted location" },
		{ "SPUD",         "Spudded" },
		{ "TA",           "Temporarily abandoned" },
		{ "SI",           "Shut in" },
		{ "OIL-SI",       "Shut in oil well" },
		{ "GAS-SI",       "Shut in gas well" },
		{ "INJ-SI",       "Shut in injection well" },
		{ "SWD-SI",       "Shut in salt water disposal" },
		{ "D&A-OS",       "Dry hole with oil show" },
		{ "D&A-GS",       "Dry hole with gas show" },
		{ "EXP",          "Expired permit" },
		{ "CANC",         "Cancelled permit" },
		{ "STRAT",        "Stratigraphic test" },
		{ "CORE",         "Core hole" },
		{ "HELIUM",       "Helium well" },
		{ "CO2",          "Carbon dioxide well" },
		{ "CO2-INJ",      "Carbon dioxide injection" },
		{ "OTHER",        "Other" },
		{ "OTHER-P&A",    "Plugged other well" }
	};

	/**
	 * Ten values per line, so index j sits on line j/10 at column j%10. For example, CBM is row
	 * 14, and iStatus[14] is 2: a filled red oval, drawn like gas. LOC, SPUD, EXP and CANC (rows
	 * 24, 25, 34 and 35) share symbol 0 with the program's own wells.
	 */
	public int iStatus[] = {
		1, 2, 3, 4, 5, 6, 7, 8, 9, 8,
		9, 10, 10, 10, 2, 6, 12, 13, 12, 13,
		2, 6, 10, 10, 0, 0, 4, 11, 1, 2,
		8, 12, 4, 4, 0, 0, 10, 10, 2, 11,
		8, 11, 11
	};
}
