/*
 * Holds the 22 settings of a custom diagram shape as indexed variant slots and turns them into a
 * keyed configuration map. Each typed getter and setter reads or writes one slot by its
 * DIAGCUSTSHAP index. SetPropByIndex routes generic writes to the same setters, and
 * GetDOMD_DiagramCustomShape builds, once, the shared metadata that describes those same indexes.
 * A shape is bound to a main frame and in-memory database through the constructor or SetMainFrm,
 * and that call allocates the value array when none exists yet and runs the metadata initializer.
 * Create fills a new shape from arguments, getConfiguration reads every slot back, and the three
 * populate helpers copy into the map only the values that count as set. The static factories build
 * this class directly, or build a substitute named through SetClassName.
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

public class DiagramCustomShape extends IDDocument {
    /**
     * Main frame of the application; it supplies the doc helper, modified list, schema cache and
     * the error object used in the catch blocks. SetMainFrm assigns it only while it is still
     * null, so once non-null it is never replaced.
     */
    private MyWebEntryPoint MainFrm;
    /**
     * Current in-memory database. SetMainFrm replaces it only with a non-null one, and only when
     * none is held or the new one reports a larger DBSize.
     */
    private IMDBObj IMDB;
    /**
     * Name of a substitute class for the factory. Null means the factories construct
     * DiagramCustomShape directly. A dotted name is resolved through a component namespace.
     */
    private static String ClassName = null;

    /**
     * Property indexes 1 to 22. They match the Index given to each descriptor in
     * GetDOMD_DiagramCustomShape and the branches of SetPropByIndex, so renumbering one means
     * changing all three places.
     */
    public static int DIAGCUSTSHAP_TYPE = 1;
    public static int DIAGCUSTSHAP_BASETYPE = 2;
    public static int DIAGCUSTSHAP_DEFAULTTEXT = 3;
    public static int DIAGCUSTSHAP_BACKGIMAGURL = 4;
    public static int DIAGCUSTSHAP_BACKIMAGWIDT = 5;
    public static int DIAGCUSTSHAP_BACKIMAGHEIG = 6;
    public static int DIAGCUSTSHAP_DEFAULTWIDTH = 7;
    public static int DIAGCUSTSHAP_DEFAULHEIGHT = 8;
    public static int DIAGCUSTSHAP_TEXTTOP = 9;
    public static int DIAGCUSTSHAP_TEXTHEIGHT = 10;
    public static int DIAGCUSTSHAP_CATEGORY = 11;
    public static int DIAGCUSTSHAP_ALLOEDITTEXT = 12;
    public static int DIAGCUSTSHAP_ALLOWRESIZE = 13;
    public static int DIAGCUSTSHAP_ALLOEDITIMAG = 14;
    public static int DIAGCUSTSHAP_KEERATONAUSI = 15;
    public static int DIAGCUSTSHAP_MAXWIDTH = 16;
    public static int DIAGCUSTSHAP_MAXHEIGHT = 17;
    public static int DIAGCUSTSHAP_DEFAUIMAGURL = 18;
    public static int DIAGCUSTSHAP_IMAGEHEIGHT = 19;
    public static int DIAGCUSTSHAP_IMAGEWIDTH = 20;
    public static int DIAGCUSTSHAP_IMAGETOP = 21;
    public static int DIAGCUSTSHAP_IMAGELEFT = 22;

    /**
     * Count of own properties. It is added to BASE_VARS to size the value array in SetMainFrm, so
     * it must equal the highest index above and the SetNumProp count in the metadata.
     */
    public static int MAX_VARS = 22;

    /**
     * No inherited variables or collections, so the value array holds exactly MAX_VARS slots, 22 +
     * 0.
     */
    public static int BASE_VARS = 0;

    public static int BASE_COLLS = 0;

    /**
     * Metadata shared by all instances, built on the first request; see
     * GetDOMD_DiagramCustomShape.
     */
    private static DOMDObj MDODiagramCustomShape;

    /**
     * Each getter returns the slot at its index through GetPropDirect. Each setter writes through
     * ChangePropDirect with false as third argument. The pairs below differ only in the index they
     * use.
     */
    public IDVariant getTYPE() {
        return GetPropDirect(DIAGCUSTSHAP_TYPE);
    }

    public void setTYPE(IDVariant NewValue) {
        ChangePropDirect(DIAGCUSTSHAP_TYPE, NewValue, false);
    }

    public IDVariant getBASETYPE() {
        return GetPropDirect(DIAGCUSTSHAP_BASETYPE);
    }

    public void setBASETYPE(IDVariant NewValue) {
        ChangePropDirect(DIAGCUSTSHAP_BASETYPE, NewValue, false);
    }

    public IDVariant getDEFAULTTEXT() {
        return GetPropDirect(DIAGCUSTSHAP_DEFAULTTEXT);
    }

    public void setDEFAULTTEXT(IDVariant NewValue) {
        ChangePropDirect(DIAGCUSTSHAP_DEFAULTTEXT, NewValue, false);
    }

    public IDVariant getBACKGIMAGURL() {
        return GetPropDirect(DIAGCUSTSHAP_BACKGIMAGURL);
    }

    public void setBACKGIMAGURL(IDVariant NewValue) {
        ChangePropDirect(DIAGCUSTSHAP_BACKGIMAGURL, NewValue, false);
    }

    public IDVariant getBACKIMAGWIDT() {
        return GetPropDirect(DIAGCUSTSHAP_BACKIMAGWIDT);
    }

    public void setBACKIMAGWIDT(IDVariant NewValue) {
        ChangePropDirect(DIAGCUSTSHAP_BACKIMAGWIDT, NewValue, false);
    }

    public IDVariant getBACKIMAGHEIG() {
        return GetPropDirect(DIAGCUSTSHAP_BACKIMAGHEIG);
    }

    public void setBACKIMAGHEIG(IDVariant NewValue) {
        ChangePropDirect(DIAGCUSTSHAP_BACKIMAGHEIG, NewValue, false);
    }

    public IDVariant getDEFAULTWIDTH() {
        return GetPropDirect(DIAGCUSTSHAP_DEFAULTWIDTH);
    }

    public void setDEFAULTWIDTH(IDVariant NewValue) {
        ChangePropDirect(DIAGCUSTSHAP_DEFAULTWIDTH, NewValue, false);
    }

    public IDVariant getDEFAULHEIGHT() {
        return GetPropDirect(DIAGCUSTSHAP_DEFAULHEIGHT);
    }

    public void setDEFAULHEIGHT(IDVariant NewValue) {
        ChangePropDirect(DIAGCUSTSHAP_DEFAULHEIGHT, NewValue, false);
    }

    public IDVariant getTEXTTOP() {
        return GetPropDirect(DIAGCUSTSHAP_TEXTTOP);
    }

    public void setTEXTTOP(IDVariant NewValue) {
        ChangePropDirect(DIAGCUSTSHAP_TEXTTOP, NewValue, false);
    }

    public IDVariant getTEXTHEIGHT() {
        return GetPropDirect(DIAGCUSTSHAP_TEXTHEIGHT);
    }

    public void setTEXTHEIGHT(IDVariant NewValue) {
        ChangePropDirect(DIAGCUSTSHAP_TEXTHEIGHT, NewValue, false);
    }

    public IDVariant getCATEGORY() {
        return GetPropDirect(DIAGCUSTSHAP_CATEGORY);
    }

    public void setCATEGORY(IDVariant NewValue) {
        ChangePropDirect(DIAGCUSTSHAP_CATEGORY, NewValue, false);
    }

    public IDVariant getALLOEDITTEXT() {
        return GetPropDirect(DIAGCUSTSHAP_ALLOEDITTEXT);
    }

    public void setALLOEDITTEXT(IDVariant NewValue) {
        ChangePropDirect(DIAGCUSTSHAP_ALLOEDITTEXT, NewValue, false);
    }

    public IDVariant getALLOWRESIZE() {
        return GetPropDirect(DIAGCUSTSHAP_ALLOWRESIZE);
    }

    public void setALLOWRESIZE(IDVariant NewValue) {
        ChangePropDirect(DIAGCUSTSHAP_ALLOWRESIZE, NewValue, false);
    }

    public IDVariant getALLOEDITIMAG() {
        return GetPropDirect(DIAGCUSTSHAP_ALLOEDITIMAG);
    }

    public void setALLOEDITIMAG(IDVariant NewValue) {
        ChangePropDirect(DIAGCUSTSHAP_ALLOEDITIMAG, NewValue, false);
    }

    public IDVariant getKEERATONAUSI() {
        return GetPropDirect(DIAGCUSTSHAP_KEERATONAUSI);
    }

    public void setKEERATONAUSI(IDVariant NewValue) {
        ChangePropDirect(DIAGCUSTSHAP_KEERATONAUSI, NewValue, false);
    }

    public IDVariant getMAXWIDTH() {
        return GetPropDirect(DIAGCUSTSHAP_MAXWIDTH);
    }

    public void setMAXWIDTH(IDVariant NewValue) {
        ChangePropDirect(DIAGCUSTSHAP_MAXWIDTH, NewValue, false);
    }

    public IDVariant getMAXHEIGHT() {
        return GetPropDirect(DIAGCUSTSHAP_MAXHEIGHT);
    }

    public void setMAXHEIGHT(IDVariant NewValue) {
        ChangePropDirect(DIAGCUSTSHAP_MAXHEIGHT, NewValue, false);
    }

    public IDVariant getDEFAUIMAGURL() {
        return GetPropDirect(DIAGCUSTSHAP_DEFAUIMAGURL);
    }

    public void setDEFAUIMAGURL(IDVariant NewValue) {
        ChangePropDirect(DIAGCUSTSHAP_DEFAUIMAGURL, NewValue, false);
    }

    public IDVariant getIMAGEHEIGHT() {
        return GetPropDirect(DIAGCUSTSHAP_IMAGEHEIGHT);
    }

    public void setIMAGEHEIGHT(IDVariant NewValue) {
        ChangePropDirect(DIAGCUSTSHAP_IMAGEHEIGHT, NewValue, false);
    }

    public IDVariant getIMAGEWIDTH() {
        return GetPropDirect(DIAGCUSTSHAP_IMAGEWIDTH);
    }

    public void setIMAGEWIDTH(IDVariant NewValue) {
        ChangePropDirect(DIAGCUSTSHAP_IMAGEWIDTH, NewValue, false);
    }

    public IDVariant getIMAGETOP() {
        return GetPropDirect(DIAGCUSTSHAP_IMAGETOP);
    }

    public void setIMAGETOP(IDVariant NewValue) {
        ChangePropDirect(DIAGCUSTSHAP_IMAGETOP, NewValue, false);
    }

    public IDVariant getIMAGELEFT() {
        return GetPropDirect(DIAGCUSTSHAP_IMAGELEFT);
    }

    public void setIMAGELEFT(IDVariant NewValue) {
        ChangePropDirect(DIAGCUSTSHAP_IMAGELEFT, NewValue, false);
    }

    public static void ImdbInit(IMDBObj IMDB) {
    }

    /**
     * Default constructor (without parameters)
     */
    public DiagramCustomShape() {
    }

    /**
     * Binds only when a main frame is given. With null the instance stays unbound, as with the
     * default constructor, until SetMainFrm is called.
     */
    public DiagramCustomShape(MyWebEntryPoint w, IMDBObj imdb) {

        if (w != null)
            SetMainFrm(w, imdb);

    }

    public void SetMainFrm(Object mainfrm, Object imdb) {

        // Rebinding is needed when a non-null database arrives and either none is held or the new
        // one reports a larger DBSize. E.g. held size 3: offering 5 rebinds, while offering 3 or 2
        // does not.
        boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());

        // Runs on first binding or on a database change. Otherwise the whole call does nothing,
        // and the base class is not reached either.
        if (MainFrm == null || IMDBChanged) {

            // Keeps the first non-null main frame. Later calls may change the database but never
            // the frame.
            if (MainFrm == null)
                MainFrm = (MyWebEntryPoint) mainfrm;

            IMDB = (IMDBObj) imdb;

            // The array is allocated and MyMDOInit.Initialize runs only on this first pass, so a
            // later rebinding keeps the property values already set.
            if (aVars == null) {
                aVars = new IDVariant[MAX_VARS + BASE_VARS];

                MyMDOInit.Initialize(this);
            }

            DOMDObj MD = GetMD();

            // Hands the frame and database to each collection, numbered from 1. With the metadata
            // built here the count is zero, so for this class the loop body does not run.
            for (int i = 1; i <= MD.GetNumColl(); i++) {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }

            // The base binding comes last, after this class's fields and collections have been
            // updated.
            super.SetMainFrm(mainfrm, imdb);
        }

    }

    /**
     * Returns the frame as stored, null while unbound.
     */
    public Object GetMainFrm() {
        return this.MainFrm;
    }

    /**
     * Returns null while unbound. The modified list, schema cache and IMDB getters below behave
     * the same way, so callers must check for null before use.
     */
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
     * Only sets the refresh flag on the main frame. On an unbound shape it has no effect.
     */
    public void RefreshUI() {

        if (MainFrm != null)
            MainFrm.set_RefreshUI(true);

    }

    public LinkedList GetModifiedList() {

        if (MainFrm != null)
            return MainFrm.DOModifiedList;
        else
            return null;

    }

    public HashMap GetSchemaCache() {

        if (MainFrm != null)
            return MainFrm.SchemaCache;
        else
            return null;

    }

    public IDConnection GetDBObj(boolean Open) {
        return super.GetDBObj(Open);
    }

    /**
     * Builds the metadata on the first call and returns the same object afterwards. Because the
     * method is synchronized, concurrent first calls still build it only once.
     */
    public static synchronized DOMDObj GetDOMD_DiagramCustomShape() {

        if (MDODiagramCustomShape != null) {
            return MDODiagramCustomShape;
        }
        MDODiagramCustomShape = new DOMDObj();

        MDODiagramCustomShape.ObjTag = "DiagramCustomShape";
        MDODiagramCustomShape.ObjGUID = "CD01D0DD-D521-464F-9451-C75F4A46EE46";

        MDODiagramCustomShape.UIName = "Diagram Custom Shape";
        // No services, and all base counts are zero, in step with BASE_VARS and BASE_COLLS.
        MDODiagramCustomShape.Services = 0;

        MDODiagramCustomShape.BaseProps = 0;
        MDODiagramCustomShape.BaseOtherProps = 0;

        MDODiagramCustomShape.BaseColls = 0;

        // Declares 22 properties. This must match MAX_VARS and the SetProp calls 1 to 22 below.
        MDODiagramCustomShape.SetNumProp(22);
        MDODiagramCustomShape.SetNumOtherProp(0);

        // Each block creates one property descriptor, registers it at its slot and fills tag,
        // names, identifier, data type code, length and scale. Index must equal the slot passed to
        // SetProp.
        DOMDProp MDP = new DOMDProp();

        MDODiagramCustomShape.SetProp(1, MDP);
        MDP.Index = 1;
        MDP.ObjTag = "TYPE";
        MDP.Name = "Type";
        MDP.UIName = "Type";
        MDP.GUID = "5FF06A0A-79AC-4EC4-BDAA-A35DEB1F3031";
        MDP.DataType = 5;
        MDP.MaxLength = 9999;
        MDP.vScale = 0;

        MDP = new DOMDProp();
        MDODiagramCustomShape.SetProp(2, MDP);
        MDP.Index = 2;
        MDP.ObjTag = "BASETYPE";
        MDP.Name = "BaseType";
        MDP.UIName = "Base Type";
        MDP.GUID = "56B2EDED-5FE1-4998-8DBA-A462ED71934C";
        MDP.DataType = 5;
        MDP.MaxLength = 9999;
        MDP.vScale = 0;

        MDP = new DOMDProp();
        MDODiagramCustomShape.SetProp(3, MDP);
        MDP.Index = 3;
        MDP.ObjTag = "DEFAULTTEXT";
        MDP.Name = "DefaultText";
        MDP.UIName = "Default Text";
        MDP.GUID = "D1297125-7058-4D32-9B4B-53BB9B9892F6";
        MDP.DataType = 5;
        MDP.MaxLength = 9999;
        MDP.vScale = 0;

        MDP = new DOMDProp();
        MDODiagramCustomShape.SetProp(4, MDP);
        MDP.Index = 4;
        MDP.ObjTag = "BACKGIMAGURL";
        MDP.Name = "BackgroundImageUrl";
        MDP.UIName = "Background Image Url";
        MDP.GUID = "A3E1D579-FE67-4EBC-8F99-D09DE166C21C";
        MDP.DataType = 5;
        MDP.MaxLength = 9999;
        MDP.vScale = 0;

        MDP = new DOMDProp();
        MDODiagramCustomShape.SetProp(5, MDP);
        MDP.Index = 5;
        MDP.ObjTag = "BACKIMAGWIDT";
        MDP.Name = "BackgroundImageWidth";
        MDP.UIName = "Background Image Width";
        MDP.GUID = "935EFB9A-6CEE-4B67-9D15-160C1CCDCEEB";
        MDP.DataType = 2;
        MDP.MaxLength = 9999;
        MDP.vScale = 0;

        MDP = new DOMDProp();
        MDODiagramCustomShape.SetProp(6, MDP);
        MDP.Index = 6;
        MDP.ObjTag = "BACKIMAGHEIG";
        MDP.Name = "BackgroundImageHeight";
        MDP.UIName = "Background Image Height";
        MDP.GUID = "9234FD4F-80AD-4CC9-8F45-2DA88FB1F109";
        MDP.DataType = 2;
        MDP.MaxLength = 9999;
        MDP.vScale = 0;

        MDP = new DOMDProp();
        MDODiagramCustomShape.SetProp(7, MDP);
        MDP.Index = 7;
        MDP.ObjTag = "DEFAULTWIDTH";
        MDP.Name = "DefaultWidth";
        MDP.UIName = "Default Width";
        MDP.GUID = "63DA48F8-F02F-4EF2-A9E2-1FA674984109";
        MDP.DataType = 2;
        MDP.MaxLength = 9999;
        MDP.vScale = 0;

        MDP = new DOMDProp();
        MDODiagramCustomShape.SetProp(8, MDP);
        MDP.Index = 8;
        MDP.ObjTag = "DEFAULHEIGHT";
        MDP.Name = "DefaultHeight";
        MDP.UIName = "Default Height";
        MDP.GUID = "5EFF1BF5-265B-44A6-A19A-68EE15FB72CC";
        MDP.DataType = 2;
        MDP.MaxLength = 9999;
        MDP.vScale = 0;

        MDP = new DOMDProp();
        MDODiagramCustomShape.SetProp(9, MDP);
        MDP.Index = 9;
        MDP.ObjTag = "TEXTTOP";
        MDP.Name = "TextTop";
        MDP.UIName = "Text Top";
        MDP.GUID = "C364EB91-4D0D-4C51-B16B-0235A0A9298A";
        MDP.DataType = 2;
        MDP.MaxLength = 9999;
        MDP.vScale = 0;

        MDP = new DOMDProp();
        MDODiagramCustomShape.SetProp(10, MDP);
        MDP.Index = 10;
        MDP.ObjTag = "TEXTHEIGHT";
        MDP.Name = "TextHeight";
        MDP.UIName = "Text Height";
        MDP.GUID = "6FDEE47E-1CAA-4B27-A03B-C3FBFE9C02AC";
        MDP.DataType = 2;
        MDP.MaxLength = 9999;
        MDP.vScale = 0;

        MDP = new DOMDProp();
        MDODiagramCustomShape.SetProp(11, MDP);
        MDP.Index = 11;
        MDP.ObjTag = "CATEGORY";
        MDP.Name = "Category";
        MDP.UIName = "Category";
        MDP.GUID = "820B410A-AEC4-49F7-86F5-242FA5DBF08D";
        MDP.DataType = 5;
        MDP.MaxLength = 9999;
        MDP.vScale = 0;

        MDP = new DOMDProp();
        MDODiagramCustomShape.SetProp(12, MDP);
        MDP.Index = 12;
        MDP.ObjTag = "ALLOEDITTEXT";
        MDP.Name = "AllowEditText";
        MDP.UIName = "Allow Edit Text";
        MDP.GUID = "AFDF01A6-E497-4710-9875-2C069A4BC3D8";
        MDP.DataType = 11;
        MDP.MaxLength = 9999;
        MDP.vScale = 0;

        MDP = new DOMDProp();
        MDODiagramCustomShape.SetProp(13, MDP);
        MDP.Index = 13;
        MDP.ObjTag = "ALLOWRESIZE";
        MDP.Name = "AllowResize";
        MDP.UIName = "Allow Resize";
        MDP.GUID = "3DA59625-0D3B-4D19-AC5D-811E0C82FA73";
        MDP.DataType = 11;
        MDP.MaxLength = 9999;
        MDP.vScale = 0;

        MDP = new DOMDProp();
        MDODiagramCustomShape.SetProp(14, MDP);
        MDP.Index = 14;
        MDP.ObjTag = "ALLOEDITIMAG";
        MDP.Name = "AllowEditImage";
        MDP.UIName = "Allow Edit Image";
        MDP.GUID = "7E1AB78B-5223-4AFD-B4AC-3B956F064C62";
        MDP.DataType = 11;
        MDP.MaxLength = 9999;
        MDP.vScale = 0;

        MDP = new DOMDProp();
        MDODiagramCustomShape.SetProp(15, MDP);
        MDP.Index = 15;
        MDP.ObjTag = "KEERATONAUSI";
        MDP.Name = "KeepRatioOnAutoSize";
        MDP.UIName = "Keep Ratio On Auto Size";
        MDP.GUID = "E94AF0CD-4DDE-43CD-BC96-76F2A49FA038";
        MDP.DataType = 11;
        MDP.MaxLength = 9999;
        MDP.vScale = 0;

        MDP = new DOMDProp();
        MDODiagramCustomShape.SetProp(16, MDP);
        MDP.Index = 16;
        MDP.ObjTag = "MAXWIDTH";
        MDP.Name = "MaxWidth";
        MDP.UIName = "Max Width";
        MDP.GUID = "F0F00B92-3E4A-487B-998C-62556851DED5";
        MDP.DataType = 2;
        MDP.MaxLength = 9999;
        MDP.vScale = 0;

        MDP = new DOMDProp();
        MDODiagramCustomShape.SetProp(17, MDP);
        MDP.Index = 17;
        MDP.ObjTag = "MAXHEIGHT";
        MDP.Name = "MaxHeight";
        MDP.UIName = "Max Height";
        MDP.GUID = "6A4B1B48-D13D-44E0-94D7-D8FDF731C775";
        MDP.DataType = 2;
        MDP.MaxLength = 9999;
        MDP.vScale = 0;

        MDP = new DOMDProp();
        MDODiagramCustomShape.SetProp(18, MDP);
        MDP.Index = 18;
        MDP.ObjTag = "DEFAUIMAGURL";
        MDP.Name = "DefaultImageUrl";
        MDP.UIName = "Default Image Url";
        MDP.GUID = "0A70CFC3-F2FD-4D3B-B217-2EC81E545B79";
        // Properties 18 to 22 are placed in the Image group. The earlier ones have no group set.
        MDP.Group = "Image";
        MDP.DataType = 5;
        MDP.MaxLength = 9999;
        MDP.vScale = 0;

        MDP = new DOMDProp();
        MDODiagramCustomShape.SetProp(19, MDP);
        MDP.Index = 19;
        MDP.ObjTag = "IMAGEHEIGHT";
        MDP.Name = "ImageHeight";
        MDP.UIName = "Image Height";
        MDP.GUID = "AE9C4C26-312B-4F2C-83EE-49037CF7F37E";
        MDP.Group = "Image";
        MDP.DataType = 2;
        MDP.MaxLength = 9999;
        MDP.vScale = 0;

        MDP = new DOMDProp();
        MDODiagramCustomShape.SetProp(20, MDP);
        MDP.Index = 20;
        MDP.ObjTag = "IMAGEWIDTH";
        MDP.Name = "ImageWidth";
        MDP.UIName = "Image Width";
        MDP.GUID = "96F05910-FA00-42F8-8620-B6C3BBD1529A";
        MDP.Group = "Image";
        MDP.DataType = 2;
        MDP.MaxLength = 9999;
        MDP.vScale = 0;

        MDP = new DOMDProp();
        MDODiagramCustomShape.SetProp(21, MDP);
        MDP.Index = 21;
        MDP.ObjTag = "IMAGETOP";
        MDP.Name = "ImageTop";
        MDP.UIName = "Image Top";
        MDP.GUID = "54378EC8-8C3D-4D29-BAF2-DE4C6AE1E0F8";
        MDP.Group = "Image";
        MDP.DataType = 2;
        MDP.MaxLength = 9999;
        MDP.vScale = 0;

        MDP = new DOMDProp();
        MDODiagramCustomShape.SetProp(22, MDP);
        MDP.Index = 22;
        MDP.ObjTag = "IMAGELEFT";
        MDP.Name = "ImageLeft";
        MDP.UIName = "Image Left";
        MDP.GUID = "689324F8-3FE0-4DD4-AC27-F91D52FB03C7";
        MDP.Group = "Image";
        MDP.DataType = 2;
        MDP.MaxLength = 9999;
        MDP.vScale = 0;

        // No collections are declared, which is why the collection loop in SetMainFrm does not
        // iterate for this class.
        MDODiagramCustomShape.SetNumColl(0);

        return MDODiagramCustomShape;

    }

    public DOMDObj GetMD() {

        // Reuses the shared metadata and, on every call, passes it to IOTConnector.InitMetadata
        // together with the current main frame, which may be null.
        DOMDObj md = GetDOMD_DiagramCustomShape();
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;

    }

    /**
     * Looks up metadata of another class by name. Any exception is printed to standard error and
     * yields null, so callers must check the result.
     */
    public DOMDObj GetMD(String ClassName) {
        DOMDObj md;

        try {
            md = MyMDOInit.GetMetaData(ClassName);
        } catch (Exception e) {
            System.err.println("[DiagramCustomShape.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
        return md;
    }

    public IDDocument CreateDocument(String ClassName) {
        IDDocument d;
        try {
            // Tries MyMDOInit first and falls back to the main frame's factory only when that
            // returns null and a frame is bound.
            d = MyMDOInit.CreateDocument(ClassName);
            if (d == null && MainFrm != null) {
                d = MainFrm.CreateDocument(ClassName);
            }
            // Binds the new document to this shape's frame and database. If neither factory
            // produced a document, this call throws on null, and the catch logs the error and
            // returns null.
            d.SetMainFrm(MainFrm, IMDB);
        } catch (Exception e) {
            System.err.println("[DiagramCustomShape.CreateDocument] Exception while creating document: " + e);
            return null;
        }
        return d;
    }

    public void InitDefaults() {
        super.InitDefaults();

    }

    /**
     * Applies defaults first, then hands the instance to MDOInit.Init. An exception from Init
     * propagates to the caller.
     */
    public void Init() throws Exception {
        InitDefaults();
        MDOInit.Init(this);

    }

    /**
     * Maps indexes 1 to 22 onto the typed setters, so generic writes take the same
     * ChangePropDirect path. Any other index, such as 0 or 23, goes to the base class.
     */
    public void SetPropByIndex(int Idx, IDVariant NewValue) {
        if (Idx == DIAGCUSTSHAP_TYPE) {
            setTYPE(NewValue);
        } else if (Idx == DIAGCUSTSHAP_BASETYPE) {
            setBASETYPE(NewValue);
        } else if (Idx == DIAGCUSTSHAP_DEFAULTTEXT) {
            setDEFAULTTEXT(NewValue);
        } else if (Idx == DIAGCUSTSHAP_BACKGIMAGURL) {
            setBACKGIMAGURL(NewValue);
        } else if (Idx == DIAGCUSTSHAP_BACKIMAGWIDT) {
            setBACKIMAGWIDT(NewValue);
        } else if (Idx == DIAGCUSTSHAP_BACKIMAGHEIG) {
            setBACKIMAGHEIG(NewValue);
        } else if (Idx == DIAGCUSTSHAP_DEFAULTWIDTH) {
            setDEFAULTWIDTH(NewValue);
        } else if (Idx == DIAGCUSTSHAP_DEFAULHEIGHT) {
            setDEFAULHEIGHT(NewValue);
        } else if (Idx == DIAGCUSTSHAP_TEXTTOP) {
            setTEXTTOP(NewValue);
        } else if (Idx == DIAGCUSTSHAP_TEXTHEIGHT) {
            setTEXTHEIGHT(NewValue);
        } else if (Idx == DIAGCUSTSHAP_CATEGORY) {
            setCATEGORY(NewValue);
        } else if (Idx == DIAGCUSTSHAP_ALLOEDITTEXT) {
            setALLOEDITTEXT(NewValue);
        } else if (Idx == DIAGCUSTSHAP_ALLOWRESIZE) {
            setALLOWRESIZE(NewValue);
        } else if (Idx == DIAGCUSTSHAP_ALLOEDITIMAG) {
            setALLOEDITIMAG(NewValue);
        } else if (Idx == DIAGCUSTSHAP_KEERATONAUSI) {
            setKEERATONAUSI(NewValue);
        } else if (Idx == DIAGCUSTSHAP_MAXWIDTH) {
            setMAXWIDTH(NewValue);
        } else if (Idx == DIAGCUSTSHAP_MAXHEIGHT) {
            setMAXHEIGHT(NewValue);
        } else if (Idx == DIAGCUSTSHAP_DEFAUIMAGURL) {
            setDEFAUIMAGURL(NewValue);
        } else if (Idx == DIAGCUSTSHAP_IMAGEHEIGHT) {
            setIMAGEHEIGHT(NewValue);
        } else if (Idx == DIAGCUSTSHAP_IMAGEWIDTH) {
            setIMAGEWIDTH(NewValue);
        } else if (Idx == DIAGCUSTSHAP_IMAGETOP) {
            setIMAGETOP(NewValue);
        } else if (Idx == DIAGCUSTSHAP_IMAGELEFT) {
            setIMAGELEFT(NewValue);
        } else {
            super.SetPropByIndex(Idx, NewValue);
        }
    }

    /**
     * Other-property and collection access pass through to the base unchanged, since the metadata
     * declares none of either for this class.
     */
    public Object GetOtherPropByIndex(int Idx) {

        return super.GetOtherPropByIndex(Idx);

    }

    public void SetOtherPropByIndex(int Idx, Object NewValue) {

        super.SetOtherPropByIndex(Idx, NewValue);

    }

    public IDCollection GetCollByIndex(int Idx) {

        return super.GetCollByIndex(Idx);

    }

    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias,
                               LinkedList ColAssignment) {

    }

    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment,
                               IDCollection Coll, IDDocument DummyDoc) {
        String[] SqlText = new String[6];

        if (SqlText[0] == null) {
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
            return;
        }
        StringBuffer SQL = new StringBuffer();

        for (int i = 0; i < 6; i++) {

            if (SqlText[i] != null) {
                SQL.append(SqlText[i]);

                if (i == 2) {
                    IDVariant AddWC = new IDVariant();
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),
                            new IDVariant(2L), AddWC);
                    if (AddWC.stringValue().length() > 0) {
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

    /**
     * Validation is delegated to MDOInit with the reason code and the error flag variant.
     */
    public void InternalValidate(int Reason, IDVariant bError) {
        MDOInit.InternalValidate(this, Reason, bError);
    }

    public String GetDBExpr(int PropIdx) {

        return "";

    }

    /**
     * Default class factory. Public static method, available to all to create a
     * DiagramCustomShape object.
     */
    public static DiagramCustomShape CreateDiagramCustomShape() {
        // Passes nulls throughout. With no class name set the result is an unbound shape. With a
        // class name set the result is null, because no frame is available to create it.
        return CreateDiagramCustomShape(null, null);
    }

    /**
     * Class factory (with MainFrm and IMDBObj parameters) public static method,
     * available to all to create a DiagramCustomShape object.
     */
    public static DiagramCustomShape CreateDiagramCustomShape(Object mainfrm, Object imdb) {
        // Passes no fallback frame, so a substitute class can be created only when mainfrm is
        // non-null.
        return CreateDiagramCustomShape(mainfrm, imdb, null);
    }

    /**
     * Class factory (with MainFrm, IMDBObj and WebEntryPoint parameters) public
     * static method, available to all to create a DiagramCustomShape object. If the
     * custom class name property is not blank, this is used to create object by
     * WebEntryPoint.CreateDocument.
     */
    public static DiagramCustomShape CreateDiagramCustomShape(Object mainfrm, Object imdb, Object mainfrmCF) {
        DiagramCustomShape newobj = null;

        // With no substitute class, the frame is cast to MyWebEntryPoint and the database to
        // IMDBObj, so arguments of other types throw ClassCastException.
        if (ClassName == null) {
            newobj = new DiagramCustomShape((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
        } else {
            // The fallback frame is used only when no main frame was passed. If both are null the
            // factory returns null.
            if (mainfrm == null) {
                mainfrm = mainfrmCF;
            }
            // In this branch the imdb argument is not handed to the created document.
            if (mainfrm != null) {
                IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
                // A name without a dot is created by the application itself. A dotted name is
                // split at its last dot: e.g. Comp.Sub.MyShape gives component namespace Comp.Sub
                // and class MyShape.
                if (ClassName.lastIndexOf('.') == -1) {
                    newobj = (DiagramCustomShape) app.CreateDocument(ClassName);
                } else {
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null) {
                        // The created document is cast to this class, so the substitute must
                        // extend DiagramCustomShape or the cast throws.
                        newobj = (DiagramCustomShape) cmp
                                .CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                    } else {
                        // A missing component is recorded as a message, with the class name added
                        // as a parameter, and the factory returns null.
                        app.getDTTObj().AddMsg(1, "", 191, "CreateDiagramCustomShape",
                                "Can't find component " + CompNameSpace + " while handling " + "DiagramCustomShape"
                                        + " class factory");
                        app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                    }
                }
            }
        }
        return newobj;
    }

    /**
     * Set the class name used by the class factory to create objects
     */
    public static synchronized void SetClassName(String cn) {
        // Affects every later factory call in the process, because the field is static.
        ClassName = cn;
    }

    /**
     * Set Concept for a Property in the metadata dynamically
     *
     * @param PropIdx the index of the property (by case) to be set
     * @param Concept the value to set into metadata
     */
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
        // Writes into the shared metadata, so the concept applies to all instances. PropIdx is
        // read as an int and should be one of the index constants 1 to 22.
        DOMDObj MD = GetDOMD_DiagramCustomShape();
        DOMDProp MPR;
        MPR = MD.GetProp(PropIdx.intValue());
        // Locks the single property descriptor, so concurrent writes of its concept do not
        // interleave.
        synchronized (MPR) {
            MPR.Concept = Concept.stringValue();
        }
    }

    /**
     * Show the form
     *
     * @param OpenAs see constants of WebForm class
     * @return the object returned by WebForm.NewInstance, or null if there is no form name
     */
    public WebForm Show(int OpenAs) {
        // The local ClassName shadows the static field. It starts as the metadata form name and is
        // passed to OnShow, which can replace it. An empty name afterwards means no form is opened
        // and null is returned.
        DOMDObj MD = GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);

        OnShow(ClassName);
        if (ClassName.stringValue().length() > 0)
            return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(),
                    OpenAs, this);
        return null;
    }

    /**
     * @param obj the object to check
     * @return true if the parameter is of generating class
     */
    public static boolean IsMyInstance(Object obj) {
        return (obj instanceof DiagramCustomShape);
    }

    /**
     * @param FullName (Whether want full class's name)
     * @return the string containing the class name
     */
    public static String GetClassName(boolean FullName) {
        // E.g. with FullName true the result is Norriro.DiagramCustomShape. With false and
        // Glb.ClassWithPackage true, the package and its dot are cut off with substring from 8,
        // giving DiagramCustomShape. Otherwise the full name is returned again.
        return (FullName) ? DiagramCustomShape.class.getName()
                : ((Glb.ClassWithPackage(DiagramCustomShape.class))
                ? DiagramCustomShape.class.getName()
                .substring(DiagramCustomShape.class.getPackage().getName().length() + 1)
                : DiagramCustomShape.class.getName());
    }

    /* Build the configuration map from the properties of this shape */
    public IDMap getConfiguration() {
        try {
            // Builds a fresh map and adds each property under its key through the helper for its
            // kind. The helpers' status codes are not checked, so a failing entry is logged inside
            // the helper and the remaining keys are still added.
            IDMap v_CUSTSHAPCONF = null;

            v_CUSTSHAPCONF = new IDMap();

            // These key strings are what consumers of the map receive. Changing one silently
            // changes the configuration, with no compile-time check.
            populateConfigurationMapString(v_CUSTSHAPCONF, new IDVariant("type"), getTYPE());
            populateConfigurationMapString(v_CUSTSHAPCONF, new IDVariant("basetype"), getBASETYPE());
            populateConfigurationMapString(v_CUSTSHAPCONF, new IDVariant("defaultText"),
                    getDEFAULTTEXT());
            populateConfigurationMapString(v_CUSTSHAPCONF, new IDVariant("backgroundImageUrl"),
                    getBACKGIMAGURL());
            // The numeric helper drops zero. E.g. a background width of 0 leaves
            // backgroundImageWidth out, while 120 is stored under that key.
            populateConfigurationMapFloat(v_CUSTSHAPCONF, new IDVariant("backgroundImageWidth"),
                    getBACKIMAGWIDT());
            populateConfigurationMapFloat(v_CUSTSHAPCONF, new IDVariant("backgroundImageHeight"),
                    getBACKIMAGHEIG());
            populateConfigurationMapFloat(v_CUSTSHAPCONF, new IDVariant("defaultWidth"),
                    getDEFAULTWIDTH());
            populateConfigurationMapFloat(v_CUSTSHAPCONF, new IDVariant("defaultHeight"),
                    getDEFAULHEIGHT());
            populateConfigurationMapFloat(v_CUSTSHAPCONF, new IDVariant("textTop"), getTEXTTOP());
            populateConfigurationMapFloat(v_CUSTSHAPCONF, new IDVariant("textHeight"),
                    getTEXTHEIGHT());
            populateConfigurationMapString(v_CUSTSHAPCONF, new IDVariant("category"),
                    getCATEGORY());
            // The boolean helper keeps false values; only an unset variant is left out.
            populateConfigurationMapBoolean(v_CUSTSHAPCONF, new IDVariant("allowEditText"),
                    getALLOEDITTEXT());
            populateConfigurationMapBoolean(v_CUSTSHAPCONF, new IDVariant("allowResize"),
                    getALLOWRESIZE());
            populateConfigurationMapBoolean(v_CUSTSHAPCONF, new IDVariant("allowEditImage"),
                    getALLOEDITIMAG());
            populateConfigurationMapBoolean(v_CUSTSHAPCONF, new IDVariant("keepRatioOnAutoSize"),
                    getKEERATONAUSI());
            populateConfigurationMapFloat(v_CUSTSHAPCONF, new IDVariant("maxWidth"),
                    getMAXWIDTH());
            populateConfigurationMapFloat(v_CUSTSHAPCONF, new IDVariant("maxHeight"),
                    getMAXHEIGHT());
            populateConfigurationMapString(v_CUSTSHAPCONF, new IDVariant("defaultImageUrl"),
                    getDEFAUIMAGURL());
            populateConfigurationMapFloat(v_CUSTSHAPCONF, new IDVariant("imageHeight"),
                    getIMAGEHEIGHT());
            populateConfigurationMapFloat(v_CUSTSHAPCONF, new IDVariant("imageWidth"),
                    getIMAGEWIDTH());
            populateConfigurationMapFloat(v_CUSTSHAPCONF, new IDVariant("imageTop"),
                    getIMAGETOP());
            populateConfigurationMapFloat(v_CUSTSHAPCONF, new IDVariant("imageLeft"),
                    getIMAGELEFT());

            return v_CUSTSHAPCONF;

        } catch (Exception e) {
            // An error that reaches this catch goes to the main frame's error object, and null is
            // returned instead of a partial map.
            MainFrm.ErrObj.ProcError("DiagramCustomShape", "getConfiguration", e);
            return null;
        }

    }

    /* Create a DiagramCustomShape from the given parameters */
    public static DiagramCustomShape Create(IDVariant type, IDVariant defaultText, IDVariant baseType,
                                            IDVariant backgroundImageUrl, IDVariant backgroundImageWidth, IDVariant backgroundImageHeight,
                                            IDVariant defaultWidth, IDVariant defaultHeight, IDVariant textTop, IDVariant textHeight,
                                            IDVariant category, IDVariant allowEditText, IDVariant allowResize, IDVariant allowEditImage,
                                            IDVariant keepRatioOnAutoSize, IDVariant maxWidth, IDVariant maxHeight,
                                            IDVariant defaultImageUrl, IDVariant imageWidth, IDVariant imageHeight, IDVariant imageTop,
                                            IDVariant imageLeft, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        try {
            DiagramCustomShape v_CUSTOMSHAPE = null;

            // Constructs with the given frame and database, so when MainFrm is non-null SetMainFrm
            // has run before the setters below write their slots.
            v_CUSTOMSHAPE = new DiagramCustomShape(MainFrm, IMDB);

            // Each argument is wrapped in a new IDVariant before it is stored. The signature order
            // differs from index order: defaultText comes before baseType, and imageWidth before
            // imageHeight. Callers must follow the signature, not the property list.
            v_CUSTOMSHAPE.setTYPE(new IDVariant(type));
            v_CUSTOMSHAPE.setBASETYPE(new IDVariant(baseType));
            v_CUSTOMSHAPE.setDEFAULTTEXT(new IDVariant(defaultText));
            v_CUSTOMSHAPE.setBACKGIMAGURL(new IDVariant(backgroundImageUrl));
            v_CUSTOMSHAPE.setBACKIMAGWIDT(new IDVariant(backgroundImageWidth));
            v_CUSTOMSHAPE.setBACKIMAGHEIG(new IDVariant(backgroundImageHeight));
            v_CUSTOMSHAPE.setDEFAULTWIDTH(new IDVariant(defaultWidth));
            v_CUSTOMSHAPE.setDEFAULHEIGHT(new IDVariant(defaultHeight));
            v_CUSTOMSHAPE.setTEXTTOP(new IDVariant(textTop));
            v_CUSTOMSHAPE.setTEXTHEIGHT(new IDVariant(textHeight));
            v_CUSTOMSHAPE.setCATEGORY(new IDVariant(category));
            v_CUSTOMSHAPE.setALLOEDITTEXT(new IDVariant(allowEditText));
            v_CUSTOMSHAPE.setALLOWRESIZE(new IDVariant(allowResize));
            v_CUSTOMSHAPE.setALLOEDITIMAG(new IDVariant(allowEditImage));
            v_CUSTOMSHAPE.setKEERATONAUSI(new IDVariant(keepRatioOnAutoSize));
            v_CUSTOMSHAPE.setMAXWIDTH(new IDVariant(maxWidth));
            v_CUSTOMSHAPE.setMAXHEIGHT(new IDVariant(maxHeight));
            v_CUSTOMSHAPE.setDEFAUIMAGURL(new IDVariant(defaultImageUrl));
            v_CUSTOMSHAPE.setIMAGEHEIGHT(new IDVariant(imageHeight));
            v_CUSTOMSHAPE.setIMAGEWIDTH(new IDVariant(imageWidth));
            v_CUSTOMSHAPE.setIMAGETOP(new IDVariant(imageTop));
            v_CUSTOMSHAPE.setIMAGELEFT(new IDVariant(imageLeft));

            return v_CUSTOMSHAPE;

        } catch (Exception e) {
            // MainFrm here is the parameter, not the field, since the method is static.
            MainFrm.ErrObj.ProcError("DiagramCustomShape", "Create", e);
            return null;
        }

    }

    /* Populate the configuration map for string*/
    public int populateConfigurationMapString(IDMap configuration, IDVariant propertyName, IDVariant propertyValue) {
        try {
            // A value is stored only if it differs both from the empty string and from a
            // default-constructed IDVariant, so blank text properties never appear as keys.
            if (propertyValue.compareTo(new IDVariant(""), true) != 0
                    && propertyValue.compareTo(new IDVariant(), true) != 0) {
                configuration.set_Value(propertyName, propertyValue);
            }

            // Returns 0 whether or not a value was stored. It returns -1 only after an exception
            // in comparing or storing has been logged through the main frame.
            return 0;
        } catch (Exception e) {
            MainFrm.ErrObj.ProcError("DiagramCustomShape", "populateConfigurationMapString", e);
            return -1;
        }
    }

    /* Populate the configuration map for number*/
    public int populateConfigurationMapFloat(IDMap configuration, IDVariant propertyName, IDVariant propertyValue) {
        try {
            // Both an unset variant and zero count as absent. E.g. maxHeight 0 gives no maxHeight
            // key, while 300 stores 300.
            if (propertyValue.compareTo(new IDVariant(), true) != 0
                    && propertyValue.compareTo(new IDVariant(0L), true) != 0) {
                configuration.set_Value(propertyName, propertyValue);
            }

            return 0;
        } catch (Exception e) {
            MainFrm.ErrObj.ProcError("DiagramCustomShape", "populateConfigurationMapFloat", e);
            return -1;
        }
    }

    /* Populate the configuration map for boolean*/
    public int populateConfigurationMapBoolean(IDMap configuration, IDVariant propertyName, IDVariant propertyValue) {
        try {
            // Only a default-constructed variant is skipped, so false is written just like true.
            if (propertyValue.compareTo(new IDVariant(), true) != 0) {
                configuration.set_Value(propertyName, propertyValue);
            }

            return 0;
        } catch (Exception e) {
            MainFrm.ErrObj.ProcError("DiagramCustomShape", "populateConfigurationMapBoolean", e);
            return -1;
        }
    }
}
