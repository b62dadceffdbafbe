/*
 * A web form whose constructor sets FormIdx from MyGlb.FRM_PIECHART.
 */
package Norriro;

import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

public class Piechart extends WebForm
{
	public Piechart()
	{
		FormIdx = MyGlb.FRM_PIECHART;
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}
}
