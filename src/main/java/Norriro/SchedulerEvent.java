/*
 * Holds one scheduler appointment as a document with four indexed properties: ID, text, start date
 * and end date. Each is read and written through GetPropDirect and ChangePropDirect at the slot
 * number in its static field. SetMainFrm, reached from the two-argument constructor, allocates and
 * initializes the slot array once. GetDOMD_SchedulerEvent builds the matching metadata once and
 * caches it. updateByIDMap applies changes coming back from the widget and returns 0 on success or
 * -1 after reporting an error.
 */
package Norriro;

import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDDocument;

public class SchedulerEvent extends IDDocument {
	private MyWebEntryPoint MainFrm;
	/**
	 * Slot numbers run from 1 to 4 and must equal the Index of the same property in
	 * GetDOMD_SchedulerEvent.
	 */
	public static  int SCHEDULEVENT_ID =  1;
	public static  int SCHEDULEVENT_TEXT =  2;
	public static  int SCHEDULEVENT_STARTDATE =  3;
	public static  int SCHEDULEVENT_ENDDATE =  4;
	public static int MAX_VARS = 4;
	public static int BASE_VARS = 0;
	private static DOMDObj MDOSchedulerEvent;

	public IDVariant getID() {
		return  GetPropDirect(SCHEDULEVENT_ID);
	}
	public void setID(IDVariant NewValue) {
		ChangePropDirect(SCHEDULEVENT_ID, NewValue, false);

	}
	public IDVariant getTEXT() {
		return  GetPropDirect(SCHEDULEVENT_TEXT);
	}
	public void setTEXT(IDVariant NewValue) {
		ChangePropDirect(SCHEDULEVENT_TEXT, NewValue, false);

	}
	public IDVariant getSTARTDATE() {
		return  GetPropDirect(SCHEDULEVENT_STARTDATE);
	}
	public void setSTARTDATE(IDVariant NewValue) {
		ChangePropDirect(SCHEDULEVENT_STARTDATE, NewValue, false);

	}
	public IDVariant getENDDATE() {
		return  GetPropDirect(SCHEDULEVENT_ENDDATE);
	}
	public void setENDDATE(IDVariant NewValue) {
		ChangePropDirect(SCHEDULEVENT_ENDDATE, NewValue, false);

	}
	public static void ImdbInit(IMDBObj IMDB) {
	}

	public SchedulerEvent() {
	}

	public SchedulerEvent(MyWebEntryPoint w, IMDBObj imdb) {
		super();
		if (w != null)
			SetMainFrm(w, imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb) {
		// Only the first frame is kept and the array is allocated only once, but every call
		// reaches the base class.
		if (MainFrm == null)
			MainFrm = (MyWebEntryPoint) mainfrm;
		if (aVars == null) {
			aVars = new IDVariant[MAX_VARS + BASE_VARS];
			MyMDOInit.Initialize(this);
		}
		super.SetMainFrm(mainfrm, imdb);
	}

	public static synchronized DOMDObj GetDOMD_SchedulerEvent()  {
		DOMDProp MDP;
		if (MDOSchedulerEvent != null)  {
			return  MDOSchedulerEvent;
		}
		else {
			MDOSchedulerEvent = new DOMDObj();
		}
		MDOSchedulerEvent.ObjTag = "SchedulerEvent";
		MDOSchedulerEvent.UIName = "Scheduler Event";
		MDOSchedulerEvent.SetNumProp(4);
		MDP = new DOMDProp();
		MDOSchedulerEvent.SetProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "ID";
		MDP.Name = "ID";
		MDP.UIName = "ID";
		MDP.DataType = 1;
		MDP = new DOMDProp();
		MDOSchedulerEvent.SetProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "TEXT";
		MDP.Name = "Text";
		MDP.UIName = "Text";
		MDP.DataType = 5;
		MDP = new DOMDProp();
		MDOSchedulerEvent.SetProp(3, MDP);
		MDP.Index = 3;
		MDP.ObjTag = "STARTDATE";
		MDP.Name = "StartDate";
		MDP.UIName = "Start Date";
		MDP.DataType = 3;
		MDP = new DOMDProp();
		MDOSchedulerEvent.SetProp(4, MDP);
		MDP.Index = 4;
		MDP.ObjTag = "ENDDATE";
		MDP.Name = "EndDate";
		MDP.UIName = "End Date";
		MDP.DataType = 3;
		return  MDOSchedulerEvent;
	}

	// Copies the appointment fields that the widget's map holds
	public int updateByIDMap(IDMap eventProperties) {
		try
		{
			// Only keys that hold a non-null object are copied. A partial map such as {text:
			// "Call"} changes the text and leaves both dates alone, and the ID is never taken from
			// the map.
			if (eventProperties.get_Object(new IDVariant("text")) != null)
				setTEXT(eventProperties.get_Value(new IDVariant("text")));
			if (eventProperties.get_Object(new IDVariant("startDate")) != null)
				setSTARTDATE(eventProperties.get_Value(new IDVariant("startDate")));
			if (eventProperties.get_Object(new IDVariant("endDate")) != null)
				setENDDATE(eventProperties.get_Value(new IDVariant("endDate")));
			return 0;

		}
		catch (Exception _e)
		{
			// Returns -1 to signal failure; fields set before the failure keep their new values.
			MainFrm.ErrObj.ProcError("SchedulerEvent", "updateByIDMap", _e);
		return -1;
		}
	}
}
