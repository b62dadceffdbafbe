// Stand-in for the Instant Developer runtime's document initializer (com.progamma.doc, not served by any
// registry).
package com.progamma.doc;

import com.progamma.IDVariant;

import java.util.UUID;

public class MDOInit {
	// Every property slot starts as the null variant
	public static void Initialize(IDDocument doc) {
		for (int i = 0; i < doc.aVars.length; i++)
			doc.aVars[i] = new IDVariant();
	}

	// Raises the document's OnInit event
	public static void Init(IDDocument doc) throws Exception {
		doc.OnInit();
	}

	// A new unique document id, 32 hex digits
	public static IDVariant GetNewDocID() {
		return new IDVariant(UUID.randomUUID().toString().replace("-", "").toUpperCase());
	}

	// Norriro's documents declare no validation rules
	public static void InternalValidate(IDDocument doc, int reason, IDVariant error) {
	}
}
