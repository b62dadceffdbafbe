package Norriro;

//Generation of IMDB Metadata
//Archivo de nombres para acceder a las diferentes tablas y campos del
//tempdoc.base
public class IMDBDef1
{
    /**
     * Table numbers count across the whole list, while field numbers restart at 0 within each
     * table.
     */
    public static int TMP_RECORDSET = 0; //Contiene las columnas
    public static int TBL_NUOVOPANNEL1 = 1;
    public static int FLD_NUOVOPANNEL1_NUOVPANNTITL = 0;
    public static int FLD_NUOVOPANNEL1_NUOVPANNNAME = 1;
    public static int TBL_NUOVOPANNELL = 2;
    public static int FLD_NUOVOPANNELL_NUOVPANNTITL = 0;
    public static int FLD_NUOVOPANNELL_NUOVPANNNAME = 1;
    /**
     * PQSL_ column numbers restart at 0 under each PQRY_ entry.
     */
    public static int PQRY_ = 3;
    public static int PQRY_MESSAGEDATA1 = 4;
    public static int PQSL_MESSAGEDATA1_DESCRIZIONE = 0;
    public static int PQSL_MESSAGEDATA1_NOME = 1;
    public static int PQSL_MESSAGEDATA1_ID = 2;
    public static int PQRY_MESSAGEDATA = 5;
    public static int PQSL_MESSAGEDATA_DESCRIZIONE = 0;
}
