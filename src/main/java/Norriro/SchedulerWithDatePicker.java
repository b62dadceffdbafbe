/*
 * A web form whose constructor sets FormIdx from MyGlb.FRM_SCHWITDATPIC when an instance is
 * created.
 */
package Norriro;

import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

public class SchedulerWithDatePicker extends WebForm
{
	public SchedulerWithDatePicker()
	{
		FormIdx = MyGlb.FRM_SCHWITDATPIC;
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}
}
