/*
 * Parses one device log line into a Log. The text before the first ":" selects the TipoLog by
 * label. CRITICAL_ERROR, CME_ERROR and WARNING become a MessagedLog holding the remaining text.
 * Every other type becomes a DatedLog built from a yy/MM/dd,HH:mm:ss timestamp and a description
 * whose shape depends on the type. Only parsing is supported.
 */
package com.dallevex.drinmanager.comunication.convertitori;

import com.dallevex.drinmanager.model.eventi.DatedLog;
import com.dallevex.drinmanager.model.eventi.Log;
import com.dallevex.drinmanager.model.eventi.MessagedLog;
import com.dallevex.drinmanager.model.eventi.TipoLog;

import java.util.Calendar;
import java.util.StringTokenizer;

public class ConvertitoreLog implements Convertitore<Log> {

    private static final Convertitore<Calendar> convertitoreDate = FactoryConvertitori.getConvertitoreDateComplete();

    @Override
    public Log stringToType(String value) {

        if (value == null || value.trim().isEmpty()) {
            throw new IllegalArgumentException("Value nullo o vuoto");
        }
        StringTokenizer st = new StringTokenizer(value, ":");

        String tipo = st.nextToken();
        TipoLog tipoLog = null;
        for (TipoLog tipolog : TipoLog.values()) {
            if (tipolog.getLabel().equals(tipo)) {
                tipoLog = tipolog;
                break;
            }
        }
        if (tipoLog == null) {
            // An unknown label is rejected with IllegalStateException, not
            // IllegalArgumentException.
            throw new IllegalStateException("TipoLog non previsto!");
        }

        if (tipoLog == TipoLog.CRITICAL_ERROR || tipoLog == TipoLog.CME_ERROR || tipoLog == TipoLog.WARNING) {
            // An empty delimiter set returns all the remaining text. It starts at the ":" after
            // the label, which is then stripped.
            String messaggio = st.nextToken("").trim();
            if (messaggio.startsWith(":")) {
                messaggio = messaggio.substring(1).trim();
            }
            return new MessagedLog(tipoLog, messaggio);
        }
        // Consumes from that ":" up to the first space. The next token, read up to ";", is then
        // the field after the space, e.g. "START: 24/03/07,14:05:09;" gives "24/03/07,14:05:09".
        st.nextToken(" ");
        String token = st.nextToken(";").trim();

        switch (tipoLog) {

            case STOP:
                // With digits as delimiters, the first token is the text before the first digit.
                // nextToken(";") then returns everything from that digit on, so for "x
                // 24/03/07,14:05:09" the timestamp is parsed while the whole token is kept as the
                // description.
                st = new StringTokenizer(token, "1234567890");
                st.nextToken();
                Calendar data = convertitoreDate.stringToType(st.nextToken(";").trim());
                String descrizione = token;
                return new DatedLog(data.getTime(), tipoLog, descrizione);
            case ALIVE:
            case START:
                data = convertitoreDate.stringToType(token);
                descrizione = "";
                return new DatedLog(data.getTime(), tipoLog, descrizione);
            case SMS:
                data = convertitoreDate.stringToType(token);
                // The description joins the next two ";"-separated fields with ";". The second
                // field may also end at a newline, and a missing field throws
                // NoSuchElementException.
                descrizione = st.nextToken(";");
                descrizione = descrizione + ";" + st.nextToken(";\n");
                return new DatedLog(data.getTime(), tipoLog, descrizione);
            default:
                data = convertitoreDate.stringToType(token);
                // The description is the next field, ending at ";" or a newline.
                descrizione = st.nextToken(";\n");
                return new DatedLog(data.getTime(), tipoLog, descrizione);

        }
    }

    @Override
    public String typeToString(Log tipo) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
