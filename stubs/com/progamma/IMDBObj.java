// Stand-in for the Instant Developer runtime's in-memory database (com.progamma, not served by any
// registry): its tables, each with its number of fields, and the version of its layout.
package com.progamma;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IMDBObj implements Serializable {
	// Tables a host application has already filled (0 for a standalone application)
	public static int FilledTo = 0;

	private final List<Integer> tblNumField = new ArrayList<>();
	private int version;

	public int DBSize() {
		return tblNumField.size();
	}

	public void set_DBSize(int size) {
		while (tblNumField.size() < size)
			tblNumField.add(0);
		while (tblNumField.size() > size)
			tblNumField.remove(tblNumField.size() - 1);
	}

	public void set_TblNumField(int tbl, int numField) {
		tblNumField.set(tbl, numField);
	}

	public void set_Version(int v) {
		version = v;
	}

	public void ResetAllModified(int tbl) {
		// no table holds rows here, so none is modified
	}

	// Appends src's tables, from index offset on, after this database's own
	public void AppendTables(IMDBObj src, int offset) {
		tblNumField.addAll(src.tblNumField.subList(offset, src.tblNumField.size()));
	}
}
