/*
 * Holds the settings of a diagram toolbox and turns them into a nested map for a client-side
 * configuration. The static create factory fills the scalar settings from its arguments. It never
 * sets the custom category array, so CUSTSHAPCATE must be assigned directly before
 * getConfiguration if custom groups are wanted. getConfiguration reads every field to build the
 * map; on an exception it reports through the main frame's error object and returns null.
 */
package Norriro;

import com.progamma.IDArray;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.doc.IDObject;

public class DiagramToolbox extends IDObject
{
	private MyWebEntryPoint MainFrm;
	private com.progamma.IMDBObj IMDB;

	public static void ImdbInit(com.progamma.IMDBObj Imdb)
	{
	}

	/**
	 * Each setting is an IDVariant so it can go straight into the configuration map under its key;
	 * for example SHAICOPERROW is written as shapeIconsPerRow.
	 */
	public IDVariant VISIBILITY = new IDVariant(0, IDVariant.VAR_STRING);
	public IDVariant SHOGENSHAGRO = new IDVariant(0, IDVariant.VAR_INTEGER);
	public IDVariant SHOWSEARCH = new IDVariant(0, IDVariant.VAR_INTEGER);
	public IDVariant SHAICOPERROW = new IDVariant(0, IDVariant.VAR_INTEGER);
	public IDVariant WIDTH = new IDVariant(0, IDVariant.VAR_FLOAT);
	public IDVariant HEIGHT = new IDVariant(0, IDVariant.VAR_FLOAT);
	/**
	 * Holds category names. create leaves it null, and then the groups list holds at most the
	 * general group.
	 */
	public IDArray CUSTSHAPCATE = null;

	public DiagramToolbox()
	{
		//	Default constructor
	}

	public DiagramToolbox(java.lang.Object w, java.lang.Object imdb)
	{
		//	2 params constructor
		SetMainFrm(w, imdb);
	}

	public void SetMainFrm(java.lang.Object mainfrm, java.lang.Object imdb)
	{
		MainFrm = (MyWebEntryPoint)(mainfrm);
		IMDB = (com.progamma.IMDBObj)(imdb);
		super.SetMainFrm(mainfrm, imdb);
	}

	//=======================================================================
	//	Method
	//=======================================================================

	public static DiagramToolbox create(IDVariant visibility, IDVariant showGeneralShapesGroup, IDVariant showSearch, IDVariant shapeIconsPerRow, IDVariant width, IDVariant height, MyWebEntryPoint MainFrm, com.progamma.IMDBObj IMDB)
	{
		try
		{
			//	Local variables
			DiagramToolbox v_TOOLBOX = null;
			v_TOOLBOX = new DiagramToolbox(MainFrm, IMDB);
			v_TOOLBOX.VISIBILITY = new IDVariant(visibility);
			v_TOOLBOX.SHOGENSHAGRO = new IDVariant(showGeneralShapesGroup);
			v_TOOLBOX.SHOWSEARCH = new IDVariant(showSearch);
			v_TOOLBOX.SHAICOPERROW = new IDVariant(shapeIconsPerRow);
			v_TOOLBOX.WIDTH = new IDVariant(width);
			v_TOOLBOX.HEIGHT = new IDVariant(height);
			return v_TOOLBOX;
		}
		catch(java.lang.Exception _e)
		{
			MainFrm.ErrObj.ProcError("DiagramToolbox", "create", _e);
			return null;
		}
	}

	public IDMap getConfiguration()
	{
		try
		{
			IDMap v_CONFIGURATIO = null;
			v_CONFIGURATIO = new IDMap();
			v_CONFIGURATIO.set_Value(new IDVariant("visibility"), VISIBILITY);
			IDArray v_GROUPS = null;
			v_GROUPS = new IDArray();
			// The general group comes first as a plain string, and custom groups follow as maps,
			// so the list mixes both kinds. Example: with the flag true and categories A and B the
			// list is general, {category A, title A}, {category B, title B}.
			if( SHOGENSHAGRO.booleanValue())
				v_GROUPS.add_Value(new IDVariant("general"));
			if( CUSTSHAPCATE != null)
			{
				// Zero-based loop from 0 to Size minus one. An empty array adds nothing, but the
				// groups key is still written.
				for( IDVariant I = new IDVariant(0, IDVariant.VAR_INTEGER); I.compareTo(new IDVariant(CUSTSHAPCATE.Size()),true) < 0 ;I = IDL.Add(I, new IDVariant(1L)))
				{
					IDMap v_NEWGROUP = null;
					v_NEWGROUP = new IDMap();
					v_NEWGROUP.set_Value(new IDVariant("category"), CUSTSHAPCATE.get_Value(I));
					v_NEWGROUP.set_Value(new IDVariant("title"), CUSTSHAPCATE.get_Value(I));
					v_GROUPS.add_Object(v_NEWGROUP);
				}
			}
			v_CONFIGURATIO.set_Object(new IDVariant("groups"), v_GROUPS);
			v_CONFIGURATIO.set_Value(new IDVariant("showSearch"), SHOWSEARCH);
			v_CONFIGURATIO.set_Value(new IDVariant("shapeIconsPerRow"), SHAICOPERROW);
			v_CONFIGURATIO.set_Value(new IDVariant("width"), WIDTH);
			v_CONFIGURATIO.set_Value(new IDVariant("height"), HEIGHT);
			return v_CONFIGURATIO;
		}
		catch(java.lang.Exception _e)
		{
			MainFrm.ErrObj.ProcError("DiagramToolbox", "getConfiguration", _e);
			return null;
		}
	}
}
