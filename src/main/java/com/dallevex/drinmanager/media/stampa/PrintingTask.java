package com.dallevex.drinmanager.media.stampa;

import com.dallevex.drinmanager.internazionalizzazione.Traduttore;

import java.awt.Window;
import java.awt.print.PrinterException;
import java.io.FileNotFoundException;
import java.text.AttributedString;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.print.PrintException;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingWorker;

/**
 * A worker that prints text on a thread other then the
 * <span class="application">EDT</span>.
 */
public class PrintingTask
        extends SwingWorker<Object,Object> {

    private final boolean interactive;
    private volatile boolean complete = false;
    
    private volatile String message = "";

    private JTextArea jTATesto;
    private Window finestra;
    private boolean imppag;
    /** Intestazione di stampa, da sistemare per l'internazionalizzazione */
    private final MessageFormat headerFormat = new MessageFormat("Drin Manager");
    /** Piè di pagina di stampa, da sistemare per l'internazionalizzazione */
    private final MessageFormat footerFormat = new MessageFormat("");

    private ResourceBundle bundle;


    /**
     * Creates the {@code PrintingTask}.
     *
     * @param testo text to send for printing.
     * @param finestra parent window of the result dialog.
     * @param imppag whether or not to show the print dialog.
     * @param interactive whether or not printing is interactive.
     */
    public PrintingTask(String testo, Window finestra, boolean imppag, boolean interactive) {
        this.interactive = interactive;
        this.imppag = imppag;
        this.finestra = finestra;
        // The text is wrapped in a JTextArea only so that its print method can lay out and
        // paginate it.
        this.jTATesto = new JTextArea(testo);
        // The bundle is taken at construction, so messages use the language that was current when
        // the task was created.
        this.bundle = Traduttore.getInstance().getLinguaCorrente().getResourceBundle();

    }

    static AttributedString myStyledText = null;

    /**
     * {@inheritDoc}
     * @return {@code null} after any print job has completed.
     */
    @Override
    protected Object doInBackground()
            throws PrintException, FileNotFoundException {

        try {
            
            PrintRequestAttributeSet pras = new HashPrintRequestAttributeSet();
            
            // Blocks this worker thread until the job ends; returns false when the user cancels
            // the print dialog, which is reported as cancelled, not as an error.
            complete = jTATesto.print(headerFormat, footerFormat, imppag, null, pras, interactive);
            
              message =  bundle.getString("PrinterTask.Print") + " "+
                        (complete ? bundle.getString("PrinterTask.completed") : bundle.getString("PrinterTask.annullata"));
              // isError and message are set here and read in done(), which runs on the EDT after
              // this method returns, so both must be assigned on every path.
              isError = false;
        } catch (PrinterException ex) {
            message = bundle.getString("PrinterTask.ErrorMsg");
            isError = true;
        } catch (SecurityException ex) {
            message =bundle.getString("PrinterTask.SecurityErrorMsg");
            isError = true;
        }
        catch (Exception ex) {
            message = bundle.getString("PrinterTask.ErrorMsg");
            isError = true;   
        }

        return null;
    }

    private boolean isError;

    /**
     * Shows the outcome of the print job.
     */
    @Override
    protected void done() {
        // isError is not volatile; done() reads the value written by doInBackground() after the
        // worker finishes.
        if (isError) {
            JOptionPane.showMessageDialog(finestra, message, bundle.getString("jOptionPane.attenzione"),
                    JOptionPane.ERROR_MESSAGE);            
        } else {
            JOptionPane.showMessageDialog(finestra, message, bundle.getString("jOptionPane.success"), 
                    JOptionPane.INFORMATION_MESSAGE);
        }

    }


}
