package Norriro;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;

import org.junit.jupiter.api.Test;

// Jobs 11 and 12: the calendar's options, and the base controller over the base configuration
class CalendarAndBaseControllerTest {
	MyWebEntryPoint app = new MyWebEntryPoint();

	@Test
	void calendarBuildsAndTakesItsOptions() throws Exception {
		RD3CalendarController calendar = new RD3CalendarController(app, app.IMDB);
		calendar.Init();
		assertEquals(0, calendar.buildBasicConfiguration());
		IDMap options = new IDMap();
		for (String name : new String[] { "value", "firstDayOfWeek", "min", "max", "zoomLevel", "minZoomLevel", "maxZoomLevel", "height", "width", "other" })
			options.set_Value(new IDVariant(name), new IDVariant(1L));
		assertEquals(0, calendar.SetupConfiguration(options));
		assertEquals(0, calendar.SetupConfiguration(null));
	}

	@Test
	void baseControllerGivesTheFormIndexAndTracesTheAbstractConfiguration() {
		DxController controller = new DxController(app, app.IMDB);
		controller.storeFormIndex(new Calendar());
		assertEquals("{\"indeFormIndex\":" + MyGlb.FRM_CALENDAR + "}", IDL.JSON_Stringify(controller.getConfigurationToJson()));
		assertTrue(app.DTTObj.Messages.contains("999: ABSTRACT ERROR"));
	}
}
