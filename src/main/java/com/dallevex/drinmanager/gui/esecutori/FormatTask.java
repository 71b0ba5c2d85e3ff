/*
 * Tells the connected control unit to format itself, on a background thread started by launch; the
 * Void future only signals completion or failure.
 */
package com.dallevex.drinmanager.gui.esecutori;

import com.dallevex.drinmanager.comunication.SerialBoardManager;
import com.dallevex.drinmanager.gui.progresshower.ProgressShower;

import java.util.concurrent.Future;

public class FormatTask extends LoadableTask<Void>{

    private FormatTask(ProgressShower load) {
        super(load);
    }

    public static Future<Void> launch(ProgressShower load) throws Exception{
        return launchDefault(new FormatTask(load));
    }

    @Override
    protected Void doWork() throws Exception {
        // If formatta throws, the step at 80 is never published and LoadableTask.call aborts the
        // shower instead.
        publishProgress(45);
        SerialBoardManager.getInstance().getCentralina().formatta();
        publishProgress(80);
        return null;
    }
}
