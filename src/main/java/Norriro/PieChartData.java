/*
 * Declares the PieChartData document; its DOMDObj metadata is created lazily and the same object
 * is returned on every later call.
 */
package Norriro;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class PieChartData extends IDDocument
{
	private static DOMDObj MDOPieChartData;

	public PieChartData()
	{
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	public static synchronized DOMDObj GetDOMD_PieChartData()
	{
		// The synchronized method keeps the check and creation atomic.
		if(MDOPieChartData == null)
		{
			MDOPieChartData = new DOMDObj();
			MDOPieChartData.ObjTag = "PieChartData";
			MDOPieChartData.UIName = "Pie Chart Data";
		}
		return MDOPieChartData;
	}
}
