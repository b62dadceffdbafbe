// Stand-in for the Instant Developer runtime's service database initializer (com.progamma.svc, not
// served by any registry): a host whose database a component's tables join.
package com.progamma.svc;

import com.progamma.IMDBObj;

public class ImdbInit {
	public IMDBObj IMDB = new IMDBObj();
}
