// Stand-in for the Instant Developer runtime's in-memory database initializer (com.progamma.is, not
// served by any registry): it makes the application's database.
package com.progamma.is;

import com.progamma.IMDBObj;

import java.io.Serializable;

public class ImdbInit implements Serializable {
	public IMDBObj IMDB;
	public WebEntryPoint MainFrm;

	public ImdbInit(WebEntryPoint mainFrm) {
		MainFrm = mainFrm;
		IMDB = new IMDBObj();
	}
}
