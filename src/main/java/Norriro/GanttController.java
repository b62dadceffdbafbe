/*
 * Exposes a Gantt chart controller as a document object built on DxController. It holds one
 * collection of GanttTask children and a GanttConfiguration. SetMainFrm binds the frame and
 * in-memory database and sizes the property array on first use. It then pushes the same frame and
 * database into every child collection before delegating to the base class. Lazily built static
 * metadata describes the task collection and its matching other-property index 2, both of which
 * resolve to the GANTTTASK field. OnInit installs a default configuration, and getTasksAsArray
 * flattens the tasks into an indexed array of maps.
 */
package Norriro;

import com.progamma.IDArray;
import com.progamma.IDConnection;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDColl;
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

public  class GanttController extends DxController 
{
	// private variables
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  /**
   * Shared by all instances and set through SetClassName. When null, the factory calls the
   * constructor directly. Otherwise it names the class to create through the application,
   * optionally prefixed with a component namespace and a dot.
   */
  private static String ClassName = null;																//Class name mapped to GanttController UIML
	
	// Parameterless constructor
	public GanttController()
	{		
	}
	
  // Public constructor
	public GanttController(
                          MyWebEntryPoint w,IMDBObj imdb
                        	)
	{
		// A null frame leaves the object unbound, and nothing is copied into its collections until
		// SetMainFrm runs with a frame.
		if (w != null)
			SetMainFrm(w,imdb);
	}
	
  public static void ImdbInit(IMDBObj IMDB)
  {

  }
  // Id for property - GANTTCONTROL_GANTTTASK
  public static int GANTTCONTROL_GANTTTASK = 1;
  /**
   * MAX_VARS + BASE_VARS sizes aVars in SetMainFrm, so 0 + 1 gives a single slot.
   */
  public static int MAX_VARS = 0;
  public static int BASE_VARS = 1;
  /**
   * Offsets collection indices, so GetCollByIndex maps 1 + 0 = 1 to GANTTTASK.
   */
  public static int BASE_COLLS = 0;
 	// MAIN FRAME IMPLEMENTATION ////////////////////////////////////////////////////////////////
  
	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		// Rebinding needs a non-null imdb, plus either no database held yet or a larger DBSize.
		// For example, a current size of 10 with a new size of 12 rebinds, while an equal size of
		// 10 does not.
		boolean IMDBChanged = (imdb != null) &&
						(IMDB == null || (((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
		
		// IMDB may be changed while MAINFRM is not
		if ((MainFrm == null) || IMDBChanged)
		{
			// The frame is taken only on the first bind; later rebinds caused by a larger database
			// keep the original frame.
			if (MainFrm == null)
				this.MainFrm = (MyWebEntryPoint) mainfrm;
			this.IMDB = (IMDBObj) imdb; 
			
			// Initialize MDO according to imdb, on demand
			if (aVars == null) 
			{
				// Allocated only on the first bind, so MyMDOInit.Initialize runs once per
				// instance.
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			
			// now set same mainfrm/imdb to properties objects
			
			DOMDObj MD    = GetMD();
			// Collection indices are 1-based to match SetColl(1, ...) in the metadata. Index 1
			// resolves to GANTTTASK, so the task documents share this frame and database.
			for (int i = 1; i <= MD.GetNumColl(); i++)
			{
				IDCollection c = GetCollByIndex(i);		
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			
			// The base class is bound only after the child collections have been wired.
			super.SetMainFrm(mainfrm, imdb);
		}
  }
	
	public Object GetMainFrm()
	{
    return MainFrm;
	}

	public IDDocHelper GetDocHelper()
  {
    return MainFrm != null ? MainFrm.DocHelper : null;
  }
	public  Object GetIMDB()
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
    return MainFrm != null?MainFrm.DOModifiedList:null;
  }
  
  public HashMap GetSchemaCache()
  {
    return MainFrm != null?MainFrm.SchemaCache:null;
  }
  
	public  IDConnection GetDBObj(boolean Open)
	{
		return super.GetDBObj(Open);
	}
  
  // MetaData Initialization ////////////////////////////////////////////////////////////////
  private static DOMDObj MDOGanttController = null;
  /**
   * Builds the metadata once and caches it in a static field. Synchronization stops concurrent
   * first calls from building and returning different copies.
   */
  public static synchronized DOMDObj GetDOMD_GanttController()
  {
    if (MDOGanttController != null)
    {
      return MDOGanttController;
    }
    MDOGanttController = new DOMDObj() ;

    MDOGanttController.ObjTag         = "GanttController" ;
    MDOGanttController.ObjGUID        = "025832B8-DB01-4E8F-887A-1D54A037E66A" ;
    MDOGanttController.UIName         = "Gantt Controller";
    MDOGanttController.Services       = 0 ;//(no services);
    MDOGanttController.BaseProps      = 1 ;
    MDOGanttController.BaseOtherProps = 1 ;
    MDOGanttController.BaseColls      = 0 ;
    try
    {
    	// Any failure to load the base metadata is swallowed, and BaseMD keeps its prior value.
    	MDOGanttController.BaseMD          = MyMDOInit.GetMetaData("DxController") ;
    }
    catch(Exception e)
    {
    	
    }

    // Set property arrays sizes
    //
    MDOGanttController.SetNumProp (0);
    MDOGanttController.SetNumOtherProp (1);


    DOMDProp MDP;
    MDP = new DOMDProp() ;
    // The only other property is stored in slot 1 but carries Index 2. That index is the value the
    // Get/SetOtherPropByIndex switches test.
    MDOGanttController.SetOtherProp (1, MDP);
    MDP.Index = 2;
    MDP.ObjTag = "GANTTTASK";
    MDP.Name = "GanttTask";
    MDP.UIName = "Gantt Task";
    MDP.GUID = "3F4B4188-7897-4C78-95C4-1444AA52AD61";
    MDP.Transient= true;
    MDP.Visible= true;
    MDP.DataType = 13;
    MDP.DataTypeName = "IDCollection";
    MDP.ChildrenName = "GanttTask";

    MDP.MaxLength = 9;
    MDP.vScale = 0;

    MDOGanttController.SetNumColl (1);
    DOMDColl MDC;
    MDC = new DOMDColl() ;
    // Collection slot 1 with Index 1 is the index GetCollByIndex checks as 1 + BASE_COLLS.
    MDOGanttController.SetColl (1, MDC);
    MDC.Index = 1;
    MDC.Name = "GanttTask";
    MDC.ChildrenName = "GanttTask";
    MDC.Transient = true;
    MDC.Visible= true;
    return MDOGanttController;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_GanttController();
    // Runs on every call, initializing the shared cached metadata against the current frame before
    // returning it.
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  public DOMDObj GetMD(String ClassName)
  {
  	try 
  	{
  		return MyMDOInit.GetMetaData(ClassName);
  	}
  	catch (Exception e)
  	{
  		System.err.println("[GanttController.GetMD] Exception while computing MetaData: " + e);
  	  return null;
  	}
  }

  public IDDocument CreateDocument(String ClassName)
  {
  	try 
  	{
  		// Tries the metadata factory first and falls back to the frame. If neither yields a
  		// document, the call on d throws, the exception is caught below, and null is returned.
  		IDDocument d = MyMDOInit.CreateDocument(ClassName);
  		if (d == null)
  			if (MainFrm != null)
  				d = MainFrm.CreateDocument(ClassName);
  		d.SetMainFrm(MainFrm, IMDB);		
  		return d;
  	}
  	catch (Exception e)
  	{
  		System.err.println("[GanttController.CreateDocument] Exception while creating document: " + e);
  		return null;
  	}
  }

  public void InitDefaults()
  {
    super.InitDefaults();
  }

  public void Init() throws Exception
  {
    InitDefaults();
    MDOInit.Init(this);
  }

  public IDCollection GANTTTASK = new IDCollection() ;

  
  public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
    super.SetPropByIndex(Idx, NewValue);
	}
  
  public Object GetOtherPropByIndex(int Idx)
  {
    switch(Idx)
    {
    // Other Properties
      case 2 :
        return GANTTTASK;
      default:
        return super.GetOtherPropByIndex(Idx);
    }
  }
  public void  SetOtherPropByIndex(int Idx, Object NewValue)
  {
    switch(Idx)
    {
    // Other Properties
      case 2 :
        // Index 2 replaces the task collection. Every index, including 2, is still forwarded to
        // the base class.
        GANTTTASK = (IDCollection) NewValue;
        break;
    }
    super.SetOtherPropByIndex(Idx, NewValue);
  }

  public IDCollection GetCollByIndex(int Idx)
  {
    if (Idx == 1+BASE_COLLS)
      return GANTTTASK;
    return super.GetCollByIndex(Idx);
  }
  
  public void  GetMasterQuery(String	[]	SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
  {
    super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
  }
  
	public void  GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{
		String	[]	SqlText = new String[6];
		if(SqlText[0] == null)
		{
		    super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
		    return;
		}
		
		StringBuffer SQL = new StringBuffer();
		for(int i = 0;  i < SqlText.length; i++)
		{
		    if (SqlText[i] != null)
		    {
          SQL.append(SqlText[i]);
          if(i == 2) //SQL/WC
          {
              IDVariant AddWC = new IDVariant();
              DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
              if(AddWC.stringValue().length() > 0)
              {
                if(SqlText[i].length() == 0)
                   SQL.append(" where ");
                else
                   SQL.append(" and ");

                SQL.append(AddWC);
              }
		    }
		  }
		}
		
		SQLStmt.set(new IDVariant(SQL.toString()));
	}

	public void InternalValidate(int Reason, IDVariant bError)
	{
		MDOInit.InternalValidate( this, Reason, bError);
	}
  
	public  String GetDBExpr(int PropIdx)
	{
		return super.GetDBExpr(PropIdx);
	}

	/**
	 * Class factory: creates a GanttController, or an instance of the class
	 * set by SetClassName.
	 **/
	public static GanttController CreateGanttController()
	{
	    return CreateGanttController(null,null);
	}
	public static GanttController CreateGanttController(
                                                        Object mainfrm,Object imdb
                                                      )
  {
    return CreateGanttController(mainfrm,imdb,null);
  }
  public static GanttController CreateGanttController(
                                                        Object mainfrm,Object imdb,Object mainfrmCF
                                                      )
  {
    GanttController newobj = null;

    // With ClassName set, a frame is required, and mainfrmCF stands in when mainfrm is null. If
    // there is still no frame, the method returns null.
    if (ClassName == null)
    {
      newobj = new GanttController((MyWebEntryPoint) mainfrm,(IMDBObj)imdb);
    }
    else
    {
      if (mainfrm == null)
        mainfrm = mainfrmCF;
      if (mainfrm != null)
      {
        IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
        // Get the class name
        if (ClassName.lastIndexOf('.') == -1)
        {
          newobj = (GanttController)app.CreateDocument(ClassName);
        }
        else
        {
          // For a name such as "Comp.MyGantt", "Comp" selects the component and "MyGantt" is
          // created inside it. An unknown component logs message 191 and leaves the result null.
          String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (cmp != null)
          {
            newobj = (GanttController)    cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
          }
          else
          {
            app.getDTTObj().AddMsg(1,"",191,"CreateGanttController","Can't find component " + CompNameSpace + " while handling GanttController class factory" );
            app.getDTTObj().AddParameter("","","ClassName",ClassName);
          }
        }
      }
    }
    return newobj;
  }

  /**
  *  Sets the Class name that will be created by CreateGanttController.
  *@param cn A valid GanttController class name
  */
  public static synchronized void SetClassName(String cn) {
    ClassName = cn;
  }

  /**
  *  Sets default concept for property being indexed by <code>PropIdx</code>
  *@param PropIdx the property id
  *@param Concept the concept to be associated to property
  */
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
    DOMDObj MD = GetDOMD_GanttController();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    // Locks the single shared metadata entry, since every instance reads the same static metadata.
    synchronized(MPR) {
      MPR.Concept = Concept.stringValue();
    }

  }

  /**
  * Returns an instance of the GUI object associated with this object.<br>
  * The current object will be set as datasource to the Object returned.
  * @param OpenAs The open mode for the GUI object instance.
  */
    public WebForm Show(int OpenAs) {
        //Get Form Name
        DOMDObj MD = GetMD();
        IDVariant ClassName = new IDVariant( MD.FormName) ;
        // OnShow may change the form name. An empty name results in no form being opened.
        OnShow(ClassName);
        if (ClassName.stringValue().length() > 0)
        {
          return WebForm.NewInstance((WebEntryPoint) GetMainFrm(),(IMDBObj) GetIMDB(),ClassName.stringValue(),OpenAs,this);
        }
        else
        {
          return null;
        }
    }

    public static boolean IsMyInstance(Object obj){
      return (obj instanceof GanttController);
    }

    public static String GetClassName(boolean FullName){
      // The short form strips the package and its dot when Glb.ClassWithPackage reports a package,
      // so "Norriro.GanttController" becomes "GanttController".
      return (FullName?GanttController.class.getName():(Glb.ClassWithPackage(GanttController.class)?GanttController.class.getName().substring(GanttController.class.getPackage().getName().length()+1):GanttController.class.getName()));
    }

	public int SetupConfiguration(
			final GanttConfiguration configuration
		)
  {
		try
		{ 
				// A null configuration installs the basic one instead. Otherwise the given object
				// replaces the current configuration. Errors are reported through ErrObj and give
				// -1.
				if (configuration == null) {
					this.buildBasicConfiguration();
					return 0;
				}
				this.CONFIGURATIO = configuration ;
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("GanttController", "SetupConfiguration", _e);
			return -1;
		}
		return 0;
	}

	public int setTasks(
			final IDCollection tasks
		)
  {
		try
		{ 
				// The tasks are replaced only when the given collection holds at least one item. A
				// null or empty argument keeps the existing tasks and still returns 0.
				if (tasks != null && new IDVariant(tasks.Count()).compareTo(new IDVariant(0L),true)>0)
						{
					this.GANTTTASK = tasks ;
					
				}
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("GanttController", "setTasks", _e);
			return -1;
		}
		return 0;
	}

	public int buildBasicConfiguration()
  {
		try
		{ 
				IDMap v_EDITING = null;
				v_EDITING = new IDMap();
				// Each editing option receives the same value, -1L.
				v_EDITING.set_Value(new IDVariant("enabled") ,new IDVariant(-1L));
				v_EDITING.set_Value(new IDVariant("allowTaskAdding") ,new IDVariant(-1L));
				v_EDITING.set_Value(new IDVariant("allowTaskDeleting") ,new IDVariant(-1L));
				v_EDITING.set_Value(new IDVariant("allowResourceDeleting") ,new IDVariant(-1L));
				v_EDITING.set_Value(new IDVariant("allowResourceUpdating") ,new IDVariant(-1L));
				v_EDITING.set_Value(new IDVariant("allowTaskResourceUpdating") ,new IDVariant(-1L));
				v_EDITING.set_Value(new IDVariant("allowTaskUpdating") ,new IDVariant(-1L));
				v_EDITING.set_Value(new IDVariant("allowDependencyAdding") ,new IDVariant(-1L));
				v_EDITING.set_Value(new IDVariant("allowDependencyDeleting") ,new IDVariant(-1L));
				
				// Replaces any earlier configuration with one built from the editing map and the
				// frame and database currently bound to this controller.
				this.CONFIGURATIO = GanttConfiguration.Create(new IDVariant(500L),new IDVariant(1000L),v_EDITING,null,null,new IDVariant("18"),MainFrm, IMDB);
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("GanttController", "buildBasicConfiguration", _e);
			return -1;
		}
		return 0;
	}

	public IDArray getTasksAsArray()
  {
		try
		{ 
				IDArray v_TASKSCOMPUTE = null;
				v_TASKSCOMPUTE = new IDArray();
				
				//loop this.GANTTTASK
				{
					// Walks the loop collection, so the array order follows the order of that
					// list.
					ListIterator L2 = this.GANTTTASK.GetLoopCollection().listIterator();
					while (L2.hasNext()) {
						GanttTask C2_GANTTTASK = (GanttTask) L2.next();
						// Uses the current size as the next key, so the first task lands at 0, the
						// second at 1, and so on, with no gaps.
						v_TASKSCOMPUTE.set_Object(new IDVariant(v_TASKSCOMPUTE.Size()) ,C2_GANTTTASK.GetIdMap() );
					}
				}
				return v_TASKSCOMPUTE;
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("GanttController", "getTasksAsArray", _e);
			return null;
		}
	}

	public IDVariant getFormIndex()
  {
		try
		{ 
				return super.getFORMINDEX();
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("GanttController", "getFormIndex", _e);
			return new IDVariant();
		}
	}

	public void OnInit()
  {
		try
		{ 
				// Every initialization starts from the basic configuration, which
				// SetupConfiguration can replace afterwards.
				this.buildBasicConfiguration();
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("GanttController", "OnInit", _e);
		}
	}
}
