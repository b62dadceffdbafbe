/*
 * Manages a diagram document on top of DxController, holding a DiagramConfiguration and a
 * DiagramContent as two private "other" properties. The usual order is create(), which builds the
 * controller, binds it to a main frame and database, runs Init() and records the hosting form.
 * After that, setConfiguration() stores the configuration, and updateDiagramContent() and
 * getContent() go through it. A static descriptor, built once, maps the two properties to indices
 * 2 and 3, and GetOtherPropByIndex/SetOtherPropByIndex use the same indices.
 * CreateDiagramController builds instances either directly or through a class name set with
 * SetClassName, resolving any component namespace before the last dot.
 */
package Norriro;

import com.progamma.IDConnection;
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

public class DiagramController extends DxController {

  // Other members
  private MyWebEntryPoint MainFrm = null;
  private IMDBObj IMDB = null;

  // Class registration
  public static void ImdbInit( IMDBObj IMDB ) {
  }
  private static String ClassName = null;
  /**
   * MAX_VARS + BASE_VARS gives the length of aVars, so with these values SetMainFrm allocates one
   * slot.
   */
  public static int MAX_VARS = 0;
  public static int BASE_VARS = 1;

  public static int BASE_COLLS = 0;

  /**
   * Backs other property index 2 and is created lazily in SetMainFrm; setConfiguration replaces
   * it.
   */
  private DiagramConfiguration DIAGRACONFIG = null;
  private DiagramContent DIAGRACONTEN = null;

  public DiagramController() {
  }

  public DiagramController(MyWebEntryPoint w, IMDBObj imdb) {
    if( w != null)
      SetMainFrm( w, imdb);
  }
  /**
   * Rebinding happens only when no frame is set yet, or when a non-null imdb is larger by DBSize
   * than the current one. Otherwise the call does nothing, not even the super call.
   */
  public void SetMainFrm( Object mainfrm, Object imdb) {
    // Example: with a current IMDB of DBSize 10, a new one of size 12 gives true, while a new one
    // of size 10 or 8 gives false.
    boolean IMDBChanged =  (imdb != null) && ((IMDB == null) || (((IMDBObj) imdb).DBSize() > IMDB.DBSize()));
    if( (MainFrm == null) || IMDBChanged) {
    	// The first main frame stays in place, and later calls only replace the database.
    	if( MainFrm == null) {
    		MainFrm = (MyWebEntryPoint) mainfrm;
    	}
    IMDB = (IMDBObj) imdb;
    // Variables and MyMDOInit initialization run once per instance, on the first binding.
    if( aVars == null) {
      aVars = new IDVariant[ MAX_VARS + BASE_VARS];
  	  MyMDOInit.Initialize( this); 
      }
    if( DIAGRACONFIG == null)
      DIAGRACONFIG = new DiagramConfiguration( MainFrm, IMDB);

    DOMDObj MD = GetMD();
    IDCollection c;
    // Collections are numbered from 1, and each one is pointed at the same frame and database as
    // the controller.
    for( int i = 1; i <= MD.GetNumColl(); i++) {
      c = GetCollByIndex( i);
      c.set_MainFrm( MainFrm);
      c.set_imdb( imdb);
    }
    DIAGRACONFIG.SetMainFrm( MainFrm, IMDB);
    // The base class is updated last, after the configuration and collections are bound.
    super.SetMainFrm( mainfrm, imdb);
    }

  }
  public Object GetMainFrm() {
    return MainFrm;
  }
  public IDDocHelper GetDocHelper() {
    return (MainFrm != null)? MainFrm.DocHelper : null;
  }

  public Object GetIMDB( ) {
    return IMDB;
  }

  public void RefreshUI() {
    if( MainFrm != null)
      MainFrm.set_RefreshUI( true);
  }

  public LinkedList GetModifiedList() {
    return (MainFrm != null)? MainFrm.DOModifiedList : null;
  }

  public HashMap GetSchemaCache() {
    return (MainFrm != null)? MainFrm.SchemaCache : null;
  }

  public IDConnection GetDBObj( boolean Open) {
   return super.GetDBObj( Open);
  }

  // Object descriptor
  static private DOMDObj MDODiagramController = null;
  /**
   * Builds the shared descriptor on the first call and returns the cached instance after that. The
   * method is synchronized, so concurrent first calls build it only once.
   */
  synchronized static public DOMDObj GetDOMD_DiagramController() {
    if( MDODiagramController != null)
      return MDODiagramController;
    MDODiagramController = new DOMDObj();
    MDODiagramController.ObjTag = "DiagramController";
    MDODiagramController.ObjGUID = "E3EE51AE-1842-4C96-A992-C8F16099381C";
    MDODiagramController.UIName = "Diagram Controller";
    MDODiagramController.Services = 0;
    MDODiagramController.BaseProps = 1;
    MDODiagramController.BaseOtherProps = 1;
    MDODiagramController.BaseColls = 0;
    // A failure to load the DxController base metadata is swallowed, and BaseMD stays unset.
    try { MDODiagramController.BaseMD = MyMDOInit.GetMetaData( "DxController"); } catch( Exception e) {}
    MDODiagramController.SetNumProp( 0);

    // Other properties
    MDODiagramController.SetNumOtherProp( 2);
    

    // DIAGRACONFIG
    DOMDProp MDP = new DOMDProp();
    // Other-property slot 1 describes index 2 and slot 2 describes index 3. These indices must
    // match the cases in GetOtherPropByIndex and SetOtherPropByIndex.
    MDODiagramController.SetOtherProp( 1, MDP);
    MDP.Index = 2;
    MDP.ObjTag = "DIAGRACONFIG";
    MDP.Name = "DiagramConfiguration";
    MDP.UIName = "Diagram Configuration";
    MDP.GUID = "7514C621-4E30-4ED9-AC37-9BA4778CAF36";
    MDP.Visible = true;
    MDP.DataType = 13;
    MDP.DataTypeName = "DiagramConfiguration";
    MDP.MaxLength = 9;
    MDP.vScale = 0;
    MDP.Private = true;

    // DIAGRACONTEN
    MDP = new DOMDProp();
    MDODiagramController.SetOtherProp( 2, MDP);
    MDP.Index = 3;
    MDP.ObjTag = "DIAGRACONTEN";
    MDP.Name = "DiagramContent";
    MDP.UIName = "Diagram Content";
    MDP.GUID = "537B4C01-83E2-412C-A14D-0829FDE06840";
    MDP.DataType = 13;
    MDP.DataTypeName = "DiagramContent";
    MDP.MaxLength = 999999;
    MDP.vScale = 0;
    MDP.Private = true;

    // Set the number of collections
    MDODiagramController.SetNumColl( 0);
    return MDODiagramController;
  }
  public DOMDObj GetMD() {
    DOMDObj md = GetDOMD_DiagramController();
    IOTConnector.InitMetadata( GetMainFrm(), md);
    return md;
  }
  public DOMDObj GetMD( String ClassName) {
    try {
      return MyMDOInit.GetMetaData( ClassName);
    }
    catch( Exception e) {
      System.err.println( "[DiagramController.GetMD] Exception while computing MetaData: " + e);
      return null;
    }
  }
  /**
   * Tries the local MyMDOInit factory first and falls back to the main frame. The new document is
   * bound to this controller's frame and database. Any exception, including one from a document
   * that is still null, is printed, and the method returns null.
   */
  public IDDocument CreateDocument( String ClassName) {
    try {
      IDDocument d = MyMDOInit.CreateDocument( ClassName);
      // If the document is not found here, let the main frame create it
      if( (d == null) && (MainFrm != null))
    	  d = MainFrm.CreateDocument( ClassName);
      d.SetMainFrm( MainFrm, IMDB);
      return d;
    }
    catch( Exception e) {
      System.err.println( "[DiagramController.CreateDocument] Exception while creating document: " + e);
      return null;
    }
  }

  // Initialize property values
  public void InitDefaults() {
    super.InitDefaults();
  }
  /**
   * Defaults are set before MDOInit.Init runs on the instance.
   */
  public void Init() throws Exception {
    // Initialize property values
    InitDefaults();
    MDOInit.Init( this);
  }
  public void SetPropByIndex( int Idx, IDVariant NewValue) { 
    super.SetPropByIndex( Idx, NewValue);      
  }
  // All Other Properties
  public Object GetOtherPropByIndex( int Idx) {
    // Indices 2 and 3 return the diagram fields, and any other index goes to the base class.
    switch( Idx) {
      case 2:
        return DIAGRACONFIG;


      case 3:
        return DIAGRACONTEN;


    }
    return super.GetOtherPropByIndex( Idx);
  }
  // All Other Properties
  public void SetOtherPropByIndex( int Idx, Object NewValue) {
    switch( Idx) {
      case 2:
        DIAGRACONFIG = (DiagramConfiguration) NewValue;
        break;


      case 3:
        DIAGRACONTEN = (DiagramContent) NewValue;
        break;


    }
    // The base class is called for every index, including 2 and 3 after the local field is set.
    super.SetOtherPropByIndex( Idx, NewValue);
  }

  public IDCollection GetCollByIndex( int Idx) {
   return super.GetCollByIndex( Idx);
  }

  // GetMasterQuery - Obtain the Master Query SQL statement
  public void GetMasterQuery( String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
    super.GetMasterQuery( SqlText, MasterTableAlias, ColAssignment);
  }

  // GetValueSource
  public void GetValueSource( IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
    // Local variables
    StringBuffer SQL = new StringBuffer();
    // There are six optional SQL fragments, laid out as in the comments below. A null fragment is
    // skipped, and a null first fragment hands the whole job to the base class.
    String[] SqlText = new String[ 6];
    // Available switches
    // SqlText(0) <initial_select_list>
    // SqlText(1) <initial_join_list>
    // SqlText(2) <initial_where_clause>
    // SqlText(3) <initial_order_clause>
    // SqlText(4) <initial_constraint_clause>
    // SqlText(5) <initial_group_clause>
    

    if( SqlText[0] == null)
      super.GetValueSource( SQLStmt, ColAssignment, Coll, DummyDoc);
    else {
      for( int i = 0; i <  6; i++) {
        if( SqlText[i] != null) {
          SQL.append( SqlText[i]);
          // Handle validation filter
          if( (i == 2) ) {
            // Here we add the validation filter if such one exists for the collection
            IDVariant AddWC = new IDVariant();
            // Passes the SQL built so far to the document and collects an extra filter into AddWC.
            DummyDoc.OnSQLQuery( new IDVariant( SQL.toString()), new IDVariant( 2L), AddWC);
            if( AddWC.stringValue().length() > 0) {
              // Example: with an empty where fragment and AddWC "A=1", the SQL gets " where A=1".
              // With a non-empty fragment it gets " and A=1".
              if( SqlText[i].length() == 0)
                SQL.append( " where ");
              else
                SQL.append( " and ");
              SQL.append( AddWC);
            }
          }
        }
      }
      SQLStmt.set( new IDVariant( SQL.toString()));
    }
  }

  public void InternalValidate( int Reason, IDVariant bError) {
    MDOInit.InternalValidate( this, Reason, bError);
  }

  // Convert a property access to a DBase Expression
  public String GetDBExpr( int PropIdx) {
    return super.GetDBExpr( PropIdx);
  }

  public static DiagramController CreateDiagramController() {
    return CreateDiagramController( null, null);
  }

  public static DiagramController CreateDiagramController( Object mainfrm, Object imdb) {
    return CreateDiagramController( mainfrm, imdb, null);
  }

  public static DiagramController CreateDiagramController( Object mainfrm, Object imdb, Object mainfrmCF) {
    DiagramController newobj = null;
    // Without a class name set through SetClassName, the class is built directly. Otherwise the
    // factory name is resolved through the application.
    if( ClassName == null) {
      newobj = new DiagramController( (MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
    }
    else {
      // Fall back to the class factory main frame
      if( mainfrm == null)
        mainfrm = mainfrmCF;
      // If neither mainfrm nor mainfrmCF is given, no object is created and the method returns
      // null.
      if( mainfrm != null) {
        IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
        if( ClassName.lastIndexOf('.') == -1)
          newobj = (DiagramController) app.CreateDocument( ClassName);
        else {
          // Example: "Comp.Sub.MyCtrl" becomes the namespace "Comp.Sub" and the class "MyCtrl",
          // which is created by that component.
          String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace( CompNameSpace);
          if( cmp != null)
            newobj = (DiagramController) cmp.CreateDocument( ClassName.substring(ClassName.lastIndexOf('.')+1));
          else {
            // When the component is missing, a message and the class name are logged, and the
            // method returns null.
            app.getDTTObj().AddMsg( 1, "", 191, "CreateDiagramController", "Can't find component " + CompNameSpace + " while handling DiagramController class factory");
            app.getDTTObj().AddParameter( "", "", "ClassName", ClassName);
          }
        }
      }
    }
    return newobj;
  }

  synchronized static public void SetClassName( String cn) {
    ClassName = cn;
  }

  static public void SetPropertyConcept( IDVariant PropIdx, IDVariant Concept) {
    DOMDObj MD = GetDOMD_DiagramController();
    DOMDProp MPR = MD.GetProp( PropIdx.intValue());
    // Locks the shared property descriptor, because the static descriptor is shared by every
    // instance.
    synchronized( MPR) {
      MPR.Concept = Concept.stringValue();
    }
  }

  // Show the selected view
  public WebForm Show( int OpenAs) { 
   DOMDObj MD = GetMD();
   IDVariant className = new IDVariant( MD.FormName);
   // OnShow may change the form name, and an empty result means no form is opened and the method
   // returns null.
   OnShow( className);
   if( className.stringValue().length() > 0)
     return WebForm.NewInstance( (WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), className.stringValue(), OpenAs, this);
   return null;
  
  }

  public static boolean IsMyInstance( Object obj) {
    return (obj instanceof DiagramController);
  }

  /**
  * Returns the class name of this document. <br>
  * When FullName is false and the class has a package prefix,
  * the package prefix is stripped off.
  */
  public static String GetClassName( boolean FullName) {
    // FullName gives "Norriro.DiagramController". Otherwise the package length plus one for the
    // dot is cut off, giving "DiagramController".
    return (FullName ? 
        DiagramController.class.getName() : 
        (
         Glb.ClassWithPackage( DiagramController.class)
         ? 
         DiagramController.class.getName().substring( DiagramController.class.getPackage().getName().length() + 1) : 
         DiagramController.class.getName()
         )
    );
  }

  /**
	 * Create diagram controller instance. <br> 
	 * Arguments: <br> parentForm -&gt; form hosting the controller<br> MainFrm -&gt; Main Form (context parameter)<br> IMDB -&gt; Main database (context parameter)<br> 
	 */
	public static DiagramController create(WebForm parentForm, MyWebEntryPoint MainFrm, IMDBObj IMDB){
		 try {
			  
					// create new diagram controller instance
					DiagramController controller = null;
					controller = new DiagramController(MainFrm, IMDB);
					 
					// init diagram controller instance
					controller.Init();
						 
					// The hosting form is recorded only after Init succeeds.
					controller.storeFormIndex(parentForm);
					 
					// return controller
					return controller;
		  
		} catch(Exception e) {
			// Errors are reported through the main frame passed in, and the caller gets null.
			MainFrm.ErrObj.ProcError("DiagramController", "create", e);
			return null;
		}
	
	}
	
	
	
	/**
	 * Set diagram configuration. <br> 
	 * Arguments: configuration-&gt; Setup for diagram control.<br> 
	 */
	public int setConfiguration(DiagramConfiguration configuration){
		try {
			
			  // set configuration
			  CONFIGURATIO = DIAGRACONFIG = configuration;
			  
			  // return SUCCESS
			  return 0;
		  
		  } catch (Exception e) {
			  MainFrm.ErrObj.ProcError( "DiagramController", "setConfiguration", e);
			  return -1 ;
		  }
		
	}
	
	
	/**
	 * Update diagram content. <br> 
	 * Arguments: content-&gt; diagram content to set
	 */
	public int updateDiagramContent(DiagramContent content){
		   try {
			   
				   // pass the content to the current configuration
				   DiagramConfiguration configuration = null;
				   // Uses CONFIGURATIO, so setConfiguration must come first. Without it the call
				   // fails and returns -1.
				   configuration = (DiagramConfiguration) CONFIGURATIO;
				   configuration.setContent(content);
				   
				   // return SUCCESS
			       return 0;
		   }
		   catch (Exception e) {
			  MainFrm.ErrObj.ProcError( "DiagramController", "updateDiagramContent", e);
			  // return FAIL
			  return -1;
		   }
		
	}
	
	
	/**
	 * Get diagram content. <br> 
	 */
	public IDVariant getContent(){
		  try {
			  
			  // return content
			  DiagramConfiguration configuration = null;
			  configuration = (DiagramConfiguration) CONFIGURATIO;
			  return configuration.getDiagramContent();
		   } catch(Exception e) {
			  MainFrm.ErrObj.ProcError("DiagramController", "getContent", e);
			  // On failure an empty IDVariant is returned instead of null.
			  return new IDVariant();
		   }
		
		
	}

}
