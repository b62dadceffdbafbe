// Stand-in for the Instant Developer runtime's GUID helper (com.progamma, not served by any registry).
package com.progamma;

public class GUID {
	// A document id (up to 32 hex digits) written as a GUID: 8-4-4-4-12
	public static String DocID2GUID(String docID) {
		String h = String.format("%32s", docID).replace(' ', '0');
		return h.substring(0, 8) + "-" + h.substring(8, 12) + "-" + h.substring(12, 16) + "-" + h.substring(16, 20) + "-" + h.substring(20, 32);
	}
}
