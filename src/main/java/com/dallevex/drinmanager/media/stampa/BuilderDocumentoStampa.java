/*
 * Assembles a plain-text printout from up to five optional sections: header, phonebook, bin,
 * device settings and access log. Each setter rejects null and stores its value, the matching
 * has... predicate reports whether it was set, and getDocumentoDaStampare appends only the
 * sections present through the creaStringa... methods, always in that fixed order whatever order
 * the setters were called in. Labels come from the shared Traduttore, and settings values are read
 * by reflection over fields carrying DeviceSetting.
 */
package com.dallevex.drinmanager.media.stampa;

import com.dallevex.drinmanager.comunication.convertitori.FactoryConvertitori;
import com.dallevex.drinmanager.internazionalizzazione.Traduttore;
import com.dallevex.drinmanager.model.campanelli.Campanello;
import com.dallevex.drinmanager.model.campanelli.ListaCampanelli;
import com.dallevex.drinmanager.model.eventi.DatedLog;
import com.dallevex.drinmanager.model.eventi.ListaLog;
import com.dallevex.drinmanager.model.eventi.Log;
import com.dallevex.drinmanager.model.impostazioni.ContattoImpostazioni;
import com.dallevex.drinmanager.model.impostazioni.DeviceSetting;
import com.dallevex.drinmanager.model.impostazioni.ImpostazioniDispositivo;
import com.dallevex.drinmanager.model.impostazioni.ListaContattiImpostazioni;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.beanutils.BeanUtils;

/**
 * Costruisce una stringa formattata da passare al processo di stampa.<br>
 */
public class BuilderDocumentoStampa {

    private String intestazione;
    private ListaCampanelli listaCampanelli;
    private ListaCampanelli listaCestino;
    private ImpostazioniDispositivo impostazioni;
    private ListaLog listaLog;

    /**
     * Setters return this for chaining, and since null is refused, a section once set cannot be
     * cleared on the same builder.
     */
    public BuilderDocumentoStampa setIntestazione(String intestazione) {
        if (intestazione == null) {
            throw new IllegalArgumentException("Intestazione nulla");
        }
        this.intestazione = intestazione;
        return this;
    }

    /**
     * Unlike the other checks, a header of only blanks counts as absent, so setIntestazione("  ")
     * produces no header line.
     */
    protected boolean hasIntestazione() {
        return this.intestazione != null && !this.intestazione.trim().isEmpty();
    }

    public BuilderDocumentoStampa setListaCampanelli(ListaCampanelli lista) {
        if (lista == null) {
            throw new IllegalArgumentException("ListaCampanelli nulla");
        }
        this.listaCampanelli = lista;
        return this;
    }

    /**
     * True exactly when setListaCampanelli was called, since that setter is the only writer of the
     * field and refuses null.
     */
    protected boolean hasRubrica() {
        return this.listaCampanelli != null;
    }

    public BuilderDocumentoStampa setListaCestino(ListaCampanelli lista) {
        if (lista == null) {
            throw new IllegalArgumentException("ListaCampanelli nulla");
        }
        this.listaCestino = lista;
        return this;
    }

    protected boolean hasCestino() {
        return this.listaCestino != null;
    }

    public BuilderDocumentoStampa setImpostazioni(ImpostazioniDispositivo impostazioni) {
        if (impostazioni == null) {
            throw new IllegalArgumentException("ImpostazioniDispositivo nulla");
        }
        this.impostazioni = impostazioni;
        return this;
    }

    protected boolean hasImpostazioni() {
        return this.impostazioni != null;
    }

    public BuilderDocumentoStampa setListaAccessi(ListaLog listaLog) {
        if (listaLog == null) {
            throw new IllegalArgumentException("ListaLog nulla");
        }
        this.listaLog = listaLog;
        return this;
    }

    protected boolean hasAccessi() {
        return this.listaLog != null;
    }
    /**
     * Fetched once when the class loads and shared by every builder for all label lookups.
     */
    private static final Traduttore traduttore=Traduttore.getInstance();

    /**
     * Crea una stringa testuale atta alla stampa.<br>
     * Se non chiamati i metodi per specificare parametri, viene tornata una
     * stringa vuota.
     *
     * @return il documento testuale da stampare
     */
    public String getDocumentoDaStampare() {
        StringBuilder sb = new StringBuilder();
        if (hasIntestazione()) {
            creaStringaIntestazione(sb, intestazione);
        }
        if (hasRubrica()) {
            creaStringaRubrica(sb, listaCampanelli);
        }
        if (hasCestino()) {
            creaStringaCestino(sb, listaCestino);
        }
        if (hasImpostazioni()) {
            creaStringaImpostazioni(sb, impostazioni);
        }
        if (hasAccessi()) {
            creaStringaAccessi(sb, listaLog);
        }
        return sb.toString();
    }

    protected void creaStringaIntestazione(StringBuilder sb,String intestazione) {
        // For header "A" this writes the translated "impianto" label, a space, "A" and a blank
        // line.
        sb.append(traduttore.traduci("impianto")).append(" ").append(intestazione).append("\n\n");
    }

    protected void creaStringaRubrica(StringBuilder sb,
            ListaCampanelli rubrica) {
        sb.append(traduttore.traduci("ImpP.listacampanelli")).append("\n\n");
        // Each bell takes six lines with no blank line between bells: the bell number, the name,
        // phones 1 and 2 separated by a tab, phones 3 and 4, the notes label, then the notes
        // themselves.
        for (Campanello c : listaCampanelli) {
            sb.append(traduttore.traduci("Cestino.campanello")).append(" ").append(c.getNcampanello()).append("\n")
                    .append(traduttore.traduci("Nome")).append(": ").append(c.getEtichetta()).append("\n");
            sb.append(traduttore.traduci("FinestraDiConfigurazione.num1Label.text")).append(": ").append(c.getNTelefono1()).append("\t")
                    .append(traduttore.traduci("FinestraDiConfigurazione.num2Label.text")).append(": ").append(c.getNTelefono2()).append("\n");
            sb.append(traduttore.traduci("FinestraDiConfigurazione.num3Label.text")).append(": ").append(c.getNTelefono3()).append("\t")
                    .append(traduttore.traduci("FinestraDiConfigurazione.num4Label.text")).append(": ").append(c.getNTelefono4()).append("\n");
            sb.append(traduttore.traduci("InterfacciaPrincipale.jPanel_Notes.border.title")).append(": \n").append(c.getNote()).append("\n");

        }
    }

    protected void creaStringaCestino(StringBuilder sb,
            ListaCampanelli cestino) {
        // Headed with the bin's own title, so deleted bells are told apart from the phonebook.
        sb.append(traduttore.traduci("Cestino.Title")).append("\n\n");
        // Uses the same six-line layout per bell as the phonebook section.
        for (Campanello c : cestino) {
            sb.append(traduttore.traduci("Cestino.campanello")).append(" ").append(c.getNcampanello()).append("\n")
                    .append(traduttore.traduci("Nome")).append(": ").append(c.getEtichetta()).append("\n");
            sb.append(traduttore.traduci("FinestraDiConfigurazione.num1Label.text")).append(": ").append(c.getNTelefono1()).append("\t")
                    .append(traduttore.traduci("FinestraDiConfigurazione.num2Label.text")).append(": ").append(c.getNTelefono2()).append("\n");
            sb.append(traduttore.traduci("FinestraDiConfigurazione.num3Label.text")).append(": ").append(c.getNTelefono3()).append("\t")
                    .append(traduttore.traduci("FinestraDiConfigurazione.num4Label.text")).append(": ").append(c.getNTelefono4()).append("\n");
            sb.append(traduttore.traduci("InterfacciaPrincipale.jPanel_Notes.border.title")).append(": \n").append(c.getNote()).append("\n");

        }
    }

    protected void creaStringaImpostazioni(StringBuilder sb, ImpostazioniDispositivo impostazioni) {
        // The two leading line breaks separate this section from whatever came before it, and are
        // written even when it is the first section.
        sb.append("\n\n").append(traduttore.traduci("InterfacciaPrincipale.jSeparator11.border.title")).append("\n\n");
        // getDeclaredFields lists only the fields declared by the runtime class itself, not
        // inherited ones; only those annotated with DeviceSetting are printed, labelled by
        // translating the annotation's Label value.
        for (Field field : impostazioni.getClass().getDeclaredFields()) {
            DeviceSetting annotation = field.getAnnotation(DeviceSetting.class);
            if(annotation!=null){
                sb.append(traduttore.traduci(annotation.Label())).append(": ");
                try {
                    descriptionFromType(sb, field, impostazioni);
                    sb.append("\n");
                } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException ex) {
                    Logger.getLogger(BuilderDocumentoStampa.class.getName()).log(Level.SEVERE, null, ex);
                }
            }

        }
    }

    protected void creaStringaAccessi(StringBuilder sb,
            ListaLog logs) {
        sb.append("\n\n").append(traduttore.traduci("ImpP.listaaccessi")).append(" \n\n");
        for (Log ac : logs) {
            sb.append(traduttore.traduci("ModelloTabellaRegEvt.data")).append(": ");
            // Only DatedLog entries get a timestamp, formatted in the default locale's date-time
            // style and followed by two tabs; other entries leave the date label empty and the
            // type label follows right after it.
            if (ac instanceof DatedLog) {
                sb.append(DateFormat.getDateTimeInstance().format(((DatedLog) ac).getData())).append("\t\t");
            }
            sb.append(traduttore.traduci("ModelloTabellaRegEvt.tipo")).append(": ").append(ac.getTipologia()).append("\n");
            // For a 50-character description the first line gets characters 0 to 41 and the second
            // the remaining 8; Math.min keeps both substring bounds valid when the text is
            // shorter.
            String dettagli = ac.getDescrizione();
            // Splits the description after its 42nd character onto two lines; a shorter one
            // stays on the first line and the second is empty.
            sb.append(traduttore.traduci("jFileChooser.Dettagli")).append(": ").append(dettagli.substring(0, Math.min(42, dettagli.length()))).append("\n").append(dettagli.substring(Math.min(42, dettagli.length()))).append("\n\n");
        }
    }

    private void descriptionFromType(StringBuilder sb, Field field, ImpostazioniDispositivo impostazioni) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        // BeanUtils reads the value through the getter of the property named after the field and
        // returns it as text, so each branch below either works from that text or reads
        // impostazioni directly.
        Object value = BeanUtils.getProperty(impostazioni, field.getName());
        if (field.getType() == boolean.class) {
            // Boolean.valueOf gives true only for the text "true" in any letter case, and the
            // boolean converter renders the result.
            boolean valueTyped = Boolean.valueOf(value.toString());
            sb.append(FactoryConvertitori.getConvertitoreBooleani().typeToString(valueTyped));
        } else if (field.getType().getName().equals(ListaContattiImpostazioni.class.getTypeName())) {
            for (ContattoImpostazioni ci : impostazioni.getListaContattiImpostazioni()) {
                sb.append(ci).append("\n");
            }
        } else if (field.getType().isArray()) {
            // Array fields are printed from getDrele with Arrays.toString, which gives a
            // bracketed, comma-separated list.
            sb.append(Arrays.toString(impostazioni.getDrele()));
        } else {
            // Every other type is passed as text to the string converter.
            sb.append(FactoryConvertitori.getConvertitoreStringhe().typeToString(value.toString()));
        }
    }

}
