/*
 * Tests a SchedulerController built by create from a Scheduler form: the defaults it reports, how
 * its event list handles duplicates, updates and deletions, and how option requests and whole
 * configurations reach the JSON. JUnit makes a fresh instance for each test method, so each one
 * starts from a new app and controller. Every JSON check goes through IDL.JSON_Stringify of
 * getConfigurationToJson.
 */
package Norriro;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDArray;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

import java.time.LocalDate;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

// Jobs 4, 5 and 6: the scheduler's configuration, its events and its option changes
class SchedulerControllerTest {
	MyWebEntryPoint app = new MyWebEntryPoint();
	SchedulerController controller = SchedulerController.create(new Scheduler(), app, app.IMDB);

	JSONObject json() {
		return new JSONObject(IDL.JSON_Stringify(controller.getConfigurationToJson()));
	}

	/**
	 * Reads its arguments as key/value pairs: Long values become integer variants and anything
	 * else is cast to String, so another type throws ClassCastException and an odd count runs past
	 * the end of the array.
	 */
	static IDMap map(Object... keysAndValues) {
		IDMap m = new IDMap();
		for (int i = 0; i < keysAndValues.length; i += 2)
			m.set_Value(new IDVariant((String) keysAndValues[i]), keysAndValues[i + 1] instanceof Long
					? new IDVariant((Long) keysAndValues[i + 1]) : new IDVariant((String) keysAndValues[i + 1]));
		return m;
	}

	SchedulerEvent event(long id, String text) {
		SchedulerEvent ev = new SchedulerEvent(app, app.IMDB);
		ev.setID(new IDVariant(id));
		ev.setTEXT(new IDVariant(text));
		return ev;
	}

	@Test
	void createBuildsTheBasicConfiguration() {
		JSONObject json = json();
		assertEquals(400, json.getInt("height"));
		assertEquals(400, json.getInt("width"));
		assertEquals(15, json.getInt("cellDuration"));
		assertEquals("Europe/Rome", json.getString("timeZone"));
		assertEquals(1, json.getInt("firstDayOfWeek"));
		assertEquals(8, json.getInt("startDayHour"));
		assertEquals(18, json.getInt("endDayHour"));
		assertEquals(new JSONArray("[\"day\",\"week\",\"workWeek\",\"month\",\"agenda\"]").toList(), json.getJSONArray("views").toList());
		assertEquals("week", json.getString("currentView"));
		// Only the date part of currentDate is compared, against today's ISO date.
		assertTrue(json.getString("currentDate").startsWith(LocalDate.now().toString()));
		assertEquals(MyGlb.FRM_SCHEDULER, json.getInt("indeFormIndex"));
		assertEquals(1, controller.getOPENAS().intValue());
	}

	@Test
	void eventsAreAddedOnceUpdatedByIdAndDeleted() {
		SchedulerEvent first = event(1, "first");
		SchedulerEvent second = event(2, "second");
		controller.addEvent(first);
		controller.addEvent(second);
		// A second event with ID 2 is expected to be ignored, leaving the count at two.
		controller.addEvent(event(2, "again"));
		assertEquals(2, controller.getEvents().Count());

		// The change map finds its event by the ID key, then supplies the text and the start and
		// end strings that are copied onto it.
		IDMap change = map("ID", 2L, "text", "moved", "startDate", "2026-12-11T09:00:00", "endDate", "2026-12-11T10:00:00");
		assertSame(second, controller.updateEvent(change));
		assertEquals("moved", second.getTEXT().stringValue());
		assertEquals("2026-12-11T09:00:00", second.getSTARTDATE().stringValue());
		assertEquals("2026-12-11T10:00:00", second.getENDDATE().stringValue());

		// An unknown ID yields some other event object and changes neither stored one.
		SchedulerEvent none = controller.updateEvent(map("ID", 9L, "text", "lost"));
		assertNotSame(first, none);
		assertNotSame(second, none);
		assertEquals("first", first.getTEXT().stringValue());

		// A new object with only the ID in common removes the first event, so deletion matches by
		// ID, not by identity.
		controller.deleteEvent(event(1, ""));
		assertEquals(1, controller.getEvents().Count());
		assertSame(second, controller.getEvents().GetLoopCollection().get(0));
	}

	@Test
	void optionChangesAndConfigurationsReachTheJson() {
		IDMap request = map("name", "currentView", "value", "month");
		// The answer is a one-item array holding the request map itself, and the new view shows up
		// in the JSON.
		IDArray answer = controller.prepareOptionChangeRequest(request);
		assertEquals(1, answer.Size());
		assertSame(request, answer.get_Object(new IDVariant(0L)));
		assertEquals("month", json().getString("currentView"));

		String before = json().toString();
		controller.prepareOptionChangeRequest(map("name", "colour", "value", "red"));
		// An unknown option name leaves the JSON text unchanged.
		assertEquals(before, json().toString());

		WebForm detail = new SchedulerWithDatePicker();
		IDArray views = new IDArray();
		views.add_Value(new IDVariant("day"));
		// The new configuration carries its own sizes, editing map, time settings, views, date,
		// empty resources and detail form, and the form is then exposed through EVENDETAFORM.
		controller.setConfiguration(SchedulerConfiguration.Create(new IDVariant(600L), new IDVariant(800L), map("allowAdding", 0L),
				new IDVariant(30L), new IDVariant("UTC"), new IDVariant(0L), new IDVariant(7L), new IDVariant(20L), new IDVariant(-1L),
				views, new IDVariant("day"), new IDVariant("2027-01-04T00:00:00"), new IDArray(), detail, app, app.IMDB));
		JSONObject json = json();
		assertEquals(600, json.getInt("height"));
		assertEquals(800, json.getInt("width"));
		assertEquals(0, json.getJSONObject("editing").getInt("allowAdding"));
		assertEquals(30, json.getInt("cellDuration"));
		assertEquals("UTC", json.getString("timeZone"));
		assertEquals(-1, json.getInt("showAllDayPanel"));
		assertEquals("day", json.getJSONArray("views").getString(0));
		assertEquals("2027-01-04T00:00:00", json.getString("currentDate"));
		assertEquals(0, json.getJSONArray("resources").length());
		assertSame(detail, controller.EVENDETAFORM);
		IMDBObj larger = new IMDBObj();
		// Rebinding to a database with one more table keeps the configuration, so height stays
		// 600.
		larger.set_DBSize(app.IMDB.DBSize() + 1);
		controller.SetMainFrm(app, larger);
		assertEquals(600, json().getInt("height"));

		// A null configuration restores the defaults that create set up.
		controller.setConfiguration(null);
		assertEquals(400, json().getInt("height"));
		assertEquals("week", json().getString("currentView"));
	}
}
