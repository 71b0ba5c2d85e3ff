package com.dallevex.drinmanager.model.validatori;

/**
 * Validatore dei numeri telefonici in ingresso. Accetta numeri con prefisso '+'
 * oppure numeri di campanello con un carattere iniziale 'p' o 'P'.
 */
class PhoneNumberValidator extends Validator<String> {

    @Override
    public boolean validate(String elemento) {
        if (elemento == null)
            throw new IllegalArgumentException("Numero nullo");
        setException(null);
        // Se la stringa è vuota, restituisce false
        if (elemento.trim().isEmpty()) {
            setMessage("Numero vuoto [DA INTERNAZIONALIZZARE]");
            return false;
        }
        // After 'p' or 'P' the rest must be digits only, for example "p12".
        if (elemento.startsWith("P") || elemento.startsWith("p")) {
            if (elemento.length() < 2) {
                setMessage("Numero troppo corto [DA INTERNAZIONALIZZARE]");
                return false;
            }
            String parteNumerica = elemento.substring(1);
            return controllaNumero(parteNumerica);
        } else if (elemento.startsWith("+")) {
            // Shortest accepted input is '+' plus three characters, for example "+391".
            if (elemento.length() < 4) {
                setMessage("Numero troppo corto [DA INTERNAZIONALIZZARE]");
                return false;
            }
            // The result is discarded; only the '+' is left out of the check.
            elemento.substring(0, 3);
            // Example: in "+39123" "39123" is parsed.
            String parteNumerica = elemento.substring(1);
            return controllaNumero(parteNumerica);
        } else {
            setMessage("phoneNbWrongFormat");
            return false;
        }
    }

    private boolean controllaNumero(String parteNumerica) {
        if (parteNumerica.trim().isEmpty()) {
            setMessage("Numero troppo corto [DA INTERNAZIONALIZZARE]");
            return false;
        }
        // Excluded before parsing because parseUnsignedLong accepts a leading '+'.
        if (parteNumerica.contains("+")) {
            setMessage("phoneNbWrongFormat");
            return false;
        }
        try {
            // Digits only, with a value up to 2^64-1; longer numbers fail with
            // NumberFormatException.
            Long.parseUnsignedLong(parteNumerica, 10);
            setMessage("");
            return true;
        } catch (NumberFormatException ex) {
            setException(ex);
            setMessage("phoneNbWrongFormat");
            return false;
        }
    }
}
