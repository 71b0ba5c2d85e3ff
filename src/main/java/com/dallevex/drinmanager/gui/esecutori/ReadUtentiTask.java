/*
 * Downloads the bell entries stored on the connected control unit into a new ListaCampanelli, on a
 * background thread started by launch.
 */
package com.dallevex.drinmanager.gui.esecutori;

import com.dallevex.drinmanager.comunication.IntermediarioSeriale;
import com.dallevex.drinmanager.comunication.SerialBoardManager;
import com.dallevex.drinmanager.gui.progresshower.ProgressShower;
import com.dallevex.drinmanager.model.campanelli.Campanello;
import com.dallevex.drinmanager.model.campanelli.ListaCampanelli;

import java.util.concurrent.Future;

public class ReadUtentiTask extends LoadableTask<ListaCampanelli>{

    private ReadUtentiTask(ProgressShower load) {
        super(load);
    }

    public static Future<ListaCampanelli> launch(ProgressShower load) throws Exception {
        return launchDefault(new ReadUtentiTask(load));
    }

    @Override
    protected ListaCampanelli doWork() throws Exception {
        ListaCampanelli lista = new ListaCampanelli();
        publishProgress(30);
        IntermediarioSeriale intermediarioSeriale=SerialBoardManager.getInstance().getCentralina();
        // Entries are added one at a time through aggiungiCampanello, in the order the unit's list
        // yields them, rather than by handing over the unit's list itself.
        for (Campanello campanello : intermediarioSeriale.getListaCampanelliCentralina()) {
            lista.aggiungiCampanello(campanello);
        }
        publishProgress(90);
        return lista;
    }
}
