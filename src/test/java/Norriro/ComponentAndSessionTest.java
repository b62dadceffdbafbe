/*
 * Tests how the application's static table and form constants move when its database is appended
 * to a host's and when its form numbers follow the host's. Also checks that a serialized session
 * restores those shifts after the statics are reset. The AfterEach method shifts everything back
 * by the negated offsets and resets the counters, so each test starts from the standalone values
 * where the first table and the scheduler form are both 1.
 */
package Norriro;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.is.Glb;
import com.progamma.is.ImdbInit;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

// Jobs 2 and 3: as a component, the constants move by the host's size once; a session restored keeps them
class ComponentAndSessionTest {
	MyWebEntryPoint app = new MyWebEntryPoint();

	@AfterEach
	void putTheConstantsBack() {
		if (MyImdbInit.IMDB_OFFSET != -1) {
			// Shifting by the negated offset undoes the earlier shift. The offset then returns to
			// -1, which IMDBOffset reports as 0.
			MyImdbInit.IMDB_OFFSET = -MyImdbInit.IMDB_OFFSET;
			MyImdbInit.ShiftStaticConst(app);
			MyImdbInit.IMDB_OFFSET = -1;
		}
		if (MyGlb.FRM_OFFSET > 0) {
			MyGlb.FRM_OFFSET = -MyGlb.FRM_OFFSET;
			MyGlb.ShiftStaticConst(app);
		}
		MyGlb.FRM_OFFSET = 0;
		Glb.FilledTo = 0;
		assertEquals(1, IMDBDef1.TBL_NUOVOPANNEL1);
		assertEquals(1, MyGlb.FRM_SCHEDULER);
	}

	@Test
	void appendToAHostShiftsTheTableConstantsOnceAndLaterSessionsFit() {
		com.progamma.svc.ImdbInit host = new com.progamma.svc.ImdbInit();
		host.IMDB.set_DBSize(7);
		MyImdbInit own = new MyImdbInit(app);
		own.AppendTo(host);
		// The database grows from 7 to 13 entries and table constants move by 7, so
		// TBL_NUOVOPANNEL1 goes from 1 to 8. Field constants such as FLD_NUOVOPANNEL1_NUOVPANNTITL
		// do not move.
		assertEquals(13, host.IMDB.DBSize());
		assertSame(host.IMDB, own.IMDB);
		assertEquals(7, IMDBDef1.TMP_RECORDSET);
		assertEquals(8, IMDBDef1.TBL_NUOVOPANNEL1);
		assertEquals(12, IMDBDef1.PQRY_MESSAGEDATA);
		assertEquals(0, IMDBDef1.FLD_NUOVOPANNEL1_NUOVPANNTITL);

		// A session built afterwards already has 13 entries, and appending it to another host
		// leaves the constants at 8, so the shift happens only once.
		MyWebEntryPoint later = new MyWebEntryPoint();
		assertEquals(13, later.IMDB.DBSize());
		com.progamma.ws.ImdbInit laterHost = new com.progamma.ws.ImdbInit();
		laterHost.IMDB.set_DBSize(7);
		new MyImdbInit(later).AppendTo(laterHost);
		assertEquals(13, laterHost.IMDB.DBSize());
		assertEquals(8, IMDBDef1.TBL_NUOVOPANNEL1);
	}

	@Test
	void formConstantsShiftOnTheFirstCallOnly() {
		// With FRM_OFFSET at -1 and Glb.FilledTo at 3, the first call moves FRM_SCHEDULER from 1
		// to 4 and returns true; the second call returns false and changes nothing.
		MyGlb.FRM_OFFSET = -1;
		Glb.FilledTo = 3;
		assertTrue(MyGlb.ShiftFrmConst(app));
		assertEquals(4, MyGlb.FRM_SCHEDULER);
		assertEquals(15, MyGlb.FRM_INPUTFLOW);
		assertFalse(MyGlb.ShiftFrmConst(app));
		assertEquals(4, MyGlb.FRM_SCHEDULER);
		GanttController gantt = new GanttController(app, app.IMDB);
		gantt.storeFormIndex(new Gantt());
		assertEquals(5, gantt.getFormIndex().intValue());
	}

	@Test
	void aSessionRestoredInAFreshJvmKeepsTheOffsets() throws Exception {
		MyGlb.FRM_OFFSET = -1;
		Glb.FilledTo = 5;
		MyWebEntryPoint shifted = new MyWebEntryPoint();
		ImdbInit host = new ImdbInit(shifted);
		host.IMDB.set_DBSize(7);
		MyImdbInit own = new MyImdbInit(shifted);
		own.AppendTo(host);
		byte[] session = save(new Object[] { shifted, own });

		// After the statics are reset, deserializing must shift the forms by 5 again
		// (FRM_SCHEDULER becomes 6) and the tables by 7 (TBL_NUOVOPANNEL1 becomes 8).
		putTheConstantsBack();
		MyGlb.FRM_OFFSET = -1;
		MyImdbInit restored = (MyImdbInit) ((Object[]) restore(session))[1];
		assertEquals(6, MyGlb.FRM_SCHEDULER);
		assertEquals(7, MyImdbInit.IMDB_OFFSET);
		assertEquals(8, IMDBDef1.TBL_NUOVOPANNEL1);
		assertEquals(13, restored.IMDB.DBSize());

		// Restoring the same bytes a second time must not shift the constants any further.
		restore(session);
		assertEquals(6, MyGlb.FRM_SCHEDULER);
		assertEquals(8, IMDBDef1.TBL_NUOVOPANNEL1);
	}

	static byte[] save(Object o) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(o);
		}
		return bytes.toByteArray();
	}

	static Object restore(byte[] bytes) throws Exception {
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
			return in.readObject();
		}
	}
}
