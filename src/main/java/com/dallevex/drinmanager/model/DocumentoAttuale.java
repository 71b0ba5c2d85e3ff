package com.dallevex.drinmanager.model;

import com.dallevex.alberto.utils.persistenza.SceltaFile;
import com.dallevex.drinmanager.persistenza.FactoryPersister;
import com.dallevex.drinmanager.persistenza.PathManager;
import com.dallevex.drinmanager.persistenza.PersisterRubrica;

import java.io.File;
import java.io.IOException;
import java.util.Observable;
import java.util.Observer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Singleton che simboleggia il documento drin aperto al momento
 */
public class DocumentoAttuale {

    private String Path;
    private String ConnectedPort;
    private Sistema Sistema;
    /**
     * true se ci sono modifiche da salvare, come nell'editor
     */
    private boolean DaSalvare = false;

    public boolean isDaSalvare() {
        return DaSalvare;
    }

    /**
     * Riservato al model
     *
     * @param DaSalvare true se il documento deve essere salvato
     */
    void setDaSalvare(boolean DaSalvare) {
        this.DaSalvare = DaSalvare;
    }

    public String getPath() {
        return Path;
    }

    /**
     *
     * @param Path path valido e non nullo; se vuoto viene impostato a
     * PathManager.getInstance().getPercorsoUltimoDocDrinAperto()
     */
    public void setPath(String Path) {
        if (Path == null) {
            throw new IllegalArgumentException("Path non valido");
        }
        if (Path.trim().isEmpty()) {
            // An empty or blank path falls back to the last opened document path.
            Path = PathManager.getInstance().getPercorsoUltimoDocDrinAperto();
        }
        // Path is set to "" in the constructor, so this comparison never sees null; only a real
        // change marks the document as needing a save.
        if (!this.Path.equals(Path)) {
            this.Path = Path;
            setDaSalvare(true);
        }
    }

    public String getConnectedPort() {
        return ConnectedPort;
    }

    /**
     *
     * @param ConnectedPort di comunicazione attualmente attiva per il colloquio
     * con il dispositivo, può anche essere ""
     */
    public void setConnectedPort(String ConnectedPort) {
        if (ConnectedPort == null) {
            throw new IllegalArgumentException("Porta connessa non valida");
        }
        // Like setPath, only a real change of port marks the document as modified.
        if (!this.ConnectedPort.equals(ConnectedPort)) {
            this.ConnectedPort = ConnectedPort;
            DaSalvare = true;
        }
    }

    public Sistema getSistema() {
        return Sistema;
    }

    /**
     * Any change inside the current Sistema marks the document as needing a save.
     */
    private final Observer observerSistema = new Observer() {

        @Override
        public void update(Observable o, Object arg) {
            setDaSalvare(true);
        }
    };

    /**
     *
     * @param sistema non nullo
     */
    public void setSistema(Sistema sistema) {
        if (sistema == null) {
            throw new IllegalArgumentException("Sistema");
        }
        // The observer moves from the old Sistema to the new one so that changes to a replaced
        // Sistema no longer mark this document.
        if (sistema != Sistema) {
            Sistema.deleteObserver(observerSistema);
            Sistema = sistema;
            Sistema.addObserver(observerSistema);
            setDaSalvare(true);
        }
    }

    private DocumentoAttuale() {
        ConnectedPort = "";
        Sistema = new Sistema();
        Sistema.addObserver(observerSistema);
        DaSalvare = false;
        Path = "";
    }
    /**
     * Created eagerly during class initialisation, which is why getInstance needs no locking.
     */
    private final static DocumentoAttuale instance = new DocumentoAttuale();

    /**
     *
     * @return l'istanza del documento attuale in maniera sicura rispetto ai
     * thread
     */
    public static DocumentoAttuale getInstance() {
        return instance;
    }

    /**
     * Salva nel path corrente scrivendo nel file sistema e mandando ad
     * aggiornare la lista dei percorsi recenti
     */
    public synchronized void salva() throws IOException {
        FactoryPersister.createPersisterSistema().salva(Path, Sistema);
        PathManager.getInstance().scriviPercorsiDocApertiRecenti(Path);
        // Cleared last, so if saving or recording the recent path throws, the document stays
        // marked as unsaved.
        setDaSalvare(false);
    }

    /**
     * Crea un nuovo documento drin alternativo a quello esistente e lo rende
     * attuale resettando il sistema
     */
    public synchronized void nuovo() {
        setPath(SceltaFile.creaFileAlternativoSeEsistente(new File("DrinManager.drin")).getAbsolutePath());
        setSistema(new Sistema());
        // setPath and setSistema both mark the document as modified; this resets the flag, so a
        // new empty document starts out unmodified.
        setDaSalvare(false);
    }

    /**
     * Carica una qualsiasi rubrica nella lista campanelli attuale dal file dato
     * al percorso omittendo il controllo sull'estensione del file
     *
     * @param percorso percorso non nullo e non vuoto
     * @throws IOException se c'è stato un errore nella lettura del file
     */
    public void caricaRubrica(String percorso) throws IOException {
        if (percorso == null || percorso.trim().isEmpty()) {
            throw new IllegalArgumentException("Percorso non valido");
        }
        PersisterRubrica persisterRubrica = FactoryPersister.createPersisterRubrica(percorso);
        // Only the bell list of the current Sistema is replaced; settings and trash are kept.
        getSistema().setListaCampanelli(persisterRubrica.leggi(percorso));
    }

    /**
     * Salva la lista campanelli attuale al percorso dato, con il persister
     * scelto in base al percorso.
     *
     * @param percorso percorso del file da scrivere
     * @throws IOException se c'è stato un errore nella scrittura del file
     */
    public void salvaRubrica(String percorso) throws IOException {
        PersisterRubrica persisterRubrica = FactoryPersister.createPersisterRubrica(percorso);
        persisterRubrica.salva(percorso, Sistema.getListaCampanelli());
    }

    /**
     * Carica un documento drin o una rubrica generica; se il file non esiste
     * viene creato.
     *
     * @param percorso a .drin o .rbc
     * @throws IOException se il percorso non è un file o se c'è stato un errore
     * nella ricezione dei dati
     */
    public void carica(String percorso) throws IOException {
        if (percorso == null || percorso.isEmpty()) {
            throw new IllegalArgumentException("Percorso nullo o vuoto");
        }
        if (!percorso.endsWith(".drin") && !percorso.endsWith(".rbc")) {
            throw new IllegalArgumentException("Percorso non termina per .drin o .rbc");
        }
        File file = new File(percorso);
        if (!file.exists()) {
            //Creiamo e rendiamolo attuale
            file.createNewFile();
            setPath(file.getAbsolutePath());
            setSistema(new Sistema());
            PathManager.getInstance().scriviPercorsiDocApertiRecenti(file.getAbsolutePath());
        } else {
            if (!file.isFile()) {
                throw new IOException("Il path non è quello di un file!");
            }
            setPath(file.getAbsolutePath());
            PathManager.getInstance().scriviPercorsiDocApertiRecenti(file.getAbsolutePath());
            // A .drin file that cannot be read is logged and replaced by an empty Sistema instead
            // of stopping the load.
            if (Path.endsWith(".drin")) {
                Sistema sistema = new Sistema();
                try {
                    sistema = FactoryPersister.createPersisterSistema().leggi(Path);
                } catch (IOException ex) {
                    sistema = new Sistema();
                    Logger.getLogger(DocumentoAttuale.class.getName()).log(Level.WARNING, "Errore nel caricamento delle impostazioni", ex);
                }
                setSistema(sistema);
            }
            // A .rbc file gets a fresh Sistema and then only its bell list is loaded.
            if (Path.endsWith(".rbc")) {
                setSistema(new Sistema());
                caricaRubrica(Path);
            }
        }
        // Loading counts as a saved state, overriding the flag set by setPath and setSistema.
        setDaSalvare(false);
    }
}
