/*
 * Declares the MessageData document and keeps one DOMDObj for it, built on the first GetDOMD call
 * with its tag and UI name.
 */
package Norriro;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class MessageData extends IDDocument
{
	private static DOMDObj MDOMessageData;

	public MessageData()
	{
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	public static synchronized DOMDObj GetDOMD_MessageData()
	{
		// Synchronized, so two first calls cannot each build an instance.
		if(MDOMessageData == null)
		{
			MDOMessageData = new DOMDObj();
			MDOMessageData.ObjTag = "MessageData";
			MDOMessageData.UIName = "Message Data";
		}
		return MDOMessageData;
	}
}
