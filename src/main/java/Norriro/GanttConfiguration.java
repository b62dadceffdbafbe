package Norriro;

import com.progamma.IDArray;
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

public class GanttConfiguration extends DxConfiguration
{
    // Values of properties.
    public   IDVariant   getHEIGHT() { return GetPropDirect(GANTTCONFIGU_HEIGHT); } // Getter
    public   void        setHEIGHT(IDVariant NewValue) { ChangePropDirect(GANTTCONFIGU_HEIGHT,NewValue,false); } // Setter
    public   IDVariant   getWIDTH() { return GetPropDirect(GANTTCONFIGU_WIDTH); } // Getter
    public   void        setWIDTH(IDVariant NewValue) { ChangePropDirect(GANTTCONFIGU_WIDTH,NewValue,false); } // Setter
    public   IDVariant   getSCALETYPE() { return GetPropDirect(GANTTCONFIGU_SCALETYPE); } // Getter
    public   void        setSCALETYPE(IDVariant NewValue) { ChangePropDirect(GANTTCONFIGU_SCALETYPE,NewValue,false); } // Setter


    // Static initializer of persistent instances.
    public static void ImdbInit(IMDBObj IMDB) {
    } 
			
    private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;
    
    // Class created by the factory methods; null means this class
    private static String ClassName = null;
    
    public GanttConfiguration() { }
    
    /**
     * With a null Ref, SetMainFrm is not called. The main frame, the database and the property
     * array setup wait for a later call.
     */
    public GanttConfiguration(MyWebEntryPoint Ref, IMDBObj imdb) {
        if (Ref != null) {
            SetMainFrm(Ref, imdb);
        }
    }
    // Sets the main frame and in-memory database of this document and of its collections.
    public void SetMainFrm(Object mainfrm, Object imdb) {
        // True only for a non-null database that is the first one seen or reports a larger DBSize
        // than the current one. A smaller or equal database is ignored.
        boolean IMDBChanged = (imdb != null) && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());       
        if ((MainFrm == null) || IMDBChanged) {
            // note: do not change mainfrm if it was already set!
            if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
            // The database is replaced whenever IMDBChanged is true, even when MainFrm is kept.
            IMDB = (IMDBObj) imdb;
            
            // if this is the first time we get here
            if (aVars == null) {
                // Sized MAX_VARS + BASE_VARS = 3 + 0 = 3 property values.
                aVars = new IDVariant[MAX_VARS+BASE_VARS];
                //Initialize PropVars to Null.
                MyMDOInit.Initialize(this);
            }
            // In case we're up from a storage, set also the mainfrm and imdb of all collections
            DOMDObj MD = GetMD();
            // Collections are numbered from 1 to GetNumColl(), inclusive.
            for (int i = 1; i<=MD.GetNumColl();i++) {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
            
            // The base class is updated only under the same condition.
            super.SetMainFrm(mainfrm, imdb);
        }
    }
    
    public Object GetMainFrm() { return MainFrm; }
    
    public IDDocHelper GetDocHelper() { return (MainFrm != null) ? MainFrm.DocHelper : null; }
    
    public Object GetIMDB() { return IMDB; }
    
    public void RefreshUI() {
        if (MainFrm != null) MainFrm.set_RefreshUI(true);
    }
    
    public LinkedList GetModifiedList() {
        return (MainFrm != null) ? MainFrm.DOModifiedList : null;
    }
    
    public HashMap GetSchemaCache() {
        return (MainFrm != null) ? MainFrm.SchemaCache : null;
    }
    
    public IDConnection GetDBObj(boolean Open) {
        return super.GetDBObj(Open);
    }
    
    
    /**
     * Property indices start at 1 and must match the slots in GetDOMD_GanttConfiguration and
     * SetPropByIndex.
     */
    public static int GANTTCONFIGU_HEIGHT=1;
    public static int GANTTCONFIGU_WIDTH=2;
    public static int GANTTCONFIGU_SCALETYPE=3;

    public static int MAX_VARS = 3;
    public static int BASE_VARS = 0; // number of properties of the base class
    
    public static int BASE_COLLS = 0; // number of collections of the base class
    
    
    public IDMap EDITING=null ;
    public IDMap TOOLBAR=null ;
    public IDArray STRIPLINES=new IDArray() ;
   
    
    // static member to hold metadata in case of object being initialized
    private static DOMDObj MDOGanttConfiguration = null;
    
    //Returns a DOMDObj that holds the Metadata of the GanttConfiguration VODO
    public static synchronized DOMDObj GetDOMD_GanttConfiguration() {
        // Metadata is built once and shared by all instances. The method is synchronized so two
        // threads cannot build it at the same time.
        if (MDOGanttConfiguration != null) {
            return MDOGanttConfiguration;
        }
        
        MDOGanttConfiguration = new DOMDObj();
        
        MDOGanttConfiguration.ObjTag = "GanttConfiguration";
        MDOGanttConfiguration.ObjGUID = "0DE494BD-1D4C-4E49-A8FF-60ED5EB2D571";
        MDOGanttConfiguration.UIName = "Gantt Configuration";
        MDOGanttConfiguration.Services = 0;
        
        MDOGanttConfiguration.BaseProps = 0;
        MDOGanttConfiguration.BaseOtherProps = 0;
        MDOGanttConfiguration.BaseColls = 0;
        // If the base lookup throws, building goes on with BaseMD not set.
        try {
            MDOGanttConfiguration.BaseMD = MyMDOInit.GetMetaData("DxConfiguration");
        } catch (Exception e) {
        }

        // Three value properties (HEIGHT, WIDTH, SCALETYPE) and three other properties (EDITING,
        // TOOLBAR, STRIPLINES). Slot numbers must match the GANTTCONFIGU_* constants and the cases
        // in GetOtherPropByIndex and SetOtherPropByIndex.
        MDOGanttConfiguration.SetNumProp(3);
        MDOGanttConfiguration.SetNumOtherProp(3);
        
        DOMDProp MDP = new DOMDProp();
        
        MDOGanttConfiguration.SetProp(1, MDP);
        MDP.Index  = 1;
        MDP.ObjTag  = "HEIGHT";
        MDP.Name  = "Height";
        MDP.UIName  = "Height";
        MDP.GUID  = "34DC4EB0-F151-4285-BE9B-455F30CF0BF9";
        MDP.DataType  = 1;
        MDP.MaxLength  = 9;
        MDP.vScale  = 0;
        
        
        
        MDP = new DOMDProp();
        MDOGanttConfiguration.SetProp(2, MDP);
        MDP.Index  = 2;
        MDP.ObjTag  = "WIDTH";
        MDP.Name  = "Width";
        MDP.UIName  = "Width";
        MDP.GUID  = "39957B04-AB4C-4766-9D21-7D9637EF3824";
        MDP.DataType  = 1;
        MDP.MaxLength  = 9;
        MDP.vScale  = 0;
        
        
        
        MDP = new DOMDProp();
        MDOGanttConfiguration.SetOtherProp(1, MDP);
        MDP.Index  = 1;
        MDP.ObjTag  = "EDITING";
        MDP.Name  = "Editing";
        MDP.UIName  = "Editing";
        MDP.GUID  = "B4F77804-6495-4E01-8216-9572CCF5D69D";
        MDP.DataType  = 13;
        MDP.DataTypeName  = "IDMap";
        MDP.MaxLength  = 9;
        MDP.vScale  = 0;
        
        
        MDP = new DOMDProp();
        MDOGanttConfiguration.SetOtherProp(2, MDP);
        MDP.Index  = 2;
        MDP.ObjTag  = "TOOLBAR";
        MDP.Name  = "Toolbar";
        MDP.UIName  = "Toolbar";
        MDP.GUID  = "A20E6B9A-2DC4-4E96-8A2B-AA6006DD8673";
        MDP.DataType  = 13;
        MDP.DataTypeName  = "IDMap";
        MDP.MaxLength  = 9;
        MDP.vScale  = 0;
        
        
        MDP = new DOMDProp();
        MDOGanttConfiguration.SetOtherProp(3, MDP);
        MDP.Index  = 3;
        MDP.ObjTag  = "STRIPLINES";
        MDP.Name  = "StripLines";
        MDP.UIName  = "Strip Lines";
        MDP.GUID  = "0AE5CF7B-2E58-4D43-9135-88C63895A7F0";
        MDP.DataType  = 13;
        MDP.DataTypeName  = "IDArray";
        MDP.MaxLength  = 9;
        MDP.vScale  = 0;
        
        
        // SCALETYPE is defined last but takes value slot 3. The slot number, not the order of
        // these blocks, sets its index.
        MDP = new DOMDProp();
        MDOGanttConfiguration.SetProp(3, MDP);
        MDP.Index  = 3;
        MDP.ObjTag  = "SCALETYPE";
        MDP.Name  = "ScaleType";
        MDP.UIName  = "Scale Type";
        MDP.GUID  = "1F172B91-E72F-4AD8-96B8-AE6207D2BD6F";
        MDP.DataType  = 5;
        MDP.MaxLength  = 1000;
        MDP.vScale  = 0;
        
 MDOGanttConfiguration.SetNumColl(0);
        return MDOGanttConfiguration;
    }
    
    // returns a DOMD objectt describing this object
    public com.progamma.doc.DOMDObj GetMD() {
        DOMDObj md = GetDOMD_GanttConfiguration();
        // Metadata is passed to the connector with the current main frame on every call, not only
        // when it is first built.
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }
 
    // returns a DOMD object describing the given class
    public com.progamma.doc.DOMDObj GetMD(String ClassName) {
      try {
       return MyMDOInit.GetMetaData(ClassName);
      } catch (Exception e){
        System.err.println("[GanttConfiguration.GetMD] Exception while computing MetaData: " + e);
      }
    return null;
    }
    
    
    //Creates a document of the given class, bound to this document's main frame and database
    public IDDocument CreateDocument(String ClassName) {
        try {
         IDDocument d = MyMDOInit.CreateDocument(ClassName);
	     // Falls back to the main frame's factory. If the result is still null, the SetMainFrm
	     // call throws into the catch and null is returned.
	     if (d == null && MainFrm != null)
	         d = MainFrm.CreateDocument(ClassName);
         d.SetMainFrm(MainFrm, IMDB);
         return d;
        } catch (Exception e){
          System.err.println("[GanttConfiguration.CreateDocument] Exception while creating document: " + e);
        }
 	    return null;
    }
    
 
    //  InitDefaults is called whenever an object is created by the system.
    //  It's called also after Load and Copy operations.
    //  Defaults are initialized by the Meta Data Object.
    public void InitDefaults() {
        super.InitDefaults();
    }
    
    //Init is called after an object is created by the system.
    //No other object are guaranteed yet to be available 
    public void Init() throws Exception {
        // Defaults are set before MDOInit.Init runs.
        InitDefaults();
        MDOInit.Init(this);
    }
  
    //SetProp() is called whenever an object wants a user to set a new value for a property.
    public void SetPropByIndex(int Idx,IDVariant NewValue) {
        // Indices other than 1 to 3 go to the base class.
        if (Idx == GANTTCONFIGU_HEIGHT) setHEIGHT(NewValue);
        else if (Idx == GANTTCONFIGU_WIDTH) setWIDTH(NewValue);
        else if (Idx == GANTTCONFIGU_SCALETYPE) setSCALETYPE(NewValue);
        else super.SetPropByIndex(Idx,NewValue);
    }
    //GetOtherPropByInex() is called by the system to get access to any "other" properties.
    public Object GetOtherPropByIndex(int Idx) {
        switch (Idx) {
            case 1: return EDITING;
            case 2: return TOOLBAR;
            case 3: return STRIPLINES;
        }
        return super.GetOtherPropByIndex(Idx);
    }
    //SetOtherPropByInex() is called by the system to set access to any "other" properties.
    public void SetOtherPropByIndex(int Idx, Object NewValue) {
        // A value of the wrong type makes the cast throw ClassCastException. The base class is
        // called for every index, including 1 to 3 handled here.
        switch (Idx) {
            case 1: EDITING = (IDMap)(NewValue); break;
            case 2: TOOLBAR = (IDMap)(NewValue); break;
            case 3: STRIPLINES = (IDArray)(NewValue); break;
        }
        super.SetOtherPropByIndex(Idx,NewValue);
    }
    // Returns a Collection by index. This is done to avoid that system has to know the variable of the Collection.
    public IDCollection GetCollByIndex(int Idx) {
        return super.GetCollByIndex(Idx);
    }
    // Routines for Data Caching
    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
        super.GetMasterQuery(SqlText,MasterTableAlias,ColAssignment);
    }

    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment,IDCollection Coll, IDDocument DummyDoc) {
        String[] SqlText = new String[6];
        if (SqlText[0] == null) {
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
            return;
        }
        // assemble the query from its parts
        StringBuffer SQL = new StringBuffer();

        for (int i = 0; i<6; i++) {
            if (SqlText[i]!=null) {
                SQL.append(SqlText[i]);
                if (i == 2) {
                    // handle SQLQuery event and add its outcome to the WHERE clause
                  IDVariant AddWC = new IDVariant();
                  DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
                  if (AddWC.stringValue().length()>0) {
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
    
  
    // Validates the object; errors are reported through bError.
    // Don't worry to handle nested object errors. The system handles this case.
    public void InternalValidate(int Reason, IDVariant bError) {
        MDOInit.InternalValidate(this, Reason, bError);
    }
 
    // Returns a string used for filtering
    public String GetDBExpr(int PropIdx) {
        return super.GetDBExpr(PropIdx);
    }
    
    // Create an instance of GanttConfiguration
    public  static GanttConfiguration CreateGanttConfiguration() {
    	return CreateGanttConfiguration(null,null,null);
    }
    
    public  static GanttConfiguration CreateGanttConfiguration(Object mainfrm, Object imdb) {
    	return CreateGanttConfiguration(mainfrm,imdb,null);
    }
    
    public  static GanttConfiguration CreateGanttConfiguration(Object mainfrm, Object imdb, Object mainfrmCF) {
        GanttConfiguration newobj = null; 
        // Without a class name set, this class is built directly and mainfrmCF is ignored.
        if (ClassName == null)
            newobj = new GanttConfiguration((MyWebEntryPoint)mainfrm,(IMDBObj) imdb);
        else {
            // mainfrmCF is used only when mainfrm is null. If both are null and a class name is
            // set, null is returned.
            if (mainfrm == null) mainfrm = mainfrmCF;
            if (mainfrm != null) {
                IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
                // Without a dot the application creates the document. With a dot, the text before
                // the last dot names a component and the rest names the class: "a.b.Gantt" gives
                // component "a.b" and document "Gantt".
                if (ClassName.lastIndexOf('.')==-1){
                    // The named class must be GanttConfiguration or a subclass, or the cast
                    // throws.
                    newobj = (GanttConfiguration) app.CreateDocument(ClassName);
                }
                else {
                    String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null) newobj = (GanttConfiguration) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
                    else {
                        // The component was not found, so the message is logged and null is
                        // returned.
                        app.getDTTObj().AddMsg(1,"",191,"CreateGanttConfiguration","Can't find component "+CompNameSpace+" while handling GanttConfiguration class factory");
                        app.getDTTObj().AddParameter("","","ClassName",ClassName);
                    }
                }
            }
        }   
        return newobj;
    }
    
    // Set the class name of GanttConfiguration instance
    public synchronized static void SetClassName(String cn) {
        // Applies to every later CreateGanttConfiguration call. Null restores direct construction.
        ClassName = cn;
    }

    /**
     * General method to assign Concepts. It is used by some application
     * to define well known concepts.
     * 
     * @param PropIdx property index
     * @param Concept concept
     */
    public static void SetPropertyConcept(com.progamma.IDVariant PropIdx, com.progamma.IDVariant Concept) {
        DOMDObj MD = GetDOMD_GanttConfiguration();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        // The property entry belongs to the shared cached metadata, so the write is guarded
        // against other threads using the same entry.
        synchronized(MPR) {
            MPR.Concept = Concept.stringValue();
        }
    }
    

    // Show GanttConfiguration's default form
    public WebForm Show(int OpenAs) {
        DOMDObj MD = GetMD();
        // This local name hides the static ClassName field and holds the default form name, which
        // OnShow may change. An empty name opens no form and returns null.
        IDVariant ClassName = new IDVariant(MD.FormName);

        OnShow(ClassName);
        if ( ClassName.stringValue().length() > 0 )  
            return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),
               (IMDBObj) GetIMDB(),ClassName.stringValue(),OpenAs,this);
        else
            return null;
    }
    
    public static boolean IsMyInstance(Object obj) {
        return obj instanceof GanttConfiguration;
    }
    
    // Get class name with or without package
    public static String GetClassName(boolean FullName) {
        // With FullName false and a packaged class, "Norriro.GanttConfiguration" becomes
        // "GanttConfiguration".
        return (FullName) ? GanttConfiguration.class.getName()
                : Glb.ClassWithPackage(GanttConfiguration.class)
                ? GanttConfiguration.class.getName().substring(GanttConfiguration.class.getPackage().getName().length() + 1)
                : GanttConfiguration.class.getName();
    }
    public IDMap toJson(){
		try {
			IDMap v_JSONCONFIGUR= null;
			
			v_JSONCONFIGUR = new IDMap();
			
			// These keys are the option names that updateSingleConfiguration accepts.
			v_JSONCONFIGUR.set_Value(new IDVariant("height"), getHEIGHT());
			v_JSONCONFIGUR.set_Value(new IDVariant("width"), getWIDTH());
			
			v_JSONCONFIGUR.set_Object(new IDVariant("editing"), EDITING);
			v_JSONCONFIGUR.set_Object(new IDVariant("toolbar"), TOOLBAR);
			v_JSONCONFIGUR.set_Object(new IDVariant("stripLines"), STRIPLINES);
			v_JSONCONFIGUR.set_Value(new IDVariant("scaleType"), getSCALETYPE());

			return v_JSONCONFIGUR;
		} catch (Exception _e) {
			// Errors are reported through the main frame's error object, and null is returned.
			MainFrm.ErrObj.ProcError("GanttConfiguration", "toJson", _e);

			return null;
		}

	}
    
    public static GanttConfiguration Create(IDVariant height, IDVariant width, IDMap editing, IDMap toolbar, IDArray stripLines, IDVariant scaleType, MyWebEntryPoint MainFrm, IMDBObj IMDB){
		try {
			GanttConfiguration v_GANTTCONFIG= null;
			
			v_GANTTCONFIG = new GanttConfiguration( MainFrm, IMDB );
			v_GANTTCONFIG.setHEIGHT(new IDVariant( height));
			v_GANTTCONFIG.setWIDTH(new IDVariant( width));
			// The map and array arguments are assigned directly, so the caller's later changes to
			// them are seen here.
			v_GANTTCONFIG.EDITING = editing;
			v_GANTTCONFIG.TOOLBAR = toolbar;
			v_GANTTCONFIG.setSCALETYPE(new IDVariant( scaleType));
			v_GANTTCONFIG.STRIPLINES = stripLines;

			return v_GANTTCONFIG;
		} catch (Exception _e) {
			// Here MainFrm is the parameter, not an instance field.
			MainFrm.ErrObj.ProcError("GanttConfiguration", "Create", _e);

			return null;
		}

	}
    
    public IDMap updateSingleConfiguration(IDMap optionInfo){
		try {
			IDMap v_RESULTTOSEND= null;
			
			v_RESULTTOSEND = optionInfo;
			IDVariant v_OPTIONNAME= null;
			
			v_OPTIONNAME = optionInfo.get_Value(new IDVariant("name"));
			// The single-pass switch works as a block that break can leave: the first matching
			// name is applied and the rest are skipped. An unknown name changes nothing, and the
			// input map is still returned.
			switch (1) {
				default :
					if (v_OPTIONNAME.equals(new IDVariant("height"))) {
						setHEIGHT( optionInfo.get_Value(new IDVariant( "value")));
						break;
					}

					if (v_OPTIONNAME.equals(new IDVariant("width"))) {
						setWIDTH( optionInfo.get_Value(new IDVariant( "value")));
						break;
					}

					if (v_OPTIONNAME.equals(new IDVariant("editing"))) {
						// The value must be an IDMap, or an IDArray for stripLines. Otherwise the
						// cast throws into the catch, which returns null.
						EDITING = (IDMap) optionInfo.get_Object(new IDVariant( "value"));
						break;
					}

					if (v_OPTIONNAME.equals(new IDVariant("toolbar"))) {
						TOOLBAR = (IDMap) optionInfo.get_Object(new IDVariant( "value"));
						break;
					}

					if (v_OPTIONNAME.equals(new IDVariant("stripLines"))) {
						STRIPLINES = (IDArray) optionInfo.get_Object(new IDVariant( "value"));
						break;
					}

					if (v_OPTIONNAME.equals(new IDVariant("scaleType"))) {
						setSCALETYPE( optionInfo.get_Value(new IDVariant( "value")));
						break;
					}

			}

			return v_RESULTTOSEND;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("GanttConfiguration", "updateSingleConfiguration", _e);

			return null;
		}

	}
    
}
