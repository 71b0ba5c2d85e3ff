package com.dallevex.drinmanager.model.campanelli;

import java.util.Objects;
import java.util.Observable;

/**
 * Definisce un campanello con un numero, una descrizione ed i numeri di telefono corrispondenti.
 * I numeri di telefono a cui è registrato un campanello sono al massimo quattro:il 3°e il 4° possono essere null o vuoti.
 * I numeri di telefono possono essere in formato <code>{xxxxxxx,yyyyyy}</code> oppure nella forma
 * <code> xxxxxxx</code>, nel primo caso significa che la centralina squilla per un certo tempo
 * prima sul primo numero, poi sul secondo; nel secondo caso squilla solamente per
 * quel determinato numero di telefono.<br/>
 * Ogni campanello è identificato tramite il suo numero, e per tale motivo nella modifica dello stesso va
 * implementato qualcosa che garantisca l'univocità del numero.
 */
public class Campanello extends Observable {

    /**
     * numero identificativo del campanello, univoco per ogni campanello.
     */
    private int numerocampanello = 1;
    /**
     * descrizione del campanello, che può essere il nome dell'utente a cui si riferisce,
     * o la stanza, o quello che si vuole.
     */
    private String etichetta = "vuota";
    /**
     * note sul campanello
     */
    private String note = "";
    /**
     * stato di sessione sul campanello che permette di capire se è stato modificato da qualche utente
     */
    private String stato;
    /**
     * numeri di telefono ai quali il campanello è collegato
     */
    private String ntelefono1;
    /**
     * numeri di telefono ai quali il campanello è collegato
     */
    private String ntelefono2;
    /**
     * numeri di telefono ai quali il campanello è collegato
     */
    private String ntelefono3;
    /**
     * numeri di telefono ai quali il campanello è collegato
     */
    private String ntelefono4;

    /**
     * Costruttore che crea un campanello con il numero dato, altri valori di base
     * e utilizzata da altri costruttori
     * @param numero 
     */
    public Campanello(int numero) {
        // The default label and empty phone strings match makeDefaultEtichetta, so a later
        // getByNumeroDiTelefono never meets a null number.
        this(numero, "N° " + numero, "", "", "", "");
    }

    /**
     * Costruttore utilizzato tipicamente per inserire un campanello nella lista.
     * L'etichetta può essere al piacere dell'operatore, e deve essere univoca.
     * I numeri di telefono possono omessi inserendo semplicmente stringa vuota
     * @param numero
     * @param nuovaetichetta
     * @param nuovontelefono1
     * @param nuovontelefono2
     * @param nuovontelefono3
     * @param nuovontelefono4 
     */
    public Campanello(int numero, String nuovaetichetta, String nuovontelefono1, String nuovontelefono2, String nuovontelefono3, String nuovontelefono4) {
        // Notes default to the empty string and stato to "comune" through the chained
        // constructors.
        this(numero, nuovaetichetta, nuovontelefono1, nuovontelefono2, nuovontelefono3, nuovontelefono4, "");
    }

    /**
     * Costruttore utilizzato tipicamente per inserire un campanello nella lista.
     * L'etichetta può essere al piacere dell'operatore, e deve essere univoca.
     * I numeri di telefono possono omessi inserendo semplicmente stringa vuota
     * @param numero
     * @param nuovaetichetta
     * @param nuovontelefono1
     * @param nuovontelefono2
     * @param nuovontelefono3
     * @param nuovontelefono4
     * @param notenuove 
     */
    public Campanello(int numero, String nuovaetichetta, String nuovontelefono1, String nuovontelefono2, String nuovontelefono3, String nuovontelefono4, String notenuove) {
        this(numero, nuovaetichetta, nuovontelefono1, nuovontelefono2, nuovontelefono3, nuovontelefono4, notenuove, "comune");
    }

    /**
     * Costruttore utilizzato normalmente per inserire il campanello nella lista.
     * L'etichetta può essere al piacere dell'operatore, e deve essere univoca.
     * @param numero
     * @param nuovaetichetta
     * @param nuovontelefono1
     * @param nuovontelefono2
     * @param nuovontelefono3
     * @param nuovontelefono4
     * @param notenuove
     * @param stato
     */
    public Campanello(int numero, String nuovaetichetta, String nuovontelefono1, String nuovontelefono2, String nuovontelefono3, String nuovontelefono4, String notenuove, String stato) {
        // The constructor bypasses the setters: no range check on numero, no null checks and no
        // notification, so a number below 1 or null strings can be stored here.
        numerocampanello = numero;
        etichetta = nuovaetichetta;
        ntelefono1 = nuovontelefono1;
        ntelefono2 = nuovontelefono2;
        ntelefono3 = nuovontelefono3;
        ntelefono4 = nuovontelefono4;
        note = notenuove;
        this.stato = stato;
    }

    /**
     * Permette di aggiornare il campanello andando a modificare i valori degli attributi
     * Viene utilizzato per settare tutti i valori di un campanello in una volta sola
     * @param nuovoncampanello
     * @param nuovaetichetta
     * @param nuovontelefono1
     * @param nuovontelefono2
     * @param nuovontelefono3
     * @param nuovontelefono4
     * @param noteaggiornate
     */
    public void aggiornaCampanello(int nuovoncampanello, String nuovaetichetta, String nuovontelefono1, String nuovontelefono2, String nuovontelefono3, String nuovontelefono4, String noteaggiornate) {
        // Each setter notifies observers separately, so a full update can fire up to seven
        // notifications; stato is then set directly and fires none.
        setNumerocampanello(nuovoncampanello);
        setEtichetta(nuovaetichetta);
        setNtelefono1(nuovontelefono1);
        setNtelefono2(nuovontelefono2);
        setNtelefono3(nuovontelefono3);
        setNtelefono4(nuovontelefono4);
        setNote(noteaggiornate);
        // Assigned directly, unlike setStato, so observers are not told the state changed to
        // "modificato".
        stato = "modificato";
    }

    /**
     * Permette di aggiornare il campanello andando a modificare i valori degli attributi
     * da un campanello ricevuto come input.
     * @param nuovo
     * @throws IllegalArgumentException se il campanello passato è nullo
     */
    public void aggiornaCampanello(Campanello nuovo) {
        if (nuovo == null) {
            throw new IllegalArgumentException("Campanello nullo");
        }
        // Copies every field except stato, which becomes "modificato" rather than the source's
        // state.
        aggiornaCampanello(nuovo.getNcampanello(), nuovo.getEtichetta(), nuovo.getNTelefono1(), nuovo.getNTelefono2(), nuovo.getNTelefono3(), nuovo.getNTelefono4(), nuovo.getNote());
    }

    /**
     * Restituisce l'etichetta del campanello
     * @return l'etichetta del campanello
     */
    public String getEtichetta() {
        return etichetta;
    }

    /**
     * Restituisce il primo numero di telefono a cui il campanello è collegato
     * @return il primo numero di telefono
     */
    public String getNTelefono1() {
        return ntelefono1;
    }

    /**
     * Restituisce il secondo numero di telefono a cui il campanello è collegato
     * @return il secondo numero di telefono
     */
    public String getNTelefono2() {
        return ntelefono2;
    }

    /**
     * Restituisce il terzo numero di telefono a cui il campanello è collegato
     * @return il terzo numero di telefono
     */
    public String getNTelefono3() {
        return ntelefono3;
    }

    /**
     * Restituisce il quarto numero di telefono a cui il campanello è collegato
     * @return il quarto numero di telefono
     */
    public String getNTelefono4() {
        return ntelefono4;
    }

    public String getNote() {
        return note;
    }

    /**
     * Restituisce il numero del campanello
     * @return per esempio il campanello 4 restituisce 4
     */
    public int getNcampanello() {
        return numerocampanello;
    }

    /**
     * Restituisce lo stato in cui è il campanello rispetto al db
     * comune=campanello inserito comunemente dai contatti standard
     * modificato=campanello modificato dalla schermata campanelli, ma già esistente sul db
     * temporaneo=campanello modificato dalla schermata centralina, e temporaneo
     * @return 
     */
    public String getStato() {
        return stato;
    }

    /**
     * Permette di settare lo stato del campanello
     * @param s
     * @throws IllegalArgumentException se lo stato è nullo
     */
    public void setStato(String s) {
        if (s == null) {
            throw new IllegalArgumentException("Stato nullo");
        }
        // Throws NullPointerException if the current stato is null, which the eight-argument
        // constructor allows.
        if (!this.stato.equals(s)) {
            this.stato = s;
            notifica();
        }
    }

    /**
     * Restituisce un array con i quattro numeri di telefono del campanello
     * @return i numeri di telefono, nell'ordine dal primo al quarto
     */
    public String[] getNumeriDiTelefono() {
        // Returns a new array each call, so writing into it does not change the campanello.
        String[] s = {ntelefono1, ntelefono2, ntelefono3, ntelefono4};
        return s;
    }

    public void setNumerocampanello(int numerocampanello) {
        // Numbers start at 1, matching the free-number search in ListaCampanelli.
        if (numerocampanello < 1) {
            throw new IllegalArgumentException("Numero campanello non valido");
        }
        // Observers are notified only on a real change; setting the same value is silent.
        if (numerocampanello != this.numerocampanello) {
            this.numerocampanello = numerocampanello;
            notifica();
        }
    }

    public void setEtichetta(String etichetta) {
        if (etichetta == null) {
            throw new IllegalArgumentException("Etichetta nulla");
        }
        // Compares with the new value as receiver, so a null current field counts as different and
        // gets replaced.
        if (!etichetta.equals(this.etichetta)) {
            this.etichetta = etichetta;
            notifica();
        }
    }

    public void setNote(String note) {
        if (note == null) {
            throw new IllegalArgumentException("Note nulle");
        }
        if (!note.equals(this.note)) {
            this.note = note;
            notifica();
        }
    }

    public void setNtelefono1(String ntelefono1) {
        if (ntelefono1 == null) {
            throw new IllegalArgumentException("Numero telefono nullo");
        }
        if (!ntelefono1.equals(this.ntelefono1)) {
            this.ntelefono1 = ntelefono1;
            notifica();
        }
    }

    public void setNtelefono2(String ntelefono2) {
        if (ntelefono2 == null) {
            throw new IllegalArgumentException("Numero telefono nullo");
        }
        if (!ntelefono2.equals(this.ntelefono2)) {
            this.ntelefono2 = ntelefono2;
            notifica();
        }
    }

    public void setNtelefono3(String ntelefono3) {
        if (ntelefono3 == null) {
            throw new IllegalArgumentException("Numero telefono nullo");
        }
        if (!ntelefono3.equals(this.ntelefono3)) {
            this.ntelefono3 = ntelefono3;
            notifica();
        }
    }

    public void setNtelefono4(String ntelefono4) {
        if (ntelefono4 == null) {
            throw new IllegalArgumentException("Numero telefono nullo");
        }
        if (!ntelefono4.equals(this.ntelefono4)) {
            this.ntelefono4 = ntelefono4;
            notifica();
        }
    }

    /**
     * Hash and equals use number and phones only; label, notes and stato are ignored, so two
     * campanelli differing only in label are equal.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        // For example number 3 with all phones null gives ((((7*41+3)*41)*41)*41)*41, with int
        // overflow wrapping silently.
        hash = 41 * hash + this.numerocampanello;
        hash = 41 * hash + Objects.hashCode(this.ntelefono1);
        hash = 41 * hash + Objects.hashCode(this.ntelefono2);
        hash = 41 * hash + Objects.hashCode(this.ntelefono3);
        hash = 41 * hash + Objects.hashCode(this.ntelefono4);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Campanello other = (Campanello) obj;
        if (this.numerocampanello != other.numerocampanello) {
            return false;
        }
        if (!Objects.equals(this.ntelefono1, other.ntelefono1)) {
            return false;
        }
        if (!Objects.equals(this.ntelefono2, other.ntelefono2)) {
            return false;
        }
        if (!Objects.equals(this.ntelefono3, other.ntelefono3)) {
            return false;
        }
        if (!Objects.equals(this.ntelefono4, other.ntelefono4)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return numerocampanello + "/" + etichetta + "/" + ntelefono1 + "/" + ntelefono2 + "/" + ntelefono3 + "/" + ntelefono4 + "/" + note + "/" + stato;
    }

    /**
     * setChanged is required first, otherwise java.util.Observable drops the notifyObservers call.
     */
    private void notifica() {
        setChanged();
        notifyObservers();
    }
}
