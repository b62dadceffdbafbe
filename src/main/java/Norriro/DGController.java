/*
 * Declares the DGController document and lazily builds the DOMDObj that holds its tag and UI name,
 * reusing it afterwards.
 */
package Norriro;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class DGController extends IDDocument
{
	private static DOMDObj MDODGController;

	public DGController()
	{
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	public static synchronized DOMDObj GetDOMD_DGController()
	{
		// Synchronized, so the null check and creation happen as one step.
		if(MDODGController == null)
		{
			MDODGController = new DOMDObj();
			MDODGController.ObjTag = "DGController";
			MDODGController.UIName = "DG Controller";
		}
		return MDODGController;
	}
}
