// Stand-in for the Instant Developer runtime's web service database initializer (com.progamma.ws, not served
// by any registry): a host whose database a component's tables join.
package com.progamma.ws;

import com.progamma.IMDBObj;

public class ImdbInit {
	public IMDBObj IMDB = new IMDBObj();
}
