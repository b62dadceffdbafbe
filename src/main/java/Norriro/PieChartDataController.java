/*
 * Declares the PieChartDataController document and serves a single DOMDObj, created on first
 * request, that records its tag and display name.
 */
package Norriro;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class PieChartDataController extends IDDocument
{
	private static DOMDObj MDOPieChartDataController;

	public PieChartDataController()
	{
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	public static synchronized DOMDObj GetDOMD_PieChartDataController()
	{
		// Synchronized on the class, so concurrent first calls share one created object.
		if(MDOPieChartDataController == null)
		{
			MDOPieChartDataController = new DOMDObj();
			MDOPieChartDataController.ObjTag = "PieChartDataController";
			MDOPieChartDataController.UIName = "Pie Chart Data Controller";
		}
		return MDOPieChartDataController;
	}
}
