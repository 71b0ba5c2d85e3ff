package com.dallevex.drinmanager.model.campanelli;

import com.dallevex.alberto.utils.EventoCollezione;
import com.dallevex.alberto.utils.Observable;
import com.dallevex.alberto.utils.TipoEventoCollezione;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Observer;

/**
 * Contiene una lista di oggetti di tipo Campanello e permette
 * di visualizzarli, di cercarli.
 * Ogni campanello che entra nella lista deve avere un numero di telefono, un nome,
 * un identificativo univoco.
 * Nel momento in cui il controller preleva il nome di una persona a cui corrisponde un numero, non deve preoccuparsi di dove si trova
 * all'interno della lista di campanelli
 * I campanelli devono avere un numero progressivo, così da poter essere organizzati in una lista.
 */
public class ListaCampanelli extends Observable<EventoCollezione<Campanello>> implements Iterable<Campanello> {

    /**
     * Contiene tutti i campanelli
     */
    private ArrayList<Campanello> lista = new ArrayList<>();

    public ListaCampanelli() {
        // Starts empty; no observers are registered yet, so the constructor loop emits nothing
        // useful.
        this(Collections.<Campanello>emptyList());
    }

    public ListaCampanelli(Collection<Campanello> e) {
        if (e == null) {
            throw new IllegalArgumentException("Campanelli nulli");
        }
        for (Campanello c : e) {
            // Goes through aggiungiCampanello so every campanello gets the shared observer and
            // null entries are rejected.
            aggiungiCampanello(c);
        }
    }
    /**
     * One shared observer forwards any campanello change as a MODIFICATO event carrying that
     * campanello.
     */
    private final Observer obcampanelli = new Observer() {
        @Override
        public void update(java.util.Observable object, Object arg) {
            Campanello param = null;
            if (object instanceof Campanello) {
                param = (Campanello) object;
            }
            notifica(TipoEventoCollezione.MODIFICATO, param);
        }
    };

    /**
     * Permette di aggiungere un campanello alla lista
     * @param campanello da aggiungere
     * @throws IllegalArgumentException se i campanello è nullo
     */
    public void aggiungiCampanello(Campanello campanello) {
        if (campanello == null) {
            throw new IllegalArgumentException("Campanello nullo");
        }
        // Uniqueness of numbers or labels is not checked here, and the same instance can be added
        // twice.
        if (lista.add(campanello)) {
            campanello.addObserver(obcampanelli);
            notifica(TipoEventoCollezione.AGGIUNTO, campanello);
        }
    }

    /**
     * Permette di togliere un campanello dalla lista
     * @param campanello da togliere
     * @throws IllegalArgumentException se il campanello è nullo
     */
    public void togliCampanello(Campanello campanello) {
        if (campanello == null) {
            throw new IllegalArgumentException("Campanello nullo");
        }
        // Removal uses Campanello.equals, so it may remove a different instance with the same
        // number and phones; the observer is detached from the instance removed.
        int posizione = lista.indexOf(campanello);
        if (posizione >= 0) {
            campanello = lista.remove(posizione);
            campanello.deleteObserver(obcampanelli);
            notifica(TipoEventoCollezione.RIMOSSO, campanello);
        }
    }

    /**
     * Cerca un campanello con un determinato nominativo (controlla la descrizione, non il numero di telefono)
     * @param nome
     * @return il campanello se lo trova, altrimenti restituisce null
     */
    public Campanello getByNome(String nome) {
        if (nome == null) {
            return null;
        }
        for (int i = 0; i < lista.size(); i++) {
            Campanello d = lista.get(i);
            if (nome.equals(d.getEtichetta())) {
                return d;
            }
        }
        return null;
    }

    /**
     * Cerca un campanello con un numero di campanello
     * @param n
     * @return il campanello corrispondente
     */
    public Campanello getByNumeroCampanello(int n) {
        for (Campanello x : lista) {
            if (x.getNcampanello() == n) {
                return x;
            }
        }
        return null;
    }

    /**
     * Restituisce un campanello dalla sua posizione nella lista
     * @param p
     * @return
     * @throws IndexOutOfBoundsException se la posizione non
     *           rappresenta un campanello valido.
     */
    public Campanello getCampanelloByPosizione(int p) {
        if (p < 0 || p >= lista.size()) {
            throw new IndexOutOfBoundsException();
        }
        return lista.get(p);
    }

    /**
     * Permette di cercare un campanello in base al numero telefonico del campanello stesso
     * @param n se n=null, restituisce una lista vuota
     * @return un arraylist contenente tutti i campanelli che hanno come numero n
     */
    public List<Campanello> getByNumeroDiTelefono(String n) {
        ArrayList<Campanello> campanellitrovati = new ArrayList<>();
        for (Campanello d : lista) {
            // Throws NullPointerException if any stored phone is null; a null n matches nothing
            // and yields an empty list.
            if (d.getNTelefono1().equals(n) || d.getNTelefono2().equals(n) || d.getNTelefono3().equals(n) || d.getNTelefono4().equals(n)) {
                campanellitrovati.add(d);
            }
        }
        return campanellitrovati;
    }

    
    /**
     * Permette di ricavare la lunghezza della lista
     * @return la lunghezza della lista
     */
    public int getLunghezzaLista() {
        return lista.size();
    }

    /**
     * Permette di eliminare tutti i campanelli dalla lista
     */
    public void eliminaTutto() {
        if (!lista.isEmpty()) {
            for (Campanello campanello : lista) {
                campanello.deleteObserver(obcampanelli);
            }
            lista.clear();
            // A single RIMOSSO event with null stands for clearing the whole list.
            notifica(TipoEventoCollezione.RIMOSSO, null);
        }
    }

    @Override
    /**
     * Permette di visualizzare la lista, così da poter effettuare debugging
     */
    public String toString() {
        String s = "";
        for (int a = 0; a < lista.size(); a++) {
            Campanello c = lista.get(a);
            s += c.toString();
            // Entries are joined by '/', which also separates fields inside each campanello, and
            // the last one ends with '#'.
            if (a == lista.size() - 1) {
                s += '#';
            } else {
                s += "/";
            }
        }
        return s;
    }

    /**
     * Restituisce il primo numero libero di campanello
     * @return  numero libero (la lista da sotto a sopra deve essere composta da numeri senza ricorrenze)
     */
    public int getPrimoNumeroCampanelloLibero() {
        // Linear scan from 1 up; with numbers 1,2,4 it returns 3, with an empty list 1.
        int free = 1;
        while (getByNumeroCampanello(free) != null) {
            free++;
        }
        return free;
    }

    @Override
    public Iterator<Campanello> iterator() {
        // Removing through this iterator skips observer detach and the RIMOSSO event.
        return lista.iterator();
    }

    private void notifica(TipoEventoCollezione tipo, Campanello param) {
        setChanged();
        notifyObservers(new EventoCollezione<Campanello>(tipo, param));
    }
}
