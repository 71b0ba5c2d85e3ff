/*
 * Checks every write against the CentralinaCommandRule given at construction. If the check fails,
 * CommandNotValidException carries the rule's message and nothing is sent. validateInput resets
 * the error state each time and records the rule's message on failure, so the state always
 * reflects the last validation.
 */
package com.dallevex.drinmanager.comunication;

import com.dallevex.drinmanager.comunication.exceptions.CentralinaNonConnessaException;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaTimeoutException;
import com.dallevex.drinmanager.comunication.exceptions.CommandNotValidException;
import com.dallevex.drinmanager.comunication.inputValidationRules.CentralinaCommandRule;

class ValidatedReadableSerialBoardController extends SimpleReadableSerialBoardController{

    private CentralinaCommandRule regole;
    
    public ValidatedReadableSerialBoardController(CentralinaCommandRule regole){
        // Rules are required, because validateInput calls them without a null check.
        if(regole == null) throw new IllegalArgumentException("Regole nulle");
        this.regole = regole;
    }
    
    @Override
    void write(String s) throws CentralinaTimeoutException, CentralinaNonConnessaException {
        if(!validateInput(s)) throw new CommandNotValidException(getMessaggioErrore());
        super.write(s);
    }
    
    
    private String messaggioErrore = "";
    private boolean errore = false;
    
    protected String getMessaggioErrore(){
        return messaggioErrore;
    }
    
    /**
     * A blank message is rejected, so a failing rule that returns an empty message makes
     * validateInput throw IllegalArgumentException instead of returning false.
     */
    protected void setMessaggioErrore(String messaggio){
        if(messaggio == null || messaggio.trim().isEmpty())
            throw new IllegalArgumentException("Messaggio errore");
        messaggioErrore = messaggio;
        errore = true;
    }
    
    protected void clearErrore(){
        messaggioErrore = "";
        errore = false;
        return;
    }
    
    protected boolean isErrore(){
        return errore;
    }
    
    /**
     * A null input throws IllegalArgumentException and is never passed to the rules.
     */
    protected boolean validateInput(String input){
        if (input == null) throw new IllegalArgumentException("Input nullo!");
        clearErrore();
        if(!regole.validate(input))
            setMessaggioErrore(regole.getMessage());
        return !isErrore();
    }
}
