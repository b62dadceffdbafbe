/*
 * Declares the DGConfiguration document and hands out one shared DOMDObj describing it, created
 * lazily the first time it is asked for.
 */
package Norriro;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class DGConfiguration extends IDDocument
{
	private static DOMDObj MDODGConfiguration;

	public DGConfiguration()
	{
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	public static synchronized DOMDObj GetDOMD_DGConfiguration()
	{
		// The method is synchronized, so concurrent first calls still end up with a single
		// instance.
		if(MDODGConfiguration == null)
		{
			MDODGConfiguration = new DOMDObj();
			MDODGConfiguration.ObjTag = "DGConfiguration";
			MDODGConfiguration.UIName = "DG Configuration";
		}
		return MDODGConfiguration;
	}
}
