/*
 * Saves and loads a whole Sistema as one XML file under a DRIN_MANAGER root, with two Campanello
 * lists (LISTACAMPANELLI and LISTACESTINO) and an IMPOSTAZIONIDISPOSITIVO section. Lists are
 * mapped element by element as in PersisterRubricaXML. Settings are mapped by reflection: each
 * DeviceSetting-annotated field of ImpostazioniDispositivo is written under its annotation's Nome,
 * and on reading each child element is matched back to such a field and converted according to the
 * field's type. The two static converters are shared by both directions, so written values read
 * back the same way.
 */
package com.dallevex.drinmanager.persistenza;

import com.dallevex.alberto.utils.persistenza.XMLHelpers;
import com.dallevex.drinmanager.comunication.convertitori.Convertitore;
import com.dallevex.drinmanager.comunication.convertitori.FactoryConvertitori;
import com.dallevex.drinmanager.model.Sistema;
import com.dallevex.drinmanager.model.campanelli.Campanello;
import com.dallevex.drinmanager.model.campanelli.ListaCampanelli;
import com.dallevex.drinmanager.model.impostazioni.ContattoImpostazioni;
import com.dallevex.drinmanager.model.impostazioni.DeviceSetting;
import com.dallevex.drinmanager.model.impostazioni.ImpostazioniDispositivo;
import com.dallevex.drinmanager.model.impostazioni.ListaContattiImpostazioni;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.beanutils.BeanUtils;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

class PersisterSistemaXML implements PersisterSistema {

    public PersisterSistemaXML() {}

    @Override
    public Sistema leggi(String nome) throws IOException {
        Sistema sis = new Sistema();

        SAXBuilder builder = new SAXBuilder();
        // nessuna DTD ne' entita' esterne nei file letti
        builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        builder.setExpandEntities(false);

        Document document;
        try {
            document = builder.build(new File(nome));
        } catch (JDOMException ex) {
            Logger.getLogger(PersisterSistemaXML.class.getName()).log(Level.SEVERE, null, ex);
            throw new IOException(ex);
        }
        // From here on, a missing section (getChild returns null), a bad number or an unknown
        // settings element is caught below and rethrown as IOException, so no half-filled Sistema
        // is returned.
        try {
            Element rootNode = document.getRootElement();
            // lettura Lista Campanelli
            sis.setListaCampanelli(leggiListaCampanelli(rootNode.getChild("LISTACAMPANELLI")));
            // lettura Lista Cestino 
            sis.setListaCestino(leggiListaCampanelli(rootNode.getChild("LISTACESTINO")));
            // impostazioni dispositivo
            sis.setImpostazioniDispositivo(leggiImpostazioni(rootNode.getChild("IMPOSTAZIONIDISPOSITIVO")));

            return sis;
        } catch (Exception ex) {
            Logger.getLogger(PersisterSistemaXML.class.getName()).log(Level.WARNING, "Lettura xml sistema ha lanciato un'eccezione", ex);
            throw new IOException(ex);
        }
    }

    /**
     * Parses each string the array converter yields from the trimmed text and unboxes the results
     * into an int array in the same order. It reads what scriviRele writes, and one non-numeric
     * piece throws NumberFormatException.
     */
    protected int[] leggiRele(Element element) {
        ArrayList<Integer> lista = new ArrayList<>();

        for (String numeroAsStringa : convertitoreArray.stringToType(element.getTextTrim())) {
            lista.add(Integer.parseInt(numeroAsStringa));
        }//Integer[] -> int[]
        int[] drele = new int[lista.size()];
        for (int i = 0; i < drele.length; i++) {
            drele[i] = lista.get(i).intValue();
        }

        return drele;
    }

    /**
     * Each child, whatever its tag, becomes one ContattoImpostazioni built from its NOME and
     * NUMERO children, in document order.
     */
    protected ListaContattiImpostazioni leggiListaContattiImpostazioni(Element element) {
        ListaContattiImpostazioni lista = new ListaContattiImpostazioni();
        for (Element item : element.getChildren()) {
            lista.aggiungiContattoImpostazioni(new ContattoImpostazioni(XMLHelpers.readChild(item, "NOME"),
                    XMLHelpers.readChild(item, "NUMERO")));
        }
        return lista;
    }
    private static final Convertitore<Boolean> convertitoreSiNo = FactoryConvertitori.getConvertitoreBooleani();
    private static final Convertitore<String[]> convertitoreArray = FactoryConvertitori.getConvertitoreArray();

    /**
     * Returns the field directly declared in ImpostazioniDispositivo whose DeviceSetting Nome
     * equals the element name, ignoring case; the first match wins. An element named prog matches
     * Nome PROG. An element with no match throws IllegalStateException, so one unexpected element
     * makes leggi fail.
     */
    protected Field getImpostazioniFieldByElement(Element content) throws Exception {
        try {
            String nome = content.getName();
            for (Field f : ImpostazioniDispositivo.class.getDeclaredFields()) {
                DeviceSetting annotation = f.getAnnotation(DeviceSetting.class);
                if (annotation != null && annotation.Nome().equalsIgnoreCase(nome))
                    return f;
            }
        } catch (SecurityException ex) {
            Logger.getLogger(PersisterSistemaXML.class.getName()).log(Level.SEVERE, null, ex);
            throw new Exception(ex);
        }

        // trovato un contenuto che non abbiamo una annotazione per lui
        throw new IllegalStateException("Proprietà annotata ma non trovato il corrispondente nel file XML");
    }

    /**
     * Starts from a fresh instance and sets one property per child element, so settings absent
     * from the file keep their constructor values. A failure on any child stops the read with an
     * IOException.
     */
    protected ImpostazioniDispositivo leggiImpostazioni(Element element) throws IOException {
        ImpostazioniDispositivo impostazioni = new ImpostazioniDispositivo(); //crea istanza

        for (Element content : element.getChildren()) {
            try {
                final Field f = getImpostazioniFieldByElement(content);
                Object value = getValue(f, content);
                BeanUtils.setProperty(impostazioni, f.getName(), value);
            } catch (NoSuchFieldException | SecurityException | IllegalAccessException | InvocationTargetException ex) {
                Logger.getLogger(PersisterSistemaXML.class.getName()).log(Level.SEVERE, null, ex);
                throw new IOException(ex);
            } catch (Exception ex) {
                Logger.getLogger(PersisterSistemaXML.class.getName()).log(Level.SEVERE, null, ex);
                throw new IOException(ex);
            }
        }

        return impostazioni;
    }

    /**
     * Chooses the conversion by declared type: primitive boolean through the boolean converter,
     * the contact list, String as trimmed text, primitive int, and any array as int[]. Wrapper
     * types such as Boolean match none of these and give null.
     */
    private Object getValue(Field field, Element element) {
        if (field.getType() == Boolean.TYPE) {
            return convertitoreSiNo.stringToType(element.getTextTrim());
        } else if (field.getType().getName().equals(ListaContattiImpostazioni.class.getTypeName())) {
            return leggiListaContattiImpostazioni(element);
        } else if (field.getType().getName().equals(String.class.getName())) {
            return element.getTextTrim();
        } else if (field.getType() == Integer.TYPE) {
            return Integer.parseInt(element.getTextTrim());
        } else if (field.getType().isArray()) {
            return leggiRele(element);
        }
        return null;
    }

    /**
     * Used for both the main list and LISTACESTINO, so both share the CAMPANELLO layout.
     */
    protected ListaCampanelli leggiListaCampanelli(Element element) {
        ListaCampanelli lista = new ListaCampanelli();
        for (Element descr : element.getChildren()) {
            int numerocampanello = Integer.parseInt(XMLHelpers.readChild(descr, "NUMEROCAMPANELLO"));
            Campanello campanello = new Campanello(numerocampanello);

            campanello.setEtichetta(XMLHelpers.readChild(descr, "ETICHETTA"));
            campanello.setNote(XMLHelpers.readChild(descr, "NOTE"));
            campanello.setNtelefono1(XMLHelpers.readChild(descr, "NUMERO1"));
            campanello.setNtelefono2(XMLHelpers.readChild(descr, "NUMERO2"));
            campanello.setNtelefono3(XMLHelpers.readChild(descr, "NUMERO3"));
            campanello.setNtelefono4(XMLHelpers.readChild(descr, "NUMERO4"));

            lista.aggiungiCampanello(campanello);
        }
        return lista;
    }

    @Override
    public void salva(String nome, Sistema sistema) throws IOException {
        if (nome == null) {
            throw new IllegalArgumentException("Nome nullo");
        }
        if (sistema == null) {
            throw new IllegalArgumentException("Sistema nullo");
        }
        // Sections are found by name on reading, so their order under the root does not matter.
        // The whole tree is built before the file is opened.
        Element root = new Element("DRIN_MANAGER");

        scriviListaCampanelli(root, "LISTACAMPANELLI", sistema.getListaCampanelli());
        scriviListaCampanelli(root, "LISTACESTINO", sistema.getListaCestino());
        scriviImpostazioniDispositivo(root, "IMPOSTAZIONIDISPOSITIVO", sistema.getImpostazioniDispositivo());

        // ecco il salvataggio effettivo
        XMLOutputter outputter = new XMLOutputter();
        // formatto il file da salvare rendendolo "umano"
        outputter.setFormat(Format.getPrettyFormat());
        try (FileOutputStream fos = new FileOutputStream(nome)) {
            outputter.output(new Document(root), fos);
        }
    }

    /**
     * BeanUtils.getProperty returns the value as a string, which is why a boolean is re-parsed
     * with Boolean.valueOf before being formatted. The contact list and the array are written
     * under fixed names, PROGRAMMING_NUMBERS and COMMAND_TIME. Reading them back requires the
     * fields' Nome to match these names, ignoring case. A field whose getter fails is logged and
     * left out, and the method still returns normally.
     */
    protected Element scriviImpostazioniDispositivo(Element parent, String nome, ImpostazioniDispositivo impostazioni) {
        Element impostazioniElemento = new Element(nome);

        for (Field field : impostazioni.getClass().getDeclaredFields()) {
            try {
                DeviceSetting device = field.getDeclaredAnnotation(DeviceSetting.class);
                if (device != null) {
                    Object value = BeanUtils.getProperty(impostazioni, field.getName());

                    if (field.getType() == Boolean.TYPE) {
                        boolean valueTyped = Boolean.valueOf(value.toString());
                        XMLHelpers.addComponent(impostazioniElemento, device.Nome(), convertitoreSiNo.typeToString(valueTyped));
                    } else if (field.getType().getName().equals(ListaContattiImpostazioni.class.getTypeName())) {
                        scriviListaContattiImpostazioni(impostazioniElemento, impostazioni.getListaContattiImpostazioni());
                    } else if (field.getType().isArray()) {
                        scriviRele(impostazioniElemento, impostazioni.getDrele());
                    } else {
                        XMLHelpers.addComponent(impostazioniElemento, device.Nome(), value.toString());
                    }
                }
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException ex) {
                Logger.getLogger(PersisterSistemaXML.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        parent.addContent(impostazioniElemento);
        return impostazioniElemento;

    }

    /**
     * An empty list still writes an empty element, so leggi finds the section instead of getting
     * null.
     */
    protected Element scriviListaCampanelli(Element parent, String nome, ListaCampanelli lista) {
        Element listaCampanelloElemento = new Element(nome);

        for (Campanello x : lista) {
            Element campanelloElemento = new Element("CAMPANELLO");
            XMLHelpers.addComponent(campanelloElemento, "NUMEROCAMPANELLO", "" + x.getNcampanello());
            XMLHelpers.addComponent(campanelloElemento, "ETICHETTA", x.getEtichetta());
            XMLHelpers.addComponent(campanelloElemento, "NUMERO1", x.getNTelefono1());
            XMLHelpers.addComponent(campanelloElemento, "NUMERO2", x.getNTelefono2());
            XMLHelpers.addComponent(campanelloElemento, "NUMERO3", x.getNTelefono3());
            XMLHelpers.addComponent(campanelloElemento, "NUMERO4", x.getNTelefono4());
            XMLHelpers.addComponent(campanelloElemento, "NOTE", x.getNote());

            listaCampanelloElemento.addContent(campanelloElemento);
        }

        parent.addContent(listaCampanelloElemento);

        return listaCampanelloElemento;
    }

    private void scriviListaContattiImpostazioni(Element impostazioniElemento, ListaContattiImpostazioni listaContattiImpostazioni) {
        Element listaElement = new Element("PROGRAMMING_NUMBERS");
        for (ContattoImpostazioni ci : listaContattiImpostazioni) {
            Element cielement = new Element("CONTATTO");
            XMLHelpers.addComponent(cielement, "NOME", ci.getNome());
            XMLHelpers.addComponent(cielement, "NUMERO", ci.getNumero());
            listaElement.addContent(cielement);
        }
        impostazioniElemento.addContent(listaElement);
    }

    /**
     * Puts a comma before every value but the first: {3, 5, 10} becomes "3,5,10", and an empty
     * array gives an empty element.
     */
    private void scriviRele(Element impostazioniElemento, int[] drele) {
        StringBuilder sb = new StringBuilder();

        for (int i : drele) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(i);
        }

        XMLHelpers.addComponent(impostazioniElemento, "COMMAND_TIME", sb.toString());
    }

}
