/*
 * Holds the whole configuration of one device, with each setting a private field tagged with
 * DeviceSetting so its key, label and flag can be read by reflection at runtime. The no-argument
 * constructor passes defaults into the full constructor, which checks most values and subscribes
 * to the contact list. Each setter checks its argument, assigns it and calls notifica only when
 * the value differs, so observers of this java.util.Observable hear each real change once. Events
 * from the contact list arrive through observerlista and are re-raised the same way. Relay
 * durations sit in a ten-slot array addressed by relay numbers starting at 1.
 */
package com.dallevex.drinmanager.model.impostazioni;

import com.dallevex.alberto.utils.EventoCollezione;
import com.dallevex.alberto.utils.Observer;

import java.util.Arrays;
import java.util.Objects;
import java.util.Observable;

public class ImpostazioniDispositivo extends Observable {

    /**
     * The constructor demands exactly this length for drele. Relay numbers 1 to 10 map to indices
     * 0 to 9, so relay 3 is drele[2].
     */
    public static final int NUMERO_MASSIMO_RELE = 10;
    /**
     * Only the no-argument constructor uses this default. The full constructor and
     * setNumeroCampanelliMassimo both require a count above zero.
     */
    private static final int DEFAULT_NUMERO_MASSIMO_CAMPANELLI = 500;
    
    /**
     * Seven fields carry DontSynch = true: versione, imei, pin, the contact list, operatore,
     * appunti and numeroCampanelliMassimo. All the others keep the default false.
     */
    @DeviceSetting(Nome = "CODE_VERSION",DontSynch = true, Label = "Code version")
    private String versione;
    
    @DeviceSetting(Nome = "IMEI", DontSynch = true, Label = "IMEI")
    private String imei;
    
    @DeviceSetting(Nome = "DEVICENUMBER", Label = "InterfacciaPrincipale.impnumerosimLabel.text")
    private String sim;
    
    @DeviceSetting(Nome = "ANSWER_ON_CALL", Label = "InterfacciaPrincipale.impabilitarispCheckBox.text")
    private boolean abChiamamateInIngresso;
    
    @DeviceSetting(Nome = "CALL_DURATION", Label = "InterfacciaPrincipale.impduratachiamataLabel.text")
    private int durataMaxChiamata;
    
    /**
     * The empty ten-slot initializer is always replaced by the array the constructor receives.
     * That array must itself have ten entries, each from 1 to 1000000.
     */
    @DeviceSetting(Nome = "COMMAND_TIME", Label = "Rele")
    private int[] drele = new int[NUMERO_MASSIMO_RELE];
    
    @DeviceSetting(Nome = "PIN" , DontSynch = true, Label = "PIN")
    private String pin;
    
    @DeviceSetting( Nome = "PROGRAMMING_NUMBERS", DontSynch = true, Label = "Numeri programmazione")
    private ListaContattiImpostazioni listaContattiImpostazioni;
    
        @DeviceSetting(Nome = "MAXSILENCELENGTH", Label = "InterfacciaPrincipale.jLmaxsilenceLength.text")
    private int maxSilenceLength; // durata massima del silenzio ammessa
    
    @DeviceSetting(Nome = "SHORTCYCLE", Label = "InterfacciaPrincipale.jCBShortCycle.text")
    private boolean shortCycle; // modalità di lavoro
    
    @DeviceSetting(Nome = "OPERATOR",  DontSynch = true, Label = "InterfacciaPrincipale.jLoperatore.text")
    private String operatore;
    
    @DeviceSetting(Nome = "SMS_ANSWER", Label = "InterfacciaPrincipale.jCBRispostaViaSMS.text")
    private boolean rispostaViaSMSAbilitata;
    
    @DeviceSetting(Nome = "WEB_LOG", Label = "WEB log")
    private boolean webLogActivated;
    
    @DeviceSetting(Nome = "SMS_UPLOAD", Label = "SMS upload")
    private boolean smsUpload;
    
    @DeviceSetting(Nome = "WEB_SERVER", Label = "Web server")
    private String webServer;
    
    @DeviceSetting(Nome = "WEB_PIN", Label = "WebPin")
    private String webPin;
    
    @DeviceSetting(Nome = "WEB_NUMBER", Label = "WebNumber")
    private String webNumber;
    
    @DeviceSetting(Nome = "USERNAME", Label = "Username")
    private String username;
    
    @DeviceSetting(Nome = "APN", Label = "APN")
    private String apn;
    
    @DeviceSetting(Nome = "PASSWORD", Label = "Password")
    private String password;
    
    @DeviceSetting(Nome = "APPUNTI", DontSynch = true, Label = "Appunti")
    private String appunti;

    /**
     * This field is package-private, unlike the other settings. Code in the same package can
     * therefore assign it directly, skipping the check and the notification of its setter.
     */
    @DeviceSetting(Nome = "NUMERO_MASSIMO_CAMPANELLI", DontSynch = true, Label = "Numero Campanelli Massimo")
    int numeroCampanelliMassimo;
    
    /**
     * Defaults: sim and operatore "-", call duration 120, every relay 1, an empty contact list,
     * silence length 30 and numeroCampanelliMassimo 500. Incoming calls, shortCycle, SMS answer
     * and web log are on and SMS upload is off. versione, imei, webServer, username, password, apn
     * and appunti are empty.
     */
    public ImpostazioniDispositivo(){
        this("", "", "-", true, 120, defaultDurataRele(), new ListaContattiImpostazioni(), "00000", 30, true, "-", true, true, false,
                "", "+390000000000", "00000", "", "", "", "", DEFAULT_NUMERO_MASSIMO_CAMPANELLI);
        
    }

    /**
     * Builds a fresh array on each call so no two default instances share relay slots. The value 1
     * is the lowest duration the constructor accepts.
     */
    private static int[] defaultDurataRele() {
        int[] dreleDefault = new int[NUMERO_MASSIMO_RELE];
        Arrays.fill(dreleDefault, 1);
        return dreleDefault;
    }
    
    /**
     * The argument order differs from the field order: webServer, webNumber, webPin, username,
     * password, apn and appunti follow each other, so webNumber comes before webPin and password
     * before apn. Swapping two of these strings is not caught. Null is rejected for vers,
     * imeinuovo, sim1, drele, webNumber, lista and appunti. pin, operatore, webServer, webPin,
     * username, password and apn are stored unchecked, and maxSilenceLength has no range check
     * here.
     */
    public ImpostazioniDispositivo(String vers, String imeinuovo, String sim1, boolean abchiam, int durmax, int[] drele,
            ListaContattiImpostazioni lista, String pin, int maxSilenceLength, boolean shortCycle, 
            String operatore, boolean rispostaViaSMSAbilitata, boolean webLogActivated, boolean smsUpload, String webServer,
            String webNumber, String webPin, String username, String password, String apn, String appunti, int numeroCampanelliMassimo) {
        if (vers == null){
            throw new IllegalArgumentException("Versione non valida");
        }
        if (imeinuovo == null){
            throw new IllegalArgumentException("Imei non valido");
        }
        if (sim1 == null){
            throw new IllegalArgumentException("Sim non valida");
        }
        // The range is 0 to 600 inclusive, the same as in setDurataMaxChiamata: 600 passes and 601
        // throws.
        if (durmax < 0 || durmax > 600){
            throw new IllegalArgumentException("DurataMaxChiamata non valida");
        }
        if (drele == null || drele.length != NUMERO_MASSIMO_RELE){
            throw new IllegalArgumentException("DurataRelè non valido");
        }
        if (webNumber == null){
            throw new IllegalArgumentException("Web number nullo");
        }
        
        // The length was already checked above, so this loop sees exactly ten values, each of
        // which must lie in 1 to 1000000. An array of ten zeros fails at the first slot.
        for (int durata: drele){
            if (durata < 1 || durata > 1000000){
                throw new IllegalArgumentException("DurataRelè non valido");
            }
        }
        
        if (lista == null){
            throw new IllegalArgumentException("Lista contatti impostazioni non valida");
        }
        
        if (appunti == null){
            throw new IllegalArgumentException("Appunti nulli");
        }
        
        // Zero is rejected as well as negatives, the same rule setNumeroCampanelliMassimo applies.
        if (numeroCampanelliMassimo <= 0){
            throw new IllegalArgumentException("Numero campanelli massimo negativo o nullo");
        }
        
        this.pin = pin;
        this.versione = vers;
        this.imei = imeinuovo;
        this.sim = sim1;
        this.durataMaxChiamata = durmax;
        this.abChiamamateInIngresso = abchiam;
        // The array is kept as passed, so the caller's array and this object share the same slots.
        this.drele = drele;
        this.listaContattiImpostazioni = lista;
        // observerlista is already set here even though it is declared further down, because
        // instance field initializers run before the constructor body. Without this subscription,
        // changes inside the list would not reach observers of this object.
        this.listaContattiImpostazioni.addObserver(observerlista);
        this.appunti = appunti;
        this.maxSilenceLength = maxSilenceLength;
        this.shortCycle = shortCycle;
        this.operatore = operatore;
        this.rispostaViaSMSAbilitata = rispostaViaSMSAbilitata;
        this.webLogActivated = webLogActivated;
        this.smsUpload = smsUpload;
        this.webServer = webServer;
        this.webPin = webPin;
        this.username = username;
        this.password = password;
        this.webNumber = webNumber;
        this.apn = apn;
        this.numeroCampanelliMassimo = numeroCampanelliMassimo;
    }

    public String getVersione() {
        return versione;
    }

    public String getImei() {
        return imei;
    }

    public String getSim() {
        return sim;
    }

    public boolean getAbChiamamateInIngresso() {
        return abChiamamateInIngresso;
    }

    public String getPin() {
        return pin;
    }

    /**
     * Null and blank pins are rejected here, while the constructor stores any pin as given,
     * including null.
     */
    public void setPin(String pin) {
        if (pin == null || pin.trim().isEmpty()){
            throw new IllegalArgumentException("Pin non valido");
        }
        if (!pin.equals(this.pin)){
            this.pin = pin;
            notifica();
        }
        
    }

    public int getDurataMaxChiamata() {
        return durataMaxChiamata;
    }

    /**
     * Relay numbers start at 1, so relenumber 1 reads drele[0] and 10 reads drele[9]. Zero, or a
     * number above the array length, throws. The bound is the current array's length, which
     * setDrele can change.
     */
    public int getDurataRelè(int relenumber){
        if (relenumber < 1 || relenumber > drele.length){
            throw new IllegalArgumentException("Numero relè non presente");
        }
        return drele[relenumber - 1];
    }

    /**
     * Returns a copy, so changes go through setDrele or setDurataRelè and notify observers.
     */
    public int[] getDrele() {
        return drele.clone();
    }

    /**
     * Only null is rejected; length and duration range are not checked as in the constructor. A
     * change is detected by content.
     */
    public void setDrele(int[] drele) {
        if (drele == null) {
            throw new IllegalArgumentException("DRelè Nullo");
        }
        if (!Arrays.equals(this.drele, drele)) {
            this.drele = drele;
            notifica();
        }
    }

    public ListaContattiImpostazioni getListaContattiImpostazioni() {
        return listaContattiImpostazioni;
    }

    public String getAppunti() {
        return appunti;
    }

    /**
     * Only null is rejected, so an empty version string is accepted. The same holds for setImei
     * below.
     */
    public void setVersione(String nuovaVersione) {
        if (nuovaVersione == null){
            throw new IllegalArgumentException("Versione nulla");
        }
        if (!nuovaVersione.equals(versione)){
            versione = nuovaVersione;
            notifica();
        }
    }

    public void setImei(String nuovoImei) {
        if (nuovoImei == null){
            throw new IllegalArgumentException("IMEI nullo");
        }
        if (!nuovoImei.equals(imei)){
            imei = nuovoImei;
            notifica();
        }
    }

    public void setSim(String nuovaSim) {
        if (nuovaSim == null){
            throw new IllegalArgumentException("SIM nulla");
        }
        // Only this setter trims. " 123 " is stored as "123", and counts as no change if sim
        // already holds "123".
        nuovaSim = nuovaSim.trim();
        if (!nuovaSim.equals(sim)){
            sim = nuovaSim;
            notifica();
        }
    }

    /**
     * The boolean setters compare with != and notify only when the flag actually flips.
     */
    public void setAbChiamamateInIngresso(boolean abilitato) {
        if (abChiamamateInIngresso != abilitato){
            abChiamamateInIngresso = abilitato;
            notifica();
        }
    }
    
    /**
     * Forwards every event from the contact list as a plain notifica and drops the event argument.
     * Observers of this object receive null and learn only that something changed.
     */
    private Observer<EventoCollezione<ContattoImpostazioni>> observerlista = new Observer<EventoCollezione<ContattoImpostazioni>>(){
        @Override
        public void update(com.dallevex.alberto.utils.Observable<EventoCollezione<ContattoImpostazioni>> o, EventoCollezione<ContattoImpostazioni> arg) {
            notifica();
        }
    };

    /**
     * The comparison uses identity, so passing a different list, even one that is equal by
     * content, still swaps the lists and notifies.
     */
    public void setListaContattiImpostazioni(ListaContattiImpostazioni lista) {
        if (lista == null){
            throw new IllegalArgumentException("ListaContattiImpostazioni nulla");
        }
        if (listaContattiImpostazioni != lista){
            // The observer is detached from the old list before the reference is replaced. After
            // the assignment the old list can no longer be reached from here, and it would keep
            // notifying this object.
            listaContattiImpostazioni.deleteObserver(observerlista);
            listaContattiImpostazioni = lista;
            listaContattiImpostazioni.addObserver(observerlista);
            notifica();
        }
    }

    /**
     * Same 0 to 600 inclusive range as the constructor, with separate messages for the low and the
     * high bound.
     */
    public void setDurataMaxChiamata(int a) {
        if (a < 0){
            throw new IllegalArgumentException("DurataMaxChiamata negativa");
        }
        if (a > 600){
            throw new IllegalArgumentException("Durata massima fuori dal limite massimo");
        }
        if (durataMaxChiamata != a){
            durataMaxChiamata = a;
            notifica();
        }
    }

    public int getNumeroCampanelliMassimo() {
        return numeroCampanelliMassimo;
    }

    public void setNumeroCampanelliMassimo(int numeroCampanelliMassimo) {
        if (numeroCampanelliMassimo <= 0){
            throw new IllegalArgumentException("Numero campanelli massimo negativo o nullo");
        }
        if (this.numeroCampanelliMassimo != numeroCampanelliMassimo){
            this.numeroCampanelliMassimo = numeroCampanelliMassimo;
            notifica();
        }
    }
    
    /**
     * Writes into the current array in place and accepts any int as the duration. For example,
     * setDurataRelè(2, 5) changes drele[1] and notifies once; repeating the call notifies nothing.
     */
    public void setDurataRelè(int relenumber, int duratauscita) {
        if (relenumber < 1 || relenumber > drele.length){
            throw new IllegalArgumentException("Numero relè non presente");
        }
        if (drele[relenumber -1] != duratauscita) {            
            drele[relenumber - 1] = duratauscita;
            notifica();
        }
    }

    public void setAppunti( String s) {
        if (s == null){
            throw new IllegalArgumentException("Appunti nulli");
        }
        if (!s.equals(appunti)){
            appunti = s;
            notifica();
        }
    }

    public String getApn() {
        return apn;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public String getWebPin() {
        return webPin;
    }

    public String getWebServer() {
        return webServer;
    }

    public boolean getSmsUpload() {
        return smsUpload;
    }

    public boolean getWebLogActivated() {
        return webLogActivated;
    }

    public boolean getRispostaViaSMSAbilitata() {
        return rispostaViaSMSAbilitata;
    }

    public String getOperatore() {
        return operatore;
    }

    /**
     * getShortCycle and isShortCycle read the same field. The same get/is pairing holds for the
     * SMS answer, web log and SMS upload flags.
     */
    public boolean getShortCycle() {
        return shortCycle;
    }

    public int getMaxSilenceLength() {
        return maxSilenceLength;
    }

    public boolean isShortCycle() {
        return shortCycle;
    }

    public void setShortCycle(boolean shortCycle) {
        if (shortCycle != this.shortCycle){
            this.shortCycle = shortCycle;
            notifica();
        }
    }

    public boolean isRispostaViaSMSAbilitata() {
        return rispostaViaSMSAbilitata;
    }

    public void setRispostaViaSMSAbilitata(boolean rispostaViaSMSAbilitata) {
        if (this.rispostaViaSMSAbilitata != rispostaViaSMSAbilitata){
            this.rispostaViaSMSAbilitata = rispostaViaSMSAbilitata;
            notifica();
        }
    }

    public boolean isWebLogActivated() {
        return webLogActivated;
    }

    public void setWebLogActivated(boolean webLogActivated) {
        if (this.webLogActivated != webLogActivated){
            this.webLogActivated = webLogActivated;
            notifica();
        }
    }

    public boolean isSmsUpload() {
        return smsUpload;
    }

    public void setSmsUpload(boolean smsUpload) {
        if (smsUpload != this.smsUpload){
            this.smsUpload = smsUpload;
            notifica();
        }
    }

    /**
     * The range is 0 to 600 inclusive. The constructor stores maxSilenceLength without this range,
     * so a value outside it can exist until this setter is used.
     */
    public void setMaxSilenceLength(int maxSilenceLength) {
        if (maxSilenceLength < 0){
            throw new IllegalArgumentException("Max silence length troppo piccolo");
        }
        if (maxSilenceLength > 600){
            throw new IllegalArgumentException("Max silence length troppo grande");
        }
        if (this.maxSilenceLength != maxSilenceLength){
            this.maxSilenceLength = maxSilenceLength;
            notifica();
        }
    }

    /**
     * From here on the setters reject only null, so empty strings are accepted, unlike setPin.
     * Each compares with equals on the stored value before assigning.
     */
    public void setOperatore(String operatore) {
        if (operatore == null){
            throw new IllegalArgumentException("Operatore nullo");
        }
        if (!this.operatore.equals(operatore)){
            this.operatore = operatore;
            notifica();
        }
    }

    public void setWebServer(String webServer) {
        if (webServer == null){
            throw new IllegalArgumentException("webServer nullo");
        }
        if (!this.webServer.equals(webServer)){
            this.webServer = webServer;
            notifica();
        }
    }

    public void setWebPin(String webPin) {
        if (webPin == null){
            throw new IllegalArgumentException("webPin nullo");
        }
        if (!this.webPin.equals(webPin)){
            this.webPin = webPin;
            notifica();
        }
    }

    public void setUsername(String username) {
        if (username == null){
            throw new IllegalArgumentException("username nullo");
        }
        if (!this.username.equals(username)){
            this.username = username;
            notifica();
        }
    }

    public void setApn(String apn) {
        if (apn == null){
            throw new IllegalArgumentException("apn nullo");
        }
        if (!this.apn.equals(apn)){
            this.apn = apn;
            notifica();
        }
    }

    public void setPassword(String password) {
        if (password == null){
            throw new IllegalArgumentException("password nullo");
        }
        if (!this.password.equals(password)){
            this.password = password;
            notifica();
        }
    }

    public String getWebNumber() {
        return webNumber;
    }

    /**
     * The constructor also rejects a null webNumber, so this field is never null after
     * construction.
     */
    public void setWebNumber(String webNumber) {
        if (webNumber == null){
            throw new IllegalArgumentException("webNumber nullo");
        }
        if (!this.webNumber.equals(webNumber)){
            this.webNumber = webNumber;
            notifica();
        }
    }
    
    /**
     * setChanged must come first, because java.util.Observable's notifyObservers sends nothing
     * unless the changed flag is set. Observers receive a null argument.
     */
    private void notifica(){
        setChanged();
        notifyObservers();
    }

    @Override
    public int hashCode() {
        // Starts at 3 and folds in each field with the multiplier 23. drele contributes by content
        // through Arrays.hashCode, and the contact list through its own hashCode.
        // numeroCampanelliMassimo is left out although equals compares it; objects that are equal
        // still get equal hashes.
        int hash = 3;
        hash = 23 * hash + Objects.hashCode(this.versione);
        hash = 23 * hash + Objects.hashCode(this.imei);
        hash = 23 * hash + Objects.hashCode(this.sim);
        hash = 23 * hash + Objects.hashCode(this.appunti);
        hash = 23 * hash + (this.abChiamamateInIngresso ? 1 : 0);
        hash = 23 * hash + this.durataMaxChiamata;
        hash = 23 * hash + Arrays.hashCode(this.drele);
        hash = 23 * hash + Objects.hashCode(this.pin);
        hash = 23 * hash + Objects.hashCode(this.listaContattiImpostazioni);
        hash = 23 * hash + this.maxSilenceLength;
        hash = 23 * hash + (this.shortCycle ? 1 : 0);
        hash = 23 * hash + Objects.hashCode(this.operatore);
        hash = 23 * hash + (this.rispostaViaSMSAbilitata ? 1 : 0);
        hash = 23 * hash + (this.webLogActivated ? 1 : 0);
        hash = 23 * hash + (this.smsUpload ? 1 : 0);
        hash = 23 * hash + Objects.hashCode(this.webServer);
        hash = 23 * hash + Objects.hashCode(this.webPin);
        hash = 23 * hash + Objects.hashCode(this.username);
        hash = 23 * hash + Objects.hashCode(this.apn);
        hash = 23 * hash + Objects.hashCode(this.password);
        hash = 23 * hash + Objects.hashCode(this.webNumber);
        return hash;
    }
   
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass is never
        // equal to a plain ImpostazioniDispositivo.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ImpostazioniDispositivo other = (ImpostazioniDispositivo) obj;
        // Each check returns false at the first mismatching field, so the order of the checks
        // affects only speed.
        if (!Objects.equals(this.versione, other.versione)) {
            return false;
        }
        if (!Objects.equals(this.imei, other.imei)) {
            return false;
        }
        if (!Objects.equals(this.sim, other.sim)) {
            return false;
        }
        if (!Objects.equals(this.appunti, other.appunti)) {
            return false;
        }
        if (this.abChiamamateInIngresso != other.abChiamamateInIngresso) {
            return false;
        }
        if (this.durataMaxChiamata != other.durataMaxChiamata) {
            return false;
        }
        // Relay durations are compared by content, so two separate arrays holding the same ten
        // values count as equal.
        if (!Arrays.equals(this.drele, other.drele)) {
            return false;
        }
        if (!Objects.equals(this.pin, other.pin)) {
            return false;
        }
        if (!Objects.equals(this.listaContattiImpostazioni, other.listaContattiImpostazioni)) {
            return false;
        }
        if (this.maxSilenceLength != other.maxSilenceLength) {
            return false;
        }
        if (this.shortCycle != other.shortCycle) {
            return false;
        }
        if (!Objects.equals(this.operatore, other.operatore)) {
            return false;
        }
        if (this.rispostaViaSMSAbilitata != other.rispostaViaSMSAbilitata) {
            return false;
        }
        if (this.webLogActivated != other.webLogActivated) {
            return false;
        }
        if (this.smsUpload != other.smsUpload) {
            return false;
        }
        if (!Objects.equals(this.webServer, other.webServer)) {
            return false;
        }
        if (!Objects.equals(this.webPin, other.webPin)) {
            return false;
        }
        if (!Objects.equals(this.username, other.username)) {
            return false;
        }
        if (!Objects.equals(this.apn, other.apn)) {
            return false;
        }
        if (!Objects.equals(this.password, other.password)) {
            return false;
        }
        if (!Objects.equals(this.webNumber, other.webNumber)) {
            return false;
        }
        if (numeroCampanelliMassimo != other.numeroCampanelliMassimo){
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Fields are listed in the order equals checks them, with the count last under the key
        // numeroMassimoCampanelli rather than its field name.
        return "ImpostazioniDispositivo{" + "versione=" + versione + ", imei=" + imei + ", sim=" + sim + ", appunti=" + appunti + ", abChiamamateInIngresso=" + abChiamamateInIngresso + ", durataMaxChiamata=" + durataMaxChiamata + ", drele=" + drele + ", pin=" + pin + ", listaContattiImpostazioni=" + listaContattiImpostazioni + ", maxSilenceLength=" + maxSilenceLength + ", shortCycle=" + shortCycle + ", operatore=" + operatore + ", rispostaViaSMSAbilitata=" + rispostaViaSMSAbilitata + ", webLogActivated=" + webLogActivated + ", smsUpload=" + smsUpload + ", webServer=" + webServer + ", webPin=" + webPin + ", username=" + username + ", apn=" + apn + ", password=" + password + ", webNumber=" + webNumber + ", numeroMassimoCampanelli=" + numeroCampanelliMassimo + '}';
    }



}
