// Stand-in for the Instant Developer web host's application class (com.progamma.is, not served by any
// registry). The real host serves the forms and the DevExtreme widgets to the browser; this plain
// stand-in only holds what the Norriro documents use of the application they belong to.
package com.progamma.is;

import com.progamma.IWebEntryPoint;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class WebEntryPoint implements IWebEntryPoint, Serializable {
	public IDDocHelper DocHelper = new IDDocHelper();
	public LinkedList DOModifiedList = new LinkedList();
	public HashMap SchemaCache = new HashMap();
	public ErrorHandler ErrObj = new ErrorHandler();
	public TraceLog DTTObj = new TraceLog();

	// Reports a procedure's error on stderr
	public static class ErrorHandler implements Serializable {
		public void ProcError(String className, String procName, Exception e) {
			System.err.println("[" + className + "." + procName + "] " + e);
		}
	}

	// Keeps the trace messages of the session
	public static class TraceLog implements Serializable {
		public final List<String> Messages = new ArrayList<>();

		public void Add(String msg, int code, int level) {
			Messages.add(code + ": " + msg);
		}

		public void AddMsg(int level, String kind, int code, String procName, String msg) {
			Messages.add(code + ": " + procName + ": " + msg);
		}

		public void AddParameter(String kind, String type, String name, String value) {
			Messages.add("  " + name + " = " + value);
		}
	}

	// The browser's page is the real host's: there is none to refresh here
	public void set_RefreshUI(boolean value) {
	}

	// The in-memory database's first table of this application (0 for a standalone application)
	public int IMDBOffset() {
		return 0;
	}

	public IWebEntryPoint GetApplication() {
		return this;
	}

	// Documents of components: a standalone application has none
	public IDDocument CreateDocument(String className) {
		return null;
	}

	public WebEntryPoint GetCompFromNameSpace(String nameSpace) {
		return null;
	}

	public TraceLog getDTTObj() {
		return DTTObj;
	}
}
