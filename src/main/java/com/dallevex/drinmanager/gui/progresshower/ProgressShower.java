package com.dallevex.drinmanager.gui.progresshower;

/**
 * Usato per mostrare a video lo stato dei progressi di un'operazione..
 * PROPRIO!!! come fosse un listener di callback verso l'implementatore dell'interfaccia.
 * -In quanto implementatore ha anche i metodi per intercettare gli errori dalle catch di chi sta
 * eseguendo l'operazione.
 */
public interface ProgressShower {

    /**
     * Top of the range. Loading closes itself when a published value equals this.
     */
    public final static int COMPLETE_PROGRESS = 100;
    /**
     * Bottom of the range, and the value the bar starts at.
     */
    public final static int INITIAL_PROGRESS = 0;

    /**
     * Loading leaves this empty.
     */
    public void init();//Previsto di fare qualcosa alla partenza del thread

    /**
     * C'è stato un errore... mi fermo
     */
    public void abort(Exception ex);

    /**
     * L'operazione è completata
     * Per esempio chiudere una scheda (loading panel)
     */
    public void complete();

    /**
     * Definisco direttamente il valore
     * @param progress
     */
    public void publishProgress(int progress);

    /**
     * Aumento di "progress" passi
     * @param progress
     */
    public void addProgress(int progress);

    /**
     * A volte voglio mandare un messaggio diverso dai tipici "preving progressVal%" un messaggio di debug..di stato..custom tipo
     * @param text
     */
    public void publishMessage(String text);
}
