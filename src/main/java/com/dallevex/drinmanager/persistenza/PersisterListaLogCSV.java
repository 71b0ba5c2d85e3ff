/*
 * Writes a log list as CSV text: a title row, then one row per log with date, time, type and
 * details, built with CSVBuilder and written to the file in one go. leggi always throws
 * UnsupportedOperationException.
 */
package com.dallevex.drinmanager.persistenza;

import com.dallevex.alberto.utils.persistenza.CSVBuilder;
import com.dallevex.alberto.utils.persistenza.RowCSVBuilder;
import com.dallevex.drinmanager.model.eventi.DatedLog;
import com.dallevex.drinmanager.model.eventi.ListaLog;
import com.dallevex.drinmanager.model.eventi.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;

class PersisterListaLogCSV implements PersisterListaLog {

    public PersisterListaLogCSV() {
    }

    @Override
    public ListaLog leggi(String nomeFile) throws IOException {
        throw new UnsupportedOperationException("Non ancora implementata");
    }

    /**
     * Default-style date and time formats for the default locale; the single Date of a dated log
     * fills both the date column and the time column.
     */
    private final DateFormat dataformat = DateFormat.getDateInstance();
    private final DateFormat oraformat = DateFormat.getTimeInstance();

    @Override
    public void salva(String nome, ListaLog listaLog) throws IOException {
        if (nome == null) {
            throw new IllegalArgumentException("Nome nullo");
        }
        if (listaLog == null) {
            throw new IllegalArgumentException("lista nullo");
        }

        CSVBuilder builder = new CSVBuilder();
        // riga titoli
        builder.nextRow().add("DATA").add("ORA").add("TIPOLOGIA").add("DETTAGLI");

        for (Log log : listaLog) {
            RowCSVBuilder rigabuilder = builder.nextRow();
            // i log senza data hanno "-" in data e ora
            if (log instanceof DatedLog) {
                Date data = ((DatedLog) log).getData();
                rigabuilder.add(dataformat.format(data)).add(oraformat.format(data));
            } else {
                rigabuilder.add("-").add("-");
            }
            // The type column holds the enum constant's declared name, so it is written the same
            // whatever the user's language.
            rigabuilder.add(log.getTipologia().name()).add(log.getDescrizione());
        }
        File f = new File(nome);
        // FileWriter replaces any existing file of that name and uses the platform's default
        // charset.
        try (FileWriter fr = new FileWriter(f)) {
            fr.write(builder.build());
        }
    }
}
