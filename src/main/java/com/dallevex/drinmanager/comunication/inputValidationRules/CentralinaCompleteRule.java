package com.dallevex.drinmanager.comunication.inputValidationRules;

/**
 * Adapter completo delle diverse regole composite a singole
 *
 */
class CentralinaCompleteRule extends CentralinaCommandCollectionRule {
    
    public CentralinaCompleteRule(){
        // Order matters: the blank check runs first, so a blank command reports "Comando vuoto"
        // rather than a later rule's message.
        super(new CommandNotEmptyRule(), new CommandSpecialSymbolsRule(), new CommandValidAssigmentRule());
    }
    
    
}
