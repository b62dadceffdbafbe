/*
 * A web form whose constructor sets FormIdx from MyGlb.FRM_SCHEDULER.
 */
package Norriro;

import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

public class Scheduler extends WebForm
{
	public Scheduler()
	{
		FormIdx = MyGlb.FRM_SCHEDULER;
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}
}
