/*
 * A web form whose constructor sets FormIdx from MyGlb.FRM_CALENDAR.
 */
package Norriro;

import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

public class Calendar extends WebForm
{
	public Calendar()
	{
		FormIdx = MyGlb.FRM_CALENDAR;
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}
}
