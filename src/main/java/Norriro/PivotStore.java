/*
 * Declares the PivotStore document; its DOMDObj metadata is built on first request and cached in a
 * static field.
 */
package Norriro;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class PivotStore extends IDDocument
{
	private static DOMDObj MDOPivotStore;

	public PivotStore()
	{
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	public static synchronized DOMDObj GetDOMD_PivotStore()
	{
		// Synchronized, so concurrent first calls cannot each create one.
		if(MDOPivotStore == null)
		{
			MDOPivotStore = new DOMDObj();
			MDOPivotStore.ObjTag = "PivotStore";
			MDOPivotStore.UIName = "Pivot Store";
		}
		return MDOPivotStore;
	}
}
