package com.dallevex.drinmanager.comunication.inputValidationRules;

/**
 * Regola che rispetta il protocollo col server in relazione alla validità
 * dell'input
 * 
 * Progettazione secondo pattern Composite Adapter
 */
class CentralinaCommandRuleDiagnostica extends CentralinaCommandCollectionRule {
    
    /**
     * Diagnostic commands are only checked for being non-blank; special symbols and assignments
     * are not examined.
     */
    public CentralinaCommandRuleDiagnostica(){
        super(new CommandNotEmptyRule());
    }

}
