/*
 * Swing file filter that shows folders, so the user can move between them, and files whose path
 * ends with a dot plus the given suffix. The match is case-sensitive: "csv" accepts a.csv but not
 * A.CSV.
 */
package com.dallevex.alberto.utils.persistenza;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class FiltroFile extends FileFilter {

        String suffisso = "";

        FiltroFile(String s) {
            suffisso = "." + s;
        }

        @Override
        public boolean accept(File file) {
            return file.isDirectory() || file.getAbsolutePath().endsWith(suffisso);
        }
        @Override
        public String getDescription() {
            return "Text documents (*" + suffisso + ")";
        }
   }
