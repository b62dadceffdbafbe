// Stand-in for the Instant Developer runtime's property metadata (com.progamma.doc, not served by any
// registry).
package com.progamma.doc;

public class DOMDProp {
	public int Index;
	public String ObjTag;
	public String Name;
	public String UIName;
	public String Description;
	public String GUID;
	public String Domain;
	public String Group;
	public String Concept;
	public int DataType;
	public String DataTypeName;
	public String ChildrenName;
	public int MaxLength;
	public int vScale;
	public boolean Visible;
	public boolean Transient;
	public boolean Private;
}
