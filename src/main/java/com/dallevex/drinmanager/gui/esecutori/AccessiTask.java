/*
 * Reads all access log entries from the currently connected control unit in one request, on a
 * background thread started by launch through launchDefault.
 */
package com.dallevex.drinmanager.gui.esecutori;

import com.dallevex.drinmanager.comunication.SerialBoardManager;
import com.dallevex.drinmanager.gui.progresshower.ProgressShower;
import com.dallevex.drinmanager.model.eventi.Log;

import java.util.List;
import java.util.concurrent.Future;

public class AccessiTask extends LoadableTask<List<Log>>{

    private AccessiTask(ProgressShower load) {
        super(load);
    }

    public static Future<List<Log>> launch(ProgressShower load) throws Exception{
        return launchDefault(new AccessiTask(load));
    }

    @Override
    protected List<Log> doWork() throws Exception {            
        // One fixed step is reported before the single blocking request; LoadableTask.call
        // publishes completion after it returns.
        publishProgress(30);
        return SerialBoardManager.getInstance().getCentralina().getAccessiCentralina();
    }
}
