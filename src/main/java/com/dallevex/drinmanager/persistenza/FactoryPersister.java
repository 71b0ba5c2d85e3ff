package com.dallevex.drinmanager.persistenza;

public class FactoryPersister {

    /**
     * The name argument is ignored: every caller gets the Excel persister regardless of what it
     * passes.
     */
    public static PersisterRubrica createPersisterRubrica(String nome) {
        return createPersisterRubricaExcel();
    }

    public static PersisterRubrica createPersisterRubricaRBC() {
        return new PersisterRubricaXML();
    }

    public static PersisterRubrica createPersisterRubricaExcel() {
        return new PersisterRubricaExcel();
    }

    public static PersisterSistema createPersisterSistema() {
        return new PersisterSistemaXML();
    }

    public static PersisterListaLog creaPersisterLog() {
        return new PersisterListaLogCVS();
    }
}
