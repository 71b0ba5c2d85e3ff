/*
 * Hands out shared validation rules: the complete one (not empty, not only special symbols, a
 * value after '=') and the diagnostic one (not empty only).
 */
package com.dallevex.drinmanager.comunication.inputValidationRules;

/**
 * Factory delle possibili regole definite
 * 
 */
public class RuleFactory {

    private static final CentralinaCommandRule completeRuleInstance;
    static{
        completeRuleInstance = new CentralinaCompleteRule();
    }
    
    private static final CentralinaCommandRule diagnosticaRuleInstance;
    static{
        diagnosticaRuleInstance = new CentralinaCommandRuleDiagnostica();
    }
    
    /**
     * Returns the same instance on every call, so a failure message it stores is shared by all
     * callers.
     */
    public static CentralinaCommandRule makeCompleteRule(){
        return completeRuleInstance;
    }
    
    public static CentralinaCommandRule makeDiagnosticaRule() {
        return diagnosticaRuleInstance;
    }
}
