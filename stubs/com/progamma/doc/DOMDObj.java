// Stand-in for the Instant Developer runtime's document metadata (com.progamma.doc, not served by any
// registry): what each document declares of itself, its properties and collections.
package com.progamma.doc;

public class DOMDObj {
	public String ObjTag;
	public String ObjGUID;
	public String UIName;
	public String FormName = ""; // no document has a default form here
	public int Services;
	public int BaseProps;
	public int BaseOtherProps;
	public int BaseColls;
	public DOMDObj BaseMD;

	private DOMDProp[] props = new DOMDProp[0];
	private DOMDProp[] otherProps = new DOMDProp[0];
	private DOMDColl[] colls = new DOMDColl[0];

	public void SetNumProp(int n) {
		props = new DOMDProp[n];
	}

	public void SetNumOtherProp(int n) {
		otherProps = new DOMDProp[n];
	}

	public void SetNumColl(int n) {
		colls = new DOMDColl[n];
	}

	public void SetProp(int idx, DOMDProp p) {
		props[idx - 1] = p;
	}

	public void SetOtherProp(int idx, DOMDProp p) {
		otherProps[idx - 1] = p;
	}

	public void SetColl(int idx, DOMDColl c) {
		colls[idx - 1] = c;
	}

	public DOMDProp GetProp(int idx) {
		return props[idx - 1];
	}

	public int GetNumColl() {
		return colls.length;
	}
}
