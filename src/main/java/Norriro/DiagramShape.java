/*
 * Holds one diagram shape as a framework document: its eight values (ID, head ID, name, type,
 * description, X, Y, color) live in the inherited aVars array and are addressed by the
 * DIAGRAMSHAPE_* indexes, which both the typed getters/setters and SetPropByIndex use. A shape is
 * bound by SetMainFrm to a MyWebEntryPoint and an IMDBObj. That call allocates aVars, runs
 * MyMDOInit.Initialize, and hands the same pair to child collections and the base class. Metadata
 * for the eight properties is built once into a static DOMDObj shared by all instances. Shapes
 * come from the CreateDiagramShape factories or from Create. They are exported either as a
 * filtered IDMap for diagrams or as a JSON string built from seven keyed values.
 */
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

import java.util.HashMap;
import java.util.LinkedList;

public class DiagramShape extends IDDocument {
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	/**
	 * When set through SetClassName, makes CreateDiagramShape create the object through the
	 * application or a component instead of constructing this class directly.
	 */
	private static String ClassName = null;
	/**
	 * Indexes are 1-based and must equal the Index values assigned in GetDOMD_DiagramShape,
	 * because SetPropByIndex dispatches on them.
	 */
	public static  int DIAGRAMSHAPE_ID =  1;
	public static  int DIAGRAMSHAPE_HEADID =  2;
	public static  int DIAGRAMSHAPE_NAME =  3;
	public static  int DIAGRAMSHAPE_TYPE =  4;
	public static  int DIAGRAMSHAPE_DESCRIPTION =  5;
	public static  int DIAGRAMSHAPE_X =  6;
	public static  int DIAGRAMSHAPE_Y =  7;
	public static  int DIAGRAMSHAPE_COLOR =  8;
	/**
	 * SetMainFrm allocates aVars with MAX_VARS + BASE_VARS slots, which gives 8 here.
	 */
	public static int MAX_VARS = 8;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;
	/**
	 * Built lazily by GetDOMD_DiagramShape and then returned to every caller, so changes to it are
	 * seen by all instances.
	 */
	private static DOMDObj MDODiagramShape;

	/**
	 * Reads the slot through GetPropDirect; every typed getter below follows this pattern with its
	 * own index.
	 */
	public IDVariant getID() {
		return  GetPropDirect(DIAGRAMSHAPE_ID);
	}
	/**
	 * Writes through ChangePropDirect with false as the third argument; every typed setter below
	 * does the same for its own index.
	 */
	public void setID(IDVariant NewValue) {
		ChangePropDirect(DIAGRAMSHAPE_ID, NewValue, false);

	}
	public IDVariant getHEADID() {
		return  GetPropDirect(DIAGRAMSHAPE_HEADID);
	}
	public void setHEADID(IDVariant NewValue) {
		ChangePropDirect(DIAGRAMSHAPE_HEADID, NewValue, false);

	}
	public IDVariant getNAME() {
		return  GetPropDirect(DIAGRAMSHAPE_NAME);
	}
	public void setNAME(IDVariant NewValue) {
		ChangePropDirect(DIAGRAMSHAPE_NAME, NewValue, false);

	}
	public IDVariant getTYPE() {
		return  GetPropDirect(DIAGRAMSHAPE_TYPE);
	}
	public void setTYPE(IDVariant NewValue) {
		ChangePropDirect(DIAGRAMSHAPE_TYPE, NewValue, false);

	}
	public IDVariant getDESCRIPTION() {
		return  GetPropDirect(DIAGRAMSHAPE_DESCRIPTION);
	}
	public void setDESCRIPTION(IDVariant NewValue) {
		ChangePropDirect(DIAGRAMSHAPE_DESCRIPTION, NewValue, false);

	}
	public IDVariant getX() {
		return  GetPropDirect(DIAGRAMSHAPE_X);
	}
	public void setX(IDVariant NewValue) {
		ChangePropDirect(DIAGRAMSHAPE_X, NewValue, false);

	}
	public IDVariant getY() {
		return  GetPropDirect(DIAGRAMSHAPE_Y);
	}
	public void setY(IDVariant NewValue) {
		ChangePropDirect(DIAGRAMSHAPE_Y, NewValue, false);

	}
	public IDVariant getCOLOR() {
		return  GetPropDirect(DIAGRAMSHAPE_COLOR);
	}
	public void setCOLOR(IDVariant NewValue) {
		ChangePropDirect(DIAGRAMSHAPE_COLOR, NewValue, false);

	}
	public static void ImdbInit(IMDBObj IMDB) {
	}

	/**
	 * Leaves MainFrm and IMDB unset; in this class aVars is allocated only in SetMainFrm.
	 */
	public DiagramShape() {
	}

	/**
	 * Binds only when w is non-null; with a null w the shape stays unbound, as with the
	 * no-argument constructor.
	 */
	public DiagramShape(MyWebEntryPoint w, IMDBObj imdb) {
		super();
		if (w != null)
			SetMainFrm(w, imdb);
	}

	@SuppressWarnings("static-access")
	public void SetMainFrm(Object mainfrm, Object imdb) {
		boolean IMDBChanged;
		// Rebinding needs a non-null imdb that is either the first one or larger by DBSize than
		// the current one. For example, current size 10 and new size 12 rebinds, while a new size
		// of 10 or a null imdb does not.
		IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
		if (MainFrm == null || IMDBChanged) {
			// The first entry point is kept, so later calls can replace IMDB but never MainFrm.
			if (MainFrm == null)
				MainFrm = (MyWebEntryPoint) mainfrm;
			IMDB = (IMDBObj) imdb;
			// Values are allocated and initialised only once, so a rebinding keeps the property
			// values already set.
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			// Passes the entry point and database to every child collection, indexed from 1 up to
			// the count given by the metadata.
			DOMDObj MD = GetMD();
			for (int i = 1; i <= MD.GetNumColl(); i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			// The base class is notified last, after this class's fields and collections are in
			// place.
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	public Object GetMainFrm() {
		return  MainFrm;
	}

	/**
	 * Returns null while unbound; GetModifiedList and GetSchemaCache behave the same way, exposing
	 * state held by the entry point.
	 */
	public IDDocHelper GetDocHelper() {
		if (MainFrm != null) {
			return  MainFrm.DocHelper;
		}
		else {
			return  null;
		}
	}

	public Object GetIMDB() {
		return  IMDB;
	}

	/**
	 * Only sets a refresh flag on the entry point and does nothing while unbound.
	 */
	public void RefreshUI() {
		if (MainFrm != null) {
			MainFrm.set_RefreshUI(true);
		}
	}

	public LinkedList GetModifiedList() {
		if (MainFrm != null) {
			return  MainFrm.DOModifiedList;
		}
		else {
			return  null;
		}
	}

	public HashMap GetSchemaCache() {
		if (MainFrm != null) {
			return  MainFrm.SchemaCache;
		}
		else {
			return  null;
		}
	}

	public IDConnection GetDBObj(boolean Open) {

		return  super.GetDBObj(Open);
	}

	/**
	 * Synchronized, so concurrent first calls build the shared metadata only once; later calls
	 * return the cached object unchanged.
	 */
	public static synchronized DOMDObj GetDOMD_DiagramShape()  {
		DOMDProp MDP;
		if (MDODiagramShape != null)  {
			return  MDODiagramShape;
		}
		else {
			MDODiagramShape = new DOMDObj();
		}
		MDODiagramShape.ObjTag = "DiagramShape";
		MDODiagramShape.ObjGUID = "818D56BE-0A16-4BF6-BC8D-E2DEBB122F48";
		MDODiagramShape.UIName = "Diagram Shape";
		MDODiagramShape.Services = 0;
		MDODiagramShape.BaseProps = 0;
		MDODiagramShape.BaseOtherProps = 0;
		MDODiagramShape.BaseColls = 0;
		// Each of the eight descriptors below is created, registered at its 1-based position and
		// then filled in; the positions must stay equal to the DIAGRAMSHAPE_* constants.
		MDODiagramShape.SetNumProp(8);
		MDODiagramShape.SetNumOtherProp(0);
		MDP = new DOMDProp();
		MDODiagramShape.SetProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "ID";
		MDP.Name = "ID";
		MDP.UIName = "ID";
		MDP.Description = "ID";
		MDP.GUID = "B0BFF646-65C2-43EA-80B9-711273D7569F";
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP = new DOMDProp();
		MDODiagramShape.SetProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "HEADID";
		MDP.Name = "HeadID";
		MDP.UIName = "Head_ID";
		MDP.Description = "Head_ID";
		MDP.GUID = "F5E2BD16-173A-4823-A47A-58D78114192B";
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP = new DOMDProp();
		MDODiagramShape.SetProp(3, MDP);
		MDP.Index = 3;
		MDP.ObjTag = "NAME";
		MDP.Name = "Name";
		MDP.UIName = "Name";
		MDP.Description = "Name";
		MDP.GUID = "EE5BF482-A671-441F-8E78-51EBA827A9F8";
		MDP.DataType = 5;
		MDP.MaxLength = 50;
		MDP.vScale = 0;
		MDP = new DOMDProp();
		MDODiagramShape.SetProp(4, MDP);
		MDP.Index = 4;
		MDP.ObjTag = "TYPE";
		MDP.Name = "Type";
		MDP.UIName = "Type";
		MDP.Description = "Type";
		MDP.GUID = "7515B97D-FA02-4172-9B22-8C3591188FBA";
		MDP.DataType = 5;
		MDP.MaxLength = 50;
		MDP.vScale = 0;
		MDP = new DOMDProp();
		MDODiagramShape.SetProp(5, MDP);
		MDP.Index = 5;
		MDP.ObjTag = "DESCRIPTION";
		MDP.Name = "Description";
		MDP.UIName = "Description";
		MDP.Description = "Description";
		MDP.GUID = "64998F8E-0668-46F8-8D12-AAFA2ACB590C";
		MDP.DataType = 5;
		MDP.MaxLength = 50;
		MDP.vScale = 0;
		MDP = new DOMDProp();
		MDODiagramShape.SetProp(6, MDP);
		MDP.Index = 6;
		MDP.ObjTag = "X";
		MDP.Name = "X";
		MDP.UIName = "X";
		MDP.GUID = "DE192CF1-9244-4298-A8AF-248546B0150D";
		MDP.DataType = 2;
		MDP.MaxLength = 50;
		MDP.vScale = 0;
		MDP = new DOMDProp();
		MDODiagramShape.SetProp(7, MDP);
		MDP.Index = 7;
		MDP.ObjTag = "Y";
		MDP.Name = "Y";
		MDP.UIName = "Y";
		MDP.GUID = "9D9ABF5B-AC49-471E-A735-7CACA60E1785";
		MDP.DataType = 2;
		MDP.MaxLength = 50;
		MDP.vScale = 0;
		MDP = new DOMDProp();
		MDODiagramShape.SetProp(8, MDP);
		MDP.Index = 8;
		MDP.ObjTag = "COLOR";
		MDP.Name = "Color";
		MDP.UIName = "Color";
		MDP.GUID = "19051EBD-51BE-4935-8B3A-561AC3AEAE6C";
		MDP.DataType = 5;
		MDP.MaxLength = 50;
		MDP.vScale = 0;
		// No child collections are declared; SetMainFrm reads this count through GetNumColl.
		MDODiagramShape.SetNumColl(0);
		return  MDODiagramShape;
	}

	/**
	 * Returns the shared static metadata after passing it, together with the entry point, to
	 * IOTConnector.InitMetadata on every call.
	 */
	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_DiagramShape();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return  md;
	}

	/**
	 * Looks up the metadata of another class by name; an exception is logged to standard error and
	 * yields null.
	 */
	public DOMDObj GetMD(String ClassName) {
		try {
			return  MyMDOInit.GetMetaData(ClassName);
		}
		catch (Exception e) {
			System.err.println("[DiagramShape.GetMD] Exception while computing MetaData: " + e);
		}
		return  null;
	}

	/**
	 * Tries MyMDOInit first and falls back to the entry point only when bound. The result is bound
	 * to this shape's entry point and database, and any exception is logged and yields null.
	 */
	public IDDocument CreateDocument(String ClassName) {
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null) {
				d = MainFrm.CreateDocument(ClassName);
			}
			d.SetMainFrm(MainFrm, IMDB);

			return  d;
		}
		catch (Exception e) {
			System.err.println("[DiagramShape.CreateDocument] Exception while creating document: " + e);
		}
		return  null;
	}

	public void InitDefaults() {
		super.InitDefaults();
	}

	/**
	 * Defaults are applied before MDOInit.Init runs on this document.
	 */
	public void Init() throws Exception {
		InitDefaults();
		MDOInit.Init(this);
	}

	/**
	 * Indexes other than the eight DIAGRAMSHAPE_* values fall through to the base class.
	 */
	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		if (Idx == DIAGRAMSHAPE_ID) {
			setID(NewValue);
		}
		else if (Idx == DIAGRAMSHAPE_HEADID) {
			setHEADID(NewValue);
		}
		else if (Idx == DIAGRAMSHAPE_NAME) {
			setNAME(NewValue);
		}
		else if (Idx == DIAGRAMSHAPE_TYPE) {
			setTYPE(NewValue);
		}
		else if (Idx == DIAGRAMSHAPE_DESCRIPTION) {
			setDESCRIPTION(NewValue);
		}
		else if (Idx == DIAGRAMSHAPE_X) {
			setX(NewValue);
		}
		else if (Idx == DIAGRAMSHAPE_Y) {
			setY(NewValue);
		}
		else if (Idx == DIAGRAMSHAPE_COLOR) {
			setCOLOR(NewValue);
		}
		else {
			super.SetPropByIndex(Idx, NewValue);
		}
	}

	public Object GetOtherPropByIndex(int Idx) {

		return  super.GetOtherPropByIndex(Idx);
	}

	public void SetOtherPropByIndex(int Idx, Object NewValue) {
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	public IDCollection GetCollByIndex(int Idx) {

		return  super.GetCollByIndex(Idx);
	}

	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
		{
		}
	}

	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
		final String[] SqlText = new String[6];
		if (SqlText[0]== null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return ;
		}
		StringBuffer SQL = new StringBuffer();
		for (int i = 0; i <= (6 - 1); i++) {
			if (SqlText[i] != null) {
				SQL.append(SqlText[i]);
				//Handle filter condition
				if ((i == 2)) {
					IDVariant AddWC = new IDVariant();
					final IDVariant SQLExpression = new IDVariant(SQL.toString());
					final IDVariant Reason = new IDVariant(2L);
					DummyDoc.OnSQLQuery(SQLExpression, Reason, AddWC);
					if (AddWC.stringValue().length() > 0) {
						if (SqlText[i].length() == 0) {
							SQL.append(" where ");
						}
						else {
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
	 * Validation is handed entirely to MDOInit, passing the reason and bError through.
	 */
	public void InternalValidate(int Reason, IDVariant bError) {
		MDOInit.InternalValidate(this, Reason, bError);
	}

	public String GetDBExpr(int PropIdx) {

		return   "";
	}

	public static DiagramShape CreateDiagramShape() {

		return  CreateDiagramShape(null, null);
	}

	public static DiagramShape CreateDiagramShape(Object mainfrm, Object imdb) {

		return  CreateDiagramShape(mainfrm, imdb, null);
	}

	/**
	 * With no ClassName set, constructs this class directly, binding only if mainfrm is non-null.
	 * Otherwise creation goes through the application of mainfrm, or of mainfrmCF when mainfrm is
	 * null; with neither, null is returned. A name such as "comp.Shape" is split at its last dot,
	 * so "comp" selects the component and "Shape" is created there. A name without a dot is
	 * created by the application itself.
	 */
	public static DiagramShape CreateDiagramShape(Object mainfrm, Object imdb, Object mainfrmCF) {
		DiagramShape newobj;
		newobj = null;
		if (ClassName == null) {
			newobj = new DiagramShape((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
		} else {
			if (mainfrm == null) {
				mainfrm = mainfrmCF;
			}
			if (mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
				if (ClassName.lastIndexOf('.') == -1) {
					newobj = (DiagramShape) app.CreateDocument(ClassName);
				} else {
					String CompNameSpace = ClassName.substring(0, (ClassName.lastIndexOf('.') + 1) - 1);
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null) {
						newobj = (DiagramShape) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					}
					else {
						// When the component is missing, a message and the class name are recorded
						// on the application's DTT object, and null is returned.
						app.getDTTObj().AddMsg(1, "", 191, "CreateDiagramShape", "Can't find component " + CompNameSpace + " while handling DiagramShape class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return  newobj;
	}

	/**
	 * Synchronized setter for the static ClassName read by CreateDiagramShape, so it affects all
	 * later factory calls.
	 */
	public static synchronized void SetClassName(String cn) {
		ClassName = cn;
	}

	/**
	 * Changes the concept of one property in the shared metadata, so every instance sees the
	 * change; locking the descriptor guards the write.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		DOMDObj MD = GetDOMD_DiagramShape();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR) {
			MPR.Concept = Concept.stringValue();
		}
	}

	/**
	 * OnShow may rewrite the form name held in ClassName; if the name is empty afterwards, null is
	 * returned instead of a form.
	 */
	public WebForm Show(int OpenAs) {
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
		//Note it is valid to return null in this case.
		if (ClassName.stringValue().length() > 0) {
			return  WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
		}
		else {
			return  null;
		}
	}

	public static boolean IsMyInstance(Object obj) {

		return  obj instanceof DiagramShape;
	}

    
    public static String GetClassName(boolean FullName)
    {
        // With FullName false and Glb.ClassWithPackage true, the package prefix and its dot are
        // cut, so "Norriro.DiagramShape" becomes "DiagramShape".
        return FullName ? DiagramShape.class.getName() : ((Glb.ClassWithPackage(DiagramShape.class) ? DiagramShape.class.getName().substring(DiagramShape.class.getPackage().getName().length() + 1) : DiagramShape.class.getName()));
    }


	/**
	 * Builds a map for diagram use with the keys ID, Type, Name, Description, x and y. ID, x and y
	 * are converted to strings first, color and head ID are left out, and empty values are skipped
	 * by PopulateDiagramMap. On an exception the error goes to the entry point's error object and
	 * null is returned.
	 */
	public IDMap getDiagramMap() {
		try
		{
			IDMap               					DIAGRAMMAP				= null;
			DIAGRAMMAP = new IDMap();
			PopulateDiagramMap(DIAGRAMMAP,new IDVariant("ID"),IDL.ToString(getID()));
			PopulateDiagramMap(DIAGRAMMAP,new IDVariant("Type"),getTYPE());
			PopulateDiagramMap(DIAGRAMMAP,new IDVariant("Name"),getNAME());
			PopulateDiagramMap(DIAGRAMMAP,new IDVariant("Description"),getDESCRIPTION());
			PopulateDiagramMap(DIAGRAMMAP,new IDVariant("x"),IDL.ToString(getX()));
			PopulateDiagramMap(DIAGRAMMAP,new IDVariant("y"),IDL.ToString(getY()));
			return DIAGRAMMAP;

		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("DiagramShape", "getDiagramMap", _e);
		return null;
		}
	}

	private int PopulateDiagramMap(IDMap diagramMap, IDVariant shapeKey, IDVariant shapeValue) {
		try
		{
			// A value is stored only if it compares unequal to both an empty string and an empty
			// IDVariant, so a shape with an empty name gets no Name key at all.
			if(shapeValue.compareTo(new IDVariant(""),true) != 0 && shapeValue.compareTo(new IDVariant(),true) != 0 )
				diagramMap.set_Value(shapeKey, shapeValue);

			// The return code, 0 normally and -1 after an error, is ignored by getDiagramMap.
			return 0;

		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("DiagramShape", "PopulateDiagramMap", _e);
		return -1;
		}
	}

	/**
	 * Serialises the toIdMap result with IDL.JSON_Stringify; on an exception it reports the error
	 * and returns an empty IDVariant rather than null.
	 */
	public IDVariant toJson() {
		try
		{
			IDMap               					MAP				= null;
			MAP = toIdMap();

			IDVariant							JSON				= null;
			JSON = new IDVariant(IDL.JSON_Stringify(MAP));

			return JSON;

		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("DiagramShape", "toJson", _e);
		return new IDVariant();
		}
	}

	/**
	 * Unlike getDiagramMap, the keys are lower-case, values keep their own types, color is
	 * included and empty values are stored too; HEADID is not exported.
	 */
	private IDMap toIdMap() {
		try
		{
			IDMap               					SHAPEMAP				= null;
			SHAPEMAP = new IDMap();
			SHAPEMAP.set_Value(new IDVariant("id"),getID());
			SHAPEMAP.set_Value(new IDVariant("type"),getTYPE());
			SHAPEMAP.set_Value(new IDVariant("name"),getNAME());
			SHAPEMAP.set_Value(new IDVariant("description"),getDESCRIPTION());
			SHAPEMAP.set_Value(new IDVariant("x"),getX());
			SHAPEMAP.set_Value(new IDVariant("y"),getY());
			SHAPEMAP.set_Value(new IDVariant("color"),getCOLOR());
			return SHAPEMAP;

		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("DiagramShape", "toIdMap", _e);
		return null;
		}
	}

	/**
	 * Binds the new shape through the two-argument constructor, then sets every property except
	 * HEADID, which stays unset. An exception is reported through MainFrm.ErrObj and yields null.
	 */
	public static DiagramShape Create(IDVariant id, IDVariant type, IDVariant name, IDVariant description, IDVariant x, IDVariant y, IDVariant color, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		try
		{
			DiagramShape           				CREATEDSHAPE				= null;
			CREATEDSHAPE = new DiagramShape(MainFrm, IMDB);
			CREATEDSHAPE.setID(new IDVariant(id));
			CREATEDSHAPE.setNAME(new IDVariant(name));
			CREATEDSHAPE.setTYPE(new IDVariant(type));
			CREATEDSHAPE.setDESCRIPTION(new IDVariant(description));
			CREATEDSHAPE.setX(new IDVariant(x));
			CREATEDSHAPE.setY(new IDVariant(y));
			CREATEDSHAPE.setCOLOR(new IDVariant(color));
			return CREATEDSHAPE;

		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("DiagramShape", "Create", _e);
		return null;
		}
	}

}
