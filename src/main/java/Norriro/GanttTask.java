/*
 * Holds one Gantt-chart task as a document with six indexed properties: ID, parent ID, title,
 * start, end and progress. Each property is read and written through GetPropDirect and
 * ChangePropDirect at the slot number in its static field. SetMainFrm, reached from the
 * two-argument constructor, allocates and initializes the property array. GetDOMD_GanttTask builds
 * the matching metadata once and caches it. GetIdMap copies the six values into a map under the
 * keys the widget uses.
 */
package Norriro;

import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDDocument;

public class GanttTask extends IDDocument {
	private MyWebEntryPoint MainFrm;
	/**
	 * Slot numbers run from 1 to 6 and must equal the Index given to the same property in
	 * GetDOMD_GanttTask; MAX_VARS must stay equal to the highest of them.
	 */
	public static  int GANTTTASK_ID =  1;
	public static  int GANTTTASK_PARENTID =  2;
	public static  int GANTTTASK_TITLE =  3;
	public static  int GANTTTASK_START =  4;
	public static  int GANTTTASK_END =  5;
	public static  int GANTTTASK_PROGRESS =  6;
	public static int MAX_VARS = 6;
	public static int BASE_VARS = 0;
	private static DOMDObj MDOGanttTask;

	public IDVariant getID() {
		return  GetPropDirect(GANTTTASK_ID);
	}
	public void setID(IDVariant NewValue) {
		ChangePropDirect(GANTTTASK_ID, NewValue, false);

	}
	public IDVariant getPARENTID() {
		return  GetPropDirect(GANTTTASK_PARENTID);
	}
	public void setPARENTID(IDVariant NewValue) {
		ChangePropDirect(GANTTTASK_PARENTID, NewValue, false);

	}
	public IDVariant getTITLE() {
		return  GetPropDirect(GANTTTASK_TITLE);
	}
	public void setTITLE(IDVariant NewValue) {
		ChangePropDirect(GANTTTASK_TITLE, NewValue, false);

	}
	public IDVariant getSTART() {
		return  GetPropDirect(GANTTTASK_START);
	}
	public void setSTART(IDVariant NewValue) {
		ChangePropDirect(GANTTTASK_START, NewValue, false);

	}
	public IDVariant getEND() {
		return  GetPropDirect(GANTTTASK_END);
	}
	public void setEND(IDVariant NewValue) {
		ChangePropDirect(GANTTTASK_END, NewValue, false);

	}
	public IDVariant getPROGRESS() {
		return  GetPropDirect(GANTTTASK_PROGRESS);
	}
	public void setPROGRESS(IDVariant NewValue) {
		ChangePropDirect(GANTTTASK_PROGRESS, NewValue, false);

	}
	public static void ImdbInit(IMDBObj IMDB) {
	}

	public GanttTask() {
	}

	/**
	 * When w is null, nothing is attached and no property array is allocated here.
	 */
	public GanttTask(MyWebEntryPoint w, IMDBObj imdb) {
		super();
		if (w != null)
			SetMainFrm(w, imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb) {
		// Only the first frame is kept, but every call still passes the new frame on to the base
		// class.
		if (MainFrm == null)
			MainFrm = (MyWebEntryPoint) mainfrm;
		// The array is allocated and initialized only once, so calling SetMainFrm again keeps the
		// current values.
		if (aVars == null) {
			aVars = new IDVariant[MAX_VARS + BASE_VARS];
			MyMDOInit.Initialize(this);
		}
		super.SetMainFrm(mainfrm, imdb);
	}

	public static synchronized DOMDObj GetDOMD_GanttTask()  {
		DOMDProp MDP;
		// After the first build, every caller gets the same cached object; the method is
		// synchronized, so concurrent first callers wait instead of building it twice.
		if (MDOGanttTask != null)  {
			return  MDOGanttTask;
		}
		else {
			MDOGanttTask = new DOMDObj();
		}
		MDOGanttTask.ObjTag = "GanttTask";
		MDOGanttTask.UIName = "Gantt Task";
		MDOGanttTask.SetNumProp(6);
		MDP = new DOMDProp();
		MDOGanttTask.SetProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "ID";
		MDP.Name = "ID";
		MDP.UIName = "ID";
		MDP.DataType = 1;
		MDP = new DOMDProp();
		MDOGanttTask.SetProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "PARENTID";
		MDP.Name = "ParentID";
		MDP.UIName = "Parent ID";
		MDP.DataType = 1;
		MDP = new DOMDProp();
		MDOGanttTask.SetProp(3, MDP);
		MDP.Index = 3;
		MDP.ObjTag = "TITLE";
		MDP.Name = "Title";
		MDP.UIName = "Title";
		MDP.DataType = 5;
		MDP = new DOMDProp();
		MDOGanttTask.SetProp(4, MDP);
		MDP.Index = 4;
		MDP.ObjTag = "START";
		MDP.Name = "Start";
		MDP.UIName = "Start";
		MDP.DataType = 3;
		MDP = new DOMDProp();
		MDOGanttTask.SetProp(5, MDP);
		MDP.Index = 5;
		MDP.ObjTag = "END";
		MDP.Name = "End";
		MDP.UIName = "End";
		MDP.DataType = 3;
		MDP = new DOMDProp();
		MDOGanttTask.SetProp(6, MDP);
		MDP.Index = 6;
		MDP.ObjTag = "PROGRESS";
		MDP.Name = "Progress";
		MDP.UIName = "Progress";
		MDP.DataType = 2;
		return  MDOGanttTask;
	}

	// The task as the Gantt widget reads it
	public IDMap GetIdMap() {
		try
		{
			IDMap               					TASKMAP				= null;
			TASKMAP = new IDMap();
			TASKMAP.set_Value(new IDVariant("id"),getID());
			TASKMAP.set_Value(new IDVariant("parentId"),getPARENTID());
			TASKMAP.set_Value(new IDVariant("title"),getTITLE());
			TASKMAP.set_Value(new IDVariant("start"),getSTART());
			TASKMAP.set_Value(new IDVariant("end"),getEND());
			TASKMAP.set_Value(new IDVariant("progress"),getPROGRESS());
			return TASKMAP;

		}
		catch (Exception _e)
		{
			// The error goes to the frame's error object, and the caller gets null instead of a
			// map.
			MainFrm.ErrObj.ProcError("GanttTask", "GetIdMap", _e);
		return null;
		}
	}
}
