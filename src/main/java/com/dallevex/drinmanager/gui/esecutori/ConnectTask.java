/*
 * Scans the serial ports and picks one: directly if there is only one, otherwise through a
 * port-choice popup. It then connects to the control unit with the PIN and copies identifying
 * values from the unit into the current document's device settings. launch builds the task and
 * submits it through launchDefault, and doWork reports progress to the optional ProgressShower.
 * The returned IntermediarioSeriale may be null or not connected, and in that case no settings are
 * read.
 */
package com.dallevex.drinmanager.gui.esecutori;

import com.dallevex.alberto.utils.swing.WindowUtils;
import com.dallevex.drinmanager.comunication.IntermediarioSeriale;
import com.dallevex.drinmanager.comunication.SerialBoardManager;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaNonConnessaException;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaTimeoutException;
import com.dallevex.drinmanager.comunication.exceptions.PinErratoException;
import com.dallevex.drinmanager.gui.PopupSceltaPorta;
import com.dallevex.drinmanager.gui.progresshower.ProgressShower;
import com.dallevex.drinmanager.model.DocumentoAttuale;
import com.dallevex.drinmanager.model.impostazioni.ImpostazioniDispositivo;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ConnectTask extends LoadableTask<IntermediarioSeriale>{

    private String pin;
    /**
     * Same object as the LoadableTask progress target, kept here so doWork can use it as the
     * popup's parent window; it stays null when the task is built with the PIN-only constructor.
     */
    private ProgressShower shower;

    /**
     * Uses the no-argument LoadableTask constructor, so no progress is shown and shower stays
     * null.
     */
    private ConnectTask(String pin) {
        if (pin == null || pin.isEmpty()) {
            throw new IllegalArgumentException("Pin nullo");
        }
        this.pin = pin;
    }

    ConnectTask(String pin, ProgressShower load) {
        super(load);
        if (pin == null || pin.isEmpty()) {
            throw new IllegalArgumentException("Pin nullo");
        }
        this.pin = pin;
        shower = load;
    }

    public static Future<IntermediarioSeriale> launch(String pin) throws Exception{
        return launchDefault(new ConnectTask(pin));
    }

    public static Future<IntermediarioSeriale> launch(String pin,
            ProgressShower load ) throws Exception{
        return launchDefault(new ConnectTask(pin, load));
    }
        
    private static final Logger logger = Logger.getLogger(ConnectTask.class.getName());

    @Override
    protected IntermediarioSeriale doWork() throws CentralinaNonConnessaException, PinErratoException, CentralinaTimeoutException {
        logger.info("Try to connect");
        IntermediarioSeriale intermediario;
        publishProgress(10);
        // The scan result is copied into a new ArrayList so it can be indexed and passed to the
        // popup.
        ArrayList<String> porte = new ArrayList<String>(SerialBoardManager.getInstance().ScanForPorts());
        logger.log(Level.INFO, "Available ports {0}", Arrays.toString(porte.toArray()));
        // With no port there is nothing to try, so the task fails and LoadableTask.call aborts the
        // shower before rethrowing.
        if (porte.isEmpty()) {
            throw new CentralinaNonConnessaException("Nessuna centralina connessa");
        }
        else {
            publishProgress(45);
            String portaScelta = null;
            if (porte.size() == 1) {
                portaScelta = porte.get(0);

            }
            else {
                // more than one port found: let the user choose
                PopupSceltaPorta popup;
                // The popup is parented to the progress shower only when that shower is itself a
                // Window; otherwise it gets no owner.
                if (shower instanceof Window) {
                    popup = new PopupSceltaPorta((Window)shower, porte);
                }
                else {
                    popup = new PopupSceltaPorta(null, porte);
                }

                WindowUtils.locateMiddleScreen(popup);
                popup.setVisible(true);
                // The choice is read as soon as setVisible returns, and that value is what
                // connettiCentralina receives along with the PIN.
                portaScelta = popup.getPortaScelta();
            }              
            logger.log(Level.INFO, "Chosen port {0}", portaScelta);
            intermediario = SerialBoardManager.getInstance().connettiCentralina(portaScelta, pin);
            logger.log(Level.INFO, "Intermediario connected");
            publishProgress(55);
            // Settings are read only from a non-null, connected intermediary; otherwise it is
            // returned as is and the local settings keep their previous values.
            if (intermediario != null) {
                if (intermediario.isConnected()) {

                    ImpostazioniDispositivo impostazioniLocali = DocumentoAttuale.getInstance().getSistema().getImpostazioniDispositivo();

                    logger.log(Level.INFO, "Get IMEI");
                    // Each value is requested from the unit by key, one after another, and a
                    // progress step follows each read: 61, 68, 75, 84, then 94 after the capacity.
                    impostazioniLocali.setImei(intermediario.restituisciImpostazione("IMEI")); //NON METTERE publishtext
                    publishProgress(61);

                    logger.log(Level.INFO, "Get DEVICENUMBER");
                    impostazioniLocali.setSim(intermediario.restituisciImpostazione("DEVICENUMBER"));
                    publishProgress(68);

                    logger.log(Level.INFO, "Get OPERATOR");
                    impostazioniLocali.setOperatore(intermediario.restituisciImpostazione("OPERATOR"));
                    publishProgress(75);

                    logger.log(Level.INFO, "Get CODE_VERSION");

                    impostazioniLocali.setVersione(intermediario.restituisciImpostazione("CODE_VERSION"));
                    publishProgress(84);

                    logger.log(Level.INFO, "Get DeviceCapacity");

                    impostazioniLocali.setNumeroCampanelliMassimo(intermediario.getDeviceCapacity());
                    publishProgress(94);
                    logger.log(Level.INFO, "Connessione completata");
                }
            }
            return intermediario;
        }
    }
}
