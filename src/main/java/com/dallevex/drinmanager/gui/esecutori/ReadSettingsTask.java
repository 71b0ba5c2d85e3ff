/*
 * Reads the device settings stored on the connected control unit and returns them, on a background
 * thread started by launch. Progress moves through 30, 60 and 90 around the lookup and the read,
 * and then LoadableTask publishes completion.
 */
package com.dallevex.drinmanager.gui.esecutori;

import com.dallevex.drinmanager.comunication.IntermediarioSeriale;
import com.dallevex.drinmanager.comunication.SerialBoardManager;
import com.dallevex.drinmanager.gui.progresshower.ProgressShower;
import com.dallevex.drinmanager.model.impostazioni.ImpostazioniDispositivo;

import java.util.concurrent.Future;

public class ReadSettingsTask extends LoadableTask<ImpostazioniDispositivo>{


    private ReadSettingsTask(ProgressShower load) {
        super(load);
    }

    public static Future<ImpostazioniDispositivo> launch(ProgressShower load) throws Exception{
        return LoadableTask.launchDefault(new ReadSettingsTask(load));
    }

    @Override
    protected ImpostazioniDispositivo doWork() throws Exception {
        publishProgress(30);

        IntermediarioSeriale intermediario = SerialBoardManager.getInstance().getCentralina();
        publishProgress(60);
        // The settings object comes straight from the unit; this task returns it without storing
        // it in the current document.
        ImpostazioniDispositivo impdisp = intermediario.letturaImpostazioniCentralina();
        publishProgress(90);
        return impdisp;
    }

}
