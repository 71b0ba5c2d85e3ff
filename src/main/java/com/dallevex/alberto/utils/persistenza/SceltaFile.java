package com.dallevex.alberto.utils.persistenza;

import com.dallevex.drinmanager.internazionalizzazione.Traduttore;

import java.awt.Window;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class SceltaFile {

    /**
     * @return restituisce l'oggetto File, oppure null se nulla stato selezionato.
     */
    public static File apriFileEsistente(Window baseWindow, String fileExtension) {
        File scelto = null;
        JFileChooser filechooser;
        filechooser = new JFileChooser();
        filechooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        if (fileExtension != null && !fileExtension.trim().isEmpty()) {
            filechooser.setFileFilter(new FiltroFile(fileExtension));
        }
        int returnVal = filechooser.showOpenDialog(baseWindow);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // A directory choice returns null as though nothing were chosen.
            if (!filechooser.getSelectedFile().isDirectory()) {
                return filechooser.getSelectedFile();
            }
        }
        return scelto;
    }

    /**
     * Questo metodo presenta il "save file" dialogue box e restituisce l'oggetto
     * File selezionato, oppure null se non selezionato
     *
     * @param defaultName il nome di default del file. Se non ne viene specificato alcuno allora l'utente dovrà necessariamente specificarne uno.
     */
    public static File sceltaFileSalvataggio(Window baseWindow, String fileExtension, String defaultName) {
        File scelto = null;
        JFileChooser filechooser;
        filechooser = new JFileChooser();
        filechooser.setApproveButtonText(Traduttore.getInstance().traduci("InterfacciaPrincipale.jMenuItem2.text"));
        filechooser.setDialogType(JFileChooser.SAVE_DIALOG);
        filechooser.setFileFilter(new FiltroFile(fileExtension));

        //Se viene specificato un nome di default si possono selezionare anche le cartelle. In questo caso, o se il nome è vuoto, si usa quello di default
        if (defaultName != null) {
            filechooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        } else {
            filechooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        }
        int returnVal = filechooser.showSaveDialog(baseWindow);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = filechooser.getSelectedFile();
            String nome = file.getName();
            String percorso = filechooser.getSelectedFile().getAbsolutePath();
            if (nome.trim().isEmpty() || file.isDirectory()) {
                if (defaultName == null) {
                    throw new IllegalStateException("Nome non immesso ma non disponibile un valore di default");
                }
                // The default name goes inside the chosen folder.
                percorso = new File(percorso, defaultName).getPath();
            }
            // Adds the extension when missing, so "report" with "csv" becomes "report.csv".
            if (!percorso.trim().endsWith("." + fileExtension)) {
                percorso += "." + fileExtension;
            }
            scelto = new File(percorso);

            if (scelto.exists()) {
                int conferma = JOptionPane.showConfirmDialog(null, Traduttore.getInstance().traduci("jOptionPane.docesistente"),
                        Traduttore.getInstance().traduci("jOptionPane.Richiestadiconferma"), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
                // Yes overwrites, Cancel or closing returns null, No picks a numbered alternative
                // name.
                switch (conferma) {
                    //Sostituisci
                    case JOptionPane.YES_OPTION:
                        break;
                    //Cancel 
                    case JOptionPane.CLOSED_OPTION:
                    case JOptionPane.CANCEL_OPTION:
                        scelto = null;
                        break;
                    //No
                    case JOptionPane.NO_OPTION:
                        scelto = creaFileAlternativoSeEsistente(scelto);
                        break;
                }
            }
        }
        return scelto;
    }

    public static File sceltaFileSalvataggio(Window baseWindow, String extensionFile) {
        return sceltaFileSalvataggio(baseWindow, extensionFile, null);
    }

    /**
     * Restituisce il file richiesto o, se esiste già, un file con un nome
     * alternativo in maniera da non sostituire il vecchio.
     *
     * @return il file richiesto, oppure un file del tipo nome(i).estensione
     */
    public static File creaFileAlternativoSeEsistente(File file) {
        // Tries name(1).ext up to name(99).ext; if all of them exist, the last one tried is
        // returned.
        int i = 1;
        if (file == null) {
            throw new IllegalArgumentException("File non valido");
        }
        if (file.exists()) {
            String percorso = file.getAbsolutePath();
            for (; i < 100; i++) {
                // With no dot, ps is -1 and substring throws; that attempt is only printed and the
                // loop continues.
                int ps = percorso.lastIndexOf(".");
                try {
                    String[] s = new String[]{percorso.substring(0, ps), percorso.substring(ps)};
                    file = new File(s[0] + "(" + i + ")" + s[1]);
                    if (!file.exists()) {
                        break;
                    }
                } catch (StringIndexOutOfBoundsException ex) {
                    System.out.println(ex.toString());
                }
            }
        }
        return file;
    }
}
