/*
 * Checks a bell-number string in order: blank input, any '+' or '-', non-numeric text, a range of
 * 1 to ParametriApplicazione.NumeroMassimoCampanello, then whether the list already holds the
 * number. Each rejection stores a message key, and success stores an empty message.
 */
package com.dallevex.drinmanager.model.validatori;

import com.dallevex.drinmanager.ParametriApplicazione;
import com.dallevex.drinmanager.model.campanelli.Campanello;
import com.dallevex.drinmanager.model.campanelli.ListaCampanelli;

/**
 * Validatore dei numeri dei campanelli. In sostanza va solo a vedere che non sia già stato utilizzato
 * e se è compreso tra l'intervallo. Utilizza il pattern Factory.
 */
class ValidatoreNumeroCampanello extends Validator<String> {

    private ListaCampanelli lista;
    /**
     * Stays -1 with the one-argument constructor; it is read only when ammetteEccezione is true.
     */
    private int NumeroEccezione;
    private boolean ammetteEccezione = false;

    public ValidatoreNumeroCampanello(ListaCampanelli lista) {
        super();
        NumeroEccezione = -1;
        if (lista == null)
            throw new IllegalArgumentException("Lista nulla");
        this.lista = lista;
    }

    public ValidatoreNumeroCampanello(ListaCampanelli lista, int eccezione) {
        this(lista);
        ammetteEccezione = true;
        NumeroEccezione = eccezione;
    }

    @Override
    public boolean validate(String elemento) {
        if (elemento == null)
            throw new IllegalArgumentException("Numero campanello nullo");
        if (elemento.trim().isEmpty()) {
            setMessage("FinestraDiConfigurazione.numerocampanellonninserito");
            return false;
        }
        // Integer.parseUnsignedInt accepts a leading '+', so without this check "+5" would pass as
        // 5.
        if (elemento.contains("+") || elemento.contains("-")) {
            setMessage("FinestraDiConfigurazione.numerocampanelloinvalido");
            return false;
        }
        int numero;
        try {
            // Text above the unsigned int range throws; "3000000000" parses to a negative int and
            // then fails the range check.
            numero = Integer.parseUnsignedInt(elemento);
        } catch (NumberFormatException ex) {
            setMessage("FinestraDiConfigurazione.numerocampanelloinvalido");
            return false;
        }
        if ((numero > ParametriApplicazione.NumeroMassimoCampanello) || (numero < 1)) {
            setMessage("numberHigherThanMaximum");
            // The key must be translated before the maximum is appended, since getLocalizedMessage
            // reads the current message; with a maximum of 100 the result is the translated text
            // plus " 100".
            setMessage(getLocalizedMessage() + " " + ParametriApplicazione.NumeroMassimoCampanello);
            return false;
        } else {
            if (ammetteEccezione) {
                // The exception number passes before the duplicate lookup, so it is accepted even
                // if the list holds it.
                if (NumeroEccezione == numero) {
                    setMessage("");
                    return true;
                }
            }
            Campanello camp;
            for (int i = 0; i < lista.getLunghezzaLista(); i++) {
                // With an empty list the loop never runs, so any in-range number is accepted.
                camp = lista.getByNumeroCampanello(numero);
                if (camp != null) {
                    setMessage("FinestraDiConfigurazione.numerocampanellogiàpresente");
                    return false;
                }
            }
        }
        setMessage("");
        return true;
    }
}
