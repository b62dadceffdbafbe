/*
 * Declares the SchedulerResource document and supplies one DOMDObj describing it, created the
 * first time GetDOMD_SchedulerResource runs.
 */
package Norriro;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class SchedulerResource extends IDDocument
{
	private static DOMDObj MDOSchedulerResource;

	public SchedulerResource()
	{
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	public static synchronized DOMDObj GetDOMD_SchedulerResource()
	{
		// The method is synchronized, so the check and creation happen together.
		if(MDOSchedulerResource == null)
		{
			MDOSchedulerResource = new DOMDObj();
			MDOSchedulerResource.ObjTag = "SchedulerResource";
			MDOSchedulerResource.UIName = "Scheduler Resource";
		}
		return MDOSchedulerResource;
	}
}
