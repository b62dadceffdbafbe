/*
 * Holds one diagram shape configuration record as an IDDocument with thirteen properties and no
 * child collections. The values live in the inherited aVars array, addressed by the DIAGSHAPCONF_*
 * indexes, which must line up with the indexes in the shared metadata that
 * GetDOMD_DiagramShapeConfiguration builds once. A document is ready for property access once
 * SetMainFrm has attached a web entry point and an in-memory database, because that call allocates
 * the property array; the two-argument constructor with a non-null frame and the static factories
 * do this. Instances are built directly, through a class factory chosen by SetClassName, or from
 * explicit values via create, and toIdMap and toJson turn one into a JSON string.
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

/**
 * Each instance keeps its own frame, database and property values, while metadata and the factory
 * class name are static and shared by every instance.
 */
public class DiagramShapeConfiguration extends IDDocument
{
// ---------------------------------------------------------
// Constructor, SetMainFrm and some ancillary members
// ---------------------------------------------------------
	
	private MyWebEntryPoint MainFrm = null;
	/**
	 * The in-memory database attached by SetMainFrm; it is replaced only by a non-null database
	 * that reports a larger DBSize.
	 */
	private IMDBObj IMDB = null;
	/**
	 * When null, the factories construct this class directly; otherwise they ask the application
	 * or a component to build the named class.
	 */
	private static String ClassName = null;
	
	/**
	 * Property indexes start at 1 and must equal the Index given to the matching DOMDProp in the
	 * metadata builder, or getters, setters and SetPropByIndex will address the wrong slot.
	 */
	public static int DIAGSHAPCONF_ID = 1;
	public static int DIAGSHAPCONF_TYPE = 2;
	public static int DIAGSHAPCONF_CATEGORY = 3;
	public static int DIAGSHAPCONF_BASETYPE = 4;
	public static int DIAGSHAPCONF_DEFAULTWIDTH = 5;
	public static int DIAGSHAPCONF_DEFAULHEIGHT = 6;
	public static int DIAGSHAPCONF_TOOWIDTOHERA = 7;
	public static int DIAGSHAPCONF_MINWIDTH = 8;
	public static int DIAGSHAPCONF_MINHEIGHT = 9;
	public static int DIAGSHAPCONF_MAXWIDTH = 10;
	public static int DIAGSHAPCONF_MAXHEIGHT = 11;
	public static int DIAGSHAPCONF_ALLOEDITTEXT = 12;
	public static int DIAGSHAPCONF_DESCRIPTION = 13;
	/**
	 * Together with BASE_VARS it sizes aVars in SetMainFrm: 13 + 0 gives 13 slots for the 13
	 * properties.
	 */
	public static int MAX_VARS = 13;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	//-------------Properties access methods

	public IDVariant getID(){
		// Each getter reads its slot through GetPropDirect, and each setter writes it through
		// ChangePropDirect, always passing false as the third argument.
		return GetPropDirect(DIAGSHAPCONF_ID);
	}
	public void setID(IDVariant NewValue) {
		ChangePropDirect(DIAGSHAPCONF_ID,NewValue,false);
	}

	public IDVariant getTYPE(){
		return GetPropDirect(DIAGSHAPCONF_TYPE);
	}
	public void setTYPE(IDVariant NewValue) {
		ChangePropDirect(DIAGSHAPCONF_TYPE,NewValue,false);
	}

	public IDVariant getCATEGORY(){
		return GetPropDirect(DIAGSHAPCONF_CATEGORY);
	}
	public void setCATEGORY(IDVariant NewValue) {
		ChangePropDirect(DIAGSHAPCONF_CATEGORY,NewValue,false);
	}

	public IDVariant getBASETYPE(){
		return GetPropDirect(DIAGSHAPCONF_BASETYPE);
	}
	public void setBASETYPE(IDVariant NewValue) {
		ChangePropDirect(DIAGSHAPCONF_BASETYPE,NewValue,false);
	}

	public IDVariant getDEFAULTWIDTH(){
		return GetPropDirect(DIAGSHAPCONF_DEFAULTWIDTH);
	}
	public void setDEFAULTWIDTH(IDVariant NewValue) {
		ChangePropDirect(DIAGSHAPCONF_DEFAULTWIDTH,NewValue,false);
	}

	public IDVariant getDEFAULHEIGHT(){
		return GetPropDirect(DIAGSHAPCONF_DEFAULHEIGHT);
	}
	public void setDEFAULHEIGHT(IDVariant NewValue) {
		ChangePropDirect(DIAGSHAPCONF_DEFAULHEIGHT,NewValue,false);
	}

	public IDVariant getTOOWIDTOHERA(){
		return GetPropDirect(DIAGSHAPCONF_TOOWIDTOHERA);
	}
	public void setTOOWIDTOHERA(IDVariant NewValue) {
		ChangePropDirect(DIAGSHAPCONF_TOOWIDTOHERA,NewValue,false);
	}

	public IDVariant getMINWIDTH(){
		return GetPropDirect(DIAGSHAPCONF_MINWIDTH);
	}
	public void setMINWIDTH(IDVariant NewValue) {
		ChangePropDirect(DIAGSHAPCONF_MINWIDTH,NewValue,false);
	}

	public IDVariant getMINHEIGHT(){
		return GetPropDirect(DIAGSHAPCONF_MINHEIGHT);
	}
	public void setMINHEIGHT(IDVariant NewValue) {
		ChangePropDirect(DIAGSHAPCONF_MINHEIGHT,NewValue,false);
	}

	public IDVariant getMAXWIDTH(){
		return GetPropDirect(DIAGSHAPCONF_MAXWIDTH);
	}
	public void setMAXWIDTH(IDVariant NewValue) {
		ChangePropDirect(DIAGSHAPCONF_MAXWIDTH,NewValue,false);
	}

	public IDVariant getMAXHEIGHT(){
		return GetPropDirect(DIAGSHAPCONF_MAXHEIGHT);
	}
	public void setMAXHEIGHT(IDVariant NewValue) {
		ChangePropDirect(DIAGSHAPCONF_MAXHEIGHT,NewValue,false);
	}

	public IDVariant getALLOEDITTEXT(){
		return GetPropDirect(DIAGSHAPCONF_ALLOEDITTEXT);
	}
	public void setALLOEDITTEXT(IDVariant NewValue) {
		ChangePropDirect(DIAGSHAPCONF_ALLOEDITTEXT,NewValue,false);
	}

	public IDVariant getDESCRIPTION(){
		return GetPropDirect(DIAGSHAPCONF_DESCRIPTION);
	}
	public void setDESCRIPTION(IDVariant NewValue) {
		ChangePropDirect(DIAGSHAPCONF_DESCRIPTION,NewValue,false);
	}

	//---------------------

	public static void ImdbInit(IMDBObj IMDB) { 
	}

	/**
	 * Leaves the document without a frame or property array until SetMainFrm is called.
	 */
	public DiagramShapeConfiguration() { 
	}

	//------------------------------------------------------------
	// SetMainFrm happens in the CONSTRUCTOR of THIS class
	//------------------------------------------------------------
	public DiagramShapeConfiguration(MyWebEntryPoint w, IMDBObj imdb) {
        // With a null frame SetMainFrm is skipped, so aVars stays unallocated and the collections
        // stay unbound.
        if(w != null) //just to avoid problems when we receive null
           this.SetMainFrm(w, imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb){
		// True only for a non-null database that is either the first one or larger than the
		// current one. For example, with a database of size 10 attached, a later call with size 8
		// changes nothing, while size 12 replaces it.
		boolean IMDBChanged = (imdb!=null) && ((IMDB == null) || (((IMDBObj)imdb).DBSize()>IMDB.DBSize()));
		if((MainFrm==null)|| IMDBChanged) {
			// The frame is kept from the first call; later calls can swap the database but never
			// the frame.
			if(MainFrm==null) {
                MainFrm = (MyWebEntryPoint)mainfrm;
			}
			IMDB = (IMDBObj)imdb;
			// The property array and its initial values are set up only once, on the first call
			// that gets past the guard above.
			if(aVars == null) { 
				aVars = new IDVariant[MAX_VARS+BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();
			// The metadata declares zero collections, so this loop runs no iterations for this
			// class.
			for(int i = 1; i <= MD.GetNumColl(); i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			// The base class is notified only when the frame or database actually changed, after
			// the local fields are already set.
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	public Object GetMainFrm() { 
		return MainFrm; 
	}

	public IDDocHelper GetDocHelper()  { 
		// This helper and the ones below return null until a frame is attached, so callers must
		// handle a missing frame.
		if (MainFrm != null) return MainFrm.DocHelper; 
		else return null; 
	}

	public Object GetIMDB()  { 
		return IMDB; 
	}

	public void RefreshUI() { 
		if (MainFrm != null) MainFrm.set_RefreshUI(true); 
	}

	public LinkedList GetModifiedList() {
		if (MainFrm != null) return MainFrm.DOModifiedList;
		else return null;
	}

	public HashMap GetSchemaCache() {
		if (MainFrm != null) return MainFrm.SchemaCache;
		else return null;
	}

	public IDConnection GetDBObj(boolean Open) {
		return super.GetDBObj(Open);
	}

	// ---------------------------------------------------------
	// Metadata
	// ---------------------------------------------------------

	private static DOMDObj MDODiagramShapeConfiguration = null;

	public static synchronized DOMDObj GetDOMD_DiagramShapeConfiguration() {
		// The metadata is built on the first call and cached for every instance; the method is
		// synchronized so only one thread can build it.
		if (MDODiagramShapeConfiguration != null ) return MDODiagramShapeConfiguration;
		MDODiagramShapeConfiguration = new DOMDObj();
		MDODiagramShapeConfiguration.ObjTag = "DiagramShapeConfiguration";
		MDODiagramShapeConfiguration.ObjGUID = "39ED676E-939F-4512-B6E3-40DD786DE9E1";
		MDODiagramShapeConfiguration.UIName = "Diagram Shape Configuration";
		MDODiagramShapeConfiguration.Services = 0; 
		MDODiagramShapeConfiguration.BaseProps = 0;
		MDODiagramShapeConfiguration.BaseOtherProps = 0;
		MDODiagramShapeConfiguration.BaseColls = 0;
			// Thirteen properties are declared and each receives an Index equal to its slot, which
			// must stay in step with the DIAGSHAPCONF_* constants and MAX_VARS.
			MDODiagramShapeConfiguration.SetNumProp(13);
			MDODiagramShapeConfiguration.SetNumOtherProp(0);
			DOMDProp MDP = new DOMDProp();
			MDODiagramShapeConfiguration.SetProp(1, MDP);
			MDP.Index = 1;
			MDP.ObjTag = "ID";
			MDP.Name = "Id";
			MDP.UIName = "Id";
			MDP.GUID = "79922D4F-101E-4FBC-A8B1-6E2EE7862180";
			MDP.DataType = 5;
			MDP.MaxLength = 9;
			MDP.vScale = 0;
			MDP = new DOMDProp();
			MDODiagramShapeConfiguration.SetProp(2, MDP);
			MDP.Index = 2;
			MDP.ObjTag = "TYPE";
			MDP.Name = "Type";
			MDP.UIName = "Type";
			MDP.GUID = "8A05A926-6ADE-4AA1-9788-B6A300FFAFEC";
			MDP.DataType = 5;
			MDP.MaxLength = 50;
			MDP.vScale = 0;
			MDP = new DOMDProp();
			MDODiagramShapeConfiguration.SetProp(3, MDP);
			MDP.Index = 3;
			MDP.ObjTag = "CATEGORY";
			MDP.Name = "Category";
			MDP.UIName = "Category";
			MDP.Description = "Used for diagram toolbox organization";
			MDP.GUID = "DA178D77-C020-472B-9031-15EC58BE6D40";
			MDP.DataType = 5;
			MDP.MaxLength = 9;
			MDP.vScale = 0;
			MDP = new DOMDProp();
			MDODiagramShapeConfiguration.SetProp(4, MDP);
			MDP.Index = 4;
			MDP.ObjTag = "BASETYPE";
			MDP.Name = "Basetype";
			MDP.UIName = "Basetype";
			MDP.Description = "it defines shape type: rectangle, ellipse";
			MDP.GUID = "C4E654FD-E515-4D72-B2D9-59932CC6A27E";
			MDP.DataType = 5;
			MDP.MaxLength = 50;
			MDP.vScale = 0;
			MDP = new DOMDProp();
			MDODiagramShapeConfiguration.SetProp(5, MDP);
			MDP.Index = 5;
			MDP.ObjTag = "DEFAULTWIDTH";
			MDP.Name = "DefaultWidth";
			MDP.UIName = "Default Width";
			MDP.GUID = "19183FF1-97CF-456B-9B73-81D1C679A37C";
			MDP.DataType = 2;
			MDP.MaxLength = 9;
			MDP.vScale = 0;
			MDP = new DOMDProp();
			MDODiagramShapeConfiguration.SetProp(6, MDP);
			MDP.Index = 6;
			MDP.ObjTag = "DEFAULHEIGHT";
			MDP.Name = "DefaultHeight";
			MDP.UIName = "Default Height";
			MDP.GUID = "A1DEFAB8-A2FB-4C54-B19E-F78C6028CDC4";
			MDP.DataType = 2;
			MDP.MaxLength = 9;
			MDP.vScale = 0;
			MDP = new DOMDProp();
			MDODiagramShapeConfiguration.SetProp(7, MDP);
			MDP.Index = 7;
			MDP.ObjTag = "TOOWIDTOHERA";
			MDP.Name = "ToolboxWidthToHeightRatio";
			MDP.UIName = "Toolbox Width To Height Ratio";
			MDP.GUID = "392A5E75-CABF-4F5B-A604-D25E9CBBEF03";
			MDP.DataType = 2;
			MDP.MaxLength = 9;
			MDP.vScale = 0;
			MDP = new DOMDProp();
			MDODiagramShapeConfiguration.SetProp(8, MDP);
			MDP.Index = 8;
			MDP.ObjTag = "MINWIDTH";
			MDP.Name = "MinWidth";
			MDP.UIName = "Min Width";
			MDP.GUID = "FAB7E928-AECF-4DB4-946A-191F99403CC9";
			MDP.DataType = 2;
			MDP.MaxLength = 9;
			MDP.vScale = 0;
			MDP = new DOMDProp();
			MDODiagramShapeConfiguration.SetProp(9, MDP);
			MDP.Index = 9;
			MDP.ObjTag = "MINHEIGHT";
			MDP.Name = "MinHeight";
			MDP.UIName = "Min Height";
			MDP.GUID = "0DD20F33-99B8-47BA-81DE-3549E0EC8C00";
			MDP.DataType = 2;
			MDP.MaxLength = 9;
			MDP.vScale = 0;
			MDP = new DOMDProp();
			MDODiagramShapeConfiguration.SetProp(10, MDP);
			MDP.Index = 10;
			MDP.ObjTag = "MAXWIDTH";
			MDP.Name = "MaxWidth";
			MDP.UIName = "Max Width";
			MDP.GUID = "FC262746-B470-4D84-A8A1-669B2E5B05BE";
			MDP.DataType = 2;
			MDP.MaxLength = 9;
			MDP.vScale = 0;
			MDP = new DOMDProp();
			MDODiagramShapeConfiguration.SetProp(11, MDP);
			MDP.Index = 11;
			MDP.ObjTag = "MAXHEIGHT";
			MDP.Name = "MaxHeight";
			MDP.UIName = "Max Height";
			MDP.GUID = "334EE259-C2BC-48EF-A50B-1AF0BCD9E797";
			MDP.DataType = 2;
			MDP.MaxLength = 9;
			MDP.vScale = 0;
			MDP = new DOMDProp();
			MDODiagramShapeConfiguration.SetProp(12, MDP);
			MDP.Index = 12;
			MDP.ObjTag = "ALLOEDITTEXT";
			MDP.Name = "AllowEditText";
			MDP.UIName = "Allow Edit Text";
			MDP.GUID = "22F496B1-0FA3-4190-BEA1-67718A4F3BF7";
			MDP.DataType = 11;
			MDP.MaxLength = 9;
			MDP.vScale = 0;
			MDP = new DOMDProp();
			MDODiagramShapeConfiguration.SetProp(13, MDP);
			MDP.Index = 13;
			MDP.ObjTag = "DESCRIPTION";
			MDP.Name = "Description";
			MDP.UIName = "Description";
			MDP.GUID = "693C17C3-2BBF-492E-BEB4-38AC4D5A2BBB";
			MDP.DataType = 5;
			MDP.MaxLength = 50;
			MDP.vScale = 0;
			// With no collections declared, GetCollByIndex loops in SetMainFrm do nothing.
			MDODiagramShapeConfiguration.SetNumColl(0);
			return MDODiagramShapeConfiguration;
	}

	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_DiagramShapeConfiguration();
		// Runs IOTConnector.InitMetadata with this document's frame on the shared metadata on
		// every call, so the object returned is the same static instance for all documents.
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	public DOMDObj GetMD(String ClassName) {
		try {
			// Looks up metadata for another class by name; any exception is printed and reported
			// to the caller as null.
			return MyMDOInit.GetMetaData(ClassName);
		} catch(Exception e) {
			System.err.println("[DiagramShapeConfiguration.GetMD] Exception while computing MetaData: " + e);
		}
		return null;
	}

	public IDDocument CreateDocument(String ClassName) {
		try {
			// Tries the local initializer first and falls back to the frame's factory. If both
			// yield null, the SetMainFrm call throws, the catch prints the error and null is
			// returned.
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null) {
				if (MainFrm != null) d = MainFrm.CreateDocument(ClassName);
			}
			// The new document shares this document's frame and database.
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch(Exception e) {
			System.err.println("[DiagramShapeConfiguration.CreateDocument] Exception while creating document: " + e);
		}
		return null;
	}
	
	public void InitDefaults() {
		super.InitDefaults();
	}
	
	public void Init() throws Exception {
		// Defaults are applied before MDOInit.Init runs, so that initialization starts from
		// default values.
		InitDefaults();
		
		MDOInit.Init(this);
	}

	// ---------------------------------------------------------
	//
	// Generic access methods 
	//
	// ---------------------------------------------------------
	
	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		// Routes a numeric index to the matching typed setter; any index outside 1 to 13 goes to
		// the base class.
		if (Idx == DIAGSHAPCONF_ID){
			setID(NewValue);
		} else if (Idx == DIAGSHAPCONF_TYPE){
			setTYPE(NewValue);
		} else if (Idx == DIAGSHAPCONF_CATEGORY){
			setCATEGORY(NewValue);
		} else if (Idx == DIAGSHAPCONF_BASETYPE){
			setBASETYPE(NewValue);
		} else if (Idx == DIAGSHAPCONF_DEFAULTWIDTH){
			setDEFAULTWIDTH(NewValue);
		} else if (Idx == DIAGSHAPCONF_DEFAULHEIGHT){
			setDEFAULHEIGHT(NewValue);
		} else if (Idx == DIAGSHAPCONF_TOOWIDTOHERA){
			setTOOWIDTOHERA(NewValue);
		} else if (Idx == DIAGSHAPCONF_MINWIDTH){
			setMINWIDTH(NewValue);
		} else if (Idx == DIAGSHAPCONF_MINHEIGHT){
			setMINHEIGHT(NewValue);
		} else if (Idx == DIAGSHAPCONF_MAXWIDTH){
			setMAXWIDTH(NewValue);
		} else if (Idx == DIAGSHAPCONF_MAXHEIGHT){
			setMAXHEIGHT(NewValue);
		} else if (Idx == DIAGSHAPCONF_ALLOEDITTEXT){
			setALLOEDITTEXT(NewValue);
		} else if (Idx == DIAGSHAPCONF_DESCRIPTION){
			setDESCRIPTION(NewValue);
		} else {
			super.SetPropByIndex(Idx, NewValue);
		}
	}

	public Object GetOtherPropByIndex(int Idx) {
		return super.GetOtherPropByIndex(Idx);
	}

	public void SetOtherPropByIndex(int Idx, Object NewValue) {
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	public IDCollection GetCollByIndex(int Idx) {
		return super.GetCollByIndex(Idx);
	}


	// ---------------------------------------------------------
	//
	//  SQL Builder
	//
	// ---------------------------------------------------------

	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
	}

	// ---------------------------------------------------------
	//
	// GetValueSource: SQL Query reading data
	//
	// ---------------------------------------------------------

	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc){
		String[] SqlText = new String[6];
		// A freshly allocated array holds only nulls, so the first slot is null here and the query
		// text comes from the base implementation.
		if (SqlText[0] == null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
		} else {
			StringBuffer SQL = new StringBuffer();
			for (int i = 0; i < 6; i++) {
				if (SqlText[i] != null) {
					SQL.append(SqlText[i]);
					if (i == 2) {
						IDVariant AddWC = new IDVariant();
						// Ask where condition to primary document
						DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
						if (AddWC.stringValue().length() > 0) {
							if (SqlText[i].length() == 0) {
								SQL.append(" where ");
							} else {
								SQL.append(" and ");
							}
							SQL.append(AddWC);
						}
					}
				}
			}
			SQLStmt.set(new IDVariant(SQL.toString()));
		}
	}

	// ---------------------------------------------------------
	//
	// Internal validation 
	//
	// ---------------------------------------------------------

	public void InternalValidate(int Reason, IDVariant bError) {
		// Validation is delegated entirely to MDOInit, which receives this document, the reason
		// code and the error flag it may set.
		MDOInit.InternalValidate(this, Reason, bError);
	}

	// ---------------------------------------------------------
	//
	//  DBExpr
	//
	// ---------------------------------------------------------

	public String GetDBExpr(int PropIdx) {
		// No property maps to a database expression, so the empty string is returned for every
		// index.
		return "";
	}

	//-------------- CREATION METHODS (load by value):
	
	
	public static DiagramShapeConfiguration CreateDiagramShapeConfiguration() {
		// Without a frame or database, the result is built by the direct branch and has no
		// property array until SetMainFrm is called.
		return CreateDiagramShapeConfiguration(null, null);
	}

	public static DiagramShapeConfiguration CreateDiagramShapeConfiguration(Object mainfrm, Object imdb){
		return CreateDiagramShapeConfiguration(mainfrm, imdb, null);
	}

	public static DiagramShapeConfiguration CreateDiagramShapeConfiguration(Object mainfrm, Object imdb, Object mainfrmCF) {
		DiagramShapeConfiguration newobj = null;
		// The direct branch runs the two-argument constructor, which attaches the frame only when
		// it is not null.
		if (ClassName == null) {
			newobj = new DiagramShapeConfiguration((MyWebEntryPoint)mainfrm, (IMDBObj)imdb); //constructor has SetMainFrm
		} else {
			// The third argument is used only when the main frame is missing; if both are null, no
			// object is created and null is returned.
			if (mainfrm == null) mainfrm = mainfrmCF;
			if (mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				// A name without a dot is built by the application itself. A dotted name is split
				// at its last dot: "Comp.Sub.Shape" looks up component "Comp.Sub" and asks it for
				// "Shape". The created document must be an instance of this class or the cast
				// throws.
				if (ClassName.lastIndexOf('.') == -1) {
					newobj = (DiagramShapeConfiguration)app.CreateDocument(ClassName);
				} else {
					String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null) {
						newobj = (DiagramShapeConfiguration)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					} else {
						// A missing component is logged to the application's debug object with the
						// class name as a parameter, and the factory returns null.
						app.getDTTObj().AddMsg(1, "", 191, "CreateDiagramShapeConfiguration",
							"Can't find component " + CompNameSpace + " while handling DiagramShapeConfiguration class factory"
						);
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}


	/**
	 * Changes the class used by every later factory call in the process, not just for one
	 * instance.
	 */
	public static synchronized void SetClassName(String cn) {
		ClassName = cn;
	}

// ---------------------------------------------------------
//
//  Other Methods
//
// ---------------------------------------------------------

	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		// Writes into the shared static metadata, so the concept applies to all instances; locking
		// on the property object keeps concurrent writers of the same property from interleaving.
		DOMDObj MD = GetDOMD_DiagramShapeConfiguration();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized(MPR) {
			MPR.Concept = Concept.stringValue();
		}
	}

    
    public WebForm Show(int OpenAs) {
		DOMDObj MD = GetMD();
		// OnShow receives the metadata form name in a variant and may replace it; an empty name
		// after that call means no form is opened and null is returned.
		IDVariant ClassName = new IDVariant(MD.FormName);
		this.OnShow(ClassName);
		if (ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint)this.GetMainFrm(), (IMDBObj)this.GetIMDB(), ClassName.stringValue(), OpenAs, this);
		else
			return null;
		
	}
    
  	public static boolean IsMyInstance(Object obj)
    {
        return (obj instanceof DiagramShapeConfiguration);
    }

	public static String GetClassName(boolean FullName) {
		// With FullName false and a class that has a package, the package name and its dot are cut
		// off: "Norriro" is 7 characters, so substring(8) leaves "DiagramShapeConfiguration".
		// Otherwise the fully qualified name is returned.
		return FullName ? DiagramShapeConfiguration.class.getName() : 
				Glb.ClassWithPackage(DiagramShapeConfiguration.class) ? DiagramShapeConfiguration.class.getName().substring(DiagramShapeConfiguration.class.getPackage().getName().length()+1): DiagramShapeConfiguration.class.getName();
	}

	public static DiagramShapeConfiguration create(IDVariant id, IDVariant type, IDVariant category, IDVariant baseType, IDVariant defaultWidth, IDVariant defaultHeight, IDVariant toolboxWidthToHeightRatio, IDVariant minWidth, IDVariant minHeight, IDVariant maxWidth, IDVariant maxHeight, IDVariant allowEditText, IDVariant description, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		try  {
			DiagramShapeConfiguration v_DIAGSHAPCONF = null;

			// The constructor attaches the frame and database, which allocates the property array
			// before any setter runs.
			v_DIAGSHAPCONF = new DiagramShapeConfiguration(MainFrm, IMDB);
		
			// Each argument is wrapped in a new IDVariant before it is stored, so the document
			// does not share the caller's variant objects.
			v_DIAGSHAPCONF.setID(new IDVariant(id));
			v_DIAGSHAPCONF.setTYPE(new IDVariant(type));
			v_DIAGSHAPCONF.setCATEGORY(new IDVariant(category));
			v_DIAGSHAPCONF.setBASETYPE(new IDVariant(baseType));
			v_DIAGSHAPCONF.setDEFAULTWIDTH(new IDVariant(defaultWidth));
			v_DIAGSHAPCONF.setDEFAULHEIGHT(new IDVariant(defaultHeight));
			v_DIAGSHAPCONF.setTOOWIDTOHERA(new IDVariant(toolboxWidthToHeightRatio));
			v_DIAGSHAPCONF.setMINWIDTH(new IDVariant(minWidth));
			v_DIAGSHAPCONF.setMINHEIGHT(new IDVariant(minHeight));
			v_DIAGSHAPCONF.setMAXWIDTH(new IDVariant(maxWidth));
			v_DIAGSHAPCONF.setMAXHEIGHT(new IDVariant(maxHeight));
			v_DIAGSHAPCONF.setALLOEDITTEXT(new IDVariant(allowEditText));
			v_DIAGSHAPCONF.setDESCRIPTION(new IDVariant(description));

			return v_DIAGSHAPCONF;

		} catch (Exception e)  {
			// Errors are reported through the frame's error object and the caller receives null.
			MainFrm.ErrObj.ProcError("DiagramShapeConfiguration", "create", e);
		}
		return null;	}

	private IDMap toIdMap() {
		try  {
			IDMap v_SHAPECONFIGU = null;

			// Keys are the camelCase names that appear in the JSON text, matching the parameter
			// names of create rather than the metadata tags.
			v_SHAPECONFIGU = new IDMap();
		
			// Values are the variants returned by the getters, not copies of them.
			v_SHAPECONFIGU.set_Value(new IDVariant("id"), this.getID());
			v_SHAPECONFIGU.set_Value(new IDVariant("type"), this.getTYPE());
			v_SHAPECONFIGU.set_Value(new IDVariant("category"), this.getCATEGORY());
			v_SHAPECONFIGU.set_Value(new IDVariant("baseType"), this.getBASETYPE());
			v_SHAPECONFIGU.set_Value(new IDVariant("defaultWidth"), this.getDEFAULTWIDTH());
			v_SHAPECONFIGU.set_Value(new IDVariant("defaultHeight"), this.getDEFAULHEIGHT());
			v_SHAPECONFIGU.set_Value(new IDVariant("toolboxWidthToHeightRatio"), this.getTOOWIDTOHERA());
			v_SHAPECONFIGU.set_Value(new IDVariant("minWidth"), this.getMINWIDTH());
			v_SHAPECONFIGU.set_Value(new IDVariant("minHeight"), this.getMINHEIGHT());
			v_SHAPECONFIGU.set_Value(new IDVariant("maxWidth"), this.getMAXWIDTH());
			v_SHAPECONFIGU.set_Value(new IDVariant("maxHeight"), this.getMAXHEIGHT());
			v_SHAPECONFIGU.set_Value(new IDVariant("allowEditText"), this.getALLOEDITTEXT());
			v_SHAPECONFIGU.set_Value(new IDVariant("description"), this.getDESCRIPTION());

			return v_SHAPECONFIGU;

		} catch (Exception e)  {
			MainFrm.ErrObj.ProcError("DiagramShapeConfiguration", "toIdMap", e);
		}
		return null;	}
	public IDVariant toJson() {
		try  {
			IDMap v_MAP = null;

			// toIdMap returns null after a reported error, and that null is passed on to
			// JSON_Stringify.
			v_MAP = this.toIdMap();
		
			IDVariant v_JSON = null;

			v_JSON = new IDVariant(IDL.JSON_Stringify(v_MAP));

			return v_JSON;

		} catch (Exception e)  {
			MainFrm.ErrObj.ProcError("DiagramShapeConfiguration", "toJson", e);
		}
		// After an error, an empty IDVariant is returned instead of null, so callers always
		// receive an object.
		return new IDVariant();	}
}
