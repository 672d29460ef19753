/*
 * Wraps a plotXYZData panel in a scrollable window that is 900 by 700 and centered on the screen,
 * and forwards plot settings to that panel. Each constructor first stores the caller's plot, well,
 * sensor and grid structures by reference and then calls jbInit, which builds the panel from those
 * fields, so the assignments must come first. Closing the window runs close(), which releases the
 * panel and disposes the frame. It also posts a close message through the shared notifier when one
 * was given.
 */
package plot;

import iqstrat.iqstratHeadersListStruct;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.Observable;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

import quake.quakeSensorsStruct;

import util.utilLandGridListStruct;

public class plotXYZFrame extends JFrame
{
	private Observable notifier = null;
	private int iPlot = -1;
	private plotXYStruct stPlot = null;
	private plotXYZData panel = null;
	private iqstratHeadersListStruct stWells = null;
	private quakeSensorsStruct stSensor = null;
	private utilLandGridListStruct stGrid = null;

	/**
	 * Leaves stSensor and stGrid null, so the panel is built from plot and well data only. An
	 * exception from jbInit is printed and the frame is kept, possibly without a panel or without
	 * the notifying listener.
	 */
	public plotXYZFrame(Observable notifier, int plot, plotXYStruct stPlot, iqstratHeadersListStruct stWells)
	{
		try
		{
			this.notifier = notifier;
			this.iPlot = plot;
			this.stPlot = stPlot;  // not being copied!
			this.stWells = stWells; // not being copied!
		
        	jbInit();
			
			addWindowListener(new plotXYZFrame_WindowListener());
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public plotXYZFrame(Observable notifier, int plot, plotXYStruct stPlot, iqstratHeadersListStruct stWells, quakeSensorsStruct stSensor, utilLandGridListStruct stGrid)
	{
		try
		{
			this.notifier = notifier;
			this.iPlot = plot;
			this.stPlot = stPlot;  // not being copied!
			this.stWells = stWells; // not being copied!
			this.stSensor = stSensor; // not being copied!
			this.stGrid = stGrid; // not being copied!
		
        	jbInit();
			
			addWindowListener(new plotXYZFrame_WindowListener());
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * The fixed message text is the only thing the observers receive, so anything listening for it
	 * depends on the exact wording.
	 */
	public class plotXYZFrame_WindowListener extends WindowAdapter
	{
        public void windowClosing(WindowEvent e)
        {
        	if (notifier != null)
			{
				notifier.notifyObservers(new String("Close Plot Control"));
			}
		}      
	} 
		
	private void jbInit() throws Exception
	{
		// Add a Scroll Panel to the Frame
		
		JScrollPane scroll = new JScrollPane();
		getContentPane().setLayout(new BorderLayout());
		setTitle("KS Earthquake 3D Plot");
			
		// Add the Plot Data Panel to the Scroll Panel

		panel = new plotXYZData(iPlot, stPlot, stWells, stSensor, stGrid);
		getContentPane().add(scroll, BorderLayout.CENTER);
		scroll.getViewport().add(panel, null);

		// Process Window Closing

		addWindowListener(new WindowAdapter() 
		{ 
			public void windowClosing(WindowEvent e) 
			{
				close();
			} 
		});
	
		// Display the Window
		
		setSize(new Dimension(900, 700));
		
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers the window using its current size. On a 1920 by 1080 screen the 900 by 700 frame
		// lands at (510, 190).
		setLocation((screen.width - getSize().width) / 2, (screen.height - getSize().height) / 2);
		setResizable(true);
		
		setVisible(true);
	}

	public void refresh()
	{
		panel.repaint();	
	}
	
	/**
	 * Drops the references to the caller's structures before releasing the panel. A second call
	 * skips panel.close() because panel is already null.
	 */
	public void close()
	{
		stPlot = null;
		stWells = null;
		stSensor = null;
		stGrid = null;

		if (panel != null) panel.close();
	
		panel = null;
	
		dispose();
	}

	public BufferedImage getImage()
	{
		BufferedImage image = null;
		// Returns null once close() has cleared the panel.
		if (panel != null) image = panel.getImage();
		return image;
	}

	public void setLegend(int iLegend, plotSymbolStruct[] stLegend)
	{
		panel.setLegend(iLegend, stLegend);
	}
	
	/**
	 * setData, setFluid and setTriangle do nothing after close(), because they check the panel
	 * first.
	 */
	public void setData(plotXYStruct stData)
	{
		if (panel != null) panel.setData(stData);
	}
	
	public void setFluid(int iFluid)
	{
		if (panel != null) panel.setFluid(iFluid);
	}
	
	public void setTriangle(int iTriangle, String[] sTriangles)
	{
		if (panel != null) panel.setTriangle(iTriangle, sTriangles);
	}
	
	public void setFlag(boolean bFlag)
	{
		panel.setFlag(bFlag);
	}

	public void setTitle1(String sTitle1)
	{
		panel.setTitle1(sTitle1);
	}
	
	public void setTitle2(String sTitle2)
	{
		panel.setTitle2(sTitle2);
	}
	
	public void setTitle3(String sTitle3)
	{
		panel.setTitle3(sTitle3);
	}

	/**
	 * The frame keeps no axis settings of its own; they live only in the panel, as with the other
	 * setters here.
	 */
	public void setXAxis(String sXAxis, int iXLog, double dXMin, double dXMax, double dXIncr, int iXCycles)
	{
		panel.setXAxis(sXAxis, iXLog, dXMin, dXMax, dXIncr, iXCycles);
	}

	public void setYAxis(String sYAxis, int iYLog, double dYMin, double dYMax, double dYIncr, int iYCycles)
	{
		panel.setYAxis(sYAxis, iYLog, dYMin, dYMax, dYIncr, iYCycles);
	}
	
	public void setZAxis(String sZAxis, int iZLog, double dZMin, double dZMax, double dZIncr, int iZCycles)
	{
		panel.setZAxis(sZAxis, iZLog, dZMin, dZMax, dZIncr, iZCycles);
	}
	
	public void setStatus(int iStatus)
	{
		panel.setStatus(iStatus);
	}
	
	public void setGrid(int iGrid)
	{
		panel.setGrid(iGrid);
	}
	
}
