// Stand-in for the Instant Developer runtime's document helper (com.progamma.doc, not served by any
// registry); no Norriro job calls into it.
package com.progamma.doc;

import java.io.Serializable;

public class IDDocHelper implements Serializable {
}
