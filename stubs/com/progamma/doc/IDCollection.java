// Stand-in for the Instant Developer runtime's document collection (com.progamma.doc, not served by any
// registry): ordered documents.
package com.progamma.doc;

import java.util.ArrayList;
import java.util.List;

public class IDCollection {
	private final List<IDDocument> docs = new ArrayList<>();

	public void Add(IDDocument doc) {
		docs.add(doc);
	}

	public void Add(IDDocument doc, IDDocument before, boolean b1, boolean b2) {
		Add(doc);
	}

	public int Count() {
		return docs.size();
	}

	public List<IDDocument> GetLoopCollection() {
		return new ArrayList<>(docs);
	}

	// Drops the documents marked deleted
	public void PurgeDeleted() {
		docs.removeIf(IDDocument::get_Deleted);
	}

	public void set_MainFrm(Object mainfrm) {
	}

	public void set_imdb(Object imdb) {
	}
}
