/*
 * A web form whose constructor sets FormIdx from MyGlb.FRM_INPUTSTEP.
 */
package Norriro;

import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

public class InputStep extends WebForm
{
	public InputStep()
	{
		FormIdx = MyGlb.FRM_INPUTSTEP;
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}
}
