/*
 * Pushes local data to the connected control unit in up to two phases: first the device settings
 * plus the programming numbers, then the bell address book. The three launch methods choose which
 * phases run, and the constructor rejects a missing synchronizer for any phase that was chosen.
 * Progress is reset to 0 between the phases, and the address-book phase advances it through step
 * notifications from its synchronizer.
 */
package com.dallevex.drinmanager.gui.esecutori;

import com.dallevex.alberto.utils.Observable;
import com.dallevex.alberto.utils.Observer;
import com.dallevex.drinmanager.comunication.IntermediarioSeriale;
import com.dallevex.drinmanager.comunication.SerialBoardManager;
import com.dallevex.drinmanager.comunication.sincronizzazione.SincronizzatoreImpostazioniDispositivo;
import com.dallevex.drinmanager.comunication.sincronizzazione.SincronizzatoreNumeriProgrammazione;
import com.dallevex.drinmanager.comunication.sincronizzazione.SincronizzatoreRubrica;
import com.dallevex.drinmanager.gui.progresshower.ProgressShower;
import com.dallevex.drinmanager.internazionalizzazione.Traduttore;

import java.util.concurrent.Future;

public class SynchronizeTask extends LoadableTask<Void>{

    /**
     * Phase flags read by doWork; syncSettings covers both the settings synchronizer and the
     * programming-numbers synchronizer.
     */
    private boolean syncUsers,syncSettings;
    private SincronizzatoreImpostazioniDispositivo sincronizzatoreImpostazioni;
    private SincronizzatoreNumeriProgrammazione sincronizzatoreNumeriProgrammazione;
    private SincronizzatoreRubrica sincronizzatoreRubrica;

    private SynchronizeTask(ProgressShower load, boolean syncUsers, SincronizzatoreRubrica sincronizzatoreRubrica, boolean syncSettings, SincronizzatoreImpostazioniDispositivo sincronizzatoreImpostazioni, SincronizzatoreNumeriProgrammazione sincronizzatoreNumeriProgrammazione) {
        super(load);
        if(syncUsers && sincronizzatoreRubrica==null)
            throw new IllegalArgumentException("Sincronizzatore Rubrica nullo e si vuole sincronizzare la rubrica!");
        if(syncSettings && sincronizzatoreImpostazioni==null)
            throw new IllegalArgumentException("Sincronizzatore Impostazioni nullo e si vogliono sincronizzare le impostazioni!");
         if (syncSettings && sincronizzatoreNumeriProgrammazione == null) {
            throw new IllegalArgumentException("Sincronizzatore Lista contatti abilitati nullo e si vogliono sincronizzare le impostazioni!");
        }

        this.syncUsers = syncUsers;
        this.syncSettings = syncSettings;
        this.sincronizzatoreImpostazioni = sincronizzatoreImpostazioni;
        this.sincronizzatoreRubrica = sincronizzatoreRubrica;
        this.sincronizzatoreNumeriProgrammazione=sincronizzatoreNumeriProgrammazione;
    }

    public static Future<Void> launchOnlyUsers(ProgressShower load, SincronizzatoreRubrica sincronizzatoreRubrica ) throws Exception{
        return launchDefault(new SynchronizeTask(load, true, sincronizzatoreRubrica, false, null, null));
    }

    public static Future<Void> launchOnlySetting(ProgressShower load, SincronizzatoreImpostazioniDispositivo sincronizzatoreImpostazioni, SincronizzatoreNumeriProgrammazione sincronizzatoreNumeriProgrammazione) throws Exception{
        return launchDefault(new SynchronizeTask(load, false, null, true, sincronizzatoreImpostazioni,sincronizzatoreNumeriProgrammazione));
    }

    public static Future<Void> launchAll(ProgressShower load ,  SincronizzatoreRubrica sincronizzatoreRubrica, SincronizzatoreImpostazioniDispositivo sincronizzatoreImpostazioni, SincronizzatoreNumeriProgrammazione sincronizzatoreNumeriProgrammazione) throws Exception{
        return launchDefault(new SynchronizeTask(load , true, sincronizzatoreRubrica, true, sincronizzatoreImpostazioni, sincronizzatoreNumeriProgrammazione));
    }

    @Override
    protected Void doWork() throws Exception {
        IntermediarioSeriale intermediarioSeriale=SerialBoardManager.getInstance().getCentralina();
        if (syncSettings) {
            // Settings phase: progress is 15 before the device settings, 75 before the programming
            // numbers and 95 when both are done; each message is passed through Traduttore before
            // display.
            publishProgress(15);
            publishText(Traduttore.getInstance().traduci("sincronizzo le impostazioni"));
            sincronizzatoreImpostazioni.Sincronizza(intermediarioSeriale);

            publishProgress(75);
            publishText(Traduttore.getInstance().traduci("sincronizzo i numeri programmazione"));
            sincronizzatoreNumeriProgrammazione.Sincronizza(intermediarioSeriale);

            publishProgress(95);
        }
        // Progress restarts at 0 unconditionally, so the address-book phase runs on its own scale,
        // and a settings-only run also drops back to 0 before the final step.
        publishProgress(0);
        if (syncUsers) {
            publishText(Traduttore.getInstance().traduci("sincronizzo i campanelli"));
            int numeroCambiamenti = sincronizzatoreRubrica.getNumeroCambiamenti();
            // each synchronized change advances the progress by an equal share
            final double fraction = 100 / (double) numeroCambiamenti;
            // The observer counts its own notifications: with 8 changes the fraction is 12.5, and
            // the published values are 12, 25, 37, 50 and so on, since the int cast truncates.
            sincronizzatoreRubrica.registerStepObserver(new Observer() {
                private int passi = 0;

                @Override
                public void update(Observable object, Object data) {
                    publishProgress((int) (++passi * fraction));
                }
            });
            sincronizzatoreRubrica.Sincronizza(intermediarioSeriale);
        }
        // Reached after the address-book phase, or straight after the reset when it is skipped;
        // LoadableTask.call then publishes COMPLETE_PROGRESS.
        publishProgress(80);
        
        return null;
    }

}
