package com.dallevex.drinmanager.model.validatori;

import com.dallevex.drinmanager.model.campanelli.ListaCampanelli;

/**
 * Factory pattern: classe che consente di creare dei validatori.
 */
public class FactoryValidatori {

    /**
     * Validatore dei numeri telefonici. Non servono parametri.
     * @return Validatore creato
     */
    public static Validator getValidatoreNumeriTelefonici() {
        // Returns the raw type, so the String parameter is not checked at compile time.
        return new PhoneNumberValidator();
    }

    /**
     * Validatore dei numeri dei campanelli. Richiede la lista dei campanelli già salvati.
     * @param lista Lista
     * @return Validatore creato
     */
    public static Validator<String> getValidatoreNumeroCampanello(ListaCampanelli lista) {
        // Throws IllegalArgumentException if lista is null.
        return new ValidatoreNumeroCampanello(lista);
    }

    /**
     * Validatore dei numeri dei campanelli. Richiede la lista dei campanelli già salvati,
     * più un numero di eccezione.
     * @param lista Lista
     * @param numeroeccezione Numero di eccezione
     * @return Validatore creato
     */
    public static Validator<String> getValidatoreNumeroCampanello(ListaCampanelli lista, int numeroeccezione) {
        // numeroeccezione is accepted even if it is already in use, so the current number of a
        // bell being edited still validates.
        return new ValidatoreNumeroCampanello(lista, numeroeccezione);
    }
}
