/*
 * Builds this module's in-memory database schema by having each form and document class register
 * its tables, then merges it into a host database and moves the table and query constants by the
 * host's size. AppendTo fixes IMDB_OFFSET once, and ShiftStaticConst adds it to the public static
 * constants of IMDBDef1, IMDBDef2 and so on. Serialization saves the offset and IMDBObj.FilledTo,
 * so a restored session can undo its current shift and apply the saved one.
 */
package Norriro;

import com.progamma.IMDBObj;
import com.progamma.is.Glb;
import com.progamma.is.ImdbInit;
import com.progamma.is.WebEntryPoint;

import java.io.Serializable;

public final class MyImdbInit extends ImdbInit implements Serializable
{
	/**
	 * -1 means the constants have not been shifted yet; any other value is the amount already
	 * added to them.
	 */
	public static int IMDB_OFFSET = -1;
	
	public MyImdbInit (WebEntryPoint MainFrm)
	{
		super(MainFrm);
		// The size is 6 plus the entry point's offset, and it is set before the ImdbInit calls
		// below register their tables.
		IMDB.set_DBSize(6+MainFrm.IMDBOffset());
		
		Scheduler.ImdbInit(IMDB);
		Gantt.ImdbInit(IMDB);
		HTMLEditor.ImdbInit(IMDB);
		Datagrid.ImdbInit(IMDB);
		Piechart.ImdbInit(IMDB);
		Calendar.ImdbInit(IMDB);
		Pivot.ImdbInit(IMDB);
		SchedulerWithDatePicker.ImdbInit(IMDB);
		DatePicker.ImdbInit(IMDB);
		DiagramForm.ImdbInit(IMDB);
		InputStep.ImdbInit(IMDB);
		InputFlow.ImdbInit(IMDB);
		DXCommunicator.ImdbInit(IMDB);
		MessageData.ImdbInit(IMDB);
		DxController.ImdbInit(IMDB);
		DxConfiguration.ImdbInit(IMDB);
		SchedulerController.ImdbInit(IMDB);
		SchedulerEvent.ImdbInit(IMDB);
		SchedulerResource.ImdbInit(IMDB);
		SchedulerConfiguration.ImdbInit(IMDB);
		GanttController.ImdbInit(IMDB);
		GanttTask.ImdbInit(IMDB);
		GanttConfiguration.ImdbInit(IMDB);
		DiagramController.ImdbInit(IMDB);
		DiagramConfiguration.ImdbInit(IMDB);
		DiagramCustomShape.ImdbInit(IMDB);
		DiagramContent.ImdbInit(IMDB);
		DiagramMainToolbar.ImdbInit(IMDB);
		DiagramToolbox.ImdbInit(IMDB);
		DiagramContextToolbox.ImdbInit(IMDB);
		DiagramViewToolbar.ImdbInit(IMDB);
		DiagramShapeConfiguration.ImdbInit(IMDB);
		DiagramShape.ImdbInit(IMDB);
		DiagramConnection.ImdbInit(IMDB);
		DiagramBackendInfo.ImdbInit(IMDB);
		HTMLEditorController.ImdbInit(IMDB);
		HTMLEditorConfiguration.ImdbInit(IMDB);
		DGController.ImdbInit(IMDB);
		DGColumn.ImdbInit(IMDB);
		DGEditingOptions.ImdbInit(IMDB);
		DGFilteringOptions.ImdbInit(IMDB);
		DGConfiguration.ImdbInit(IMDB);
		PieChartDataController.ImdbInit(IMDB);
		PieChartData.ImdbInit(IMDB);
		PivotDataController.ImdbInit(IMDB);
		PivotField.ImdbInit(IMDB);
		PivotStore.ImdbInit(IMDB);
		RD3CalendarController.ImdbInit(IMDB);
		SchedulerWithDatePickerHook.ImdbInit(IMDB);
		TEMPORARYNorriroRequestHandler.ImdbInit(IMDB);

		IMDB.set_TblNumField(IMDBDef1.TMP_RECORDSET, 3);
		IMDB.set_Version(1957158261);
		IMDB.ResetAllModified(-1);
	}
	
	public void AppendTo(Object Dst) {
		IMDBObj dstIMDB = null;
		if(Dst instanceof ImdbInit)
			dstIMDB = ((ImdbInit)Dst).IMDB;
		if(Dst instanceof com.progamma.svc.ImdbInit)
			dstIMDB = ((com.progamma.svc.ImdbInit)Dst).IMDB;
		if(Dst instanceof com.progamma.ws.ImdbInit)
			dstIMDB = ((com.progamma.ws.ImdbInit)Dst).IMDB;
		
		// Taken before AppendTables, so it is the destination's size without this module's tables.
		// For example, DBSize 10 and FilledTo 8 give 10, and a TBL_ constant of 2 then becomes 12.
		int ownSize = Math.max(dstIMDB.DBSize(), IMDBObj.FilledTo);
		dstIMDB.AppendTables(IMDB, MainFrm.IMDBOffset());
		// Only the first append fixes the offset and shifts the constants, so later appends leave
		// them unchanged.
		if(IMDB_OFFSET == -1) {
			IMDB_OFFSET = ownSize;
			ShiftStaticConst(MainFrm);
		}
		// From here on, this object works on the destination database.
		IMDB = dstIMDB;		
	}
	
    /** 
     * Called to add the appropriate offset value to static constants with name QRY_, PQRY_, TBL_ or TMP_RECORDSET */
	public static void ShiftStaticConst(WebEntryPoint MainFrm) {
		if (IMDB_OFFSET != -1)
		{
			String tn = Glb.ClassWithPackage(MainFrm.getClass())?MainFrm.getClass().getPackage().getName()+".":"";
			// Scans IMDBDef1, IMDBDef2 and onward, and stops at the first class that cannot be
			// found; other reflection errors are printed and the scan goes on with the next index.
			for(int i = 1; i < 1000; i++) {
				try {			
					java.lang.reflect.Field[] props = Class.forName(tn+"IMDBDef"+i).getFields();
					for (int j = 0; j < props.length; j++) {
						java.lang.reflect.Field p = props[j];
						if(p.getName().startsWith("PQRY_") || p.getName().startsWith("QRY_") || p.getName().startsWith("TBL_") || p.getName().equals("TMP_RECORDSET"))
							p.setInt(null, p.getInt(null)+IMDB_OFFSET);
					}
				}
				catch(java.lang.ClassNotFoundException e) {
					break;
				}
				catch (Exception e) {
					e.printStackTrace(System.err);
				}
			}
		}
	}
	
	private void readObject(java.io.ObjectInputStream in) throws Exception
	{
		in.defaultReadObject();

		// Constants already shifted in this JVM are first shifted back by the negated offset, so
		// the saved offset is applied to the unshifted values instead of being added on top.
		if(IMDB_OFFSET != -1) {
			IMDB_OFFSET = -IMDB_OFFSET;
			ShiftStaticConst(MainFrm);
		}
		// Read in the same order that writeObject writes them: the offset, then FilledTo.
		IMDB_OFFSET = in.readInt();
		IMDBObj.FilledTo = in.readInt();
		ShiftStaticConst(MainFrm);
	}

	/**
	 * <b>INTERNAL USE ONLY</b>
	 * Serialize this object.
	 * @param out the ObjectOutputStream to save the state in
	 * */
	private void writeObject(java.io.ObjectOutputStream out) throws Exception
	{
		out.defaultWriteObject();
		out.writeInt(IMDB_OFFSET);
		out.writeInt(IMDBObj.FilledTo);
	}
}
