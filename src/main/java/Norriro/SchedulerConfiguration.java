/*
 * Holds a scheduler widget's options in two forms. Ten scalar options live in indexed slots read
 * and written through GetPropDirect and ChangePropDirect; four object options (the editing map,
 * the views and resources arrays and the event detail form) are plain public fields. Create builds
 * an instance and fills both kinds. toJson turns the options into a map keyed by the widget's
 * option names, and updateSingleConfiguration applies one named option from a name/value map.
 * GetDOMD_SchedulerConfiguration builds the slot metadata once, chained to the DxConfiguration
 * metadata as its base.
 */
package Norriro;

import com.progamma.IDArray;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.is.WebForm;

public class SchedulerConfiguration extends DxConfiguration
{
    // Values of properties.
    public   IDVariant   getHEIGHT() { return GetPropDirect(SCHEDCONFIGU_HEIGHT); } // Getter
    public   void        setHEIGHT(IDVariant NewValue) { ChangePropDirect(SCHEDCONFIGU_HEIGHT,NewValue,false); } // Setter
    public   IDVariant   getWIDTH() { return GetPropDirect(SCHEDCONFIGU_WIDTH); } // Getter
    public   void        setWIDTH(IDVariant NewValue) { ChangePropDirect(SCHEDCONFIGU_WIDTH,NewValue,false); } // Setter
    public   IDVariant   getCELLDURATION() { return GetPropDirect(SCHEDCONFIGU_CELLDURATION); } // Getter
    public   void        setCELLDURATION(IDVariant NewValue) { ChangePropDirect(SCHEDCONFIGU_CELLDURATION,NewValue,false); } // Setter
    public   IDVariant   getTIMEZONE() { return GetPropDirect(SCHEDCONFIGU_TIMEZONE); } // Getter
    public   void        setTIMEZONE(IDVariant NewValue) { ChangePropDirect(SCHEDCONFIGU_TIMEZONE,NewValue,false); } // Setter
    public   IDVariant   getFIRSTDAYOFWEEK() { return GetPropDirect(SCHEDCONFIGU_FIRSTDAYOFWEEK); } // Getter
    public   void        setFIRSTDAYOFWEEK(IDVariant NewValue) { ChangePropDirect(SCHEDCONFIGU_FIRSTDAYOFWEEK,NewValue,false); } // Setter
    public   IDVariant   getSTARTDAYHOUR() { return GetPropDirect(SCHEDCONFIGU_STARTDAYHOUR); } // Getter
    public   void        setSTARTDAYHOUR(IDVariant NewValue) { ChangePropDirect(SCHEDCONFIGU_STARTDAYHOUR,NewValue,false); } // Setter
    public   IDVariant   getENDDAYHOUR() { return GetPropDirect(SCHEDCONFIGU_ENDDAYHOUR); } // Getter
    public   void        setENDDAYHOUR(IDVariant NewValue) { ChangePropDirect(SCHEDCONFIGU_ENDDAYHOUR,NewValue,false); } // Setter
    public   IDVariant   getSHOWALLDAYPANEL() { return GetPropDirect(SCHEDCONFIGU_SHOWALLDAYPANEL); } // Getter
    public   void        setSHOWALLDAYPANEL(IDVariant NewValue) { ChangePropDirect(SCHEDCONFIGU_SHOWALLDAYPANEL,NewValue,false); } // Setter
    public   IDVariant   getCURRENTVIEW() { return GetPropDirect(SCHEDCONFIGU_CURRENTVIEW); } // Getter
    public   void        setCURRENTVIEW(IDVariant NewValue) { ChangePropDirect(SCHEDCONFIGU_CURRENTVIEW,NewValue,false); } // Setter
    public   IDVariant   getCURRENTDATE() { return GetPropDirect(SCHEDCONFIGU_CURRENTDATE); } // Getter
    public   void        setCURRENTDATE(IDVariant NewValue) { ChangePropDirect(SCHEDCONFIGU_CURRENTDATE,NewValue,false); } // Setter


    // Static initializer of persistent instances.
    public static void ImdbInit(IMDBObj IMDB) {
    } 
			
    /**
     * MainFrm is set once and then kept, while IMDB is replaced by SetMainFrm whenever a larger
     * database is offered.
     */
    private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;
    
    public SchedulerConfiguration() { }
    
    /**
     * A null Ref leaves the document unattached and its slot array unallocated.
     */
    public SchedulerConfiguration(MyWebEntryPoint Ref, IMDBObj imdb) {
        if (Ref != null) {
            SetMainFrm(Ref, imdb);
        }
    }
    // Sets the main frame and in-memory database of this document.
    public void SetMainFrm(Object mainfrm, Object imdb) {
        // The database counts as changed when one is given and either none is held yet or the new
        // one reports a larger DBSize. For example, with a held size of 6, an offered size of 13
        // gives true and an offered size of 6 gives false.
        boolean IMDBChanged = (imdb != null) && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());       
        // With a frame already set and no larger database, the whole call is skipped, including
        // the base class's SetMainFrm.
        if ((MainFrm == null) || IMDBChanged) {
            // note: do not change mainfrm if it was already set!
            if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
            // Here IMDB takes whatever was passed, even null when the branch was entered only
            // because no frame was set yet.
            IMDB = (IMDBObj) imdb;
            
            // if this is the first time we get here
            if (aVars == null) {
                // Sized for the ten own properties, since BASE_VARS is 0.
                aVars = new IDVariant[MAX_VARS+BASE_VARS];
                //Initialize PropVars to Null.
                MyMDOInit.Initialize(this);
            }
            super.SetMainFrm(mainfrm, imdb);
        }
    }
    
    /**
     * Slot numbers run from 1 to 10, and each must equal the Index set for the same property in
     * GetDOMD_SchedulerConfiguration; MAX_VARS must stay equal to the highest.
     */
    public static int SCHEDCONFIGU_HEIGHT=1;
    public static int SCHEDCONFIGU_WIDTH=2;
    public static int SCHEDCONFIGU_CELLDURATION=3;
    public static int SCHEDCONFIGU_TIMEZONE=4;
    public static int SCHEDCONFIGU_FIRSTDAYOFWEEK=5;
    public static int SCHEDCONFIGU_STARTDAYHOUR=6;
    public static int SCHEDCONFIGU_ENDDAYHOUR=7;
    public static int SCHEDCONFIGU_SHOWALLDAYPANEL=8;
    public static int SCHEDCONFIGU_CURRENTVIEW=9;
    public static int SCHEDCONFIGU_CURRENTDATE=10;

    public static int MAX_VARS = 10;
    public static int BASE_VARS = 0; // number of properties of the base class
    
    
    /**
     * These objects live outside the slot array and the metadata. Create sets all four, toJson and
     * updateSingleConfiguration handle the first three, and EVENDETAFORM is set only by Create or
     * by direct assignment.
     */
    public IDMap EDITING=null ;
    public IDArray VIEWS=null ;
    public IDArray RESOURCES=null ;
    public WebForm EVENDETAFORM=null ;
   
    
    // static member to hold metadata in case of object being initialized
    private static DOMDObj MDOSchedulerConfiguration = null;
    
    //Returns a DOMDObj that holds the Metadata of the SchedulerConfiguration VODO
    public static synchronized DOMDObj GetDOMD_SchedulerConfiguration() {
        // Built once per class; because the method is synchronized, concurrent first callers wait
        // and then reuse the same object.
        if (MDOSchedulerConfiguration != null) {
            return MDOSchedulerConfiguration;
        }
        
        MDOSchedulerConfiguration = new DOMDObj();
        
        MDOSchedulerConfiguration.ObjTag = "SchedulerConfiguration";
        MDOSchedulerConfiguration.UIName = "Scheduler Configuration";
        try {
            // If the base metadata lookup throws, the exception is swallowed and BaseMD is left as
            // it was, but the ten own properties are still built.
            MDOSchedulerConfiguration.BaseMD = MyMDOInit.GetMetaData("DxConfiguration");
        } catch (Exception e) {
        }

        // Must match the number of SetProp calls below, which is 10.
        MDOSchedulerConfiguration.SetNumProp(10);
        
        DOMDProp MDP = null;
        
        MDP = new DOMDProp();
        MDOSchedulerConfiguration.SetProp(1, MDP);
        MDP.Index  = 1;
        MDP.ObjTag  = "HEIGHT";
        MDP.Name  = "Height";
        MDP.UIName  = "Height";
        MDP.DataType  = 1;
        
        MDP = new DOMDProp();
        MDOSchedulerConfiguration.SetProp(2, MDP);
        MDP.Index  = 2;
        MDP.ObjTag  = "WIDTH";
        MDP.Name  = "Width";
        MDP.UIName  = "Width";
        MDP.DataType  = 1;
        
        MDP = new DOMDProp();
        MDOSchedulerConfiguration.SetProp(3, MDP);
        MDP.Index  = 3;
        MDP.ObjTag  = "CELLDURATION";
        MDP.Name  = "CellDuration";
        MDP.UIName  = "Cell Duration";
        MDP.DataType  = 1;
        
        MDP = new DOMDProp();
        MDOSchedulerConfiguration.SetProp(4, MDP);
        MDP.Index  = 4;
        MDP.ObjTag  = "TIMEZONE";
        MDP.Name  = "TimeZone";
        MDP.UIName  = "Time Zone";
        MDP.DataType  = 5;
        
        MDP = new DOMDProp();
        MDOSchedulerConfiguration.SetProp(5, MDP);
        MDP.Index  = 5;
        MDP.ObjTag  = "FIRSTDAYOFWEEK";
        MDP.Name  = "FirstDayOfWeek";
        MDP.UIName  = "First Day Of Week";
        MDP.DataType  = 1;
        
        MDP = new DOMDProp();
        MDOSchedulerConfiguration.SetProp(6, MDP);
        MDP.Index  = 6;
        MDP.ObjTag  = "STARTDAYHOUR";
        MDP.Name  = "StartDayHour";
        MDP.UIName  = "Start Day Hour";
        MDP.DataType  = 1;
        
        MDP = new DOMDProp();
        MDOSchedulerConfiguration.SetProp(7, MDP);
        MDP.Index  = 7;
        MDP.ObjTag  = "ENDDAYHOUR";
        MDP.Name  = "EndDayHour";
        MDP.UIName  = "End Day Hour";
        MDP.DataType  = 1;
        
        MDP = new DOMDProp();
        MDOSchedulerConfiguration.SetProp(8, MDP);
        MDP.Index  = 8;
        MDP.ObjTag  = "SHOWALLDAYPANEL";
        MDP.Name  = "ShowAllDayPanel";
        MDP.UIName  = "Show All Day Panel";
        MDP.DataType  = 1;
        
        MDP = new DOMDProp();
        MDOSchedulerConfiguration.SetProp(9, MDP);
        MDP.Index  = 9;
        MDP.ObjTag  = "CURRENTVIEW";
        MDP.Name  = "CurrentView";
        MDP.UIName  = "Current View";
        MDP.DataType  = 5;
        
        MDP = new DOMDProp();
        MDOSchedulerConfiguration.SetProp(10, MDP);
        MDP.Index  = 10;
        MDP.ObjTag  = "CURRENTDATE";
        MDP.Name  = "CurrentDate";
        MDP.UIName  = "Current Date";
        MDP.DataType  = 3;
        
        return MDOSchedulerConfiguration;
    }
    
    /**
     * Slot options go in through set_Value. The editing, views and resources fields go in through
     * set_Object as they are, even while still null. The event detail form is not included.
     */
    public IDMap toJson(){
		try {
			IDMap v_JSONCONFIGUR= null;
			
			v_JSONCONFIGUR = new IDMap();
			
			v_JSONCONFIGUR.set_Value(new IDVariant("height"), getHEIGHT());
			v_JSONCONFIGUR.set_Value(new IDVariant("width"), getWIDTH());
			v_JSONCONFIGUR.set_Object(new IDVariant("editing"), EDITING);
			v_JSONCONFIGUR.set_Value(new IDVariant("cellDuration"), getCELLDURATION());
			v_JSONCONFIGUR.set_Value(new IDVariant("timeZone"), getTIMEZONE());
			v_JSONCONFIGUR.set_Value(new IDVariant("firstDayOfWeek"), getFIRSTDAYOFWEEK());
			v_JSONCONFIGUR.set_Value(new IDVariant("startDayHour"), getSTARTDAYHOUR());
			v_JSONCONFIGUR.set_Value(new IDVariant("endDayHour"), getENDDAYHOUR());
			v_JSONCONFIGUR.set_Value(new IDVariant("showAllDayPanel"), getSHOWALLDAYPANEL());
			v_JSONCONFIGUR.set_Object(new IDVariant("views"), VIEWS);
			v_JSONCONFIGUR.set_Value(new IDVariant("currentView"), getCURRENTVIEW());
			v_JSONCONFIGUR.set_Value(new IDVariant("currentDate"), getCURRENTDATE());
			v_JSONCONFIGUR.set_Object(new IDVariant("resources"), RESOURCES);

			return v_JSONCONFIGUR;
		} catch (Exception _e) {
			// On any exception, the error is reported through the frame's error object and null is
			// returned, so callers must check for null.
			MainFrm.ErrObj.ProcError("SchedulerConfiguration", "toJson", _e);

			return null;
		}

	}
    
    /**
     * Scalars are wrapped in new IDVariant objects before they are stored. The editing map, the
     * arrays and the form are assigned as references, so the configuration shares those objects
     * with the caller.
     */
    public static SchedulerConfiguration Create(IDVariant height, IDVariant width, IDMap editing, IDVariant cellDuration, IDVariant timeZone, IDVariant firstDayOfWeek, IDVariant startDayHour, IDVariant endDayHour, IDVariant showAllDayPanel, IDArray views, IDVariant currentView, IDVariant currentDate, IDArray resources, WebForm eventDetailForm, MyWebEntryPoint MainFrm, IMDBObj IMDB){
		try {
			SchedulerConfiguration v_SCHEDUCONFIG= null;
			
			// When MainFrm is not null, the constructor attaches the document, so the slot array
			// exists before the setters below run.
			v_SCHEDUCONFIG = new SchedulerConfiguration( MainFrm, IMDB );
			v_SCHEDUCONFIG.setHEIGHT(new IDVariant( height));
			v_SCHEDUCONFIG.setWIDTH(new IDVariant( width));
			v_SCHEDUCONFIG.EDITING = editing;
			v_SCHEDUCONFIG.setCELLDURATION(new IDVariant( cellDuration));
			v_SCHEDUCONFIG.setTIMEZONE(new IDVariant( timeZone));
			v_SCHEDUCONFIG.setFIRSTDAYOFWEEK(new IDVariant( firstDayOfWeek));
			v_SCHEDUCONFIG.setSTARTDAYHOUR(new IDVariant( startDayHour));
			v_SCHEDUCONFIG.setENDDAYHOUR(new IDVariant( endDayHour));
			v_SCHEDUCONFIG.setSHOWALLDAYPANEL(new IDVariant( showAllDayPanel));
			v_SCHEDUCONFIG.VIEWS = views;
			v_SCHEDUCONFIG.setCURRENTVIEW(new IDVariant( currentView));
			v_SCHEDUCONFIG.setCURRENTDATE(new IDVariant( currentDate));
			v_SCHEDUCONFIG.RESOURCES = resources;
			v_SCHEDUCONFIG.EVENDETAFORM = eventDetailForm;

			return v_SCHEDUCONFIG;
		} catch (Exception _e) {
			// MainFrm here is the parameter, not a field, since the method is static.
			MainFrm.ErrObj.ProcError("SchedulerConfiguration", "Create", _e);

			return null;
		}

	}
    
    /**
     * Expects "name" to hold one of the toJson keys and "value" to hold the new value. For
     * example, {name: "height", value: 300} calls setHEIGHT with 300. Returns the same map it was
     * given, or null after an error.
     */
    public IDMap updateSingleConfiguration(IDMap optionInfo){
		try {
			IDMap v_RESULTTOSEND= null;
			
			v_RESULTTOSEND = optionInfo;
			IDVariant v_OPTIONNAME= null;
			
			v_OPTIONNAME = optionInfo.get_Value(new IDVariant("name"));
			// A switch with only a default label gives a block that break can leave, so the first
			// matching name ends the checks. An unknown name matches nothing, and the map is still
			// returned.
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
						// Object options are read with get_Object and cast; a value of another
						// type makes the cast throw, which lands in the catch and gives a null
						// result.
						EDITING = (IDMap) optionInfo.get_Object(new IDVariant( "value"));
						break;
					}

					if (v_OPTIONNAME.equals(new IDVariant("cellDuration"))) {
						setCELLDURATION( optionInfo.get_Value(new IDVariant( "value")));
						break;
					}

					if (v_OPTIONNAME.equals(new IDVariant("timeZone"))) {
						setTIMEZONE( optionInfo.get_Value(new IDVariant( "value")));
						break;
					}

					if (v_OPTIONNAME.equals(new IDVariant("firstDayOfWeek"))) {
						setFIRSTDAYOFWEEK( optionInfo.get_Value(new IDVariant( "value")));
						break;
					}

					if (v_OPTIONNAME.equals(new IDVariant("startDayHour"))) {
						setSTARTDAYHOUR( optionInfo.get_Value(new IDVariant( "value")));
						break;
					}

					if (v_OPTIONNAME.equals(new IDVariant("endDayHour"))) {
						setENDDAYHOUR( optionInfo.get_Value(new IDVariant( "value")));
						break;
					}

					if (v_OPTIONNAME.equals(new IDVariant("showAllDayPanel"))) {
						setSHOWALLDAYPANEL( optionInfo.get_Value(new IDVariant( "value")));
						break;
					}

					if (v_OPTIONNAME.equals(new IDVariant("views"))) {
						VIEWS = (IDArray) optionInfo.get_Object(new IDVariant( "value"));
						break;
					}

					if (v_OPTIONNAME.equals(new IDVariant("currentView"))) {
						setCURRENTVIEW( optionInfo.get_Value(new IDVariant( "value")));
						break;
					}

					if (v_OPTIONNAME.equals(new IDVariant("currentDate"))) {
						setCURRENTDATE( optionInfo.get_Value(new IDVariant( "value")));
						break;
					}

					if (v_OPTIONNAME.equals(new IDVariant("resources"))) {
						RESOURCES = (IDArray) optionInfo.get_Object(new IDVariant( "value"));
						break;
					}


			}

			return v_RESULTTOSEND;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("SchedulerConfiguration", "updateSingleConfiguration", _e);

			return null;
		}

	}
    
}
