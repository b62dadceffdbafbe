/*
 * A web form that takes FormIdx from MyGlb.FRM_HTMLEDITOR on construction.
 */
package Norriro;

import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

public class HTMLEditor extends WebForm
{
	public HTMLEditor()
	{
		FormIdx = MyGlb.FRM_HTMLEDITOR;
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}
}
