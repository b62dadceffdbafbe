/*
 * A web form whose constructor sets FormIdx from MyGlb.FRM_GANTT.
 */
package Norriro;

import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

public class Gantt extends WebForm
{
	public Gantt()
	{
		FormIdx = MyGlb.FRM_GANTT;
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}
}
