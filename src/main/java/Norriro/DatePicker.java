/*
 * A web form that sets FormIdx from MyGlb.FRM_DATEPICKER when built.
 */
package Norriro;

import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

public class DatePicker extends WebForm
{
	public DatePicker()
	{
		FormIdx = MyGlb.FRM_DATEPICKER;
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}
}
