/*
 * Fetches from the connected control unit the list of dates that have access records, on a
 * background thread started by launch.
 */
package com.dallevex.drinmanager.gui.esecutori;

import com.dallevex.drinmanager.comunication.SerialBoardManager;
import com.dallevex.drinmanager.gui.progresshower.ProgressShower;
import com.dallevex.drinmanager.model.eventi.Data;

import java.util.List;
import java.util.concurrent.Future;

public class DateTask extends LoadableTask<List<Data>>{

    private DateTask(ProgressShower load) {
        super(load);
    }

    public static Future<List<Data>> launch(ProgressShower load) throws Exception{
        return launchDefault(new DateTask(load));
    }

    
    @Override
    protected List<Data> doWork() throws Exception {
        // A single fixed progress step precedes the blocking request; completion is published by
        // LoadableTask.call.
        publishProgress(30);
        return SerialBoardManager.getInstance().getCentralina().getDateAccessiCentralina();
    }
}
