/*
 * Checks every outgoing write before it reaches the port. validateInput rejects blank text, text
 * made only of the symbols !, = and $, and assignments whose part from the first = holds nothing
 * else. A rejected write throws CommandNotValidException carrying the last message that was set.
 * The error state lives in two fields, and validateInput clears them at the start of each call.
 */
package com.dallevex.drinmanager.comunication.controllerSeriale;

import com.dallevex.drinmanager.comunication.exceptions.CentralinaNonConnessaException;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaTimeoutException;
import com.dallevex.drinmanager.comunication.exceptions.CommandNotValidException;

public class ValidatedReadableSerialBoardController extends SimpleReadableSerialBoardController {

    @Override
    public void write(String data)
            throws CentralinaTimeoutException, CentralinaNonConnessaException {
        if (!validateInput(data))
            throw new CommandNotValidException(getMessaggioErrore());
        super.write(data);
    }
    private String messaggioErrore = "";
    private boolean errore = false;

// GETTER & SETTER
    protected String getMessaggioErrore() {
        return messaggioErrore;
    }

    /**
     * Blank messages are refused, so a recorded error always has readable text.
     */
    protected void setMessaggioErrore(String messaggio) {
        if (messaggio != null && !messaggio.trim().isEmpty()) {
            messaggioErrore = messaggio;
            errore = true;
        } else
            throw new IllegalArgumentException("Messaggio errore");
    }

    protected void clearErrore() {
        messaggioErrore = "";
        errore = false;
    }

    protected boolean isErrore() {
        return errore;
    }

//VALIDATOR
    protected boolean validateInput(String input) {
        if (input == null)
            throw new IllegalArgumentException("Input nullo!");
        clearErrore();
        //stringa vuota      
        if (input.trim().isEmpty())
            setMessaggioErrore("Input vuoto");
        // Blank input matches this check too, so it overwrites "Input vuoto" and this is the
        // message reported.
        if (rimuoviSimboliSpeciali(input).trim().isEmpty())
            setMessaggioErrore("Input formato solo da simboli di comando");
        // For "PIN=" the part from the first = is "=", which is empty once stripped, so it fails;
        // "PIN=12" leaves "12" and passes.
        if (input.contains("=")) { //è un assegnamento
            String secondaParte = input.substring(input.indexOf("="));
            if (rimuoviSimboliSpeciali(secondaParte).trim().isEmpty())
                setMessaggioErrore("Assegnamento a valore vuoto!");
        }
        return !isErrore();
    }

    protected String rimuoviSimboliSpeciali(String s) {
        // replaceAll takes regular expressions, so $ is escaped, while ! and = need no escaping.
        return s.replaceAll("!", "").replaceAll("=", "").replaceAll("\\$", "");
    }
}
