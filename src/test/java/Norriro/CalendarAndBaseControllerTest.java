/*
 * Tests the calendar controller's option list and the base controller's JSON. SetupConfiguration
 * must append only the known keys of a setup map, here zoomLevel and height but not colour. A null
 * map must append another seven entries ending with width.
 */
package Norriro;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;

import org.json.JSONArray;
import org.junit.jupiter.api.Test;

// Jobs 11 and 12: the calendar's options, and the base controller over the base configuration
class CalendarAndBaseControllerTest {
	MyWebEntryPoint app = new MyWebEntryPoint();

	@Test
	void calendarKeepsTheOptionsItBuildsAndTakes() throws Exception {
		RD3CalendarController calendar = new RD3CalendarController(app, app.IMDB);
		calendar.Init();
		JSONArray options = new JSONArray(IDL.JSON_Stringify(calendar.OPTIONS));
		// The second option's value is only checked to be a String, then removed before the whole
		// list is compared.
		assertTrue(options.getJSONObject(1).remove("value") instanceof String);
		assertEquals(new JSONArray("[{name:zoomLevel,value:month},{name:value},{name:firstDayOfWeek,value:1},{name:minZoomLevel,value:month},"
				+ "{name:maxZoomLevel,value:century},{name:height,value:400},{name:width,value:400}]").toList(), options.toList());

		IDMap setup = new IDMap();
		setup.set_Value(new IDVariant("zoomLevel"), new IDVariant("year"));
		setup.set_Value(new IDVariant("colour"), new IDVariant("red"));
		setup.set_Value(new IDVariant("height"), new IDVariant(300L));
		assertEquals(0, calendar.SetupConfiguration(setup));
		options = new JSONArray(IDL.JSON_Stringify(calendar.OPTIONS));
		// Entries 7 and 8 follow the seven that Init built.
		assertEquals(new JSONArray("[{name:zoomLevel,value:year},{name:height,value:300}]").toList(), options.toList().subList(7, 9));

		assertEquals(0, calendar.SetupConfiguration(null));
		// The 9 entries from the setup call plus 7 more from the null call give 16, with width
		// last at index 15.
		assertEquals(16, calendar.OPTIONS.Size());
		assertEquals("width", ((IDMap) calendar.OPTIONS.get_Object(new IDVariant(15L))).get_Value(new IDVariant("name")).stringValue());
	}

	@Test
	void baseControllerGivesTheFormIndexAndTracesTheAbstractConfiguration() {
		DxController controller = new DxController(app, app.IMDB);
		controller.storeFormIndex(new Calendar());
		assertEquals("{\"indeFormIndex\":" + MyGlb.FRM_CALENDAR + "}", IDL.JSON_Stringify(controller.getConfigurationToJson()));
		assertTrue(app.DTTObj.Messages.contains("999: ABSTRACT ERROR"));
	}
}
