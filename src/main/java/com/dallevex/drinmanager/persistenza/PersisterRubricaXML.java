/*
 * Reads and writes a ListaCampanelli as XML. salva builds a tree with a RUBRICA root holding one
 * LISTACAMPANELLI element, with one CAMPANELLO child per entry, and writes it pretty-printed to
 * the named file. leggi parses a file back into a new list, looking up the same child names salva
 * writes. The methods share no state, so they can be called in any order on one instance.
 */
package com.dallevex.drinmanager.persistenza;

import com.dallevex.alberto.utils.persistenza.XMLHelpers;
import com.dallevex.drinmanager.model.campanelli.Campanello;
import com.dallevex.drinmanager.model.campanelli.ListaCampanelli;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

class PersisterRubricaXML implements PersisterRubrica {
    
    public PersisterRubricaXML() {}
    
    @Override
    public ListaCampanelli leggi(String nome) throws IOException {
        ListaCampanelli listacampanelli = new ListaCampanelli();
        SAXBuilder builder = new SAXBuilder();
        // nessuna DTD ne' entita' esterne nei file letti
        builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        builder.setExpandEntities(false);
        
        // Because DOCTYPE declarations are disallowed, a file that contains one fails in build
        // below.
        Document document;
        try {
            document = builder.build(new File(nome));
        } catch (JDOMException ex) {
            // Parse errors are logged and rethrown as IOException. A missing or unreadable file
            // already fails in build with an IOException, which is not caught here.
            Logger.getLogger(PersisterRubricaXML.class.getName()).log(Level.SEVERE, null, ex);
            throw new IOException(ex);
        }
        
         Element rootNode = document.getRootElement();

          // The root's name is not checked, so any root with a LISTACAMPANELLI child is accepted.
          // Every child of that element is read as an entry, whatever its tag. Without that child,
          // getChild returns null and this line throws.
          for (Element descr : rootNode.getChild("LISTACAMPANELLI").getChildren()){
              // A non-numeric NUMEROCAMPANELLO throws the unchecked NumberFormatException, and no
              // partial list is returned.
              int numerocampanello = Integer.parseInt(XMLHelpers.readChild(descr,"NUMEROCAMPANELLO"));
              Campanello campanello = new Campanello(numerocampanello);
              
              // Fields are found by name, so the order in which salva writes them (NOTE last) does
              // not matter.
              campanello.setEtichetta(XMLHelpers.readChild(descr,"ETICHETTA"));
              campanello.setNote(XMLHelpers.readChild(descr,"NOTE"));
              campanello.setNtelefono1(XMLHelpers.readChild(descr,"NUMERO1"));
              campanello.setNtelefono2(XMLHelpers.readChild(descr,"NUMERO2"));
              campanello.setNtelefono3(XMLHelpers.readChild(descr,"NUMERO3"));
              campanello.setNtelefono4(XMLHelpers.readChild(descr,"NUMERO4"));
              
              listacampanelli.aggiungiCampanello(campanello);
          }
          
          return listacampanelli;
    }

    @Override
    public void salva(String nome, ListaCampanelli lista) throws IOException {
		if (nome == null)
			throw new IllegalArgumentException("Nome nullo");
		if (lista == null)
			throw new IllegalArgumentException("lista nullo");

		// questi sono i due oggetti fondamentali per la scrittura di un file xml
		Element root = new Element("RUBRICA");
		Document document = new Document(root);

		
                Element itemListaCampanelli = new Element("LISTACAMPANELLI");
		for (Campanello x : lista) {
			Element itemCampanello = new Element("CAMPANELLO");
			// The empty-string concatenation turns the int into text, e.g. 12 becomes "12", which
			// leggi parses back.
			XMLHelpers.addComponent(itemCampanello, "NUMEROCAMPANELLO", "" + x.getNcampanello());
			XMLHelpers.addComponent(itemCampanello, "ETICHETTA", x.getEtichetta());
			XMLHelpers.addComponent(itemCampanello, "NUMERO1", x.getNTelefono1());
			XMLHelpers.addComponent(itemCampanello, "NUMERO2", x.getNTelefono2());
			XMLHelpers.addComponent(itemCampanello, "NUMERO3", x.getNTelefono3());
			XMLHelpers.addComponent(itemCampanello, "NUMERO4", x.getNTelefono4());
			XMLHelpers.addComponent(itemCampanello, "NOTE", x.getNote());
			
			itemListaCampanelli.addContent(itemCampanello);
		}
		root.addContent(itemListaCampanelli);
		

		
		
		// ecco il salvataggio effettivo
		XMLOutputter outputter = new XMLOutputter();
		// formatto il file da salvare rendendolo "umano"
		outputter.setFormat(Format.getPrettyFormat());
		
		// The file is opened only after the tree is complete, and FileOutputStream replaces any
		// existing content.
		try (FileOutputStream fos = new FileOutputStream(nome)) {
		    outputter.output(document, fos);
                }
    }
    
}
