package com.dallevex.drinmanager.comunication.inputValidationRules;

/**
 * Implementa la regola per cui un comando risulta composto solo di simboli
 * speciali
 *
 */
class CommandSpecialSymbolsRule extends CentralinaCommandRule{

    public CommandSpecialSymbolsRule(){
        super("Input formato solo da simboli di comando");
    }

    @Override
    public boolean validate(String command) {
        if(command==null)
            throw new IllegalArgumentException("Input nullo!");
        // Fails when nothing but whitespace is left after the special symbols are stripped.
        return !rimuoviSimboliSpeciali(command).trim().isEmpty();
    }
    
}
