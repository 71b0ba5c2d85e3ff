package com.dallevex.drinmanager.model.campanelli;

import java.util.Comparator;

/**
 * Permette di confrontare due oggetti di tipo Campanello in base al numero del campanello
 * Viene applicato per ordinare la lista "Campanelli"
 */
public class ComparatorCampanelli implements Comparator<Campanello> {

    /**
     * Sottrae il numerocampanello2 del campanello2 al numerocampanello di Campanello1.
     * @param campanello1
     * @param campanello2
     * @return
     * Valori negativi se campanello1 viene prima di campanello2 in base al numero di campanello.
     * Valori positivi se campanello1 viene dopo di campanello2.
     * Zero se hanno lo stesso numero di campanello.
     */
    @Override
    public int compare(Campanello campanello1, Campanello campanello2) {
        // Subtraction is exact only while numbers stay far from the int limits; setters keep them
        // at 1 or more, so 5 vs 2 gives 3.
        return campanello1.getNcampanello() - campanello2.getNcampanello();
    }
}
