// The web host's part, for one session: Instant Developer's web runtime and the DevExtreme widgets in the
// browser cannot run here, so this example creates the application and its forms and passes the widgets'
// calls to Norriro's controllers, printing the JSON each widget would receive.
package example;

import Norriro.*;
import com.progamma.IDArray;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.doc.IDCollection;

public class NorriroExample {
	public static void main(String[] args) throws Exception {
		// The constructor runs MyGlb.ShiftFrmConst and builds the in-memory database through
		// MyImdbInit, so app.IMDB is ready here for every document and controller below.
		MyWebEntryPoint app = new MyWebEntryPoint();

		// The scheduler receives its form through create, while the Gantt and calendar controllers
		// below are constructed, given Init, then handed a form by storeFormIndex.
		SchedulerController scheduler = SchedulerController.create(new Scheduler(), app, app.IMDB);
		scheduler.addEvent(event(app, 1, "Kick-off", "2026-12-14T09:00:00", "2026-12-14T10:00:00"));
		scheduler.addEvent(event(app, 2, "Review", "2026-12-15T14:00:00", "2026-12-15T15:30:00"));
		// A two-entry map, name currentView and value month, is the option-change input that
		// prepareOptionChangeRequest turns into the request printed below.
		IDMap change = new IDMap();
		change.set_Value(new IDVariant("name"), new IDVariant("currentView"));
		change.set_Value(new IDVariant("value"), new IDVariant("month"));
		System.out.println("scheduler option change: " + IDL.JSON_Stringify(scheduler.prepareOptionChangeRequest(change)));
		System.out.println("scheduler: " + IDL.JSON_Stringify(scheduler.getConfigurationToJson()));
		// Two events went through addEvent above, so this shows how many the controller kept.
		System.out.println("scheduler events: " + scheduler.getEvents().Count());

		GanttController gantt = new GanttController(app, app.IMDB);
		gantt.Init();
		gantt.storeFormIndex(new Gantt());
		IDCollection tasks = new IDCollection();
		// Prototype has parent id 1, which is Design's id, while Design has parent id 0; progress
		// values are 40 and 10.
		tasks.Add(task(app, 1, 0, "Design", "2026-12-14", "2026-12-18", 40));
		tasks.Add(task(app, 2, 1, "Prototype", "2026-12-16", "2026-12-23", 10));
		gantt.setTasks(tasks);
		System.out.println("gantt: " + IDL.JSON_Stringify(gantt.getConfigurationToJson()));
		System.out.println("gantt tasks: " + IDL.JSON_Stringify(gantt.getTasksAsArray()));

		DiagramShape note = DiagramShape.Create(new IDVariant(1L), new IDVariant("rectangle"), new IDVariant("Note"), new IDVariant("<b>Hello</b>"), new IDVariant(10.0), new IDVariant(20.0), new IDVariant("#ffffff"), app, app.IMDB);
		// The configuration names the note object and the field number DIAGRAMSHAPE_DESCRIPTION,
		// cast to long so it fits an IDVariant.
		HTMLEditorController editor = HTMLEditorController.create(HTMLEditorConfiguration.create(new IDVariant(300L), note, new IDVariant((long) DiagramShape.DIAGRAMSHAPE_DESCRIPTION), new IDVariant(0L), app, app.IMDB), app, app.IMDB);
		editor.storeFormIndex(new HTMLEditor());
		System.out.println("html editor: " + IDL.JSON_Stringify(editor.getConfigurationToJson()));
		// Reads the same note instance after the editor is built, so it shows whatever the
		// description holds now, <b>Hello</b> unless something changed it.
		System.out.println("html editor writes back: " + note.getDESCRIPTION());

		DiagramController diagram = DiagramController.create(new DiagramForm(), app, app.IMDB);
		IDCollection shapes = new IDCollection();
		// Three shapes in two categories: server and database under Devices, user under People.
		shapes.Add(customShape(app, "server", "Devices"));
		shapes.Add(customShape(app, "database", "Devices"));
		shapes.Add(customShape(app, "user", "People"));
		// The content starts as the JSON text {}, an empty object, and the four arguments after
		// the shapes and content are null.
		diagram.setConfiguration(DiagramConfiguration.create(new IDVariant(0L), shapes, DiagramContent.create(new IDVariant("{}"), app, app.IMDB), null, null, null, null, app, app.IMDB));
		System.out.println("diagram: " + IDL.JSON_Stringify(diagram.getConfigurationToJson()));

		RD3CalendarController calendar = new RD3CalendarController(app, app.IMDB);
		calendar.Init();
		calendar.storeFormIndex(new Calendar());
		IDMap calendarSetup = new IDMap();
		calendarSetup.set_Value(new IDVariant("zoomLevel"), new IDVariant("year"));
		calendarSetup.set_Value(new IDVariant("min"), new IDVariant("2027-01-01"));
		calendarSetup.set_Value(new IDVariant("height"), new IDVariant(300L));
		calendar.SetupConfiguration(calendarSetup);
		// OPTIONS is read straight from the field, so it reflects only what SetupConfiguration
		// left there.
		System.out.println("calendar options: " + IDL.JSON_Stringify(calendar.OPTIONS));
	}

	/**
	 * Start and end go in as plain date-time strings with no zone offset.
	 */
	private static SchedulerEvent event(MyWebEntryPoint app, long id, String text, String start, String end) {
		SchedulerEvent ev = new SchedulerEvent(app, app.IMDB);
		ev.setID(new IDVariant(id));
		ev.setTEXT(new IDVariant(text));
		ev.setSTARTDATE(new IDVariant(start));
		ev.setENDDATE(new IDVariant(end));
		return ev;
	}

	private static GanttTask task(MyWebEntryPoint app, long id, long parentId, String title, String start, String end, long progress) {
		GanttTask task = new GanttTask(app, app.IMDB);
		task.setID(new IDVariant(id));
		task.setPARENTID(new IDVariant(parentId));
		task.setTITLE(new IDVariant(title));
		task.setSTART(new IDVariant(start));
		task.setEND(new IDVariant(end));
		task.setPROGRESS(new IDVariant(progress));
		return task;
	}

	private static DiagramCustomShape customShape(MyWebEntryPoint app, String type, String category) {
		// One empty IDVariant instance is passed for every unset argument, and the type string
		// fills both of the first two arguments.
		IDVariant none = new IDVariant();
		return DiagramCustomShape.Create(new IDVariant(type), new IDVariant(type), new IDVariant("rectangle"), none, none, none, new IDVariant(2.0), new IDVariant(1.0), none, none, new IDVariant(category), new IDVariant(-1L), new IDVariant(-1L), none, none, none, none, none, none, none, none, none, app, app.IMDB);
	}
}
