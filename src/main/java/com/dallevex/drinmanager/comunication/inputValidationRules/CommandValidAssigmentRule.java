package com.dallevex.drinmanager.comunication.inputValidationRules;

/**
 * Implementa la regola per cui un comando di assegnamento non dovrebbe avere il
 * valore null al proprio interno
 *
 */
class CommandValidAssigmentRule extends CentralinaCommandRule {

    public CommandValidAssigmentRule() {
        super("Assegnamento a valore vuoto!");
    }

    @Override
    public boolean validate(String command) {
        if(command==null)
            throw new IllegalArgumentException("Comando nullo");
        // Commands without "=" are not assignments and always pass this rule.
        if (command.contains("=")) {
            // The substring keeps the "=" itself, so for "A=" the part is "=" and passes only if
            // stripping symbols removes it.
            String secondaParte = command.substring(command.indexOf("="));
            return !rimuoviSimboliSpeciali(secondaParte).trim().isEmpty();
        }else
            return true;
    }

}
