// Stand-in for the Instant Developer runtime's document base class (com.progamma.doc, not served by any
// registry): the property slots aVars and the hooks that the Norriro documents override or call.
package com.progamma.doc;

import com.progamma.IDConnection;
import com.progamma.IDVariant;

import java.util.LinkedList;

public class IDDocument {
	protected IDVariant[] aVars;
	private boolean deleted;

	public IDVariant GetPropDirect(int idx) {
		return new IDVariant(aVars[idx - 1]);
	}

	public void ChangePropDirect(int idx, IDVariant newValue, boolean notify) {
		aVars[idx - 1] = new IDVariant(newValue);
	}

	public IDVariant GetPropByIndex(int idx) {
		return GetPropDirect(idx);
	}

	public void SetPropByIndex(int idx, IDVariant newValue) {
		ChangePropDirect(idx, newValue, false);
	}

	public Object GetOtherPropByIndex(int idx) {
		return null;
	}

	public void SetOtherPropByIndex(int idx, Object newValue) {
	}

	public IDCollection GetCollByIndex(int idx) {
		return null;
	}

	public void SetMainFrm(Object mainfrm, Object imdb) {
	}

	public IDConnection GetDBObj(boolean open) {
		return null;
	}

	public void InitDefaults() {
	}

	public void OnInit() {
	}

	public void OnShow(IDVariant className) {
	}

	public void OnSQLQuery(IDVariant sql, IDVariant reason, IDVariant addWhereClause) {
	}

	public void GetValueSource(IDVariant sqlStmt, LinkedList colAssignment, IDCollection coll, IDDocument dummyDoc) {
	}

	public void set_Deleted(boolean value) {
		deleted = value;
	}

	public boolean get_Deleted() {
		return deleted;
	}
}
