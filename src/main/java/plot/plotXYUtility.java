/*
 * Static helpers that copy plot structures field by field, move them by copying and then deleting
 * the source, and grow a plotXYListStruct by one entry. copy is the core: copyList and add call it
 * for each item, and transfer calls copy or copyList before deleting its input. Null input gives a
 * null result from copyList, copy and transfer.
 */
package plot;

public class plotXYUtility {

  /**
   * The new list gets exactly iCount slots and each item is copied separately, so stIn.stItem must
   * hold at least iCount entries; a null item stays null in the copy.
   */
  public static plotXYListStruct copyList(plotXYListStruct stIn) {

    plotXYListStruct stOut = null;
    if(stIn != null) {

    	stOut = new plotXYListStruct();
      stOut.iCount = stIn.iCount;

      stOut.stItem = new plotXYStruct[stOut.iCount];
      for(int i = 0; i < stOut.iCount; i++) {
      	stOut.stItem[i] = copy(stIn.stItem[i]);
      }
    }
    return stOut;
  }

  public static plotXYStruct copy(plotXYStruct stIn) {

    int i = 0;
    plotXYStruct stOut = null;
    if(stIn != null) {

    	stOut = new plotXYStruct();
      stOut.iWidth = stIn.iWidth;
      stOut.iHeight = stIn.iHeight;

      stOut.iWo = stIn.iWo;
      stOut.iHo = stIn.iHo;

      //Header Info
      stOut.sTitle1 = new String(stIn.sTitle1);
      // These new String copies need non-null titles, mnemonics, axis labels and legend strings,
      // so a struct emptied by delete() fails with a NullPointerException.
      stOut.sTitle2 = new String(stIn.sTitle2);
      stOut.sTitle3 = new String(stIn.sTitle3);

      stOut.dStep = stIn.dStep;

      stOut.iXLog = stIn.iXLog;
      stOut.iXCycles = stIn.iXCycles;
      stOut.dXMaximum = stIn.dXMaximum;
      stOut.dXMinimum = stIn.dXMinimum;
      stOut.dXIncrement = stIn.dXIncrement;
      stOut.sXMnemonic = new String(stIn.sXMnemonic);
      stOut.sXAxis = new String(stIn.sXAxis);

      stOut.iYLog = stIn.iYLog;
      stOut.iYCycles = stIn.iYCycles;
      stOut.dYMaximum = stIn.dYMaximum;
      stOut.dYMinimum = stIn.dYMinimum;
      stOut.dYIncrement = stIn.dYIncrement;
      stOut.sYMnemonic = new String(stIn.sYMnemonic);
      stOut.sYAxis = new String(stIn.sYAxis);

      stOut.iZLog = stIn.iZLog;
      stOut.iZCycles = stIn.iZCycles;
      stOut.dZMaximum = stIn.dZMaximum;
      stOut.dZMinimum = stIn.dZMinimum;
      stOut.dZIncrement = stIn.dZIncrement;
      stOut.sZMnemonic = new String(stIn.sZMnemonic);
      stOut.sZAxis = new String(stIn.sZAxis);

      stOut.iRows = stIn.iRows;
      stOut.iBins = stIn.iBins;

      // Every row array is rebuilt at length iRows, so iRows 0 yields empty arrays rather than
      // null, and the source needs at least iRows entries in each array.
      stOut.depths = new double[stOut.iRows];

      stOut.dX = new double[stOut.iRows];
      stOut.dY = new double[stOut.iRows];

      stOut.dZ = new double[stOut.iRows];
      stOut.sZ = new String[stOut.iRows];
      stOut.stSymbols = new plotSymbolStruct[stOut.iRows];

      for(i = 0; i < stOut.iRows; i++) {

        stOut.depths[i] = stIn.depths[i];

        stOut.dX[i] = stIn.dX[i];
        stOut.dY[i] = stIn.dY[i];

        stOut.dZ[i] = stIn.dZ[i];
        stOut.sZ[i] = new String(stIn.sZ[i]);

        // Each symbol is rebuilt from its fields through plotSymbol, so every stSymbols entry
        // below iRows must be non-null; the legend below follows the same rule for its first
        // iLegend entries.
        stOut.stSymbols[i] = plotSymbol.getPlotSymbolStructure(
          stIn.stSymbols[i].iEmpty, stIn.stSymbols[i].iSymbol,
          stIn.stSymbols[i].iRed, stIn.stSymbols[i].iGreen,
          stIn.stSymbols[i].iBlue, stIn.stSymbols[i].symbol);
      }

      //Legend
      stOut.sLegRange = new String(stIn.sLegRange);
      stOut.sLegTitle = new String(stIn.sLegTitle);

      stOut.bLegend = stIn.bLegend;
      stOut.iLegend = stIn.iLegend;
      stOut.stLegend = new plotSymbolStruct[stOut.iLegend];
      for(i = 0; i < stOut.iLegend; i++) {

        stOut.stLegend[i] = plotSymbol.getPlotSymbolStructure(
          stIn.stLegend[i].iEmpty, stIn.stLegend[i].iSymbol,
          stIn.stLegend[i].iRed, stIn.stLegend[i].iGreen,
          stIn.stLegend[i].iBlue, stIn.stLegend[i].symbol);
      }
    }
    return stOut;
  }

  public static plotXYListStruct transfer(plotXYListStruct stIn) {

    plotXYListStruct stOut = null;
    if(stIn != null) {
      stOut = copyList(stIn);
      // The caller's struct is emptied after copying. Clearing stIn only changes the local
      // parameter, so the caller still holds the emptied object and should keep the returned copy.
      stIn.delete();
      stIn = null;
    }
    return stOut;
  }

  public static plotXYStruct transfer(plotXYStruct stIn) {

    plotXYStruct stOut = null;
    if(stIn != null) {
      stOut = copy(stIn);
      stIn.delete();
      stIn = null;
    }
    return stOut;
  }

  public static plotXYListStruct add(plotXYListStruct stPlot,
      plotXYStruct stNew) {

    int i = 0;
    int index = 0;
    plotXYListStruct stTmp = null;

    //Create Temporary Structure 
    stTmp = new plotXYListStruct();
    stTmp.stItem = new plotXYStruct[1];
    stTmp.iCount = 0;

    //Copy Old Structure Information if it Exists
    if(stPlot != null) {

      // Makes room for the old items plus one. With 2 items, the loop fills slots 0 and 1 and
      // leaves index at 2 for the new plot, so the result has 3 items; with a null list, the
      // single slot 0 is used.
      stTmp.stItem = new plotXYStruct[stPlot.iCount + 1];

      index = 0;
      for(i = 0; i < stPlot.iCount; i++) {

        stTmp.stItem[index] = new plotXYStruct();
        stTmp.stItem[index] = copy(stPlot.stItem[i]);

        index++;
      }

      // The caller's list is deleted here, so only the returned list should be used afterwards.
      stPlot.delete();
      stPlot = null;
    }

    //Add New plot
    stTmp.stItem[index] = new plotXYStruct();
    // copy(null) returns null, so a null stNew leaves a null last item.
    stTmp.stItem[index] = copy(stNew);

    index++;

  	//Make New Structure
  	plotXYListStruct st = new plotXYListStruct();
    st.stItem = new plotXYStruct[index];
    st.iCount = index;

    index = 0;
    for(i = 0; i < st.iCount; i++) {

    	st.stItem[i] = new plotXYStruct();
      st.stItem[i] = copy(stTmp.stItem[i]);
    }

    //Clean Up Memory
    stTmp.delete();
    stTmp = null;

    //Return New Structure
    return st;
  }
}
