/*
 * A web form whose constructor assigns FormIdx from MyGlb.FRM_DIAGRAMFORM.
 */
package Norriro;

import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

public class DiagramForm extends WebForm
{
	public DiagramForm()
	{
		FormIdx = MyGlb.FRM_DIAGRAMFORM;
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}
}
