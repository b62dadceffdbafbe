// Stand-in for the Instant Developer runtime's web form (com.progamma.is, not served by any registry):
// a form is known to the widgets' controllers by its index.
package com.progamma.is;

import com.progamma.IMDBObj;

public class WebForm {
	public int FormIdx;

	// Opens the form named className, of the application's package, for doc
	public static WebForm NewInstance(WebEntryPoint mainFrm, IMDBObj imdb, String className, int openAs, Object doc) {
		try {
			return (WebForm) Class.forName(mainFrm.getClass().getPackage().getName() + "." + className).getDeclaredConstructor().newInstance();
		}
		catch (Exception e) {
			mainFrm.ErrObj.ProcError("WebForm", "NewInstance", e);
			return null;
		}
	}
}
