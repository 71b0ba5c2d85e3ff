package com.dallevex.drinmanager.comunication.inputValidationRules;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Collaziona un set di regole (attraverso più oggetti CentralinaCommandRule) in
 * una collezione equivalente, in modo che verifichi la stringa solo se tutte le
 * regole terminano positivamente.
 *
 */
abstract class CentralinaCommandCollectionRule extends CentralinaCommandRule {

    protected ArrayList<CentralinaCommandRule> regole;

    
    /**
     * At least one rule is required; an empty array throws at construction so validate never
     * passes vacuously. The parent message is empty until a rule fails.
     */
    public CentralinaCommandCollectionRule(CentralinaCommandRule...regole){
        super("");
        if(regole.length==0)
            throw new IllegalArgumentException("Collezione di regole vuota");
        this.regole = new ArrayList<>();
        this.regole.addAll(Arrays.asList(regole));
    }
    
    @Override
    public boolean validate(String command) {
        // Rules run in the order given and stop at the first failure, so later rules may assume
        // earlier ones passed.
        for (CentralinaCommandRule regola : regole) {
            if (!regola.validate(command)) {
                // The collection reports the message of the rule that failed, replacing its own.
                setMessage(regola.getMessage());
                return false;
            }
        }
        return true;
    }
}
