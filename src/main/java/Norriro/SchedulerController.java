/*
 * Holds a collection of scheduler events, an optional form for editing one event, an open-mode
 * property and a scheduler configuration, and exposes them to the framework through index-based
 * accessors backed by lazily built, shared metadata. Building it with a main form runs SetMainFrm,
 * which allocates the variant array, runs metadata initialization, creates a configuration and
 * passes the main form and in-memory database to each collection. Event methods match events by
 * ID: addEvent skips duplicates, updateEvent applies a map of new values, and deleteEvent marks
 * matches deleted and then purges them. The configuration is built from fixed defaults or taken
 * from a supplied object, and can be turned into a map that also carries the form index.
 */
package Norriro;

import com.progamma.IDArray;
import com.progamma.IDConnection;
import com.progamma.IDL;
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

public class SchedulerController extends DxController
	{

  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  /**
   * When non-null, the static factory creates instances through the application or a component
   * instead of calling the constructor; it is shared by every caller.
   */
  private static String ClassName = null;

      public static int SCHEDUCONTRO_EVENTS = 1;
      /**
       * Slot used by getOPENAS and setOPENAS; SetPropByIndex routes index 2 here.
       */
      public static int SCHEDUCONTRO_OPENAS = 2;
	public IDVariant  getOPENAS() { return super.GetPropDirect(SCHEDUCONTRO_OPENAS); }
	public void  setOPENAS(IDVariant NewValue) { super.ChangePropDirect(SCHEDUCONTRO_OPENAS, NewValue, false); }

      /**
       * SetMainFrm adds these two to size the variant array, so 1 + 1 gives two slots.
       */
      public static int MAX_VARS = 1;
      public static int BASE_VARS = 1;

      /**
       * With zero base collections, GetCollByIndex maps index 1 to EVENTS.
       */
      public static int BASE_COLLS = 0;

      /**
       * Created with the object, so it is non-null unless SetOtherPropByIndex replaces it.
       */
      private IDCollection EVENTS = new IDCollection( );
      public WebForm EVENDETAFORM = null;
      public SchedulerConfiguration SCHEDUCONFIG = null;

	public static void ImdbInit(IMDBObj IMDB)
		{
		}
		
  // Object creation
  public SchedulerController() { }

  public SchedulerController(MyWebEntryPoint w, IMDBObj imdb)
    {
    // Without a main form nothing is wired, so aVars and SCHEDUCONFIG stay unset until SetMainFrm
    // is called.
    if (w != null)
      {
      SetMainFrm(w, imdb);
      }
    }

	// Initialize references to the main form and the in-memory database:
  //   - set on the first SetMainFrm call
  //   - updated again when a larger in-memory database is passed
  public void SetMainFrm(Object mainfrm, Object imdb)
    {
    // A null imdb never counts as a change; for example, a current size of 10 and a new size of 12
    // counts, while equal sizes do not.
    boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
    if (MainFrm == null || IMDBChanged)
      {
      // Only the first main form is kept; later calls with a larger database replace IMDB but
      // leave MainFrm as it was.
      if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      // The variant array and metadata initialization happen once, on the first call that passes
      // the guard.
      if (aVars == null)
        {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
        }
      		// Created only once; later calls reuse it and just pass it the new references at the
      		// end.
      		if (SCHEDUCONFIG == null) SCHEDUCONFIG = new SchedulerConfiguration(MainFrm, IMDB);

      // Inform each collection about the new main form and in-memory database
      DOMDObj MD = GetMD();
      // Counts from 1 up to the metadata's collection count, which is one here, so this reaches
      // EVENTS through GetCollByIndex(1).
      for (int i=1; i<=MD.GetNumColl(); i++)
        {
        IDCollection c = GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        // Passes the argument as given rather than the IMDB field.
        c.set_imdb(imdb);
        }
      
      SCHEDUCONFIG.SetMainFrm(MainFrm, IMDB);
      super.SetMainFrm(mainfrm, imdb);
      }
    }

  public Object GetMainFrm() { return MainFrm; }
  /**
   * Each accessor here returns null, or does nothing, while no main form is set.
   */
  public IDDocHelper GetDocHelper() { return MainFrm != null ? MainFrm.DocHelper : null; }
  public Object GetIMDB() { return IMDB; }
  public void RefreshUI() { if (MainFrm != null) MainFrm.set_RefreshUI(true); }
  public LinkedList GetModifiedList() { return MainFrm != null ? MainFrm.DOModifiedList : null; }
  public HashMap GetSchemaCache() { return MainFrm != null ? MainFrm.SchemaCache : null; }

    public IDConnection GetDBObj(boolean Open) 
      { 
      return super.GetDBObj(Open);
      }

  private static DOMDObj MDOSchedulerController;
  /**
   * Builds the metadata once and reuses it; synchronized so that concurrent first calls share one
   * instance.
   */
  public synchronized static DOMDObj GetDOMD_SchedulerController()
    {
      if (MDOSchedulerController != null) return MDOSchedulerController;
      MDOSchedulerController = new DOMDObj( );

      MDOSchedulerController.ObjTag = "SchedulerController";
      MDOSchedulerController.ObjGUID = "B5495213-E46D-497B-A411-D283EA62487E";
      MDOSchedulerController.UIName = "Scheduler Controller";
      MDOSchedulerController.Services = 0;
      MDOSchedulerController.BaseProps = 1;
      MDOSchedulerController.BaseOtherProps = 1;
      MDOSchedulerController.BaseColls = 0;
      // If the base metadata lookup throws, BaseMD stays unset and building continues.
      try { MDOSchedulerController.BaseMD = MyMDOInit.GetMetaData("DxController"); } catch (Exception e) {}
      MDOSchedulerController.SetNumProp(1);
      // Three object properties: EVENTS, EVENDETAFORM and SCHEDUCONFIG, whose Index values 2 to 4
      // match the cases in GetOtherPropByIndex.
      MDOSchedulerController.SetNumOtherProp(3);

        DOMDProp MDP = new DOMDProp( );
        MDOSchedulerController.SetOtherProp(1, MDP);
        MDP.Index = 2;
        MDP.ObjTag = "EVENTS";
        MDP.Name = "Events";
        MDP.UIName = "Events";
        MDP.GUID = "57FC8121-A818-41C3-86FB-CE4C105F226A";
        MDP.Transient = true;
        MDP.Visible = true;
        MDP.DataType = 13;
        MDP.DataTypeName = "IDCollection";
        MDP.ChildrenName = "SchedulerEvent";
        MDP.MaxLength = 9;
        MDP.vScale = 0;
        MDP.Private = true;
        MDP = new DOMDProp( );
        MDOSchedulerController.SetOtherProp(2, MDP);
        MDP.Index = 3;
        MDP.ObjTag = "EVENDETAFORM";
        MDP.Name = "EventDetailForm";
        MDP.UIName = "Event Detail Form";
        MDP.GUID = "00646DF0-CB6E-4DC0-A5CE-17F3C104722B";
        MDP.Visible = true;
        MDP.Group = "Info On Form Detail";
        MDP.DataType = 13;
        MDP.DataTypeName = "WebForm";
        MDP.MaxLength = 9;
        MDP.vScale = 0;
        MDP = new DOMDProp( );
        MDOSchedulerController.SetProp(1, MDP);
        MDP.Index = 2;
        MDP.ObjTag = "OPENAS";
        MDP.Name = "Openas";
        MDP.UIName = "Openas";
        MDP.GUID = "222A2BF3-E82F-49B3-AA7D-0787300B1579";
        MDP.Visible = true;
        // Label and value pairs for the open mode: MDI 0, Modal 1, Popup 2, Hide -2, Sub Form -3;
        // OnInit sets 1, which is Modal.
        MDP.Domain = "\"MDI\",\"0\",\"Modal\",\"1\",\"Popup\",\"2\",\"Hide\",\"-2\",\"Sub Form\",\"-3\"";
        MDP.Group = "Info On Form Detail";
        MDP.DataType = 1;
        MDP.MaxLength = 9;
        MDP.vScale = 0;
        MDP = new DOMDProp( );
        MDOSchedulerController.SetOtherProp(3, MDP);
        MDP.Index = 4;
        MDP.ObjTag = "SCHEDUCONFIG";
        MDP.Name = "SchedulerConfiguration";
        MDP.UIName = "Scheduler Configuration";
        MDP.GUID = "6936EC71-9117-4BED-B326-71D4F1E9B94B";
        MDP.Visible = true;
        MDP.DataType = 13;
        MDP.DataTypeName = "SchedulerConfiguration";
        MDP.MaxLength = 10;
        MDP.vScale = 0;
      // One collection named Events, served by GetCollByIndex.
      MDOSchedulerController.SetNumColl(1);

        DOMDColl MDC = new DOMDColl( );
        MDOSchedulerController.SetColl(1, MDC);
        MDC.Index = 1;
        MDC.Name = "Events";
        MDC.ChildrenName = "SchedulerEvent";
        MDC.Transient = true;
        MDC.Visible = true;

      return MDOSchedulerController;
    }
  // Restituisce il MetaData del documento
  public DOMDObj GetMD() 
    {
    // Calcola il MetaData base
    DOMDObj md = GetDOMD_SchedulerController();
    // Inizializza eventuali dati di IM
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
    }

  // Restituisce il MetaData del documento
  public DOMDObj GetMD(String ClassName) 
    {
    try 
      {
      // Logs any exception and returns null.
      return MyMDOInit.GetMetaData(ClassName);
      } 
    catch (Exception e)
      {
      System.err.println("[SchedulerController.GetMD] Exception while computing MetaData: " + e);
      }
    return null;  
    }

  // Creazione di instanze di altri Oggetti
  public IDDocument CreateDocument(String ClassName)
    {
    try 
      {    
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      // Falls back to the main form when the factory has no such class; if both give null,
      // SetMainFrm throws, the catch logs it and null is returned.
      if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);
      d.SetMainFrm(MainFrm, IMDB);
      return d;
      } 
    catch (Exception e)
      {
      System.err.println("[SchedulerController.CreateDocument] Exception while creating document: " + e);
      return null;
      }
	}

  public void InitDefaults()
    {
 
    super.InitDefaults();

    
    }
  /**
   * Defaults are set first, so metadata initialization runs on an object whose base properties are
   * filled.
   */
  public void Init() throws Exception
    {
    // Inizializza le properties base...
    InitDefaults();

    // Inizializza i Meta Data
    MDOInit.Init(this);

    

    }

  public void SetPropByIndex(int Idx, IDVariant NewValue)
    {
    // Se riconosce la property (anche Base) la memorizza direttamente
    switch (Idx)
      {
			// Only index 2 is stored here; every other index goes to the base class.
			case 2: setOPENAS(NewValue); break;
      default : super.SetPropByIndex(Idx, NewValue);
      }
    }
  public Object GetOtherPropByIndex(int Idx)
    {
    // Restituisce l'oggetto in funzione dell'indice
    switch (Idx)
      {
			// Indexes 2 to 4 match the Index values in the other-property metadata; others go to
			// the base class.
			case 2: return EVENTS;
			case 3: return EVENDETAFORM;
			case 4: return SCHEDUCONFIG;
      default: return super.GetOtherPropByIndex(Idx);
      }
    }
  public void SetOtherPropByIndex(int Idx, Object NewValue)
    {
    // Memorizza la property con l'indice dato
    switch (Idx)
      {
			case 2: EVENTS = (IDCollection)NewValue; break;
			case 3: EVENDETAFORM = (WebForm)NewValue; break;
			case 4: SCHEDUCONFIG = (SchedulerConfiguration)NewValue; break;
      }
    // Runs for every index, including the three already stored above.
    super.SetOtherPropByIndex(Idx, NewValue);
    }
    
  // Restituisce l'indice-esima collezione
  public IDCollection GetCollByIndex(int Idx)
    {
    // Restituisce l'oggetto in funzione dell'indice
    if (Idx == 1+BASE_COLLS) return EVENTS;
    // Any other index is resolved by the base class.
    return super.GetCollByIndex(Idx);
    }

  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
    {
    super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
    }

  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
    {
    		// chiamare l'equivalente metodo KeyExpression sull'oggetto DummyDoc per scrivere in AddWC restrizioni aggiuntive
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
        if (i == 2) // Alla fine del FROM: cercare restrizioni sulle property di master
          {
          IDVariant AddWC = new IDVariant();
          DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
          if (AddWC.stringValue().length() > 0)
            {
            if (SqlText[i].length() == 0) SQL.append(" where "); else SQL.append(" and ");
            SQL.append(AddWC);
            }
          }
        }
      }
    SQLStmt.set(new IDVariant(SQL.toString()));
    }
  public void InternalValidate(int Reason, IDVariant bError)
    {
    // Validation is delegated entirely to the metadata helper.
    MDOInit.InternalValidate(this, Reason, bError);
    }

    public String GetDBExpr(int PropIdx)
      {
      return super.GetDBExpr(PropIdx);
      }


	public static SchedulerController CreateSchedulerController() { return CreateSchedulerController(null, null); }
	public static SchedulerController CreateSchedulerController(Object mainfrm, Object imdb) { return CreateSchedulerController(mainfrm, imdb, null); }
	/**
	 * Returns null when a class name is set but no main form is available from either argument.
	 */
	public static SchedulerController CreateSchedulerController(Object mainfrm, Object imdb, Object mainfrmCF)
    {
		SchedulerController newobj = null;
		// With no class name registered, the plain constructor is used, so mainfrmCF is ignored.
		if (ClassName == null) newobj = new SchedulerController((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		else
		{
		// The class-factory main form is used only when the first one is null.
		if (mainfrm == null) mainfrm = mainfrmCF;
		if (mainfrm != null)  
		  { 
			IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
		  // A name without a dot is created by the application itself; a dotted name is split at
		  // its last dot, so "Comp.SchedulerController" gives namespace "Comp" and class
		  // "SchedulerController".
		  if (ClassName.lastIndexOf('.') == -1) newobj = (SchedulerController)app.CreateDocument(ClassName);
		  else
		    {
			  String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
			  WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
			  if (cmp != null) newobj = (SchedulerController)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
			  else 
					{
					// An unknown namespace logs a message with the class name and leaves the
					// result null.
					app.getDTTObj().AddMsg(1, "", 191, "CreateSchedulerController", "Can't find component " + CompNameSpace + " while handling SchedulerController class factory");
					app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
		    }
		  }
		}
		return newobj;
    }

  public static synchronized void SetClassName(String cn) { ClassName = cn; }
  /**
   * Changes the shared metadata, so the new concept is seen by every instance; the lock guards
   * concurrent writers on the same property.
   */
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
    {
    DOMDObj MD = SchedulerController.GetDOMD_SchedulerController();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR)
		  {
			MPR.Concept = Concept.stringValue();
		  }
		}
  /**
   * OnShow may replace the form name held in the variant; an empty name means no form is opened
   * and null is returned.
   */
  public WebForm Show(int OpenAs)
    {
    DOMDObj MD = GetMD();
    IDVariant ClassName = new IDVariant(MD.FormName);
    OnShow(ClassName);
    if (ClassName.stringValue().length() > 0) return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this); else return null;
    }
	public static boolean IsMyInstance(Object obj)
		{
		return obj instanceof SchedulerController;
		}
	/**
	 * For example, "Norriro.SchedulerController" becomes "SchedulerController" when the short name
	 * is requested and Glb reports the class has a package.
	 */
	public static String GetClassName(boolean FullName)
    {
		return FullName 
		            ? SchedulerController.class.getName()
					: Glb.ClassWithPackage(SchedulerController.class) 
								? SchedulerController.class.getName().substring(SchedulerController.class.getPackage().getName().length() + 1)
								: SchedulerController.class.getName();
		}

  /**
   * Looks events up by the map's "ID" value; when nothing matches it returns a new blank event,
   * and when several match, each is updated and the last one is returned.
   */
  public SchedulerEvent updateEvent(IDMap newEventProperties)
  {
    try 
     {
      IDVariant v_IDEVENT = null;
      v_IDEVENT = newEventProperties.get_Value(new IDVariant("ID"));
      SchedulerEvent v_UPDATEDEVENT = null;
      v_UPDATEDEVENT = new SchedulerEvent(MainFrm, IMDB);
      ListIterator L2 = this.EVENTS.GetLoopCollection().listIterator();
      while (L2.hasNext())
       {
         SchedulerEvent C2_EVENTS = (SchedulerEvent)L2.next();
         if (C2_EVENTS.getID().equals(v_IDEVENT, true))
         {
             C2_EVENTS.updateByIDMap(newEventProperties);
            v_UPDATEDEVENT = C2_EVENTS;
         }
       }
      return v_UPDATEDEVENT;
     }  
     catch (Exception _e) 
     {
       MainFrm.ErrObj.ProcError("SchedulerController","updateEvent",_e);
       return null;
     }
}

  /**
   * Marks every event with the same ID as deleted, then purges them from the collection; returns 0
   * even when nothing matched and -1 if any step throws.
   */
  public int deleteEvent(SchedulerEvent sEvent)
   {
     try 
      {
      ListIterator L2 = this.EVENTS.GetLoopCollection().listIterator();
      while (L2.hasNext())
       {
          SchedulerEvent C2_EVENTS = (SchedulerEvent)L2.next();
          if (C2_EVENTS.getID().equals(sEvent.getID(), true))
          {
            C2_EVENTS.set_Deleted(true);
          }
        }
      this.EVENTS.PurgeDeleted();
      return 0;
      }
        catch (Exception _e)
        {
       MainFrm.ErrObj.ProcError("SchedulerController","deleteEvent",_e);
       return -1;
        }
    }

  /**
   * Replaces the inherited configuration object and builds the scheduler configuration from fixed
   * values, the five-view list and the current time.
   */
  public int buildBasicConfiguration()
  {
   try 
    {
    this.CONFIGURATIO = new DxConfiguration(MainFrm, IMDB);
    IDMap v_VIEWSOPTION = null;
    v_VIEWSOPTION = new IDMap();
    IDArray v_VIEWS = null;
    v_VIEWS = new IDArray();
    // Views are stored at indexes 0 to 4 in display order.
    v_VIEWS.set_Value(new IDVariant(0L), new IDVariant("day"));
    v_VIEWS.set_Value(new IDVariant(1L), new IDVariant("week"));
    v_VIEWS.set_Value(new IDVariant(2L), new IDVariant("workWeek"));
    v_VIEWS.set_Value(new IDVariant(3L), new IDVariant("month"));
    v_VIEWS.set_Value(new IDVariant(4L), new IDVariant("agenda"));
    v_VIEWSOPTION.set_Value(new IDVariant("name"), new IDVariant("views"));
    v_VIEWSOPTION.set_Object(new IDVariant("value"), v_VIEWS);
    this.SCHEDUCONFIG = SchedulerConfiguration.Create(new IDVariant(400L), new IDVariant(400L), null,  new IDVariant(15L), new IDVariant("Europe/Rome"), new IDVariant(1L),  new IDVariant(8L), new IDVariant(18L), new IDVariant(0L), v_VIEWS,  new IDVariant("week"), IDL.Now(), null, null, MainFrm, IMDB);
    return 0;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("SchedulerController","buildBasicConfiguration",_e);
      return -1;
    }
  }

  /**
   * Only a non-null form under "editEventForm" replaces the current one; a value that is not a
   * WebForm fails the cast and returns -1.
   */
  private int setupCustomFormToEditEvent(IDMap configuration)
  {
   try 
    {
      WebForm v_EDITEVENTFORM = null;
      v_EDITEVENTFORM = (WebForm)configuration.get_Object(new IDVariant("editEventForm"));
      if ((v_EDITEVENTFORM != null))
       {
          this.EVENDETAFORM = v_EDITEVENTFORM;
       }
      return 0;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("SchedulerController","setupCustomFormToEditEvent",_e);
      return -1;
    }
  }

  /**
   * Returns the live collection, so changes by the caller affect this controller.
   */
  public IDCollection getEvents()
   {
    try 
     {
      return EVENTS;
     }
      catch (Exception _e)  
      {
        MainFrm.ErrObj.ProcError("SchedulerController","getEvents",_e);
        return null;
      }
    }

  /**
   * Adds the event only when no existing event has the same ID; returns 0 whether it was added or
   * skipped, and -1 on an exception.
   */
  public int addEvent(SchedulerEvent newEvent)
   {
    try 
     {
     IDVariant v_ALREADYINSERTED = new IDVariant(0, IDVariant.VAR_INTEGER);
     ListIterator L2 = this.EVENTS.GetLoopCollection().listIterator();
     while (L2.hasNext())
      {
        SchedulerEvent C2_EVENTS = (SchedulerEvent)L2.next();
          if (C2_EVENTS.getID().equals(newEvent.getID(), true))
          {
             // The flag starts at 0 and becomes -1 on any match; Add below runs only while the
             // flag reads false.
             v_ALREADYINSERTED = new IDVariant(-1L);
          }
       }
      if (!v_ALREADYINSERTED.booleanValue())
        {
          EVENTS.Add(newEvent, null, true, false);
        }
     return 0;
   }
   catch  (Exception _e)
   {
    MainFrm.ErrObj.ProcError("SchedulerController","addEvent",_e);
    return -1;
   }
 }

  /**
   * A null argument builds the defaults instead; its return value is ignored, so this returns 0
   * either way.
   */
  public int setConfiguration(SchedulerConfiguration configuration)
   {
   try 
     {
      if ((configuration == null))
       {
          buildBasicConfiguration();
       }
      else 
       {
          // Takes the edit form from the supplied configuration, so a null form there clears any
          // form set before.
          this.EVENDETAFORM = configuration.EVENDETAFORM;
          this.SCHEDUCONFIG = configuration;
       }
      return 0;
    }
   catch (Exception _e)
   {
    MainFrm.ErrObj.ProcError("SchedulerController","setConfiguration",_e);
    return -1;
   }
 }

  /**
   * Wraps the single result map at index 0 of a new array; with no configuration set the call
   * throws and null is returned.
   */
  public IDArray prepareOptionChangeRequest(IDMap request)
   {
   try 
    {
    IDArray v_RESULTSTOSEND = null;
    v_RESULTSTOSEND = new IDArray();
    IDMap v_RESULTTOSEND = null;
     v_RESULTTOSEND = this.SCHEDUCONFIG.updateSingleConfiguration(request);
    v_RESULTSTOSEND.set_Object(new IDVariant(0L), v_RESULTTOSEND);
    return v_RESULTSTOSEND;
   }
   catch (Exception _e)
   {
    MainFrm.ErrObj.ProcError("SchedulerController","prepareOptionChangeRequest",_e);
    return null;
   }
 }

  /**
   * The order matters: the constructor wires the main form, Init sets defaults and metadata, then
   * the parent form index is stored for later export.
   */
  public static SchedulerController create(WebForm parentForm, MyWebEntryPoint MainFrm, IMDBObj IMDB)
   {
   try 
    {
     SchedulerController v_CONTROLLER = null;
     v_CONTROLLER = new SchedulerController(MainFrm, IMDB);
     v_CONTROLLER.Init();
     v_CONTROLLER.storeFormIndex(parentForm);
    return v_CONTROLLER;
   }
    catch (Exception _e)
    {
     MainFrm.ErrObj.ProcError("SchedulerController","create",_e);
     return null;
    }
  }

  public IDMap getConfigurationToJson()
   {
   try 
    {
    IDMap v_CONFIGURATIO = null;
    v_CONFIGURATIO = this.SCHEDUCONFIG.toJson();
    // Adds the form index stored by create under the key "indeFormIndex", spelled as the receiver
    // expects it.
    v_CONFIGURATIO.set_Value(new IDVariant("indeFormIndex"), super.getFORMINDEX());
    return v_CONFIGURATIO;
    }
    catch (Exception _e)
    {
    MainFrm.ErrObj.ProcError("SchedulerController","getConfigurationToJson",_e);
    return null;
    }
 }

/**
 * Starts each controller with the default configuration and opens detail forms as Modal, value 1
 * in the open-mode list.
 */
public void OnInit()
 {
   try 
   {
this.buildBasicConfiguration();
      this.setOPENAS(new IDVariant(1L));
   }
   catch (Exception _e)
   {
    MainFrm.ErrObj.ProcError("SchedulerController","OnInit",_e);
   }
 }

 }
