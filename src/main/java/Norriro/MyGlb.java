package Norriro;

import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;

/**
 * @ingroup GEN_BASE 
 * @brief Contains global constants and variables
 */
public class MyGlb extends Glb {
	/**
	 * Not public, so getFields() in ShiftStaticConst never returns it and the shift loop never
	 * touches it, even though its name starts with FRM_. -1 means no offset has been applied yet.
	 * Any other value is the amount currently added to every public FRM_ constant.
	 */
	static int FRM_OFFSET = -1;
	/**
	 * These are local form numbers. ShiftStaticConst adds FRM_OFFSET to each public FRM_ field, so
	 * with an offset of 20 FRM_SCHEDULER becomes 21. MAX_FORMS and the other non-FRM_ counters are
	 * never shifted.
	 */
	public static int FRM_SCHEDULER = 1;
	public static int FRM_GANTT = 2;
	public static int FRM_HTMLEDITOR = 3;
	public static int FRM_DATAGRID = 4;
	public static int FRM_PIECHART = 5;
	public static int FRM_CALENDAR = 6;
	public static int FRM_PIVOT = 7;
	public static int FRM_SCHWITDATPIC = 8;
	public static int FRM_DATEPICKER = 9;
	public static int FRM_DIAGRAMFORM = 10;
	public static int FRM_INPUTSTEP = 11;
	public static int FRM_INPUTFLOW = 12;
	/**
	 * Last form identifier */
	public static int MAX_FORMS = 12;
	/**
	 * Command buttons */
	public static int CMDS_BUTTONS = 1;
	public static int MAX_COMMAND_SETS = 1;
	/**
	 * Save */
	public static int CMD_SAVE = 1;
	public static int MAX_COMMANDS = 1;
	public static int MAX_INDICATORS = 0;
	public static int MAX_TIMERS = 0;
	/**
	 * DevExpress default name style */
	public static int VIS_DEFAPANESTYL = 1;
	/**
	 * DevExpress primary key field name style */
	public static int VIS_PRIMAKEYFIEL = 2;
	/**
	 * DevExpress foreign key field name style */
	public static int VIS_FOREIKEYFIEL = 3;
	/**
	 * DevExpress block field name style */
	public static int VIS_BLOCKEFIELDS = 4;
	/**
	 * DevExpress lookup field name style */
	public static int VIS_LOOKUPFIELDS = 5;
	/**
	 * DevExpress non-nullable field name style */
	public static int VIS_NONNULLAFIEL = 6;
	/**
	 * DevExpress label field name style */
	public static int VIS_LABELFIELD = 7;
	/**
	 * DevExpress hyperlink field name style */
	public static int VIS_HYPERLIFIELD = 8;
	/**
	 * DevExpress image field name style */
	public static int VIS_IMAGEFIELD = 9;
	/**
	 * DevExpress command button name style */
	public static int VIS_COMMANBUTTO1 = 10;
	/**
	 * DevExpress checkbox name style */
	public static int VIS_CHECKSTYLE = 11;
	/**
	 * DevExpress password name style */
	public static int VIS_PASSWORSTYLE = 12;
	/**
	 * DevExpress RadioButton name sytle */
	public static int VIS_RADIOSTYLE = 13;
	/**
	 * DevExpress Input field name Style */
	public static int VIS_NORMALFIELDS = 14;
	/**
	 * DevExpress HTML editor name style */
	public static int VIS_HTMLEDITSTYL = 15;
	/**
	 * DevExpress report default field name style */
	public static int VIS_DEFAREPOSTYL = 16;
	/**
	 * DevExpress report command button name style */
	public static int VIS_COMMANBUTTON = 17;
	/**
	 * DevExpress report hyperlink name style */
	public static int VIS_HYPERLINK = 18;
	/**
	 * DevExpress mobile default field name style */
	public static int VIS_DEFAMOBISTYL = 19;
	/**
	 * DevExpress mobile primary key field name style */
	public static int VIS_PRIKEYFIEMOB = 20;
	/**
	 * DevExpress mobile foreign key field name style */
	public static int VIS_FORKEYFIEMOB = 21;
	/**
	 * DevExpress mobile block field name style */
	public static int VIS_BLOCKFIELMOB = 22;
	/**
	 * DevExpress mobile lookup field name style */
	public static int VIS_LOOKUFIELMOB = 23;
	/**
	 * DevExpress mobile non-nullable field name style */
	public static int VIS_NONNULFIEMOB = 24;
	/**
	 * DevExpress mobile label field name style */
	public static int VIS_LABELFIELMOB = 25;
	/**
	 * DevExpress mobile hyperlink field name style */
	public static int VIS_HYPERFIELMOB = 26;
	/**
	 * DevExpress mobile image field name style */
	public static int VIS_IMAGEFIELMOB = 27;
	/**
	 * DevExpress mobile command button name style */
	public static int VIS_COMMABUTTMOB = 28;
	/**
	 * DevExpress mobile checkbox name style */
	public static int VIS_CHECKSTYLMOB = 29;
	/**
	 * DevExpress mobile password name style */
	public static int VIS_PASSWSTYLMOB = 30;
	/**
	 * DevExpress RadioButton name sytle */
	public static int VIS_RADIOSTYLMOB = 31;
	/**
	 * DevExpress mobile Input field name Style */
	public static int VIS_NORMAFIELMOB = 32;
	/**
	 * DevExpress mobile HTML editor name style */
	public static int VIS_HTMEDISTYMOB = 33;
	/**
	 * DevExpress visual style: simplicity */
	public static int VIS_SIMPLICITY = 34;
	/**
	 * DevExpress visual style: casual */
	public static int VIS_CASUAL = 35;
	/**
	 * DevExpress visual style: seattle */
	public static int VIS_SEATTLE = 36;
	/**
	 * DevExpress visual style: zen */
	public static int VIS_ZEN = 37;
	/**
	 * DevExpress visual style: bootstrap */
	public static int VIS_BOOTSTRAP = 38;
	/**
	 * DevExpress visual style: ionic */
	public static int VIS_IONIC = 39;
	/**
	 * DevExpress visual style: bootstrap zen */
	public static int VIS_BOOTSTRAPZEN = 40;
	/**
	 * DevExpress visual style: quadro */
	public static int VIS_QUADRO = 41;
	/**
	 * DevExpress visual style: vela */
	public static int VIS_VELA = 42;
	public static int MAX_VISATTR = 42;
    /**
     * <b>INTERNAL USE ONLY</b>: Shifts the form constants on the first call.
     *
     * @param MainFrm the entry point object
     * @return true if the constants were shifted by this call, false otherwise
     * @exclude
     */
	public static boolean ShiftFrmConst (WebEntryPoint MainFrm) {
		// Only the first call captures Glb.FilledTo and shifts. Later calls return false and
		// change nothing, so the offset is never added twice.
		if (FRM_OFFSET == -1) {
			FRM_OFFSET = Glb.FilledTo;
			ShiftStaticConst(MainFrm);
			return true;
		}

		return false;
	}

    /** 
     * Called to add the appropriate offset value to static constants with name FRM_ */
    public static void ShiftStaticConst(WebEntryPoint MainFrm) {
		// An offset of 0 leaves every constant as it is, so the reflection pass is skipped.
		if (FRM_OFFSET != 0)
		{
	        try { 
	            // MyGlb is looked up by name in the entry point's package, or without a package
	            // when the entry point class has none.
	            String tn = Glb.ClassWithPackage(MainFrm.getClass())?MainFrm.getClass().getPackage().getName()+".":"";
	            Field[] props = Class.forName(tn+"MyGlb").getFields();
	            for (int j = 0; j < props.length; j++) {
	                Field p = props[j];
	                if(p.getName().startsWith("FRM_"))
	                	p.setInt(null, p.getInt(null)+FRM_OFFSET);
	            }
	        } catch (Exception e) {
	        	// Errors are only printed. Because the catch is outside the loop, a failure stops
	        	// it: fields already processed keep their shifted value and the rest keep the old
	        	// one.
	        	e.printStackTrace(System.err);
	        }
		}
    }
	
    public static void readObject(WebEntryPoint MainFrm, ObjectInputStream in) throws Exception
    {
    	// Undo the shift already in place by applying its negative, then add the offset from the
    	// stream. Example: offset 20 here and 30 in the stream turns FRM_SCHEDULER from 21 back to
    	// 1, then to 31. A current offset of -1 or 0 needs no undo.
    	if(FRM_OFFSET > 0) {
    		FRM_OFFSET = -FRM_OFFSET;
    		ShiftStaticConst(MainFrm);
    	}

    	FRM_OFFSET = in.readInt();
    	ShiftStaticConst(MainFrm);
    }
    
    public static void writeObject(WebEntryPoint MainFrm, ObjectOutputStream out) throws Exception
    {
        // Only the offset is written and readObject rebuilds the constants from it, so both sides
        // must handle exactly this one int.
        out.writeInt(FRM_OFFSET);
    }	
}
