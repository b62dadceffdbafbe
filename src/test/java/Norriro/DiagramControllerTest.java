/*
 * Tests the diagram controller's configuration JSON and the backend info's JSON output. The first
 * test builds a configuration with three custom shapes in two categories and checks the default
 * main, view and context toolbars. It also checks the toolbox groups, the form index, and how
 * updateDiagramContent treats new, null and empty content. The second test checks the JSON for the
 * backend's shape configurations, shapes and connections, and the map a single shape gives.
 */
package Norriro;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDArray;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.doc.IDCollection;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

// Jobs 9 and 10: the diagram's configuration with its default toolbars and content, and the backend's JSON data
class DiagramControllerTest {
	MyWebEntryPoint app = new MyWebEntryPoint();

	/**
	 * Sets only type, base type, default width, category and allowEditText; the other arguments
	 * are an empty string or empty variants.
	 */
	DiagramCustomShape customShape(String type, String category) {
		IDVariant none = new IDVariant();
		return DiagramCustomShape.Create(new IDVariant(type), new IDVariant(""), new IDVariant("rectangle"), none, none, none,
				new IDVariant(2.5), new IDVariant(0L), none, none, new IDVariant(category), new IDVariant(-1L), none, none,
				none, none, none, none, none, none, none, none, app, app.IMDB);
	}

	@Test
	void configurationWithCustomShapesAndDefaultToolbars() {
		DiagramController controller = DiagramController.create(new DiagramForm(), app, app.IMDB);
		IDCollection shapes = new IDCollection();
		shapes.Add(customShape("server", "Devices"));
		shapes.Add(customShape("disk", "Devices"));
		shapes.Add(customShape("user", "People"));
		controller.setConfiguration(DiagramConfiguration.create(new IDVariant(0L), shapes,
				DiagramContent.create(new IDVariant("{\"shapes\":[]}"), app, app.IMDB), null, null, null, null, app, app.IMDB));

		JSONObject json = new JSONObject(IDL.JSON_Stringify(controller.getConfigurationToJson()));
		JSONArray custom = json.getJSONArray("custom_shapes");
		assertEquals(3, custom.length());
		// Only the five set fields appear, so the empty string and the empty variants are left
		// out.
		assertEquals(new JSONObject("{type:server,basetype:rectangle,defaultWidth:2.5,category:Devices,allowEditText:-1}").toMap(), custom.getJSONObject(0).toMap());
		assertEquals("{\"shapes\":[]}", json.getString("diagram_content"));
		JSONObject main = json.getJSONObject("main_toolbar");
		assertEquals(14, main.getJSONArray("commands").length());
		assertEquals("undo", main.getJSONArray("commands").getJSONObject(0).getString("name"));
		// Groups come out one per distinct category in first-seen order, Devices then People, even
		// though Devices is used by two shapes.
		assertEquals(new JSONObject("{visibility:visible,groups:[{category:Devices,title:Devices},{category:People,title:People}],showSearch:-1,shapeIconsPerRow:5,width:220,height:400}").toMap(),
				json.getJSONObject("toolbox").toMap());
		assertEquals("node", json.getJSONObject("context_toolbox").getString("category"));
		// The view toolbar mixes a plain command name with an export menu object.
		assertEquals(new JSONArray("[zoomLevel,{name:export,icon:export,items:[exportSvg,exportPng,exportJpg]}]").toList(),
				json.getJSONObject("view_toolbar").getJSONArray("commands").toList());
		assertEquals(MyGlb.FRM_DIAGRAMFORM, json.getInt("indeFormIndex"));

		controller.updateDiagramContent(DiagramContent.create(new IDVariant("{\"shapes\":[1]}"), app, app.IMDB));
		assertEquals("{\"shapes\":[1]}", controller.getContent().stringValue());
		// Both a null content and content built from an empty variant leave the controller's
		// content as an empty string.
		controller.updateDiagramContent(null);
		assertEquals("", controller.getContent().stringValue());
		controller.updateDiagramContent(DiagramContent.create(new IDVariant(), app, app.IMDB));
		assertEquals("", controller.getContent().stringValue());
	}

	@Test
	void backendDataAsJson() {
		JSONArray configurations = new JSONArray(DiagramBackendInfo.GetJsonData(new IDVariant("ShapeConfiguration"), app, app.IMDB).stringValue());
		assertEquals(2, configurations.length());
		assertEquals("startStop", configurations.getJSONObject(0).getString("type"));
		assertEquals("terminator", configurations.getJSONObject(0).getString("baseType"));
		assertEquals("step", configurations.getJSONObject(1).getString("type"));
		assertEquals("process", configurations.getJSONObject(1).getString("baseType"));
		// The id is checked only against the 8-4-4-4-12 hexadecimal pattern, not against a fixed
		// value.
		assertTrue(configurations.getJSONObject(0).getString("id").matches("\\p{XDigit}{8}(-\\p{XDigit}{4}){3}-\\p{XDigit}{12}"));
		// With nothing added, shapes and connections both give the JSON text [].
		assertEquals("[]", DiagramBackendInfo.GetJsonData(new IDVariant("Shape"), app, app.IMDB).stringValue());
		assertEquals("[]", DiagramBackendInfo.GetJsonData(new IDVariant("Connection"), app, app.IMDB).stringValue());

		DiagramBackendInfo info = new DiagramBackendInfo(app, app.IMDB);
		IDVariant none = new IDVariant();
		DiagramShape start = DiagramShape.Create(new IDVariant(1L), new IDVariant("startStop"), new IDVariant("Start"), new IDVariant(""), new IDVariant(1.5), new IDVariant(2L), none, app, app.IMDB);
		info.DIAGRAMSHAPE.Add(start);
		info.DIAGRAMSHAPE.Add(DiagramShape.Create(new IDVariant(2L), new IDVariant("step"), new IDVariant("Work"), none, none, none, none, app, app.IMDB));
		info.DIAGRACONNEC.Add(DiagramConnection.create(new IDVariant(3L), new IDVariant(1L), new IDVariant(2L), new IDVariant("go"), new IDVariant(0L), new IDVariant(2L), app, app.IMDB));

		String shapes = info.collectionToJson(new IDVariant("Shape")).stringValue();
		String connections = info.collectionToJson(new IDVariant("Connection")).stringValue();
		assertEquals(2, new JSONArray(shapes).length());
		assertEquals(1.5, new JSONArray(shapes).getJSONObject(0).getDouble("x"));
		// The connection keeps the numbers it was created with: id 3, from shape 1 to shape 2,
		// with point indexes 0 and 2.
		assertEquals(new JSONObject("{id:3,fromId:1,toId:2,text:go,fromPointIndex:0,toPointIndex:2}").toMap(), new JSONArray(connections).getJSONObject(0).toMap());
		// The array holds the shapes JSON at index 0 and the connections JSON at index 1.
		IDArray both = info.jsonToDiagramArray();
		assertEquals(shapes, both.get_Value(new IDVariant(0L)).stringValue());
		assertEquals(connections, both.get_Value(new IDVariant(1L)).stringValue());

		// ID, x and y come out as strings ('1', '1.5', '2'), and the empty fourth and seventh
		// arguments are left out.
		assertEquals(new JSONObject("{ID:'1',Type:startStop,Name:Start,x:'1.5',y:'2'}").toMap(), new JSONObject(IDL.JSON_Stringify(start.getDiagramMap())).toMap());
	}
}
