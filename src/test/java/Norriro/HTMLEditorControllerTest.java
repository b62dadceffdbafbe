/*
 * Checks that binding an HTMLEditorController to a DiagramShape's description wraps a bare
 * fragment in a full UTF-8 page at once. It also checks that the widget gets only the fragment and
 * that an edited fragment is wrapped again when written back. Text that already is a page, or is
 * empty, is expected to stay as it is.
 */
package Norriro;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDL;
import com.progamma.IDVariant;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

// Job 8: the editor is bound to a document property, wraps fragments and writes them back
class HTMLEditorControllerTest {
	/**
	 * The bar marks where a fragment goes inside the page.
	 */
	static final String PAGE = "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"></head><body>|</body></html>";
	MyWebEntryPoint app = new MyWebEntryPoint();

	DiagramShape origin(String description) {
		DiagramShape shape = new DiagramShape(app, app.IMDB);
		shape.setDESCRIPTION(new IDVariant(description));
		return shape;
	}

	HTMLEditorController editor(DiagramShape origin) {
		// Height 250, the shape's description property as the bound field, and -1 as the read-only
		// flag, which reaches the JSON unchanged.
		return HTMLEditorController.create(HTMLEditorConfiguration.create(new IDVariant(250L), origin,
				new IDVariant((long) DiagramShape.DIAGRAMSHAPE_DESCRIPTION), new IDVariant(-1L), app, app.IMDB), app, app.IMDB);
	}

	@Test
	void fragmentsAreWrappedAndWrittenBack() {
		DiagramShape origin = origin("<p>Hi</p>");
		HTMLEditorController controller = editor(origin);
		assertEquals(PAGE.replace("|", "<p>Hi</p>"), origin.getDESCRIPTION().stringValue());
		assertEquals(PAGE.replace("|", "<p>Hi</p>"), controller.getHtmlValue().stringValue());

		JSONObject json = new JSONObject(IDL.JSON_Stringify(controller.getConfigurationToJson()));
		assertEquals(250, json.getInt("height"));
		assertEquals("<p>Hi</p>", json.getString("value"));
		assertEquals(-1, json.getInt("readOnly"));

		controller.updateOriginalObjectWithUpdatedValue(new IDVariant("<i>new</i>"));
		assertEquals(PAGE.replace("|", "<i>new</i>"), origin.getDESCRIPTION().stringValue());
	}

	@Test
	void wholePagesAndEmptyValuesPassUnchanged() {
		// A leading html tag in any case after spaces, a doctype, and the empty string each count
		// as needing no wrapper.
		for (String value : new String[] { "  <HTML><body>x</body></HTML>", "<!DOCTYPE html><html></html>", "" }) {
			DiagramShape origin = origin(value);
			editor(origin);
			assertEquals(value, origin.getDESCRIPTION().stringValue());
		}
	}
}
