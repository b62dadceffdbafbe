/*
 * Holds a calendar widget's settings as a list of name/value option maps and plugs the object into
 * the framework's document model. OnInit fills OPTIONS with defaults. SetupConfiguration either
 * copies recognised keys from a caller's map or, given null, falls back to those same defaults.
 * Both only append to OPTIONS. The rest wires the object to its main frame and in-memory database,
 * builds static metadata once and shares it, creates documents, and chooses a concrete class in
 * the static factory, which can redirect creation to a class named through SetClassName.
 */
package Norriro;

import com.progamma.IDArray;
import com.progamma.IDConnection;
import com.progamma.IDL;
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

/**
 * Most data-model overrides pass straight to DxController; the class-specific state is OPTIONS
 * plus the main frame and IMDB references that SetMainFrm records.
 */
public class RD3CalendarController extends DxController { 

private MyWebEntryPoint MainFrm;
private IMDBObj IMDB;
/**
 * Each element is an IDMap with keys "name" and "value", one per calendar setting. Entries are
 * never removed here, so every configuration call adds to what is already there.
 */
public IDArray OPTIONS = new IDArray();

/**
 * When null, the factory builds this class directly. Otherwise it holds a document class name,
 * optionally qualified by a component namespace before the last dot.
 */
private static String ClassName = null;

/**
 * The variable array in SetMainFrm is sized MAX_VARS + BASE_VARS, which is 0 + 1 = 1 slot.
 */
public static int MAX_VARS=0, BASE_VARS=1, BASE_COLLS=0;
public static void ImdbInit(IMDBObj IMDB){

}


public RD3CalendarController(){
   super();
}

public RD3CalendarController(MyWebEntryPoint w, IMDBObj imdb){
if ((w!=null)) SetMainFrm(w, imdb);
}



public void SetMainFrm(Object mainfrm, Object imdb) {
  

    // A new IMDB counts as a change only if it is non-null and either none is stored yet or its
    // DBSize is larger. For example, sizes 5 then 3 keep the first database.
    boolean IMDBChanged = ((imdb!=null) && ((IMDB==null) || (((IMDBObj)imdb).DBSize() > IMDB.DBSize())));

    if ((MainFrm==null) || IMDBChanged) {

      // The main frame is taken only on the first call. Later calls with a larger IMDB replace the
      // database but keep the original frame.
      if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;

      // Variables are allocated and initialised once, so rebinding to a larger IMDB does not reset
      // property values.
      if (aVars == null) {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
         /* call auto-generated code for initializing all variables/properties of Master detail Object */
         MyMDOInit.Initialize(this);

      }

      /* set main frame objects of collection objects */
      /* get metadata object of master detail object that */
      /* indicates the number of collection objects */
      DOMDObj MD = this.GetMD();
      // Collection indexes are 1-based and inclusive, so every collection gets the new frame and
      // database before the base class is told.
      for  (int i = (1); i<= (MD.GetNumColl()); i++) {
         IDCollection c = this.GetCollByIndex(i);
         c.set_MainFrm(MainFrm);
         c.set_imdb(imdb);
      }
      super.SetMainFrm(mainfrm, imdb);
    }
}
public Object GetMainFrm(){ return MainFrm; }
public IDDocHelper GetDocHelper()
{
   if (MainFrm != null) {
      return MainFrm.DocHelper;
   }
   else {
      return null;
   }
}
public Object GetIMDB(){ return IMDB; }
public void RefreshUI()
{
   if (MainFrm != null) MainFrm.set_RefreshUI(true);
}

public LinkedList GetModifiedList()
{
   if (MainFrm!=null)
     return MainFrm.DOModifiedList;
   else
      return null;
}

public HashMap GetSchemaCache()
{
   if (MainFrm!=null)
      return MainFrm.SchemaCache;
   else
      return null;
}

public IDConnection GetDBObj(boolean Open) {
return super.GetDBObj(Open);
}

  private static DOMDObj MDORD3CalendarController = null;

  /**
   * Lazily builds one metadata object shared by all instances, under the class lock so concurrent
   * first calls cannot build two.
   */
  public static synchronized DOMDObj GetDOMD_RD3CalendarController(){
    
    if (MDORD3CalendarController != null) {

      return MDORD3CalendarController;
      }
      MDORD3CalendarController = new DOMDObj();

      MDORD3CalendarController.ObjTag = "RD3CalendarController";
      MDORD3CalendarController.ObjGUID = "CF346F28-384F-4FC9-92F3-A8825D5B1EFE";
      MDORD3CalendarController.UIName = "RD3 Calendar Controller";
      MDORD3CalendarController.Services = 0;
      MDORD3CalendarController.BaseProps = 1;
      MDORD3CalendarController.BaseOtherProps = 1;
      MDORD3CalendarController.BaseColls = 0;
      // If the DxController base metadata cannot be loaded, the exception is swallowed and BaseMD
      // stays unset.
      try{
        // get metadata of base object... create and connect it to object

         MDORD3CalendarController.BaseMD = MyMDOInit.GetMetaData("DxController");   

      }
      catch(Exception e){}    
      
      // This class declares no properties, other properties or collections of its own beyond the
      // base counts above.
      MDORD3CalendarController.SetNumProp(0);
      MDORD3CalendarController.SetNumOtherProp(0);
      MDORD3CalendarController.SetNumColl(0);
      return MDORD3CalendarController;

  }

/**
 * Each call fetches the shared metadata and then runs IOTConnector.InitMetadata on it with the
 * current main frame, which may be null before SetMainFrm.
 */
public DOMDObj GetMD() {
      DOMDObj md = GetDOMD_RD3CalendarController();
     //calc metadata based on transaction objects during form load
      IOTConnector.InitMetadata(this.GetMainFrm(),md);
      return md;
}

public DOMDObj GetMD(String ClassName) {

      try {
          return MyMDOInit.GetMetaData(ClassName);
      }
      catch(Exception e) {
        System.err.println("[RD3CalendarController.GetMD] Exception while computing MetaData: " + e);

        return null;
      }

}

/**
 * The application's class factory is tried first, then the main frame. If neither yields a
 * document, the exception from d.SetMainFrm is caught, logged to stderr, and null is returned.
 */
public IDDocument CreateDocument(String ClassName){

  try {
         
         IDDocument d = MyMDOInit.CreateDocument(ClassName);
         //try to create Item from application class 
         //if NULL then look if someone else has created this item for us
         if ((d == null) && (MainFrm != null))
           d = MainFrm.CreateDocument(ClassName);
         d.SetMainFrm(MainFrm, IMDB);
         return d;
      }
      catch(Exception e) {
        System.err.println("[RD3CalendarController.CreateDocument] Exception while creating document: " + e);

      return null;
   }

}

public void InitDefaults() {

  super.InitDefaults();
}

/**
 * Defaults are set before MDOInit.Init runs, so the generated initialisation sees the base
 * defaults.
 */
public void Init() throws Exception {

  InitDefaults();
  MDOInit.Init(this);
}

public void SetPropByIndex(int Idx,IDVariant NewValue) {

  super.SetPropByIndex(Idx,NewValue);
}

public Object GetOtherPropByIndex(int Idx){

Object ret =  super.GetOtherPropByIndex(Idx);
return ret;
}

public void SetOtherPropByIndex(int Idx, Object NewValue){

super.SetOtherPropByIndex(Idx, NewValue);
}



public IDCollection GetCollByIndex(int Idx)
{

   return super.GetCollByIndex(Idx);
}

/**
 * Delegates entirely to the base class; the comment below gives the slot order of SqlText.
 */
public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
{
   super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
/* first str is select statement, then follow the group statements (from, join...), then where-clause, */
/* order-by-clause and group-by-clause */
  }

public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment,IDCollection Coll, IDDocument DummyDoc)
{
   String [] SqlText = new String[6];

   if (SqlText[0] == null) {
      super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
   }
   else
   {
      StringBuffer SQL = new StringBuffer();
      // Joins the six clause slots in order and skips null ones. After slot 2 is appended,
      // OnSQLQuery can return extra text, added with " where " if slot 2 was empty or " and "
      // otherwise. For example, an empty slot 2 and extra text "A=1" give " where A=1".
      for (int i = 0; i< 6; i++)
      {
         if (SqlText[i] != null) {
            SQL.append(SqlText[i]);
            if (i==2)
            {
               IDVariant AddWC = new IDVariant();
               DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2l),AddWC);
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
  }

 public void InternalValidate(int Reason, IDVariant bError)
  {
         MDOInit.InternalValidate(this,Reason,bError);
}
public String GetDBExpr(int PropIdx)
{

return super.GetDBExpr(PropIdx);

}

 public static RD3CalendarController CreateRD3CalendarController() {
   return CreateRD3CalendarController(null,null);
  }

   public static RD3CalendarController CreateRD3CalendarController(Object mainfrm, Object imdb) {
   return CreateRD3CalendarController(mainfrm, imdb, null);
  }

   /**
    * With ClassName unset, the object is constructed directly from the arguments. Otherwise
    * mainfrmCF stands in for a null mainfrm, and if both are null the result is null.
    */
   public static RD3CalendarController CreateRD3CalendarController(Object mainfrm, Object imdb, Object mainfrmCF) {
  RD3CalendarController newobj = null;
  if (ClassName == null) {
    newobj = new RD3CalendarController((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
    return newobj;
  } else if (mainfrm == null) {
    mainfrm = mainfrmCF;
  }
  if (mainfrm != null) {
    IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
    // An unqualified name is created by the application itself. A qualified name such as
    // "Comp.Sub.Cal" splits at the last dot into component "Comp.Sub" and document "Cal".
    if (ClassName.lastIndexOf('.') == -1) {
      newobj = (RD3CalendarController) app.CreateDocument(ClassName);
    } else {
      String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
      WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
      if (cmp != null) {
        newobj = (RD3CalendarController) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
      } else {
        // An unknown component is reported through the application's message object, and the
        // factory then returns null.
        app.getDTTObj().AddMsg(1, "", 191, "CreateRD3CalendarController", "Can't find component " + CompNameSpace + " while handling RD3CalendarController class factory");
        app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
      }
    }
  }
  return newobj;
  }
  

 public static synchronized void SetClassName(String cn) {
   ClassName = cn;
 }



 /**
  * Writes into metadata shared by every instance, so the property object itself is locked during
  * the write. PropIdx must be a valid property index for GetProp.
  */
 public static void SetPropertyConcept(IDVariant PropIdx,IDVariant Concept) {

  DOMDObj MD = GetDOMD_RD3CalendarController();
  DOMDProp MPR = MD.GetProp(PropIdx.intValue());
  synchronized(MPR) {
     MPR.Concept = Concept.stringValue();
   }
 }





/**
 * OnShow receives the metadata form name and may replace it. An empty name after OnShow means no
 * form is opened and null is returned.
 */
public WebForm Show(int OpenAs) {
    
        DOMDObj MD = GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);
        OnShow(ClassName);
        if (ClassName.stringValue().length() > 0)
          return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
        else
          return null;
}


  public static boolean IsMyInstance(Object obj) {
    return (obj instanceof RD3CalendarController);
  }

  public static String GetClassName(boolean FullName)
  {
    // Without FullName, the package prefix and its dot are stripped when Glb.ClassWithPackage
    // reports one. For example, "Norriro.RD3CalendarController" becomes "RD3CalendarController".
    return FullName ? RD3CalendarController.class.getName() : (Glb.ClassWithPackage(RD3CalendarController.class)) ? RD3CalendarController.class.getName().substring(RD3CalendarController.class.getPackage().getName().length() + 1) : RD3CalendarController.class.getName();
  }

  /**
   * Returns 0 on success and -1 after reporting an exception through the main frame's error
   * object.
   */
  public int SetupConfiguration(IDMap configuration)
  {
    try
    {
      // A null map gives the default options instead of an error.
      if (configuration == null) 
      {
        buildBasicConfiguration();
        return 0
       ;
      }
      IDArray keys = null
       ;
      keys = configuration.GetKeys();
      IDVariant index = new IDVariant(0, IDVariant.VAR_INTEGER);
      // Walks the keys by index, 0 to Size-1. Each recognised key appends one {name, value} map
      // taken from the configuration, and unrecognised keys are ignored. Keys come out in the
      // order GetKeys returns them.
      while (index.compareTo(new IDVariant(keys.Size()),true) < 0) 
      {
        IDVariant key = null
       ;
        key = keys.get_Value(index);
        switch(0 + 1)
        {
          case 1: {
            if (key.equals(new IDVariant("value"))) 
            {
              IDMap valueOption = null
               ;
              valueOption = new IDMap();
              valueOption.set_Value(new IDVariant("name"),new IDVariant("value"));
              valueOption.set_Value(new IDVariant("value"),configuration.get_Value(new IDVariant("value")));
              OPTIONS.add_Object(valueOption);
            }
            else if (key.equals(new IDVariant("firstDayOfWeek"))) 
            {
              IDMap firstDayOfWeekOption = null
               ;
              firstDayOfWeekOption = new IDMap();
              firstDayOfWeekOption.set_Value(new IDVariant("name"),new IDVariant("firstDayOfWeek"));
              firstDayOfWeekOption.set_Value(new IDVariant("value"),configuration.get_Value(new IDVariant("firstDayOfWeek")));
              OPTIONS.add_Object(firstDayOfWeekOption);
            }
            else if (key.equals(new IDVariant("min"))) 
            {
              IDMap minOption = null
               ;
              minOption = new IDMap();
              minOption.set_Value(new IDVariant("name"),new IDVariant("min"));
              minOption.set_Value(new IDVariant("value"),configuration.get_Value(new IDVariant("min")));
              OPTIONS.add_Object(minOption);
            }
            else if (key.equals(new IDVariant("max"))) 
            {
              IDMap maxOption = null
               ;
              maxOption = new IDMap();
              maxOption.set_Value(new IDVariant("name"),new IDVariant("max"));
              maxOption.set_Value(new IDVariant("value"),configuration.get_Value(new IDVariant("max")));
              OPTIONS.add_Object(maxOption);
            }
            else if (key.equals(new IDVariant("zoomLevel"))) 
            {
              IDMap zoomLevelOption = null
               ;
              zoomLevelOption = new IDMap();
              zoomLevelOption.set_Value(new IDVariant("name"),new IDVariant("zoomLevel"));
              zoomLevelOption.set_Value(new IDVariant("value"),configuration.get_Value(new IDVariant("zoomLevel")));
              OPTIONS.add_Object(zoomLevelOption);
            }
            else if (key.equals(new IDVariant("minZoomLevel"))) 
            {
              IDMap minZoomLevelOption = null
               ;
              minZoomLevelOption = new IDMap();
              minZoomLevelOption.set_Value(new IDVariant("name"),new IDVariant("minZoomLevel"));
              minZoomLevelOption.set_Value(new IDVariant("value"),configuration.get_Value(new IDVariant("minZoomLevel")));
              OPTIONS.add_Object(minZoomLevelOption);
            }
            else if (key.equals(new IDVariant("maxZoomLevel"))) 
            {
              IDMap maxZoomLevelOption = null
               ;
              maxZoomLevelOption = new IDMap();
              maxZoomLevelOption.set_Value(new IDVariant("name"),new IDVariant("maxZoomLevel"));
              maxZoomLevelOption.set_Value(new IDVariant("value"),configuration.get_Value(new IDVariant("maxZoomLevel")));
              OPTIONS.add_Object(maxZoomLevelOption);
            }
            else if (key.equals(new IDVariant("height"))) 
            {
              IDMap heightOption = null
               ;
              heightOption = new IDMap();
              heightOption.set_Value(new IDVariant("name"),new IDVariant("height"));
              heightOption.set_Value(new IDVariant("value"),configuration.get_Value(new IDVariant("height")));
              OPTIONS.add_Object(heightOption);
            }
            else if (key.equals(new IDVariant("width"))) 
            {
              IDMap widthOption = null
               ;
              widthOption = new IDMap();
              widthOption.set_Value(new IDVariant("name"),new IDVariant("width"));
              widthOption.set_Value(new IDVariant("value"),configuration.get_Value(new IDVariant("width")));
              OPTIONS.add_Object(widthOption);
            }
          }
          break;
        default:;

        }
        // The index is an IDVariant, so it is advanced with IDL.Add rather than ++.
        index = IDL.Add(index,new IDVariant(1l)
               );
      }
      return 0
       ;
    }
    catch(Exception e)
    {
      MainFrm.ErrObj.ProcError("RD3CalendarController","SetupConfiguration",e);
      return -(1)
       ;
    }
  }
  

  /**
   * Appends seven defaults: zoomLevel "month", value set to the current time, firstDayOfWeek 1,
   * minZoomLevel "month", maxZoomLevel "century", and height and width 400. No min or max entry is
   * added. Returns 0, or -1 on error.
   */
  public int buildBasicConfiguration()
  {
    try
    {
      IDMap zoomLevelOption = null
       ;
      zoomLevelOption = new IDMap();
      zoomLevelOption.set_Value(new IDVariant("name"),new IDVariant("zoomLevel"));
      zoomLevelOption.set_Value(new IDVariant("value"),new IDVariant("month"));
      OPTIONS.add_Object(zoomLevelOption);
      IDMap valueOption = null
       ;
      valueOption = new IDMap();
      valueOption.set_Value(new IDVariant("name"),new IDVariant("value"));
      // IDL.Now() is read at the moment this runs, so the initial value is the build time, not a
      // fixed date.
      valueOption.set_Value(new IDVariant("value"),IDL.Now());
      OPTIONS.add_Object(valueOption);
      IDMap firstDayOfWeekOption = null
       ;
      firstDayOfWeekOption = new IDMap();
      firstDayOfWeekOption.set_Value(new IDVariant("name"),new IDVariant("firstDayOfWeek"));
      firstDayOfWeekOption.set_Value(new IDVariant("value"),new IDVariant(1l)
               );
      OPTIONS.add_Object(firstDayOfWeekOption);
      IDMap minZoomLevelOption = null
       ;
      minZoomLevelOption = new IDMap();
      minZoomLevelOption.set_Value(new IDVariant("name"),new IDVariant("minZoomLevel"));
      minZoomLevelOption.set_Value(new IDVariant("value"),new IDVariant("month"));
      OPTIONS.add_Object(minZoomLevelOption);
      IDMap maxZoomLevelOption = null
       ;
      maxZoomLevelOption = new IDMap();
      maxZoomLevelOption.set_Value(new IDVariant("name"),new IDVariant("maxZoomLevel"));
      maxZoomLevelOption.set_Value(new IDVariant("value"),new IDVariant("century"));
      OPTIONS.add_Object(maxZoomLevelOption);
      IDMap heightOption = null
       ;
      heightOption = new IDMap();
      heightOption.set_Value(new IDVariant("name"),new IDVariant("height"));
      heightOption.set_Value(new IDVariant("value"),new IDVariant(400l)
               );
      OPTIONS.add_Object(heightOption);
      IDMap widthOption = null
       ;
      widthOption = new IDMap();
      widthOption.set_Value(new IDVariant("name"),new IDVariant("width"));
      widthOption.set_Value(new IDVariant("value"),new IDVariant(400l)
               );
      OPTIONS.add_Object(widthOption);
      return 0
       ;
    }
    catch(Exception e)
    {
      MainFrm.ErrObj.ProcError("RD3CalendarController","buildBasicConfiguration",e);
      return -(1)
       ;
    }
  }
  

  /**
   * Defaults are built at initialisation. A later SetupConfiguration call appends after them
   * rather than replacing them.
   */
  public void OnInit()
  {
    try
    {
      buildBasicConfiguration();
    }
    catch(Exception e)
    {
      MainFrm.ErrObj.ProcError("RD3CalendarController","OnInit",e);
    }
  }
  

}
