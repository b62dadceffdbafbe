// Stand-in for the Instant Developer runtime's base of plain objects (com.progamma.doc, not served by any
// registry): the Diagram toolbars extend it.
package com.progamma.doc;

public class IDObject {
	public void SetMainFrm(Object mainfrm, Object imdb) {
	}
}
