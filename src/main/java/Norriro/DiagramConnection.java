package Norriro;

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

public class DiagramConnection extends IDDocument {
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	private static String ClassName = null;

	// property indexes
	public static int DIAGRACONNEC_ID                                      = 1;
	public static int DIAGRACONNEC_FROMID                                  = 2;
	public static int DIAGRACONNEC_TOID                                    = 3;
	public static int DIAGRACONNEC_TEXT                                    = 4;
	public static int DIAGRACONNEC_FROMPOININDE                            = 5;
	public static int DIAGRACONNEC_TOPOINTINDEX                            = 6;
	public static int MAX_VARS                                             = 6;
	public static int BASE_VARS                                            = 0;
	public static int BASE_COLLS                                           = 0;
	private static DOMDObj MDODiagramConnection; //pointer to statically allocated memory //
	public IDVariant getID(){
		return GetPropDirect(DIAGRACONNEC_ID);}
	public void setID(IDVariant NewValue){
		ChangePropDirect(DIAGRACONNEC_ID, NewValue, false);
	}
	public IDVariant getFROMID(){
		return GetPropDirect(DIAGRACONNEC_FROMID);}
	public void setFROMID(IDVariant NewValue){
		ChangePropDirect(DIAGRACONNEC_FROMID, NewValue, false);
	}
	public IDVariant getTOID(){
		return GetPropDirect(DIAGRACONNEC_TOID);}
	public void setTOID(IDVariant NewValue){
		ChangePropDirect(DIAGRACONNEC_TOID, NewValue, false);
	}
	public IDVariant getTEXT(){
		return GetPropDirect(DIAGRACONNEC_TEXT);}
	public void setTEXT(IDVariant NewValue){
		ChangePropDirect(DIAGRACONNEC_TEXT, NewValue, false);
	}
	public IDVariant getFROMPOININDE(){
		return GetPropDirect(DIAGRACONNEC_FROMPOININDE);}
	public void setFROMPOININDE(IDVariant NewValue){
		ChangePropDirect(DIAGRACONNEC_FROMPOININDE, NewValue, false);
	}
	public IDVariant getTOPOINTINDEX(){
		return GetPropDirect(DIAGRACONNEC_TOPOINTINDEX);}
	public void setTOPOINTINDEX(IDVariant NewValue){
		ChangePropDirect(DIAGRACONNEC_TOPOINTINDEX, NewValue, false);
	}
	public static void ImdbInit(IMDBObj IMDB){
	}
	/// Default constructor
	public DiagramConnection(){
		super();
	}
	/**
	* Constructor that sets MainFrm and IMDB
	*
	* @param w is MainFrm component
	* @param imdb in-memory DB object which enter in scope for this dataobject
	*/
	public DiagramConnection(MyWebEntryPoint w, IMDBObj imdb){
		super();
		// A null entry point leaves MainFrm, IMDB and the value array unset until SetMainFrm is
		// called.
		if(w != null){
			SetMainFrm(w, imdb);
		}
	}
		/**
	* set environment for data processing
	*
	* @param mainfrm is MainFrm component
	* @param imdb is In-Memory Data Base to use
	*/
	public void SetMainFrm(Object mainfrm, Object imdb){
		// IMDBChanged is true only when a non-null imdb arrives and either none is held yet or the
		// new one is larger by DBSize; for example, with the current size at 10, an imdb of size 8
		// is ignored, while one of size 12 replaces it.
		boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
		if(MainFrm == null || IMDBChanged){
			// MainFrm is taken only on the first effective call; later calls may swap IMDB but
			// never MainFrm.
			if(MainFrm == null){
			MainFrm = (MyWebEntryPoint)mainfrm;
			}
			IMDB = (IMDBObj)imdb;
			// The value array and MyMDOInit.Initialize run once per instance, on the first call
			// that gets past the check above; it holds MAX_VARS + BASE_VARS = 6 slots.
			if(aVars == null){
				aVars = new IDVariant[(MAX_VARS + BASE_VARS)];
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();
			// Collection indexes start at 1; since the metadata sets zero collections, this loop
			// never runs for this class.
			for(int i = 1; i <= MD.GetNumColl(); i++){

				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			// The base class receives the environment only after the local fields and collections
			// are updated.
			super.SetMainFrm(mainfrm, imdb);
		}
	}
		/**
	* get current MainFrm
	*
	* @return MainFrm object
	*/
	public Object GetMainFrm(){
		return MainFrm;
	}
	/**
	 * Retrieves DocHelper defined in WebEntryPoint
	 */
	public IDDocHelper GetDocHelper(){
		// Each helper returns null when no entry point has been set.
		if(MainFrm != null){
			return (MainFrm).DocHelper;
		}
		return null;
	}
	/**
		* get current IMDB
	*
	* @return IMDB object
	*/
	public Object GetIMDB(){
		return IMDB;
	}
	/**
	 * Set WebEntryPoint.RefreshUI to true
	 */
	public void RefreshUI(){
		if(MainFrm != null){
			MainFrm.set_RefreshUI(true);
		}
	}
	/**
	 * Retrieves DOModifiedList defined in WebEntryPoint
	 */
	public java.util.LinkedList GetModifiedList(){
		if(MainFrm != null){
			return MainFrm.DOModifiedList;
		}
		return null;
	}
	/**
	 * Retrieves SchemaCache defined in WebEntryPoint
	 */
	public java.util.HashMap GetSchemaCache(){
		if(MainFrm != null){
			return MainFrm.SchemaCache;
		}
		return null;
	}
	/**
	* if there is connection to DB, return its IDConnection object
	*
	* @param Open if necessary, opens connection in transactional mode
	* @return appropriate IDConnection object
	*/
	public IDConnection GetDBObj(boolean Open){
		return super.GetDBObj(Open);
	}
	/**
	* Initialize and return static global variable with data for WebMetaData(MDO) for this class
	*
	* @return WebMetaData(MDO) instance (static singleton)
	*/
	synchronized public static DOMDObj GetDOMD_DiagramConnection(){
		// Lazily built shared metadata. The method is synchronized, so a second caller waits until
		// all six properties are set and never sees a half-filled object.
		if(MDODiagramConnection != null){
			return MDODiagramConnection;
		}
		DOMDObj MD;
		DOMDProp MDP;
		MDODiagramConnection = new DOMDObj();
		MD = MDODiagramConnection;
		MD.ObjTag = "DiagramConnection";
		MD.ObjGUID = "37C7AF3D-6CF1-42E6-81C7-4FD3F06AFB80";
		MD.UIName = "Diagram Connection";
		MD.Services = 0;
		MD.BaseProps = 0;
		MD.BaseOtherProps = 0;
		MD.BaseColls = 0;
			// The count and every SetProp index must match the DIAGRACONNEC_* constants and
			// MAX_VARS, because the accessors and SetPropByIndex address properties by these
			// numbers.
			MD.SetNumProp(6);
			MD.SetNumOtherProp(0);
		MDP = new DOMDProp();
		MD.SetProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "ID";
		MDP.Name = "Id";
		MDP.UIName = "Id";
		MDP.GUID = "88E2678A-DE5C-45B7-A115-974283DE5213";
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP = new DOMDProp();
		MD.SetProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "FROMID";
		MDP.Name = "Fromid";
		MDP.UIName = "Fromid";
		MDP.GUID = "0514A4C0-DF70-41B3-8E27-7EC3A9D8188B";
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP = new DOMDProp();
		MD.SetProp(3, MDP);
		MDP.Index = 3;
		MDP.ObjTag = "TOID";
		MDP.Name = "Toid";
		MDP.UIName = "Toid";
		MDP.GUID = "5C39643C-B268-4237-AF6F-62C318D17862";
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP = new DOMDProp();
		MD.SetProp(4, MDP);
		MDP.Index = 4;
		MDP.ObjTag = "TEXT";
		MDP.Name = "Text";
		MDP.UIName = "Text";
		MDP.GUID = "474113E6-2B2C-4030-86A5-70A43D6A65F9";
		MDP.DataType = 5;
		MDP.MaxLength = 50;
		MDP.vScale = 0;
		MDP = new DOMDProp();
		MD.SetProp(5, MDP);
		MDP.Index = 5;
		MDP.ObjTag = "FROMPOININDE";
		MDP.Name = "FromPointIndex";
		MDP.UIName = "From Point Index";
		MDP.GUID = "B65C9BFA-F5AC-4E74-9A07-B2C5E8433C90";
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP = new DOMDProp();
		MD.SetProp(6, MDP);
		MDP.Index = 6;
		MDP.ObjTag = "TOPOINTINDEX";
		MDP.Name = "ToPointIndex";
		MDP.UIName = "To Point Index";
		MDP.GUID = "FDD4EDF3-80BD-44E2-B591-75655A052F12";
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MD.SetNumColl(0);
		return MDODiagramConnection ;
	}
	/**
	* Returns Web-MetaData(MDO) instance for this class
	*
	* @return MDO
	*/
	public DOMDObj GetMD(){
		DOMDObj md = GetDOMD_DiagramConnection();
		// Runs on every GetMD call, including when MainFrm is still null.
		IOTConnector.InitMetadata(GetMainFrm(), md);

		return md;
	}
	/**
	* Returns Web-MetaData(MDO) instance for the supplied class
	*
	* @param ClassName is either DDOM object-name or full-qualified class name
	* @return MDO
	*/
	public DOMDObj GetMD(String ClassName){
		try{
			return MyMDOInit.GetMetaData(ClassName);
		}catch(Exception e){
			// Metadata lookup failures are printed to stderr and yield null.
			System.err.println("[DiagramConnection.GetMD] Exception while computing MetaData: " +e);
			return null;
		}
	}
	/**
	* create DDO Object given the ClassName
	*
	* @param ClassName is either DDOM object-name or full-qualified class name
	* @return created document
	*/
	public IDDocument CreateDocument(String ClassName){
		try{
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			// The entry point's factory is tried only when the local factory returns null and
			// MainFrm is set. If neither produces a document, the call on d throws, and the catch
			// returns null.
			if(d == null && MainFrm != null){
				d = (MainFrm).CreateDocument(ClassName);
			}
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		}catch(Exception e){
			System.err.println("[DiagramConnection.CreateDocument] Exception while creating document: " +e);
			return null;
		}
	}
	public void InitDefaults(){
		super.InitDefaults();
	}
	/**
	* Init values for current DDO object
	*
	* @throws Exception errors from Init
	*/
	public void Init()throws Exception{
		// Defaults are applied before MDOInit.Init, so values set by Init are not overwritten by
		// defaults.
		InitDefaults();
		MDOInit.Init(this);
	}
	/**
	* Assigns IDVariant based on its index
	*
	* @param Idx property index
	* @param NewValue value to assign
	*/
	public void SetPropByIndex(int Idx, IDVariant NewValue){
		// Indexes outside 1..6 are passed on to the base class.
		if(Idx == DIAGRACONNEC_ID){
			setID(NewValue);
		}
		else if(Idx == DIAGRACONNEC_FROMID){
			setFROMID(NewValue);
		}
		else if(Idx == DIAGRACONNEC_TOID){
			setTOID(NewValue);
		}
		else if(Idx == DIAGRACONNEC_TEXT){
			setTEXT(NewValue);
		}
		else if(Idx == DIAGRACONNEC_FROMPOININDE){
			setFROMPOININDE(NewValue);
		}
		else if(Idx == DIAGRACONNEC_TOPOINTINDEX){
			setTOPOINTINDEX(NewValue);
		}
		else{
		super.SetPropByIndex(Idx, NewValue);
		}
	}
	/**
	* returns Object value based on property index
	*
	* @return Object
	*/
	public Object GetOtherPropByIndex(int Idx){
		return super.GetOtherPropByIndex(Idx);
	}
	/**
	* Assigns Object based on property index
	*
	* @param Idx property index
	* @param NewValue Object to assign
	*/
	public void SetOtherPropByIndex(int Idx, Object NewValue){
		super.SetOtherPropByIndex(Idx, NewValue);
	}
	/**
	* returns collection value based on its index
	*
	* @param Idx property index
	* @return IDCollection
	*/
	public IDCollection GetCollByIndex(int Idx){
		return super.GetCollByIndex(Idx);
	}

	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias,
	java.util.LinkedList ColAssignment){}
	/**
	* computes the Master Query for this object. Can be overridden by user
	*  @param SQLStmt query to compute
	* @param ColAssignment  list of columns
	* @param Coll collection on which the query has to be computed
	* @param DummyDoc DDO object that provides the query
	*/
	public void GetValueSource(IDVariant SQLStmt, java.util.LinkedList ColAssignment,
	IDCollection Coll, IDDocument DummyDoc){
		String[] SqlText = new String[6];
		if(SqlText[0] == null){
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return ;
		}
		StringBuffer SQL = new StringBuffer();
		for(int i = 0; i < 6; i++){
			if(SqlText[i] != null){
				SQL.append(SqlText[i]);
				if(i == 2){
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
					if(AddWC.stringValue().length() > 0){
						if(SqlText[i].length() == 0){
							SQL.append(" where ");
						}
						else{
							SQL.append(" and ");
						}
						SQL.append(AddWC);
					}
				}
			}
		}
		SQLStmt.set(new IDVariant(SQL.toString()));
	}
	/**
	* internal DDO validation. Can be overridden by user.
	*
	* @param Reason object status on which the validation is fired
	* @param bError success/failure flag
	*/
	public void InternalValidate(int Reason, IDVariant bError){
		MDOInit.InternalValidate(this, Reason, bError);
	}
	/**
	* returns DB mapping info for this class.
	*
	* @param PropIdx Property index
	* @return string with DB mapping
	*/
	public String GetDBExpr(int PropIdx){
		// No property has a DB mapping; every index yields an empty string.
		return "";
	}
	/**
	* Creates an instance of the DiagramConnection DDObject
	*
	* return created DDObject
	*/
	public static DiagramConnection CreateDiagramConnection(){
		return CreateDiagramConnection(null, null);
	}
	/**
	* Creates an instance of the DiagramConnection DDObject
	*
	* @param mainfrm  Webentrypoint object
	* @param imdb in-memory DB object which enter in scope for this dataobject
	* return created DDObject
	*/
	public static DiagramConnection CreateDiagramConnection(Object mainfrm, Object imdb){
		return CreateDiagramConnection(mainfrm, imdb, null);
	}
	/**
	* Creates an instance of the DiagramConnection DDObject
	*
	* @param mainfrm  Webentrypoint object
	* @param imdb in-memory DB object which enter in scope for this dataobject
	* @param mainfrmCF Webentrypoint object from the Component Factory
	* return created DDObject
	*/
	public static DiagramConnection CreateDiagramConnection(Object mainfrm, Object imdb, Object mainfrmCF){
		DiagramConnection newobj = null;
		// With no ClassName registered, a plain DiagramConnection is built. Otherwise the
		// application's factory builds it, and the result is cast back to DiagramConnection.
		if(ClassName == null){
			newobj = new DiagramConnection((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		}
		else{
			// The component-factory entry point is used only when mainfrm is null. If both are
			// null while ClassName is set, the method returns null.
			if(mainfrm == null){
				mainfrm = mainfrmCF;
			}
			if(mainfrm != null){
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				// For a dotted name, the text before the last dot is the component namespace and
				// the text after it is the document name; for example, "Comp.Sub.Conn" becomes
				// namespace "Comp.Sub" and name "Conn".
				if(ClassName.lastIndexOf('.') == -1){
					newobj = (DiagramConnection)app.CreateDocument(ClassName);
				}
				else{
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if(cmp != null){
						newobj = (DiagramConnection)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					}
					else{
						// An unknown component is reported through the DTT object and the method
						// returns null.
						app.getDTTObj().AddMsg(1, "", 191, "CreateDiagramConnection", "Can't find component " + CompNameSpace + " while handling DiagramConnection class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}
	/*
	 * Sets the class name used by CreateDiagramConnection.
	 */
	synchronized public static void SetClassName(String cn){
		// This is a global, synchronized setting that affects every later CreateDiagramConnection
		// call.
		ClassName = cn;
	}
	/**
	* Sets the specifed property's concept
	*
	* @param PropIdx property index
	* @param Concept concepts  to assign to property
	*/
	static public void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept){
		DOMDObj MD = GetDOMD_DiagramConnection();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		// The property metadata is shared by every instance through the static singleton, so the
		// Concept write locks that property object.
		synchronized(MPR){
			MPR.Concept = Concept.stringValue();
		}
	}
	/// Show the first form in the Document's WebMetaData(MDO)
	public WebForm Show(int OpenAs){
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
		// OnShow may change the form name; an empty name means no form is opened and null is
		// returned.
		if(ClassName.stringValue().length() > 0){
	    	return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
		}
		else{
			return null;
		}
	}
	public static boolean IsMyInstance(Object obj){
		return obj instanceof DiagramConnection;
	}
	/**
	* Computes class name of DiagramConnection
	* 
	* @param FullName : if true, return FQ name.
	* @return class name
	*/
	public static String GetClassName(boolean FullName){
		// With FullName false and Glb.ClassWithPackage true, the package name and its dot are
		// removed; for example, "Norriro.DiagramConnection" drops its first 7 + 1 = 8 characters
		// and becomes "DiagramConnection".
		return FullName ? (DiagramConnection.class.getName()) : Glb.ClassWithPackage(DiagramConnection.class) ? (DiagramConnection.class.getName()).substring((DiagramConnection.class.getPackage().getName()).length()+1) : DiagramConnection.class.getName();
	}
	/**
	 * The connectionStart value is stored as FROMPOININDE and connectionEnd as TOPOINTINDEX. Each
	 * argument is wrapped in a new IDVariant before it is assigned.
	 */
	static public DiagramConnection create(IDVariant id, IDVariant fromId, IDVariant toId, IDVariant text, IDVariant connectionStart, IDVariant connectionEnd, MyWebEntryPoint MainFrm, IMDBObj IMDB){
		try {
			DiagramConnection v_CONNECTION = null;
			v_CONNECTION = new DiagramConnection(MainFrm,IMDB);
			v_CONNECTION.setID( new IDVariant(id ) );
			v_CONNECTION.setFROMID( new IDVariant(fromId ) );
			v_CONNECTION.setTOID( new IDVariant(toId ) );
			v_CONNECTION.setTEXT( new IDVariant(text ) );
			v_CONNECTION.setFROMPOININDE( new IDVariant(connectionStart ) );
			v_CONNECTION.setTOPOINTINDEX( new IDVariant(connectionEnd ) );
			return v_CONNECTION;
		}
		catch(Exception _e){
			// Errors are reported through MainFrm, so this path needs a non-null MainFrm.
			MainFrm. ErrObj.ProcError("DiagramConnection", "create",_e);
			return null ;
		}
	}

	/**
	* Serializes this connection to a JSON string
	*/
	public IDVariant toJson(){
		try {
			IDMap v_MAP = null;
			v_MAP = toIdMap();
			IDVariant v_JSON = null;
			v_JSON = new IDVariant(IDL. JSON_Stringify (v_MAP) );
			return v_JSON;
		}
		catch(Exception _e){
			// On failure the error is reported and an empty IDVariant is returned instead of null.
			MainFrm. ErrObj.ProcError("DiagramConnection", "toJson",_e);
			return new IDVariant() ;
		}
	}

	/**
	 * These camelCase keys become the JSON field names produced by toJson; renaming one changes
	 * the serialized output.
	 */
	private IDMap toIdMap(){
		try {
			IDMap v_CONNECTIOMAP = null;
			v_CONNECTIOMAP = new IDMap();
			v_CONNECTIOMAP.set_Value( new IDVariant("id"),  getID() );
			v_CONNECTIOMAP.set_Value( new IDVariant("fromId"),  getFROMID() );
			v_CONNECTIOMAP.set_Value( new IDVariant("toId"),  getTOID() );
			v_CONNECTIOMAP.set_Value( new IDVariant("text"),  getTEXT() );
			v_CONNECTIOMAP.set_Value( new IDVariant("fromPointIndex"),  getFROMPOININDE() );
			v_CONNECTIOMAP.set_Value( new IDVariant("toPointIndex"),  getTOPOINTINDEX() );
			return v_CONNECTIOMAP;
		}
		catch(Exception _e){
			MainFrm. ErrObj.ProcError("DiagramConnection", "toIdMap",_e);
			return null ;
		}
	}

}
;
