package com.dallevex.drinmanager.model.impostazioni;

import com.dallevex.alberto.utils.EventoCollezione;
import com.dallevex.alberto.utils.Observable;
import com.dallevex.alberto.utils.TipoEventoCollezione;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.Observer;

/**
 * Classe che rappresenta una lista di ContattoImpostazioni. Il metodo "ordinaLista" restituisce una lista di
 * ContattoImpostazioni ordinata per numero crescente.
 */
public class ListaContattiImpostazioni extends Observable<EventoCollezione<ContattoImpostazioni>>
        implements Iterable<ContattoImpostazioni> {

    private ArrayList<ContattoImpostazioni> lista;

    /**
     * Both constructors, like aggiungiContattoImpostazioni, register observerfield on the
     * contacts they put in the list.
     */
    public ListaContattiImpostazioni() {
        lista = new ArrayList<>();
    }

    public ListaContattiImpostazioni(Collection<ContattoImpostazioni> contatti) {
        if (contatti == null)
            throw new IllegalArgumentException("Lista contatti impostazioni");
        lista = new ArrayList<>();
        // Copies the references from the collection into a new ArrayList, so later changes to the
        // caller's collection do not change this list; an empty collection gives an empty list.
        Collections.addAll(lista, contatti.toArray(new ContattoImpostazioni[0]));
        for (ContattoImpostazioni contatto : lista) {
            contatto.addObserver(observerfield);
        }
    }

    /**
     * Forwards every change of a contained contact as a MODIFICATO event of the list; if the
     * source is not a ContattoImpostazioni the event carries null.
     */
    private Observer observerfield = new Observer() {
        @Override
        public void update(java.util.Observable o, Object arg) {
            ContattoImpostazioni param = null;
            if (o instanceof ContattoImpostazioni) {
                param = (ContattoImpostazioni) o;
            }
            notifica(TipoEventoCollezione.MODIFICATO, param);
        }
    };

    /**
     * Aggiunge un ContattoImpostazioni nella lista.
     * @param contatto Contatto da aggiungere
     */
    public void aggiungiContattoImpostazioni(ContattoImpostazioni contatto) {
        if (contatto == null)
            throw new IllegalArgumentException("ContattoImpostazioni nullo");
        // The observer is attached and the event fired only when the add succeeds; adding the same
        // contact twice puts it twice in the list and registers observerfield on it again.
        if (lista.add(contatto)) {
            contatto.addObserver(observerfield);
            notifica(TipoEventoCollezione.AGGIUNTO, contatto);
        }
    }

    /**
     * Toglie un ContattoImpostazioni dalla lista.
     * @param contatto Contatto da togliere
     */
    public void togliContattoImpostazioni(ContattoImpostazioni contatto) {
        if (contatto == null)
            throw new IllegalArgumentException("ContattoImpostazioni nullo");
        // Removes only the first element equal to contatto (same number), detaching the observer
        // from that element; if none is found, no event is fired.
        int posizione = lista.indexOf(contatto);
        if (posizione >= 0) {
            contatto = lista.remove(posizione);
            contatto.deleteObserver(observerfield);
            notifica(TipoEventoCollezione.RIMOSSO, contatto);
        }
    }

    /**
     * Trova il ContattoImpostazioni dal nome. Trova il primo contatto con quel nome.
     * @param nome Nome del contatto
     * @return ContattoImpostazioni avente quel nome. Se non esiste nessun ContattoImpostazioni con quel nome, restituisce null.
     */
    public ContattoImpostazioni trovaContattoImpostazioniDaNome(String nome) {
        // Matching ignores case on both sides; a null nome throws NullPointerException, as does a
        // contact whose name is null.
        nome = nome.toLowerCase();
        ContattoImpostazioni contatto;
        for (int i = 0; i < lista.size(); i++) {
            contatto = lista.get(i);
            if (contatto.getNome().toLowerCase().equals(nome))
                return contatto;
        }
        return null;
    }

    /**
     * Trova il ContattoImpostazioni dal nome. Trova il primo contatto con quel nome e che non sia presente nella posizione n.
     * @param nome Nome del contatto
     * @param n Posizione da escludere
     * @return ContattoImpostazioni avente quel nome. Se non esiste nessun ContattoImpostazioni con quel nome, restituisce null.
     */
    public ContattoImpostazioni trovaContattoImpostazioniDaNomeEsclusoN(String nome, int n) {
        nome = nome.toLowerCase();
        ContattoImpostazioni contatto;
        for (int i = 0; i < lista.size(); i++) {
            // An n outside 0..size-1 excludes nothing, so the search then covers the whole list.
            if (i != n) {
                contatto = lista.get(i);
                if (contatto.getNome().toLowerCase().equals(nome))
                    return contatto;
            }
        }
        return null;
    }

    /**
     * Trova il ContattoImpostazioni dal numero di telefono.
     * @param numero Numero di telefono.
     * @return ContattoImpostazioni avente quel numero. Se non esiste nessun ContattoImpostazioni con quel numero, restituisce null.
     */
    public ContattoImpostazioni trovaContattoImpostazioniDaNumero(String numero) {
        String numcont;
        ContattoImpostazioni contatto;
        for (int i = 0; i < lista.size(); i++) {
            contatto = lista.get(i);
            numcont = contatto.getNumero();
            // The comparison is exact and case sensitive, unlike the search by name; a null numero
            // matches nothing, but a contact with a null number throws.
            if (numcont.equals(numero))
                return contatto;
        }
        return null;
    }

    /**
     * Trova il ContattoImpostazioni dal numero di telefono, escludendo il contatto nella posizione n.
     * @param numero Numero di telefono.
     * @param n Posizione da escludere
     * @return ContattoImpostazioni avente quel numero. Se non esiste nessun ContattoImpostazioni con quel numero, restituisce null.
     */
    public ContattoImpostazioni trovaContattoImpostazioniDaNumero(String numero, int n) {
        String numcont;
        ContattoImpostazioni contatto;
        for (int i = 0; i < lista.size(); i++) {
            if (i != n) {
                contatto = lista.get(i);
                numcont = contatto.getNumero();
                if (numcont.equals(numero))
                    return contatto;
            }
        }
        return null;
    }

    /**
     * Restituisce la lunghezza della lista.
     * @return la lunghezza della lista.
     */
    public int getLunghezzaLista() {
        return lista.size();
    }

    /**
     * Restituisce il contatto nella posizione indice.
     * @return Contatto nella posizione indice.
     */
    public ContattoImpostazioni trovaContattoImpostazioniDaPosizione(int indice) {
        // Throws IndexOutOfBoundsException for an index outside 0..size-1.
        return lista.get(indice);
    }

    public void eliminaTutto() {
        // An empty list fires no event; a non-empty one fires a single RIMOSSO with a null
        // contact, after the observers on the removed contacts are detached.
        if (!lista.isEmpty()) {
            for (ContattoImpostazioni contatto : lista) {
                contatto.deleteObserver(observerfield);
            }
            lista.clear();
            notifica(TipoEventoCollezione.RIMOSSO, null);
        }
    }

    private void inserisciElementoInPosizione(int n, ContattoImpostazioni ci) {
        lista.add(n, ci);
        ci.addObserver(observerfield);
        notifica(TipoEventoCollezione.AGGIUNTO, ci);
    }

    private void numeriAToUpperCase() {
        for (int i = 0; i < lista.size(); i++) {
            ContattoImpostazioni ci = lista.get(i);
            // Only a lowercase 'p' prefix is affected; the whole number is upper-cased and the
            // contact itself is changed, which notifies its own observers.
            if (ci.getNumero().startsWith("p")) {
                ci.setNumero(ci.getNumero().toUpperCase());
            }
        }
    }

    // Non crea una copia: restituisce la stessa istanza.
    @Override
    public ListaContattiImpostazioni clone() {
        return this;
    }

    /**
     * Confronta due liste, portando in testa ad entrambe i contatti presenti in tutte e due.
     * @param listabase Lista base.
     * @param listaconfronto Lista da confrontare con la lista base.
     * @param isLocalListBase Se false, ai contatti comuni della lista base viene dato il nome presente nella lista da confrontare.
     * @return Array con la lista base e la lista da confrontare riordinate.
     */
    public ListaContattiImpostazioni[] confrontaEOrdina(ListaContattiImpostazioni listabase,
                                                          ListaContattiImpostazioni listaconfronto, boolean isLocalListBase) {
        ListaContattiImpostazioni listafinale = new ListaContattiImpostazioni();
        int i = 0, j = 0;
        ContattoImpostazioni contattoConfronto, contattoBase;
        // For each contact of listaconfronto, in order, takes the first contact of listabase with
        // the same number; the common contacts therefore end up in the order of listaconfronto.
        while (i < listaconfronto.getLunghezzaLista()) {
            contattoConfronto = listaconfronto.trovaContattoImpostazioniDaPosizione(i);
            while (j < listabase.getLunghezzaLista()) {
                contattoBase = listabase.trovaContattoImpostazioniDaPosizione(j);
                if (contattoConfronto.getNumero().equals(contattoBase.getNumero())) {
                    if (!isLocalListBase) {
                        // This renames the contact object shared with listabase, not a copy.
                        contattoBase.setNome(contattoConfronto.getNome());
                    }
                    listafinale.aggiungiContattoImpostazioni(contattoBase);
                    break;
                }
                j++;
            }
            j = 0;
            i++;
        }
        ListaContattiImpostazioni listabase2, listaconfronto2;
        // clone() returns this, so listabase2 and listaconfronto2 are the two input lists
        // themselves, and both are reordered in place.
        listabase2 = listabase.clone();
        listaconfronto2 = listaconfronto.clone();
        for (int k = 0; k < listafinale.getLunghezzaLista(); k++) {
            // Each common contact is taken out and put back at position k, so after k steps
            // positions 0..k hold the common contacts. Example: base [A,B,C] and confronto [C,A]
            // give base [C,A,B].
            listabase2.togliContattoImpostazioni(listabase2.trovaContattoImpostazioniDaNumero(listafinale.trovaContattoImpostazioniDaPosizione(k).getNumero()));
            listabase2.inserisciElementoInPosizione(k, listafinale.trovaContattoImpostazioniDaPosizione(k));
            // In listaconfronto2 the same-numbered contact is replaced by the listabase instance,
            // so both results share the same objects for common numbers.
            listaconfronto2.togliContattoImpostazioni(listaconfronto2.trovaContattoImpostazioniDaNumero(listafinale.trovaContattoImpostazioniDaPosizione(k).getNumero()));
            listaconfronto2.inserisciElementoInPosizione(k, listafinale.trovaContattoImpostazioniDaPosizione(k));
        }
        ListaContattiImpostazioni[] vet = new ListaContattiImpostazioni[2];
        vet[0] = listabase2;
        vet[1] = listaconfronto2;
        return vet;
    }

    /**
     * Ordinare la lista.
     * @return Lista ordinata per numero crescente. I numeri che iniziano con 'p' della lista di origine vengono portati in maiuscolo.
     */
    public ListaContattiImpostazioni ordinaLista() {
        // Upper-cases the 'p' numbers of this list before sorting, so 'P' (code 80) sorts before
        // lowercase letters; the source list is changed as well.
        numeriAToUpperCase();
        ListaContattiImpostazioni listaordinata = new ListaContattiImpostazioni();
        boolean stop = false;
        if (lista.isEmpty()) {
            return listaordinata;
        }
        listaordinata.aggiungiContattoImpostazioni(lista.get(0));
        // Insertion sort by character code: each contact is put before the first sorted element
        // that compares greater. Example: "+39" before "+4", and "12" before "123".
        for (int i = 1; i < lista.size(); i++) {
            for (int j = 0; j < listaordinata.getLunghezzaLista(); j++) {
                ContattoImpostazioni ci1 = lista.get(i), ci2 = listaordinata.trovaContattoImpostazioniDaPosizione(j);
                String n1 = ci1.getNumero(), n2 = ci2.getNumero();
                int k = 0, lunghezzamax = (n1.length() < n2.length()) ? n1.length() : n2.length();
                while (k < lunghezzamax) {
                    if (n1.charAt(k) != n2.charAt(k)) {
                        if (n1.charAt(k) < n2.charAt(k)) {
                            listaordinata.inserisciElementoInPosizione(j, ci1);
                            stop = true;
                        }
                        break;
                    } else if (k < lunghezzamax - 1) {
                        k++;
                        continue;
                    } else {
                        // When one number is a prefix of the other, the shorter one goes first;
                        // equal numbers keep their original order.
                        if ((n1.length() < n2.length())) {
                            listaordinata.inserisciElementoInPosizione(j, ci1);
                            stop = true;
                        }
                    }
                    break;
                }
                if (stop) {
                    stop = false;
                    break;
                }
                // Reached only at the last sorted position without an insertion, so the contact
                // goes at the end.
                if (j >= listaordinata.getLunghezzaLista() - 1) {
                    listaordinata.aggiungiContattoImpostazioni(ci1);
                    break;
                }
            }
        }
        return listaordinata;
    }

    @Override
    public String toString() {
        String s = "";
        ContattoImpostazioni ci;
        for (int n = 0; n < lista.size(); n++) {
            ci = lista.get(n);
            s += "/ Contatto Impostazioni n° " + n + ": " + ci.toString() + "\n";
        }
        return s;
    }

    /**
     * setChanged is needed, otherwise notifyObservers sends nothing.
     */
    private void notifica(TipoEventoCollezione tipo, ContattoImpostazioni param) {
        setChanged();
        notifyObservers(new EventoCollezione<>(tipo, param));
    }

    @Override
    public Iterator<ContattoImpostazioni> iterator() {
        // The iterator works on the internal list, so its remove() skips the observer removal and
        // the RIMOSSO event.
        return lista.iterator();
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Depends only on the contacts in order, matching equals.
        hash = 41 * hash + Objects.hashCode(this.lista);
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
        final ListaContattiImpostazioni other = (ListaContattiImpostazioni) obj;
        if (!Objects.equals(this.lista, other.lista)) {
            return false;
        }
        return true;
    }
}
