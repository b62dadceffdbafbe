/*
 * Declares the SchedulerWithDatePickerHook document; one DOMDObj carrying its tag and UI name is
 * built lazily and reused by every later caller.
 */
package Norriro;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class SchedulerWithDatePickerHook extends IDDocument
{
	private static DOMDObj MDOSchedulerWithDatePickerHook;

	public SchedulerWithDatePickerHook()
	{
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	public static synchronized DOMDObj GetDOMD_SchedulerWithDatePickerHook()
	{
		// Synchronized on the class, so two threads reaching the first call together still get the
		// same instance.
		if(MDOSchedulerWithDatePickerHook == null)
		{
			MDOSchedulerWithDatePickerHook = new DOMDObj();
			MDOSchedulerWithDatePickerHook.ObjTag = "SchedulerWithDatePickerHook";
			MDOSchedulerWithDatePickerHook.UIName = "Scheduler With Date Picker Hook";
		}
		return MDOSchedulerWithDatePickerHook;
	}
}
