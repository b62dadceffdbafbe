// Stand-in for the Instant Developer runtime's collection metadata (com.progamma.doc, not served by any
// registry).
package com.progamma.doc;

public class DOMDColl {
	public int Index;
	public String Name;
	public String ChildrenName;
	public boolean Transient;
	public boolean Visible;
}
