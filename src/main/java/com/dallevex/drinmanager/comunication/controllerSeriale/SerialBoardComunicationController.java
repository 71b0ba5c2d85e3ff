/*
 * Lets one command collect a reply that arrives in several messages. Under the shared lock it
 * drops any stale message, sends the command through the validating write, then waits on
 * datiPronti again and again. Each message that the serial observer stores is appended to the
 * reply, until a message ends with the command's terminator.
 */
package com.dallevex.drinmanager.comunication.controllerSeriale;

import com.dallevex.drinmanager.comunication.ComandiSeriale;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaNonConnessaException;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaTimeoutException;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SerialBoardComunicationController extends ValidatedReadableSerialBoardController {
    /**
     *
     * Interroga la seriale usando il comando inserito come parametro
     *
     * @param comando
     *
     * @return la risposta della seriale
     *
     * @throws CentralinaTimeoutException
     *
     */
    public String writeAndRead(ComandiSeriale comando) throws CentralinaTimeoutException, CentralinaNonConnessaException {

        if (!isConnected())
            throw new CentralinaNonConnessaException();

        StringBuilder risposta = new StringBuilder();
        String rispostaParziale;

        try {
            lock.lock();
            // A reply left unread by an earlier command is dropped, as in the parent.
            consumaMessaggio();
            this.write(comando.creaComando());
            // Commands that are not sequences leave after the first message. For sequences each
            // wait is bounded by READ_TIMEOUT, and a wait that brings no message throws, so a
            // terminator that never comes ends in a timeout rather than a hang.
            do {
                datiPronti.await(SerialBoardController.READ_TIMEOUT, TimeUnit.MILLISECONDS);
                rispostaParziale = consumaMessaggio();
                if (rispostaParziale == null)
                    throw new CentralinaTimeoutException();
                else
                    risposta.append(rispostaParziale);
            } while (comando.isSequenza() && !rispostaParziale.replace("\n\r", "").trim().endsWith(comando.terminatoreSequenza()));
        } catch (InterruptedException ex) {
            Logger.getLogger(SimpleReadableSerialBoardController.class.getName()).log(Level.SEVERE, null, ex);
            // An interrupted wait is reported to callers the same way as a missing reply.
            throw new CentralinaTimeoutException();
        } finally {
            lock.unlock();
        }
        return risposta.toString();
    }
}
