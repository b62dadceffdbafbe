/*
 * Checks that a new MyWebEntryPoint builds six database tables and that, with no host having
 * numbered anything, the form constants keep their own values. It also checks that MyMDOInit can
 * create and describe each listed document and rejects an unknown name.
 */
package Norriro;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

// Job 1: the start builds the database, keeps a standalone app's form constants, and knows every document
class StartTest {
	/**
	 * Every document class MyMDOInit is expected to know; each name is also the class's simple
	 * name and its metadata tag.
	 */
	static final String[] DOCUMENTS = { "DXCommunicator", "MessageData", "DxController", "DxConfiguration",
			"SchedulerController", "SchedulerEvent", "SchedulerResource", "SchedulerConfiguration", "GanttController",
			"GanttTask", "GanttConfiguration", "DiagramController", "DiagramConfiguration", "DiagramCustomShape",
			"DiagramContent", "DiagramShapeConfiguration", "DiagramShape", "DiagramConnection", "DiagramBackendInfo",
			"HTMLEditorController", "HTMLEditorConfiguration", "DGController", "DGColumn", "DGEditingOptions",
			"DGFilteringOptions", "DGConfiguration", "PieChartDataController", "PieChartData", "PivotDataController",
			"PivotField", "PivotStore", "RD3CalendarController", "SchedulerWithDatePickerHook",
			"TEMPORARYNorriroRequestHandler" };

	@Test
	void startBuildsTheDatabaseAndCreatesEveryDocument() throws Exception {
		MyWebEntryPoint app = new MyWebEntryPoint();
		assertEquals(6, app.IMDB.DBSize());
		assertEquals(1, MyGlb.FRM_SCHEDULER);
		assertEquals(12, MyGlb.FRM_INPUTFLOW);

		for (String name : DOCUMENTS) {
			assertEquals("Norriro." + name, MyMDOInit.CreateDocument(name).getClass().getName());
			assertEquals(name, MyMDOInit.GetMetaData(name).ObjTag);
		}
		// An unknown name gives null from CreateDocument but an exception from GetMetaData whose
		// message starts with the error code.
		assertNull(MyMDOInit.CreateDocument("Nothing"));
		Exception e = assertThrows(Exception.class, () -> MyMDOInit.GetMetaData("Nothing"));
		assertTrue(e.getMessage().startsWith("ERR -100006"));
	}
}
