/*
 * Declares the PivotDataController document; GetDOMD_PivotDataController builds the describing
 * DOMDObj once and then keeps returning that cached instance.
 */
package Norriro;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class PivotDataController extends IDDocument
{
	private static DOMDObj MDOPivotDataController;

	public PivotDataController()
	{
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	public static synchronized DOMDObj GetDOMD_PivotDataController()
	{
		// Synchronized, so the null test and the assignment below cannot race between threads.
		if(MDOPivotDataController == null)
		{
			MDOPivotDataController = new DOMDObj();
			MDOPivotDataController.ObjTag = "PivotDataController";
			MDOPivotDataController.UIName = "Pivot Data Controller";
		}
		return MDOPivotDataController;
	}
}
