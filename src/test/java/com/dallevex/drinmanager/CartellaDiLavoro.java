package com.dallevex.drinmanager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.rules.ExternalResource;

/**
 * Il programma scrive alcuni file nella cartella di lavoro (App.prop, ApertiRecenti.txt,
 * ParserRubricaExcel.log...): la regola li toglie prima del test e li rimette com'erano dopo,
 * cancellando anche quelli nati nel frattempo con lo stesso nome iniziale.
 */
public class CartellaDiLavoro extends ExternalResource {

    private final String[] nomi;
    private final Map<String, byte[]> salvati = new HashMap<>();
    private final Set<String> presenti = new HashSet<>();

    public CartellaDiLavoro(String... nomi) {
        this.nomi = nomi;
    }

    @Override
    protected void before() throws IOException {
        // Names that exist before the test are recorded so that after can tell which files the
        // test created.
        for (File f : new File(".").listFiles()) {
            presenti.add(f.getName());
        }
        for (String nome : nomi) {
            File f = new File(nome);
            if (f.exists()) {
                // The contents are kept in memory and the file is deleted, so the test starts
                // without it.
                salvati.put(nome, Files.readAllBytes(f.toPath()));
                f.delete();
            }
        }
    }

    @Override
    protected void after() {
        for (File f : new File(".").listFiles()) {
            for (String nome : nomi) {
                // For the name "App.prop": "App.prop" itself is always deleted, and "App.prop.bak"
                // only if it did not exist before the test.
                if (f.getName().startsWith(nome) && (f.getName().equals(nome) || !presenti.contains(f.getName()))) {
                    f.delete();
                }
            }
        }
        try {
            for (Map.Entry<String, byte[]> e : salvati.entrySet()) {
                // The originals are written back after the deletions, so they replace any copy the
                // test left behind.
                Files.write(new File(e.getKey()).toPath(), e.getValue());
            }
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
