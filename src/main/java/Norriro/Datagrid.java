package Norriro;

import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

public class Datagrid extends WebForm
{
	public static void ImdbInit(IMDBObj IMDB)
	{
	}
}
