/*
 * Drives a GanttController through its whole life in one test: the defaults after Init, the task
 * list, a full configuration swap, single option updates and a reset to defaults. Every check
 * reads the controller's JSON through IDL.JSON_Stringify and org.json, so the assertions see the
 * keys and values the widget would receive. The option helper builds the name/value maps that both
 * the configuration and the single updates consume.
 */
package Norriro;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDArray;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

// Job 7: the Gantt's configuration, its tasks and its option changes
class GanttControllerTest {
	MyWebEntryPoint app = new MyWebEntryPoint();

	/**
	 * Every task shares the same start and end, so only id, parent, title and progress tell tasks
	 * apart in the JSON.
	 */
	GanttTask task(long id, long parentId, String title, long progress) {
		GanttTask task = new GanttTask(app, app.IMDB);
		task.setID(new IDVariant(id));
		task.setPARENTID(new IDVariant(parentId));
		task.setTITLE(new IDVariant(title));
		task.setSTART(new IDVariant("2026-12-14"));
		task.setEND(new IDVariant("2026-12-18"));
		task.setPROGRESS(new IDVariant(progress));
		return task;
	}

	/**
	 * Variants are copied into the map, while maps and arrays are stored by reference and come out
	 * nested in the JSON, so one option can wrap another as the editing update does.
	 */
	static IDMap option(String name, Object value) {
		IDMap m = new IDMap();
		m.set_Value(new IDVariant("name"), new IDVariant(name));
		if (value instanceof IDVariant)
			m.set_Value(new IDVariant("value"), (IDVariant) value);
		else
			m.set_Object(new IDVariant("value"), value);
		return m;
	}

	@Test
	void ganttConfigurationTasksAndOptions() throws Exception {
		GanttController controller = new GanttController(app, app.IMDB);
		controller.Init();
		// The form index is stored only here; both the JSON key indeFormIndex and getFormIndex are
		// expected to report FRM_GANTT.
		controller.storeFormIndex(new Gantt());

		JSONObject json = new JSONObject(IDL.JSON_Stringify(controller.getConfigurationToJson()));
		assertEquals(500, json.getInt("height"));
		assertEquals(1000, json.getInt("width"));
		JSONObject editing = json.getJSONObject("editing");
		// A true variant holds -1, so all nine editing flags are expected to be on by default.
		assertEquals(9, editing.length());
		for (String flag : editing.keySet())
			assertEquals(-1, editing.getInt(flag));
		assertEquals("18", json.getString("scaleType"));
		assertEquals(MyGlb.FRM_GANTT, json.getInt("indeFormIndex"));
		assertEquals(MyGlb.FRM_GANTT, controller.getFormIndex().intValue());

		IDCollection tasks = new IDCollection();
		tasks.Add(task(1, 0, "Design", 40));
		tasks.Add(task(2, 1, "Build", 10));
		controller.setTasks(tasks);
		// An empty collection is expected to keep the two tasks set just before, not clear them.
		controller.setTasks(new IDCollection());
		JSONArray array = new JSONArray(IDL.JSON_Stringify(controller.getTasksAsArray()));
		// Comparing maps rather than text ignores key order, and the lenient org.json parser
		// accepts the unquoted keys.
		assertEquals(new JSONObject("{id:1,parentId:0,title:Design,start:'2026-12-14',end:'2026-12-18',progress:40}").toMap(), array.getJSONObject(0).toMap());
		assertEquals("Build", array.getJSONObject(1).getString("title"));
		assertEquals(2, array.length());

		IDMap toolbar = option("items", new IDVariant("undo"));
		IDArray stripLines = new IDArray();
		stripLines.add_Object(option("title", new IDVariant("Today")));
		controller.SetupConfiguration(GanttConfiguration.Create(new IDVariant(300L), new IDVariant(700L), new IDMap(), toolbar, stripLines, new IDVariant("weeks"), app, app.IMDB));
		GanttConfiguration configuration = (GanttConfiguration) controller.CONFIGURATIO;
		json = new JSONObject(IDL.JSON_Stringify(controller.getConfigurationToJson()));
		assertEquals(300, json.getInt("height"));
		assertEquals(700, json.getInt("width"));
		assertEquals("undo", json.getJSONObject("toolbar").getString("value"));
		assertEquals("Today", json.getJSONArray("stripLines").getJSONObject(0).getString("value"));
		assertEquals("weeks", json.getString("scaleType"));
		IMDBObj larger = new IMDBObj();
		// A database with one table more than the app's, to check that rebinding the controller
		// keeps the same configuration object.
		larger.set_DBSize(app.IMDB.DBSize() + 1);
		controller.SetMainFrm(app, larger);
		assertSame(configuration, controller.CONFIGURATIO);

		IDMap height = option("height", new IDVariant(600L));
		assertSame(height, configuration.updateSingleConfiguration(height));
		configuration.updateSingleConfiguration(option("width", new IDVariant(900L)));
		// The whole editing value is replaced by the given map, not merged, as the expected JSON
		// below shows.
		configuration.updateSingleConfiguration(option("editing", option("enabled", new IDVariant(0L))));
		configuration.updateSingleConfiguration(option("toolbar", new IDMap()));
		configuration.updateSingleConfiguration(option("stripLines", new IDArray()));
		configuration.updateSingleConfiguration(option("scaleType", new IDVariant("days")));
		String changed = IDL.JSON_Stringify(controller.getConfigurationToJson());
		assertEquals(new JSONObject("{height:600,width:900,editing:{name:enabled,value:0},toolbar:{},stripLines:[],scaleType:days,indeFormIndex:" + MyGlb.FRM_GANTT + "}").toMap(), new JSONObject(changed).toMap());
		configuration.updateSingleConfiguration(option("colour", new IDVariant("red")));
		// An unknown option name must leave the JSON text identical, key order included.
		assertEquals(changed, IDL.JSON_Stringify(controller.getConfigurationToJson()));

		// A null configuration brings back the defaults, so height returns to 500.
		controller.SetupConfiguration(null);
		assertEquals(500, new JSONObject(IDL.JSON_Stringify(controller.getConfigurationToJson())).getInt("height"));
	}
}
