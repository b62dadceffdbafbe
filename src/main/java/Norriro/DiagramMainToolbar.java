/*
 * Describes a diagram toolbar as a visibility flag and an ordered array of command maps, each
 * keyed by "name". Create fills it either from the commands passed in or from a built-in default
 * list, then appends any custom commands. getConfiguration packs both values into one map under
 * "visible" and "commands". Errors in either method are reported through the main frame's ErrObj
 * and produce null.
 */
package Norriro;

import com.progamma.IDArray;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDObject;

public class DiagramMainToolbar extends IDObject {

   // Other members
   private MyWebEntryPoint MainFrm = null;
   private IMDBObj IMDB = null;

   // Class registration
   public static void ImdbInit( IMDBObj IMDB) {
   }
   
   public DiagramMainToolbar(){
   }
   
   public DiagramMainToolbar( Object w, Object imdb) {
     SetMainFrm( w, imdb);
   }
   public void SetMainFrm( Object mainfrm, Object imdb) {
     MainFrm = (MyWebEntryPoint) mainfrm;
     IMDB = (IMDBObj) imdb;
     super.SetMainFrm( mainfrm, imdb);
   }
   
   /**
    * Stays null until Create or a caller assigns it.
    */
   public IDArray      COMMANDS        = null;   
   /**
    * Defaults to integer 0, and Create replaces it with a copy of the given value.
    */
   public IDVariant      VISIBLE        = new IDVariant(0, IDVariant.VAR_INTEGER);   
   
   
   
   
   
      /**
       * A null or empty commands array selects the default list. Custom commands are added at the
       * end in either case.
       */
      public static DiagramMainToolbar Create( IDVariant visible, IDArray commands, IDArray customCommands,MyWebEntryPoint MainFrm, IMDBObj IMDB){
         try { 
             DiagramMainToolbar toolbar = null;
             toolbar = new DiagramMainToolbar( MainFrm, IMDB);
             toolbar.VISIBLE =  new IDVariant(visible);
             
             if( (commands != null) && ((new IDVariant(commands.Size())).compareTo(new IDVariant(0L), true) > 0)){
                 toolbar.COMMANDS =  commands;
                 //add custom commands
                 if (customCommands != null){
                     for (IDVariant i = new IDVariant(0, IDVariant.VAR_INTEGER); i.compareTo(new IDVariant(customCommands.Size()), true) < 0; i = IDL.Add(i, new IDVariant(1L))){
                   	  // COMMANDS holds the caller's commands reference, so custom entries are
                   	  // appended to that same array.
                   	  toolbar.COMMANDS.add_Object(customCommands.get_Object(i));
                     }
                 }
             }
             else{
            	 
            	 	// The default order is undo, redo, separator, fontName, fontSize, separator,
            	 	// bold, italic, underline, separator, fontColor, lineColor, fillColor and a
            	 	// closing separator, fourteen entries in all.
            	 	toolbar.COMMANDS = new IDArray();
            	 
            	 	IDMap command1 = null;
                 	command1 = new IDMap();          
                 	command1.set_Value( new IDVariant( "name"), new IDVariant( "undo"));
                 	toolbar.COMMANDS.add_Object( command1);
                 	
                 	IDMap command2 = null;
                 	command2 = new IDMap();          
                 	command2.set_Value( new IDVariant( "name"), new IDVariant( "redo"));
                 	toolbar.COMMANDS.add_Object( command2);
                 	
                 	IDMap command3 = null;
                 	command3 = new IDMap();          
                 	command3.set_Value( new IDVariant( "name"), new IDVariant( "separator"));
                 	toolbar.COMMANDS.add_Object( command3);
                     
                 	IDMap command4 = null;
                 	command4 = new IDMap();          
                 	command4.set_Value( new IDVariant( "name"), new IDVariant( "fontName"));
                 	toolbar.COMMANDS.add_Object( command4);
                 	
                 	IDMap command5 = null;
                 	command5 = new IDMap();          
                 	command5.set_Value( new IDVariant( "name"), new IDVariant( "fontSize"));
                 	toolbar.COMMANDS.add_Object( command5);
                 	
                 	IDMap command6 = null;
                 	command6 = new IDMap();          
                 	command6.set_Value( new IDVariant( "name"), new IDVariant( "separator"));
                 	toolbar.COMMANDS.add_Object( command6);
                     
                 	IDMap command7 = null;
                 	command7 = new IDMap();          
                 	command7.set_Value( new IDVariant( "name"), new IDVariant( "bold"));
                 	toolbar.COMMANDS.add_Object( command7);
                 	
                 	
                 	IDMap command8 = null;
                 	command8 = new IDMap();          
                 	command8.set_Value( new IDVariant( "name"), new IDVariant( "italic"));
                 	toolbar.COMMANDS.add_Object( command8);
                 	
                 	IDMap command9 = null;
                 	command9 = new IDMap();          
                 	command9.set_Value( new IDVariant( "name"), new IDVariant( "underline"));
                 	toolbar.COMMANDS.add_Object( command9);
                 	
                 	IDMap command10 = null;
                 	command10 = new IDMap();          
                 	command10.set_Value( new IDVariant( "name"), new IDVariant( "separator"));
                 	toolbar.COMMANDS.add_Object( command10);
                 	
                 	IDMap command11 = null;
                 	command11 = new IDMap();          
                 	command11.set_Value( new IDVariant( "name"), new IDVariant( "fontColor"));
                 	toolbar.COMMANDS.add_Object( command11);
                 	
                 	IDMap command12 = null;
                 	command12 = new IDMap();          
                 	command12.set_Value( new IDVariant( "name"), new IDVariant( "lineColor"));
                 	toolbar.COMMANDS.add_Object( command12);
                 	
                 	IDMap command13 = null;
                 	command13 = new IDMap();          
                 	command13.set_Value( new IDVariant( "name"), new IDVariant( "fillColor"));
                 	toolbar.COMMANDS.add_Object( command13);
                 	
                 	IDMap command14 = null;
                 	command14 = new IDMap();          
                 	command14.set_Value( new IDVariant( "name"), new IDVariant( "separator"));
                 	toolbar.COMMANDS.add_Object( command14);
                 	

                     
                 	// Custom commands come after the closing separator of the default list.
                 	if(customCommands != null){
                 		for (IDVariant i = new IDVariant(0, IDVariant.VAR_INTEGER); i.compareTo(new IDVariant(customCommands.Size()), true) < 0; i = IDL.Add(i, new IDVariant(1L))){
                 			toolbar.COMMANDS.add_Object(customCommands.get_Object(i));
                 		}
                 	}
                     
             }
        	 
        	 return toolbar;
            } catch(Exception e) {
  		      MainFrm.ErrObj.ProcError("DiagramMainToolbar", "Create", e);
  		      return null;
            }
      }
     
     
      /**
       * Returns a new map holding the current values under "visible" and "commands". A toolbar
       * that never went through Create yields a null commands entry.
       */
      public IDMap getConfiguration(){
         try { 
        	 IDMap configuration = null;
        	 configuration = new IDMap();
        	 configuration.set_Value( new IDVariant( "visible"), VISIBLE);
        	 configuration.set_Object(new IDVariant( "commands"), COMMANDS);
        	 return configuration;
        	 
         } catch(Exception e) {
  		      MainFrm.ErrObj.ProcError("DiagramMainToolbar", "getConfiguration", e);
  		      return null;
         }
      }
}
