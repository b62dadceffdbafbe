/*
 * Holds three in-memory collections for a diagram (shape configurations, shapes and connections)
 * and turns them into JSON array text. SetMainFrm binds the application object and database object
 * to the document and to each of its three collections, and most instance services go through that
 * binding. Metadata describing the three collections is built once into a static object shared by
 * every instance. The static factory either constructs directly or, once a class name is
 * registered, asks the application or a named component to create the document. GetJsonData and
 * jsonToDiagramArray both produce their output through collectionToJson, which walks one chosen
 * collection.
 */
package Norriro;

import com.progamma.GUID;
import com.progamma.IDArray;
import com.progamma.IDConnection;
import com.progamma.IDL;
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

public class DiagramBackendInfo extends IDDocument {

    /**
     * Set only by the first SetMainFrm call that sees it null; later calls never replace it, even
     * with a different object.
     */
    private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;

    /**
     * While null, the factory constructs this class directly; SetClassName switches the factory to
     * creating documents by name through the application.
     */
    private static String ClassName = null;
    //~
    //~ Definition of non-document properties of types other than String
	public IDCollection DIAGSHAPCONF = new IDCollection();
	/**
	 * The three collections are numbered 1 to 3 in this field order, both as "other" properties
	 * and as collections; the metadata, GetOtherPropByIndex and GetCollByIndex all use that
	 * numbering.
	 */
	public IDCollection DIAGRAMSHAPE = new IDCollection();
	public IDCollection DIAGRACONNEC = new IDCollection();

    public static int DIAGBACKINFO_DIAGSHAPCONF = 1;
    public static int DIAGBACKINFO_DIAGRAMSHAPE = 2;
    public static int DIAGBACKINFO_DIAGRACONNEC = 3;

    //~ Base Props: 0  Max Props: 0  Max Other Props: 3  Scalar Vars: 0  Base Colls: 0  Max Colls: 3
    public static int MAX_VARS = 0;
    public static int BASE_VARS = 0;
    public static int BASE_COLLS = 0;

    public static void ImdbInit(IMDBObj IMDB) {
	}

	public DiagramBackendInfo()
    {
    }

	/**
	 * With a null main frame nothing is bound, so GetDocHelper, RefreshUI, GetModifiedList and
	 * GetSchemaCache return null or do nothing until SetMainFrm is called.
	 */
	public DiagramBackendInfo(MyWebEntryPoint TheMainFrm,IMDBObj TheIMDB) {
        if (TheMainFrm != null) {
            this.SetMainFrm(TheMainFrm, TheIMDB);
        }
    }

    public void SetMainFrm(Object TheMainFrm,Object TheIMDB) {
        // Rebinding happens only for a non-null database object that is the first one or reports a
        // larger DBSize; with a current DBSize of 10, a new object of size 12 rebinds and one of
        // size 8 is ignored.
        boolean IMDBChanged = (TheIMDB != null) && ((IMDB == null) || (((IMDBObj)TheIMDB).DBSize() > IMDB.DBSize()));
        
        if (this.MainFrm == null || IMDBChanged) {
            if (this.MainFrm == null) {
                this.MainFrm = (MyWebEntryPoint)TheMainFrm;
            }
            
            // Runs on the first binding even when TheIMDB is null, so an instance first bound with
            // no database keeps a null IMDB until a non-null one arrives.
            this.IMDB = (IMDBObj)TheIMDB;

            // The variable array and MyMDOInit initialisation run only once, on the first binding,
            // because aVars stays non-null afterwards.
            if (this.aVars == null)
            {
                this.aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }

            DOMDObj MD = GetMD();

            // Collection indices are 1-based and run up to the count set in the metadata, which is
            // 3, so each of the three collections receives the same main frame and database
            // object.
            for(int i=1;i <= MD.GetNumColl();i++)
            {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(this.MainFrm);
                c.set_imdb(TheIMDB);
            }

            // The base class is updated only after the local fields and collections are bound, and
            // only when this method actually rebinds.
            super.SetMainFrm(TheMainFrm, TheIMDB);
        }
    }

    public Object GetMainFrm() {
        return this.MainFrm;
    }
    
    /**
     * Both the helper and the lists below come from the main frame, so they are shared with
     * everything else bound to the same main frame.
     */
    public IDDocHelper GetDocHelper() {
    	if (MainFrm != null)
    		return MainFrm.DocHelper;
    	return null;
    }

    public Object GetIMDB() {
        return this.IMDB;
    }

    public void RefreshUI() {
        if (this.MainFrm != null) {
            this.MainFrm.set_RefreshUI(true);
        }
    }

    public LinkedList GetModifiedList() {
        if (this.MainFrm != null) {
            return this.MainFrm.DOModifiedList;
        }
        return null;
    }

    public HashMap GetSchemaCache() {
        if (this.MainFrm != null) {
            return this.MainFrm.SchemaCache;
        }
        return null;
    }

    public IDConnection GetDBObj(boolean Open) {
    	return super.GetDBObj(Open);
    }

    //~ This is the one and only static location for the MetaData object
    private static DOMDObj MDODiagramBackendInfo;

    /**
     * Synchronized so that concurrent first callers build the metadata only once; every later call
     * returns the same cached object.
     */
    public synchronized static DOMDObj GetDOMD_DiagramBackendInfo() {
        
        if (MDODiagramBackendInfo != null) {
            return MDODiagramBackendInfo;
        }
     
        MDODiagramBackendInfo = new DOMDObj();
        DOMDObj MD = MDODiagramBackendInfo;

 	    MD.ObjTag = "DiagramBackendInfo";
        MD.ObjGUID = "8B950AEF-724B-4A3C-8008-A3F17C2A4340";
        MD.UIName = "Diagram Backend Info";
        MD.Services = 0;
 	    MD.BaseProps = 0;
         MD.BaseOtherProps = 0;
         MD.BaseColls = 0;
        // This document has no ordinary properties, only three "other" properties, numbered 1 to 3
        // to match GetOtherPropByIndex.
        MD.SetNumProp(0);
        MD.SetNumOtherProp(3);

        DOMDProp MDP;
         MDP = new DOMDProp();
         MD.SetOtherProp(1, MDP);
        
         MDP.Index = 1;
         MDP.ObjTag = "DIAGSHAPCONF";
         MDP.Name = "DiagramShapeConfiguration";
         MDP.UIName = "Diagram Shape Configuration";
         MDP.GUID = "3DC7CD67-C11B-47E0-92CF-3196B14E8900";
         MDP.Transient = true;  //NOTTOSAVE OR NOTTOLOAD
         MDP.Visible = true;
         MDP.DataType = 13;
         MDP.DataTypeName = "IDCollection";
         MDP.ChildrenName = "DiagramShapeConfiguration";
         MDP.MaxLength = 9;
        MDP.vScale = 0;

         MDP = new DOMDProp();
         MD.SetOtherProp(2, MDP);
        
         MDP.Index = 2;
         MDP.ObjTag = "DIAGRAMSHAPE";
         MDP.Name = "DiagramShape";
         MDP.UIName = "Diagram Shape";
         MDP.GUID = "21BC2194-AAE5-455A-8423-E1E6A38E1E9B";
         MDP.Transient = true;  //NOTTOSAVE OR NOTTOLOAD
         MDP.Visible = true;
         MDP.DataType = 13;
         MDP.DataTypeName = "IDCollection";
         MDP.ChildrenName = "DiagramShape";
         MDP.MaxLength = 9;
        MDP.vScale = 0;

         MDP = new DOMDProp();
         MD.SetOtherProp(3, MDP);
        
         MDP.Index = 3;
         MDP.ObjTag = "DIAGRACONNEC";
         MDP.Name = "DiagramConnections";
         MDP.UIName = "Diagram Connections";
         MDP.GUID = "88437D60-E34F-4675-B150-D88C19284A79";
         MDP.Transient = true;  //NOTTOSAVE OR NOTTOLOAD
         MDP.Visible = true;
         MDP.DataType = 13;
         MDP.DataTypeName = "IDCollection";
         // The property is named in the plural while each child is named DiagramConnection; the
         // collection entry further down uses the same pair of names.
         MDP.ChildrenName = "DiagramConnection";
         MDP.MaxLength = 9;
        MDP.vScale = 0;

        // This count bounds the binding loop in SetMainFrm.
        MD.SetNumColl(3);
        DOMDColl MDC;
        MDC = new DOMDColl();
        MD.SetColl(1, MDC);
        MDC.Index = 1;
        MDC.Name = "DiagramShapeConfiguration";
        MDC.ChildrenName = "DiagramShapeConfiguration";
        MDC.Transient = true;  //NOTTOSAVE OR NOTTOLOAD
        MDC.Visible = true;

        MDC = new DOMDColl();
        MD.SetColl(2, MDC);
        MDC.Index = 2;
        MDC.Name = "DiagramShape";
        MDC.ChildrenName = "DiagramShape";
        MDC.Transient = true;  //NOTTOSAVE OR NOTTOLOAD
        MDC.Visible = true;

        MDC = new DOMDColl();
        MD.SetColl(3, MDC);
        MDC.Index = 3;
        MDC.Name = "DiagramConnections";
        MDC.ChildrenName = "DiagramConnection";
        MDC.Transient = true;  //NOTTOSAVE OR NOTTOLOAD
        MDC.Visible = true;

        return MDODiagramBackendInfo;
    }

    /**
     * The cached metadata is passed to IOTConnector.InitMetadata with the current main frame each
     * time it is requested.
     */
    public DOMDObj GetMD()
    {
        DOMDObj MDO = GetDOMD_DiagramBackendInfo();
        IOTConnector.InitMetadata(this.GetMainFrm(), MDO);
        return MDO;
    }

    /**
     * Any failure is printed to standard error and null is returned instead of an exception.
     */
    public DOMDObj GetMD(String ClassName) {
        try {
            return MyMDOInit.GetMetaData(ClassName);
        }
        catch(Exception e) {
            System.err.println("[DiagramBackendInfo.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
    }

    /**
     * MyMDOInit is tried first; the main frame's factory is used only when that yields null and
     * this document is bound. The result is bound to this document's main frame and database
     * object, and any exception is logged and turned into null.
     */
    public IDDocument CreateDocument(String ClassName) {
        try {

            IDDocument d = MyMDOInit.CreateDocument(ClassName);

            if (d == null && this.MainFrm != null)
            {
                d = this.MainFrm.CreateDocument(ClassName);
            }

            d.SetMainFrm(this.MainFrm, this.IMDB);

            return d;
        }
        catch (Exception e) {
            System.err.println("[DiagramBackendInfo.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }

    public void InitDefaults() {
        super.InitDefaults();
    }

    /**
     * Defaults are applied before MDOInit.Init, so the initialisation sees the default values.
     */
    public void Init() throws Exception {
        InitDefaults();
        MDOInit.Init(this);
    }

    public void SetPropByIndex(int Idx, IDVariant NewValue) {

        super.SetPropByIndex(Idx, NewValue);
    }

    public Object GetOtherPropByIndex(int Idx) {
        switch (Idx) {
            case 1:
                return DIAGSHAPCONF;
            case 2:
                return DIAGRAMSHAPE;
            case 3:
                return DIAGRACONNEC;
            default:
                return super.GetOtherPropByIndex(Idx);
        }
    }

    /**
     * Indices 1 to 3 replace the matching field, and every index, known or not, is then passed on
     * to the base class as well.
     */
    public void SetOtherPropByIndex(int Idx, Object NewValue) {
        switch (Idx) {
            case 1:
                DIAGSHAPCONF = (IDCollection)NewValue;
                break;
            case 2:
                DIAGRAMSHAPE = (IDCollection)NewValue;
                break;
            case 3:
                DIAGRACONNEC = (IDCollection)NewValue;
                break;

        }
        super.SetOtherPropByIndex(Idx, NewValue);
    }

    public IDCollection GetCollByIndex(int Idx)
    {
	    // Indices are offset by BASE_COLLS, which is 0 here, so index 1 is the shape
	    // configurations, 2 the shapes and 3 the connections; anything else goes to the base
	    // class.
	    if (Idx == 1 + BASE_COLLS)
	    {
	    	return DIAGSHAPCONF;
	    }
	    else
	    if (Idx == 2 + BASE_COLLS)
	    {
	    	return DIAGRAMSHAPE;
	    }
	    else
	    if (Idx == 3 + BASE_COLLS)
	    {
	    	return DIAGRACONNEC;
	    }
	   	return super.GetCollByIndex(Idx);
  	}

    public void GetMasterQuery(String[] SqlText,IDVariant MasterTableAlias,LinkedList ColAssignment)
    {
    }

    public void GetValueSource(IDVariant SQLStmt,LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc)
    {
        // The array starts with six null entries, and when its first entry is null the base
        // implementation builds the statement.
        String[] SqlText = new String[6];
        
        if (SqlText[0] == null)
        {
            super.GetValueSource(SQLStmt,ColAssignment, Coll,DummyDoc);
            return;
        }

        StringBuffer ssql = new StringBuffer();
        // Non-null segments are joined in order; after segment 2 the document's OnSQLQuery may
        // return an extra condition, added with " where " when that segment is empty and with "
        // and " otherwise.
        for(int i=0;i < 6;i++)
        {
            if (SqlText[i] != null)
            {
                ssql.append(SqlText[i]);

                if (i == 2)
                {
                    // Allow engine to add a WHERE condition to the query
                    IDVariant AddWC = new IDVariant();
                    DummyDoc.OnSQLQuery(new IDVariant(ssql.toString()), new IDVariant(2L),AddWC);
                    if (AddWC.stringValue().length() > 0)
                    {
                        if (SqlText[i].length() == 0) ssql.append(" where ");
                        else ssql.append(" and ");
                        ssql.append(AddWC);
                    }
                }
            }
        }
        
        SQLStmt.set(new IDVariant(ssql.toString()));
    }

    public void InternalValidate(int Reason,IDVariant bError) {
        
        MDOInit.InternalValidate(this, Reason, bError);
    }

     /**
      * Every property index gets an empty database expression.
      */
     public String GetDBExpr(int PropIdx) {

        return "";
        }
    
    //================= Create or Update =================

    public static DiagramBackendInfo CreateDiagramBackendInfo() {
        // Passing nulls gives an instance with no main frame bound when no class name is
        // registered.
        return CreateDiagramBackendInfo(null, null);
    }

    public static DiagramBackendInfo CreateDiagramBackendInfo(Object mainfrm, Object imdb) {
        return CreateDiagramBackendInfo(mainfrm, imdb, null);
    }

    public static DiagramBackendInfo CreateDiagramBackendInfo(Object TheMainFrm, Object TheIMDB, Object TheMainFrmCF) {
        DiagramBackendInfo newobj = null;
        
        // Without a registered name the instance is built directly; otherwise TheMainFrm is used,
        // or TheMainFrmCF when TheMainFrm is null, and with neither the result is null.
        if (ClassName == null) {
            newobj = new DiagramBackendInfo((MyWebEntryPoint)TheMainFrm, (IMDBObj)TheIMDB);
        } else {
            //~
            //~ Always use MainFrm if it is not null. Otherwise try MainFrmCF.
            if (TheMainFrm == null) TheMainFrm = TheMainFrmCF;
            //~
            if (TheMainFrm != null) {
                IWebEntryPoint App = ((IWebEntryPoint)TheMainFrm).GetApplication();
                //~
                if (ClassName.lastIndexOf('.') == -1) {
                    newobj = (DiagramBackendInfo)App.CreateDocument(ClassName);
                } else {
                    // The name is split at its last dot: "A.B.Doc" gives the component namespace
                    // "A.B" and the document name "Doc".
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    WebEntryPoint Cmp = App.GetCompFromNameSpace(CompNameSpace);
                    //~
                    if (Cmp != null) {
                        newobj = (DiagramBackendInfo)Cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                    } else {
                        // When the component is missing, a message and the class name are recorded
                        // and the method returns null.
                        App.getDTTObj().AddMsg(1, "", 191, "CreateDiagramBackendInfo", "Can't find component " + CompNameSpace + " while handling DiagramBackendInfo class factory");
                        App.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                    }
                }
            }
        }
        //~
        return newobj;
    }

    public synchronized static void SetClassName(String cn) {
        ClassName = cn;
    }

    //================= GUI Support Services =================
    
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
        DOMDObj MD = GetDOMD_DiagramBackendInfo();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        synchronized (MPR) {
            MPR.Concept = Concept.stringValue();
        }
    }

    public WebForm Show(int OpenAs) {
        DOMDObj MD = GetMD();
        
        // The form name from the metadata is passed to OnShow, which may change it; an empty name
        // means no form is opened and null is returned.
        IDVariant ClassName = new IDVariant (MD.FormName);
        OnShow(ClassName);
        if (ClassName.stringValue().length() > 0) {
            return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
        } else {
            return null;
        }
    }

    //================= Misc =================

    public static boolean IsMyInstance(Object obj) {
        return (obj instanceof DiagramBackendInfo);
    }
    
    public static String GetClassName(boolean TheFullName) {
        // With TheFullName false and Glb.ClassWithPackage true, the package and its dot are
        // removed, so "Norriro.DiagramBackendInfo" becomes "DiagramBackendInfo"; otherwise the
        // full name is returned.
        return (TheFullName ? DiagramBackendInfo.class.getName() : (Glb.ClassWithPackage(DiagramBackendInfo.class) ? DiagramBackendInfo.class.getName().substring(DiagramBackendInfo.class.getPackage().getName().length()+1) : DiagramBackendInfo.class.getName()));
    }

    // Builds a JSON array from the collection selected by diagramElementType
    public IDVariant collectionToJson(IDVariant diagramElementType){

    IDVariant v_JSON = null;
    try{
	    IDVariant v_CURRJSONDATA = null;

        // The text starts as "[" and, for a type that matches none of the three names below, ends
        // as "[]".
        v_JSON = new IDVariant("[");

        if (diagramElementType.equals(new IDVariant("Shape"), true)){

							ListIterator L3 = this.DIAGRAMSHAPE.GetLoopCollection().listIterator();
							DiagramShape C3_DIAGRAMSHAPE; 

		while (L3.hasNext())
		{
			C3_DIAGRAMSHAPE = (DiagramShape)L3.next();

                        //It returns the json of the current selected object
                        v_CURRJSONDATA = C3_DIAGRAMSHAPE.toJson();

                        // A comma goes in only when the text is still not just "[": two shapes A
                        // and B give "[", then "[A", then "[A,B", and the closing bracket makes
                        // "[A,B]".
                        v_JSON = IDL.Add(IDL.Add(v_JSON, v_JSON.equals(new IDVariant("["), true) ? new IDVariant("") : new IDVariant(",")), v_CURRJSONDATA);
			}

        }

        if (diagramElementType.equals(new IDVariant("Connection"), true)){

							ListIterator L5 = this.DIAGRACONNEC.GetLoopCollection().listIterator();
							DiagramConnection C5_DIAGRACONNEC; 

		while (L5.hasNext())
		{
			C5_DIAGRACONNEC = (DiagramConnection)L5.next();

                        //It returns the json of the current selected object
                        v_CURRJSONDATA = C5_DIAGRACONNEC.toJson();

                        v_JSON = IDL.Add(IDL.Add(v_JSON, v_JSON.equals(new IDVariant("["), true) ? new IDVariant("") : new IDVariant(",")), v_CURRJSONDATA);
			}

        }

        if (diagramElementType.equals(new IDVariant("ShapeConfiguration"), true)){

							ListIterator L7 = this.DIAGSHAPCONF.GetLoopCollection().listIterator();
							DiagramShapeConfiguration C7_DIAGSHAPCONF; 

		while (L7.hasNext())
		{
			C7_DIAGSHAPCONF = (DiagramShapeConfiguration)L7.next();

                        //It returns the json of the current selected object
                        v_CURRJSONDATA = C7_DIAGSHAPCONF.toJson();

                        v_JSON = IDL.Add(IDL.Add(v_JSON, v_JSON.equals(new IDVariant("["), true) ? new IDVariant("") : new IDVariant(",")), v_CURRJSONDATA);
			}

        }

        v_JSON = IDL.Add(v_JSON, new IDVariant("]"));


        return v_JSON;

    } catch(Exception _e) {
        // On any failure the error is reported through the bound main frame and an empty value is
        // returned, so this path needs a bound instance.
        this.MainFrm.ErrObj.ProcError("DiagramBackendInfo", "collectionToJson", _e);
        return new IDVariant();
    }

}


    // Returns the JSON of a new, empty DiagramBackendInfo; for "ShapeConfiguration" two default shape configurations are added first
    public static IDVariant GetJsonData(IDVariant diagramElementType,MyWebEntryPoint MainFrm,IMDBObj IMDB){

    IDVariant v_JSONDATA = null;
    try{
        DiagramBackendInfo v_BACKENDINFO = null;

        // A new instance starts with empty collections, so "Shape" or "Connection" always returns
        // "[]" here.
        v_BACKENDINFO = new DiagramBackendInfo(MainFrm,IMDB);

        if (diagramElementType.equals(new IDVariant("ShapeConfiguration"), true)){

            // Each default configuration gets a fresh GUID made from a new document ID, so
            // repeated calls never reuse identifiers.
            DiagramShapeConfiguration v_STARTSTOPCONFIG = null;
            //It creates a default object
        v_STARTSTOPCONFIG = DiagramShapeConfiguration.create(new IDVariant(GUID.DocID2GUID(MDOInit.GetNewDocID().stringValue())),new IDVariant("startStop"),new IDVariant("step"),new IDVariant("terminator"),new IDVariant(1.5),new IDVariant(1, IDVariant.VAR_FLOAT),new IDVariant(2, IDVariant.VAR_FLOAT),new IDVariant(1.5),new IDVariant(1, IDVariant.VAR_FLOAT),new IDVariant(3, IDVariant.VAR_FLOAT),new IDVariant(2, IDVariant.VAR_FLOAT),new IDVariant(0L),new IDVariant("Start / Stop"),MainFrm,IMDB);
        
        v_BACKENDINFO.DIAGSHAPCONF.Add(v_STARTSTOPCONFIG);

            DiagramShapeConfiguration v_STEPCONFIG = null;
            //It creates a default object
        v_STEPCONFIG = DiagramShapeConfiguration.create(new IDVariant(GUID.DocID2GUID(MDOInit.GetNewDocID().stringValue())),new IDVariant("step"),new IDVariant("step"),new IDVariant("process"),new IDVariant(1.5),new IDVariant(1, IDVariant.VAR_FLOAT),new IDVariant(2, IDVariant.VAR_FLOAT),new IDVariant(1.5),new IDVariant(1, IDVariant.VAR_FLOAT),new IDVariant(3, IDVariant.VAR_FLOAT),new IDVariant(2, IDVariant.VAR_FLOAT),new IDVariant(0L),new IDVariant("Step"),MainFrm,IMDB);
        
        v_BACKENDINFO.DIAGSHAPCONF.Add(v_STEPCONFIG);

        }

        // Only the collection named by diagramElementType is converted; the two defaults appear
        // only when that collection is the shape configurations.
        v_JSONDATA = v_BACKENDINFO.collectionToJson(diagramElementType);

        // Spaces at both ends of the JSON text are removed before it is returned.
        v_JSONDATA = IDL.Trim(v_JSONDATA,true,true);


        return v_JSONDATA;

    } catch(Exception _e) {
        MainFrm.ErrObj.ProcError("DiagramBackendInfo", "GetJsonData", _e);
        return new IDVariant();
    }

}


    /**
     * The array holds two JSON texts, shapes first and connections second; shape configurations
     * are not included.
     */
    public IDArray jsonToDiagramArray(){

    IDArray v_DIAGRAMARRAY = null;
    try{
        v_DIAGRAMARRAY = new IDArray();

        v_DIAGRAMARRAY.add_Value(collectionToJson(new IDVariant("Shape")));

        v_DIAGRAMARRAY.add_Value(collectionToJson(new IDVariant("Connection")));


        return v_DIAGRAMARRAY;

    } catch(Exception _e) {
        // Failures are reported through the main frame and null is returned instead of an array.
        this.MainFrm.ErrObj.ProcError("DiagramBackendInfo", "jsonToDiagramArray", _e);
        return null;
    }

}


}
