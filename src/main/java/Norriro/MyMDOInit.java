/*
 * Maps document type names to their classes, either creating a new instance or fetching that
 * type's metadata. Both lookups compare the name with String.equals in a chain of checks and
 * return on the first match, so matching is exact and case-sensitive. They differ on an unknown
 * name: CreateDocument returns null, while GetMetaData throws.
 */
package Norriro;

import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;
import com.progamma.doc.MDOInit;

import java.io.Serializable;

/**
 * @ingroup GEN_MODO 
 *
 */
public class MyMDOInit extends MDOInit implements Serializable {
	/**
	 * Shortcut for a top-level document, equivalent to CreateDocument(DOName, null).
	 */
	public static IDDocument CreateDocument(String DOName) {
		return CreateDocument(DOName, null);
	}
	

    /** 
     * <b>INTERNAL USE ONLY</b>: Create a document of the specified type.
     * @param DOName the name of the type of the document
     * @param mainfrmCF the document we are creating a control field for (&lt;code>null&lt;/code> for top level documents)
     * @return the new document
     * @exclude
	 */
	public static IDDocument CreateDocument(String DOName, Object mainfrmCF) {
		// Each matching branch builds a new object, so two calls with the same name give two
		// separate documents. The name must be non-null, because equals is called on it, and no
		// branch here reads mainfrmCF. For example, "PivotField" fails 29 comparisons before its
		// branch returns a new PivotField.
		if(DOName.equals("DXCommunicator"))
			return new DXCommunicator();
		if(DOName.equals("MessageData"))
			return new MessageData();
		if(DOName.equals("DxController"))
			return new DxController();
		if(DOName.equals("DxConfiguration"))
			return new DxConfiguration();
		if(DOName.equals("SchedulerController"))
			return new SchedulerController();
		if(DOName.equals("SchedulerEvent"))
			return new SchedulerEvent();
		if(DOName.equals("SchedulerResource"))
			return new SchedulerResource();
		if(DOName.equals("SchedulerConfiguration"))
			return new SchedulerConfiguration();
		if(DOName.equals("GanttController"))
			return new GanttController();
		if(DOName.equals("GanttTask"))
			return new GanttTask();
		if(DOName.equals("GanttConfiguration"))
			return new GanttConfiguration();
		if(DOName.equals("DiagramController"))
			return new DiagramController();
		if(DOName.equals("DiagramConfiguration"))
			return new DiagramConfiguration();
		if(DOName.equals("DiagramCustomShape"))
			return new DiagramCustomShape();
		if(DOName.equals("DiagramContent"))
			return new DiagramContent();
		if(DOName.equals("DiagramShapeConfiguration"))
			return new DiagramShapeConfiguration();
		if(DOName.equals("DiagramShape"))
			return new DiagramShape();
		if(DOName.equals("DiagramConnection"))
			return new DiagramConnection();
		if(DOName.equals("DiagramBackendInfo"))
			return new DiagramBackendInfo();
		if(DOName.equals("HTMLEditorController"))
			return new HTMLEditorController();
		if(DOName.equals("HTMLEditorConfiguration"))
			return new HTMLEditorConfiguration();
		if(DOName.equals("DGController"))
			return new DGController();
		if(DOName.equals("DGColumn"))
			return new DGColumn();
		if(DOName.equals("DGEditingOptions"))
			return new DGEditingOptions();
		if(DOName.equals("DGFilteringOptions"))
			return new DGFilteringOptions();
		if(DOName.equals("DGConfiguration"))
			return new DGConfiguration();
		if(DOName.equals("PieChartDataController"))
			return new PieChartDataController();
		if(DOName.equals("PieChartData"))
			return new PieChartData();
		if(DOName.equals("PivotDataController"))
			return new PivotDataController();
		if(DOName.equals("PivotField"))
			return new PivotField();
		if(DOName.equals("PivotStore"))
			return new PivotStore();
		if(DOName.equals("RD3CalendarController"))
			return new RD3CalendarController();
		if(DOName.equals("SchedulerWithDatePickerHook"))
			return new SchedulerWithDatePickerHook();
		if(DOName.equals("TEMPORARYNorriroRequestHandler"))
			return new TEMPORARYNorriroRequestHandler();
		// Reached for any name not listed above, including a name in different letter case such as
		// "dxcontroller". Callers get null, not an exception, and must check for it.
		return null;
	}

	
    /** 
     * <b>INTERNAL USE ONLY</b>: Retrieves the meta data of the specified type.
     * @param DOName the name of the type
     * @return the DOMD object
     * @exclude
	 * @throws Exception if the type is unknown
     */
	public static DOMDObj GetMetaData(String DOName) throws Exception{
		// Uses the same names in the same order as CreateDocument, and each branch returns the
		// metadata from that class's own static GetDOMD_ method. A new document type needs a
		// branch here and one in CreateDocument, spelled the same way, or one lookup will know the
		// type and the other will not.
		if(DOName.equals("DXCommunicator"))
			return DXCommunicator.GetDOMD_DXCommunicator();
		if(DOName.equals("MessageData"))
			return MessageData.GetDOMD_MessageData();
		if(DOName.equals("DxController"))
			return DxController.GetDOMD_DxController();
		if(DOName.equals("DxConfiguration"))
			return DxConfiguration.GetDOMD_DxConfiguration();
		if(DOName.equals("SchedulerController"))
			return SchedulerController.GetDOMD_SchedulerController();
		if(DOName.equals("SchedulerEvent"))
			return SchedulerEvent.GetDOMD_SchedulerEvent();
		if(DOName.equals("SchedulerResource"))
			return SchedulerResource.GetDOMD_SchedulerResource();
		if(DOName.equals("SchedulerConfiguration"))
			return SchedulerConfiguration.GetDOMD_SchedulerConfiguration();
		if(DOName.equals("GanttController"))
			return GanttController.GetDOMD_GanttController();
		if(DOName.equals("GanttTask"))
			return GanttTask.GetDOMD_GanttTask();
		if(DOName.equals("GanttConfiguration"))
			return GanttConfiguration.GetDOMD_GanttConfiguration();
		if(DOName.equals("DiagramController"))
			return DiagramController.GetDOMD_DiagramController();
		if(DOName.equals("DiagramConfiguration"))
			return DiagramConfiguration.GetDOMD_DiagramConfiguration();
		if(DOName.equals("DiagramCustomShape"))
			return DiagramCustomShape.GetDOMD_DiagramCustomShape();
		if(DOName.equals("DiagramContent"))
			return DiagramContent.GetDOMD_DiagramContent();
		if(DOName.equals("DiagramShapeConfiguration"))
			return DiagramShapeConfiguration.GetDOMD_DiagramShapeConfiguration();
		if(DOName.equals("DiagramShape"))
			return DiagramShape.GetDOMD_DiagramShape();
		if(DOName.equals("DiagramConnection"))
			return DiagramConnection.GetDOMD_DiagramConnection();
		if(DOName.equals("DiagramBackendInfo"))
			return DiagramBackendInfo.GetDOMD_DiagramBackendInfo();
		if(DOName.equals("HTMLEditorController"))
			return HTMLEditorController.GetDOMD_HTMLEditorController();
		if(DOName.equals("HTMLEditorConfiguration"))
			return HTMLEditorConfiguration.GetDOMD_HTMLEditorConfiguration();
		if(DOName.equals("DGController"))
			return DGController.GetDOMD_DGController();
		if(DOName.equals("DGColumn"))
			return DGColumn.GetDOMD_DGColumn();
		if(DOName.equals("DGEditingOptions"))
			return DGEditingOptions.GetDOMD_DGEditingOptions();
		if(DOName.equals("DGFilteringOptions"))
			return DGFilteringOptions.GetDOMD_DGFilteringOptions();
		if(DOName.equals("DGConfiguration"))
			return DGConfiguration.GetDOMD_DGConfiguration();
		if(DOName.equals("PieChartDataController"))
			return PieChartDataController.GetDOMD_PieChartDataController();
		if(DOName.equals("PieChartData"))
			return PieChartData.GetDOMD_PieChartData();
		if(DOName.equals("PivotDataController"))
			return PivotDataController.GetDOMD_PivotDataController();
		if(DOName.equals("PivotField"))
			return PivotField.GetDOMD_PivotField();
		if(DOName.equals("PivotStore"))
			return PivotStore.GetDOMD_PivotStore();
		if(DOName.equals("RD3CalendarController"))
			return RD3CalendarController.GetDOMD_RD3CalendarController();
		if(DOName.equals("SchedulerWithDatePickerHook"))
			return SchedulerWithDatePickerHook.GetDOMD_SchedulerWithDatePickerHook();
		if(DOName.equals("TEMPORARYNorriroRequestHandler"))
			return TEMPORARYNorriroRequestHandler.GetDOMD_TEMPORARYNorriroRequestHandler();
		// Unlike CreateDocument, this method treats an unknown name as an error. The message
		// carries the name in brackets; for "Foo" it reads "ERR -100006: [Foo] Class unknown".
		throw new Exception("ERR -100006: [" + DOName + "] Class unknown");
	}
	
}
