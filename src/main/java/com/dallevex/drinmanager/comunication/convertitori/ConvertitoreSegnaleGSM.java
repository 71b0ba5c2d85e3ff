/*
 * Reads the GSM signal level from a reply to the CSQ AT command, mapping the RSSI value to a scale
 * from 0 to 5. Writing always throws IllegalStateException.
 */
package com.dallevex.drinmanager.comunication.convertitori;

class ConvertitoreSegnaleGSM implements Convertitore<Integer> {

    public ConvertitoreSegnaleGSM() {

    }

    @Override
    public Integer stringToType(String value) {
        if (value == null || value.trim().isEmpty()) {
            throw new IllegalArgumentException("Stringa nulla o vuota");
        }
        return parseGsmSignalLevel(value);

    }

    /**
     * Maps the RSSI of a CSQ reply to a level from 0 (lowest) to 5 (highest);
     * -1 if the signal is unknown (99), -2 otherwise.
     *
     * @param replyToATcmd reply to the AT command
     * @return int
     */
    protected int parseGsmSignalLevel(String replyToATcmd) {
        int iRes = -2;
        // A reply without "CSQ" returns -2. Otherwise the text after the first ":" is split on
        // ",", and its first field is the RSSI, e.g. "+CSQ: 17,0" gives 17 and then level 3.
        if (replyToATcmd.contains("CSQ")) {
            // parse signal gsm level
            String[] parsedStr1 = replyToATcmd.split(":");
            // A reply containing "CSQ" but lacking ":" or "," throws
            // ArrayIndexOutOfBoundsException here or on the next lines.
            String[] parsedStr = parsedStr1[1].split(",");
            String rssi = parsedStr[0].trim();
            String BER = parsedStr[1].trim();
            int iRssi = 0;
            try {
                // A non-numeric RSSI leaves iRssi at 0, which maps to level 0, not -2.
                iRssi = Integer.parseInt(rssi);
            } catch (Exception e) {
            };
            // RSSI values from 32 to 98, above 99, or negative keep the result -2.
            if (iRssi >= 0 && iRssi <= 5) {
                iRes = 0;
            } else if (iRssi >= 6 && iRssi <= 10) {
                iRes = 1;
            } else if (iRssi >= 11 && iRssi <= 15) {
                iRes = 2;
            } else if (iRssi >= 16 && iRssi <= 20) {
                iRes = 3;
            } else if (iRssi >= 21 && iRssi <= 25) {
                iRes = 4;
            } else if (iRssi >= 26 && iRssi <= 31) {
                iRes = 5;
            } else if (iRssi == 99) {
                iRes = -1;
            }

        }
        return iRes;
    }

    @Override
    public String typeToString(Integer tipo) {
        throw new IllegalStateException("La centralina non accetta scritture sul valore del segnale ");
    }
}
