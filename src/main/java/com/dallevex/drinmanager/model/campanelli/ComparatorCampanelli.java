package com.dallevex.drinmanager.model.campanelli;

import java.util.Comparator;

/**
 * Permette di confrontare due oggetti di tipo Campanello in base al numero del campanello
 * Viene applicato per ordinare la lista "Campanelli"
 */
public class ComparatorCampanelli implements Comparator<Campanello> {

    /**
     * Sottrae il numerocampanello2 del campanello2 al numerocampanello di Campanello1.
     * @param cantanello1
     * @param cantanello2
     * @return
     * Valori negativi se cantanello1 viene prima di cantanello2 in base al numero di campanello.
     * Valori positivi se cantanello1 viene dopo di cantanello2.
     * Zero se hanno lo stesso numero di campanello.
     */
    @Override
    public int compare(Campanello cantanello1, Campanello cantanello2) {
        // Subtraction is exact only while numbers stay far from the int limits; setters keep them
        // at 1 or more, so 5 vs 2 gives 3.
        return cantanello1.getNcampanello() - cantanello2.getNcampanello();
    }
}
