/*
 * Declares the DGFilteringOptions document and supplies one lazily created DOMDObj carrying its
 * tag and display name to every caller.
 */
package Norriro;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class DGFilteringOptions extends IDDocument
{
	private static DOMDObj MDODGFilteringOptions;

	public DGFilteringOptions()
	{
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	public static synchronized DOMDObj GetDOMD_DGFilteringOptions()
	{
		// The whole method is synchronized, so the check and assignment cannot interleave between
		// threads.
		if(MDODGFilteringOptions == null)
		{
			MDODGFilteringOptions = new DOMDObj();
			MDODGFilteringOptions.ObjTag = "DGFilteringOptions";
			MDODGFilteringOptions.UIName = "DG Filtering Options";
		}
		return MDODGFilteringOptions;
	}
}
