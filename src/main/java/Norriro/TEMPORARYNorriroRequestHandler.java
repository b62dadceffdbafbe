/*
 * Declares the TEMPORARYNorriroRequestHandler document; the static getter creates its DOMDObj,
 * with tag and display name, on first use and returns the cached object afterwards.
 */
package Norriro;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class TEMPORARYNorriroRequestHandler extends IDDocument
{
	private static DOMDObj MDOTEMPORARYNorriroRequestHandler;

	public TEMPORARYNorriroRequestHandler()
	{
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	public static synchronized DOMDObj GetDOMD_TEMPORARYNorriroRequestHandler()
	{
		// Synchronized, so the null check and assignment run as one step even when several threads
		// make the first call.
		if(MDOTEMPORARYNorriroRequestHandler == null)
		{
			MDOTEMPORARYNorriroRequestHandler = new DOMDObj();
			MDOTEMPORARYNorriroRequestHandler.ObjTag = "TEMPORARYNorriroRequestHandler";
			MDOTEMPORARYNorriroRequestHandler.UIName = "TEMPORARY Norriro Request Handler";
		}
		return MDOTEMPORARYNorriroRequestHandler;
	}
}
