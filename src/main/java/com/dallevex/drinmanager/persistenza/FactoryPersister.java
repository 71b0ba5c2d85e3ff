package com.dallevex.drinmanager.persistenza;

public class FactoryPersister {

    /**
     * Chosen by the file name: an .rbc name gets the XML persister, any other the Excel one.
     */
    public static PersisterRubrica createPersisterRubrica(String nome) {
        return nome.endsWith(".rbc") ? createPersisterRubricaRBC() : createPersisterRubricaExcel();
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
        return new PersisterListaLogCSV();
    }
}
