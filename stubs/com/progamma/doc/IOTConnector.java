// Stand-in for the Instant Developer runtime's IoT connector (com.progamma.doc, not served by any
// registry). There is no IoT service here, so the metadata stays as the documents declare it.
package com.progamma.doc;

public class IOTConnector {
	public static void InitMetadata(Object mainfrm, DOMDObj md) {
	}
}
