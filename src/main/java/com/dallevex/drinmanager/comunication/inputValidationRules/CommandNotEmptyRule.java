package com.dallevex.drinmanager.comunication.inputValidationRules;

/**
 * Implementa la regola per cui un comando non dovrebbe avere il valore null
 *
 */
class CommandNotEmptyRule extends CentralinaCommandRule{

    public CommandNotEmptyRule(){
        super("Comando vuoto");
    }

    @Override
    public boolean validate(String command) {
        // Null is a caller error and throws, while a blank string only returns false.
        if(command==null)
            throw new IllegalArgumentException("Input nullo!");
        // Whitespace-only input counts as empty.
        return !command.trim().isEmpty();
    }
    
}
