/*
 * Declares the PivotField document and lazily builds one DOMDObj holding its tag and UI name.
 */
package Norriro;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class PivotField extends IDDocument
{
	private static DOMDObj MDOPivotField;

	public PivotField()
	{
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	public static synchronized DOMDObj GetDOMD_PivotField()
	{
		// Synchronized, so only one instance is ever created.
		if(MDOPivotField == null)
		{
			MDOPivotField = new DOMDObj();
			MDOPivotField.ObjTag = "PivotField";
			MDOPivotField.UIName = "Pivot Field";
		}
		return MDOPivotField;
	}
}
