/*
 * Lists the serial commands for the device and builds their wire text, either "$NAME!" or
 * "$NAME:param!". The default parameter is a placeholder pattern until setParametro replaces it.
 * Sequence constants also hold the start and end marker lines that frame a multi-line reply, which
 * readers use to cut the reply into items. Each constant is a single shared instance, so a
 * parameter or timeout set by one caller stays in place for every later use until it is set again.
 */
package com.dallevex.drinmanager.comunication;

public enum ComandiSeriale {

    TEST("TEST"),
    GETBUTTONVALUE("GET_BUTTON_VALUE", "x"),
    MODIFY_BUTTON("MODIFY_BUTTON", "x=n1,n2,n3,n4"),
    READ_ALL_BUTTONS("READ_ALL_BUTTONS", "__START_ALL_BUTTONS", "__END_ALL_BUTTONS"),
    RESET_ALL_BUTTONS("RESET_ALL_BUTTONS"),
    RESET_BUTTON("RESET_BUTTON", "x"),
    SAVE_BUTTONS("SAVE_BUTTONS"),
    SEARCH_NUMBER("SEARCH_NUMBER", "+39xxxyyyyyyy"),
    BUTTONS("BUTTONS"),
    GETCAPACITY("GETCAPACITY"),
    DEL_ALL_LOGS("DEL_ALL_LOGS"),
    LOGS("LOGS", "__START_LOG_LIST", "__END_LOG_LIST"),
    READ_ALL_LOGS("READ_ALL_LOGS", "__START_ALL_LOGS", "__END_ALL_LOGS"),
    /**
     * This is the only constant built with a parameter and sequence markers together, through the
     * four-argument constructor.
     */
    READ_DAY("READ_DAY", "YY-MM-DD", "__START_LOGS", "__END_LOGS"),
    SENDLOGS_TOSERVER("SENDLOGS_TOSERVER"),
    GET_SETTING_VALUE("GET_SETTING_VALUE", "name"),
    MODIFY_SETTING("MODIFY_SETTING", "name=new_value"),
    READ_ALL_SETTINGS("READ_ALL_SETTINGS", "__START_ALL_SETTINGS", "__END_ALL_SETTINGS"),
    RESET_ALL_SETTINGS("RESET_ALL_SETTINGS"),
    ACTIVATE_OUT("ACTIVATE_OUT", "pin"),
    ATGMI("AT+GMI"),
    ATCSQ("AT+CSQ"),
    AUTO_OFF("AUTO_OFF"),
    AUTO_ON("AUTO_ON"),
    CALL_OFF("CALL OFF"),
    CALL_ON("CALL ON"),
    CHECK_CREDIT("CHECK_CREDIT"),
    CHECK_I2C_DEVICES("CHECK_I2C_DEVICES"),
    CHECK_MEMORY("CHECK_MEMORY"),
    CHECK_NETWORK_REGISTRATION("CHECK_NETWORK_REGISTRATION"),
    CHECK_SPACE("CHECK_SPACE"),
    CLOSE("CLOSE", "xxxxx"), // questo è un pin di minimo 5 cifre
    DEBUG_ON_ASC0("DEBUG_ON_ASC0"),
    DEBUG_ON_ASC1("DEBUG_ON_ASC1"),
    DISABLE_OUT("DISABLE_OUT", "pin"),
    SHORTCYCLE_OFF("SHORTCYCLE OFF"),
    SHORTCYCLE_ON("SHORTCYCLE ON"),
    GET_I2C_OPERATIVE_DEVICES("GET_I2C_OPERATIVE_DEVICES"),
    GET_TIME("GET_TIME"),
    GET_OUT_LEVEL("GET_OUT_LEVEL"),
    INIT_MODEM("INIT_MODEM"),
    MAXCALL("MAXCALL", "x"),
    OFF("OFF"),
    OPEN("OPEN", "xxxxx"), // questo è un pin di minimo 5 cifre
    PUK("PUK", "xxxxx"), // questo è un pin di minimo 5 cifre
    /**
     * The three-argument constructor is used here, so these two strings are sequence markers, not
     * a parameter, and the command is sent as "$RESET_MODEM!".
     */
    RESET_MODEM("RESET_MODEM", "__RESET_BUTTONS_COMPLETED", "__RESET_PROCEDURE_COMPLETED"),
    RESTART("RESTART"),
    SET_TIME("SET_TIME", "yy/MM/dd,hh:mm:ss"),
    SET_OUT_LEVEL("SET_OUT_LEVEL", "x"), //x da 0 a 255
    SMS_OFF("SMS OFF"),
    SMS_ON("SMS_ON"),
    STOP("STOP"),
    TEST_CALL("TEST_CALL", "+xx123456789"),
    TEST_GPRS("TEST_GPRS"),
    TEST_I2C("TEST_I2C", "<A400000>"), // A4 la bitmask del test -> due byte in hex compresi tra 0 e 255
    TEST_LINK("TEST_LINK", "<server>"),
    TEST_OUT("TEST_OUT", "x"), // x da 0 a 255
    TOGGLEOUT("TOGGLEOUT", "x,duration"); // $TOGGLEOUT:x,duration! toggle di una uscita per la durata indicata in millisecondi
    private String comando;
    private String parametro;
    private String terminatoreSequenza;
    private String iniziatoreSequenza;
    /**
     * accettaParametro decides whether creaComando appends ":" and the parameter. isSequenza marks
     * replies framed by start and end lines.
     */
    private boolean accettaParametro, isSequenza;

    /**
     * This is the wait reported by getExpectedTime. It starts at 500 for every constant and
     * changes only through setTimeout.
     */
    private int timeout = 500;

    /**
     * This creates a command with no parameter and no sequence, such as TEST, which is sent as
     * "$TEST!".
     */
    private ComandiSeriale(String comando) {

        this(comando, false, "", false, "", "");
    }

    private ComandiSeriale(String comando, String valoreParametroDefault) {
        this(comando, true, valoreParametroDefault, false, "", "");
    }

    /**
     * This creates a sequence command without a parameter, such as READ_ALL_BUTTONS, whose reply
     * is read between "__START_ALL_BUTTONS" and "__END_ALL_BUTTONS".
     */
    private ComandiSeriale(String comando, String inizioSequenza, String fineSequenza) {
        this(comando, false, "", true, inizioSequenza, fineSequenza);
    }

    private ComandiSeriale(String comando, String valoreParametroDefault, String inizioSequenza, String fineSequenza) {
        this(comando, true, valoreParametroDefault, true, inizioSequenza, fineSequenza);
    }

    private ComandiSeriale(String comando, boolean accettaParametro, String valoreParametroDefault, boolean isSequenza, String iniziatoreSequenza, String terminatoreSequenza) {
        this.comando = comando;
        this.accettaParametro = accettaParametro;
        this.parametro = valoreParametroDefault;
        this.isSequenza = isSequenza;
        this.iniziatoreSequenza = iniziatoreSequenza;
        this.terminatoreSequenza = terminatoreSequenza;
    }

    /**
     * It rejects null or blank values and returns the constant, so calls can be chained;
     * GETBUTTONVALUE.setParametro("12").creaComando() gives "$GET_BUTTON_VALUE:12!". On a constant
     * that takes no parameter, the value is stored but never sent.
     */
    public ComandiSeriale setParametro(String parametro) {
        if (parametro == null || parametro.trim().isEmpty())
            throw new IllegalArgumentException("Parametro nullo o vuoto");
        this.parametro = parametro;
        return this;
    }

    /**
     * The number becomes its decimal text, so 7 becomes "7"; negative numbers pass the blank check
     * unchanged.
     */
    public ComandiSeriale setParametro(int numero) {
        return setParametro(numero + "");
    }

    /**
     * For example, CLOSE with its default gives "$CLOSE:xxxxx!", while RESTART gives "$RESTART!".
     */
    public String creaComando() {
        return "$" + comando + (accettaParametro ? ":" + parametro : "") + "!";
    }

    @Override
    public String toString() {
        return creaComando();
    }

    public boolean isSequenza() {
        return isSequenza;
    }

    public String terminatoreSequenza() {
        return terminatoreSequenza;
    }

    public String iniziatoreSequenza() {
        return iniziatoreSequenza;
    }

    /**
     * Zero is allowed and negative values throw. Because the constant is shared, the new value
     * applies to every later send of this command.
     */
    void setTimeout(int time) {
        if (time < 0)
            throw new IllegalArgumentException("Tempo negativo!");

        this.timeout = time;
    }

    /**
     * Il tempo di attesa prima che il comando usi il parsing
     *
     * @return
     */
    int getExpectedTime() {
        return timeout;
    }
}
