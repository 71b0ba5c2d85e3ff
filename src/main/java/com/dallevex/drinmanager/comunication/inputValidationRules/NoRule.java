package com.dallevex.drinmanager.comunication.inputValidationRules;

/**
 * Ruole che implica la perfezione di qualunque input
 *
 */
class NoRule extends CentralinaCommandRule {

    /**
     * The message argument is ignored; this rule never fails, so its message is never shown.
     */
    public NoRule(String message) {
        super("");
    }

    @Override
    public boolean validate(String command) {
        return true;
    }

}
