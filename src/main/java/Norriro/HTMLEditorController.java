package Norriro;

import com.progamma.IDConnection;
import com.progamma.IDL;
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

//====================================================
//Controller class
//====================================================
public class HTMLEditorController extends DxController {

  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB; // type IMDBObj
  /**
   * When set, CreateHTMLEditorController builds instances through the application's class factory
   * instead of calling the constructor.
   */
  private static String ClassName = null; // ClassName of this object (used to create
                                          // derived objects)
  public static int MAX_VARS = 0; // # of variables declared inside this class
  public static int BASE_VARS = 1; // # of variables in superclass
  public static int BASE_COLLS = 0; // # of array variables in superclass

  // Configuration
  public HTMLEditorConfiguration HTMLEDITCONF = null; // type HTMLEditorConfiguration

  // Variables
  private IDVariant VALUE = new IDVariant(0, IDVariant.VAR_STRING); // type String, formatted as HTMLText
  private IDVariant NEWCLASSPROP = new IDVariant(0, IDVariant.VAR_INTEGER);

  /**
   * "static" constructor
   */
  public static void ImdbInit(IMDBObj IMDB) {
    // not much to do
  }

  /**
   * Default constructor
   */
  public HTMLEditorController() {
    // nothing to do
  }

  /**
   * Constructor
   */
  public HTMLEditorController(MyWebEntryPoint w, IMDBObj imdb) {
    if (w != null)
      SetMainFrm(w, imdb);
  }

  /**
   * Sets a reference to the MainFrm object and the temporary document database
   */
  public void SetMainFrm(Object mainfrm, Object imdb) {
    // Setup runs again only for a non-null imdb when none is stored yet or the new one reports a
    // larger DBSize.
    boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize()));
    if (MainFrm == null || IMDBChanged) {
      // only set MainFrm when it's not already set
      if (MainFrm == null)
        MainFrm = (MyWebEntryPoint) mainfrm;
      IMDB = (IMDBObj) imdb;
      // Variables are allocated and initialized once per instance, before anything reads them.
      if (aVars == null) {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }

      // Created only when missing, so a configuration assigned earlier is kept and just rebound
      // below.
      if (HTMLEDITCONF == null)
        HTMLEDITCONF = new HTMLEditorConfiguration(MainFrm, IMDB);

      // Set MainFrm reference of variable documents & collection
      DOMDObj MD = GetMD();
      // Collections are indexed from 1 through GetNumColl inclusive.
      for (int i = 1; i <= MD.GetNumColl(); ++i) {
        IDCollection c = GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
      }

      HTMLEDITCONF.SetMainFrm(MainFrm, IMDB);

      // The superclass is updated last, after this class's own references and children are set.
      super.SetMainFrm(mainfrm, imdb);
    }
  }

  public Object GetMainFrm() {
    return MainFrm;
  }

  public IDDocHelper GetDocHelper() {
    if (MainFrm != null)
      return MainFrm.DocHelper;
    else
      return null;
  }

  public Object GetIMDB() {
    return IMDB;
  }

  /**
   * Force reload of form
   */
  public void RefreshUI() {
    if (MainFrm != null)
      MainFrm.set_RefreshUI(true);
  }

  /**
   * Returns list of modified documents
   */
  public LinkedList GetModifiedList() {
    if (MainFrm != null)
      return MainFrm.DOModifiedList;
    else
      return null;
  }

  /**
   * get database schema cache
   */
  @Override
  public HashMap GetSchemaCache() {
    if (MainFrm != null)
      return MainFrm.SchemaCache;
    else
      return null;
  }

  /**
   * Returns a DBObj object
   */
  public IDConnection GetDBObj(boolean Open) {
    return super.GetDBObj(Open);
  }

  // ///////////////////////////////////////////////////////////////////////////
  // Data Object Support methods
  // ///////////////////////////////////////////////////////////////////////////
  private static DOMDObj MDOHTMLEditorController = null;

  /**
   * Get the meta-data object for this class
   */
  public static synchronized DOMDObj GetDOMD_HTMLEditorController() {
    // Metadata is built once and shared by every instance; the synchronized method keeps two
    // threads from building it at the same time.
    if (MDOHTMLEditorController != null)
      return MDOHTMLEditorController;
    MDOHTMLEditorController = new DOMDObj();
    MDOHTMLEditorController.ObjTag = "HTMLEditorController";
    MDOHTMLEditorController.ObjGUID = "F0505E76-C65D-4109-876D-D43D1695E066";
    MDOHTMLEditorController.UIName = "HTML Editor Controller";
    MDOHTMLEditorController.Services = 0;
    MDOHTMLEditorController.BaseProps = 1;
    MDOHTMLEditorController.BaseOtherProps = 1;
    MDOHTMLEditorController.BaseColls = 0;
    try {
      MDOHTMLEditorController.BaseMD = MyMDOInit.GetMetaData("DxController");
    } catch (Exception e) {
    }

    MDOHTMLEditorController.SetNumProp(0);

    // Slots 1 to 3 carry Index 2 to 4, because index 1 belongs to the base class (BaseOtherProps
    // is 1). These Index values must match the cases in GetOtherPropByIndex and
    // SetOtherPropByIndex.
    MDOHTMLEditorController.SetNumOtherProp(3);

    DOMDProp MDP = new DOMDProp();
    MDOHTMLEditorController.SetOtherProp(1, MDP);
    MDP.Index = 2;
    MDP.ObjTag = "HTMLEDITCONF";
    MDP.Name = "HTMLEditorConfiguration";
    MDP.UIName = "HTML Editor Configuration";
    MDP.GUID = "08AE060C-53CE-411C-9876-6940C40F3CA3";
    MDP.Visible = true;
    MDP.DataType = 13;
    MDP.DataTypeName = "HTMLEditorConfiguration";
    MDP.MaxLength = 9;

    MDP.vScale = 0;

    MDP = new DOMDProp();
    MDOHTMLEditorController.SetOtherProp(2, MDP);
    MDP.Index = 3;
    MDP.ObjTag = "VALUE";
    MDP.Name = "Value";
    MDP.UIName = "Value";
    MDP.GUID = "B98F60F8-8776-4E85-AB98-9E8C281C06F8";
    MDP.DataType = 5;
    // Allows HTML text up to 10,000,000 characters.
    MDP.MaxLength = 10000000;
    MDP.vScale = 0;
    MDP.Private = true;

    MDP = new DOMDProp();
    MDOHTMLEditorController.SetOtherProp(3, MDP);
    MDP.Index = 4;
    MDP.ObjTag = "NEWCLASSPROP";
    MDP.Name = "NewClassproperty";
    MDP.UIName = "New Class property";
    MDP.GUID = "A0BCE526-1686-4B2F-A756-DBF17EF2F2D1";
    MDP.DataType = 1;
    MDP.MaxLength = 9;

    MDP.vScale = 0;
    MDP.Private = true;

    MDOHTMLEditorController.SetNumColl(0);

    return MDOHTMLEditorController;
  }

  /**
   * Get meta-data object
   */
  public DOMDObj GetMD() {
    DOMDObj md = GetDOMD_HTMLEditorController();
    // The shared metadata is passed to InitMetadata on every call.
    IOTConnector.InitMetadata(GetMainFrm(), md); // Check to see if any new classes have been defined and update our
                                                 // object's
                                                 // metadata accordingly
    return md;
  }

  /**
   * Get meta-data object of any document class
   */
  public DOMDObj GetMD(String ClassName) {
    try {
      return MyMDOInit.GetMetaData(ClassName);
    } catch (Exception e) {
      System.err.println("[HTMLEditorController.GetMD] Exception while computing MetaData: " + e);
      return null;
    }
  }

  /**
   * Create document of any other class
   */
  public IDDocument CreateDocument(String ClassName) {
    try {
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      // Falls back to the entry point's factory for classes MyMDOInit does not create. If neither
      // yields a document, the call on d throws, the error is printed and null is returned.
      if (d == null) {
        if (MainFrm != null)
          d = MainFrm.CreateDocument(ClassName); // type IDDocument for package components
      }
      d.SetMainFrm(MainFrm, IMDB);
      return d;
    } catch (Exception e) {
      System.err.println("[HTMLEditorController.CreateDocument] Exception while creating document: " + e);
      return null;
    }
  }

  /**
   * Set properties to default values
   */
  public void InitDefaults() {
    super.InitDefaults();
  }

  /**
   * Initialize the object and recompute the meta-data
   */
  public void Init() throws Exception {
    // Defaults are applied before MDOInit.Init runs.
    InitDefaults();

    MDOInit.Init(this);
  }

  // Property Accessor Methods
  public void SetPropByIndex(int Idx, IDVariant NewValue) {
    super.SetPropByIndex(Idx, NewValue);
  }

  public Object GetOtherPropByIndex(int Idx) {
    // Cases 2 to 4 follow the Index values in the metadata; any other index is answered by the
    // superclass.
    switch (Idx) {
      case 2:
        return HTMLEDITCONF;
      case 3:
        return VALUE;
      case 4:
        return NEWCLASSPROP;
      default: {
      }
        break;
    }
    ;
    return super.GetOtherPropByIndex(Idx);
  }

  public void SetOtherPropByIndex(int Idx, Object NewValue) {
    switch (Idx) {
      case 2:
        HTMLEDITCONF = (HTMLEditorConfiguration) NewValue;
        break;
      case 3:
        VALUE = new IDVariant((IDVariant) NewValue);
        break;
      case 4:
        NEWCLASSPROP = new IDVariant((IDVariant) NewValue);
        break;
      default: {
      }
    }
    ;
    // The superclass is called for every index, including the three handled above.
    super.SetOtherPropByIndex(Idx, NewValue);
  }

  // Collection Property Accessor Methods
  /**
   * Returns a document collection
   */
  public IDCollection GetCollByIndex(int Idx) {
    //don't define any collection
    return super.GetCollByIndex(Idx);
  }

  // Database access functions
  /**
   * Create master select string
   */
  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
    super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
  }

  /**
   * Returns a IDVariant containing an SQL query to obtain data for the specified collection within the context of
   * Iteration
   */
  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
    String[] SqlText = new String[6];

    if (SqlText[0] == null) {
      super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
      return;
    }

    StringBuffer SQL = new StringBuffer();
    for (int i = 0; i < 6; i++) {
      if (SqlText[i] != null) {
        SQL.append(SqlText[i]);
        if (i == 2) // add the where clause modification
        {
          IDVariant AddWC = new IDVariant();
          DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
          if (AddWC.stringValue().length() > 0)
            if (SqlText[i].length() == 0) {
              SQL.append(" where ");
              SQL.append(AddWC);
            } else {
              SQL.append(" and ");
              SQL.append(AddWC);
            }
        }
      }
    }

    SQLStmt.set(new IDVariant(SQL.toString()));
  }

  /**
   * Called when new Objects or new collection items are inserted into the DB. You should add any entity fields that
   * should get an primary key value to the VarList list.
   */
  public void InternalValidate(int Reason, IDVariant bError) {
    MDOInit.InternalValidate(this, Reason, bError);
  }

  /**
   * Returns the database expression (column name, field name, etc) to be used during SQL statement generation may also
   * be NULL when you don't want to allow that property to be saved, defines a field in a extension table or allows
   * relation values
   */
  public String GetDBExpr(int PropIdx) {
    return super.GetDBExpr(PropIdx);
  }

  // -------------------------------
  // Standard Support Functions
  // -------------------------------

  // --------------------
  // Class Constructors
  // --------------------
  /**
   * Creates an instance of a HTMLEditorController class object
   */
  public static HTMLEditorController CreateHTMLEditorController() {
    return CreateHTMLEditorController(null, null);
  }

  /**
   * Creates an instance of a HTMLEditorController class object
   */
  public static HTMLEditorController CreateHTMLEditorController(Object mainfrm, Object imdb) {
    return CreateHTMLEditorController(mainfrm, imdb, null);
  }

  public static HTMLEditorController CreateHTMLEditorController(Object mainfrm, Object imdb, Object mainfrmCF) {
    HTMLEditorController newobj = null;
    // Without a registered class name the object is built directly; otherwise the class factory
    // below is used.
    if (ClassName == null)
      newobj = new HTMLEditorController((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
    else {
      // General class factory Code
      if (mainfrm == null)
        mainfrm = mainfrmCF;
      if (mainfrm != null) {
        IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
        // A dotted name is split at its last dot: "Comp.Sub.Cls" looks up component "Comp.Sub" and
        // creates "Cls" there.
        if (ClassName.lastIndexOf('.') == -1)
          newobj = (HTMLEditorController) app.CreateDocument(ClassName);
        else {
          String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (cmp != null)
            newobj = (HTMLEditorController) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
          else {
            // When the component is missing, a message is logged and null is returned.
            app.getDTTObj().AddMsg(1, "", 191, "CreateHTMLEditorController",
                "Can't find component " + CompNameSpace + " while handling HTMLEditorController class factory");
            app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
          }
        }
      }
    }
    return newobj;
  }

  /**
   * ClassName set accessor
   */
  synchronized public static void SetClassName(String cn) {
    ClassName = cn;
  }

  /**
   * Set concept property for every HTMLEditorController class
   */
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
    DOMDObj MD = GetDOMD_HTMLEditorController();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    // The property metadata is static and shared by all instances, so the write is done while
    // holding a lock on it.
    synchronized (MPR) {
      MPR.Concept = Concept.stringValue();
    }
  }

  /**
   * Show current document in a web browser window
   */
  public WebForm Show(int OpenAs) {
    DOMDObj MD = GetMD();
    IDVariant ClassName = new IDVariant(MD.FormName);
    // OnShow may change the form name; an empty name means no form is opened and null is returned.
    OnShow(ClassName);
    if (ClassName.stringValue().length() > 0)
      return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs,
          this);
    else
      return null;
  }

  /**
   * Returns true if an object is supported by this factory class
   */
  public static boolean IsMyInstance(Object obj) {
    return (obj instanceof HTMLEditorController);
  }

  /**
   * Returns the ClassName for this class
   */
  public static String GetClassName(boolean FullName) {
    // The short name strips the package and its dot: "Norriro.HTMLEditorController" drops 7 + 1
    // characters to give "HTMLEditorController".
    return FullName ? HTMLEditorController.class.getName()
        : (Glb.ClassWithPackage(HTMLEditorController.class) ? HTMLEditorController.class.getName()
            .substring(HTMLEditorController.class.getPackage().getName().length() + 1)
            : HTMLEditorController.class.getName());
  }

  public static HTMLEditorController create(HTMLEditorConfiguration configuration, MyWebEntryPoint MainFrm,
      IMDBObj IMDB) {
    try {
      HTMLEditorController v_HTMLEC = null;
      // The constructor already creates a default configuration through SetMainFrm; it is replaced
      // below.
      v_HTMLEC = new HTMLEditorController(MainFrm, IMDB);
      // * Create the editor controller
      v_HTMLEC.Init();
      // CONFIGURATIO must be assigned before the update call, which reads it to find the origin
      // document.
      v_HTMLEC.CONFIGURATIO = v_HTMLEC.HTMLEDITCONF = configuration;
      v_HTMLEC.updateOriginalObjectWithUpdatedValue(configuration.getHTMLVALUE());

      return v_HTMLEC;

    } catch (Exception _e) {
      MainFrm.ErrObj.ProcError("HTMLEditorController", "create", _e);
      return null;
    }
  }

  /**
   * Returns 0 on success and -1 after reporting an error. The wrapped value is stored both here
   * and in ORIGIN's property at HTMLPROPINDE.
   */
  public int updateOriginalObjectWithUpdatedValue(IDVariant value) {
    try {
      VALUE = wrapHtmlFragment(value);
      HTMLEditorConfiguration v_CONFIGURATIO = null;
      v_CONFIGURATIO = (HTMLEditorConfiguration) CONFIGURATIO;
      IDDocument v_DOC = null;
      v_DOC = v_CONFIGURATIO.ORIGIN;
      v_DOC.SetPropByIndex(v_CONFIGURATIO.getHTMLPROPINDE().intValue(), this.VALUE);

      return 0;

    } catch (Exception _e) {
      MainFrm.ErrObj.ProcError("HTMLEditorController", "updateOriginalObjectWithUpdatedValue", _e);
      return -1;
    }
  }

  public IDVariant getHtmlValue() {
    try {
      // Returns the stored variant itself, not a new one.
      return VALUE;

    } catch (Exception _e) {
      MainFrm.ErrObj.ProcError("HTMLEditorController", "getHtmlValue", _e);
      return new IDVariant();
    }
  }

  public IDVariant wrapHtmlFragment(IDVariant html) {
    try {
      IDVariant v_RESULT = new IDVariant(0, IDVariant.VAR_STRING);
      // Null or empty input is returned unchanged without wrapping.
      if (IDL.IsNull(html) || IDL.Length(html).equals(new IDVariant(0L), true)) {
        return html;
      }

      IDVariant v_LOWERTRIMMEDHTML = null;
      // The prefix tests ignore case and surrounding blanks, but when no wrapping is needed the
      // original, untrimmed text is returned.
      v_LOWERTRIMMEDHTML = IDL.Lower(IDL.Trim(html, true, true));

      IDVariant v_STARTSWITHHTMLTAG = null;
      // SubStr is 1-based: characters 1 to 5 are compared with "<html" and 1 to 9 with
      // "<!doctype".
      v_STARTSWITHHTMLTAG = new IDVariant(IDL.SubStr(v_LOWERTRIMMEDHTML, new IDVariant(1L), new IDVariant(5L)).equals(
          new IDVariant("<html"), true));

      IDVariant v_STARTSWITHDOCTYPE = null;
      v_STARTSWITHDOCTYPE = new IDVariant(IDL.SubStr(v_LOWERTRIMMEDHTML, new IDVariant(1L), new IDVariant(9L)).equals(
          new IDVariant("<!doctype"), true));

      if (v_STARTSWITHHTMLTAG.booleanValue() || v_STARTSWITHDOCTYPE.booleanValue()) {
        return html;
      }
      // The fragment replaces |1, so "<p>Hi</p>" becomes a full utf-8 document with
      // "<body><p>Hi</p></body>".
      v_RESULT = IDL.FormatMessage(new IDVariant(
          "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"></head><body>|1</body></html>"),
          html);

      return v_RESULT;

    } catch (Exception _e) {
      MainFrm.ErrObj.ProcError("HTMLEditorController", "wrapHtmlFragment", _e);
      return new IDVariant();
    }
  }
}
