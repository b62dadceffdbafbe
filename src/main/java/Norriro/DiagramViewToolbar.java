/*
 * Holds the visibility and command list of a diagram view toolbar and exposes them as a map with
 * the keys visible and commands. create always leaves COMMANDS non-null, substituting a built-in
 * default list when the caller gives none. An object made through create therefore always has
 * commands to send from getConfiguration. Objects made with a constructor keep COMMANDS null until
 * it is assigned.
 */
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
			DiagramViewToolbar v_VIEWTOOLBAR = null;
			v_VIEWTOOLBAR = new DiagramViewToolbar(MainFrm, IMDB);
			v_VIEWTOOLBAR.VISIBLE = new IDVariant(visible);
			// A null array and an empty array both fall back to the defaults. Any non-empty array
			// is stored as the same reference, so later changes the caller makes to it show up in
			// the configuration.
			if( commands != null && new IDVariant(commands.Size()).compareTo(new IDVariant(0L),true) > 0 )
			{
				v_VIEWTOOLBAR.COMMANDS = commands;
			}
			else
			{
				// The defaults are the string zoomLevel, then an export menu map whose name and
				// icon are export and whose items are exportSvg, exportPng and exportJpg.
				IDArray v_DEFAULTCOMMANDS = null;
				v_DEFAULTCOMMANDS = new IDArray();
				v_DEFAULTCOMMANDS.add_Value(new IDVariant("zoomLevel"));
				IDMap v_EXPORTCOMMAND = null;
				v_EXPORTCOMMAND = new IDMap();
				v_EXPORTCOMMAND.set_Value(new IDVariant("name"), new IDVariant("export"));
				v_EXPORTCOMMAND.set_Value(new IDVariant("icon"), new IDVariant("export"));
				IDArray v_ITEMS = null;
				v_ITEMS = new IDArray();
				v_ITEMS.add_Value(new IDVariant("exportSvg"));
				v_ITEMS.add_Value(new IDVariant("exportPng"));
				v_ITEMS.add_Value(new IDVariant("exportJpg"));
				v_EXPORTCOMMAND.set_Object(new IDVariant("items"), v_ITEMS);
				v_DEFAULTCOMMANDS.add_Object(v_EXPORTCOMMAND);
				v_VIEWTOOLBAR.COMMANDS = v_DEFAULTCOMMANDS;
			}
			return v_VIEWTOOLBAR;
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
