package com.dallevex.drinmanager.persistenza;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Keeps the recent-documents list as plain text, one path per line, newest first.
 */
class PathManagerImplementation extends PathManager {

    @Override
    public boolean scriviPercorsiDocApertiRecenti(String document) {

        // Blank or null paths are rejected, so the first line of the list is never empty.
        if (document == null || document.trim().isEmpty()) {
            throw new IllegalArgumentException("Nome nullo o vuoto");
        } else {
            checkAndCreate();
            File doc = new File(nomeFileApertiRecenti);
            try {
                // copia tutto in un documento temp: scrive per primo il nuovo percorso, poi i vecchi non ancora scritti
                HashSet<String> listaScritti = new HashSet<>();
                // The temp file sits in the list's parent directory (the working directory) so the
                // final rename stays on the same filesystem.
                File tempdoc = File.createTempFile("DrinApertiRecenti", "Temp", doc.getAbsoluteFile().getParentFile());

                try (FileWriter fw = new FileWriter(tempdoc, false)) {
                    try (FileReader fr = new FileReader(doc)) {
                        try (BufferedReader br = new BufferedReader(fr)) {

                            // ok, scrive alcune cose nel nuovo doc.
                            fw.write(document);
                            fw.write(System.getProperty("line.separator"));
                            listaScritti.add(document);

                            // adesso legge il vecchio, 

                            String linea;

                            int i = 0;

                            // At most 10 old lines are read, so the new file holds at most 11
                            // entries; duplicates of the new path or of earlier lines are dropped
                            // but still count toward the 10.
                            while (i < 10 && (linea = br.readLine()) != null) {
                                // verifica se esiste già nella lista
                                if (!listaScritti.contains(linea)) {
                                    fw.write(linea);
                                    listaScritti.add(linea);
                                    fw.write(System.getProperty("line.separator"));
                                }
                                i++;
                            }
                        }
                    }
                } catch (IOException ex) {
                    Logger.getLogger(PathManagerImplementation.class.getName()).log(Level.SEVERE, null, ex);
                    // On a write failure the original list is left untouched and the temp file
                    // stays behind.
                    return false;
                }
                // cancellare il file vecchio;
                doc.delete();

                // rinominare il file temp al nuovo "ufficiale"     
                return tempdoc.renameTo(doc);
            } catch (IOException ex) {
                Logger.getLogger(PathManagerImplementation.class.getName()).log(Level.SEVERE, null, ex);

                return false;
            }
        }
    }

    @Override
    public String getPercorsoUltimoDocDrinAperto() {
        // Returns the first listed path that exists, made absolute; if none exists, or the file is
        // empty, the loop ends with null.
        String percorso = "";
        checkAndCreate();

        try (FileInputStream fis = new FileInputStream(nomeFileApertiRecenti)) {
            try (InputStreamReader isr = new InputStreamReader(fis)) {
                try (BufferedReader br = new BufferedReader(isr)) {
                    // prendere il primo percorso dal txt. Ciclare sui possibili percorsi.
                    // Il primo che trova valido lo restituisce

                    // se abbiamo letto tutto senza trovarne uno valido, returna null;
                    while ((percorso = br.readLine()) != null) {
                        File f = new File(percorso);
                        if (f.exists()) {
                            percorso = f.getAbsolutePath();
                            break;
                        }
                    }

                }
            }

        } catch (IOException ex) {
            // Read errors are logged at Level.ALL and the current value is returned, which may be
            // a partial or null path.
            Logger.getLogger(PathManagerImplementation.class.getName()).log(Level.ALL, ex.getMessage());
        }
        // in caso di nessun match, restituirà null

        return percorso;
    }

}
