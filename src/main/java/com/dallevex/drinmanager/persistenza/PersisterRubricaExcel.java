/*
 * Saves and reads a bell list as an Excel workbook with Apache POI. Saving copies template.xlsx
 * over the target, fills one sheet row per bell, starting after the template's first three rows,
 * and writes the workbook back to the same file. Reading walks the first sheet from its fourth
 * row. It builds a bell from the id, bell number, phone and label cells, keeps only rows that pass
 * the checks, and logs the others to ParserRubricaExcel.log. Any failure that ends either method
 * reaches the caller as an IOException.
 */
package com.dallevex.drinmanager.persistenza;

import com.dallevex.alberto.utils.PhoneNumberManager;
import com.dallevex.drinmanager.comunication.convertitori.FactoryConvertitori;
import com.dallevex.drinmanager.internazionalizzazione.Traduttore;
import com.dallevex.drinmanager.model.campanelli.CampanelliUtils;
import com.dallevex.drinmanager.model.campanelli.Campanello;
import com.dallevex.drinmanager.model.campanelli.ListaCampanelli;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Iterator;
import java.util.List;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

class PersisterRubricaExcel implements PersisterRubrica {

    public PersisterRubricaExcel() {
    }

    /**
     * Shared logger for failures that end a save or a read; warnings about single rows go to a
     * separate logger.
     */
    private static final Logger LOGGER = Logger.getLogger("PersisterRubricaExcel");

    /**
     * A relative path, resolved against the working directory when the template is opened.
     */
    private static final String TEMPLATE_FILE = "template.xlsx";

    @Override
    public void salva(String nome, ListaCampanelli listaCampanelli) throws IOException {
        if (nome == null || nome.trim().isEmpty()) {
            throw new IllegalArgumentException("Nome vuoto o nullo");
        }

        // The check trims and ignores case, so a name such as " Template.XLSX " is refused.
        if (nome.trim().equalsIgnoreCase(TEMPLATE_FILE)) {
            throw new IllegalArgumentException("Tentativo di sovrascrivere il file di template");
        }
        if (listaCampanelli == null) {
            throw new IllegalArgumentException("Lista campanelli nulla");
        }

        // copiare un template dentro nome 
        try (FileInputStream templateFile = new FileInputStream(TEMPLATE_FILE)) {
            // The target starts as an exact copy of the template, so its layout and styles come
            // from the template, and rows past the last bell keep the template's content;
            // REPLACE_EXISTING overwrites an earlier save.
            Files.copy(templateFile, new File(nome).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception ex) {
            LOGGER.severe(ex.getLocalizedMessage());
            throw new IOException(ex);
        }

        // aprire il documento di nome; da cui poi salvarlo
        try (FileInputStream excelFile = new FileInputStream(nome)) {

            // The copy is reopened from disk and edited in memory; nothing reaches the file until
            // the write at the end.
            Workbook workbook = new XSSFWorkbook(excelFile);
            Sheet datatypeSheet = workbook.getSheetAt(0);
            Iterator<Row> iterator = datatypeSheet.iterator();

            int UpperLimit = 3;
            int LowerLimit = 596;
            int rowCount = 0;
            // Skips the first three rows the iterator yields; the sheet iterator returns only rows
            // defined in the file, so these are the template's first three defined rows.
            while (rowCount < UpperLimit) {
                iterator.next();
                rowCount++;
            }

            for (Campanello c : listaCampanelli) {
                // identifica la riga da riempire
                Row currentRow = iterator.next();
                // The cell iterator also yields only cells that exist, so columnCount counts the
                // cells seen, not the sheet column index. The mapping to columns holds only where
                // the template defines the first four cells of the row.
                Iterator<Cell> cellIterator = currentRow.iterator();

                int LeftLimit = 0;
                int RightLimit = 4;
                int columnCount = 0;

                // itera sulla riga
                while (cellIterator.hasNext() && columnCount < RightLimit) {
                    Cell currentCell = cellIterator.next();
                    if (columnCount >= LeftLimit) {
                        {
                            // The font belongs to the cell style, which other cells may share, so
                            // clearing strike-through and underline here changes every cell that
                            // uses that font.
                            Font font = workbook.getFontAt(currentCell.getCellStyle().getFontIndex());

                            font.setStrikeout(false);
                            font.setUnderline(Font.U_NONE);
                            // riempie le varie celle 
                            switch (columnCount) {
                                // Cell 0, the identifier, keeps the template's value; only cells 1
                                // to 3 are written.
                                case 1:
                                    currentCell.setCellValue(c.getNcampanello());
                                    break;
                                case 2:
                                    String[] numeri = c.getNumeriDiTelefono();
                                    // per ogni numero non vuoto che non inizia già con "+" o "P", aggiungi P davanti.
                                    for (int i = 0; i < numeri.length; i++) {
                                        // Blank numbers stay as they are, and so do numbers that
                                        // start with "+" or with "P" in either case. For example,
                                        // "0421" becomes "P0421", while "+100" and "p0421" are
                                        // kept.
                                        if (!numeri[i].trim().isEmpty() && !numeri[i].startsWith("+") && !(numeri[i].toUpperCase().startsWith("P"))) {
                                            numeri[i] = "P" + numeri[i];
                                        }
                                    }
                                    // The converter turns the whole array into the single text
                                    // stored in the phone cell.
                                    currentCell.setCellValue(FactoryConvertitori.getConvertitoreArray().typeToString(numeri));

                                    break;
                                case 3:
                                    currentCell.setCellValue(c.getEtichetta());
                                    break;

                            }
                        }

                    }
                    //  incrementa
                    columnCount++;
                }
            }
            // salvare il file
            try (FileOutputStream fileOut = new FileOutputStream(nome)) {
                // Write failures reach the catch below, which logs and passes them on.
                workbook.write(fileOut);
            }
        } catch (Exception ex) {
            // Write failures, and also more bells than template rows: the caller is told the save
            // failed.
            LOGGER.severe(ex.getLocalizedMessage());
            throw new IOException(ex);
        }

    }

    @Override
    public ListaCampanelli leggi(String nomefile) throws IOException {
        if (nomefile == null || nomefile.trim().isEmpty()) {
            throw new IllegalArgumentException("Nome vuoto o nullo");
        }
        Logger logger = Logger.getLogger("LetturaDaFileExcel");
        // Row warnings go to ParserRubricaExcel.log in the working directory, written as plain
        // text by SimpleFormatter.
        FileHandler handler = new FileHandler("ParserRubricaExcel.log");
        handler.setFormatter(new SimpleFormatter());
        logger.addHandler(handler);

        // Holds only the rows that pass the checks; it is returned even when it stays empty.
        ListaCampanelli listaLetti = new ListaCampanelli();

        // apertura
        int UpperLimit = 4;
        // Rows are counted from 1, so rows 4 to 595 in iterator order are read. The first three
        // defined rows are skipped and at most 592 rows are examined.
        int LowerLimit = 596;
        try (FileInputStream excelFile = new FileInputStream(new File(nomefile))) {
            Workbook workbook = new XSSFWorkbook(excelFile);
            Sheet datatypeSheet = workbook.getSheetAt(0);
            Iterator<Row> iterator = datatypeSheet.iterator();
            Row currentRow;
            // ignora tutte le righe prima di UpperLimit
            int rowCount = 1;
            // Cell text is rendered as Excel would show it in the current language's locale, so a
            // phone number stored as a number reads as its displayed digits.
            DataFormatter formatter = new DataFormatter(Traduttore.getInstance().getLinguaCorrente().getLocale());

            while (rowCount < LowerLimit && iterator.hasNext()) {
                currentRow = iterator.next();
                // Rows before the fourth are taken from the iterator but not parsed.
                if (rowCount >= UpperLimit) {

                    Iterator<Cell> cellIterator = currentRow.iterator();
                    Cell currentCell;
                    int LeftLimit = 0;
                    int RightLimit = 4;
                    int columnCount = 0;

                    Campanello campanello = null;
                    // Once a check fails, the test at the next cell ends the row, so later cells
                    // are not read and the bell is dropped.
                    boolean isValidCampanello = true;
                    while (cellIterator.hasNext() && (columnCount < RightLimit)) {
                        currentCell = cellIterator.next();
                        if (columnCount >= LeftLimit) {
                            if (!isValidCampanello) {
                                break;
                            }
                            switch (columnCount) {
                                case 0:
                                    try {
                                        // A text cell throws here and marks the row invalid; a
                                        // fractional value such as 12.7 is cut to 12 by the cast.
                                        int id = (int) currentCell.getNumericCellValue();
                                        campanello = new Campanello(id);
                                    } catch (Exception ex) {
                                        logger.log(Level.WARNING, "{0} Fallita lettura identificatore in riga:{1}, colonna:{2}", new Object[]{ex.getMessage(), currentRow.getRowNum(), currentCell.getColumnIndex()});
                                        isValidCampanello = false;
                                    }
                                    break;

                                case 1:
                                    if (campanello != null) {
                                        try {
                                            int ncampanello = (int) currentCell.getNumericCellValue();
                                            campanello.setNumerocampanello(ncampanello);
                                        } catch (Exception ex) {
                                            // Reached when the cell is not numeric. A text cell
                                            // holding only spaces drops the row with no warning;
                                            // any other text is logged.
                                            String valore = formatter.formatCellValue(currentCell);
                                            if (!valore.trim().isEmpty()) {
                                                logger.log(Level.WARNING, "{0} Fallita lettura numero campanello in riga:{1}, colonna:{2}", new Object[]{ex.getMessage(), currentRow.getRowNum(), currentCell.getColumnIndex()});
                                            }
                                            isValidCampanello=false;
                                        }

                                    } else {
                                        isValidCampanello = false;
                                    }
                                    break;
                                case 2:
                                    String numeri = formatter.formatCellValue(currentCell);
                                    // The phone cell is required: blank text drops the row with a
                                    // warning.
                                    if (!numeri.trim().isEmpty() && campanello != null) {
                                        try {

                                            // The parsed list is taken in order: its first four
                                            // entries become phones 1 to 4 and any further ones
                                            // are ignored, so from five numbers only the first
                                            // four are kept.
                                            List<String> setNumeri = PhoneNumberManager.parseNumeriTelefonici(numeri);

                                            // estraggo  i numeri e li piazzo al campanello; 
                                            if (setNumeri.size() > 0) {
                                                campanello.setNtelefono1(setNumeri.get(0));
                                            }
                                            if (setNumeri.size() > 1) {
                                                campanello.setNtelefono2(setNumeri.get(1));
                                            }
                                            if (setNumeri.size() > 2) {
                                                campanello.setNtelefono3(setNumeri.get(2));
                                            }
                                            if (setNumeri.size() > 3) {
                                                campanello.setNtelefono4(setNumeri.get(3));
                                            }
                                        } catch (Exception ex) {
                                            logger.log(Level.WARNING, "{0} Fallita lettura numeri di telefono in riga:{1}, colonna:{2}", new Object[]{ex.getMessage(), currentRow.getRowNum(), currentCell.getColumnIndex()});

                                            isValidCampanello = false;
                                        }
                                    } else {
                                        logger.log(Level.WARNING, "Fallita lettura numeri di telefono (vuoti) in riga:{0}, colonna:{1}", new Object[]{currentRow.getRowNum(), currentCell.getColumnIndex()});
                                        isValidCampanello = false;
                                    }
                                    break;

                                case 3:
                                    String etichetta = formatter.formatCellValue(currentCell);
                                    // A blank label is replaced by the default built from the bell
                                    // number, with a warning; the row stays valid.
                                    if (!etichetta.trim().isEmpty() && campanello != null) {
                                        campanello.setEtichetta(etichetta);
                                    } else {
                                        logger.log(Level.WARNING, "Etichetta vuota in riga:{0}, colonna:{1}", new Object[]{currentRow.getRowNum(), currentCell.getColumnIndex()});

                                        campanello.setEtichetta(CampanelliUtils.makeDefaultEtichetta(campanello.getNcampanello()));
                                         
                                    }
                                    break;
                            }
                        }
                        columnCount++;
                    }

                    // aggiunge il campanello solo se valido
                    if (isValidCampanello) {

                        // A row with fewer than four cells stops early and is judged only on the
                        // checks it reached, so a row with just an id and a bell number is still
                        // added.
                        listaLetti.aggiungiCampanello(campanello);
                    }

                }
                // Counted for every row taken from the iterator, skipped ones included, so the
                // limit applies to rows seen, not to bells read.
                rowCount++;
            }
        } catch (Exception ex) {
            // An open or parse failure is logged and passed on, so the caller keeps its list.
            LOGGER.severe(ex.getLocalizedMessage());
            throw new IOException(ex);
        }

        return listaLetti;
    }

}
