package Norriro;

import com.progamma.IMDBObj;
import com.progamma.is.WebEntryPoint;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * @ingroup GEN_BASE 
 * @brief The application: created by the web host for each session
 */
public class MyWebEntryPoint extends WebEntryPoint {
	public IMDBObj IMDB;

	public MyWebEntryPoint() {
		MyGlb.ShiftFrmConst(this);
		IMDB = new MyImdbInit(this).IMDB;
	}

	/**
	 * Where this application's tables start in the database it shares as a component (0 standalone)
	 */
	public int IMDBOffset() {
		return MyImdbInit.IMDB_OFFSET == -1 ? 0 : MyImdbInit.IMDB_OFFSET;
	}

	private void writeObject(ObjectOutputStream out) throws Exception {
		out.defaultWriteObject();
		MyGlb.writeObject(this, out);
	}

	private void readObject(ObjectInputStream in) throws Exception {
		in.defaultReadObject();
		MyGlb.readObject(this, in);
	}
}
