/*
 * Holds one private string property for diagram content and attaches itself to an application
 * frame and an imdb object, through which the framework reaches metadata, collections and UI
 * services. Metadata is built once into a static DOMDObj and shared by every instance. The content
 * is reachable both as other-property index 1, through GetOtherPropByIndex and
 * SetOtherPropByIndex, and through getContent and setContent. CreateDiagramContent builds a plain
 * instance unless SetClassName has registered another class name, in which case the application,
 * or a component found by namespace, creates the document.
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

public class DiagramContent extends IDDocument
{
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	private static String ClassName = null;

	public static int MAX_VARS = 0;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	//Class properties
	private IDVariant DIAGRACONTEN = new IDVariant(0, IDVariant.VAR_STRING);

    // Static initializer of persistent instances.
    public static void ImdbInit(IMDBObj IMDB) {
    }

	//Constructors

	public DiagramContent()
{
}

	public DiagramContent(MyWebEntryPoint w, IMDBObj imdb)
{
	if (w != null)
		SetMainFrm(w, imdb) ;
}

public void SetMainFrm(Object mainfrm, Object imdb)
{
  	// True only when a non-null imdb arrives and either none is held yet or the new one reports a
  	// larger DBSize; for example, held size 3 and new size 5 gives true, while new size 3 gives
  	// false and the call is ignored.
  	boolean IMDBChanged = ((imdb != null) && ((IMDB == null) || (((IMDBObj)imdb).DBSize() > IMDB.DBSize()))) ;

	// MainFrm is assigned only on the first attach, so later calls that pass this test only swap
	// IMDB and re-propagate.
	if ((MainFrm == null) || IMDBChanged)
	{
		if (MainFrm == null)
			MainFrm = (MyWebEntryPoint) mainfrm;
		
        IMDB = (IMDBObj) imdb ;

		// The variant array is allocated and initialized once, sized MAX_VARS+BASE_VARS, which are
		// declared as 0.
		if (aVars == null)
		{
			aVars = new IDVariant[MAX_VARS+BASE_VARS] ;		
			MyMDOInit.Initialize(this) ;
		}

		DOMDObj MD = GetMD() ;
		// Collections are indexed from 1; GetDOMD_DiagramContent sets the count to zero, so with
		// that metadata the loop body does not run.
		for (int i=1; i<=MD.GetNumColl(); i++)
			{
			IDCollection c = GetCollByIndex(i) ;
			c.set_MainFrm(MainFrm);
			c.set_imdb(imdb);
			}

	    // The superclass is attached after the collections, so they already point at the same
	    // frame and imdb.
	    super.SetMainFrm( mainfrm, imdb ) ;
	}
}

public Object GetMainFrm()
{
	return MainFrm ;
}

public IDDocHelper GetDocHelper()
{
	if (MainFrm != null) 
		return(MainFrm.DocHelper) ;
	else
		return null ;
}

public Object GetIMDB()
{
	return IMDB ;
}

public void RefreshUI()
{
	if (MainFrm != null)
		MainFrm.set_RefreshUI(true) ;
}

public LinkedList GetModifiedList()
{
	if (MainFrm != null)
		return MainFrm.DOModifiedList ;
	else 
		return null ;
}

public HashMap GetSchemaCache()
{
	if (MainFrm != null)
		return MainFrm.SchemaCache ;
	else
		return null ;
}

public IDConnection GetDBObj(boolean Open)
{
	return (super.GetDBObj(Open)) ;
}

//metadata static initializer

private static DOMDObj MDODiagramContent = null ;

/**
 * Built lazily and cached in a static, and synchronized so concurrent first calls create one
 * object; later edits such as SetPropertyConcept therefore affect all instances.
 */
public synchronized static DOMDObj GetDOMD_DiagramContent() 
{
	if (MDODiagramContent != null)
		return(MDODiagramContent) ;

	MDODiagramContent = new DOMDObj() ;
	MDODiagramContent.ObjTag = "DiagramContent" ;
	MDODiagramContent.ObjGUID = "CD7F5D20-C5E9-4EA2-A27F-5D6CE1128FED" ;
	MDODiagramContent.UIName = "Diagram Content" ;
	MDODiagramContent.Services = 0  ;
	MDODiagramContent.BaseProps = 0 ;
	MDODiagramContent.BaseOtherProps = 0 ;
	MDODiagramContent.BaseColls = 0 ;

	MDODiagramContent.SetNumProp(0) ;

	// There are no regular properties or collections; the content is the single other property, at
	// index 1, matching case 1 in GetOtherPropByIndex and SetOtherPropByIndex.
	MDODiagramContent.SetNumOtherProp(1) ;

	DOMDProp MDP = new DOMDProp() ;
	MDODiagramContent.SetOtherProp(1,MDP);
	MDP.Index = 1 ;
	MDP.ObjTag = "DIAGRACONTEN" ;
	MDP.Name = "DiagramContent" ;
	MDP.UIName = "Diagram Content" ;
	MDP.GUID = "E4FCAE28-89E8-4646-A081-A326D94BC189" ;
	MDP.DataType = 5;
	MDP.MaxLength = 50 ;
	MDP.vScale = 0 ;
	MDP.Private = true ;

	MDODiagramContent.SetNumColl(0) ;

	return(MDODiagramContent) ;
}

public DOMDObj GetMD()
{
	DOMDObj md = GetDOMD_DiagramContent() ;
	// InitMetadata runs on every call, with this instance's current frame, before the shared
	// metadata is returned.
	IOTConnector.InitMetadata(GetMainFrm(), md);
	return(md) ;
}

//Get MetaData of other Document
public DOMDObj GetMD(String ClassName)
{
	try	{
		// Any failure is written to standard error and yields null rather than propagating.
		return MyMDOInit.GetMetaData(ClassName);
	}
	catch (Exception e) {
		System.err.println("[DiagramContent.GetMD] Exception while computing MetaData: " + e);
		return null;
	}
}

public IDDocument CreateDocument(String ClassName)
{
	try {
		// The frame is tried only when the local factory returns nothing; if both give null, the
		// SetMainFrm call below throws, which the catch turns into a null result.
		IDDocument d = MyMDOInit.CreateDocument(ClassName);

		if (d == null)
		{
			if (MainFrm != null)
				d = MainFrm.CreateDocument(ClassName);
		}
		
		// The new document shares this instance's frame and imdb.
		d.SetMainFrm(MainFrm, IMDB);
		
		return d;
	}
	catch (Exception e) {
		System.err.println("[DiagramContent.CreateDocument] Exception while creating document: " + e);
		return null;
	}
}

//Class code

public void InitDefaults()
{
    super.InitDefaults() ;
}

public void Init() throws Exception
{
	InitDefaults();
	MDOInit.Init(this);
}

public void SetPropByIndex(int Idx,IDVariant NewValue)
{
	super.SetPropByIndex(Idx, NewValue) ;
}

public Object GetOtherPropByIndex(int Idx)
{
	switch (Idx)
		{
		case 1:
			return(DIAGRACONTEN) ;
		}
	return(super.GetOtherPropByIndex(Idx)) ;
}

public void SetOtherPropByIndex(int Idx,Object NewValue)
{
	switch (Idx)
		{
		case 1:
			// The value is cast to IDVariant and copied, so the caller's variant is not aliased;
			// the superclass is still called for every index, including 1.
			DIAGRACONTEN = new IDVariant((IDVariant) NewValue);
			break ;
		}
	super.SetOtherPropByIndex(Idx, NewValue) ;
}

public IDCollection GetCollByIndex(int Idx)
{
	return(super.GetCollByIndex(Idx)) ;
}

public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
{
}

public void GetValueSource(IDVariant SQLStmt, java.util.LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
{
	String[] SqlText = new String[6];

	if (SqlText[0] == null)
	{
		super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
		return;
	}

	StringBuffer SQL = new StringBuffer();
	for (int i=0; i<6; i++)
	{
		if (SqlText[i] != null)
		{
			SQL.append(SqlText[i]);

			if (i==2)
			{
				IDVariant AddWC = new IDVariant();

				DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);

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

public void InternalValidate(int Reason,IDVariant bError)
{
	MDOInit.InternalValidate(this,Reason, bError);
}

public String GetDBExpr(int PropIdx)
{
	return("") ;
}

public static DiagramContent CreateDiagramContent()
{
	return(CreateDiagramContent(null, null)) ;
}

public static DiagramContent CreateDiagramContent(Object mainfrm, Object imdb)
{
	return(CreateDiagramContent(mainfrm, imdb, null)) ;
}

public static DiagramContent CreateDiagramContent(Object mainfrm, Object imdb, Object mainfrmCF)
{
	DiagramContent newobj = null ;

	// With no registered class name, the instance is built directly; otherwise the frame is
	// required, and mainfrmCF serves as the fallback frame, so null is returned when both are
	// null.
	if (ClassName == null)
		newobj = new DiagramContent((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
	else {
			
		if (mainfrm == null)
			mainfrm = mainfrmCF ;
		if (mainfrm != null) {
			IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication() ;
			// A name without a dot is created by the application; otherwise the part before the
			// last dot selects a component, for example "Comp.Sub.Doc" gives namespace "Comp.Sub"
			// and document "Doc".
			if (ClassName.lastIndexOf('.') == -1) {
				newobj = (DiagramContent) app.CreateDocument(ClassName);
			}
			else {
				String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.')) ;
				WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace) ;
				if (cmp != null) {
					newobj = (DiagramContent) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1)) ;
				}
				else {
					// A missing component is logged with the class name as a parameter, and the
					// method returns null.
					app.getDTTObj().AddMsg(1, "", 191, "CreateDiagramContent", "Can't find component " + CompNameSpace + " while handling DiagramContent class factory") ;
					app.getDTTObj().AddParameter("", "", "ClassName", ClassName) ;
				}
			}
		}
	}
	return(newobj) ;
}

public synchronized static void SetClassName(String cn)
{
	ClassName = cn ;
}

public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
{
	DOMDObj MD = GetDOMD_DiagramContent() ;
	DOMDProp MPR = MD.GetProp(PropIdx.intValue());
	// Locking the property object guards the write, since this metadata is shared across
	// instances.
	synchronized (MPR) {
		MPR.Concept = Concept.stringValue();
	}
}

public WebForm Show(int OpenAs)
{
	DOMDObj MD = GetMD();
	IDVariant ClassName = new IDVariant(MD.FormName) ;
	// OnShow may change the form name; an empty name opens no form and returns null.
	OnShow(ClassName) ;
	if (ClassName.stringValue().length() > 0) {
		return(WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this)) ;
	}
	return(null) ;
}

public static boolean IsMyInstance(Object obj)
{
	return(obj instanceof DiagramContent) ;
}

public static String GetClassName(boolean FullName)
{
	// The short name drops the package prefix when Glb.ClassWithPackage reports one, so
	// "Norriro.DiagramContent" becomes "DiagramContent".
	return(FullName ? DiagramContent.class.getName() : ((Glb.ClassWithPackage(DiagramContent.class)) ? (DiagramContent.class.getName().substring(DiagramContent.class.getPackage().getName().length() + 1)):DiagramContent.class.getName())) ;
}

	public static DiagramContent create(IDVariant content, MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{
		try {
			DiagramContent v_CONTENT = null;
			v_CONTENT = new DiagramContent(MainFrm, IMDB); 
			// setContent reports its own failures and returns -1, so the instance is returned
			// either way.
			v_CONTENT.setContent(content) ; 
		return v_CONTENT;
		} catch (Exception _e) {
			 MainFrm.ErrObj.ProcError("DiagramContent","create",_e);

		return null;
		}
	}

	public IDVariant getContent()
	{
		try {
		return DIAGRACONTEN;
		} catch (Exception _e) {
			 MainFrm.ErrObj.ProcError("DiagramContent","getContent",_e);

		return new IDVariant();
		}
	}

	public int setContent(IDVariant content)
	{
		try {
		// Returns 0 on success and -1 after a reported failure.
		DIAGRACONTEN = new IDVariant (content);
		return 0;
		} catch (Exception _e) {
			 MainFrm.ErrObj.ProcError("DiagramContent","setContent",_e);

		return -1;
		}
	}
}
