/*
 * Declares the DXCommunicator document; GetDOMD_DXCommunicator builds its DOMDObj metadata on
 * first use and returns the cached object thereafter.
 */
package Norriro;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class DXCommunicator extends IDDocument
{
	private static DOMDObj MDODXCommunicator;

	public DXCommunicator()
	{
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	public static synchronized DOMDObj GetDOMD_DXCommunicator()
	{
		// Synchronized, so only one thread can run this null check and creation at a time.
		if(MDODXCommunicator == null)
		{
			MDODXCommunicator = new DOMDObj();
			MDODXCommunicator.ObjTag = "DXCommunicator";
			MDODXCommunicator.UIName = "DX Communicator";
		}
		return MDODXCommunicator;
	}
}
