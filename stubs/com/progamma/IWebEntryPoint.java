// Stand-in for the Instant Developer runtime's web application interface (com.progamma, not served by
// any registry): what the documents' class factories ask of the application.
package com.progamma;

import com.progamma.doc.IDDocument;
import com.progamma.is.WebEntryPoint;

public interface IWebEntryPoint {
	IWebEntryPoint GetApplication();

	IDDocument CreateDocument(String className);

	WebEntryPoint GetCompFromNameSpace(String nameSpace);

	WebEntryPoint.TraceLog getDTTObj();
}
