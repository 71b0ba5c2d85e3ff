package com.dallevex.drinmanager.gui;

import com.dallevex.drinmanager.comunication.SerialBoardManager;
import com.dallevex.drinmanager.internazionalizzazione.Traduttore;
import com.dallevex.drinmanager.model.campanelli.ListaCampanelli;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumnModel;

public class InterfacciaPrincipale extends JFrame implements ActionListener {

  /**
   * Supplies the count shown in the user counter label. It must be set before the texts are
   * translated, because the count is read while building that label.
   */
  private ListaCampanelli listacampanelli;

  //Prendo la risorsa traducibile specifica della lingua
  private ResourceBundle bundle;

  /**
   * This label is static, so every instance of the window shares it, and translating one window
   * rewrites the counter seen by all of them.
   */
  public static JLabel jLabelNumberOfUsers;
  private JLabel jLabel_SMSprogNumbers;
  private JCheckBox jCBRispostaViaSMS;
  private JCheckBox jCBShortCycle;
  private JCheckBox jCBimpSinc;
  private JCheckBox jCBrubricaSinc;
  private JCheckBox jCBimpabilitarisp;

  private JLabel impversioneLabel;
  private JLabel impimeiLabel;
  private JLabel impnumerosimLabel;
  private JLabel impnomeLabel;
  private JLabel impnumeroLabel;
  private JLabel impduratachiamataLabel;
  private JLabel jLoperatore;
  private JLabel jLmaxsilenceLength;
  private JPanel jPsincronizza;
  private JTable jTutentiSincronizzazione;
  private JLabel jLcercanome;
  private JLabel jLcercanumero;
  private JPanel jPaggiungiUtenti;
  private JPanel jPeditButtons;
  private JTextField jTfcercanome;
  private JTextField jTfcercanumero;
  private JButton jBannullaSinc;
  private JButton jBinternetSettings;
  private JButton jBaggiunginuovoImpostazioni;
  private JButton jBcancellaImpostazioni;
  private JButton jBmodificaImpostazioni;
  private JButton jBsincronizza;
  private JTable jTimpostazioniSincronizzazione;
  private JTable jTlistaabSinc;
  private JSeparator jSeparator5;
  private JPanel jPanel_NuovoContatto;
  private JPanel jPanelOpzioni;
  private JPanel jPanel_ProgrammingNumbers;
  private JPanel jPanel_DeviceData;
  private JButton jButton6;
  private JRadioButton jRB_SovrascriviDeviceSettings;
  private JRadioButton jRB_SovrascriviPCSettings;
  private JRadioButton jRB_SovrascriviDeviceUsers;
  private JRadioButton jRB_SovrascriviPcUsers;
  private JRadioButton jRB_alignUsers;
  private JButton jBtnReadFromDevice;
  private JButton jBtnManualAlignment;
  private JButton jButton8;
  private JPanel jPoptionSincro;
  private JPanel jPbeginSincro;
  private JPanel jPsincroNumeri;
  private JPanel jPsincroImpostazioni;
  private JPanel jPoptionSincroImpostazioni;
  private JPanel jPoptionSincroBottoni;
  private JMenuItem jMenuItemDiagnostic;
  private JMenuItem jMIitaliano;
  private JMenuItem jMIinglese;
  private JMenuItem jMIfrancese;
  private JMenuItem jMItedesco;
  private JPanel jPanelButtons;
  private JLayeredPane jLPimpostazioni;
  private JLayeredPane jLPsincronizzazione;
  private JLayeredPane jLPeventi;
  private JLayeredPane jLPcontatti;
  private JMenuItem jMenuItem23;
  /**
   * Public so other classes can reach this item, and its text is replaced with the translated one
   * on every call.
   */
  public JMenuItem jMenuItem24;
  private JMenuItem jMenuItem25;
  private JButton bottonicerca;
  private JButton jBaggiunginuovo;
  private JButton jBcancella;
  private JButton jBcestino;
  private JButton jBmodifica;
  private JButton jButton1;
  private JButton jButton2;
  private JButton jButton3;
  private JButton jBvedischeda;
  private JMenuItem jMIEsci;
  private JMenuItem jMIaggiunginuovoutente;
  private JMenuItem jMIcancellautente;
  private JMenuItem jMIcercautente;
  private JMenuItem jMIchiudifiledrin;
  private JMenuItem jMIesportaCSV;
  private JMenuItem jMIesportaExcel;
  private JMenuItem jMIimportaExcel;
  private JMenuItem jMIinformazioni;
  private JMenuItem jMImanuale;
  private JMenuItem jMImodificautente;
  private JMenuItem jMIvisualizzaschedautente;
  private JMenu jMenu1;
  private JMenu jMenu2;
  private JMenu jMenu3;
  private JMenu jMenu4;
  private JMenu jMenu5;
  private JMenu jMenu6;
  private JMenuItem jMenuItem14;
  private JMenuItem jMenuItem15;
  private JMenuItem jMenuItem16;
  private JMenuItem jMenuItem17;
  private JMenuItem jMenuItem2;
  private JMenuItem jMenuItem20;
  private JMenuItem jMenuItem8;
  private JMenuItem jMenuItem9;
  private JMenuItem jMenuItemAnteprimaStampa;
  private JMenuItem jMenuItemNewDrinFile;
  private JMenuItem jMenuItemOpenDrinFile;
  private JPanel jPanel_Notes;
  private JPanel jPanel_Outs;
  private JPanel jPanel_VoiceData;
  private JSeparator jScerca;
  private JTabbedPane jTabbedPane1;
  private JTable jTregistroevt;
  private JTable jTutenti;

  /**
   * Reapplies every user-visible string from the current language's resource bundle, so it can run
   * again after the language changes and leave the window fully translated. Each key must exist in
   * every bundle, because ResourceBundle.getString throws MissingResourceException on a missing
   * key and would stop the remaining labels from being set.
   */
  private void rinominaComponenti() {

    //------------------------------------------------------------------------          
    //Prendo la risorsa traducibile specifica della lingua
    bundle = Traduttore.getInstance().getLinguaCorrente().getResourceBundle();
    //------------------------------------------------------------------------
    //Imposto la larghezza delle colonne nella tabella jTregistroevt
    TableColumnModel tcm2 = jTregistroevt.getColumnModel();
    // Preferred widths act as proportions when the table resizes its columns. Here the fourth
    // column gets 302 of 392 units, about three quarters of the width, and the first three share
    // the rest.
    tcm2.getColumn(0).setPreferredWidth(35);
    tcm2.getColumn(1).setPreferredWidth(25);
    tcm2.getColumn(2).setPreferredWidth(30);
    tcm2.getColumn(3).setPreferredWidth(302);
    //------------------------------------------------------------------------
    //Allineo a sinistra la colonna numerica e ne modifico le dimensioni
    
    DefaultTableCellRenderer dtcr = new DefaultTableCellRenderer();
    // Numbers are right-aligned by default. Left alignment makes the first column of the user
    // table read like the text columns, and this renderer applies only to column 0.
    dtcr.setHorizontalAlignment(SwingConstants.LEFT);
    jTutenti.getColumnModel().getColumn(0).setCellRenderer(dtcr);
    jTutenti.getColumnModel().getColumn(0).setPreferredWidth(40);
    jTutenti.getColumnModel().getColumn(1).setPreferredWidth(95);
    // These three tables may not have their columns yet when this runs. An
    // IndexOutOfBoundsException is swallowed so the rest of the translation still happens, and the
    // widths for these tables are then left at their defaults.
    try {
      jTutentiSincronizzazione.getColumnModel().getColumn(1).setPreferredWidth(25);
      jTimpostazioniSincronizzazione.getColumnModel().getColumn(2).setPreferredWidth(25);
      jTlistaabSinc.getColumnModel().getColumn(1).setPreferredWidth(25);
    } catch (java.lang.IndexOutOfBoundsException ex) {
    }
    
    // The search panel is treated as open when its height is 140 pixels or more, so the button
    // text here must match that threshold; changing the panel's open or closed height without
    // changing this number would show "close search" on a closed panel or the reverse.
    if (jScerca.getHeight() >= 140) {
      bottonicerca.setText(bundle.getString("IP.jBcerca.ChiudiRicerca"));
    } else {
      bottonicerca.setText(bundle.getString("InterfacciaPrincipale.bottonicerca.text"));
    }
    jBaggiunginuovo.setText(bundle.getString("InterfacciaPrincipale.jBaggiunginuovo.text"));
    jBmodifica.setText(bundle.getString("InterfacciaPrincipale.jBmodifica.text"));
    jBcancella.setText(bundle.getString("InterfacciaPrincipale.jBcancella.text"));
    jBaggiunginuovoImpostazioni.setText(bundle.getString("InterfacciaPrincipale.jBaggiunginuovoImpostazioni.text"));
    jBcancellaImpostazioni.setText(bundle.getString("InterfacciaPrincipale.jBcancellaImpostazioni.text"));
    jBmodificaImpostazioni.setText(bundle.getString("InterfacciaPrincipale.jBmodificaImpostazioni.text"));
    jButton1.setText(bundle.getString("InterfacciaPrincipale.jButton1.text"));
    jButton2.setText(bundle.getString("InterfacciaPrincipale.jButton2.text"));
    jButton3.setText(bundle.getString("InterfacciaPrincipale.jButton3.text"));
    jBcestino.setText(bundle.getString("InterfacciaPrincipale.jBcestino.text"));
    jBvedischeda.setText(bundle.getString("InterfacciaPrincipale.jBvedischeda.text"));

    jBsincronizza.setText(bundle.getString("InterfacciaPrincipale.jBsincronizza.text"));

    jBtnReadFromDevice.setText(bundle.getString("InterfacciaPrincipale.jBtnReadFromDevice.text"));
    jButton8.setText(bundle.getString("InterfacciaPrincipale.jButton8.text"));

    jBtnManualAlignment.setText(bundle.getString("InterfacciaPrincipale.jBtnManualAlignment.text"));

    jBannullaSinc.setText(bundle.getString("InterfacciaPrincipale.jBannullaSinc.text"));

    jButton6.setText(bundle.getString("InterfacciaPrincipale.jButton6.text"));

    jBinternetSettings.setText(bundle.getString("InterfacciaPrincipale.jBinternetSettings.text"));

    jScerca.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jScerca.border.title")));
    jPaggiungiUtenti.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("jSaggiunginuovo.Title")));
    jPeditButtons.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jSmodifica.border.title")));
    jPanel_DeviceData.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jPanel_DeviceData.border.title")));
    jPanel_ProgrammingNumbers.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jPanel_ProgrammingNumbers.border.title")));
    jPanelOpzioni.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jPanelOpzioni.border.title")));
    jPanel_NuovoContatto.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jPanel_NuovoContatto.border.title")));
    // The separator gets a titled border nested inside two more titled borders, and each level
    // draws its own title. The innermost and outermost titles come from two different keys.
    jSeparator5.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jSeparator5.border.border.border.title"))), bundle.getString("InterfacciaPrincipale.jSeparator5.border.title")));
    jPanelButtons.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jPanelButtons.border.title")));
    jPanel_VoiceData.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jPanel_VoiceData.border.title")));
    jPanel_Outs.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jPanel_Outs.border.title")));
    jPanel_Notes.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jPanel_Notes.border.title")));
    // Several sync panels read their titles from keys named after separators, so the key names do
    // not match the fields they label.
    jPsincronizza.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jSeparator12.border.title")));
    jPoptionSincroImpostazioni.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jSeparator11.border.title")));
    jPoptionSincroBottoni.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jSeparator10.border.title")));
    jPoptionSincro.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jSeparator9.border.title")));
    jPbeginSincro.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jSeparator7.border.title")));
    jPsincroImpostazioni.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jSeparator13.border.title")));
    jPsincroNumeri.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jSeparator8.border.title")));

    jLabelNumberOfUsers.setText(bundle.getString("InterfacciaPrincipale.jLabelNumberOfUsers.text"));
    // The user counter is built as label text, a space, the list length, a space, then the unit
    // word, for example "Users: 12 contacts". It depends on the list in this field, so it must be
    // rebuilt whenever the list size changes, not only on a language change.
    jLabelNumberOfUsers.setText(bundle.getString("InterfacciaPrincipale.jLabelNumberOfUsers.text")
            + " " + listacampanelli.getLunghezzaLista() + " " + bundle.getString("InterfacciaPrincipale.jLnumerocontatti"));
    // This label reads its text from a border-title key, not from a label key.
    jLabel_SMSprogNumbers.setText(bundle.getString("InterfacciaPrincipale.jSeparator3.border.title"));

    jLcercanome.setText(bundle.getString("InterfacciaPrincipale.jLcercanome.text"));
    jLcercanumero.setText(bundle.getString("InterfacciaPrincipale.jLcercanumero.text"));

    jLabelNumberOfUsers.setText(bundle.getString("InterfacciaPrincipale.jLabelNumberOfUsers.text")
            + " " + listacampanelli.getLunghezzaLista() + " " + bundle.getString("InterfacciaPrincipale.jLnumerocontatti"));

    // The menu item toggles between connect and disconnect, so its text follows the live
    // connection state at the moment of translation. It must be refreshed again when the
    // connection state changes.
    if (SerialBoardManager.getInstance().isCentralinaConnected()) {
      this.jMenuItem9.setText(bundle.getString("IP.disconnettiCentralina")); // NOI18N
    } else {
      this.jMenuItem9.setText(bundle.getString("InterfacciaPrincipale.jMenuItem9.text")); // NOI18N
    }

    jLmaxsilenceLength.setText(bundle.getString("InterfacciaPrincipale.jLmaxsilenceLength.text"));
    jLoperatore.setText(bundle.getString("InterfacciaPrincipale.jLoperatore.text"));
    impversioneLabel.setText(bundle.getString("InterfacciaPrincipale.impversioneLabel.text"));
    impimeiLabel.setText(bundle.getString("InterfacciaPrincipale.impimeiLabel.text"));
    impnumerosimLabel.setText(bundle.getString("InterfacciaPrincipale.impnumerosimLabel.text"));
    impnomeLabel.setText(bundle.getString("InterfacciaPrincipale.impnomeLabel.text"));
    impnumeroLabel.setText(bundle.getString("InterfacciaPrincipale.impnumeroLabel.text"));
    impduratachiamataLabel.setText(bundle.getString("InterfacciaPrincipale.impduratachiamataLabel.text"));
    // The search fields receive translated placeholder text, which replaces anything the user had
    // typed in them.
    jTfcercanome.setText(bundle.getString("InterfacciaPrincipale.jTfcercanome.text"));
    jTfcercanumero.setText(bundle.getString("InterfacciaPrincipale.jTfcercanumero.text"));

    // Tabs are added in this order, so their indices are contacts 0, settings 1, synchronization
    // 2, events 3. Any code that selects a tab by index depends on this order.
    jTabbedPane1.addTab(bundle.getString("InterfacciaPrincipale.jLayeredPane1.TabConstraints.tabTitle"), jLPcontatti);
    jTabbedPane1.addTab(bundle.getString("InterfacciaPrincipale.jLPimpostazioni.TabConstraints.tabTitle"), jLPimpostazioni);
    jTabbedPane1.addTab(bundle.getString("InterfacciaPrincipale.jLPsincronizzazione.TabConstraints.tabTitle"), jLPsincronizzazione);

    jTabbedPane1.addTab(bundle.getString("InterfacciaPrincipale.jLPeventi.TabConstraints.tabTitle"), jLPeventi);
    // The accessible name of the tab pane is taken from the first tab's title, so screen readers
    // announce the contacts title for the whole pane.
    jTabbedPane1.getAccessibleContext().setAccessibleName(bundle.getString("InterfacciaPrincipale.jLayeredPane1.TabConstraints.tabTitle"));

    jRB_alignUsers.setText(bundle.getString("InterfacciaPrincipale.jRB_alignUsers.text"));
    jRB_SovrascriviDeviceUsers.setText(bundle.getString("InterfacciaPrincipale.jRB_SovrascriviDeviceUsers.text"));
    jRB_SovrascriviPcUsers.setText(bundle.getString("InterfacciaPrincipale.jRB_SovrascriviPcUsers.text"));
    jRB_SovrascriviDeviceSettings.setText(bundle.getString("InterfacciaPrincipale.jRB_SovrascriviDeviceSettings.text"));
    jRB_SovrascriviPCSettings.setText(bundle.getString("InterfacciaPrincipale.jRB_SovrascriviPCSettings.text"));

    jCBimpabilitarisp.setText(bundle.getString("InterfacciaPrincipale.impabilitarispCheckBox.text"));
    jCBrubricaSinc.setText(bundle.getString("InterfacciaPrincipale.jCBrubricaSinc.text"));
    jCBimpSinc.setText(bundle.getString("InterfacciaPrincipale.jCBimpSinc.text"));
    jCBShortCycle.setText(bundle.getString("InterfacciaPrincipale.jCBShortCycle.text"));
    jCBRispostaViaSMS.setText(bundle.getString("InterfacciaPrincipale.jCBRispostaViaSMS.text"));

    //Dropdown menu
    jMenu1.setText(bundle.getString("InterfacciaPrincipale.jMenu1.text"));//NOI18N
    // Menu texts come straight from the bundle, so a menu mnemonic that depends on the text has to
    // be checked in each language.
    jMenu2.setText(bundle.getString("InterfacciaPrincipale.jMenu2.text"));//NOI18N
    jMenu3.setText(bundle.getString("InterfacciaPrincipale.jMenu3.text"));//NOI18N
    jMenu4.setText(bundle.getString("InterfacciaPrincipale.jMenu4.text"));//NOI18N
    jMenu5.setText(bundle.getString("InterfacciaPrincipale.jMenu5.text"));//NOI18N
    jMenu6.setText(bundle.getString("InterfacciaPrincipale.jMenu6.text"));//NOI18N

    jMenuItemOpenDrinFile.setText(bundle.getString("InterfacciaPrincipale.jMenuItemOpenDrinFile.text"));//NOI18N
    jMenuItem2.setText(bundle.getString("InterfacciaPrincipale.jMenuItem2.text"));//NOI18N
    jMIEsci.setText(bundle.getString("InterfacciaPrincipale.jMIEsci.text"));//NOI18N

    jMenuItem8.setText(bundle.getString("InterfacciaPrincipale.jMenuItem8.text"));//NOI18N
    jMenuItem14.setText(bundle.getString("InterfacciaPrincipale.jMenuItem14.text"));//NOI18N
    jMenuItem15.setText(bundle.getString("InterfacciaPrincipale.jMenuItem15.text"));//NOI18N
    jMenuItem16.setText(bundle.getString("InterfacciaPrincipale.jMenuItem16.text"));//NOI18N
    jMenuItem17.setText(bundle.getString("InterfacciaPrincipale.jMenuItem17.text"));//NOI18N

    jMenuItemDiagnostic.setText(bundle.getString("InterfacciaPrincipale.jMenuItemDiagnostic.text"));//NOI18N

    jMenuItem20.setText(bundle.getString("InterfacciaPrincipale.jMenuItem20.text"));//NOI18N

    jMenuItemNewDrinFile.setText(bundle.getString("InterfacciaPrincipale.jMenuItemNewDrinFile.text"));//NOI18N

    jMenuItem23.setText(bundle.getString("InterfacciaPrincipale.jMenuItem23.text"));//NOI18N
    jMenuItem24.setText(bundle.getString("InterfacciaPrincipale.jMenuItem24.text"));//NOI18N
    jMenuItem25.setText(bundle.getString("InterfacciaPrincipale.jMenuItem25.text"));//NOI18N

    jMIimportaExcel.setText(bundle.getString("InterfacciaPrincipale.jMIimportaExcel.text"));
    jMIesportaCSV.setText(bundle.getString("InterfacciaPrincipale.jMIesportaCSV.text"));
    // This item is looked up by a plain-text key, so every bundle needs an entry under that exact
    // sentence.
    jMIesportaExcel.setText(bundle.getString("Esporta interni su file Excel"));
    jMIchiudifiledrin.setText(bundle.getString("InterfacciaPrincipale.jMIchiudifiledrin.text"));

    jMIinformazioni.setText(bundle.getString("InterfacciaPrincipale.jMIinformazioni.text"));//NOI18N
    jMImanuale.setText(bundle.getString("InterfacciaPrincipale.jMImanuale.text"));//NOI18N
    jMIitaliano.setText(bundle.getString("InterfacciaPrincipale.jMIitaliano.text"));//NOI18N
    jMIinglese.setText(bundle.getString("InterfacciaPrincipale.jMIinglese.text"));//NOI18N
    jMIfrancese.setText(bundle.getString("InterfacciaPrincipale.jMIfrancese.text"));//NOI18N
    jMItedesco.setText(bundle.getString("InterfacciaPrincipale.jMItedesco.text"));//NOI18N

    // This item also uses a key without the class prefix.
    jMenuItemAnteprimaStampa.setText(bundle.getString("jMenuItemAnteprimaStampa"));//NOI18N
    jMIaggiunginuovoutente.setText(bundle.getString("InterfacciaPrincipale.jMIaggiunginuovoutente.text"));
    jMImodificautente.setText(bundle.getString("InterfacciaPrincipale.jMImodificautente.text"));
    jMIcancellautente.setText(bundle.getString("InterfacciaPrincipale.jMIcancellautente.text"));
    jMIvisualizzaschedautente.setText(bundle.getString("InterfacciaPrincipale.jMIvisualizzaschedautente.text"));
    jMIcercautente.setText(bundle.getString("InterfacciaPrincipale.jMIcercautente.text"));

    //------------------------------------------------------------------------
    /*Traduco alcuni pulsanti nella JOptionPane (scelta)*/
    UIManager.put("OptionPane.yesButtonText", bundle.getString("Si"));
    // The cancel button texts of option panes and file choosers share one key, so a single
    // translation covers both.
    UIManager.put("OptionPane.cancelButtonText", bundle.getString("IP.jBcancella.jTabPane(Impostazioni).annulla"));
    UIManager.put("OptionPane.noButtonText", bundle.getString("No"));
    // The OK buttons use a fixed "Ok" in every language rather than a bundle key.
    UIManager.put("OptionPane.okButtonText", "Ok");
    /*Traduco jfilechooser*/
    UIManager.put("FileChooser.acceptAllFileFilterText", bundle.getString("jFileChooser.TuttiIFile"));
    UIManager.put("FileChooser.lookInLabelText", bundle.getString("jFileChooser.CercaIn"));
    UIManager.put("FileChooser.cancelButtonText", bundle.getString("IP.jBcancella.jTabPane(Impostazioni).annulla"));
    UIManager.put("FileChooser.cancelButtonToolTipText", bundle.getString("IP.jBcancella.jTabPane(Impostazioni).annulla"));
    // The file chooser's open button also uses the fixed "Ok" text, with the same fixed tooltip.
    UIManager.put("FileChooser.openButtonText", "Ok");
    UIManager.put("FileChooser.openButtonToolTipText", "Ok");
    UIManager.put("FileChooser.filesOfTypeLabelText", bundle.getString("jFileChooser.TipoFile"));
    UIManager.put("FileChooser.fileNameLabelText", bundle.getString("jFileChooser.NomeFile"));
    UIManager.put("FileChooser.listViewButtonToolTipText", bundle.getString("jFileChooser.Lista"));
    UIManager.put("FileChooser.listViewButtonAccessibleName", bundle.getString("jFileChooser.Lista"));
    UIManager.put("FileChooser.detailsViewButtonToolTipText", bundle.getString("jFileChooser.Dettagli"));
    UIManager.put("FileChooser.detailsViewButtonAccessibleName", bundle.getString("jFileChooser.Dettagli"));
    UIManager.put("FileChooser.upFolderToolTipText", bundle.getString("jFileChooser.CartellaSuperiore"));
    UIManager.put("FileChooser.upFolderAccessibleName", bundle.getString("jFileChooser.CartellaSuperiore"));
    UIManager.put("FileChooser.homeFolderToolTipText", bundle.getString("jFileChooser.homeFolder"));
    UIManager.put("FileChooser.homeFolderAccessibleName", bundle.getString("jFileChooser.homeFolder"));
    // The name column header in the file chooser reuses the search-by-name label, so editing that
    // key also changes this header.
    UIManager.put("FileChooser.fileNameHeaderText", bundle.getString("InterfacciaPrincipale.jLcercanome.text"));
    // With this default set to true, file choosers do not offer to create or rename folders.
    UIManager.put("FileChooser.readOnly", Boolean.TRUE);
    //------------------------------------------------------------------------

  }

}
