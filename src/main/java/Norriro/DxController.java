/*
 * Implements a document object with one stored property, a form index, and one object property, a
 * DxConfiguration. Its metadata is built once into a static object that every instance shares.
 * SetMainFrm attaches the entry point and in-memory database to the document, its collections and
 * its configuration, so it must run before most other calls. The static factories either construct
 * directly or resolve a configured class name through the application or a component namespace.
 * Show opens the form named in the metadata, storeFormIndex records a parent form's index, and
 * getConfigurationToJson adds that index to the configuration's JSON map.
 */
package Norriro;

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

public class DxController extends IDDocument
{
  /**
   * Set once by SetMainFrm and never replaced afterwards; null until the document is attached.
   */
  private MyWebEntryPoint MainFrm;
  /**
   * Replaced by SetMainFrm only when a non-null database with a larger DBSize arrives.
   */
  private IMDBObj IMDB;

  /**
   * While null, CreateDxController calls the constructor directly; once SetClassName stores a
   * name, the factory creates the document by that name instead.
   */
  private static String ClassName = null;

  /**
   * Index of FORMINDEX, shared by the metadata property slot, the aVars storage and
   * SetPropByIndex.
   */
  public static int DXCONTROLLER_FORMINDEX = 1;

  //*************************************************************************************//

  public static int MAX_VARS   = 1;
  /**
   * MAX_VARS + BASE_VARS gives the size of aVars: 1 + 0 = one slot, for FORMINDEX.
   */
  public static int BASE_VARS  = 0;
  public static int BASE_COLLS = 0;

  //*************************************************************************************//

  public IDVariant getFORMINDEX()
  {
    return(GetPropDirect(DXCONTROLLER_FORMINDEX));
  }

  public void setFORMINDEX(IDVariant NewValue)
  {
    ChangePropDirect(DXCONTROLLER_FORMINDEX, NewValue, false);
  }

  public DxConfiguration CONFIGURATIO = null;

  //*************************************************************************************//

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  //*************************************************************************************//
  public DxController()
  {
  }

  /**
   * A null main frame leaves the document unattached until SetMainFrm is called later.
   */
  public DxController(MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    if (MainFrm != null)
      SetMainFrm(MainFrm, IMDB);
  }

  //*************************************************************************************//
  public void SetMainFrm(Object wrMainFrm, Object wrimdb)
  {
    // Example: held DBSize 10, new DBSize 12 gives true; new DBSize 8 gives false, so a smaller
    // database never replaces the current one.
    boolean IMDBChanged = wrimdb != null && (IMDB == null || ((IMDBObj)wrimdb).DBSize() > IMDB.DBSize());

    // Repeat calls with the same frame and a database no larger than the current one do nothing.
    if (MainFrm == null || IMDBChanged)
    {
      if (MainFrm == null)
        MainFrm = (MyWebEntryPoint) wrMainFrm;

      IMDB = (IMDBObj)wrimdb;
      // The variant array is allocated and MyMDOInit.Initialize runs only on the first attach.
      if (aVars == null)
      {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }

      if (CONFIGURATIO == null)
        CONFIGURATIO = new DxConfiguration(MainFrm, IMDB);

      DOMDObj MD = GetMD();

      // Collection indices are 1-based, up to GetNumColl inclusive; each collection gets the same
      // frame and database as the document.
      for (int i=1; i<=MD.GetNumColl(); i++)
      {
        IDCollection c = GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(wrimdb);
      }

      // Runs even when the configuration already existed, so it follows a database change too.
      CONFIGURATIO.SetMainFrm(MainFrm, IMDB);
      // The base class is attached last, after the local fields and collections are set.
      super.SetMainFrm(wrMainFrm, wrimdb);
    }
  }

  //*************************************************************************************//
  public Object GetMainFrm()
  {
    return(MainFrm);
  }

  /**
   * Returns null while unattached, as do GetModifiedList and GetSchemaCache; callers must allow
   * for that.
   */
  public IDDocHelper GetDocHelper()
  {
    if (MainFrm != null)
      return(MainFrm.DocHelper);
    else
      return(null);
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
      return(null);
  }

  public HashMap GetSchemaCache()
  {
    if (MainFrm != null)
      return MainFrm.SchemaCache;
    else
      return(null);
  }

  //*************************************************************************************//
  public IDConnection GetDBObj(boolean BeginTransaction)
  {
    return(super.GetDBObj(BeginTransaction));
  }

  //*************************************************************************************//
  private static DOMDObj MDODxController;

  /**
   * Synchronized so concurrent first calls build a single metadata object; later calls return the
   * cached one, shared by all instances.
   */
  public static synchronized DOMDObj GetDOMD_DxController()
  {
    if (MDODxController != null) return(MDODxController);

    MDODxController = new DOMDObj();

    MDODxController.ObjTag = "DxController";
    MDODxController.ObjGUID = "CEF0FD7D-9FDC-4BF8-93B8-AD6269ED365D";
    MDODxController.UIName = "Dx Controller";
    
    MDODxController.Services = 0;
    MDODxController.BaseProps = 0;
    MDODxController.BaseOtherProps = 0;
    MDODxController.BaseColls = 0;

    // One stored property and one object property, both numbered from 1 to match
    // DXCONTROLLER_FORMINDEX and case 1 of the other-property accessors.
    MDODxController.SetNumProp(1);
    MDODxController.SetNumOtherProp(1);

    DOMDProp MDP = new DOMDProp();
    MDODxController.SetProp(1, MDP);

    MDP.Index = 1;
    MDP.ObjTag = "FORMINDEX";
    MDP.Name = "FormIndex";
    MDP.UIName = "Form Index";
    MDP.GUID = "7E262077-D4C4-4758-B838-E5D68DBE4AE2";
    MDP.DataType = 1;
    MDP.MaxLength = 9;
    MDP.vScale = 0;

    MDP = new DOMDProp();
    MDODxController.SetOtherProp(1, MDP);

    MDP.Index = 1;
    MDP.ObjTag = "CONFIGURATIO";
    MDP.Name = "Configuration";
    MDP.UIName = "Configuration";
    MDP.GUID = "85566C1F-9E54-4A08-8733-942B78B27CDC";
    MDP.Visible = true;
    MDP.DataType = 13;
    MDP.DataTypeName = "DxConfiguration";
    MDP.MaxLength = 9;
    MDP.vScale = 0;

    MDODxController.SetNumColl(0);

    return(MDODxController);
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_DxController();

    // InitMetadata is applied on every call, always to the same shared object.
    IOTConnector.InitMetadata(GetMainFrm(), md);

    return(md);
  }

  public DOMDObj GetMD(String Name)
  {
    try
    {
      // Any exception is printed to standard error and null is returned.
      return(MyMDOInit.GetMetaData(Name));
    }
    catch (Exception e)
    {
      System.err.println("[DxController.GetMD] Exception while computing MetaData: "+e);
    }

    return(null);
  }

  public IDDocument CreateDocument(String Name)
  {
    try
    {
      // Falls back to the main frame when MyMDOInit has no document by that name. If both give
      // null, the SetMainFrm call throws, and the handler below logs it and returns null.
      IDDocument d = MyMDOInit.CreateDocument(Name);

      if (d == null && MainFrm != null) d = MainFrm.CreateDocument(Name);

      d.SetMainFrm(MainFrm, IMDB);
      return d;
    }
    catch (Exception e)
    {
      System.err.println("[DxController.CreateDocument] Exception while creating document: "+e);
    }

    return(null);  
  }

  //*************************************************************************************//
  public void InitDefaults()
  {
    super.InitDefaults();
  }

  //*************************************************************************************//
  public void Init() throws Exception
  {
    // Defaults are set before MDOInit.Init runs.
    InitDefaults();
    MDOInit.Init(this);
  }

  //*************************************************************************************//
  public void SetPropByIndex(int Idx, IDVariant NewValue)
  {
    // Only FORMINDEX is stored here; every other index goes to the base class.
    if (Idx == DXCONTROLLER_FORMINDEX) {
      setFORMINDEX(NewValue);
    }
    else
        super.SetPropByIndex(Idx,NewValue);
  }

  //*************************************************************************************//
  public Object GetOtherPropByIndex(int Idx)
  {
    switch (Idx)
    {
      case 1: return(CONFIGURATIO);

      default:
        return(super.GetOtherPropByIndex(Idx));
    }
  }

  //*************************************************************************************//
  public void SetOtherPropByIndex(int Idx, Object NewValue)
  {
    switch (Idx)
    {
    // A value that is not a DxConfiguration throws ClassCastException. The base class is still
    // called for every index, including 1.
    case 1: CONFIGURATIO = (DxConfiguration)NewValue;
      break;
    }
    super.SetOtherPropByIndex(Idx, NewValue);
  }

  //*************************************************************************************//
  public IDCollection GetCollByIndex(int Idx)
  {
    return(super.GetCollByIndex(Idx));
  }

  //*************************************************************************************//
  public void GetMasterQuery(String[] SqlText, IDVariant TableAlias, LinkedList ColAssignment)
  {
    // Override to implement master queries
  }

  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument ContextDoc)
  {
    String[] SqlText = new String[6];
    StringBuffer SQL;

    // An empty first section means there is no query text of its own, so the base class builds the
    // statement.
    if(SqlText[0] == null)
    {
      super.GetValueSource(SQLStmt, ColAssignment, Coll, ContextDoc);
      return;
    }

    SQL = new StringBuffer();
    for (int i=0; i<SqlText.length; i++)
    {
      if (SqlText[i] != null)
      {
        SQL.append(SqlText[i]);
        // After section 2 is appended, OnSQLQuery may return an extra condition. Example: an empty
        // section 2 with condition "x=1" appends " where x=1"; a non-empty one appends " and x=1".
        if (i == 2) // where section
        {
          IDVariant AddWC = new IDVariant();

          ContextDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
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

    SQLStmt.set(new IDVariant(SQL.toString()));
  }

  //*************************************************************************************//
  public void InternalValidate(int Reason, IDVariant ErrMsg)
  {
    MDOInit.InternalValidate(this, Reason, ErrMsg);
  }

  //*************************************************************************************//
  public String GetDBExpr(int PropIdx)
  {
    // No property has a database expression.
    return("");
  }

  //*************************************************************************************//
  public static DxController CreateDxController()
  {
    return(CreateDxController(null, null));
  }

  //*************************************************************************************//
  public static DxController CreateDxController(Object mainfrm, Object imdb)
  {
    return(CreateDxController(mainfrm, imdb, null));
  }

  /**
   * mainfrmCF stands in only when mainfrm is null; if both are null and a class name is set, null
   * is returned.
   */
  public static DxController CreateDxController(Object mainfrm, Object imdb, Object mainfrmCF)
  {
    DxController newobj = null;

    if(ClassName == null)
      newobj = new DxController((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
    else
    {
      if (mainfrm == null) mainfrm = mainfrmCF;
      if (mainfrm != null)
      {
        IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();

        // A name without a dot is created by the application itself. Otherwise it is split at the
        // last dot: "a.b.Cls" gives namespace "a.b" and document "Cls".
        if (ClassName.lastIndexOf('.') == -1)
          newobj = (DxController)app.CreateDocument(ClassName);
        else
        {
          String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));

          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);

          if (cmp != null)
            newobj = (DxController)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
          else
          {
            // A missing component is recorded as a message with the class name as a parameter, and
            // null is returned.
            app.getDTTObj().AddMsg(1, "", 191,
              "CreateDxController", "Can't find component "+ CompNameSpace +" while handling DxController class factory");
            app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
          }
        }
      }
    }

    return(newobj);
  }

  //*************************************************************************************//
  public static synchronized void SetClassName(String className)
  {
    // Affects every later factory call in the process.
    ClassName = className;
  }

  //*************************************************************************************//
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
  {
    DOMDObj MD = GetDOMD_DxController();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());

    // Locks the property object because the metadata is shared by all instances; PropIdx is
    // 1-based.
    synchronized (MPR) { MPR.Concept = Concept.stringValue(); }
  }

    public WebForm Show(int OpenAs)
    {
      DOMDObj MD = GetMD();
      IDVariant ClassName;

      // The form name comes from the metadata, and OnShow may change it; an empty name opens no
      // form and returns null.
      ClassName = new IDVariant(MD.FormName);
      OnShow(ClassName);

      if(ClassName.stringValue().length() > 0)
          return WebForm.NewInstance(
            (WebEntryPoint)GetMainFrm(),
            (IMDBObj)GetIMDB(), ClassName.stringValue(),
            OpenAs, this);
      else
        return(null);
    }//Show
    
    //*************************************************************************************//
    public static boolean IsMyInstance(Object obj)
    {      
      return(obj instanceof DxController);
    }
    
    //*************************************************************************************//
    public static String GetClassName(boolean Qualified)
    {
      // Qualified gives "Norriro.DxController"; otherwise the package prefix is stripped when
      // Glb.ClassWithPackage reports one, giving "DxController".
      return(Qualified ? DxController.class.getName() : 
        (Glb.ClassWithPackage(DxController.class) ? 
           DxController.class.getName().substring(DxController.class.getPackage().getName().length()+1) : DxController.class.getName()));
    }

    public int storeFormIndex(WebForm parentForm) {
      try {
        // Returns 0 on success; on failure the error goes to the main frame's error object and -1
        // is returned.
        this.setFORMINDEX(new IDVariant(parentForm.FormIdx));
        
        return 0;

      } catch(Exception e) {
          this.MainFrm.ErrObj.ProcError("DxController", "storeFormIndex", e);
          return -1;
      }

    }

    public IDMap getConfigurationToJson() {
      try {
        IDMap v_CONFIGURATIO=null;
        
        // The stored form index is added under the key "indeFormIndex". A failure, such as a null
        // configuration, is reported and null is returned.
        v_CONFIGURATIO=this.CONFIGURATIO.toJson();
        v_CONFIGURATIO.set_Value(new IDVariant("indeFormIndex"), this.getFORMINDEX());
        return v_CONFIGURATIO;
      } catch(Exception e) {
          this.MainFrm.ErrObj.ProcError("DxController", "getConfigurationToJson", e);
          return null;
      }
          
    }
}
