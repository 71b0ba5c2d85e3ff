/*
 * Collects access log entries for a list of dates from the connected control unit, sending one
 * request per date. The work runs on a background thread: launch builds the task and hands it to
 * launchDefault, and LoadableTask.call runs doWork while reporting to the optional ProgressShower.
 */
package com.dallevex.drinmanager.gui.esecutori;

import com.dallevex.drinmanager.comunication.IntermediarioSeriale;
import com.dallevex.drinmanager.comunication.SerialBoardManager;
import com.dallevex.drinmanager.gui.progresshower.ProgressShower;
import com.dallevex.drinmanager.model.eventi.Data;
import com.dallevex.drinmanager.model.eventi.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class AccessiByDateTask extends LoadableTask<List<Log>>{

    /**
     * Dates to query, in order; the result keeps this order, with the entries for the first date
     * coming first.
     */
    private List<Data> date;

    private AccessiByDateTask(ProgressShower load, List<Data> date) {
        super(load);
        if(date == null)
            throw new IllegalArgumentException("Date nulle");
        this.date = date;
    }

    public static Future<List<Log>> launch(ProgressShower load, List<Data> date) throws Exception{
        return launchDefault(new AccessiByDateTask(load, date));
    }

    @Override
    protected List<Log> doWork() throws Exception {
        ArrayList<Log> lista = new ArrayList<Log>();
        int index = 0;
        IntermediarioSeriale intermediario=SerialBoardManager.getInstance().getCentralina();
        for (Data data : this.date) {
            // Progress is the share of dates already done, published before each request: with 4
            // dates it goes 0, 25, 50, 75. An empty list skips the loop, so no division happens
            // and an empty list is returned.
            publishProgress(index * 100 / this.date.size());
            for (Log accesso : intermediario.getAccessiCentralinaDaData(data)) {
                lista.add(accesso);
            }
            index++;
        }
        return lista;
    }
}
