package Norriro;

import com.progamma.IDArray;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.doc.IDObject;

public class DiagramViewToolbar extends IDObject
{
	private MyWebEntryPoint MainFrm;
	private com.progamma.IMDBObj IMDB;

	public static void ImdbInit(com.progamma.IMDBObj Imdb)
	{
	}

	public IDVariant VISIBLE = new IDVariant(0, IDVariant.VAR_INTEGER);
	public IDArray COMMANDS = null;

	public DiagramViewToolbar()
	{
		//	Default constructor
	}

	public DiagramViewToolbar(java.lang.Object w, java.lang.Object imdb)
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

	public static DiagramViewToolbar create(IDVariant visible, IDArray commands, MyWebEntryPoint MainFrm, com.progamma.IMDBObj IMDB)
	{
		try
		{
			//	Local variables
			DiagramViewToolbar v_TOOLBOX = null;
			v_TOOLBOX = new DiagramViewToolbar(MainFrm, IMDB);
			v_TOOLBOX.VISIBLE = new IDVariant(visible);
			if( commands != null && new IDVariant(commands.Size()).compareTo(new IDVariant(0L),true) > 0 )
			{
				v_TOOLBOX.COMMANDS = commands;
			}
			else
			{
				IDArray v_DEFAULCOMMAN = null;
				v_DEFAULCOMMAN = new IDArray();
				v_DEFAULCOMMAN.add_Value(new IDVariant("zoomLevel"));
				IDMap v_COMMANDS = null;
				v_COMMANDS = new IDMap();
				v_COMMANDS.set_Value(new IDVariant("name"), new IDVariant("export"));
				v_COMMANDS.set_Value(new IDVariant("icon"), new IDVariant("export"));
				IDArray v_ITEMS = null;
				v_ITEMS = new IDArray();
				v_ITEMS.add_Value(new IDVariant("exportSvg"));
				v_ITEMS.add_Value(new IDVariant("exportPng"));
				v_ITEMS.add_Value(new IDVariant("exportJpg"));
				v_COMMANDS.set_Object(new IDVariant("items"), v_ITEMS);
				v_DEFAULCOMMAN.add_Object(v_COMMANDS);
				v_TOOLBOX.COMMANDS = v_DEFAULCOMMAN;
			}
			return v_TOOLBOX;
		}
		catch(java.lang.Exception _e)
		{
			MainFrm.ErrObj.ProcError("DiagramViewToolbar", "create", _e);
			return null;
		}
	}

	public IDMap getConfiguration()
	{
		try
		{
			IDMap v_CONFIGURATIO = null;
			v_CONFIGURATIO = new IDMap();
			v_CONFIGURATIO.set_Value(new IDVariant("visible"), VISIBLE);
			v_CONFIGURATIO.set_Object(new IDVariant("commands"), COMMANDS);
			return v_CONFIGURATIO;
		}
		catch(java.lang.Exception _e)
		{
			MainFrm.ErrObj.ProcError("DiagramViewToolbar", "getConfiguration", _e);
			return null;
		}
	}
}
