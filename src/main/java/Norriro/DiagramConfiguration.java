/*
 * Holds the settings for a diagram editor: a read-only flag, the diagram content, four toolbar and
 * toolbox parts, and custom shapes with their categories. It turns them into a single map through
 * toJson. The static create method builds an instance, calls Init, then passes each part through a
 * setter that puts in a default part when the argument is null. setCustomShapes runs before
 * setToolbox there, because setToolbox copies the current category list into the toolbox. A static
 * cached metadata object describes one indexed property and eight other properties in slots 1 to
 * 8, and the by-index accessors follow that same numbering.
 */
package Norriro;

import com.progamma.IDArray;
import com.progamma.IDConnection;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Stores its indexed properties in the inherited aVars array and its object-valued properties in
 * the private fields below. Slot numbers match the metadata built in GetDOMD_DiagramConfiguration.
 */
public class DiagramConfiguration extends DxConfiguration
{
	/**
	 * Assigned only on the first SetMainFrm call that passes the guard, and never replaced after
	 * that.
	 */
	private MyWebEntryPoint MainFrm;
	/**
	 * Replaced whenever SetMainFrm receives a database object whose DBSize is larger than the
	 * current one.
	 */
	private IMDBObj IMDB;
	/**
	 * When non-null, CreateDiagramConfiguration builds instances by this class name through the
	 * application instead of calling the constructor directly.
	 */
	private static String ClassName = null;
/**
 * READONLY is property slot 1, matching SetProp(1) in the metadata. With BASE_VARS at 0, aVars has
 * length MAX_VARS, which is 1.
 */
public static int DIAGRACONFIG_READONLY = 1,
  MAX_VARS = 1,
  BASE_VARS = 0,
  BASE_COLLS = 0;

/**
 * Filled by setCustomShapes with one configuration map per shape that has a non-empty
 * configuration. It stays null if that method never runs.
 */
private IDArray CUSTOMSHAPES = null;

private DiagramContent DIAGRACONTEN = null;

/**
 * Starts as an empty string variant. In this class, only SetOtherPropByIndex(3) assigns it.
 */
private IDVariant DIAGRAMNAME = new IDVariant(0, IDVariant.VAR_STRING);

private DiagramMainToolbar MAINTOOLBAR = null;

private DiagramToolbox TOOLBOX = null;

private DiagramContextToolbox CONTEXTOOLBO = null;

private DiagramViewToolbar VIEWTOOLBAR = null;

/**
 * Distinct category names collected by setCustomShapes, and handed to the toolbox by setToolbox.
 */
private IDArray CUSTSHAPCATE = null;

  public IDVariant getREADONLY()
  {
    return  GetPropDirect(DIAGRACONFIG_READONLY);
  }
  public void setREADONLY(IDVariant NewValue)
  {
    ChangePropDirect(DIAGRACONFIG_READONLY,NewValue, false);
  }
public static void ImdbInit(IMDBObj IMDB)
{
}

/**
 * Leaves MainFrm, IMDB and all parts null until SetMainFrm is called.
 */
public DiagramConfiguration()
{
}
public DiagramConfiguration(MyWebEntryPoint mainfrm, IMDBObj imdb)
{
	if (mainfrm != null)
		SetMainFrm(mainfrm, imdb);
}

public void SetMainFrm(Object o_mainfrm, Object o_imdb)
{
	// Example: a current DBSize of 10 and an incoming size of 12 gives true. An equal or smaller
	// size, or a null argument, gives false, so nothing is rewired unless this is the first call.
	boolean IMDBChanged = (o_imdb != null && (IMDB == null || (((IMDBObj)o_imdb).DBSize() > IMDB.DBSize())));
	if (MainFrm == null || IMDBChanged)
	{
		if (MainFrm == null)
		MainFrm = (MyWebEntryPoint)o_mainfrm;
		IMDB =  (IMDBObj) o_imdb;
		// The property array is allocated and initialized only once per instance, even if the
		// database object changes later.
		if (aVars == null)
		{
			aVars = new IDVariant[MAX_VARS + BASE_VARS];
			MyMDOInit.Initialize(this);

		}

		// Each time this branch runs, all five parts are replaced with new instances, so parts
		// assigned earlier through the setters are discarded.
		DIAGRACONTEN = new DiagramContent(MainFrm, IMDB);
		MAINTOOLBAR = new DiagramMainToolbar(MainFrm, IMDB);
		TOOLBOX = new DiagramToolbox(MainFrm, IMDB);
		CONTEXTOOLBO = new DiagramContextToolbox(MainFrm, IMDB);
		VIEWTOOLBAR = new DiagramViewToolbar(MainFrm, IMDB);
		DOMDObj MD = GetMD();
		IDCollection c;
		// Collection indices start at 1 and run up to the count reported by the metadata.
		for (int i= 1; i <= MD.GetNumColl(); i++)
		{
		   c = GetCollByIndex(i);
		   c.set_MainFrm(MainFrm);
		   c.set_imdb( o_imdb);
		}


		// Each new part is given the entry point and database again, after its own constructor has
		// already received them.
		DIAGRACONTEN.SetMainFrm(MainFrm, IMDB);
		MAINTOOLBAR.SetMainFrm(MainFrm, IMDB);
		TOOLBOX.SetMainFrm(MainFrm, IMDB);
		CONTEXTOOLBO.SetMainFrm(MainFrm, IMDB);
		VIEWTOOLBAR.SetMainFrm(MainFrm, IMDB);

		// Called last, so the base class runs only after this object's parts and collections are
		// wired.
		super.SetMainFrm(o_mainfrm,o_imdb);
	}
}
public Object GetMainFrm()
{
	return MainFrm;
}
/**
 * Returns null while no entry point has been set; the same holds for GetModifiedList and
 * GetSchemaCache.
 */
public  IDDocHelper GetDocHelper()
{
	if (MainFrm != null)
		return MainFrm.DocHelper;
	else
		return null;
}


public Object GetIMDB()
{
	return IMDB;
}


public void RefreshUI()
{
	if (MainFrm != null)
		MainFrm.set_RefreshUI(true);
}
public LinkedList GetModifiedList()
{
	if (MainFrm != null)
		return MainFrm.DOModifiedList;
	else
		return null;
}

public HashMap GetSchemaCache()
{
	if (MainFrm != null)
		return MainFrm.SchemaCache;
	else
		return null;
}
public IDConnection GetDBObj( boolean Open )
{


	return super.GetDBObj(Open);
}

/*<GENERATED>*/
private static DOMDObj MDODiagramConfiguration = null;

/**
 * Builds the metadata on the first call and returns the same cached object afterwards. The method
 * is synchronized so concurrent first calls build it only once.
 */
public synchronized static DOMDObj GetDOMD_DiagramConfiguration()
{
 if (MDODiagramConfiguration != null)
		return MDODiagramConfiguration;

 MDODiagramConfiguration = new DOMDObj();

	 /* Class info */
 MDODiagramConfiguration.ObjTag = "DiagramConfiguration";
 MDODiagramConfiguration.ObjGUID = "3DB6A728-85A7-4E1C-9949-187FB65F3BB5";
 MDODiagramConfiguration.UIName = "Diagram Configuration";

 MDODiagramConfiguration.Services = 0;
 MDODiagramConfiguration.BaseProps = 0;
 MDODiagramConfiguration.BaseOtherProps = 0;
 MDODiagramConfiguration.BaseColls = 0;

try
{
	// If the base metadata lookup throws, the exception is ignored and BaseMD stays unset.
	MDODiagramConfiguration.BaseMD = MyMDOInit.GetMetaData("DxConfiguration");
}
catch (Exception e)
{
};

	 	DOMDProp MDP;


		/* OtherProps */

 MDODiagramConfiguration.SetNumProp(1);


// Property CUSTOMSHAPES setup

	 MDODiagramConfiguration.SetNumOtherProp(8);
	 MDP = new DOMDProp();
	 MDODiagramConfiguration.SetOtherProp(1, MDP);
	 MDP.Index = 1;
	 MDP.ObjTag = "CUSTOMSHAPES";
	 MDP.Name = "CustomShapes";
	 MDP.UIName = "Custom Shapes";
	 MDP.GUID = "B980A508-5220-4205-8BC4-606DD7EAABC1";
	 MDP.DataType = 13;
	 MDP.DataTypeName = "IDArray";
	 MDP.MaxLength = 10;
	 MDP.vScale = 0;
	 MDP.Private = true;

// Property DIAGRACONTEN setup

	 MDP = new DOMDProp();
	 MDODiagramConfiguration.SetOtherProp(2, MDP);
	 MDP.Index = 2;
	 MDP.ObjTag = "DIAGRACONTEN";
	 MDP.Name = "DiagramContent";
	 MDP.UIName = "Diagram Content";
	 MDP.GUID = "46D58956-90E7-4171-8DE2-1BB9B1817B0A";
	 MDP.Visible = true;
	 MDP.DataType = 13;
	 MDP.DataTypeName = "DiagramContent";
	 MDP.MaxLength = 9;
	 MDP.vScale = 0;
	 MDP.Private = true;

// Property DIAGRAMNAME setup

	 MDP = new DOMDProp();
	 MDODiagramConfiguration.SetOtherProp(3, MDP);
	 MDP.Index = 3;
	 MDP.ObjTag = "DIAGRAMNAME";
	 MDP.Name = "DiagramName";
	 MDP.UIName = "Diagram Name";
	 MDP.GUID = "C78B72CF-524A-4F15-89CA-51EC26CD568D";
	 MDP.DataType = 5;
	 MDP.MaxLength = 9999;
	 MDP.vScale = 0;
	 MDP.Private = true;

// Property MAINTOOLBAR setup

	 MDP = new DOMDProp();
	 MDODiagramConfiguration.SetOtherProp(4, MDP);
	 MDP.Index = 4;
	 MDP.ObjTag = "MAINTOOLBAR";
	 MDP.Name = "MainToolbar";
	 MDP.UIName = "Main Toolbar";
	 MDP.GUID = "3EA4A3DB-586F-4328-AC80-1CDCCAEC7E52";
	 MDP.Visible = true;
	 MDP.DataType = 13;
	 MDP.DataTypeName = "DiagramMainToolbar";
	 MDP.MaxLength = 9;
	 MDP.vScale = 0;
	 MDP.Private = true;

// Property TOOLBOX setup

	 MDP = new DOMDProp();
	 MDODiagramConfiguration.SetOtherProp(5, MDP);
	 MDP.Index = 5;
	 MDP.ObjTag = "TOOLBOX";
	 MDP.Name = "Toolbox";
	 MDP.UIName = "Toolbox";
	 MDP.GUID = "6F4370B7-C5E0-4D35-B4A9-BD1C9ABE5A05";
	 MDP.Visible = true;
	 MDP.DataType = 13;
	 MDP.DataTypeName = "DiagramToolbox";
	 MDP.MaxLength = 9;
	 MDP.vScale = 0;
	 MDP.Private = true;

// Property CONTEXTOOLBO setup

	 MDP = new DOMDProp();
	 MDODiagramConfiguration.SetOtherProp(6, MDP);
	 MDP.Index = 6;
	 MDP.ObjTag = "CONTEXTOOLBO";
	 MDP.Name = "ContextToolbox";
	 MDP.UIName = "Context Toolbox";
	 MDP.GUID = "C3F71640-3424-4B62-AF94-2EEED2D66E27";
	 MDP.Visible = true;
	 MDP.DataType = 13;
	 MDP.DataTypeName = "DiagramContextToolbox";
	 MDP.MaxLength = 9;
	 MDP.vScale = 0;
	 MDP.Private = true;

// Property VIEWTOOLBAR setup

	 MDP = new DOMDProp();
	 MDODiagramConfiguration.SetOtherProp(7, MDP);
	 MDP.Index = 7;
	 MDP.ObjTag = "VIEWTOOLBAR";
	 MDP.Name = "ViewToolbar";
	 MDP.UIName = "View Toolbar";
	 MDP.GUID = "AA7637F5-B657-481B-B0C0-5E1E5B8C58B5";
	 MDP.Visible = true;
	 MDP.DataType = 13;
	 MDP.DataTypeName = "DiagramViewToolbar";
	 MDP.MaxLength = 9;
	 MDP.vScale = 0;
	 MDP.Private = true;

// Property CUSTSHAPCATE setup

	 MDP = new DOMDProp();
	 MDODiagramConfiguration.SetOtherProp(8, MDP);
	 MDP.Index = 8;
	 MDP.ObjTag = "CUSTSHAPCATE";
	 MDP.Name = "CustomShapesCategories";
	 MDP.UIName = "Custom Shapes Categories";
	 MDP.GUID = "4DC23E8F-968E-4A83-A031-23C1B6DC1091";
	 MDP.DataType = 13;
	 MDP.DataTypeName = "IDArray";
	 MDP.MaxLength = 9;
	 MDP.vScale = 0;
	 MDP.Private = true;

 /* Props */

// Property READONLY setup

	 MDP = new DOMDProp();
	 MDODiagramConfiguration.SetProp(1, MDP);
	 MDP.Index = 1;
	 MDP.ObjTag = "READONLY";
	 MDP.Name = "ReadOnly";
	 MDP.UIName = "Read Only";
	 MDP.GUID = "1F4E1542-40A1-4CAF-B532-82BF5279D2A1";
	 MDP.DataType = 11;
	 MDP.MaxLength = 9;
	 MDP.vScale = 0;

 /* Collects */
 MDODiagramConfiguration.SetNumColl( 0);

	return  MDODiagramConfiguration;
}
/**
 * Returns the shared static metadata after letting IOTConnector prepare it for the current entry
 * point.
 */
public DOMDObj GetMD () {

	DOMDObj md = GetDOMD_DiagramConfiguration();
	IOTConnector.InitMetadata(GetMainFrm(), md );
	return md;

 }
/**
 * Logs the failure and returns null instead of propagating the exception.
 */
public DOMDObj GetMD ( String ClassName) {
	try
	{
		return MyMDOInit.GetMetaData(ClassName);
	}
	catch (Exception e)
	{
		System.err.println("[DiagramConfiguration.GetMD] Exception while computing MetaData: " + e);
		return null;
	}

 }
/**
 * Tries the local factory first, then the entry point. If both produce null, the call to
 * d.SetMainFrm throws, the exception is caught, and the method returns null.
 */
public IDDocument CreateDocument(String ClassName)
{

	try
	{
		IDDocument d = MyMDOInit.CreateDocument(ClassName);
		if (d == null)
		{
			if (MainFrm != null)
				d = MainFrm.CreateDocument(ClassName);
		}
		d.SetMainFrm(MainFrm, IMDB);
		return d;
	}
	catch (Exception e)
	{
		System.err.println("[DiagramConfiguration.CreateDocument] Exception while creating document: " + e);
		return null;
	}

 }
public void InitDefaults()
	{
	super.InitDefaults();
	}
/**
 * Defaults are applied before MDOInit.Init runs.
 */
public void Init() throws Exception
{
	InitDefaults();
	MDOInit.Init(this);
}
/**
 * Only slot 1 (READONLY) is handled here; every other index goes to the base class.
 */
public void SetPropByIndex(int Idx,IDVariant NewValue)
 {
   if (Idx == DIAGRACONFIG_READONLY)
	   {
     setREADONLY(NewValue);
	   }
   else
     super.SetPropByIndex( Idx, NewValue);
  }
/**
 * The cases follow the metadata order: 1 custom shapes, 2 content, 3 name, 4 main toolbar, 5
 * toolbox, 6 context toolbox, 7 view toolbar, 8 categories.
 */
public Object GetOtherPropByIndex(int Idx)
 {
   switch (Idx)
    {
		  case 1:
		    return CUSTOMSHAPES;
		  case 2:
		    return DIAGRACONTEN;
		  case 3:
		    return DIAGRAMNAME;
		  case 4:
		    return MAINTOOLBAR;
		  case 5:
		    return TOOLBOX;
		  case 6:
		    return CONTEXTOOLBO;
		  case 7:
		    return VIEWTOOLBAR;
		  case 8:
		    return CUSTSHAPCATE;
		  default:
		    return super.GetOtherPropByIndex(Idx);
	}
 }
public void SetOtherPropByIndex(int Idx, Object NewValue)
 {
   switch (Idx)
    {
		  case 1:
		    CUSTOMSHAPES = (IDArray) NewValue;
		    break;
		  case 2:
		    DIAGRACONTEN = (DiagramContent) NewValue;
		    break;
		  case 3:
		    // The name is wrapped in a new IDVariant rather than storing the caller's instance.
		    DIAGRAMNAME = new IDVariant((IDVariant) NewValue);
		    break;
		  case 4:
		    MAINTOOLBAR = (DiagramMainToolbar) NewValue;
		    break;
		  case 5:
		    TOOLBOX = (DiagramToolbox) NewValue;
		    break;
		  case 6:
		    CONTEXTOOLBO = (DiagramContextToolbox) NewValue;
		    break;
		  case 7:
		    VIEWTOOLBAR = (DiagramViewToolbar) NewValue;
		    break;
		  case 8:
		    CUSTSHAPCATE = (IDArray) NewValue;
		    break;
	}
   // The base class is called for every index, including slots 1 to 8 that were already assigned
   // above.
   super.SetOtherPropByIndex( Idx, NewValue);
  }
/**
 * No collections are defined locally, so every index is delegated.
 */
public IDCollection GetCollByIndex(int Idx)
{
	switch (Idx)
	{
		 default:
		   return super.GetCollByIndex( Idx);
	}
}
public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
{
	super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
  }
public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
{
  String[] SqlText = new String[6];

  if (SqlText[0] == null)
  {
		super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
	return;
  }
  StringBuffer SQL = new StringBuffer();
  for (int i=0; i<6; i++)
  {
		if (SqlText[i] != null)
		{
			SQL.append(SqlText[i]);
			if (i == 2)
		  {
				IDVariant AddWC = new IDVariant();
				DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L), AddWC);
				if (AddWC.stringValue().length() > 0)
			{
			  if (SqlText[i].length() == 0)
					SQL.append(" where ");
			  else
					SQL.append(" and ");
			  SQL.append(AddWC);
				 }
		   }
		 }
	}
  SQLStmt.set( new IDVariant(SQL.toString()));
}
public void InternalValidate(int Reason, IDVariant bError) {

	MDOInit.InternalValidate(this,Reason,  bError);
	 }
public String GetDBExpr(int PropIdx)
{
	return super.GetDBExpr( PropIdx);
}
public static DiagramConfiguration CreateDiagramConfiguration()
{
	return CreateDiagramConfiguration(null,null);

}

public static DiagramConfiguration CreateDiagramConfiguration( Object mainfrm, Object imdb)
{
	return CreateDiagramConfiguration(mainfrm,imdb, null);
}

/**
 * If no class name was registered, the object is built directly. Otherwise an entry point is
 * needed, and mainfrmCF stands in when mainfrm is null. With no entry point at all, the method
 * returns null.
 */
public static DiagramConfiguration CreateDiagramConfiguration( Object mainfrm, Object imdb, Object mainfrmCF)
{
	//return create DiagramConfiguration Object
	DiagramConfiguration newobj = null;
	if (ClassName == null)
		newobj  = new DiagramConfiguration((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
	else
	{
		if (mainfrm == null)
		mainfrm = mainfrmCF;
		if (mainfrm != null)
	{
		IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
		// Try to get a doc of the correct class
		if (ClassName.lastIndexOf('.') == -1)
			newobj  = (DiagramConfiguration) app.CreateDocument(ClassName);
		else
	{

			 // Example: for "Comp.DiagramConfiguration", the component namespace is "Comp" and the
			 // document name passed on is "DiagramConfiguration".
			 String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
			 WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
			 if (cmp != null)
			 newobj =  (DiagramConfiguration) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
			 else
			 {
			 // When the component is not found, a message naming the component and the class is
			 // logged, and null is returned.
			 app.getDTTObj().AddMsg(1,"",191,"CreateDiagramConfiguration","Can't find component " + CompNameSpace + " while handling DiagramConfiguration class factory");
		   app.getDTTObj().AddParameter("","","ClassName",ClassName);
			 }

		}
		}
	}
	return newobj;

}
/**
 * Affects every later factory call, because the name is held in a static field.
 */
public synchronized static void SetClassName(String cn)
{
	ClassName = cn;

}
/**
 * Changes the Concept on the shared static metadata, so it applies to all instances. The lock is
 * held on the property object being changed.
 */
public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
{
	DOMDObj MD;
	DOMDProp MPR;

	MD = GetDOMD_DiagramConfiguration();
	MPR = MD.GetProp(PropIdx.intValue());
	synchronized (MPR)
	{
		MPR.Concept = Concept.stringValue();
	}
	return;
}


/**
 * OnShow gets a chance to change the form name before it is used. An empty name opens no form and
 * returns null.
 */
@Override
public WebForm Show(int OpenAs) {
	DOMDObj MD = GetMD();
	IDVariant ClassName = new IDVariant(MD.FormName);
	OnShow(ClassName);
	if (ClassName.stringValue().length() > 0)
		return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
	else
		return null;
}


public static boolean IsMyInstance(Object obj) { return (obj instanceof DiagramConfiguration); }
/**
 * Example: with FullName false and Glb.ClassWithPackage true, the "Norriro." prefix is removed,
 * giving "DiagramConfiguration".
 */
public static String GetClassName(boolean FullName) { return ((FullName) ? DiagramConfiguration.class.getName() : (Glb.ClassWithPackage(DiagramConfiguration.class)) ? DiagramConfiguration.class.getName().substring(DiagramConfiguration.class.getPackage().getName().length() + 1) : DiagramConfiguration.class.getName()); }

 /*</GENERATED>*/

/**
 * Creates and initializes a configuration
 */
public static DiagramConfiguration create (      IDVariant readOnly,
        IDCollection shapes,
        DiagramContent content,
        DiagramMainToolbar mainToolbar,
        DiagramToolbox toolbox,
        DiagramContextToolbox contextToolbox,
        DiagramViewToolbar viewToolbar ,        MyWebEntryPoint MainFrm, IMDBObj IMDB )
{
	// The setters catch their own exceptions and return 0 or -1, and those codes are ignored here.
	// A failing setter therefore still yields a returned configuration; only exceptions from
	// construction, Init or setREADONLY lead to null.
	DiagramConfiguration v_CONFIGURATION;
	try
	{
		v_CONFIGURATION = new DiagramConfiguration(MainFrm,IMDB);
		
        v_CONFIGURATION.Init();
		v_CONFIGURATION.setREADONLY(new IDVariant(readOnly));
		
		// Custom shapes are applied only for a non-null collection with a count above 0. Otherwise
		// CUSTOMSHAPES and CUSTSHAPCATE stay null, and setToolbox below passes null categories to
		// the toolbox.
		if (shapes != null && (new IDVariant(shapes.Count())).compareTo(new IDVariant(0L),true) > 0)
		{
			
			v_CONFIGURATION.setCustomShapes(shapes);
		}
		
		v_CONFIGURATION.setContent(content);
		
		v_CONFIGURATION.setMainToolbar(mainToolbar);
		
		v_CONFIGURATION.setToolbox(toolbox);
		
		v_CONFIGURATION.setContextToolbox(contextToolbox);
		
		v_CONFIGURATION.setViewToolbar(viewToolbar);
		
		return(v_CONFIGURATION);
	}
	catch(Exception _e )
	{
		MainFrm.ErrObj.ProcError( "DiagramConfiguration", "create", _e );
		return null;
	}
}




/**
 * Keys are diagram_name, custom_shapes, diagram_content, main_toolbar, toolbox, context_toolbox
 * and view_toolbar. custom_shapes is stored as it is, so it is null when no shapes were set. A
 * null part causes an exception that is reported, and the method then returns null.
 */
public	 IDMap toJson()
{
	IDMap v_CONFIGURATIO;
	try
	{
		v_CONFIGURATIO = new IDMap();
		
		v_CONFIGURATIO.set_Value(new IDVariant("diagram_name"),DIAGRAMNAME);
		
		v_CONFIGURATIO.set_Object(new IDVariant("custom_shapes"),CUSTOMSHAPES);
		
		v_CONFIGURATIO.set_Value(new IDVariant("diagram_content"),DIAGRACONTEN.getContent());
		
		v_CONFIGURATIO.set_Object(new IDVariant("main_toolbar"),MAINTOOLBAR.getConfiguration());
		
		v_CONFIGURATIO.set_Object(new IDVariant("toolbox"),TOOLBOX.getConfiguration());
		
		v_CONFIGURATIO.set_Object(new IDVariant("context_toolbox"),CONTEXTOOLBO.getConfiguration());
		
		v_CONFIGURATIO.set_Object(new IDVariant("view_toolbar"),VIEWTOOLBAR.getConfiguration());
		
		return(v_CONFIGURATIO);
	}
	catch(Exception _e )
	{
		MainFrm.ErrObj.ProcError( "DiagramConfiguration", "toJson",  _e);
		return null;
	}
  }




/**
 * On failure, the error is reported and an empty IDVariant is returned instead of null.
 */
public IDVariant getDiagramContent()
{
	try
	{
		return(DIAGRACONTEN.getContent());
	}
	catch(Exception _e )
	{
		MainFrm.ErrObj.ProcError( "DiagramConfiguration", "getDiagramContent",  _e);
		return new IDVariant();
	}
}




/**
 * A null argument is replaced with a view toolbar built by DiagramViewToolbar.create with fixed
 * arguments. Returns 0 on success and -1 after reporting an error.
 */
public	 int setViewToolbar(DiagramViewToolbar viewToolbar)
{
	DiagramViewToolbar v_VIEWTOOLBAR;
	try
	{
		v_VIEWTOOLBAR = viewToolbar;
		
		if (v_VIEWTOOLBAR == null)
		{
			
			v_VIEWTOOLBAR = DiagramViewToolbar.create(new IDVariant(-1L),null,MainFrm, IMDB);
		}
		
		VIEWTOOLBAR = v_VIEWTOOLBAR;
		
        return 0;
		
	}
	catch(Exception _e )
	{
		MainFrm.ErrObj.ProcError( "DiagramConfiguration", "setViewToolbar",  _e);
		return -1;
	}
}




/**
 * Like setViewToolbar, but the default context toolbox is built with fixed arguments, including
 * the "node" string.
 */
public	 int setContextToolbox(DiagramContextToolbox contextToolbox)
{
	DiagramContextToolbox v_CONTEXTOOLBO;
	try
	{
		v_CONTEXTOOLBO = contextToolbox;
		
		if (v_CONTEXTOOLBO == null)
		{
			
			v_CONTEXTOOLBO = DiagramContextToolbox.create(new IDVariant(-1L),new IDVariant("node"),new IDVariant(5L),new IDVariant(200,IDVariant.VAR_INTEGER),MainFrm, IMDB);
		}
		
		CONTEXTOOLBO = v_CONTEXTOOLBO;
		
         return 0;
		
	}
	catch(Exception _e )
	{
		MainFrm.ErrObj.ProcError( "DiagramConfiguration", "setContextToolbox",  _e);
		return -1;
	}
}




/**
 * A null argument is replaced with a default toolbox built with fixed arguments.
 */
public	 int setToolbox(DiagramToolbox toolbox)
{
	DiagramToolbox v_TOOLBOX;
	try
	{
		v_TOOLBOX = toolbox;
		
		if (v_TOOLBOX == null)
		{
			
			v_TOOLBOX = DiagramToolbox.create(new IDVariant("visible"),new IDVariant(0L),new IDVariant(-1L),new IDVariant(5L),new IDVariant(220,IDVariant.VAR_INTEGER),new IDVariant(400,IDVariant.VAR_INTEGER),MainFrm, IMDB);
		}
		
		TOOLBOX = v_TOOLBOX;
		
		// pass the custom shape categories to the toolbox
		
		TOOLBOX.CUSTSHAPCATE = CUSTSHAPCATE;
        return 0;
		
	}
	catch(Exception _e )
	{
		MainFrm.ErrObj.ProcError( "DiagramConfiguration", "setToolbox",  _e);
		return -1;
	}
}




/**
 * A null argument is replaced with a default main toolbar built by DiagramMainToolbar.Create.
 */
public	 int setMainToolbar(DiagramMainToolbar mainToolbarConfiguration)
{
	DiagramMainToolbar v_MAINTOOLCONF;
	try
	{
		v_MAINTOOLCONF = mainToolbarConfiguration;
		
		if (v_MAINTOOLCONF == null)
		{
			
			v_MAINTOOLCONF = DiagramMainToolbar.Create(new IDVariant(-1L),null,null,MainFrm, IMDB);
		}
		
		MAINTOOLBAR = v_MAINTOOLCONF;
		
		
         return 0;
		
	}
	catch(Exception _e )
	{
		MainFrm.ErrObj.ProcError( "DiagramConfiguration", "setMainToolbar",  _e);
		return -1;
	}
}




/**
 * Content that is null, holds an empty variant, or holds an empty string is replaced with a new
 * DiagramContent created from an empty string.
 */
public	 int setContent(DiagramContent content)
{
	try
	{
		DIAGRACONTEN = content;
		
		if (DIAGRACONTEN == null || DIAGRACONTEN.getContent().equals(new IDVariant(),true) ||
				 DIAGRACONTEN.getContent().equals(new IDVariant(""),true))
		{
			DIAGRACONTEN = DiagramContent.create(new IDVariant(""),MainFrm, IMDB);
		}
		return 0;
	}
	catch(Exception _e )
	{
		MainFrm.ErrObj.ProcError( "DiagramConfiguration", "setContent",  _e);
		return -1;
	}
}




/**
 * Every item must be a DiagramCustomShape, or the cast throws. Items whose configuration is null
 * or has no entries are skipped.
 */
public	 int setCustomShapes(IDCollection customShapes)
{
	IDMap v_CATEGORIES;
	IDMap v_CUSTSHAPCONF;
	try
	{
		v_CATEGORIES = new IDMap();		
		// The shape array is reset before iterating. If customShapes is null, the exception leaves
		// CUSTOMSHAPES empty, keeps the old categories, and the method returns -1.
		CUSTOMSHAPES = new IDArray();
		ListIterator L2;
		L2 = customShapes.GetLoopCollection().listIterator();
		
		while(L2.hasNext())
		{
			DiagramCustomShape C2_CUSTOMSHAPES  = (DiagramCustomShape) L2.next();
			
			v_CUSTSHAPCONF = C2_CUSTOMSHAPES.getConfiguration();
			
			if (v_CUSTSHAPCONF != null &&  (new IDVariant(v_CUSTSHAPCONF.Size())).compareTo(new IDVariant(0L),true) > 0)
			{
				
				// Categories are used as map keys with a placeholder value, which removes
				// duplicates. Example: categories "flow", "flow" and "misc" give two keys.
				v_CATEGORIES.set_Value(v_CUSTSHAPCONF.get_Value(new IDVariant("category")),new IDVariant(-1L));
				
				CUSTOMSHAPES.add_Object(v_CUSTSHAPCONF);
			}
		}
		
		// The keys of the map become the category array, and setToolbox passes that array on to
		// the toolbox.
		CUSTSHAPCATE = v_CATEGORIES.GetKeys();

		
		return 0;

	}
	catch(Exception _e )
	{
		MainFrm.ErrObj.ProcError( "DiagramConfiguration", "setCustomShapes",  _e);
		return -1;
	}
}





}
