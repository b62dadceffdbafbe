/*
 * Declares the DGColumn document class and builds its DOMDObj metadata, with tag and UI name, once
 * on first request.
 */
package Norriro;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class DGColumn extends IDDocument
{
	private static DOMDObj MDODGColumn;

	public DGColumn()
	{
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	public static synchronized DOMDObj GetDOMD_DGColumn()
	{
		// Being synchronized, two first calls cannot each create an instance.
		if(MDODGColumn == null)
		{
			MDODGColumn = new DOMDObj();
			MDODGColumn.ObjTag = "DGColumn";
			MDODGColumn.UIName = "DG Column";
		}
		return MDODGColumn;
	}
}
