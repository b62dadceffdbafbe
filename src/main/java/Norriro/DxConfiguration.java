/*
 * Document class with no properties or collections of its own, built on the IDDocument framework.
 * Its metadata is created once and shared by all instances. Each instance is bound to a main frame
 * and an in-memory database through SetMainFrm; until then the accessors for the doc helper,
 * modified list and schema cache return null. Instances come from CreateDxConfiguration, which
 * constructs this class directly unless SetClassName has registered another class name. In that
 * case it asks the application or a component to create that class instead.
 */
package Norriro;

import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;

import java.util.LinkedList;

public class DxConfiguration  extends IDDocument
{
	private MyWebEntryPoint MainFrm;
	private com.progamma.IMDBObj IMDB;
	private static String ClassName;
	public static int MAX_VARS;
	public static int BASE_VARS;
	public static int BASE_COLLS;
	private static DOMDObj MDODxConfiguration;

	public DxConfiguration()
	{
	}


	static public void ImdbInit(com.progamma.IMDBObj Imdb)
	{
	}

	public DxConfiguration(MyWebEntryPoint w, com.progamma.IMDBObj imdb)
	{
		if(w != null)
			SetMainFrm(w,imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		boolean IMDBChanged;
		// The database counts as changed only when a non-null one is passed and either none is
		// held yet or the new one reports a larger DBSize. A smaller or equal database is ignored.
		IMDBChanged = imdb != null && ((IMDB == null) || (((com.progamma.IMDBObj)(imdb)).DBSize() > IMDB.DBSize()));
		if(MainFrm == null || IMDBChanged)
		{
			// The main frame is taken only on the first binding; later calls can replace the
			// database but keep the original frame.
			if(MainFrm == null)
				MainFrm = (MyWebEntryPoint)(mainfrm);
			IMDB = (com.progamma.IMDBObj)(imdb);
			// The variable array is sized MAX_VARS plus BASE_VARS and initialised once, so
			// rebinding does not reset stored values.
			if(aVars == null)
			{
				aVars = new IDVariant[MAX_VARS+BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();
			// Collections are indexed from 1 to GetNumColl inclusive, and each one is pointed at
			// the same frame and database as the document.
			for(int i = 1;i <= MD.GetNumColl();i++)
			{
				com.progamma.doc.IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			super.SetMainFrm(mainfrm,imdb);
		}
	}


	public Object GetMainFrm()
	{
		return MainFrm;
	}


	public com.progamma.doc.IDDocHelper GetDocHelper()
	{
		com.progamma.doc.IDDocHelper returnval;
		// Without a bound main frame this accessor and the ones after it return null.
		if(MainFrm != null)
			returnval = MainFrm.DocHelper;
		else
			returnval = null;
		return returnval;
	}


	public Object GetIMDB()
	{
		return IMDB;
	}


	public void RefreshUI()
	{
		if(MainFrm != null)
			MainFrm.set_RefreshUI(true);
	}
	public LinkedList GetModifiedList()
	{
		LinkedList returnval;
		if(MainFrm != null)
			returnval = MainFrm.DOModifiedList;
		else
			returnval = null;
		return returnval;
	}
	public java.util.HashMap GetSchemaCache()
	{
		java.util.HashMap returnval;
		if(MainFrm != null)
			returnval = MainFrm.SchemaCache;
		else
			returnval = null;
		return returnval;
	}
	public com.progamma.IDConnection GetDBObj(boolean Open)
	{
		return super.GetDBObj(Open);
	}
	/**
	 * Synchronized lazy initialisation: the first caller builds metadata with zero properties,
	 * other properties and collections, and every later caller gets the same object.
	 */
	public static synchronized DOMDObj GetDOMD_DxConfiguration()
	{
		if(MDODxConfiguration != null)
		{
			return MDODxConfiguration;
		}
		else
		{
			MDODxConfiguration = new DOMDObj();
			MDODxConfiguration.ObjTag = "DxConfiguration";
			MDODxConfiguration.ObjGUID = "DED04981-8299-4FE3-BDBE-4329994C330A";
			MDODxConfiguration.UIName = "Dx Configuration";
			MDODxConfiguration.Services = 0;
			MDODxConfiguration.BaseProps = 0;
			MDODxConfiguration.BaseOtherProps = 0;
			MDODxConfiguration.BaseColls = 0;
			MDODxConfiguration.SetNumProp(0);
			MDODxConfiguration.SetNumOtherProp(0);
			MDODxConfiguration.SetNumColl(0);
		}
		return MDODxConfiguration;
	}

	public DOMDObj GetMD()
	{
		DOMDObj returnval = null;
		returnval = GetDOMD_DxConfiguration();
		// The shared metadata is passed to IOTConnector.InitMetadata with this instance's main
		// frame on every call.
		com.progamma.doc.IOTConnector.InitMetadata(GetMainFrm(), returnval);
		return returnval;
	}
	public DOMDObj GetMD(String ClassName)
	{
		DOMDObj result;
		try
		{
			result = MyMDOInit.GetMetaData(ClassName);
		}
		catch(Exception e)
		{
			System.err.println("[DxConfiguration.GetMD] Exception while computing MetaData: " + e);
			result = null;
		}
		return result;
	}
	public com.progamma.doc.IDDocument CreateDocument(String ClassName)
	{
		com.progamma.doc.IDDocument result;
		try
		{
			// The local initializer is tried first. Only when it returns null and a main frame is
			// bound does the frame create the document. The result is then bound to this
			// document's frame and database.
			result = MyMDOInit.CreateDocument(ClassName);
			if(result == null && MainFrm != null)
				result = MainFrm.CreateDocument(ClassName);
			result.SetMainFrm(MainFrm, IMDB);
		}
		catch(Exception e)
		{
			System.err.println("[DxConfiguration.CreateDocument] Exception while creating document: " + e);
			result = null;
		}
		return result;
	}
	public void InitDefaults()
	{
		super.InitDefaults();
	}

	public void Init() throws Exception
	{
		InitDefaults();
		com.progamma.doc.MDOInit.Init(this);
	}

	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		super.SetPropByIndex(Idx, NewValue);
	}

	public Object GetOtherPropByIndex(int Idx)
	{
		return super.GetOtherPropByIndex(Idx);
	}

	public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	public IDCollection GetCollByIndex(int Idx)
	{
		return super.GetCollByIndex(Idx);
	}

	public void GetMasterQuery(java.lang.String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
	{
	}

	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, com.progamma.doc.IDDocument DummyDoc)
	{
		String[] SqlText = new String[6];
		// When the first SQL fragment is null, the base class builds the value source and the
		// method returns.
		if(SqlText[0] == null)
		{
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		StringBuffer SQL = new StringBuffer();
		for(int i = 0;i < 6;i++)
		{
			if(SqlText[i] != null)
			{
				SQL.append(SqlText[i]);
				if(i == 2)
				{
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
					if(AddWC.stringValue().length() > 0)
					{
						if(SqlText[i].length() == 0)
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

	public void InternalValidate(int Reason, IDVariant bError)
	{
		com.progamma.doc.MDOInit.InternalValidate(this, Reason, bError);
	}

	public String GetDBExpr(int PropIdx)
	{
		return "";
	}

	public static DxConfiguration CreateDxConfiguration()
	{
		return CreateDxConfiguration(null, null);
	}


	public static DxConfiguration CreateDxConfiguration(Object mainfrm, Object imdb)
	{
		return CreateDxConfiguration( mainfrm, imdb, null);
	}


	public static DxConfiguration CreateDxConfiguration(Object mainfrm, Object imdb, Object mainfrmCF)
	{
		DxConfiguration newobj;
		newobj = null;
		if(ClassName == null)
			newobj = new DxConfiguration((MyWebEntryPoint)(mainfrm),(com.progamma.IMDBObj)(imdb));
		else
		{
			// The fallback frame is used only when no main frame was passed; with neither, the
			// method returns null.
			if(mainfrm == null)
				mainfrm = mainfrmCF;
			if(mainfrm != null)
			{
				com.progamma.IWebEntryPoint app = ((com.progamma.IWebEntryPoint)(mainfrm)).GetApplication();

				// A name without a dot is created by the application itself. A dotted name is
				// split at its last dot, so Comp.Sub.MyDoc looks up component Comp.Sub and creates
				// MyDoc there.
				if(ClassName.lastIndexOf('.') == -1)
					newobj = (DxConfiguration)(app.CreateDocument(ClassName));
				else
				{
					String CompNameSpace;
					CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					com.progamma.is.WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if(cmp != null)
						newobj = (DxConfiguration)(cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1)));
					else
					{
						// An unknown component is logged with message code 191 and the class name
						// as a parameter, and null is returned.
						app.getDTTObj().AddMsg(1, "", 191, "CreateDxConfiguration", "Can't find component "+ CompNameSpace + " while handling DxConfiguration class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}

	public static synchronized void SetClassName(String cn)
	{
		ClassName = cn;
	}

	static public void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD = GetDOMD_DxConfiguration();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		// The lock is on the single property object because the metadata is shared by all
		// instances.
		synchronized(MPR)
		{
			MPR.Concept = Concept.stringValue();
		}
	}

	public com.progamma.is.WebForm Show(int OpenAs)
	{
		com.progamma.is.WebForm wf = null;
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		// OnShow may change the form name. If the name is empty, no form is opened and null is
		// returned.
		OnShow(ClassName);
		if(ClassName.stringValue().length() > 0)
			wf = com.progamma.is.WebForm.NewInstance((com.progamma.is.WebEntryPoint)(GetMainFrm()), (com.progamma.IMDBObj)(GetIMDB()), ClassName.stringValue(), OpenAs, this);
		return wf;
	}

	public static boolean IsMyInstance(Object obj)
	{
		return obj instanceof DxConfiguration;
	}

	public static String GetClassName(boolean FullName)
	{
		// Without FullName the package prefix is stripped only when Glb.ClassWithPackage reports
		// one, giving DxConfiguration instead of Norriro.DxConfiguration.
		return FullName ? DxConfiguration.class.getName() :  (com.progamma.is.Glb.ClassWithPackage(DxConfiguration.class) ? DxConfiguration.class.getName().substring(DxConfiguration.class.getPackage().getName().length() + 1) : DxConfiguration.class.getName());
	}
	public IDMap toJson()
	{
		try
		{
			IDMap v_IDM = null;
			v_IDM = new IDMap();
			MainFrm.DTTObj.Add("ABSTRACT ERROR", 999, 1);

			return v_IDM;
		}
		catch(java.lang.Exception _e)
		{
			MainFrm.ErrObj.ProcError("DxConfiguration", "toJson", _e);
			return null;
		}
	}
}
