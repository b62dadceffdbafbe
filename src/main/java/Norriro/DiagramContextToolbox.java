/*
 * Holds four toolbox settings as public variants (an enabled flag, a category, shape icons per row
 * and a width) and exposes them as a keyed map. create copies each argument into a new instance
 * bound to a frame and an imdb. getConfiguration puts the current values under "enabled",
 * "category", "shapeIconsPerRow" and "width". Failures in either method are reported through the
 * frame's error object, and null is returned.
 */
package Norriro;

import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDObject;

public class DiagramContextToolbox extends IDObject
{
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;

	//Class properties
	public IDVariant ENABLED = new IDVariant(0, IDVariant.VAR_INTEGER);
	public IDVariant CATEGORY = new IDVariant(0, IDVariant.VAR_STRING);
	public IDVariant SHAICOPERROW = new IDVariant(0, IDVariant.VAR_INTEGER);
	public IDVariant WIDTH = new IDVariant(0, IDVariant.VAR_FLOAT);

	// Static initializer of persistent instances.
	static public void ImdbInit(IMDBObj IMDB)
	{
	}

	//Constructors

	public DiagramContextToolbox()
{
}

	public DiagramContextToolbox(Object w, Object imdb)
{
	SetMainFrm(w, imdb);		
}

public void SetMainFrm(Object mainfrm, Object imdb)
{
	// Unlike DiagramContent, each call replaces both references unconditionally.
	MainFrm = (MyWebEntryPoint) mainfrm;

	IMDB = (IMDBObj) imdb ;
	super.SetMainFrm(mainfrm, imdb);
}

public static DiagramContextToolbox create(IDVariant enabled, IDVariant category, IDVariant shapeIconsPerRow, IDVariant width, MyWebEntryPoint MainFrm, IMDBObj IMDB)
{
	try {
		DiagramContextToolbox v_TOOLBOX = null;
		v_TOOLBOX = new DiagramContextToolbox(MainFrm, IMDB); 
		// Each argument is wrapped in a new IDVariant, so the fields do not share the caller's
		// variants.
		v_TOOLBOX.ENABLED = new IDVariant(enabled) ;

		v_TOOLBOX.CATEGORY = new IDVariant(category) ;

		v_TOOLBOX.SHAICOPERROW = new IDVariant(shapeIconsPerRow) ;

		v_TOOLBOX.WIDTH = new IDVariant(width) ;

		return v_TOOLBOX;
	} catch (Exception _e) {
		 MainFrm.ErrObj.ProcError("DiagramContextToolbox","create",_e);

		return null;
	}
}
//	This get method gets the value of the Configuration property 
public IDMap getConfiguration()
{
	try {
		IDMap v_CONFIGURATIO = null;
		v_CONFIGURATIO = new IDMap(); 
		v_CONFIGURATIO.set_Value(new IDVariant("enabled"), ENABLED); 
		v_CONFIGURATIO.set_Value(new IDVariant("category"), CATEGORY); 
		// The map key "shapeIconsPerRow" carries the SHAICOPERROW field.
		v_CONFIGURATIO.set_Value(new IDVariant("shapeIconsPerRow"), SHAICOPERROW); 
		v_CONFIGURATIO.set_Value(new IDVariant("width"), WIDTH); 
		return v_CONFIGURATIO;
	} catch (Exception _e) {
		 MainFrm.ErrObj.ProcError("DiagramContextToolbox","getConfiguration",_e);

		return null;
	}
}
}
