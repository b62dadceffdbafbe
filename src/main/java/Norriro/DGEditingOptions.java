/*
 * Declares the DGEditingOptions document; its metadata object is created on the first GetDOMD call
 * and the same instance is returned afterwards.
 */
package Norriro;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class DGEditingOptions extends IDDocument
{
	private static DOMDObj MDODGEditingOptions;

	public DGEditingOptions()
	{
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	public static synchronized DOMDObj GetDOMD_DGEditingOptions()
	{
		// Synchronized on the class, so concurrent first callers cannot create two instances.
		if(MDODGEditingOptions == null)
		{
			MDODGEditingOptions = new DOMDObj();
			MDODGEditingOptions.ObjTag = "DGEditingOptions";
			MDODGEditingOptions.UIName = "DG Editing Options";
		}
		return MDODGEditingOptions;
	}
}
