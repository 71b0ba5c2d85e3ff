/*
 * Polls the control unit's GSM signal level on a daemon Timer every 30 seconds and pushes each
 * reading to the observers. begin creates the single shared instance and starts polling at once.
 * pause and resume cancel and reschedule the polling task on the same timer. stop cancels the
 * timer and clears the instance, so a later begin builds a new one.
 */
package com.dallevex.drinmanager.gui.esecutori;

import com.dallevex.alberto.utils.Observable;
import com.dallevex.drinmanager.comunication.IntermediarioSeriale;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaNonConnessaException;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaTimeoutException;
import com.dallevex.drinmanager.gui.InterfacciaPrincipale;

import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

public class GSMUpdaterTask extends Observable<Integer>{

    private IntermediarioSeriale intermediario;
    /**
     * Shared instance; once it is set, begin returns it and ignores the intermediary it is given.
     */
    private static GSMUpdaterTask instance = null;

    private  TimerGSM timerTask;
    private static Timer gsmSignalTimer;
        
    public static GSMUpdaterTask begin(IntermediarioSeriale intermediario) {
        if (instance == null) {
            instance = new GSMUpdaterTask(intermediario);
            // A daemon timer does not keep the JVM alive; the first reading runs immediately, then
            // one follows every 30000 ms.
            gsmSignalTimer = new Timer(true);
            gsmSignalTimer.scheduleAtFixedRate(instance.timerTask, 0, 30000);            
        }
        return instance;
    }

    public void pause()
    {
        if(this.timerTask!=null)
        {
            // A cancelled TimerTask cannot be scheduled again, so it is dropped and resume creates
            // a fresh one; purge clears cancelled tasks from the timer's queue.
            timerTask.cancel();
            timerTask=null;
        }

        if(gsmSignalTimer!=null)
            gsmSignalTimer.purge();
    }

    public void resume()
    {
        if(timerTask==null)
        {
            timerTask = new TimerGSM();
            gsmSignalTimer.scheduleAtFixedRate(timerTask, 0, 30000);
        }
    }

    public void stop()
    {
        if(this.timerTask!=null)
        {
            timerTask.cancel();
            timerTask=null;
        }

        if(gsmSignalTimer!=null)
        {
            gsmSignalTimer.cancel();
            gsmSignalTimer=null;
        }
        instance=null;
    }

    private GSMUpdaterTask(IntermediarioSeriale intermediario) {
        super();
        if (intermediario == null) {
            throw new IllegalArgumentException("Intermediario nullo");
        }
        this.intermediario = intermediario;
        timerTask = new TimerGSM();
    }


    private class TimerGSM extends TimerTask
    {
        @Override
        public void run()
        {
            int gsmsignalLevel;
            try
            {
                gsmsignalLevel= intermediario.getGSMLevel();
            }
            catch (CentralinaTimeoutException | CentralinaNonConnessaException ex)
            {
                Logger.getLogger(InterfacciaPrincipale.class.getName()).log(Level.SEVERE, null, ex);
                // -2 marks a failed reading; observers are still notified on every cycle, with
                // either the level or this marker.
                gsmsignalLevel=-2;
            }
            setChanged();
            notifyObservers(gsmsignalLevel);
        }

    }
}
