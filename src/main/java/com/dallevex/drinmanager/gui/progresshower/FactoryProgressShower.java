/*
 * Builds the modal progress dialogs for modem connection, data transfer and erasing, each with its
 * own animation frames. The frames are loaded once, when the class creates its single private
 * instance, and kept in a map keyed 1 to 3. Every Loading created afterwards receives one of those
 * lists, so callers never choose or see the images. Each static method picks one map entry and a
 * message key, which Loading translates and shows while its timer repaints the next frame.
 */
package com.dallevex.drinmanager.gui.progresshower;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *
 * Factory che rende completamente "INVISIBILE"
 * il tipo di progresShower creato.
 * Mantiene gli "album" in memoria per tutto
 * il tempo di esecuzione del programma senza dover ritornare
 * a caricarli.
 */
public class FactoryProgressShower {

    /**
     * Keys 1, 2 and 3 hold the connection, data-transfer and erasing frames, and the same list is
     * passed to every dialog of that kind.
     */
    private final HashMap<Integer, List<Image>> mappa;
    //Meglio non stare a caricare le stesse icone migliaia di volte
    private boolean loaded = false;

    private FactoryProgressShower() {
        mappa = new HashMap<Integer,List<Image>>();
        caricaAlbum();
    }
    private final static FactoryProgressShower instance = new FactoryProgressShower();

    private void caricaAlbum(){
        // The flag makes any repeated call leave the map untouched.
        if (loaded) return;
        loaded = true;
        Toolkit tk = Toolkit.getDefaultToolkit();
        mappa.put(1, new ArrayList<Image>());
        mappa.put(2, new ArrayList<Image>());
        mappa.put(3, new ArrayList<Image>());
        // Toolkit loads images asynchronously, and Loading then waits up to a second for them with
        // a MediaTracker.
        mappa.get(1).add(tk.getImage(this.getClass().getResource("/com/dallevex/drinmanager/media/icone/SearchModem_0.png")));
        mappa.get(1).add(tk.getImage(this.getClass().getResource("/com/dallevex/drinmanager/media/icone/SearchModem_1.png")));
        mappa.get(1).add(tk.getImage(this.getClass().getResource("/com/dallevex/drinmanager/media/icone/SearchModem_2.png")));
        mappa.get(2).add(tk.getImage(this.getClass().getResource("/com/dallevex/drinmanager/media/icone/ModemPc_0.png")));
        mappa.get(2).add(tk.getImage(this.getClass().getResource("/com/dallevex/drinmanager/media/icone/ModemPc_1.png")));
        mappa.get(2).add(tk.getImage(this.getClass().getResource("/com/dallevex/drinmanager/media/icone/ModemPc_2.png")));
        mappa.get(2).add(tk.getImage(this.getClass().getResource("/com/dallevex/drinmanager/media/icone/ModemPc_3.png")));
        mappa.get(2).add(tk.getImage(this.getClass().getResource("/com/dallevex/drinmanager/media/icone/ModemPc_4.png")));
        mappa.get(3).add(tk.getImage(this.getClass().getResource("/com/dallevex/drinmanager/media/icone/CleanModem_0.png")));
        mappa.get(3).add(tk.getImage(this.getClass().getResource("/com/dallevex/drinmanager/media/icone/CleanModem_1.png")));
        mappa.get(3).add(tk.getImage(this.getClass().getResource("/com/dallevex/drinmanager/media/icone/CleanModem_2.png")));
        mappa.get(3).add(tk.getImage(this.getClass().getResource("/com/dallevex/drinmanager/media/icone/CleanModem_3.png")));
    }


    public static Loading loaderForConnection(Window w){
        // Traduttore translates the key, and the key is shown unchanged if the bundle lacks it.
        return new Loading(w,instance.mappa.get(1),"LB.connettendocentralina");
    }

    public static Loading loaderForDataTransfer(Window w,String initmessage){
        // A null initmessage makes the Loading constructor throw IllegalArgumentException.
        return new Loading(w,instance.mappa.get(2),initmessage);
    }

     public static Loading loaderForErasingOperation(Window w){
        return new Loading(w,instance.mappa.get(3),"LB.formatto");
    }
}
