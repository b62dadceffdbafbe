/*
 * A web form whose constructor sets FormIdx from MyGlb.FRM_INPUTFLOW.
 */
package Norriro;

import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

public class InputFlow extends WebForm
{
	public InputFlow()
	{
		FormIdx = MyGlb.FRM_INPUTFLOW;
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}
}
