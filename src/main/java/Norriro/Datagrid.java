/*
 * A web form whose constructor sets FormIdx from MyGlb.FRM_DATAGRID.
 */
package Norriro;

import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

public class Datagrid extends WebForm
{
	public Datagrid()
	{
		FormIdx = MyGlb.FRM_DATAGRID;
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}
}
