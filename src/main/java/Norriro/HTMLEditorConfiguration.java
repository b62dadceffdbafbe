/*
 * Holds the settings of an HTML editor (HTML value, height, property index, read-only flag) as a
 * framework document whose four properties sit in an index-addressed variant array, plus an Origin
 * document reference kept in a plain field. A shared metadata object, built once on demand,
 * describes these properties, and its indices match the HTMLEDITCONF constants and the dispatch in
 * SetPropByIndex and GetOtherPropByIndex. Instances come from the static class factory, which
 * builds directly or asks the application or a named component, or from create, which binds the
 * main frame, runs Init and then copies the HTML value out of the origin document. SetMainFrm is
 * where the value array is first allocated and where collections are bound to the frame and
 * in-memory database.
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

public class HTMLEditorConfiguration extends DxConfiguration
{
  /**
   * Set once by SetMainFrm and never replaced afterwards; the helper getters below return null
   * while it is unset.
   */
  private MyWebEntryPoint MainFrm;

  /**
   * Replaced whenever SetMainFrm sees a larger in-memory database, so it can change after MainFrm
   * is fixed.
   */
  private IMDBObj IMDB;

  // Class Factory
  private static String ClassName = null;

  // Attributes
  public static int HTMLEDITCONF_HTMLVALUE   = 1;
  public static int HTMLEDITCONF_HEIGHT   = 2;
  public static int HTMLEDITCONF_HTMLPROPINDE   = 3;
  public static int HTMLEDITCONF_READONLY   = 4;
  /**
   * The value array gets MAX_VARS + BASE_VARS slots, so adding a property means raising this count
   * along with the metadata and SetPropByIndex.
   */
  public static int MAX_VARS =   4;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS =  0;

  /**
   * Kept outside the variant array and exposed to the framework as "other property" index 1
   * through GetOtherPropByIndex and SetOtherPropByIndex.
   */
  public IDDocument ORIGIN = null;
  
  public IDVariant getHTMLVALUE() { return GetPropDirect( HTMLEDITCONF_HTMLVALUE);  }
  public void setHTMLVALUE(IDVariant NewValue )  { ChangePropDirect( HTMLEDITCONF_HTMLVALUE, NewValue, false );  }
  public IDVariant getHEIGHT() { return GetPropDirect( HTMLEDITCONF_HEIGHT);  }
  public void setHEIGHT(IDVariant NewValue )  { ChangePropDirect( HTMLEDITCONF_HEIGHT, NewValue, false );  }
  public IDVariant getHTMLPROPINDE() { return GetPropDirect( HTMLEDITCONF_HTMLPROPINDE);  }
  public void setHTMLPROPINDE(IDVariant NewValue )  { ChangePropDirect( HTMLEDITCONF_HTMLPROPINDE, NewValue, false );  }
  public IDVariant getREADONLY() { return GetPropDirect( HTMLEDITCONF_READONLY);  }
  public void setREADONLY(IDVariant NewValue )  { ChangePropDirect( HTMLEDITCONF_READONLY, NewValue, false );  }

  public static void ImdbInit(IMDBObj IMDB) {}

  // Constructors
  public HTMLEditorConfiguration() {}

  public HTMLEditorConfiguration( MyWebEntryPoint w, IMDBObj imdb )
  {
    if ( w != null )
      SetMainFrm( w, imdb );
  }

  @Override
  public void SetMainFrm( Object mainfrm, Object imdb )
  {
    // A new database only counts as a change if there was none before or the new one is bigger;
    // with a current DBSize of 3, a database of size 5 rebinds but one of size 2 is ignored once
    // MainFrm is set.
    boolean IMDBChanged = imdb != null && ( IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize() );
    if ( MainFrm == null || IMDBChanged )
    {
      // The main frame is kept from the first call; later calls can only swap the database.
      if ( MainFrm == null )
        MainFrm = ( MyWebEntryPoint )mainfrm;
      IMDB = ( IMDBObj )imdb;

      // allocate the property values on first use
      if (aVars == null)
      {
        // Allocated only on the first binding, so a rebind keeps property values already stored.
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize( this );
      } 		//if (aVars == null)

      //Pass MainFrm to the collections
      DOMDObj MD = GetMD();
      // Collection indices are 1-based, running from 1 through GetNumColl inclusive.
      for(int i = 1;i <= MD.GetNumColl();i++)
      {
        IDCollection c = GetCollByIndex( i);
        c.set_MainFrm(MainFrm); 
        c.set_imdb(imdb); 
      }	//for(int i = 1;i <= MD.GetNumColl();i++)

      // The base class is told last, after this object's own state and collections are bound.
      super.SetMainFrm( mainfrm, imdb );
    } 	//if (MainFrm=null || IMDBChanged)
  } 	//public void SetMainFrm(Object mainfrm,Object imdb)

  @Override
  public Object GetMainFrm()
  {
    return MainFrm;
  }

  @Override
  public IDDocHelper GetDocHelper()
  {
    if ( MainFrm != null )
      return MainFrm.DocHelper;
    return null;
  }

  @Override
  public Object GetIMDB()
  {
    return IMDB;
  }

  @Override
  public void RefreshUI()
  {
    if ( MainFrm != null )
    	MainFrm.set_RefreshUI(true);
  }

  @Override
  public LinkedList GetModifiedList()
  {
    if ( MainFrm != null )
      return MainFrm.DOModifiedList;
    else
      return null;
  }

  @Override
  public HashMap GetSchemaCache()
  {
    if ( MainFrm != null )
      return MainFrm.SchemaCache;
    else
      return null;
  }

  @Override
  public IDConnection GetDBObj( boolean Open )
  {
    return super.GetDBObj( Open );
  }

  private static DOMDObj MDOHTMLEditorConfiguration = null;
  /**
   * Synchronized so that concurrent first calls build only one metadata object; every instance
   * then shares it.
   */
  public static synchronized DOMDObj GetDOMD_HTMLEditorConfiguration()
  {
    if ( MDOHTMLEditorConfiguration != null )
      return MDOHTMLEditorConfiguration;

    MDOHTMLEditorConfiguration = new DOMDObj();
    MDOHTMLEditorConfiguration.ObjTag = "HTMLEditorConfiguration";
    MDOHTMLEditorConfiguration.ObjGUID = "104B3A8D-224C-449B-9713-340B3C0DC713";
    MDOHTMLEditorConfiguration.UIName = "HTML Editor Configuration";
    MDOHTMLEditorConfiguration.Services = 0;
    MDOHTMLEditorConfiguration.BaseProps = 0;
    MDOHTMLEditorConfiguration.BaseOtherProps = 0;
    MDOHTMLEditorConfiguration.BaseColls = 0;

    // Dependency to BaseMD
    try { MDOHTMLEditorConfiguration.BaseMD = MyMDOInit.GetMetaData( "DxConfiguration" ); } catch( Exception e ){};

    DOMDProp MDP;
    // Four indexed properties (1 to 4, matching the HTMLEDITCONF constants) and one other property
    // (ORIGIN) are declared; the counts must agree with the SetProp and SetOtherProp calls below.
    MDOHTMLEditorConfiguration.SetNumProp(4);
    MDOHTMLEditorConfiguration.SetNumOtherProp(1);
    MDP = new DOMDProp();
    // The property is registered before its fields are filled in; this works because the metadata
    // holds the same object that is then modified.
    MDOHTMLEditorConfiguration.SetProp(1, MDP);
    MDP.Index = 1;
    MDP.ObjTag = "HTMLVALUE";
    MDP.Name = "HtmlValue";
    MDP.UIName = "Html Value";
    MDP.GUID = "35095F82-D68B-4759-9A14-F848060C5E64";
    MDP.DataType = 5;
    MDP.MaxLength = Integer.MAX_VALUE;
    MDP.vScale = 0;
    MDP = new DOMDProp();
    MDOHTMLEditorConfiguration.SetProp(2, MDP);
    MDP.Index = 2;
    MDP.ObjTag = "HEIGHT";
    MDP.Name = "Height";
    MDP.UIName = "Height";
    MDP.GUID = "7067AB08-7193-4A68-9DFE-62FFE38715C8";
    MDP.DataType = 1;
    MDP.MaxLength = 9;
    MDP.vScale = 0;
    MDP = new DOMDProp();
    MDOHTMLEditorConfiguration.SetOtherProp(1, MDP);
    MDP.Index = 1;
    MDP.ObjTag = "ORIGIN";
    MDP.Name = "Origin";
    MDP.UIName = "Origin";
    MDP.GUID = "CD15D55E-D911-49D7-A3F6-E59054B6577E";
    MDP.DataType = 13;
    MDP.DataTypeName = "IDDocument";
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    MDP = new DOMDProp();
    MDOHTMLEditorConfiguration.SetProp(3, MDP);
    MDP.Index = 3;
    MDP.ObjTag = "HTMLPROPINDE";
    MDP.Name = "HtmlPropertyIndex";
    MDP.UIName = "Html Property Index";
    MDP.GUID = "7DF5B869-4A69-4371-8EB5-BC57761FDA79";
    MDP.DataType = 1;
    MDP.MaxLength = 9;
    MDP.vScale = 0;
    MDP = new DOMDProp();
    MDOHTMLEditorConfiguration.SetProp(4, MDP);
    MDP.Index = 4;
    MDP.ObjTag = "READONLY";
    MDP.Name = "ReadOnly";
    MDP.UIName = "Read Only";
    MDP.GUID = "ACAD34B9-5B4E-4BB0-BB4A-1B717C4850CF";
    MDP.DataType = 11;
    MDP.MaxLength = 9;
    MDP.vScale = 0;

    // No collections are declared here.
    MDOHTMLEditorConfiguration.SetNumColl( 0 );
    return MDOHTMLEditorConfiguration;
  }

  @Override
  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_HTMLEditorConfiguration();
    // Runs on every call, so each caller gets the shared metadata prepared against its own main
    // frame.
    IOTConnector.InitMetadata( GetMainFrm(), md );
    return md;
  }

  @Override
  public DOMDObj GetMD( String ClassName )
  {
    try
    {
      return MyMDOInit.GetMetaData( ClassName );
    }
    catch( Exception e )
    {
      System.err.println( "[HTMLEditorConfiguration.GetMD] Exception while computing MetaData: " + e );
      return null;
    }
  }

  @Override
  public IDDocument CreateDocument( String ClassName )
  {
    try
    {
      IDDocument d = MyMDOInit.CreateDocument( ClassName );
      // The local factory is tried first; the entry point's factory is used only when it returns
      // null and a main frame exists.
      if ( d == null && MainFrm != null )
        d = MainFrm.CreateDocument( ClassName ); // fall back to the entry point's class factory
      // The new document shares this object's main frame and database.
      d.SetMainFrm( MainFrm, IMDB );
      return d;
    }
    catch( Exception e )
    {
      // Any exception, including one from a document that neither factory produced, is printed to
      // standard error and turned into a null result.
      System.err.println( "[HTMLEditorConfiguration.CreateDocument] Exception while creating document: " + e );
      return null;
    }
  }

  @Override
  public void InitDefaults()
  {
    super.InitDefaults();
  }

  @Override
  public void Init() throws Exception
  {
    // Defaults are applied before the framework-level initialisation.
    InitDefaults();
    MDOInit.Init( this );
  }

  /**
   * Indices 1 to 4 go to the typed setters; any other index is passed to the base class.
   */
  @Override
  public void SetPropByIndex( int Idx, IDVariant NewValue )
  {
    // Table properties
    if( Idx == HTMLEDITCONF_HTMLVALUE )
      setHTMLVALUE( NewValue );
    else if( Idx == HTMLEDITCONF_HEIGHT )
      setHEIGHT( NewValue );
    else if( Idx == HTMLEDITCONF_HTMLPROPINDE )
      setHTMLPROPINDE( NewValue );
    else if( Idx == HTMLEDITCONF_READONLY )
      setREADONLY( NewValue );

    else
      super.SetPropByIndex( Idx, NewValue );
  }

  @Override
  public Object GetOtherPropByIndex( int Idx )
  {
    switch ( Idx )
    {
      case 1:
        return ORIGIN;

      default:
        return super.GetOtherPropByIndex( Idx );
    }
  }

  @Override
  public void SetOtherPropByIndex( int Idx, Object NewValue )
  {
    switch ( Idx )
    {
      case 1:
        // A value that is not an IDDocument throws ClassCastException here.
        ORIGIN = ( IDDocument )NewValue;
        break;

      default:
        break;
    }
    // Unlike the getter, which only falls back to the base class for unknown indices, every index
    // is also forwarded to the base class after being stored locally.
    super.SetOtherPropByIndex( Idx, NewValue );
  }

  @Override
  public IDCollection GetCollByIndex( int Idx )
  {
    return super.GetCollByIndex( Idx );
  }

  @Override
  public void GetMasterQuery( String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment )
  {
    super.GetMasterQuery( SqlText, MasterTableAlias, ColAssignment );
  }

  @Override
  public void GetValueSource( IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc )
  {
    String[] SqlText = new String[6];
    if( SqlText[0] == null )
    {
      super.GetValueSource( SQLStmt, ColAssignment, Coll, DummyDoc );
      return;
    }

    StringBuffer SQL = new StringBuffer();
    for( int i = 0;i < 6; i++ )
    {
      if( SqlText[i] != null )
      {
        SQL.append( SqlText[i] );
        if( i == 2 ) // let the document add its own where clause
        {
          IDVariant AddWC = new IDVariant();
          DummyDoc.OnSQLQuery( new IDVariant( SQL.toString() ), new IDVariant( 2L ), AddWC );
          if( AddWC.stringValue().length() > 0 )
          {
            if( SqlText[i].length() == 0 )
              SQL.append( " where " );
            else
              SQL.append( " and " );
            SQL.append( AddWC );
          }
        }
      }
    }
    SQLStmt.set( new IDVariant( SQL.toString() ) );
  }

  @Override
  public void InternalValidate( int Reason, IDVariant bError )
  {
    MDOInit.InternalValidate( this, Reason, bError );
  }

  @Override
  public String GetDBExpr( int PropIdx )
  {
    return super.GetDBExpr( PropIdx );
  }

  //============================================================================================
  // Class Factory for Entire Document ======================================================
  //============================================================================================
  public static HTMLEditorConfiguration CreateHTMLEditorConfiguration()
  {
    return CreateHTMLEditorConfiguration( null, null );
  }

  /**
   * Delegates with no class-factory frame.
   */
  public static HTMLEditorConfiguration CreateHTMLEditorConfiguration( Object mainfrm, Object imdb )
  {
    return CreateHTMLEditorConfiguration( mainfrm, imdb, null );
  }

  // Main ClassFactory
  public static HTMLEditorConfiguration CreateHTMLEditorConfiguration( Object mainfrm, Object imdb, Object mainfrmCF )
  {
    HTMLEditorConfiguration newobj = null;
    // With no override class name registered, the object is built directly with the given frame
    // and database.
    if ( ClassName == null )
      newobj = new HTMLEditorConfiguration( ( MyWebEntryPoint )mainfrm, ( IMDBObj )imdb );
    else
    {
      // The factory frame is only a fallback; if both frames are null, nothing is created and null
      // is returned.
      if ( mainfrm == null )
        mainfrm = mainfrmCF;
      if ( mainfrm != null )
      {
        IWebEntryPoint app = ( ( IWebEntryPoint )mainfrm ).GetApplication();
        // A name without a dot is created by the application; a dotted name such as "Comp.Doc" is
        // split into component namespace "Comp" and document name "Doc".
        if ( ClassName.lastIndexOf( '.' ) == -1 )
          newobj = ( HTMLEditorConfiguration )app.CreateDocument( ClassName );
        else
        {
          String CompNameSpace = ClassName.substring( 0, ClassName.lastIndexOf( '.' ) );
          WebEntryPoint cmp = app.GetCompFromNameSpace( CompNameSpace );
          if ( cmp != null )
            newobj = ( HTMLEditorConfiguration )cmp.CreateDocument( ClassName.substring( ClassName.lastIndexOf( '.' ) + 1 ) );
          else
          {
            // A missing component is recorded as a message with the class name as a parameter, and
            // the factory returns null.
            app.getDTTObj().AddMsg( 1, "", 191, "CreateHTMLEditorConfiguration", "Can't find component " + CompNameSpace
                                                                                                       + " while handling HTMLEditorConfiguration class factory" );
            app.getDTTObj().AddParameter( "", "", "ClassName", ClassName );
          }
        }
      }
    }
    return newobj;
  }

  /**
   * Switches every later call of the main class factory to the named class; passing null restores
   * direct construction.
   */
  public synchronized static void SetClassName( String cn )
  {
    ClassName = cn;
  }

  //============================================================================================
  // Methods of Entire Document. These Methods are available in each class Factory ========
  //============================================================================================
  public static void SetPropertyConcept( IDVariant PropIdx, IDVariant Concept )
  {
    // search MainClass
    DOMDObj MD = GetDOMD_HTMLEditorConfiguration();
    // PropIdx is a 1-based property index into the shared metadata, so the new concept affects
    // every instance of this class.
    DOMDProp MPR = MD.GetProp( PropIdx.intValue() );

    // Alter Object
    synchronized( MPR )
    {
      MPR.Concept = Concept.stringValue();
    }
  }

  //============================================================================================
  // Other Methods =============================================================================
  //============================================================================================
  @Override
  public WebForm Show( int OpenAs )
  {
    // get form to show
    DOMDObj MD = GetMD();
    IDVariant ClassName = new IDVariant( MD.FormName );
    // OnShow may replace the form name; an empty name afterwards means no form is opened and null
    // is returned.
    OnShow( ClassName );
    if ( ClassName.stringValue().length() > 0 )
    {
      return WebForm.NewInstance( ( WebEntryPoint )GetMainFrm(), ( IMDBObj )GetIMDB(), ClassName.stringValue(), OpenAs, this );
    }
    else
      return null;
  }

  public static boolean IsMyInstance( Object obj )
  {
    return obj instanceof HTMLEditorConfiguration;
  }

  public static String GetClassName( boolean FullName )
  {
    // With FullName false and a package present, the package prefix and its dot are cut off, so
    // "Norriro.HTMLEditorConfiguration" becomes "HTMLEditorConfiguration".
    return FullName ? HTMLEditorConfiguration.class.getName() :
    	 Glb.ClassWithPackage( HTMLEditorConfiguration.class ) ?
         HTMLEditorConfiguration.class.getName().substring(
           HTMLEditorConfiguration.class.getPackage().getName().length() + 1 ) :
         HTMLEditorConfiguration.class.getName();
  }
  
  public static HTMLEditorConfiguration create(IDVariant height, IDDocument origin, IDVariant htmlPropertyIndex, IDVariant readOnly, MyWebEntryPoint MainFrm, IMDBObj IMDB ) {
            try {
            HTMLEditorConfiguration v_CONFIGURATIO = null;


            v_CONFIGURATIO = new HTMLEditorConfiguration(MainFrm, IMDB);
            // Init runs before the arguments are applied, so the values below are not overwritten
            // by defaults.
            v_CONFIGURATIO.Init();



            // Each argument is wrapped in a new IDVariant rather than stored as passed.
            v_CONFIGURATIO.setHEIGHT(new IDVariant(height));
            v_CONFIGURATIO.setREADONLY(new IDVariant(readOnly));
            // ORIGIN and the property index must be set before the next call, which reads the HTML
            // value from the origin at that index.
            v_CONFIGURATIO.ORIGIN = origin;
            v_CONFIGURATIO.setHTMLPROPINDE(new IDVariant(htmlPropertyIndex));
            // A null origin throws here, and the catch block reports the error and returns null.
            v_CONFIGURATIO.setHTMLVALUE(v_CONFIGURATIO.ORIGIN.GetPropByIndex(htmlPropertyIndex.intValue()));
            return v_CONFIGURATIO;
        } catch (Exception _e) {
            // Errors are handed to the main frame's error object, and null is returned to the
            // caller.
            MainFrm.ErrObj.ProcError("HTMLEditorConfiguration", "create", _e);
            return null;
        }
    }

  
  @Override
  public IDMap toJson() {
    try {
        IDMap v_CONFIGURATIO = null;


        v_CONFIGURATIO = new IDMap();
        // Only height, value and readOnly are emitted; the property index and the origin document
        // are left out of the map.
        v_CONFIGURATIO.set_Value(new IDVariant("height"), getHEIGHT());
        v_CONFIGURATIO.set_Value(new IDVariant("value"), getHTMLVALUE());
        v_CONFIGURATIO.set_Value(new IDVariant("readOnly"), getREADONLY());
        return v_CONFIGURATIO;
    } catch (Exception _e) {
        MainFrm.ErrObj.ProcError("HTMLEditorConfiguration", "toJson", _e);
        return null;
    }
  } 
  
}
