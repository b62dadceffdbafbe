/*
 * A web form whose constructor sets FormIdx from MyGlb.FRM_PIVOT.
 */
package Norriro;

import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

public class Pivot extends WebForm
{
	public Pivot()
	{
		FormIdx = MyGlb.FRM_PIVOT;
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}
}
